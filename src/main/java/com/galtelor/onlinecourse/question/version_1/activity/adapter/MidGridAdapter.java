/*
 * Shows a grid of buttons in a RecyclerView, one for each MainButtonBean, each with a label and an
 * icon. setData copies the given list into the adapter's own list and redraws every cell.
 * RecyclerView then makes holders through onCreateViewHolder and fills them through
 * onBindViewHolder, which passes the item to ViewHolder.init. A tap on a cell sends the bean last
 * bound to that holder to the IGridClickListener set through setListener.
 */
package com.galtelor.onlinecourse.question.version_1.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.MainButtonBean;

import java.util.ArrayList;
import java.util.List;

public class MidGridAdapter extends RecyclerView.Adapter<MidGridAdapter.ViewHolder> {
    private Context mContext;
    private List<MainButtonBean> dataList = new ArrayList<>();
    private IGridClickListener listener;

    public MidGridAdapter(Context ctx){
        this.mContext = ctx;
    }
    /**
     * A null list is ignored and the current items stay. Otherwise the old items are replaced by a
     * copy of the new ones, so later edits to the caller's list only show after another setData
     * call.
     */
    public void setData(List<MainButtonBean> lst){
        if(lst != null){
            dataList.clear();
            dataList.addAll(lst);
            notifyDataSetChanged();
        }
    }

    public void setListener(IGridClickListener l){
        listener = l;
    }
    /**
     * Passing the parent gives the item its layout params, and attachToRoot false leaves the
     * attaching to RecyclerView. The second argument is the view type, which is unused because
     * there is only one layout.
     */
    @Override
    public MidGridAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // 绑定布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.mid_grid_item_layout, viewGroup, false);
        return new MidGridAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MidGridAdapter.ViewHolder viewHolder, int position) {
        viewHolder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView buttonName_tv;
        private ImageView buttonIcon_img;
        private LinearLayout line;

        private MainButtonBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            buttonName_tv = itemView.findViewById(R.id.mid_button_tv);
            buttonIcon_img = itemView.findViewById(R.id.mid_button_icon);
            // The listener is made once per holder and reads the bean field at tap time, so it
            // reports the item most recently bound, even after the holder is recycled. setListener
            // must have been called before the first tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(bean);
                }
            });
        }

        public void init(MainButtonBean itemBean){
            this.bean = itemBean;
            buttonName_tv.setText(itemBean.getExamTypeName());
            String name = itemBean.getExamTypeName();
            // Zero means no bundled icon. Only the seven names below map to a bundled drawable.
            int resId = 0;
            switch (name){
                case "智能组卷":
                    resId = R.drawable.zhinengzujuan;
                    break;
                case "错题集":
                    resId = R.drawable.cuotiji;
                    break;
                case "备考辅导员":
                    resId = R.drawable.fudaoyuan;
                    break;
                case "今日任务":
                    resId = R.drawable.daily_task;
                    break;
                case "排行榜":
                    resId = R.drawable.paihangbang;
                    break;
                case "我的收藏":
                    resId = R.drawable.wodeshoucang;
                    break;
                case "数据报告":
                    resId = R.drawable.shujubaogao;
                    break;
            }

            // Names without a bundled drawable load their image from getExamTypeImage instead. In
            // both cases mid_grid_icon is shown if loading fails, and the application context
            // keeps the request apart from any activity's lifecycle.
            if (resId != 0){
                Glide.with(OnlineCourseApplication.getApplication()).load(resId).error(R.drawable.mid_grid_icon).into(buttonIcon_img);
            }else {
                Glide.with(OnlineCourseApplication.getApplication()).load(itemBean.getExamTypeImage()).error(R.drawable.mid_grid_icon).into(buttonIcon_img);
            }
        }
    }

    public interface IGridClickListener{
        void onClick(MainButtonBean bean);
    }
}
