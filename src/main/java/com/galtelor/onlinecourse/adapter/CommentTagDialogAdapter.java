/*
 * Shows a dialog's selectable labels as chips, each styled by its bean's isChoose flag and
 * reporting taps by layout position to OnChooseTagListener. Label names may contain a literal
 * backslash-n sequence, which is turned into a real line break so one label can span two lines.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CommentTagDialogBeans;

import java.util.List;

/**
 * 评论类型标签
 */
public class CommentTagDialogAdapter extends BaseQuickAdapter<CommentTagDialogBeans.StarLabelBean.LabelListBean, BaseViewHolder> {
    private Context context;

    public CommentTagDialogAdapter(Context context, List<CommentTagDialogBeans.StarLabelBean.LabelListBean> list) {
        super(R.layout.item_comment_tag_dialog, list);
        this.context = context;

    }

    @Override
    protected void convert(final BaseViewHolder helper, CommentTagDialogBeans.StarLabelBean.LabelListBean item) {
        final TextView tv_comment_tag = helper.getView(R.id.tv_comment_tag);
        String name = item.getLabelName();
        String showStr = name;
        // Null or empty names skip the conversion and are shown as they are.
        if (!TextUtils.isEmpty(name)){
            if(name.contains("\\n")){
                // Matches the two characters backslash and n, not a newline; e.g. a stored "A\nB"
                // with a literal backslash shows A and B on separate lines.
                showStr = name.replace("\\n","\n");
            }
        }

        tv_comment_tag.setText(showStr);
        // Same styling rule as the non-dialog tag list, except for a darker unchosen text colour.
        if (!item.isChoose()) {
            //未选择
            tv_comment_tag.setClickable(true);
            tv_comment_tag.setTextColor(context.getResources().getColor(R.color.color_333333));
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
                    // Read at tap time, so the reported index follows the row's current place.
                    listener.onChooseTagListener(helper.getLayoutPosition());
                }
            }
        });
    }

    public interface OnChooseTagListener {
        void onChooseTagListener(int position);
    }

    /**
     * Without a listener, taps are ignored.
     */
    private OnChooseTagListener listener;

    public void setOnChooseTagListener(OnChooseTagListener listener) {
        this.listener = listener;
    }
}
