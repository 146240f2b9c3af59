/*
 * Lists the replies under one top-level discussion, each with author, content, time and its own
 * DiscussPosDisAdapter of sub-replies. The parent DiscussMainAdapter supplies the replies, the
 * parent discussion through setFatherBean and the shared ClickListener. The parent's solved status
 * decides whether reply actions are shown. A tap on a reply is reported with the parent discussion
 * and a type code, while sub-reply taps are handled by the nested adapter, which gets the same
 * listener and parent.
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

public class DiscussOneDisAdapter extends RecyclerView.Adapter<DiscussOneDisAdapter.MyHolder> {

    private Context mContext;
    private List<SubjectDiscussionBean.DzOneDisDTO> beanList = new ArrayList<>();
    private DiscussMainAdapter.ClickListener clickListener;
    /**
     * The top-level discussion these replies belong to. init reads its solved status, so it must
     * be set before any row is bound or binding throws.
     */
    private SubjectDiscussionBean fatherBean;

    public DiscussOneDisAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Called on every parent bind, because a recycled parent holder reuses this adapter for
     * another discussion.
     */
    public void setFatherBean(SubjectDiscussionBean bean) {
        this.fatherBean = bean;
    }

    /**
     * Replaces the rows with a copy of the given list; a null argument throws from addAll.
     */
    public void setData(List<SubjectDiscussionBean.DzOneDisDTO> listBeans) {
        if (beanList != null) {
            beanList.clear();
        } else {
            beanList = new ArrayList<>();
        }
        beanList.addAll(listBeans);
        notifyDataSetChanged();
    }

    /**
     * Appends to the existing rows instead of replacing them.
     */
    public void addData(List<SubjectDiscussionBean.DzOneDisDTO> listBeans) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        beanList.addAll(listBeans);
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_discuss_one_dis, parent, false);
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
        MaxRecyclerView discuss_pos_dis_recyclerview;
        DiscussPosDisAdapter disAdapter;
        TextView discuss_time_txt;
        LinearLayout discuss_recover_ll;
        SubjectDiscussionBean.DzOneDisDTO bean;
        LinearLayout discuss_more_ll;
        LinearLayout discuss_end_ll;
        LinearLayout discuss_enter_ll;
        TextView discuss_end_txt;
        ImageView member_icon_img;
        TextView member_name_txt;

        public MyHolder(View itemView) {
            super(itemView);
            discuss_main_txt = itemView.findViewById(R.id.discuss_main_txt);
            discuss_pos_dis_recyclerview = itemView.findViewById(R.id.discuss_pos_dis_recyclerview);
            discuss_pos_dis_recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // One sub-reply adapter per holder, reused and refilled on each bind.
            disAdapter = new DiscussPosDisAdapter(mContext);
            discuss_pos_dis_recyclerview.setAdapter(disAdapter);
            discuss_time_txt = itemView.findViewById(R.id.discuss_time_txt);
            discuss_recover_ll = itemView.findViewById(R.id.discuss_recover_ll);
            discuss_more_ll = itemView.findViewById(R.id.discuss_more_ll);
            member_icon_img = itemView.findViewById(R.id.member_icon_img);
            member_name_txt = itemView.findViewById(R.id.member_name_txt);
        }

        public void init(int position) {
            bean = beanList.get(position);
            member_name_txt.setText(bean.getMemberName());
            Glide.with(mContext)
                    .load(bean.getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.head_de_de_img).placeholder(R.drawable.head_de_de_img)
                    .into(member_icon_img);
            // A reply with no sub-replies hides the nested list; its adapter may still hold rows
            // from an earlier bind, but they are not shown.
            if (bean.getDiscussionPos() == null || bean.getDiscussionPos().size()==0) {
                discuss_pos_dis_recyclerview.setVisibility(View.GONE);
            } else {
                disAdapter.setData(bean.getDiscussionPos());
                // Sub-replies receive the top-level discussion, not this reply, as their parent.
                disAdapter.setFatherBean(fatherBean);
                discuss_pos_dis_recyclerview.setVisibility(View.VISIBLE);
            }
            // Passed on every bind, so the nested adapter follows whatever listener this adapter
            // holds when it is bound.
            disAdapter.setClickListener(clickListener);
            discuss_main_txt.setContentAndImage(bean.getDiscussContent(), R.layout.question_discuss_da);
            discuss_time_txt.setText(bean.getCreateTime());
            // The reply's author gets the more area, everyone else the reply area.
            if (ACacheDataUtil.getInstance().getMemberId().equals(bean.getMemberId())) {
                discuss_recover_ll.setVisibility(View.GONE);
                discuss_more_ll.setVisibility(View.VISIBLE);
            } else {
                discuss_recover_ll.setVisibility(View.VISIBLE);
                discuss_more_ll.setVisibility(View.GONE);
            }
            // Must come after the ownership branch: the parent discussion's solved status, not the
            // reply's, hides both areas.
            if ("1".equals(fatherBean.getSolveStatus())) {
                discuss_recover_ll.setVisibility(View.GONE);
                discuss_more_ll.setVisibility(View.GONE);
            }
            discuss_recover_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ownership is checked again at tap time, and the holder's bean field is read
                    // when the tap happens, so the reply bound last is reported; type 1 is the
                    // reply area for a non-author.
                    if (!ACacheDataUtil.getInstance().getMemberId().equals(bean.getMemberId())) {
                        if (clickListener != null) {
                            clickListener.onOneDisClick(fatherBean, bean, 1);
                        }
                    }
                }
            });
            discuss_more_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // type 2 is the more area, sent only for the reply's author.
                    if (ACacheDataUtil.getInstance().getMemberId().equals(bean.getMemberId())) {
                        if (clickListener != null) {
                            clickListener.onOneDisClick(fatherBean, bean, 2);
                        }
                    }
                }
            });
        }

    }

    /**
     * Read at bind time to pass on to each sub-reply adapter and at tap time for reply actions.
     */
    public void setClickListener(DiscussMainAdapter.ClickListener listener) {
        this.clickListener = listener;
    }

}
