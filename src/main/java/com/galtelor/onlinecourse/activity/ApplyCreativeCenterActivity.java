/*
 * Shows the creator application page in one of two layouts, chosen by the status text passed to
 * start: an apply button panel for 去申请, or a status panel for any other value. The apply button
 * opens the DialogCreateCenter form, and the status label does too when the status is 重新申请; the
 * form's five fields go to applyCreator. A successful submission switches applyStatus and the
 * panels to the 审核中 state in place, so the page shows the pending review without restarting. The
 * current user's avatar and nickname come from cached member data.
 */
package com.galtelor.onlinecourse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.view.DialogCreateCenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class ApplyCreativeCenterActivity extends BaseActivity {

    private LinearLayout mBackLl;
    private RelativeLayout mRlApply;
    private TextView mTvApply;
    private ImageView mIvBottomPic;

    //头像
    private CircleImageView mCiv;
    //昵称
    private TextView mNickname;
    private TextView tv_apply_status;
    private LinearLayout ll_apply_info;
    private TextView tv_apply_info;
    private RelativeLayout rl_go_apply;
    /**
     * Status text from the "applyStatus" extra. It selects the panel in initData and gates the
     * status label's click handler, and applyCreator overwrites it after a successful submission.
     */
    private String applyStatus;

    public static void start(Context context,String status) {
        Intent starter = new Intent();
        starter.setClass(context, ApplyCreativeCenterActivity.class);
        starter.putExtra("applyStatus",status);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creative_center);
        // Transparent status bar with dark status bar icons, so the page header shows through
        // behind them.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .init();
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mBackLl = (LinearLayout) findViewById(R.id.back_ll);

        mRlApply = (RelativeLayout) findViewById(R.id.rl_apply);
        mTvApply = (TextView) findViewById(R.id.tv_apply);

        mCiv = (CircleImageView) findViewById(R.id.civ);
        mNickname = (TextView) findViewById(R.id.nickname);

        tv_apply_status = (TextView) findViewById(R.id.tv_apply_status);
        tv_apply_info = (TextView) findViewById(R.id.tv_apply_info);

        ll_apply_info = (LinearLayout) findViewById(R.id.ll_apply_info);
        rl_go_apply = (RelativeLayout) findViewById(R.id.rl_go_apply);

        mIvBottomPic = (ImageView) findViewById(R.id.iv_bottom_pic);
    }

    private void initData() {
        Intent intent = getIntent();
        applyStatus = intent.getStringExtra("applyStatus");

        // Only the exact text "去申请" shows the apply panel; any other value, including null when
        // the extra is missing, shows the status panel. Within that panel, "审核中" gets the
        // under-review background, and every other value, such as "重新申请" or null, gets
        // create_apply_bg.
        if ("去申请".equals(applyStatus)) {
            mTvApply.setText(applyStatus);
            ll_apply_info.setVisibility(View.GONE);
            rl_go_apply.setVisibility(View.VISIBLE);
        }else {
            tv_apply_status.setText(applyStatus);
            ll_apply_info.setVisibility(View.VISIBLE);
            rl_go_apply.setVisibility(View.GONE);
            if ("审核中".equals(applyStatus)) {
                tv_apply_status.setBackground(getResources().getDrawable(R.drawable.create_apply_shenhezhong_bg));
            }else {
                tv_apply_status.setBackground(getResources().getDrawable(R.drawable.create_apply_bg));
            }
        }

        // The bottom image is a bundled drawable, loaded through Glide as a bitmap.
        Glide.with(this)
                .asBitmap()
                .load(R.drawable.create_center_quanyi)
                .into(mIvBottomPic);

        // Profile data comes from the local cache, not the network. When nothing is cached, the
        // avatar and nickname keep their layout defaults. The avatar is cropped to a circle and
        // shows icon_no_user while loading and on error.
        MemberBean userInfo = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
        if (userInfo != null) {
            //会员头像
            Glide.with(this)
                    .asBitmap()
                    .load(userInfo.getImageUrl())
                    //裁剪成圆形
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.icon_no_user)
                    .placeholder(R.drawable.icon_no_user)
                    .into(mCiv);
            //昵称
            mNickname.setText(userInfo.getMemberName());
        }
    }

    private void initListener() {
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the application form, whose callback passes its five field values straight
                // to applyCreator.
                DialogCreateCenter.getInstance().applyUp(ApplyCreativeCenterActivity.this, new DialogCreateCenter.OnApplyListener() {
                    @Override
                    public void onApplyListener(String realName, String phoneNum, String education, String city, String advantage) {
                        //申请创作者
                        applyCreator(realName,phoneNum,education,city,advantage);
                    }
                });
            }
        });

        tv_apply_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only 重新申请 reopens the form; taps during 审核中 or any other status do nothing.
                // After a successful resubmission applyStatus becomes 审核中, so a second tap is
                // ignored.
                if ("重新申请".equals(applyStatus)) {
                    DialogCreateCenter.getInstance().applyUp(ApplyCreativeCenterActivity.this, new DialogCreateCenter.OnApplyListener() {
                        @Override
                        public void onApplyListener(String realName, String phoneNum, String education, String city, String advantage) {
                            //申请创作者
                            applyCreator(realName,phoneNum,education,city,advantage);
                        }
                    });
                }
            }
        });
    }

    //申请创作者
    private void applyCreator(String realName, String phoneNum, String education, String city, String advantage) {
        // Each form value is sent under its own key to POST_APPLY_CREATOR. Both callbacks switch
        // to the UI thread with runOnUiThread because they change views.
        Map<String,Object> map = new HashMap<>();
        map.put("realName", realName);
        map.put("phoneNum", phoneNum);
        map.put("education", education);
        map.put("city", city);
        map.put("advantage", advantage);
        NetRequestHelper.request(map, NetFunctionIdUtil.POST_APPLY_CREATOR, new IRequestListener(){
            @Override
            public void onSuccess(Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("信息已提交，正在审核中");

                        // Switches the status to under review, with the under-review background.
                        applyStatus = "审核中";
                        tv_apply_status.setText(applyStatus);
                        // Shows the status panel even when the page opened in the apply layout, so
                        // a first-time applicant sees the 审核中 status in place of the button
                        // without reopening the screen.
                        ll_apply_info.setVisibility(View.VISIBLE);
                        rl_go_apply.setVisibility(View.GONE);
                        tv_apply_status.setBackground(getResources().getDrawable(R.drawable.create_apply_shenhezhong_bg));
                    }
                });
            }

            @Override
            public void onFailed(Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure applyStatus and the panels stay as they were, so the user can
                        // submit again from the same control.
                        showToast("信息提交失败，请重试");
                    }
                });
            }
        });
    }
}
