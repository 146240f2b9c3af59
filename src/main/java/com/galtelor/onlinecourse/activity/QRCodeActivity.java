/*
 * Profile card screen: it fills the avatar, name and phone from the cached current user. It then
 * renders a 550×550 QR bitmap of a constant string on a background thread and posts it to the
 * image view on the UI thread. Back closes the screen with a slide transition. The screen is
 * registered with ActivityManager from onCreate to onDestroy.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.encoding.EncodingUtils;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.MemberBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ImageLoaderUtil;

public class QRCodeActivity extends Activity {

    private TextView mTitleTv;
    private ImageView mQrCodeImg;
    private TextView mUserNameTv;
    private ImageView mUserIconImg;
    private TextView mPhoneNumTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_qr_code);
        HelpToolsUtil.showFullScreenTitleBar(this);
        ActivityManager.addActivity(this);
        initView();
        initData();
    }

    private void initData() {
        MemberBean userBean = ACacheDataUtil.getInstance().getCurrentUserInfoBean();
        // Without a cached user the profile fields keep their layout defaults, but the QR code is
        // still generated.
        if(userBean!=null){
            ImageLoaderUtil.getInstance().loadCircleImageUrl(this,userBean.getImageUrl(),R.drawable.icon_no_user,mUserIconImg);
            mUserNameTv.setText(userBean.getMemberName());
            mPhoneNumTv.setText(userBean.getPhoneNum());
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Encoding runs off the main thread. The content is the constant "1998", not taken
                // from the user, and a null bitmap leaves the image view unchanged.
                Bitmap bitmap = EncodingUtils.createQRCode("1998", 550, 550, null);
                if(bitmap!=null){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // bitmap is effectively final, which lets the inner Runnable capture
                            // it.
                            mQrCodeImg.setImageBitmap(bitmap);
                        }
                    });
                }

            }
        }).start();

    }

    private void initView() {
        mTitleTv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
        mTitleTv.setText(getResources().getString(R.string.qr_code));

        mQrCodeImg = (ImageView)findViewById(R.id.qr_code_img);
        mUserNameTv = (TextView)findViewById(R.id.user_name_tv);
        mUserIconImg = (ImageView)findViewById(R.id.user_icon_img);
        mPhoneNumTv = (TextView)findViewById(R.id.phone_num_tv);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so that finish is paired with the left-in/right-out animation; all
        // other keys get the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // 结束该页面
            this.finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            //自行处理点击事件
            return true;
        } else {
            // 如果不需要自行处理则执行此行代码
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
    }
}
