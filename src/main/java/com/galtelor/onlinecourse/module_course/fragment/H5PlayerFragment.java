/*
 * Shows an HTML5 video page in a WebView and drives its playback by calling JavaScript functions
 * the page defines. playVideo hands its URL to a Handler that checks every 100 ms until
 * onCreateView has created the WebView, then loads the URL. When each page finishes loading, the
 * client starts the video and hides the player's control bars. The URL recorded when a page starts
 * loading is shared with the JavaScript bridge, whose getters return stored account values only
 * when NetFunctionIdUtil.isOwnPage accepts that URL.
 */
package com.galtelor.onlinecourse.module_course.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

public class H5PlayerFragment extends Fragment {
    protected Context mContext;
    protected View view;
    WebView tv_webview;
    private videoHandler vHandler;
    /**
     * Set by onPageStarted and read by the bridge getters, which may run on another thread;
     * volatile makes the latest URL visible to them.
     */
    private volatile String currentPageUrl;

    public H5PlayerFragment() {
    }

    /**
     * The context is only passed on to the handler; the no-argument constructor leaves it null.
     */
    public H5PlayerFragment(Context context) {
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course_h5_play_view,container,false);
        initView();
        return view;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initView() {
        tv_webview = view.findViewById(R.id.tv_webview);
        WebSettings setting = tv_webview.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        setting.setJavaScriptEnabled(true);
        //支持通过JS打开新窗口
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);//启用内置缩放
        setting.setDisplayZoomControls(true);
        setting.setAllowFileAccess(true); //启动WebView访问文件数据
        // 设置支持DomStorage
        setting.setDomStorageEnabled(true);
        // 启用数据库存储
        setting.setDatabaseEnabled(true);
        // 设置使用 APP 缓存
        setting.setAppCacheEnabled(true);
        //缩放屏幕
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true); //概览加载，
        setting.setBlockNetworkImage(false);   //显示图片

        //允许跨域的请求
        setting.setAllowFileAccessFromFileURLs(true);
        setting.setAllowUniversalAccessFromFileURLs(true);

        // Page script reaches JSInterface as the global object newsinfo, so any loaded page can
        // call its methods.
        tv_webview.addJavascriptInterface(new JSInterface(), "newsinfo");
        tv_webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                // Recorded at load start, so the bridge checks the page now loading, including
                // pages reached by redirect.
                currentPageUrl = url;
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                // Runs after every finished page; if a page has no element with that class,
                // indexing [0] yields undefined and the script error stays inside the page, not in
                // Java.
                tv_webview.loadUrl("javascript:startVideo()");
                tv_webview.loadUrl("javascript:document.getElementsByClassName(\"nplayer_control\")[0].setAttribute('style', 'display: none !important');");
                tv_webview.loadUrl("javascript:document.getElementsByClassName(\"nplayer_control_setting\")[0].setAttribute('style', 'display: none !important');");
                super.onPageFinished(webView, s);
            }
        });
    }

    private void startVideo() {
        tv_webview.loadUrl("javascript:startVideo()");
    }

    private void pauseVideo() {
        tv_webview.loadUrl("javascript:pauseVideo()");
    }


    /**
     * Each call makes a new handler and replaces vHandler. For example, if the view is created 250
     * ms after the call, the checks at 100 and 200 ms find no WebView and the check at 300 ms
     * loads the URL.
     */
    public synchronized void playVideo(String url) {
        Log.e("bjyVideoPlayer", "1  播放器playVideo:" + url);
        vHandler = new videoHandler(mContext);
        vHandler.setData(url);
        vHandler.sendEmptyMessageDelayed(1, 100);
    }

    /**
     * Built with the default Handler constructor, so it is bound to the looper of the thread that
     * calls playVideo.
     */
    class videoHandler extends Handler {
        private Context context;
        private String url, percentage;

        public videoHandler(Context context) {
            this.context = context;
        }

        public void setData(String url) {
            this.url = url;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (null == tv_webview) { // 播放器还未初始化完成
                    Log.e("bjyVideoPlayer", "1  播放器未初始化");
                    // The retry is posted on whichever handler vHandler holds now, not necessarily
                    // this one, and it keeps repeating for as long as the WebView is missing.
                    vHandler.sendEmptyMessageDelayed(1, 100); // 延迟100毫秒再次检测播放器
                } else { // 播放器已经初始化完成
                    Log.e("bjyVideoPlayer", "1  播放器初始化完成 - H5PlayerFragment");
                    try {
                        // Loads the URL this handler received through setData.
                        tv_webview.loadUrl(url); // 传入播放地址
                        vHandler.sendEmptyMessageDelayed(6, 100);
                    } catch (Exception e) {
                        Log.e("bjyVideoPlayer", "1  loadUrl - catch:" + e.getMessage());
                    }
                }
            }


        }
    }

    /**
     * Does nothing before onCreateView; afterwards it only has an effect if the loaded page
     * defines startVideo.
     */
    public void start() {
        if (tv_webview != null){
            startVideo();
        }
    }

    public void pause(){
        if (tv_webview != null){
            pauseVideo();
        }
    }

    class JSInterface{

        @JavascriptInterface
        public String getToken(){
            // Returns null to the page unless isOwnPage accepts the URL of the current page.
            if (!NetFunctionIdUtil.isOwnPage(currentPageUrl)) return null;
            return ACacheDataUtil.getInstance().getTokenId();
        }

        @JavascriptInterface
        public String getPhoneNum(){
            if (!NetFunctionIdUtil.isOwnPage(currentPageUrl)) return null;
            return ACacheDataUtil.getInstance().getPhoneNum();
        }

        @JavascriptInterface
        public String getMemberId(){
            if (!NetFunctionIdUtil.isOwnPage(currentPageUrl)) return null;
            return ACacheDataUtil.getInstance().getMemberId();
        }

        @JavascriptInterface
        public void screenOrientation(String type){

        }
    }
}
