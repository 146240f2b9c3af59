/*
 * Lists collected courses with their name and teacher. A row tap opens AlbumDetailActivity for
 * that course, and the row's button hands the course to the buttonListener set by the owning
 * screen. setData copies the given list into the adapter, and each holder keeps the bean from its
 * latest bind, so both clicks act on the row currently shown.
 */
package com.galtelor.onlinecourse.album.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.album.AlbumDetailActivity;
import com.galtelor.onlinecourse.album.bean.CollectionListBean;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.MyHolder> {

    private List<CollectionListBean> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private buttonListener buttonListener;

    public MyCollectionAdapter(Context context){
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * The items are copied into beanList, so later edits to the caller's list don't reach the
     * adapter until setData runs again; a null argument leaves the adapter empty.
     */
    public void setData(List<CollectionListBean> list){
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
        View view = mLayoutInflater.inflate(R.layout.item_my_collection, parent, false);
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
        TextView courseName;
        TextView teacherName;
        TextView button;
        CollectionListBean bean;
        public MyHolder(View itemView) {
            super(itemView);
            courseName = (TextView)itemView.findViewById(R.id.courseName);
            teacherName = (TextView)itemView.findViewById(R.id.teacherName);
            button = (TextView)itemView.findViewById(R.id.button);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setButtonListener has to be called before any button tap, since the listener
                    // is used without a check.
                    buttonListener.onClick(bean);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the course id is passed on to the detail screen.
                    AlbumDetailActivity.start(mContext,bean.getCourseId());
                }
            });
        }
        /**
         * Binds the text only; the click handlers set up in the constructor read bean when the tap
         * happens.
         */
        void init(int position){
            bean = beanList.get(position);
            courseName.setText(bean.getCourseName());
            teacherName.setText(bean.getMemberName());
        }
    }

    public void setButtonListener(buttonListener listener){
        buttonListener = listener;
    }

    public interface buttonListener{
        void onClick(CollectionListBean bean);
    }


}
