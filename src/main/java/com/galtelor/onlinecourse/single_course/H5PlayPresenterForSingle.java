/*
 * Plays a course video inside a web page hosted by an X5 WebView and maps host events onto that
 * page's JavaScript functions. The constructor puts an H5PlayFragment into the big frame, and the
 * fragment later hands back its WebView through a listener, which triggers initPlayer. playVideo
 * does not load at once: it stores the URL and start value in videoHandler, which polls every 100
 * ms until the WebView exists, loads the URL, then seeks. Duration and position queries, pause and
 * seek all go through JavaScript calls. The page can call back through the "newsinfo" bridge for
 * account data and orientation changes.
 */
package com.galtelor.onlinecourse.single_course;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import com.baijiayun.videoplayer.ui.utils.Utils;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.fragment.H5PlayFragment;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

/**
 * Presenter that drives the H5 video page for a single course, on top of the layout handling in
 * BaseSinglePresenter.
 */
public class H5PlayPresenterForSingle extends BaseSinglePresenter {

    private WebView playerView;
    private H5PlayFragment videoFragment;
    private videoHandler vHandler;
    /**
     * Set on each page start and read by the bridge methods, which can run off the thread that
     * writes it, so it is volatile.
     */
    private volatile String currentPageUrl;

    /**
     * These initial values are replaced in initLayoutParams once the view's metrics are available.
     */
    private RelativeLayout.LayoutParams bigParamsV = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(reference.get(), 200));
    private RelativeLayout.LayoutParams bigParamsH = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    private RelativeLayout.LayoutParams ToolParmasV = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private RelativeLayout.LayoutParams ToolParmasH = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private DisplayMetrics dm;

    private boolean isLandscape = false;
    private boolean mPaused = false;

    private Context mContext;

    /**
     * The WebView is not ready when this returns; it arrives through the listener set at the end,
     * so callers should use playVideo rather than touching playerView directly.
     */
    public H5PlayPresenterForSingle(Context mContext, ISingleDetailView iSingleDetailView) {
        super(mContext, iSingleDetailView);

        // Without a fragment manager nothing is set up, and vHandler and videoFragment stay null.
        if (iSingleDetailView.getFManager() == null) {
            return;
        }
        initLayoutParams();
        vHandler = new videoHandler(reference.get());
        videoFragment = new H5PlayFragment(reference.get());

        // A destroyed manager cannot commit transactions, so setup stops after the handler and
        // fragment are created but before they are attached.
        if (iSingleDetailView.getFManager().isDestroyed()) {
            return;
        }
        iSingleDetailView.getFManager().beginTransaction().replace(R.id.big_frame_layout, videoFragment, "bigview").commit();
        iSingleDetailView.getFManager().beginTransaction().show(videoFragment).commit();
        iSingleDetailView.getMainLayout().setMoveAble(false);
        iSingleDetailView.getMainLayout().setInterceptTouchEvent(false);
        // The fragment reports its WebView here; playerView stays null until then, and
        // videoHandler waits on that.
        videoFragment.setPlayerViewListener(new H5PlayFragment.getPlayerViewListener() {
            @Override
            public void getPlayerView(WebView playerView) {
                H5PlayPresenterForSingle.this.playerView = playerView;
                initPlayer();
            }
        });
    }

    /**
     * Portrait places the player 200 dp tall under the title bar; landscape lets it fill the
     * parent under the video tool bar.
     */
    private void initLayoutParams() {
        dm = iSingleDetailView.getMetric();
        bigParamsV = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(reference.get(), 200));
        bigParamsV.addRule(RelativeLayout.BELOW, R.id.title_bar);

        ToolParmasV = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ToolParmasV.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.big_frame_layout);

        bigParamsH = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bigParamsH.addRule(RelativeLayout.BELOW, R.id.video_tool_bar);
        bigParamsH.addRule(RelativeLayout.ALIGN_PARENT_LEFT);


        ToolParmasH = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Lifts the landscape tool bar 20 px above the parent's bottom edge.
        ToolParmasH.setMargins(0, 0, 0, 20);
        ToolParmasH.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    }

    /**
     * Configures the page for scripts, storage, zoom and file access, then wires the bridge and
     * page callbacks.
     */
    private void initPlayer() {
        if (playerView == null) {
            return;
        }
        WebSettings webSettings = playerView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true); // 设置WebView属性，页面布局自适应屏幕大小
        webSettings.setLoadWithOverviewMode(true); // 设置WebView属性，页面布局自适应屏幕大小
        webSettings.setBlockNetworkImage(false);

        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        if (playerView != null) {
            // Exposes JSInterface to page scripts as the global object newsinfo.
            playerView.addJavascriptInterface(new JSInterface(), "newsinfo");
            playerView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Records the URL before the page runs any script, so bridge calls check the
                    // page that is loading now.
                    currentPageUrl = url;
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Each finished page load calls the page's startVideo function, so playback
                    // begins without a separate call.
                    if (playerView != null) {
                        playerView.loadUrl("javascript:startVideo()");
                    }
                }
            });
        }
    }

    /**
     * Only stores the request and schedules message 1; a second call within 100 ms overwrites the
     * stored URL and start value.
     */
    public synchronized void playVideo(String url, String studyScale) {
        vHandler.setData(url, studyScale);
        vHandler.sendEmptyMessageDelayed(1, 100);
    }

    private void startVideo() {
        playerView.loadUrl("javascript:startVideo()");
    }

    private void pauseVideo() {
        playerView.loadUrl("javascript:pauseVideo()");
    }

    private String duration;

    /**
     * evaluateJavascript delivers the result later, so the field is filled only after the callback
     * runs.
     */
    private void getPlayTime() {
        if (playerView == null) {
            return;
        }
        playerView.evaluateJavascript("javascript:getPlayTime()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.i("TestWxx", value);
                duration = value;
            }
        });
    }

    private String allTime;

    /**
     * Same pattern as getPlayTime, but for the page's total length, stored in allTime.
     */
    private void getAllTime() {
        if (playerView == null) {
            return;
        }
        playerView.evaluateJavascript("javascript:getAllTime()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.i("TestWxx", value);
                allTime = value;
            }
        });
    }

    private void setPlayTime(String time) {
        if (playerView == null) {
            return;
        }
        // The value goes into the call unquoted, so "30" runs setPlayTime(30).
        playerView.loadUrl("javascript:setPlayTime(" + time + ")");
    }

    @Override
    public void isLandscapeMode(boolean landScape) {
        super.isLandscapeMode(landScape);
        if (landScape) {
            horizontalShowVideo();
        } else {
            verticalShowVideo();
        }
    }

    /**
     * Both orientations raise the main layout to z 2 and keep it fixed in place.
     */
    private void horizontalShowVideo() {
        iSingleDetailView.getMainLayout().setLayoutParams(bigParamsH);
        iSingleDetailView.getMainLayout().setZ(2);
        iSingleDetailView.getMainLayout().setMoveAble(false);
    }

    private void verticalShowVideo() {
        iSingleDetailView.getMainLayout().setLayoutParams(bigParamsV);
        iSingleDetailView.getMainLayout().setZ(2);
        iSingleDetailView.getMainLayout().setMoveAble(false);
    }

    /**
     * Shows only the main web player and hides the small layout, the playback tool and both BJY
     * tool bars.
     */
    @Override
    public void action() {
        super.action();
        verticalShowVideo();
        iSingleDetailView.getMainLayout().setVisibility(View.VISIBLE);
        iSingleDetailView.getSmallLayout().setVisibility(View.GONE);
        iSingleDetailView.getPlayBackTool().setVisibility(View.GONE);
        iSingleDetailView.showBjyToolVertical(false);
        iSingleDetailView.showBjyToolHorizontal(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        System.out.println(123123);
    }

    /**
     * Pauses through JavaScript before dropping the WebView reference, then removes the fragment.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (playerView != null) {
            pauseVideo();
            playerView = null;
        }

        if (videoFragment != null) {
            // commitAllowingStateLoss lets the removal go through even after the host's state has
            // been saved.
            iSingleDetailView.getFManager().beginTransaction().remove(videoFragment).commitAllowingStateLoss();
            videoFragment = null;
        }
    }

    /**
     * Returns the value stored by an earlier callback, because the getAllTime request just sent
     * has not answered yet; before any answer it is 0.
     */
    @Override
    public long getDuration() {
        getAllTime();
        return transformData(allTime);
    }

    @Override
    public long getCurrentPosition() {
        getPlayTime();
        return transformData(duration);

    }

    /**
     * Long.parseLong throws on null or text such as "12.5" or "\"30\"", and each of those yields
     * 0.
     */
    private long transformData(String duration) {
        long d = 0;
        try {
            d = Long.parseLong(duration);
        } catch (Exception e) {
            // missing or non-numeric value counts as 0
        }
        return d;
    }

    /**
     * Runs on the thread that created it and sequences loading: message 1 loads the page, and
     * message 6 seeks 100 ms later.
     */
    class videoHandler extends Handler {
        private Context context;
        private String url;
        /**
         * Start value passed to setPlayTime after the page is loaded.
         */
        private String percentage;

        public videoHandler(Context con) {
            context = con;
        }

        public void setData(String url, String percentage) {
            this.url = url;
            this.percentage = percentage;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Re-posts itself every 100 ms while the fragment has not yet supplied the
                // WebView.
                case 1://初始化视频
                    if (playerView == null) {
                        Log.e("bjyVideoPlayer", "1  播放器未初始化");
                        vHandler.sendEmptyMessageDelayed(1, 100);
                    } else {
                        Log.e("bjyVideoPlayer", "1  播放器初始化完成 - H5PlayPresenterForSingle");
                        try {
                            playerView.loadUrl(url);
                            // The seek is queued 100 ms after loadUrl and does not wait for the
                            // page to finish loading.
                            vHandler.sendEmptyMessageDelayed(6, 100);
                        } catch (Exception e) {
                            iSingleDetailView.showError(e.toString());
                        }
                    }
                    break;
                case 6://跳转进度
                    Log.e("bjyVideoPlayer", "5  新视频成功播放  跳转进度");
                    // Passes the stored study scale to the page's setPlayTime function.
                    setPlayTime(percentage);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Bridge called by page scripts; the account getters return data only while the current page
     * passes isOwnPage.
     */
    class JSInterface {
        @JavascriptInterface
        public String getToken() {
            // Returns null unless NetFunctionIdUtil.isOwnPage accepts the page URL captured in
            // onPageStarted.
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
        public void screenOrientation(String type) {
            // Only "0" selects portrait; any other string switches to landscape.
            if (type.equals("0")) {
                iSingleDetailView.switchLandscape(false);
            } else {
                iSingleDetailView.switchLandscape(true);
            }

        }
    }
}
