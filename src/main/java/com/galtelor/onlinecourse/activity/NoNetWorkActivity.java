/*
 * Offers one button that alternates between retrying and opening system settings. A retry shows a
 * progress dialog, and after 500 ms it relabels the button to the settings label and dismisses the
 * dialog. If the network is available at click time, the retry starts HomeTabActivity and finishes
 * this screen. Opening settings sets the label back to retry, so another check can follow on
 * return.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.galtelor.addressbook.lveducation.im.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

public class NoNetWorkActivity extends BaseActivity {
    private TextView button;
    private String state1 = "点击重试";
    private String state2 = "前往设置";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_no_network);
        super.onCreate(savedInstanceState);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        initClick();


    }

    private void initClick(){

        button = $(R.id.tv_retry);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text doubles as its state: the retry label runs a check, and the
                // settings label opens system settings.
                if(state1.equals(button.getText())) {
                    DialogMaker.showProgressDialog(NoNetWorkActivity.this,"正在重试...");
                    // Relabelling and dismissal wait 500 ms, so the progress dialog stays visible
                    // briefly before the button offers settings.
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            button.setText(state2);
                            DialogMaker.dismissProgressDialog();
                        }
                    },500);
                    // The network check runs at once, not after the delay, so a working connection
                    // leaves this screen straight away.
                    if(NetworkUtil.isNetAvailable(NoNetWorkActivity.this)){
                        startActivity(new Intent(NoNetWorkActivity.this, HomeTabActivity.class));
                        finish();
                    }
                }else if(state2.equals(button.getText())){
                    //这个就是通用打开手机设置界面的代码
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);
                    button.setText(state1);
                }
            }
        });
    }
}
