/*
 * Builds the notice dialog once, in the constructor, from an ActivityNoticeEntity. The cover
 * picture and the two link triggers share one listener, which reads clickCallback at click time.
 * The close button uses the callback when one is set and otherwise dismisses the dialog itself.
 */
package com.galtelor.onlinecourse.home.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.utils.bean.ActivityNoticeEntity;

/**
 * 首页活动通知弹窗: the notice's cover picture (or its title and text when it has none) and a close
 * button. Tapping the picture or "查看详情" reports a link click; notices with link type "0" have no
 * link, so their detail button is hidden. The dialog only leaves through the callbacks.
 */
public class ActivityNoticeDialog extends Dialog {

    /**
     * Callers get these events; when a callback is set, it must dismiss the dialog itself.
     */
    public interface OnDialogClickCallback {
        void onCloseClick();

        void onLinkClick();
    }

    private OnDialogClickCallback clickCallback;

    public ActivityNoticeDialog(Context context, ActivityNoticeEntity noticeEntity) {
        super(context);
        // Inflated without a parent and then set as the content view.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_activity_notice, null);
        ImageView ivCover = view.findViewById(R.id.iv_notice_cover);
        TextView tvTitle = view.findViewById(R.id.tv_notice_title);
        TextView tvContent = view.findViewById(R.id.tv_notice_content);
        TextView tvLink = view.findViewById(R.id.tv_notice_link);

        tvTitle.setText(noticeEntity.getNoticeTitle());
        tvContent.setText(noticeEntity.getNoticeContent());
        // An empty or null cover shows the title and text; a cover URL hides them and loads the
        // picture instead.
        if (TextUtils.isEmpty(noticeEntity.getCoverImage())) {
            ivCover.setVisibility(View.GONE);
        } else {
            ivCover.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
            Glide.with(context).load(noticeEntity.getCoverImage()).into(ivCover);
        }
        // Only the link type "0" hides the detail button; null or any other value shows it.
        tvLink.setVisibility("0".equals(noticeEntity.getLinkType()) ? View.GONE : View.VISIBLE);

        // Shared by the cover and the detail button; with no callback set, a tap does nothing.
        View.OnClickListener linkClick = v -> {
            if (clickCallback != null) {
                clickCallback.onLinkClick();
            }
        };
        ivCover.setOnClickListener(linkClick);
        tvLink.setOnClickListener(linkClick);
        // Without a callback, closing still works by dismissing directly.
        view.findViewById(R.id.iv_notice_close).setOnClickListener(v -> {
            if (clickCallback != null) {
                clickCallback.onCloseClick();
            } else {
                dismiss();
            }
        });

        setContentView(view);
        // Back and outside touches are both ignored, so the close button and the callbacks are the
        // only ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout's own shape show, with no default dialog
        // frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Can be set after construction, because the listeners read the field only when tapped.
     */
    public void setClickCallback(OnDialogClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }
}
