/*
 * Shows a two-item list dialog and passes the tapped index straight to WeixinUtil.shareUrl as the
 * scene, so the item order must match scene numbers 0 and 1.
 */
package com.galtelor.onlinecourse.course.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;

/**
 * Share sheet for a course link: the user picks WeChat friends (scene 0) or moments (scene 1) and
 * the link is shared with the given title through WeixinUtil.
 */
public class ShareUtils {

    /**
     * Static helper only; it is never instantiated.
     */
    private ShareUtils() {
    }

    public static void showShareDialog(final Activity activity, final String title, final String url) {
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(new String[]{"微信好友", "朋友圈"}, (dialog, which) -> {
                    WeixinUtil.getInstance(activity).shareUrl(title, url, which);
                    // Closes the list only after the share call has returned.
                    dialog.dismiss();
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
