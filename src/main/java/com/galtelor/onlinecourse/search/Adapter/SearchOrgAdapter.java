/*
 * Shows organizations in search results as rows with a circular logo, the name and a badge chosen
 * from the official flag. setData copies a non-null list into the adapter's own list, and addData
 * appends more rows; both redraw the whole list. The holder's click lambda is set once in its
 * constructor and passes the currently bound bean to the listener given through setClickListener.
 */
package com.galtelor.onlinecourse.search.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.search.bean.SearchOrgBean;

import java.util.ArrayList;
import java.util.List;

public class SearchOrgAdapter extends RecyclerView.Adapter<SearchOrgAdapter.MyHolder> {
    private List<SearchOrgBean> beanList = new ArrayList<>();
    private Context mContext;

    public SearchOrgAdapter(Context context){
        this.mContext=context;
    }


    /**
     * Null input is ignored and the current rows stay.
     */
    public void setData(List<SearchOrgBean> list){
        if(list!=null){
            beanList.clear();
            beanList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a further batch; the argument must not be null, since ArrayList.addAll throws on
     * null.
     */
    public void addData(List<SearchOrgBean> list){
        if(beanList==null){
            beanList = new ArrayList<>();
        }
        beanList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_teacher, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.init(position);
    }


    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        SearchOrgBean bean;
        ImageView iv_avatar;
        TextView tv_name;
        ImageView iv_teacher_auth;


        public MyHolder(View view) {
            super(view);
            iv_avatar=view.findViewById(R.id.iv_avatar);
            tv_name = view.findViewById(R.id.tv_name);
            iv_teacher_auth = view.findViewById(R.id.iv_teacher_auth);

            // The lambda reads the bean field at click time and calls the listener directly, so a
            // listener must be set before rows can be tapped.
            view.setOnClickListener(view1 -> clickListener.onClick(bean));

        }

        public void init(int position) {
            bean = beanList.get(position);
            // The logo is cropped to a circle and not kept in Glide's memory cache; a failed load
            // shows the icon_no_user drawable.
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getImageUrl())
                    .skipMemoryCache(true)
                    .error(R.drawable.icon_no_user)
                    .circleCrop()
                    .into(iv_avatar);
            tv_name.setText(bean.getOrgName());
            // A flag of exactly 1 picks the self-operated badge; any other value, such as 0 or 2,
            // picks the authenticated badge. It is set on every bind so a reused row never keeps
            // an old badge.
            iv_teacher_auth.setImageResource(bean.getOfficialFlag() == 1 ? R.mipmap.ic_smate_self_operated : R.mipmap.ic_smate_auth);
        }

    }


    public ClickListener clickListener;


    public interface  ClickListener{
        public void onClick(SearchOrgBean bean);
    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener=clickListener;
    }
}
