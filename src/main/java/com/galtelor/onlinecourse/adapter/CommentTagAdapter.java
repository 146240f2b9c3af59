/*
 * Renders filter tags as "name(count)" chips whose colour and background show whether each is
 * chosen. A tap only reports the row's layout position through OnChooseTagListener; a chip's look
 * changes only after its bean's isChoose changes and the row is bound again.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CommentTagBean;

import java.util.List;

/**
 * 评论类型标签
 */
public class CommentTagAdapter extends BaseQuickAdapter<CommentTagBean, BaseViewHolder> {
    private Context context;

    public CommentTagAdapter(Context context, List<CommentTagBean> list) {
        super(R.layout.item_comment_tag, list);
        this.context = context;

    }

    @Override
    protected void convert(final BaseViewHolder helper, CommentTagBean item) {
        final TextView tv_comment_tag = helper.getView(R.id.tv_comment_tag);
        // e.g. name "A" with count 12 shows "A(12)".
        tv_comment_tag.setText(item.getName() + "(" + item.getCount() + ")");

        // Unchosen chips get grey text on the unselected background; the chosen chip gets blue
        // text on the selected background.
        if (!item.isChoose()) {
            //未选择
            tv_comment_tag.setClickable(true);
            tv_comment_tag.setTextColor(context.getResources().getColor(R.color.color_grey_666666));
            tv_comment_tag.setBackground(context.getResources().getDrawable(R.drawable.bg_unselect));
        } else {
            //选择
            tv_comment_tag.setClickable(false);
            tv_comment_tag.setTextColor(context.getResources().getColor(R.color.tc_5386FB));
            tv_comment_tag.setBackground(context.getResources().getDrawable(R.drawable.bg_select));
        }

        tv_comment_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The layout position is read at tap time, so it reflects the row's current
                    // place rather than where it was when bound.
                    listener.onChooseTagListener(helper.getLayoutPosition());
                }
            }
        });
    }

    public interface OnChooseTagListener {
        void onChooseTagListener(int position);
    }

    /**
     * Optional; with none set, taps do nothing.
     */
    private OnChooseTagListener listener;

    public void setOnChooseTagListener(OnChooseTagListener listener) {
        this.listener = listener;
    }
}
