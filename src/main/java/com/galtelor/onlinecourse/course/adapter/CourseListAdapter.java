/*
 * Displays recommended courses with an image, name, source and price. Each row shows either a send
 * button or a selection checkbox, depending on multiple-selection mode. Rows are held in dataList:
 * setData replaces them, addData appends, updateData patches one, and refreshDataStatus switches
 * the mode and redraws. All taps go to an optional ItemClickListener, and the tick state is stored
 * on each bean so it survives scrolling and rebinding.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.bean.RecommendCourseDTO;

import java.util.ArrayList;
import java.util.List;

public class CourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RecommendCourseDTO> dataList = new ArrayList<>();
    private Context context;
    /**
     * False shows the send button on every row; true shows a checkbox instead.
     */
    private boolean isMultiple = false;
    private ItemClickListener clickListener;

    public CourseListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_recommend_course, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecommendCourseDTO data = dataList.get(position);
        ViewHolder mHolder = (ViewHolder) holder;
        // The image bypasses the memory cache and shows the default head image both while loading
        // and on error.
        Glide.with(context)
                .asBitmap()
                .load(data.getCourseImage())
                .skipMemoryCache(true)
                .placeholder(R.mipmap.ic_default_head)
                .error(R.mipmap.ic_default_head)
                .into(mHolder.id_iv_img);
        mHolder.id_tv_name.setText(data.getGoodsName());
        mHolder.id_tv_resource.setText(data.getNickName());
        // Concatenating with an empty string hands setText a string form of the price, with no
        // number formatting applied.
        mHolder.id_tv_price.setText(data.getPrice() + "");
        if (isMultiple) {
            mHolder.id_cb_choose.setVisibility(View.VISIBLE);
            // The checked state is restored from the bean because a recycled checkbox would
            // otherwise keep the previous row's tick.
            mHolder.id_cb_choose.setChecked(data.isSelected());
            mHolder.id_tv_send.setVisibility(View.GONE);
        } else {
            mHolder.id_cb_choose.setVisibility(View.GONE);
            mHolder.id_tv_send.setVisibility(View.VISIBLE);
        }
        // The listeners are set again on every bind so they capture this position's data. After a
        // click, the checkbox's new state is copied into the bean before the listener hears of it.
        mHolder.id_cb_choose.setOnClickListener(v -> {
            boolean isChecked = mHolder.id_cb_choose.isChecked();
            data.setSelected(isChecked);
            if (clickListener != null) clickListener.onSelected(isChecked, data);
        });
        mHolder.id_tv_send.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onSend(data);
        });
        mHolder.itemView.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onItemClick(data);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null list installs a fresh empty list instead of clearing the old one. Both paths redraw
     * all rows.
     */
    public void setData(List<RecommendCourseDTO> dataList) {
        if (dataList != null) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
        } else {
            this.dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void addData(List<RecommendCourseDTO> dataList) {
        // A null argument does not append anything. It resets the adapter to an empty list and
        // redraws.
        if (dataList != null) {
            this.dataList.addAll(dataList);
            // Appended rows are signalled as inserted from the old size, e.g. 10 existing plus 5
            // new gives start 10 and count 5.
            notifyItemRangeInserted(this.dataList.size() - dataList.size(), dataList.size());
        } else {
            this.dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    public void updateData(RecommendCourseDTO data) {
        // indexOf depends on RecommendCourseDTO's equals method. Only the first matching entry is
        // replaced and redrawn, and if nothing matches, nothing happens.
        int index = dataList.indexOf(data);
        if (index >= 0) {
            dataList.set(index, data);
            notifyItemChanged(index);
        }
    }

    /**
     * A full redraw is needed because switching the mode changes the visible controls on every
     * row.
     */
    public void refreshDataStatus(boolean isMultiple) {
        this.isMultiple = isMultiple;
        notifyDataSetChanged();
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_iv_img)
        ImageView id_iv_img;
        @BindView(R.id.id_tv_name)
        TextView id_tv_name;
        @BindView(R.id.id_tv_resource)
        TextView id_tv_resource;
        @BindView(R.id.id_tv_price)
        TextView id_tv_price;
        @BindView(R.id.id_cb_choose)
        CheckBox id_cb_choose;
        @BindView(R.id.id_tv_send)
        TextView id_tv_send;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife assigns the annotated fields through the generated
            // CourseListAdapter$ViewHolder_ViewBinding, which writes them directly. That is why
            // they are package-visible rather than private.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(RecommendCourseDTO data);

        void onSelected(boolean select, RecommendCourseDTO data);

        void onSend(RecommendCourseDTO data);
    }
}
