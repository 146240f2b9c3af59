/*
 * Shows gift courses in a RecyclerView and lets the user tick up to a set number of them. setData
 * copies the supplied courses into the adapter's own list and can set the limit. A row click
 * toggles its checkbox and adds or removes the course id in selectMap, which callers read back
 * through getSelectMap. init rebuilds the checkbox from selectMap on every bind, so the map, not
 * the views, records what is selected.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.GiftCourseBean;
import com.galtelor.onlinecourse.home.adapter.LessonTagGridAdapter;
import com.galtelor.onlinecourse.home.adapter.LessonTeacherAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftLessonAdapter extends RecyclerView.Adapter<GiftLessonAdapter.ViewHolder> {

    private Context mContext;
    private List<GiftCourseBean> dataList = new ArrayList<>();
    /**
     * Upper bound on selectMap's size. It stays 0 unless the two-argument setData is called, and
     * at 0 every tap on an unchecked row only shows the limit toast.
     */
    private int selectMax = 0;

    /**
     * Keyed by course id. This adapter only puts true values and removes entries on uncheck, so
     * the map's size equals the number of courses ticked here.
     */
    private HashMap<String, Boolean> selectMap = new HashMap<>();

    public HashMap<String, Boolean> getSelectMap() {
        return selectMap;
    }

    /**
     * Replaces the map as a whole; rows already on screen keep their checkbox state until they are
     * bound again.
     */
    public void setSelectMap(HashMap<String, Boolean> selectMap) {
        this.selectMap = selectMap;
    }

    public GiftLessonAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Non-null input is copied into the adapter's own list, so later changes to the caller's list
     * do not reach the adapter. Null leaves an empty list, and both paths redraw the whole list.
     */
    public void setData(List<GiftCourseBean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Same as the one-argument form, but it also sets the selection limit, so taps after this call
     * are checked against the new limit.
     */
    public void setData(List<GiftCourseBean> list, int selectMax) {
        this.selectMax = selectMax;
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.gift_lesson_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }
    class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox gift_checkbox;

        private ImageView lesson_icon;
        private TextView lesson_name;
        private TextView lesson_description;

        private ImageView teacher_head_iv;

        private RecyclerView tag_grid;
        private RecyclerView teacher_grid;

        private LessonTagGridAdapter tagGridAdapter;

        private LessonTeacherAdapter teacherAdapter;

        private TextView price_tv;
        private TextView count_txt;

        private GiftCourseBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            gift_checkbox = itemView.findViewById(R.id.gift_checkbox);
            lesson_icon = itemView.findViewById(R.id.lesson_icon);
            lesson_name = itemView.findViewById(R.id.lesson_name);
            lesson_description = itemView.findViewById(R.id.lesson_description);
            price_tv = itemView.findViewById(R.id.price_tv);
            count_txt = itemView.findViewById(R.id.count_txt);
            teacher_head_iv = itemView.findViewById(R.id.teacher_head_iv);
            teacherAdapter = new LessonTeacherAdapter(mContext);
            // The listener is set once per holder but reads the holder's bean field, which init
            // updates on each bind, so a tap acts on the course currently shown in that row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (gift_checkbox.isChecked()) {
                        gift_checkbox.setChecked(false);
                        selectMap.remove(bean.getCourseId());
                    } else {
                        // Checking is refused once the map holds selectMax entries. With selectMax
                        // 2 and two courses already ticked, a third tap shows the toast and leaves
                        // both the checkbox and the map unchanged.
                        if (selectMap.size() < selectMax) {
                            selectMap.put(bean.getCourseId(), true);
                            gift_checkbox.setChecked(true);
                        } else {
                            Toast.makeText(v.getContext(), "选择课程超过上限", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }

        /**
         * Binds one course to a recycled row; the checkbox state is reset from selectMap here,
         * so a reused row does not keep the previous course's check mark.
         */
        public void init(GiftCourseBean bean) {
            this.bean = bean;
            gift_checkbox.setChecked(Boolean.TRUE.equals(selectMap.get(bean.getCourseId())));
            lesson_name.setText(bean.getCourseName());
            lesson_description.setText("有效期" + bean.getValidDayScourse() + "天");
            count_txt.setText(bean.getPersonCount() + "人学习");
            price_tv.setText("¥" + bean.getPrice());
            Glide.with(mContext.getApplicationContext())
                    .asBitmap()
                    .load(bean.getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.head_icon_1)
                    .placeholder(R.drawable.head_icon_1)
                    .into(teacher_head_iv);

            Glide.with(mContext.getApplicationContext())
                    .asBitmap()
                    .load(bean.getFirstImage())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                    .error(R.drawable.home_lesson_placeholder)
                    .placeholder(R.drawable.home_lesson_placeholder)
                    .into(lesson_icon);
        }
    }
}
