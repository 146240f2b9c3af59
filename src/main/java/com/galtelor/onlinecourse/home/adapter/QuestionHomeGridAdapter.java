/*
 * Shows route entries in a RecyclerView, each as a name and an icon, and reports a tap on a whole
 * item to a registered listener. setData copies a non-null list and rebinds every row. Binding
 * stores the current bean in the holder. The click listener, installed once in the holder's
 * constructor, reads that field at tap time, so a tap reports the bean the holder was last bound
 * to.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.model.HomeRouteBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionHomeGridAdapter extends RecyclerView.Adapter<QuestionHomeGridAdapter.ViewHolder> {

    private Context mContext;

    private List<HomeRouteBean> dataList = new ArrayList<>();

    public QuestionHomeGridAdapter(Context mContext) {
        this.mContext = mContext;
    }


    private onClickListener listener;

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored and the current rows stay on screen.
     */
    public void setData(List<HomeRouteBean> mList) {
        if (mList != null) {
            dataList.clear();
            dataList.addAll(mList);
            notifyDataSetChanged();
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_question_home_route, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView Route_name;
        private ImageView Route_icon;
        /**
         * This field is read at click time instead of being captured in a closure, which lets one
         * listener per holder keep working after the holder is recycled to another position.
         */
        private HomeRouteBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            Route_name = (TextView) itemView.findViewById(R.id.Route_name);
            Route_icon = (ImageView) itemView.findViewById(R.id.Route_icon);


            // The listener field is checked on every tap, so setListener can be called after
            // holders exist. Taps made while no listener is set are dropped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(bean);
                    }
                }
            });
        }

        public void init(HomeRouteBean bean) {
            this.bean = bean;
            Route_name.setText(bean.getRouteName());
            // The image is requested with the application object as Glide's context, and the error
            // drawable is shown when the URL fails to load.
            Glide.with(OnlineCourseApplication.getApplication())
                    .load(bean.getImageUrl())
                    .error(R.drawable.mid_grid_icon)
                    .into(Route_icon);
        }
    }

    public interface onClickListener {
        void onClick(HomeRouteBean bean);
    }
}
