/*
 * Shows a two-level discussion tree. Each row is a top-level discussion with author avatar and
 * name, content, time and solved state, and it embeds a DiscussOneDisAdapter listing its replies,
 * which in turn embeds sub-replies. Which action areas appear depends on whether the cached member
 * id matches the discussion's author and whether the discussion is solved. Taps at every level go
 * to one ClickListener. Each holder hands that listener to its reply adapter when the holder is
 * created, so setClickListener must be called before the list is first laid out.
 */
package com.galtelor.onlinecourse.question.discussmode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.util.TagTextView;
import com.galtelor.onlinecourse.question.discussmode.model.SubjectDiscussionBean;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

public class DiscussMainAdapter extends RecyclerView.Adapter<DiscussMainAdapter.MyHolder> {

    private Context mContext;
    private List<SubjectDiscussionBean> beanList = new ArrayList<>();
    private ClickListener clickListener;

    /**
     * One callback for every action in the tree; the int type says which area was tapped at that
     * level.
     */
    public interface ClickListener {

        /**
         * type 1 is the solved-status area, 2 the enter area and 3 the more area, each sent only
         * after the ownership check in init.
         */
        void onMainDisClick(SubjectDiscussionBean bean, int type);

        /**
         * Reports a reply tap along with its parent discussion; type 1 is the reply area for a
         * non-author, 2 the more area for the reply's author.
         */
        void onOneDisClick(SubjectDiscussionBean fatherBean, SubjectDiscussionBean.DzOneDisDTO bean, int type);

        /**
         * Sub-reply callbacks; fatherBean is the top-level discussion, not the reply that holds
         * the sub-reply.
         */
        void onPosClick(SubjectDiscussionBean fatherBean, SubjectDiscussionBean.DzOneDisDTO.DiscussionPosDTO bean);

        void onPosLongClick(SubjectDiscussionBean fatherBean, SubjectDiscussionBean.DzOneDisDTO.DiscussionPosDTO bean);
    }

    public DiscussMainAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<SubjectDiscussionBean> listBeans) {
        if (beanList != null) {
            beanList.clear();
        } else {
            beanList = new ArrayList<>();
        }
        beanList.addAll(listBeans);
        notifyDataSetChanged();
    }

    public void addData(List<SubjectDiscussionBean> listBeans) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        beanList.addAll(listBeans);
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_discuss_main, parent, false);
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

        TagTextView discuss_main_txt;
        MaxRecyclerView discuss_one_dis_recyclerview;
        DiscussOneDisAdapter disAdapter;
        TextView discuss_time_txt;
        LinearLayout discuss_end_ll;
        TextView discuss_end_txt;
        SubjectDiscussionBean bean;
        LinearLayout discuss_enter_ll;
        LinearLayout discuss_more_ll;
        ImageView member_icon_img;
        TextView member_name_txt;

        public MyHolder(View itemView) {
            super(itemView);
            discuss_main_txt = itemView.findViewById(R.id.discuss_main_txt);
            discuss_one_dis_recyclerview = itemView.findViewById(R.id.discuss_one_dis_recyclerview);
            discuss_one_dis_recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            disAdapter = new DiscussOneDisAdapter(mContext);
            // The listener is copied only here, so holders created before setClickListener keep
            // the earlier value, possibly null, and the taps on their replies go nowhere.
            disAdapter.setClickListener(clickListener);
            discuss_one_dis_recyclerview.setAdapter(disAdapter);
            discuss_time_txt = itemView.findViewById(R.id.discuss_time_txt);
            discuss_end_ll = itemView.findViewById(R.id.discuss_end_ll);
            discuss_end_txt = itemView.findViewById(R.id.discuss_end_txt);
            discuss_enter_ll = itemView.findViewById(R.id.discuss_enter_ll);
            discuss_more_ll = itemView.findViewById(R.id.discuss_more_ll);
            member_icon_img = itemView.findViewById(R.id.member_icon_img);
            member_name_txt = itemView.findViewById(R.id.member_name_txt);
        }

        public void init(int position) {
            // Holders are recycled, so every view state below is set in both branches on each
            // bind.
            bean = beanList.get(position);
            member_name_txt.setText(bean.getMemberName());
            Glide.with(mContext)
                    .load(bean.getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.head_de_de_img).placeholder(R.drawable.head_de_de_img)
                    .into(member_icon_img);
            // setData schedules a rebind and only then is setFatherBean called; the reply rows are
            // bound at the next layout, when the parent is already set, and they read its solved
            // status.
            if (bean.getDzOneDis() != null && !bean.getDzOneDis().isEmpty()) {
                disAdapter.setData(bean.getDzOneDis());
                disAdapter.setFatherBean(bean);
                discuss_one_dis_recyclerview.setVisibility(View.VISIBLE);
            } else {
                // The nested adapter keeps the replies of an earlier bind, but the hidden list
                // does not show them.
                discuss_one_dis_recyclerview.setVisibility(View.GONE);
            }
            //  1已解决
            discuss_main_txt.setContentAndImage(bean.getDiscussContent(), R.layout.question_discuss_wen);
            discuss_time_txt.setText(bean.getCreateTime());
            // Other members' discussions use INVISIBLE rather than GONE, so the area still takes
            // up its space in the row.
            discuss_end_ll.setVisibility(ACacheDataUtil.getInstance().getMemberId().equals(bean.getMemberId()) ? View.VISIBLE : View.INVISIBLE);
            // Status "1" means solved; any other value, null included, shows the question label.
            discuss_end_txt.setText("1".equals(bean.getSolveStatus()) ? "已解决" : "是否已解决");
            // The author gets the more area, everyone else the enter area.
            if (ACacheDataUtil.getInstance().getMemberId().equals(bean.getMemberId())) {
                discuss_enter_ll.setVisibility(View.GONE);
                discuss_more_ll.setVisibility(View.VISIBLE);
            } else {
                discuss_enter_ll.setVisibility(View.VISIBLE);
                discuss_more_ll.setVisibility(View.GONE);
            }
            // Must run after the ownership branch: a solved discussion hides both areas whoever
            // the viewer is.
            if ("1".equals(bean.getSolveStatus())) {
                discuss_enter_ll.setVisibility(View.GONE);
                discuss_more_ll.setVisibility(View.GONE);
            }
            // Each handler checks ownership again against the cached member id at tap time and
            // reads the holder's bean field, so it reports the discussion bound last with type 1,
            // 2 or 3.
            discuss_end_ll.setOnClickListener(v -> {
                if (ACacheDataUtil.getInstance().getMemberId().equals(bean.getMemberId())) {
                    if (clickListener != null) {
                        clickListener.onMainDisClick(bean, 1);
                    }
                }
            });
            discuss_enter_ll.setOnClickListener(v -> {
                if (!ACacheDataUtil.getInstance().getMemberId().equals(bean.getMemberId())) {
                    if (clickListener != null) {
                        clickListener.onMainDisClick(bean, 2);
                    }
                }
            });
            discuss_more_ll.setOnClickListener(v -> {
                if (ACacheDataUtil.getInstance().getMemberId().equals(bean.getMemberId())) {
                    if (clickListener != null) {
                        clickListener.onMainDisClick(bean, 3);
                    }
                }
            });
        }

    }

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }
}
