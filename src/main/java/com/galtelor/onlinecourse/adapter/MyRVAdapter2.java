/*
 * Renders teacher course cards, each with a name, a special-type label, a person count, a price
 * and the first image, which Glide loads as a bitmap. Rows come from the two-argument constructor
 * or from setmList. A tap anywhere on a card hands that card's CourseInfoListBean to the listener
 * set through setListener.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.TeacherBean;
import com.galtelor.onlinecourse.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class MyRVAdapter2 extends RecyclerView.Adapter<MyRVAdapter2.MyHolder> {
    /**
     * Starts empty for the one-argument constructor. The two-argument constructor replaces it with
     * the caller's list object, which setmList then clears and refills in place.
     */
    private List<TeacherBean.CourseInfoListBean> mList = new ArrayList<>();
    private Context mContext;
    private onClickListener listener;
    private LayoutInflater mLayoutInflater;

    public MyRVAdapter2(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public MyRVAdapter2(List<TeacherBean.CourseInfoListBean> list, Context context) {
        mContext = context;
        mList = list;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setListener(onClickListener listener) {

        this.listener = listener;
    }

    /**
     * Returns the live backing list, not a copy, so the caller's edits show after the next
     * refresh.
     */
    public List<TeacherBean.CourseInfoListBean> getmList() {
        return mList;
    }

    /**
     * list is copied first, so passing mList itself keeps its items.
     */
    public void setmList(List<TeacherBean.CourseInfoListBean> list) {
        List<TeacherBean.CourseInfoListBean> copy = new ArrayList<>(list);
        mList.clear();
        mList.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(mLayoutInflater.inflate(R.layout.item_course_recommendation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.courseTitleTv.setText(mList.get(position).getCourseName());
        // The codes "0", "1" and "2" each select a fixed label; for any other code the label keeps
        // the text it already had.
        switch (mList.get(position).getSpecialType()) {
            case "0":
                holder.specialNameTv.setText("正常课程");
                break;
            case "1":
                holder.specialNameTv.setText("热门课程");
                break;
            case "2":
                holder.specialNameTv.setText("新上好课");
                break;
        }
        holder.personCountTv.setText(mList.get(position).getPersonCount());
        // The price is appended to a yuan sign as received, so "99.00" is shown as "¥99.00".
        holder.priceTv.setText("¥" + mList.get(position).getPrice());
        //获得图片的第一个地址
        Glide.with(mContext).asBitmap().load(mList.get(position).getFirstImage()).into(holder.mImageView);
        // The listener looks up the item at the bound position when the card is tapped.
        holder.all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(mList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private RoundImageView mImageView;
        private TextView courseTitleTv, personCountTv, priceTv, specialNameTv;
        private View all;

        MyHolder(View itemView) {
            super(itemView);
            all = itemView;
            mImageView = itemView.findViewById(R.id.course_icon_img);
            courseTitleTv = itemView.findViewById(R.id.course_title_tv);
            specialNameTv = itemView.findViewById(R.id.specialName);
            personCountTv = itemView.findViewById(R.id.person_count_tv);
            priceTv = itemView.findViewById(R.id.price_tv);
        }
    }

    public interface onClickListener {
        void onClick(TeacherBean.CourseInfoListBean bean);
    }
}
