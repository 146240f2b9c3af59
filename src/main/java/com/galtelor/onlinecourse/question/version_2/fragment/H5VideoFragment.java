/*
 * Shows a video page inside a Tencent X5 WebView and controls it through the page's JavaScript.
 * onCreateView inflates the layout, finds the WebView and sets it up. playVideo queues a delayed
 * message, and its handler loads the given URL once the WebView exists. After each page load
 * finishes, the page's startVideo function is called, and start, stop and pause call startVideo or
 * pauseVideo. The page calls back through an object named "newsinfo" to read account data, which
 * is given only while the current page URL passes NetFunctionIdUtil.isOwnPage. The page can also
 * ask for landscape or portrait, which sets the activity orientation and toggles ZoomHelper full
 * screen.
 */
package com.galtelor.onlinecourse.question.version_2.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ZoomHelper;

public class H5VideoFragment extends Fragment implements View.OnClickListener {

    WebView playerView;
    protected View view;
    protected Context mContext;
    private boolean mPaused = false;
    private boolean isLandscape = false;
    private videoHandler vHandler;
    /**
     * Set in onPageStarted and read by the JSInterface getters to decide whether to hand out
     * account data; volatile makes the latest URL visible to whichever thread the page's calls
     * arrive on.
     */
    private volatile String currentPageUrl;
    private QuestionDetailFragment.vipInfoListener vipInfoListener;
    private String vid, token;
    private TextView cover_player_controller_room_outline;
    private TextView cover_player_controller_frame;
    private TextView cover_player_controller_subtitle;
    private ZoomHelper zoomHelper;

    private ImageView vPlayStateButton, vSwitchScreenButton;
    private boolean needControl = true;
    private LinearLayout mPlayControlRl;
    private TextView vCurrTime, vTotalTime;
    private TextView vRate;//倍速
    private LinearLayout speed_ll;
    private SeekBar vSeekBar;
    private LinearLayout PlayBackVideoTool;

    public H5VideoFragment() {
    }

    /**
     * switchLandscape casts mContext to Activity, so a context passed here must be an Activity;
     * the no-argument constructor leaves it null, and switchLandscape then uses getActivity().
     */
    public H5VideoFragment(Context mContext) {
        this.mContext = mContext;
    }

    public H5VideoFragment(Context mContext, String vid, String token) {
        this.mContext = mContext;
        this.vid = vid;
        this.token = token;
    }

    public H5VideoFragment(Context mContext, boolean needControl) {
        this.mContext = mContext;
        this.needControl = needControl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course_h5_play_view, container, false);
        playerView = view.findViewById(R.id.tv_webview);
        zoomHelper = new ZoomHelper(playerView);

        initWebview();
        return view;
    }

    private void initWebview() {

        // The null check falls back to view, so initWebview must only run after the layout has
        // been inflated into view.
        if (playerView == null) {
            playerView = view.findViewById(R.id.tv_webview);
            zoomHelper = new ZoomHelper(playerView);
        }
        WebSettings webSettings = playerView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);                      // 可以缩放
        webSettings.setBuiltInZoomControls(true);              // 显示放大缩小按钮
        webSettings.setDisplayZoomControls(true);
        webSettings.setAllowFileAccess(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);

        // 设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        webSettings.setBlockNetworkImage(false);
        // Plain file access stays on, but pages loaded from file URLs cannot read other files or
        // content from other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        if (playerView != null) {

            // Page scripts reach the JSInterface methods as window.newsinfo, for example
            // window.newsinfo.getToken().
            playerView.addJavascriptInterface(new JSInterface(), "newsinfo");

            playerView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Recorded when each load starts, so the getters check the page that is
                    // loading now rather than the previous one.
                    currentPageUrl = url;
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Runs after every finished load, so each page that is loaded starts playing
                    // on its own.
                    playerView.loadUrl("javascript:startVideo()");
                }
            });
        }
    }

    public void setVipInfoListener(QuestionDetailFragment.vipInfoListener vipInfoListener) {
        this.vipInfoListener = vipInfoListener;
    }

    /**
     * When isH is true, the activity is locked to landscape and the player enters full screen;
     * when it is false, the activity returns to portrait and leaves full screen. If mContext is
     * null and the fragment is detached, getActivity() returns null.
     */
    public void switchLandscape(boolean isH) {
        // 切换横竖屏
        ((Activity)(mContext != null ? mContext : getActivity())).setRequestedOrientation(!isH ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if(isH){
            zoomHelper.enterFullScreen();
        }else{
            zoomHelper.exitFullScreen();
        }

    }

    public void playVideo(String url) {
        synchronized (this) {
            synchronized (this) {
                // The Handler is built without a Looper, so it binds to the calling thread and
                // playVideo must be called on a thread that has one. Each call replaces vHandler,
                // but a message from an earlier handler still fires and loads that handler's URL.
                vHandler = new videoHandler(mContext);
                vHandler.setData(url);
                vHandler.sendEmptyMessageDelayed(1, 100);
            }
        }
    }

    public void stop() {
        pauseVideo();
    }

    public void start() {
        startVideo();
    }

    public void pause() {
        pauseVideo();
    }

    /**
     * This throws if it is called before onCreateView has set playerView.
     */
    private void startVideo() {
        playerView.loadUrl("javascript:startVideo()");
    }

    private void pauseVideo() {
        playerView.loadUrl("javascript:pauseVideo()");
    }

    @Override
    public void onClick(View v) {

    }

    class videoHandler extends Handler {
        private Context context;
        private String token;
        private String vid;
        private String percentage;
        private String url;

        public videoHandler(Context context) {
            this.context = context;
        }

        public void setData(String url) {
            this.url = url;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (playerView == null) {
                        Log.e("coursevideo", "1  播放器未初始化");
                        // Retries every 100 ms with no limit, through the most recent handler,
                        // until the WebView has been created.
                        vHandler.sendEmptyMessageDelayed(1, 100);
                    } else {
                        Log.e("coursevideo", "1  播放器初始化完成 - H5VideoFragment");
                        try {
                            // Any exception from loadUrl is ignored, so a failed load leaves no
                            // trace here.
                            playerView.loadUrl(url);
                        } catch (Exception ex) {
                        }
                    }
                    break;

            }
        }
    }

    //js中调用的方法都放到这个JSInterface类中，保证方法名一致
    class JSInterface {
        /*
         * 尤其注意此方法名要和  H5页面调用js方法名一致
         * */
        @JavascriptInterface
        public String getToken() {
            // The page gets null unless its URL passes isOwnPage, so other sites loaded in this
            // WebView cannot read the token.
            if (!NetFunctionIdUtil.isOwnPage(currentPageUrl)) return null;
            return ACacheDataUtil.getInstance().getTokenId();
        }

        @JavascriptInterface
        public String getPhoneNum() {
            if (!NetFunctionIdUtil.isOwnPage(currentPageUrl)) return null;
            return ACacheDataUtil.getInstance().getPhoneNum();
        }
        @JavascriptInterface
        public String getMemberId() {
            if (!NetFunctionIdUtil.isOwnPage(currentPageUrl)) return null;
            return ACacheDataUtil.getInstance().getMemberId();
        }

        @JavascriptInterface
        public void screenOrientation(String orientation) {
           // "0" exits full screen, and any other value enters it. A null argument from the page
           // throws before either branch runs.
           if(orientation.equals("0")){
               //网页播放器要求退出全屏
               switchLandscape(false);
           }else {
               //网页播放器要求全屏
               switchLandscape(true);
           }
        }


    }

}
