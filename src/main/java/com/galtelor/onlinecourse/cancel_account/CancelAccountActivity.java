/*
 * Shows the account cancellation terms and keeps the user from reaching the verification code step
 * until they agree. The condition flag is the only state. Tapping the condition row flips it and
 * swaps the check icon and confirm button backgrounds, while the confirm button opens
 * VerificationCodeActivity only while the flag is true.
 */
package com.galtelor.onlinecourse.cancel_account;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

/**
 * 注销账户
 */
public class CancelAccountActivity extends BaseActivity {
    LinearLayout ll_condition;
    ImageView img_check;
    TextView btn_yes;
    /**
     * Starts false, so the confirm button does nothing until the condition row has been tapped
     * once.
     */
    private boolean condition=false;

    public static void start(Context context) {
        Intent intent = new Intent(context, CancelAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag exists only from API 23 (M), so these flags are set only on
        // those versions.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.activity_cancel_account);
        HelpToolsUtil.showFullScreenTitleBar(this);
        initView();
        initClick();
    }

    private void initView() {
        ll_condition=findViewById(R.id.LL_condition);
        btn_yes = findViewById(R.id.btn_yes);
        img_check=findViewById(R.id.img_gou);

    }

    private void initClick() {
       ll_condition.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // The icons are chosen from the old value before the flag flips, so each branch
               // shows the state the tap moves into.
               if (condition){
                   //取消同意
                   img_check.setBackgroundResource(R.drawable.feedback_unselected_type1);
                   btn_yes.setBackgroundResource(R.drawable.bg_cannot_click);
               }else {
                   //同意
                   img_check.setBackgroundResource(R.drawable.pic_bin_checked);
                   btn_yes.setBackgroundResource(R.drawable.bg_can_click);
               }
               condition=!condition;
           }
       });

       btn_yes.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // The button itself is never disabled; its background swap only changes how it
               // looks, and this check is what actually blocks navigation.
               if (condition){
                   //跳去验证码页面
                   VerificationCodeActivity.start(mContext);
               }
           }
       });

    }

}
