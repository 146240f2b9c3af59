/*
 * Hosts the course study screen, which holds a tab pager, a bottom popup for choosing how to open
 * a course, and the setup of the live player SDK, whose callbacks post report data over HTTP.
 * onCreate works in a fixed order: it binds views, sets the pager adapter, attaches listeners,
 * builds the popup, then initialises the player. The public showPopView records a course id that
 * the popup's replay entry later forwards, and it dims the window until the popup is dismissed.
 * The activity registers itself with ActivityManager on create and removes itself on destroy.
 */
package com.galtelor.onlinecourse.onlinelive;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.netease.neliveplayer.playerkit.sdk.PlayerManager;
import com.netease.neliveplayer.playerkit.sdk.model.SDKOptions;
import com.netease.neliveplayer.proxy.config.NEPlayerConfig;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CustomVpAdapter;
import com.galtelor.onlinecourse.im.fragment.MyStudyFragment;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.HttpPostUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyStudyActivity extends AppCompatActivity {
    /**
     * Log tag used by every log call in this activity, including the SDK callbacks.
     */
    public static final String TAG = MyStudyActivity.class.getSimpleName();

    protected LinearLayout mBackLl;
    private ViewPager mMyStudyVp;
    private TextView mMyStudyTv;
    private TextView mStudyPlanTv;

    private LinearLayout mMoreOperateLl;
    protected TextView mTitleTv;

    /**
     * Written by showPopView and read by the replay entry's click handler, so it stays empty until
     * the popup is first shown.
     */
    private String studyCourseId="";
    private String showback="";//后退按钮是否显示

    /**
     * Built in initPopWindow, so showPopView only works after onCreate has run.
     */
    private PopupWindow mPopupWindow;
    private SDKOptions config;

    /**
     * Handed to the SDK through config; it only logs whether H265 hardware decoding is supported.
     */
    private NELivePlayer.OnSupportDecodeListener mOnSupportDecodeListener = new NELivePlayer.OnSupportDecodeListener() {
        @Override
        public void onSupportDecode(boolean b) {
            Log.d(TAG, "是否支持H265硬件解码 onSupportDecode isSupport:" + b);
        }
    };
    /**
     * onDataUpload forwards to sendData but returns true whatever sendData reports, while
     * onDocumentUpload returns the real result of its multipart post.
     */
    private NELivePlayer.OnDataUploadListener mOnDataUploadListener = new NELivePlayer.OnDataUploadListener() {
        @Override
        public boolean onDataUpload(String s, String s1) {
            Log.d(TAG, "onDataUpload url:" + s + ", data:" + s1);
            sendData(s, s1);
            return true;
        }

        @Override
        public boolean onDocumentUpload(String s, Map<String, String> map, Map<String, String> map1) {
            Log.d(TAG, "onDataUpload url:" + s + ", params:" + map + ",filepaths:" + map1);
            // Passes the form parameters and the file path map to HttpPostUtils, and the SDK gets
            // back connPost's success flag.
            HttpPostUtils httpProxy = new HttpPostUtils(s, map, map1);
            return httpProxy.connPost();
        }
    };

    private String decodeType = "software";//硬解码或软解码SDK中设置为软解码  "hardware"
    private String mediaType = "livestream";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(MyStudyActivity.this);
        // The window feature has to be requested before setContentView, because the framework
        // throws once content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去除AppCompatActivity带来的ActionBar黑块
        setContentView(R.layout.activity_my_study);
        HelpToolsUtil.showFullScreenTitleBar(MyStudyActivity.this);
        // Paired with removeActivity in onDestroy so the manager does not keep a finished
        // activity.
        ActivityManager.addActivity(this);
        // initView must run first, because initData and initListener use the views it binds.
        initView();
        initData();
        initListener();
        initPopWindow();
        initPlayer();
    }

    private void initPopWindow() {
        // Inflated with a null parent, so the sizes come from the PopupWindow constructor: full
        // width and wrap-content height.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_study_video_choice_view,null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        // A non-null background lets outside touches dismiss the popup on older platform versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popupAnimation);
        // Brings the window alpha back to 1, undoing the 0.5 dim set in showPopView, whichever way
        // the popup closes.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        LinearLayout cancel_ll = contentView.findViewById(R.id.cancel_ll);
        LinearLayout record_broadcast_ll = contentView.findViewById(R.id.record_broadcast_ll);
        LinearLayout online_broadcast_ll = contentView.findViewById(R.id.online_broadcast_ll);

        record_broadcast_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before starting the next activity also fires the dismiss listener, so
                // the dim is cleared.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                startActivity(new Intent(MyStudyActivity.this, CourseDetailV3Activity.class).putExtra("courseId",studyCourseId));
            }
        });

        cancel_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        // 直播入口暂不响应点击
        online_broadcast_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }


    /**
     * Both listeners must be set on the options before PlayerManager.init, since the SDK reads its
     * callbacks from this config.
     */
    private void initPlayer(){
        config = new SDKOptions();
        config.dataUploadListener = mOnDataUploadListener;
        config.supportDecodeListener = mOnSupportDecodeListener;
        config.privateConfig = new NEPlayerConfig();
        PlayerManager.init(this, config);

        PlayerManager.getSDKInfo(this);
    }

    //以POST方式把SDK回调的数据上报到指定地址，响应码为200时返回true
    private boolean sendData(String url, String reqData) {
        // Stays 0 when any exception is thrown, so a failed connection returns false. Only an
        // exact 200 counts; a 201, for example, is logged and gives false.
        int responseCode =0;
        try {
            URL mUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) mUrl.openConnection();
            // Only the connect step is limited to 5 seconds; no read timeout is set.
            conn.setConnectTimeout(5000);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            OutputStream os = conn.getOutputStream();
            byte[] input = reqData.getBytes();//data为你需要上传的数据，一般都是json格式的
            os.write(input);
            responseCode = conn.getResponseCode();

            if (responseCode == 200) {
                Log.i(TAG, " sendData finished,data:" + reqData);
            } else {
                Log.i(TAG, " sendData, response: " + responseCode);
            }
        } catch (IOException e) {
            Log.e(TAG, "sendData, recv code is error: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "sendData, recv code is error2: " + e.getMessage());
        }
        if (responseCode == 200) {
            return true;
        }else {
            return false;
        }
    }


    /**
     * Stores the id before showing, then anchors the popup full width at the bottom of the
     * container view and dims the window to half opacity.
     */
    public void showPopView(String studyCourseId) {
        this.studyCourseId=studyCourseId;
        mPopupWindow.showAtLocation((View) findViewById(R.id.activity_container_rl), Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changing the window attributes dims the whole activity window behind the popup, not a
        // single view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 初始化学习页面
     */
    private void initData(){
        List<Fragment> fragmentList = new ArrayList<>();
        // The pager gets a single fragment, which keeps a reference to this activity.
        fragmentList.add(new MyStudyFragment(this));
        CustomVpAdapter homeAdapter = new CustomVpAdapter(getSupportFragmentManager(),fragmentList);
        mMyStudyVp.setAdapter(homeAdapter);
    }

    private void initListener(){
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mMyStudyVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 highlights the study tab and page 1 the plan tab. The more-operations
                // area is hidden on page 0 and shown on any other page.
                mMyStudyTv.setTextColor(position==0?getResources().getColor(R.color.tc_5599FE):getResources().getColor(R.color.tc_333333));
                mStudyPlanTv.setTextColor(position==1?getResources().getColor(R.color.tc_5599FE):getResources().getColor(R.color.tc_333333));
                mMoreOperateLl.setVisibility(position==0?View.GONE:View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mMyStudyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyStudyVp.setCurrentItem(0);
            }
        });

        mStudyPlanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyStudyVp.setCurrentItem(1);
            }
        });

    }

    private void initView() {
        mBackLl = findViewById(R.id.back_ll);
        showback=getIntent().getStringExtra("showback");
        // A missing extra or any value other than "true" hides the back button. INVISIBLE keeps
        // its space, so the title does not shift.
        if(showback!=null&&showback.equals("true")){
            mBackLl.setVisibility(View.VISIBLE);
        }else {
            mBackLl.setVisibility(View.INVISIBLE);
        }

        mMyStudyVp = findViewById(R.id.my_study_vp);
        mMyStudyTv = findViewById(R.id.my_study_tv);
        mStudyPlanTv = findViewById(R.id.study_plan_tv);
        mMoreOperateLl = findViewById(R.id.more_operate_ll);
        mTitleTv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
        mTitleTv.setText("课程");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity with a slide-out animation and consumes the event.
        // The transition is set right after finish so it applies to this exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
    }
}
