/*
 * Entry page for joining: it renders HTML fetched from the server in a WebView and offers two
 * actions. The trial action first checks the phone number on the server behind a progress dialog,
 * then shows a dialog that copies the management site address to the clipboard. The join action
 * opens JoinWayActivity to pick a join type. Failures from either server call are shown as a
 * toast.
 */
package com.galtelor.onlinecourse.module_me.join;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.data.utils.UtilsPresenter;
import com.galtelor.onlinecourse.databinding.ActivityJoinIndexBinding;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

public class JoinIndexActivity extends RxBaseActivity<ActivityJoinIndexBinding> {

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, JoinIndexActivity.class));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_join_index;
    }

    @Override
    protected void initData() {
        // The page content is fetched once, when the data is initialised.
        getWebConfig();
    }

    @Override
    protected void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivJoinTry.setOnClickListener(v -> checkPhoneNumber());
        binding.ivJoinAdd.setOnClickListener(v -> JoinWayActivity.start(mContext));
    }

    //打开试用入驻后台
    private void checkPhoneNumber() {
        // Both callbacks below dismiss this dialog, so it is closed whether the check succeeds or
        // fails.
        DialogMaker.showProgressDialog(mContext, "正在加载...");
        UtilsPresenter presenter = new UtilsPresenter();
        presenter.checkPhoneNum(new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                DialogMaker.dismissProgressDialog();
                showJoinTryDialog();
            }

            @Override
            public void onFailed(String msg) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(mContext, msg);
            }
        });
    }

    private void getWebConfig() {
        UtilsPresenter presenter = new UtilsPresenter();
        presenter.getOfficialWebConfig(new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                // An empty or missing response loads nothing, leaving the WebView as the layout
                // defines it.
                if (!StringUtils.isEmpty(data)) {
                    // The HTML is rendered as UTF-8 text/html with no base URL, so relative links
                    // in it have nothing to resolve against.
                    binding.webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastHelper.showToastCenterLong(mContext, msg);
            }
        });
    }

    private void showJoinTryDialog() {
        // A new dialog is built for each successful check.
        Dialog dialog = new Dialog(mContext, R.style.theme_dialog);
        dialog.setContentView(R.layout.dialog_join_try);
        dialog.setCancelable(true);
        // Back and a tap outside close it, just as the cancel button does.
        dialog.setCanceledOnTouchOutside(true);

        // Both views are looked up in dialog_join_try; the listeners below assume they exist
        // there.
        TextView confirmView = dialog.findViewById(R.id.id_tv_confirm);
        TextView cancelView = dialog.findViewById(R.id.id_tv_cancel);
        confirmView.setOnClickListener(v -> {
            //官方入驻网址
            String url = "https://service.example/web-manage/";
            // 将链接复制到剪切板
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The address is stored as a URI clip with the label "Label".
            ClipData clip = ClipData.newRawUri("Label", Uri.parse(url));
            clipboard.setPrimaryClip(clip);
            ToastHelper.showToastCenterLong(mContext, "复制成功");
            dialog.dismiss();
        });
        cancelView.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }
}
