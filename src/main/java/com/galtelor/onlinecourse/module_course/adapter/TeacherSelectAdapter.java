/*
 * Lists teachers with a photo, name, remark and a selected or unselected marker, and reports row
 * taps and a separate button tap to one ClickListener. setData swaps in a new copy of the list and
 * redraws all rows. Each bind goes through MyHolder.init, which reads the bean at that position,
 * sets the views and installs fresh click handlers. The adapter never changes isSelect; it only
 * shows the flag, so a new selection appears only after the data is set or redrawn.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.bean.TeacherSelectBean;

import java.util.ArrayList;
import java.util.List;

public class TeacherSelectAdapter extends RecyclerView.Adapter<TeacherSelectAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<TeacherSelectBean> beanList = new ArrayList<>();

    public TeacherSelectAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Null empties the adapter; otherwise the list is copied. Every row is redrawn either way.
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
        View view = mLayoutInflater.inflate(R.layout.item_select_teacher, parent, false);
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

        ImageView select;
        ImageView image;
        TextView name;
        TextView introduce;
        CardView button;
        /**
         * This field is reassigned on every bind, so the click handlers below, which read it, see
         * the bean now shown in this row.
         */
        TeacherSelectBean bean;

        public MyHolder(View itemView) {
            super(itemView);
            select = itemView.findViewById(R.id.select);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            introduce = itemView.findViewById(R.id.introduce);
            button = itemView.findViewById(R.id.button);

        }

        public void init(final int position) {
            bean = beanList.get(position);
            name.setText(bean.getMemberName());
            introduce.setText(bean.getRemark());
            // The marker is drawn as the background of the select view, with one drawable for each
            // state.
            if (bean.isSelect()) {
                select.setBackgroundResource(R.drawable.feedback_selected_type1);
            } else {
                select.setBackgroundResource(R.drawable.feedback_unselected_type1);
            }
            // skipMemoryCache(false) leaves Glide's memory cache on, so reloading the same URL
            // while scrolling can be served from memory.
            Glide.with(mContext)
                    .load(bean.getImageUrl())
                    .skipMemoryCache(false)
                    .into(image);
            // The position passed on is the one this row was bound at, and it stays the same until
            // the row is bound again.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.itemClick(bean, position);
                }
            });
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.buttonClick(bean);
                }
            });
        }
    }

    private ClickListener clickListener;


    /**
     * This must be set before any row or button is tapped, because both handlers call it without a
     * null check.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {

        void itemClick(TeacherSelectBean bean, int position);

        void buttonClick(TeacherSelectBean bean);
    }

}
