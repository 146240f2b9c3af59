/*
 * Feeds a RecyclerView of notices, choosing one of four row layouts for each notice from its
 * cssType and noticeType, plus a trailing footer row that shows load-more text. Every row holder
 * extends BaseHolder, whose init fills the time, type logo, unread dot and checkbox before the
 * subclass fills its own views. The adapter-level flags checkMode, needMore and NoMore and the
 * selectMap keyed by notice id are read at bind time, so each setter calls notifyDataSetChanged to
 * rebind the visible rows. In check mode a tap toggles the notice's entry in selectMap and reports
 * through MsgListener instead of opening the notice.
 */
package com.galtelor.onlinecourse.home.message.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.message.model.NoticeListBean;
import com.galtelor.onlinecourse.home.util.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.BaseHolder> {
    /**
     * Backing list owned by the adapter: setDataList and addDataList copy elements into it rather
     * than keeping the caller's list, and getDataList returns this live list.
     */
    private List<NoticeListBean> dataList = new ArrayList<>();
    private Context mContext;
    private boolean checkMode = false;
    /**
     * Keys are notice ids. A value of false means the notice was selected and then deselected, so
     * readers must check the value, not just whether the key is present.
     */
    private HashMap<String, Boolean> selectMap = new HashMap<>();//checkMode 多选模式下选中的数据
    private MsgListener listener;
    /**
     * Only changes the footer label; whether the footer is shown at all is decided by NoMore.
     */
    private boolean needMore = true;
    private boolean NoMore = false;
    /**
     * Records whether the last seletcAll call selected everything, so the next call clears the
     * selection instead.
     */
    private boolean isSelectAll = false;

    public MessageListAdapter(Context context) {
        mContext = context;
    }

    public MessageListAdapter(Context context, int size) {
        mContext = context;
    }

    public List<NoticeListBean> getDataList() {
        return dataList;
    }

    /**
     * Entering check mode starts with an empty selection, while leaving it keeps selectMap so the
     * caller can still read what was chosen.
     */
    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
        if (checkMode) selectMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Toggles between selecting every loaded notice and selecting none, and does nothing outside
     * check mode. The selection is built from dataList as it is now, so notices appended later by
     * addDataList are not included until the next call.
     */
    public void seletcAll() {
        if (!checkMode) return;
        if (isSelectAll) {
            selectMap.clear();
            isSelectAll = false;
        } else {
            selectMap.clear();
            for (NoticeListBean bean : dataList) {
                selectMap.put(bean.getNoticeId(), true);
            }
            isSelectAll = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the content and drops any previous selection along with the old rows.
     */
    public void setDataList(List<NoticeListBean> list) {
        selectMap.clear();
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a page without touching selectMap, so selections made on earlier pages remain after
     * paging.
     */
    public void addDataList(List<NoticeListBean> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public boolean isNeedMore() {
        return needMore;
    }

    public void setNeedMore(boolean needMore) {
        this.needMore = needMore;
        notifyDataSetChanged();
    }

    public void setNoMore(boolean noMore) {
        NoMore = noMore;
        notifyDataSetChanged();
    }

    public HashMap<String, Boolean> getSelectMap() {
        return selectMap;
    }

    public void setListener(MsgListener listener) {
        this.listener = listener;
    }

    @Override
    public MessageListAdapter.BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is the footer and types 2 to 4 map to dedicated layouts. Type 1, and any
        // other value, falls through to the type-1 layout.
        switch (viewType) {
            case 0:
                return new ViewHolderTypeMore(LayoutInflater.from(mContext).inflate(R.layout.message_list_type_more_item, parent, false));
            case 2:
                return new ViewHolderType3(LayoutInflater.from(mContext).inflate(R.layout.message_list_type3_item, parent, false));
            case 3:
                return new ViewHolderType4(LayoutInflater.from(mContext).inflate(R.layout.message_list_type4_item, parent, false));
            case 4:
                return new ViewHolderTypePlatform(LayoutInflater.from(mContext).inflate(R.layout.message_list_platform, parent, false));
        }
        return new ViewHolderType1(LayoutInflater.from(mContext).inflate(R.layout.message_list_type1_item, parent, false));
    }

    /**
     * An empty cssType is checked first, so a notice with no cssType and noticeType "22" still
     * gets type 1. Otherwise noticeType "22" forces the platform layout 4, and any remaining
     * cssType must be an integer string or parseInt throws NumberFormatException.
     */
    private int checkType(NoticeListBean bean) {
        if (StringUtil.isEmpty(bean.getCssType())) return 1;
        if ("22".equals(bean.getNoticeType())) return 4;
        return Integer.parseInt(bean.getCssType());
    }

    @Override
    public int getItemViewType(int position) {
        // The position one past the last notice is the footer row: with 5 notices, position 5
        // returns 0.
        if (position == dataList.size()) return 0;
        return checkType(dataList.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        // the trailing "load more" row is bound with the first item for the shared base fields
        if (position == dataList.size()) {
            holder.init(dataList.get(0), position);
            return;
        }
        holder.init(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows at all, not even the footer. Otherwise one extra row is
        // counted for the footer, so 5 notices give 6 rows.
        if (dataList.size() == 0) return 0;
        return dataList.size() + 1;
    }

    class ViewHolderTypeMore extends BaseHolder {
        private TextView need_more;

        ViewHolderTypeMore(View itemView) {
            super(itemView);
            need_more = itemView.findViewById(R.id.need_more);
        }

        @Override
        public void init(NoticeListBean bean, int position) {
            super.init(bean, position);
            // When needMore is false and NoMore is also false, the footer stays visible but blank.
            if (needMore) need_more.setText("加载更多...");
            else need_more.setText("");
            if (NoMore) need_more.setVisibility(View.GONE);
            else need_more.setVisibility(View.VISIBLE);
        }
    }

    class ViewHolderType1 extends BaseHolder {
        TextView msg_txt_1, msg_txt_2, tv_warning, tv_course_name, tv_more;
        RelativeLayout rl_more;

        ViewHolderType1(View itemView) {
            super(itemView);
            msg_txt_1 = itemView.findViewById(R.id.msg_txt_1);
            msg_txt_2 = itemView.findViewById(R.id.msg_txt_2);
            tv_warning = itemView.findViewById(R.id.tv_warning);
            tv_course_name = itemView.findViewById(R.id.tv_course_name);
            tv_more = itemView.findViewById(R.id.tv_more);
            rl_more = itemView.findViewById(R.id.rl_more);
        }

        /**
         * Only the four push titles handled below restyle the row. Any other title shows the plain
         * content with tv_warning and tv_course_name hidden and the layout's "查看详情" bar.
         */
        @Override
        public void init(NoticeListBean bean, int position) {
            super.init(bean, position);
            // The type name is only a default: each of the four push-title branches below
            // overwrites it with the title.
            if (bean.getTypeBean() != null) msg_txt_1.setText(bean.getTypeBean().getTypeName());
            msg_txt_2.setText(bean.getListContent());
            // Each branch sets the visibility of every view it toggles, because holders are
            // recycled and would otherwise keep the previous notice's state. An isRead value of
            // "1" counts as read.
            if ("邀请回答".equals(bean.getPushTitle())) {
                tv_warning.setVisibility(View.GONE);
                tv_course_name.setVisibility(View.GONE);
                msg_txt_1.setText(bean.getPushTitle());
                // A read invitation shows a fixed prompt and hides the bar, while an unread one
                // hides the text and shows the bar with its own prompt.
                if ("1".equals(bean.getIsRead())) {
                    msg_txt_2.setVisibility(View.VISIBLE);
                    msg_txt_2.setText("你的经验与见解正是他人所需");
                    rl_more.setVisibility(View.GONE);
                } else {
                    msg_txt_2.setVisibility(View.GONE);
                    rl_more.setVisibility(View.VISIBLE);
                    tv_more.setText("新回答前往查看");
                }
            } else if ("提问回答".equals(bean.getPushTitle())) {
                tv_warning.setVisibility(View.GONE);
                msg_txt_1.setText(bean.getPushTitle());
                tv_course_name.setVisibility(View.VISIBLE);
                tv_course_name.setText(bean.getListContent());
                msg_txt_2.setVisibility(View.VISIBLE);
                msg_txt_2.setText(bean.getMainWords());
                if (!"1".equals(bean.getIsRead())) {
                    rl_more.setVisibility(View.VISIBLE);
                    tv_more.setText("你的提问有新回答，前往查看");
                } else {
                    rl_more.setVisibility(View.GONE);
                }
            } else if ("关注提问".equals(bean.getPushTitle())) {
                tv_warning.setVisibility(View.GONE);
                msg_txt_1.setText(bean.getPushTitle());
                tv_course_name.setVisibility(View.VISIBLE);
                tv_course_name.setText(bean.getListContent());
                msg_txt_2.setVisibility(View.VISIBLE);
                msg_txt_2.setText(bean.getMainWords());
                if (!"1".equals(bean.getIsRead())) {
                    rl_more.setVisibility(View.VISIBLE);
                    tv_more.setText("关注问题有新回答，前往查看");
                } else {
                    rl_more.setVisibility(View.GONE);
                }
            } else if ("违规警告".equals(bean.getPushTitle())) {
                msg_txt_1.setText(bean.getPushTitle());
                // The warning view appears only when the notice has list content to put in it.
                if (!StringUtil.isEmpty(bean.getListContent())) {
                    tv_warning.setVisibility(View.VISIBLE);
                    tv_warning.setText(bean.getListContent());
                } else {
                    tv_warning.setVisibility(View.GONE);
                }
                tv_course_name.setVisibility(View.GONE);
                msg_txt_2.setVisibility(View.VISIBLE);
                msg_txt_2.setText(bean.getMainWords());
                if (!"1".equals(bean.getIsRead())) {
                    rl_more.setVisibility(View.VISIBLE);
                    tv_more.setText("前往查看");
                } else {
                    rl_more.setVisibility(View.GONE);
                }
            } else {
                tv_warning.setVisibility(View.GONE);
                tv_course_name.setVisibility(View.GONE);
                rl_more.setVisibility(View.VISIBLE);
                tv_more.setText("查看详情");
                msg_txt_2.setVisibility(View.VISIBLE);
            }
        }
    }

    class ViewHolderType3 extends BaseHolder {
        TextView msg_txt_2;

        ViewHolderType3(View itemView) {
            super(itemView);
            msg_txt_2 = itemView.findViewById(R.id.msg_txt_2);
        }

        @Override
        public void init(NoticeListBean bean, int position) {
            super.init(bean, position);
            msg_txt_2.setText(bean.getListContent());
            String mainWords = bean.getMainWords();
            // Every occurrence of mainWords in the content is wrapped in a blue font tag before
            // HTML parsing. Null mainWords skips the highlight, and null content keeps the plain
            // text. The content itself is parsed as HTML, so markup characters in it are
            // interpreted.
            String content = bean.getListContent();
            if (content != null && mainWords != null)
                content = content.replace(mainWords, "<font color='#158EF2'>" + mainWords + "</font>");
            if (content != null) msg_txt_2.setText(Html.fromHtml(content));
        }
    }

    class ViewHolderType4 extends BaseHolder {
        TextView msg_txt_1;
        ImageView msg_img;

        ViewHolderType4(View itemView) {
            super(itemView);
            msg_img = itemView.findViewById(R.id.msg_img);
            msg_txt_1 = itemView.findViewById(R.id.msg_txt_1);
        }

        @Override
        public void init(NoticeListBean bean, int position) {
            super.init(bean, position);
            msg_txt_1.setText(bean.getListContent());
            // The radius is 10dp converted to pixels for the current screen; setNeedCorner then
            // picks which corners are rounded.
            RoundedCornersTransform transform = new RoundedCornersTransform(mContext, ScreenUtil.dip2px(mContext, 10));
            transform.setNeedCorner(true, true, false, false);
            RequestOptions mRequestOptions = new RequestOptions().transform(transform);
            // The image is loaded into the view itself, so a rebind cancels the earlier request
            // and a failed load shows the error drawable.
            Glide.with(mContext).asBitmap().error(R.drawable.msg_noti_placeholder)
                    .load(bean.getListImage()).apply(mRequestOptions).into(msg_img);
        }
    }

    class ViewHolderTypePlatform extends BaseHolder {
        TextView tv_content, tv_update_time;
        ImageView iv_img;

        ViewHolderTypePlatform(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_update_time = itemView.findViewById(R.id.tv_update_time);
        }

        @Override
        public void init(NoticeListBean bean, int position) {
            super.init(bean, position);
            // Empty content or an empty cover hides that view entirely instead of leaving a blank
            // slot. Covers are drawn with 5dp rounded corners.
            if (StringUtil.isEmpty(bean.getListContent()))
                tv_content.setVisibility(View.GONE);
            else {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(bean.getListContent());
            }
            if (StringUtil.isEmpty(bean.getCoverImage()))
                iv_img.setVisibility(View.GONE);
            else {
                iv_img.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(bean.getCoverImage()).apply(new RequestOptions().transform(new RoundedCorners(ScreenUtil.dip2px(mContext, 5)))).into(iv_img);
            }
            tv_update_time.setText(bean.getUpdateTime());
        }
    }

    /**
     * Shared base for every row, including the footer. It stores the bound notice in a field
     * because the long-click listener is attached only once, in the constructor, and must see
     * whichever notice the holder currently shows.
     */
    class BaseHolder extends RecyclerView.ViewHolder {
        ImageView checkbox, msg_logo_img, unread_point_img;
        TextView time_tv;
        private NoticeListBean bean;

        BaseHolder(View itemView) {
            super(itemView);
            time_tv = itemView.findViewById(R.id.time_tv);
            msg_logo_img = itemView.findViewById(R.id.msg_logo_img);
            unread_point_img = itemView.findViewById(R.id.unread_point_img);
            checkbox = itemView.findViewById(R.id.checkbox);
            itemView.setOnLongClickListener(view -> {
                if (listener != null) listener.onLongClick(bean);
                // Returning false leaves the long press unconsumed, so the click listener can
                // still run when the finger lifts.
                return false;
            });
        }

        public void init(NoticeListBean bean, int position) {
            this.bean = bean;
            time_tv.setText(bean.getCreateTime());
            // The logo is circle-cropped, and the default icon is shown while it loads and if
            // loading fails.
            if (bean.getTypeBean() != null)
                Glide.with(mContext).asBitmap().load(bean.getTypeBean().getImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.msg_def_icon).placeholder(R.drawable.msg_def_icon).into(msg_logo_img);
            if ("1".equals(bean.getIsRead()))
                unread_point_img.setVisibility(View.GONE);
            else
                unread_point_img.setVisibility(View.VISIBLE);
            // The click listener is replaced on every bind so that it captures this bind's notice
            // and position.
            itemView.setOnClickListener(view -> {
                if (checkMode) {
                    // A missing or false entry becomes true and a true entry becomes false.
                    // checkAction runs after the map has changed, and the full rebind then redraws
                    // every checkbox.
                    if (selectMap.get(bean.getNoticeId()) == null || selectMap.get(bean.getNoticeId()) == false)
                        selectMap.put(bean.getNoticeId(), true);
                    else
                        selectMap.put(bean.getNoticeId(), false);
                    if (listener != null) listener.checkAction();
                    notifyDataSetChanged();
                } else if (listener != null) listener.onClick(bean, position);
            });
            if (checkMode) {
                checkbox.setVisibility(View.VISIBLE);
                // Only an entry that is present and true shows the checked image, so missing and
                // false entries both show unchecked.
                if (selectMap.get(bean.getNoticeId()) != null && selectMap.get(bean.getNoticeId()) == true)
                    Glide.with(mContext).asBitmap().load(R.drawable.checkbox_checked).into(checkbox);
                else Glide.with(mContext).asBitmap().load(R.drawable.msg_checkbox_uncheck).into(checkbox);
            } else checkbox.setVisibility(View.GONE);
        }
    }

    public interface MsgListener {
        <T> void onClick(T data, int position);

        <T> void onLongClick(T data);

        void checkAction();

        <T> T selectedBean();
    }
}
