/*
 * Shows related courses as rows with a cover image, name, subtitle and lesson count, and reports a
 * tapped row's bean through relateCourseListener. setData copies the list in, each bind loads the
 * cover with Glide into the row's image view, and the holder's bean always matches its latest
 * bind, so a tap reports the row shown.
 */
package com.galtelor.onlinecourse.album.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.album.bean.RelateVideoBean;

import java.util.ArrayList;
import java.util.List;

public class RelateCourseAdapter extends RecyclerView.Adapter<RelateCourseAdapter.MyHolder> {

    private List<RelateVideoBean> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private relateCourseListener relateCourseListener;

    public RelateCourseAdapter(Context context){
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Copies the items, so the caller's later edits to its list are not seen; null empties the
     * adapter.
     */
    public void setData(List<RelateVideoBean> list){
        if(list != null ){
            beanList.clear();
            beanList.addAll(list);
        }else{
            beanList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_relate_course, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView name;
        TextView introduce;
        TextView count;
        RelateVideoBean bean;
        public MyHolder(View itemView) {
            super(itemView);
            imageView = (ImageView)itemView.findViewById(R.id.img);
            name = (TextView)itemView.findViewById(R.id.tv_name);
            introduce = (TextView)itemView.findViewById(R.id.tv_introduce);
            count = (TextView)itemView.findViewById(R.id.tv_count);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is used unchecked, so setRelateCourseListener must be called
                    // before any row can be tapped.
                    relateCourseListener.Click(bean);
                }
            });
        }
        void init(int position){
            bean = beanList.get(position);
            name.setText(bean.getCourseName());
            introduce.setText(bean.getCourseSubName());
            // The video count is placed between the two fixed text pieces as given, so a count of
            // 12 appears as "共12课时".
            count.setText("共" + bean.getVideoCount() +"课时");
            // asBitmap decodes the cover as a still bitmap, and skipMemoryCache keeps it out of
            // Glide's in-memory cache, so each bind loads it again from disk cache or network;
            // into() on a recycled view replaces that view's earlier load.
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getCourseImage())
                    .skipMemoryCache(true)
                    .into(imageView);
        }
    }

    public void setRelateCourseListener(relateCourseListener listener){
        relateCourseListener = listener;
    }

    public interface relateCourseListener{
        void Click(RelateVideoBean bean);
    }
}
