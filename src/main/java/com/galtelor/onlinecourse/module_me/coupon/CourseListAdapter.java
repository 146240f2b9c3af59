/*
 * Lists the courses a coupon applies to. setData replaces the rows and redraws. Each bound row
 * shows the course name, an image loaded by Glide, the organisation name, the learner count and
 * the discounted price. A tap on a row passes that row's CouponCourseEntity to an optional
 * listener. The listener is read at tap time, so it can be set before or after setData.
 */
package com.galtelor.onlinecourse.module_me.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_me.model.CouponCourseEntity;

import java.util.ArrayList;
import java.util.List;

public class CourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list. Callers change it only through setData, which copies the
     * elements in.
     */
    private List<CouponCourseEntity> dataList = new ArrayList<>();
    private Context context;

    public CourseListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_coupon_course, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The entity is captured as final so that the tap handler below reports this row's course
        // even after the holder is reused.
        final CouponCourseEntity entity = dataList.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.id_tv_course_name.setText(entity.getCourseName());
        // Glide scopes the request to the adapter's context and decodes the image as a bitmap.
        // skipMemoryCache(true) keeps the image out of Glide's in-memory cache, so each bind
        // reloads it from a lower cache level or from its source.
        Glide.with(context).asBitmap().load(entity.getCourseImage())
                .skipMemoryCache(true).into(viewHolder.id_iv_img);
        viewHolder.id_tv_resource.setText(entity.getOrgName());
        // The count is joined as text. A value of 12 gives "12人在学习".
        viewHolder.id_tv_study.setText(entity.getLearnerNum() + "人在学习");
        // The price is printed exactly as its string form, with no rounding. A value of 9.9 gives
        // "¥9.9".
        viewHolder.id_tv_price.setText("¥" + entity.getAfterDiscountPrice());

        viewHolder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemClick(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null list is replaced with a new empty list. In both cases the whole list is redrawn, so
     * the rows always match the last call.
     */
    public void setData(List<CouponCourseEntity> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
        } else {
            dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_iv_img)
        ImageView id_iv_img;
        @BindView(R.id.id_tv_course_name)
        TextView id_tv_course_name;
        @BindView(R.id.id_card_resource)
        CardView id_card_resource;
        @BindView(R.id.id_tv_resource)
        TextView id_tv_resource;
        @BindView(R.id.id_card_study)
        CardView id_card_study;
        @BindView(R.id.id_tv_study)
        TextView id_tv_study;
        @BindView(R.id.id_tv_price)
        TextView id_tv_price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Null until setClickListener is called. While it is null, row taps are ignored.
     */
    private ItemClickListener clickListener;

    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(CouponCourseEntity entity);
    }
}
