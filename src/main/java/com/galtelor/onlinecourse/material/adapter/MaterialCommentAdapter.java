/*
 * Shows a list of material comments, one row per MaterialCommentBean, with the commenter's avatar,
 * name, time, comment text, a like area and an optional reply. setData fills the backing list and
 * refreshes every row, and onBindViewHolder hands each position to MyHolder.init, which reads that
 * bean and fills the row's views. Taps on a row's like area go to the ClickListener given to
 * setClickListener, together with the row's bean and position. init calls that listener without a
 * null check, so it has to be registered before rows can be tapped.
 */
package com.galtelor.onlinecourse.material.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.material.bean.MaterialCommentBean;

import java.util.ArrayList;
import java.util.List;

public class MaterialCommentAdapter extends RecyclerView.Adapter<MaterialCommentAdapter.MyHolder> {


    /**
     * Backing list read by getItemCount and init; setData refills it in place, or swaps in a new
     * empty list when given null.
     */
    private List<MaterialCommentBean> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Appended after the purchased label on every row; it stays empty when the one-argument
     * constructor is used.
     */
    private  String courseName="";
    private ClickListener clickListener;

    public MaterialCommentAdapter(Context mContext) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    public MaterialCommentAdapter(Context mContext,String courseName) {
        this.mContext = mContext;
        this.courseName = courseName;
        this.mLayoutInflater = LayoutInflater.from(mContext);

    }
    /**
     * Receives the bean bound to the tapped row and the position it had when it was last bound.
     */
    public interface  ClickListener{
        void onClick(MaterialCommentBean bean,int position);
    }
    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * A null list leaves zero rows rather than keeping the old ones; either way every row is
     * redrawn.
     */
    public void setData(List<MaterialCommentBean> list){
        if (list != null){
            beanList.clear();
            beanList.addAll(list);
        }else {// list=null
            beanList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_material,parent,false);
        return  new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.init(position);
    }


    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        ImageView img_student;
        TextView name_student;
        TextView comment_content;
        ImageView img_support;
        TextView reply;
        TextView name_course;
        LinearLayout ll_reply;
        LinearLayout ll_support;
        TextView support_number;
        TextView time;
        MaterialCommentBean bean;
        public MyHolder(View view) {
            super(view);
            img_student = (ImageView)view.findViewById(R.id.img_student);
            img_support = (ImageView) view.findViewById(R.id.img_support);
            name_student = (TextView)view.findViewById(R.id.name_student);
            name_course = (TextView) view.findViewById(R.id.name_course);
            comment_content = (TextView) view.findViewById(R.id.comment_content);
            time = (TextView)view.findViewById(R.id.time);
            support_number = (TextView)view.findViewById(R.id.support_number);
            reply = (TextView)view.findViewById(R.id.reply);
            ll_reply = (LinearLayout) view.findViewById(R.id.ll_reply);
            ll_support = (LinearLayout)view.findViewById(R.id.ll_support);

        }
        public void init(int position){
            // Kept in a field so the like-area listener created below reports this row's current
            // bean.
            bean = beanList.get(position);
            // Loads the avatar as a bitmap, bypassing Glide's memory cache, and falls back to the
            // default person drawable if loading fails.
            Glide.with(mContext).asBitmap().load(bean.getImageUrl()).skipMemoryCache(true)
                    .error(R.drawable.person_default_bg).into(img_student);
            name_student.setText(bean.getMemberName());
            time.setText(bean.getCreateTime());
            comment_content.setText(bean.getComment());
            // Prefixes the course name with "已购买" ("purchased"); the same course name is shown on
            // every row.
            name_course.setText("已购买"+courseName);
            // Only the exact string "1" counts as liked, which shows the like count and the filled
            // icon; null or any other value shows the "赞" label and the outline icon. Both
            // branches set both views, so a recycled row never keeps the previous row's like
            // state.
            if (bean.getIsLike()!= null &&bean.getIsLike().equals("1")) {
                support_number.setText(bean.getLikeCount());
                img_support.setBackgroundResource(R.drawable.icon_material_zaned);
            }else {
                img_support.setBackgroundResource(R.drawable.icon_material_zan);
                support_number.setText("赞");
            }
            // The reply block appears only for a non-null, non-empty reply comment; otherwise it
            // is GONE and takes no space.
            if (bean.getOffComment() != null &&bean.getOffComment().getComment()!= null&&bean.getOffComment().getComment().length() > 0) {
                ll_reply.setVisibility(View.VISIBLE);
                reply.setText(bean.getOffComment().getComment());
            }else {
                ll_reply.setVisibility(View.GONE);
            }
            // A new listener is attached on each bind so it reports the position from this bind.
            ll_support.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(bean,position);
                }
            });


        }
    }

}
