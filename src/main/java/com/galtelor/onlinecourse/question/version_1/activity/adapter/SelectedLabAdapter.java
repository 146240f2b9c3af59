/*
 * Lists selected CategoryBean items by full name, each row with a delete icon and a divider under
 * every row but the last. setData copies the items and redraws all rows. Binding also passes the
 * position so the holder can tell whether it is the last row. Tapping the delete icon sends the
 * row's bean to the listener set through setDeleteListener.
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

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.question.presenter.ICategoryClickListener;

import java.util.ArrayList;
import java.util.List;

public class SelectedLabAdapter extends RecyclerView.Adapter<SelectedLabAdapter.ViewHolder> {
    private Context mContext;
    private List<CategoryBean> dataList = new ArrayList<>();
    private ICategoryClickListener deletelistener;
    private ICategoryClickListener listener;

    public SelectedLabAdapter(Context ctx){
        this.mContext = ctx;
    }

    public void setDeleteListener(ICategoryClickListener deletelistener) {
        this.deletelistener = deletelistener;
    }

    public ICategoryClickListener getListener() {
        return listener;
    }

    public void setListener(ICategoryClickListener l){
        this.listener = l;
    }
    /**
     * Null is ignored; otherwise the list is replaced with a copy. Redrawing every row also
     * refreshes which row hides its divider.
     */
    public void setData(List<CategoryBean> lst){
        if(lst != null){
            dataList.clear();
            dataList.addAll(lst);
            notifyDataSetChanged();
        }
    }
    @Override
    public SelectedLabAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // 绑定布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.selected_lab_item_layout, viewGroup, false);
        return new SelectedLabAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectedLabAdapter.ViewHolder viewHolder, int position) {
        viewHolder.init(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView deleteImg;
        private LinearLayout line;

        private CategoryBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.name_tv);
            line = itemView.findViewById(R.id.line);
            deleteImg = itemView.findViewById(R.id.delete_img);

            // Only the icon takes taps, not the whole row. The bean is read at tap time, so a
            // recycled holder reports its current item, and setDeleteListener must have been
            // called first.
            deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deletelistener.onClick(bean);
                }
            });
        }

        public void init(CategoryBean itemBean, int pos){
            this.bean = itemBean;
            textView.setText(itemBean.getAllName());

            // The divider depends on the list size at bind time: with three items, position 2
            // hides it and positions 0 and 1 show it. The else branch is needed because a recycled
            // former last row would otherwise stay hidden.
            if(pos == dataList.size()-1){
                line.setVisibility(View.GONE);
            }else{
                line.setVisibility(View.VISIBLE);
            }
        }
    }
}
