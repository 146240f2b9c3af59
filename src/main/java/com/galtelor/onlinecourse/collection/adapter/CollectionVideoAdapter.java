/*
 * Lists collection videos as cards with a thumbnail, like and view counts, duration, name and up
 * to two tappable labels. setData replaces the items, addData appends to them and clearData
 * empties them, each followed by a full redraw. MyHolder.init stores the bound CollectionVideoBean
 * in the holder. The listeners set in the holder constructor read that field at click time: a
 * label opens LabelCollectionActivity for its label, and the card opens NewCourseGuideActivity for
 * the bean's course.
 */
package com.galtelor.onlinecourse.collection.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.byrun.banner.transformer.GlideRoundTransformer;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collection.LabelCollectionActivity;
import com.galtelor.onlinecourse.collection.beans.CollectionVideoBean;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;

import java.util.ArrayList;
import java.util.List;

public class CollectionVideoAdapter extends RecyclerView.Adapter<CollectionVideoAdapter.MyHolder> {

    private Context mContext;
    private List<CollectionVideoBean> beanList = new ArrayList<>();

    private LayoutInflater mLayoutInflater;

    public CollectionVideoAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    /**
     * Copies the given items into the adapter's own list, and a null list leaves it empty.
     */
    public void setData(List<CollectionVideoBean> list) {
        if (list != null) {
            beanList.clear();
            beanList.addAll(list);
            notifyDataSetChanged();
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends for paging, so 20 rows plus a page of 10 gives 30. A null list empties the adapter
     * instead.
     */
    public void addData(List<CollectionVideoBean> list) {
        if (list != null) {
            beanList.addAll(list);
            notifyDataSetChanged();
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_collection_video, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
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

        //显示视频图片
        ImageView videoPic;
        //点赞人数
        TextView supportCount;
        //观看人数
        TextView viewCount;
        //视频时长
        TextView time;
        //视频简介
        TextView courseDes;
        //标签1
        TextView label1;
        //标签2
        TextView label2;
        //视频的bean
        CollectionVideoBean bean;

        public MyHolder(View itemView) {
            super(itemView);
            videoPic = itemView.findViewById(R.id.video_pic);
            supportCount = itemView.findViewById(R.id.tv_support);
            viewCount = itemView.findViewById(R.id.tv_views);
            time = itemView.findViewById(R.id.tv_time);
            courseDes = itemView.findViewById(R.id.tv_des);

            label1 = itemView.findViewById(R.id.tv_label1);
            label2 = itemView.findViewById(R.id.tv_label2);

            // Each label listener reads a fixed index, 0 or 1, from the bean bound at click time,
            // so rebinding the holder needs no new listener.
            label1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, LabelCollectionActivity.class);
                    intent.putExtra("labelId",bean.getLabelList().get(0).getLabelId());
                    intent.putExtra("labelName",bean.getLabelList().get(0).getLabelName());
                    mContext.startActivity(intent);
                }
            });

            label2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, LabelCollectionActivity.class);
                    intent.putExtra("labelId",bean.getLabelList().get(1).getLabelId());
                    intent.putExtra("labelName",bean.getLabelList().get(1).getLabelName());
                    mContext.startActivity(intent);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewCourseGuideActivity.start(mContext, bean.getCourseId(), "13");

                }
            });
        }

        public void init(int position) {
            // The bean is saved first because the listeners read this field.
            bean = beanList.get(position);
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getVideoImage())
                    .transform(new GlideRoundTransformer(6))
                    .skipMemoryCache(true)
                    .into(videoPic);
            supportCount.setText(bean.getGoodCount());
            viewCount.setText(bean.getWatchCount());
            time.setText(bean.getSizeTime());
            courseDes.setText(bean.getVideoName());
            // One label shows label1 only, two or more show the first two and ignore the rest, and
            // a null or empty list hides both. Setting both views in every branch clears state
            // left by this holder's previous row, and INVISIBLE keeps their space.
            if (bean.getLabelList() != null && bean.getLabelList().size() == 1) {
                label1.setVisibility(View.VISIBLE);
                label1.setText(bean.getLabelList().get(0).getLabelName());
                label2.setVisibility(View.INVISIBLE);
            } else if (bean.getLabelList() != null && bean.getLabelList().size() > 1) {
                label1.setVisibility(View.VISIBLE);
                label2.setVisibility(View.VISIBLE);
                label1.setText(bean.getLabelList().get(0).getLabelName());
                label2.setText(bean.getLabelList().get(1).getLabelName());
            } else {
                label1.setVisibility(View.INVISIBLE);
                label2.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 清除数据集
     */
    public void clearData() {
        if (beanList != null) {
            beanList.clear();
        } else {
            beanList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }
}
