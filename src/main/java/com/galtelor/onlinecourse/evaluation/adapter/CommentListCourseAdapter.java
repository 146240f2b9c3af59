/*
 * Lists the user's course evaluations. Each row shows the course, its price, the score as text and
 * as five star checkboxes, the teacher, the evaluation text, browse, reply and like counts, and up
 * to three attached images. The holder's constructor sets its click listeners once, and they read
 * the bean that init last stored. The comment button opens DialogUtils' evaluate dialog for the
 * course, and a tap on the row opens EvaluationDetailActivity for the evaluation id. addData
 * notifies only the appended range, so rows already on screen are not rebound.
 */
package com.galtelor.onlinecourse.evaluation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.evaluation.EvaluationDetailActivity;
import com.galtelor.onlinecourse.evaluation.MyCommentActivity;
import com.galtelor.onlinecourse.evaluation.model.EvaluateCourseListBean;
import com.galtelor.onlinecourse.util.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentListCourseAdapter extends RecyclerView.Adapter<CommentListCourseAdapter.MyHolder> {
    /**
     * Backing rows, indexed by adapter position in init.
     */
    private List<EvaluateCourseListBean.EvaluateInfoBean> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public CommentListCourseAdapter(Context mContext) {

        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the rows. Only the null branch calls notifyDataSetChanged.
     */
    public void setData(List<EvaluateCourseListBean.EvaluateInfoBean> datas) {
        if (datas != null) {
            beanList.clear();
            beanList.addAll(datas);
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Notifies only the appended range. For example, with 10 rows and 5 new ones, positions 10 to
     * 14 are inserted. A null argument wipes all existing rows.
     */
    public void addData(List<EvaluateCourseListBean.EvaluateInfoBean> list) {
        if (list != null) {
            beanList.addAll(list);
            notifyItemRangeInserted(beanList.size()-list.size(),list.size());
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false; RecyclerView attaches the inflated row itself.
        View view = mLayoutInflater.inflate(R.layout.item_evaluate_course_list_layout, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int i) {
        myHolder.init(i);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Empties the backing list without any notify call.
     */
    public void clearData() {
        if (beanList != null) {
            beanList.clear();
        } else {
            beanList = new ArrayList<>();
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        EvaluateCourseListBean.EvaluateInfoBean bean;
        ImageView imagview_1, imagview_2, imagview_3;
        ImageView course_icon, teacher_icon;
        TextView course_name, course_sub,course_price, score_tv, teacher_name, evaluateDesc_tv, browseCount, replyCount, approveCount, createTime;
        CheckBox star_1, star_2, star_3, star_4, star_5;
        RelativeLayout comment_btn;
        /**
         * Keys 1 to 5 match the star numbers, so setCheckBox can compare each key with the score
         * directly.
         */
        HashMap<Integer, CheckBox> checkBoxBus = new HashMap<>();
        /**
         * Keys 0 to 2 match indices in getEvaluateFile(), so slot i shows file i.
         */
        HashMap<Integer, ImageView> ImageViewBus = new HashMap<>();

        MyHolder(View view) {
            super(view);
            imagview_1 = view.findViewById(R.id.imagview_1);
            imagview_2 = view.findViewById(R.id.imagview_2);
            imagview_3 = view.findViewById(R.id.imagview_3);
            ImageViewBus.put(0, imagview_1);
            ImageViewBus.put(1, imagview_2);
            ImageViewBus.put(2, imagview_3);
            course_icon = view.findViewById(R.id.course_icon);
            course_name = view.findViewById(R.id.course_name);
            course_sub = view.findViewById(R.id.course_sub);
            course_price = view.findViewById(R.id.course_price);
            comment_btn = view.findViewById(R.id.comment_btn);

            score_tv = view.findViewById(R.id.score_tv);
            teacher_name = view.findViewById(R.id.teacher_name);
            teacher_icon = view.findViewById(R.id.teacher_icon);
            evaluateDesc_tv = view.findViewById(R.id.evaluateDesc_tv);
            browseCount = view.findViewById(R.id.browseCount);
            replyCount = view.findViewById(R.id.replyCount);
            approveCount = view.findViewById(R.id.approveCount);
            createTime = view.findViewById(R.id.createTime);
            star_1 = view.findViewById(R.id.star_1);
            star_2 = view.findViewById(R.id.star_2);
            star_3 = view.findViewById(R.id.star_3);
            star_4 = view.findViewById(R.id.star_4);
            star_5 = view.findViewById(R.id.star_5);
            checkBoxBus.put(1, star_1);
            checkBoxBus.put(2, star_2);
            checkBoxBus.put(3, star_3);
            checkBoxBus.put(4, star_4);
            checkBoxBus.put(5, star_5);
            // The cast needs the adapter's Context to be a MyCommentActivity; any other host
            // throws ClassCastException when the button is tapped.
            comment_btn.setOnClickListener(v -> {
                // Passes the course id, the course type and a fixed empty string.
                DialogUtils.getInstance().evaluateDialog((MyCommentActivity) mContext, bean.getCourseId(), bean.getCourseType(), "");
            });

            view.setOnClickListener(v -> {
                EvaluationDetailActivity.start(mContext, bean.getEvaluateId());
            });
        }

        public void init(int position) {
            bean = beanList.get(position);
            course_name.setText(bean.getCourseName());
            course_sub.setText(bean.getSubName());
            // The price is shown after a "¥ " prefix.
            course_price.setText("¥ "+bean.getPrice());
            score_tv.setText(String.valueOf(bean.getScore()));
            teacher_name.setText(bean.getTeacherName());
            evaluateDesc_tv.setText(bean.getEvaluateDesc());
            // Each count is wrapped in fixed Chinese text; for example, a browse count of 12 shows
            // 浏览12次.
            browseCount.setText("浏览" + bean.getBrowseCount() + "次");
            replyCount.setText("评论" + bean.getReplyCount()+"次");
            approveCount.setText("点赞" + bean.getApproveCount()+"次");
            createTime.setText(bean.getCreateTime());
            // If getScore() is fractional, the cast drops the fraction: 4.6 checks four stars
            // while score_tv shows 4.6.
            setCheckBox((int) bean.getScore());

            // Falls back to the comment placeholder drawable if loading fails, and skips the
            // memory cache.
            Glide.with(mContext).asBitmap().load(bean.getImageUrl()).error(R.drawable.comment_product_placeholder).skipMemoryCache(true).into(course_icon);
            // Crops the teacher avatar to a circle and shows icon_no_user if loading fails.
            Glide.with(mContext).asBitmap().circleCrop().load(bean.getTeacherImage()).error(R.drawable.icon_no_user).skipMemoryCache(true).into(teacher_icon);

            // Always visits all three slots so that a recycled holder hides images left over from
            // an earlier row. For example, with 2 files, slots 0 and 1 are shown and slot 2 is
            // GONE. With 5 files only the first three are shown, and a null entry hides its slot.
            if (bean.getEvaluateFile() != null) {
                for (int i = 0; i < 3; i++) {
                    if (i < bean.getEvaluateFile().size() && bean.getEvaluateFile().get(i) != null) {
                        Glide.with(mContext).load(bean.getEvaluateFile().get(i).getFileUrl()).into(ImageViewBus.get(i));
                        ImageViewBus.get(i).setVisibility(View.VISIBLE);
                    } else {
                        ImageViewBus.get(i).setVisibility(View.GONE);
                    }
                }
            } else {
                // A null file list hides all three slots.
                imagview_1.setVisibility(View.GONE);
                imagview_2.setVisibility(View.GONE);
                imagview_3.setVisibility(View.GONE);
            }

        }

        /**
         * Checks star i when i <= score. A score of 3 checks stars 1 to 3 and clears 4 and 5; 0 or
         * less clears all; above 5 checks all.
         */
        private void setCheckBox(int score) {
            for (int i = 1; i <= 5; i++) {
                boolean isCheck = i <= score;
                checkBoxBus.get(i).setChecked(isCheck);
            }

        }

    }
}
