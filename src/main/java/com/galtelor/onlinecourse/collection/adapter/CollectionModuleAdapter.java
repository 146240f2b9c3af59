/*
 * Shows a list of course collections as cards, one per CollectionModuleBean. Each card has a cover
 * image, several counts, up to four tappable labels, a purchase badge and a horizontal video
 * catalog nested inside it. setData replaces the backing list, addData appends to it, and both
 * then redraw every row. onBindViewHolder passes the position to MyHolder.init, which stores the
 * bean in the holder. The click listeners are set once in the holder constructor and read whatever
 * bean was bound last: a label opens LabelCollectionActivity with that label's id and name, and
 * the card opens NewCourseGuideActivity for the bean's course.
 */
package com.galtelor.onlinecourse.collection.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collection.LabelCollectionActivity;
import com.galtelor.onlinecourse.collection.beans.CollectionModuleBean;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;

import java.util.ArrayList;
import java.util.List;

public class CollectionModuleAdapter extends RecyclerView.Adapter<CollectionModuleAdapter.MyHolder> {

    private Context mContext;
    /**
     * The adapter owns this list: setData and addData copy entries into it instead of keeping the
     * caller's list. Later changes to the caller's list therefore do not appear until setData runs
     * again.
     */
    private List<CollectionModuleBean> beanList = new ArrayList<>();

    private LayoutInflater mLayoutInflater;

    public CollectionModuleAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the contents with the given list, and a null list leaves the adapter empty. Either
     * way notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<CollectionModuleBean> list) {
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
     * Appends after the current items, so 10 shown plus 10 added gives 20 rows. A null list
     * empties the adapter rather than leaving it unchanged.
     */
    public void addData(List<CollectionModuleBean> list) {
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
        // Passing parent with attachToRoot false gives the item the RecyclerView's layout params
        // and leaves attaching it to the RecyclerView.
        View view = mLayoutInflater.inflate(R.layout.item_collection, parent, false);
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

    /**
     * A non-static inner class, so it can read mContext and beanList of the enclosing adapter.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        //合集的图片
        ImageView collection_pic;
        //播放数量
        TextView playCount;
        //课时数量
        TextView catalogCount;
        //评论数
        TextView commentCount;
        //点赞数
        TextView supportCount;
        //合集名称
        TextView collectionName;
        //合集简介
        TextView collectionIntroduce;
        //标签
        TextView label1, label2, label3, label4;
        //课程目录
        RecyclerView videoCatalog;
        //合集信息的bean
        CollectionModuleBean bean;
        //视频目录的adapter
        VideoCatalogAdapter adapter;
        //购买状态
        TextView purchase_status;


        public MyHolder(View itemView) {
            super(itemView);
            purchase_status = itemView.findViewById(R.id.purchase_status);
            collection_pic = itemView.findViewById(R.id.collection_pic);
            playCount = itemView.findViewById(R.id.playCount);
            catalogCount = itemView.findViewById(R.id.videoCount);
            commentCount = itemView.findViewById(R.id.commentCount);
            supportCount = itemView.findViewById(R.id.supportCount);
            collectionName = itemView.findViewById(R.id.collectionName);
            collectionIntroduce = itemView.findViewById(R.id.collectionIntroduce);

            label1 = itemView.findViewById(R.id.tv_label1);
            label2 = itemView.findViewById(R.id.tv_label2);
            label3 = itemView.findViewById(R.id.tv_label3);
            label4 = itemView.findViewById(R.id.tv_label4);

            // Each of the four label listeners is registered once per holder and reads a fixed
            // index, 0 to 3, from the bean current at click time. They stay correct after the
            // holder is rebound to another row.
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

            label3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, LabelCollectionActivity.class);
                    intent.putExtra("labelId",bean.getLabelList().get(2).getLabelId());
                    intent.putExtra("labelName",bean.getLabelList().get(2).getLabelName());
                    mContext.startActivity(intent);
                }
            });

            label4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, LabelCollectionActivity.class);
                    intent.putExtra("labelId",bean.getLabelList().get(3).getLabelId());
                    intent.putExtra("labelName",bean.getLabelList().get(3).getLabelName());
                    mContext.startActivity(intent);
                }
            });

            videoCatalog = itemView.findViewById(R.id.videoCatalog);


            // Passes the bound course id and the fixed string "13" to
            // NewCourseGuideActivity.start.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewCourseGuideActivity.start(mContext,bean.getCourseId(),"13");
                }
            });

        }

        public void init(int position) {
            // The bean must be stored first, because every click listener dereferences this field.
            bean = beanList.get(position);
            // skipMemoryCache(true) makes Glide bypass its in-memory cache, so the cover is
            // fetched again from disk or network on every bind.
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getCourseImage())
                    .skipMemoryCache(true)
                    .into(collection_pic);

            playCount.setText(bean.getWatchCount());
            catalogCount.setText(bean.getVideoCount());
            commentCount.setText(bean.getCommentCount());
            supportCount.setText(bean.getGoodCount());
            collectionName.setText(bean.getCourseName());
            collectionIntroduce.setText(bean.getCourseSubName());
            // Shows as many label views as there are labels, up to four, and ignores any labels
            // past the fourth. For example, three labels show label1 to label3 and hide label4,
            // while a null or empty list hides all four. Hidden labels use INVISIBLE, so they keep
            // their space. Every branch sets all four visibilities, which clears state left by the
            // row this reused holder showed before.
            if (bean.getLabelList() != null && bean.getLabelList().size() == 1) {
                label1.setVisibility(View.VISIBLE);
                label1.setText(bean.getLabelList().get(0).getLabelName());
                label2.setVisibility(View.INVISIBLE);
                label3.setVisibility(View.INVISIBLE);
                label4.setVisibility(View.INVISIBLE);
            } else if (bean.getLabelList() != null && bean.getLabelList().size() == 2) {
                label1.setVisibility(View.VISIBLE);
                label2.setVisibility(View.VISIBLE);
                label3.setVisibility(View.INVISIBLE);
                label4.setVisibility(View.INVISIBLE);
                label1.setText(bean.getLabelList().get(0).getLabelName());
                label2.setText(bean.getLabelList().get(1).getLabelName());
            } else if (bean.getLabelList() != null && bean.getLabelList().size() == 3) {
                label1.setVisibility(View.VISIBLE);
                label2.setVisibility(View.VISIBLE);
                label3.setVisibility(View.VISIBLE);
                label4.setVisibility(View.INVISIBLE);
                label1.setText(bean.getLabelList().get(0).getLabelName());
                label2.setText(bean.getLabelList().get(1).getLabelName());
                label3.setText(bean.getLabelList().get(2).getLabelName());
            } else if (bean.getLabelList() != null && bean.getLabelList().size() >= 4) {
                label1.setVisibility(View.VISIBLE);
                label2.setVisibility(View.VISIBLE);
                label3.setVisibility(View.VISIBLE);
                label4.setVisibility(View.VISIBLE);

                label1.setText(bean.getLabelList().get(0).getLabelName());
                label2.setText(bean.getLabelList().get(1).getLabelName());
                label3.setText(bean.getLabelList().get(2).getLabelName());
                label4.setText(bean.getLabelList().get(3).getLabelName());
            } else {
                label1.setVisibility(View.INVISIBLE);
                label2.setVisibility(View.INVISIBLE);
                label3.setVisibility(View.INVISIBLE);
                label4.setVisibility(View.INVISIBLE);
            }

            // A fresh VideoCatalogAdapter and LinearLayoutManager are built from this bean's
            // course id and video list on every bind, so the nested catalog never keeps another
            // row's videos.
            adapter = new VideoCatalogAdapter(mContext, bean.getCourseId());
            adapter.setData(bean.getVideoList());
            videoCatalog.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            videoCatalog.setAdapter(adapter);
            //1购买2部分购买3没购买
            if (bean.getType() == null || "3".equals(bean.getType())) {
                purchase_status.setVisibility(View.GONE);
            } else if ("2".equals(bean.getType())) {
                purchase_status.setVisibility(View.VISIBLE);
                purchase_status.setText("部分购买");
            } else if ("1".equals(bean.getType())) {
                purchase_status.setVisibility(View.VISIBLE);
                purchase_status.setText("已购买");
            }
        }
    }

}
