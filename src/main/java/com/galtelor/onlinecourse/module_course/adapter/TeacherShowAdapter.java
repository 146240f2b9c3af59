/*
 * Shows teachers as name-and-photo chips and marks the selected one with its own background and
 * text color. setData copies in a new list and redraws every row. MyHolder.init styles one row
 * from its bean and installs a click handler that passes that bean to the ClickListener. Selection
 * is only read from isSelect and is never changed here.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.bean.TeacherSelectBean;

import java.util.ArrayList;
import java.util.List;

public class TeacherShowAdapter extends RecyclerView.Adapter<TeacherShowAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<TeacherSelectBean> beanList = new ArrayList<>();

    public TeacherShowAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * A null list leaves no rows; otherwise the items are copied in. All rows redraw in both
     * cases.
     */
    public void setData(List<TeacherSelectBean> list) {
        if (list != null) {
            beanList.clear();
        } else {
            beanList = new ArrayList<>();
        }
        if (list != null) {
            beanList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_show_teacher, parent, false);
        return new MyHolder(view);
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

        LinearLayout ll_bg;
        ImageView image;
        TextView name;
        TeacherSelectBean bean;

        public MyHolder(View itemView) {
            super(itemView);
            ll_bg = itemView.findViewById(R.id.ll_bg);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);

        }

        public void init(int position) {
            bean = beanList.get(position);
            name.setText(bean.getMemberName());
            // Background and text color both follow isSelect, so a recycled row fully takes on the
            // new row's state.
            ll_bg.setBackgroundResource(bean.isSelect() ? R.drawable.bg_show_checked : R.drawable.bg_show_common);
            // Both values are ARGB hex strings, one for selected text and one for the rest.
            name.setTextColor(Color.parseColor(bean.isSelect() ? "#FF226CFF" : "#FF333333"));
            Glide.with(mContext)
                    .load(bean.getImageUrl())
                    .skipMemoryCache(false)
                    .into(image);
            // The handler reads the bean field at tap time, and init has set it to the bean now
            // shown in this row. A listener must be set first, because it is called without a
            // check.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.itemClick(bean);
                }
            });
        }
    }

    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {

        void itemClick(TeacherSelectBean bean);
    }

}
