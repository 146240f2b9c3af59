/*
 * Renders the replies under one discussion as RecyclerView rows, each a single TextView. A row
 * shows the author's name in bold and then the content, or shows one member replying to another
 * when the reply has a parent. setData replaces the rows and addData extends them. Each holder
 * keeps the item it last bound, so its click handlers act on that item. A tap on another member's
 * reply, or a long press on the current member's own reply, goes to the shared ClickListener
 * together with the parent SubjectDiscussionBean set through setFatherBean.
 */
package com.galtelor.onlinecourse.question.discussmode.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.discussmode.model.SubjectDiscussionBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscussPosDisAdapter extends RecyclerView.Adapter<DiscussPosDisAdapter.MyHolder> {
    private Context mContext;
    /**
     * Parent discussion that every row passes to the listener along with its own item; it stays
     * null until setFatherBean is called.
     */
    private SubjectDiscussionBean fatherBean;
    /**
     * Starts empty and is only ever replaced by another new list, so getItemCount never sees null.
     */
    private List<SubjectDiscussionBean.DzOneDisDTO.DiscussionPosDTO> beanList = new ArrayList<>();
    private DiscussMainAdapter.ClickListener clickListener;

    public DiscussPosDisAdapter(Context context) {
        mContext = context;
    }

    public void setFatherBean(SubjectDiscussionBean fatherBean) {
        this.fatherBean = fatherBean;
    }

    /**
     * Clears and refills the same list; a null argument leaves the adapter empty instead of
     * failing.
     */
    public void setData(List<SubjectDiscussionBean.DzOneDisDTO.DiscussionPosDTO> data) {
        if (beanList != null) {
            beanList.clear();
        } else {
            beanList = new ArrayList<>();
        }
        if (data != null) {
            beanList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the current rows. Unlike setData, a null list is not accepted here, because
     * ArrayList.addAll throws NullPointerException on null.
     */
    public void addData(List<SubjectDiscussionBean.DzOneDisDTO.DiscussionPosDTO> data) {
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        beanList.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DiscussPosDisAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_discuss_pos_dis, parent, false);
        return new DiscussPosDisAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DiscussPosDisAdapter.MyHolder holder, int position) {
        if (holder == null) {
            throw new NullPointerException("holder is marked non-null but is null");
        } else {
            holder.init(position);
        }
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    public void setClickListener(DiscussMainAdapter.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView discuss_pos_txt;
        /**
         * Item last bound by init. The listeners read it at click time, so they act on the row's
         * current data rather than the data it was created with.
         */
        SubjectDiscussionBean.DzOneDisDTO.DiscussionPosDTO bean;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            discuss_pos_txt = itemView.findViewById(R.id.discuss_pos_txt);
            discuss_pos_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap reaches the listener only for replies written by someone other than
                    // the member id held in the cache.
                    if (!ACacheDataUtil.getInstance().getMemberId().equals(bean.getMemberId())){
                        if (clickListener != null){
                            clickListener.onPosClick(fatherBean, bean);
                        }
                    }
                }
            });
            discuss_pos_txt.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (ACacheDataUtil.getInstance().getMemberId().equals(bean.getMemberId())){
                        if (clickListener != null){
                            clickListener.onPosLongClick(fatherBean, bean);
                        }
                    }
                    // Returns true even when nothing was forwarded, so a long press is always
                    // consumed.
                    return true;
                }
            });
        }

        public void init(int position) {
            bean = beanList.get(position);
            discuss_pos_txt.setText(bean.getDiscussContent());
            String html;
            // The reply form is shown only when both the parent id and the parent name are
            // non-empty. For example, member A replying to parent B with content hi gives
            // <b>A：</b> 回复 <b>B</b>hi, with no space before the content. Names and content go into
            // the markup as they are, so Html.fromHtml also parses any tags inside them.
            if (!StringUtil.isEmpty(bean.getFatherId()) && !StringUtil.isEmpty(bean.getFatherMemberName())) {
                String fatherName = bean.getFatherMemberName();
                String key = bean.getMemberName() + "：";
                html = "<b>" + key + "</b>" + " 回复 " + "<b>" + fatherName + "</b>" + bean.getDiscussContent();
                discuss_pos_txt.setText(Html.fromHtml(html));
            } else {
                String key = bean.getMemberName() + "：";
                html = "<b>" + key + "</b>" + bean.getDiscussContent();
                discuss_pos_txt.setText(Html.fromHtml(html));
            }
        }
    }
}
