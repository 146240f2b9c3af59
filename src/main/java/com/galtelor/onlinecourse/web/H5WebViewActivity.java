/*
 * Shows a web page or an HTML fragment in a com.tencent.smtt WebView, with a back button, a title
 * bar and a share panel. Callers start it through the startWebView overloads, and onCreate reads
 * their extras: TYPE "data" treats the string as markup for getDataUrl, and anything else loads it
 * as a URL. Page scripts reach the app through the JSInterface bridge, which hands out account
 * data only while currentPageUrl passes NetFunctionIdUtil.isOwnPage. Sharing goes either through
 * the panel's WeChat, QQ and link buttons or, when a Base64 image is held, through a preview
 * dialog that can save or share the decoded picture.
 */
package com.galtelor.onlinecourse.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.study_data.CaptureViewTools;
import com.galtelor.onlinecourse.thirdPartyUtils.QQUtil;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.FileUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class H5WebViewActivity extends BaseActivity{
    /**
     * Intent extra keys shared by every startWebView overload and by onCreate, which reads them
     * back under the same names.
     */
    private static String WEBURL = "weburl";
    private static String SHOWTITLE = "SHOWTITLE";
    private static String TYPE = "TYPE";
    private WebView webView;
    private LinearLayout mBackLl, mCustomerServiceLl;
    private TextView mTitleTv;
    private RelativeLayout title_bar;
    private RelativeLayout share_preview_ll;
    private LinearLayout share_weixin, share_weixinquan, share_qq, share_link;
    private LinearLayout right_ll;
    /**
     * Share payload read by the panel buttons in initClick; shareImageBase64, when non-null, makes
     * the right button open the image preview dialog instead of the panel.
     */
    private String shareUrl, title, content, appIcon,shareImageBase64;
    private String allTime;
    private String duration;
    /**
     * When non-null, the first WeChat button opens this mini program path instead of sharing
     * shareUrl.
     */
    private  String WechatPath;
    /**
     * Written on the UI thread by the WebView client and read by the bridge methods, which can run
     * on another thread, so volatile keeps the latest URL visible to them.
     */
    private volatile String currentPageUrl;
    /**
     * Starts the page with no TYPE extra, so onCreate loads weburl as a plain URL.
     */
    public static void startWebView(Context context, String weburl) {
        Intent intent = new Intent();
        intent.setClass(context, H5WebViewActivity.class);
        intent.putExtra(WEBURL, weburl);
        context.startActivity(intent);
    }
    /**
     * Stores showTitle under SHOWTITLE; onCreate reads it with a default of true when it is
     * absent.
     */
    public static void startWebView(Context context, String weburl, boolean showTitle) {
        Intent intent = new Intent();
        intent.setClass(context, H5WebViewActivity.class);
        intent.putExtra(WEBURL, weburl);
        intent.putExtra(SHOWTITLE, showTitle);
        context.startActivity(intent);
    }

    /**
     * Passing type "data" makes onCreate treat weburl as HTML markup rather than an address.
     */
    public static void startWebView(Context context, String weburl, String type) {
        Intent intent = new Intent();
        intent.setClass(context, H5WebViewActivity.class);
        intent.putExtra(WEBURL, weburl);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    /**
     * The "title" extra becomes the title bar text, and it also stops HomeWebViewClient from
     * replacing the title with the page's own.
     */
    public static void startWebView(Context context, String weburl, String type, String title) {
        Intent intent = new Intent();
        intent.setClass(context, H5WebViewActivity.class);
        intent.putExtra(WEBURL, weburl);
        intent.putExtra(TYPE, type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must be set before the init methods run, because they look up views by id in
        // it.
        setContentView(getLayoutId());
        HelpToolsUtil.showFullScreenTitleBar(this);

        // Order matters: initView finds the WebView that initWebview configures, and initClick
        // needs the share views found by initView, so all three must finish before any content is
        // loaded.
        initTopView();
        initView();
        initWebview();
        initClick();
        String weburl = getIntent().getStringExtra(WEBURL);
        if ("data".equals(getIntent().getStringExtra(TYPE))) {
            getDataUrl(weburl);
        } else {
            getUrl(weburl);
        }
        boolean showTitle = getIntent().getBooleanExtra(SHOWTITLE, true);
        // With no "title" extra this sets null, leaving the title bar empty.
        mTitleTv.setText(getIntent().getStringExtra("title"));
    }

    protected void getUrl(String weburl) {
        // A null URL falls back to about:blank so loadUrl always gets a string.
        final String finalWeburl = weburl == null ? "about:blank" : weburl;
        // WebView calls must happen on the UI thread; called from onCreate, the runnable runs at
        // once.
        H5WebViewActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                H5WebViewActivity.this.webView.loadUrl(finalWeburl);


            }
        });

    }

    /**
     * Here weburl holds HTML markup, not an address; it is parsed, its images are made absolute,
     * and it is loaded as a string.
     */
    protected void getDataUrl(String weburl) {
        final String finalWeburl = weburl == null ? "about:blank" : weburl;
        H5WebViewActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String s = getIntent().getStringExtra("title");
                if ("模考规则".equals(s)) {
                    // This title alone gets text zoom at 250 percent of normal size.
                    webView.getSettings().setTextZoom(250);
                }
                Document doc = Jsoup.parse(finalWeburl);
                Elements media = doc.getElementsByTag("img");
                for (int i = 0; i < media.size(); i++) {
                    String url = media.get(i).attr("src");
                    url = url == null ? "" : url;
                    // Sources that are neither http(s) nor already contain BASE_URL get it
                    // prefixed, e.g. "/upload/a.png" becomes BASE_URL + "/upload/a.png"; an img
                    // with no src gets BASE_URL alone.
                    if (!url.startsWith("http") && !url.contains(NetFunctionIdUtil.BASE_URL)) {
                        url = NetFunctionIdUtil.BASE_URL + url;
                        media.get(i).attr("src", url);
                    }
                }
                // A plain text replace gives every img tag an absolute position at full width.
                String html = doc.toString().replace("<img", "<img style=\"position:absolute; width:100%\"");
                // BASE_URL as base lets any remaining relative links in the markup resolve against
                // the server.
                webView.loadDataWithBaseURL(NetFunctionIdUtil.BASE_URL, html, "text/html", "utf-8", null);
            }
        });


    }

    private void initTopView() {
        mBackLl = (LinearLayout) findViewById(R.id.back_ll);
        mBackLl.setVisibility(View.VISIBLE);
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button steps back through the WebView history first and closes the
                // activity only when no earlier page is left.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        mTitleTv = (TextView) findViewById(com.baijiayun.live.ui.R.id.title_tv);

    }

    private void initView() {
        title_bar = (RelativeLayout) findViewById(R.id.title_bar);
        webView = (WebView) findViewById(R.id.base_webview);
        share_preview_ll = (RelativeLayout) findViewById(R.id.share_preview_ll);
        share_weixin = (LinearLayout) findViewById(R.id.share_weixin);
        share_weixinquan = (LinearLayout) findViewById(R.id.share_weixinquan);
        share_qq = (LinearLayout) findViewById(R.id.share_qq);
        share_link = (LinearLayout) findViewById(R.id.share_link);
        // Tapping the dimmed panel area or the close button hides the share panel.
        share_preview_ll.setOnClickListener(view -> {
            showShareLL(false);
        });
        findViewById(R.id.share_close).setOnClickListener(view -> {
            showShareLL(false);
        });
        right_ll = (LinearLayout) findViewById(R.id.right_ll);
        // The share button stays hidden until showMore(true) is called.
        right_ll.setVisibility(View.GONE);
        right_ll.setOnClickListener(view -> {
            if (shareImageBase64 != null) {
                showShareDialog(shareImageBase64);
            } else {
                showShareLL(true);
            }
        });
    }

    private void initClick() {
        share_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a mini program path set, this launches that WeChat mini program; otherwise
                // it shares the page link through WeixinUtil with scene 0.
                if (WechatPath != null) {
                    IWXAPI api = WXAPIFactory.createWXAPI(OnlineCourseApplication.getApplication(), "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID";
                    req.path = WechatPath;
                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                } else {
                    WeixinUtil.getInstance(mContext).shareUrl(title, content, shareUrl, 0);
                }
                showShareLL(false);
            }
        });
        share_weixinquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same link share as above but with scene 1; it attaches appIcon as the image when
                // one is set.
                if (appIcon != null) {
                    //                微信分享+图片路径
                    WeixinUtil.getInstance(mContext).shareUrlImageUrl(shareUrl, 1, appIcon, title, content);
                } else {
                    //                微信分享
                    WeixinUtil.getInstance(mContext).shareUrlTITLE(shareUrl, 1, title, content);
                }
                showShareLL(false);
            }
        });
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //                QQ分享
                QQUtil.getInstance((Activity) mContext).share(title, shareUrl, 0);
                showShareLL(false);
            }
        });

        share_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //                复制连接
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies shareUrl to the clipboard and confirms with a short toast; each share
                // button also closes the panel.
                cm.setText(shareUrl);
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                showShareLL(false);
            }
        });
    }

    /**
     * Turns on JavaScript, DOM storage, database and cache storage, wide viewport and zoom
     * controls, and keeps file URLs from reaching other files or origins, before the bridge and
     * client are attached.
     */
    private void initWebview() {
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setSupportZoom(true);          //缩放开关
        setting.setBuiltInZoomControls(true);  //启用内置缩放控件
        setting.setDisplayZoomControls(true);
        setting.setAllowFileAccess(true);
        // 开启 DOM storage API 功能
        setting.setDomStorageEnabled(true);
//开启数据库缓存功能
        setting.setDatabaseEnabled(true);
        setting.setAppCacheEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setBlockNetworkImage(false);
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);
        if (webView != null) {
            // Page scripts call the JSInterface methods through the global name "newsinfo".
            webView.addJavascriptInterface(new JSInterface(), "newsinfo");
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // The URL is recorded on both start and finish, so the bridge checks the page
                    // that is loading now and not the previous one.
                    currentPageUrl = url;
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    currentPageUrl = url;
                    if (webView != null) {
                        // After every finished load the page's startVideo function is called, so
                        // each page that defines it starts playback on its own.
                        webView.loadUrl("javascript:startVideo()");
                    }

                }
            });
        }
    }


    /**
     * Flips between portrait and landscape based on the current configuration.
     */
    private void fullScreen() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * true requests landscape and false portrait; the bridge's screenOrientation routes page
     * requests here.
     */
    public void switchLandscape(boolean switchLandscape) {
        setRequestedOrientation(switchLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int ori = newConfig.orientation; //获取屏幕方向
        // In landscape the title bar is hidden and the WebView takes the full height; in portrait
        // the bar returns and the WebView gets a fixed height of 607 pixels.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            findViewById(R.id.title_bar).setVisibility(View.GONE);
            FrameLayout l = (FrameLayout) findViewById(R.id.base_webview);
            android.view.ViewGroup.LayoutParams lpp = l.getLayoutParams();
            lpp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            //竖屏
            findViewById(R.id.title_bar).setVisibility(View.VISIBLE);
            FrameLayout l = (FrameLayout) findViewById(R.id.base_webview);
            android.view.ViewGroup.LayoutParams lpp = l.getLayoutParams();
            lpp.height = 607;
        }
    }

    /**
     * Methods exposed to page JavaScript; the three getters return null unless currentPageUrl
     * passes NetFunctionIdUtil.isOwnPage, so other pages get no account data.
     */
    class JSInterface {

        @JavascriptInterface
        public String getToken() {
            if (!NetFunctionIdUtil.isOwnPage(currentPageUrl)) return null;
            return ACacheDataUtil.getInstance().getTokenId();
        }

        // 获取手机号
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
            // "0" asks for portrait, and any other string asks for landscape.
            if (type.equals("0")) {
                switchLandscape(false);

            } else {
                switchLandscape(true);

            }
        }
    }

    /**
     * Client that calls the page's nativecalljs function after each load and, when no "title"
     * extra was given, shows the page title in the title bar.
     */
    protected class HomeWebViewClient extends WebViewClient {
        int i = 0;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webView.loadUrl("javascript:nativecalljs()");
            String pageTitle = view.getTitle();
            // An explicit "title" extra always wins; the page title is used only when that extra
            // is empty and the page title is not.
            if (!TextUtils.isEmpty(pageTitle) && TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                mTitleTv.setText(pageTitle);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * These run the page's own startVideo and pauseVideo functions through javascript: URLs.
     */
    private void startVideo() {
        webView.loadUrl("javascript:startVideo()");
    }

    private void pauseVideo() {
        webView.loadUrl("javascript:pauseVideo()");
    }

    private void getPlayTime() {
        if (webView != null) {
            // evaluateJavascript is asynchronous, so duration changes only when the callback
            // fires, after this method has already returned.
            webView.evaluateJavascript("javascript:getPlayTime()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Log.i("TestWxx", value);
                    duration = value;
                }
            });
        } else {
            return;
        }

    }

    private void getAllTime() {
        if (webView != null) {
            // As with getPlayTime, allTime is filled in later by the callback, not when this
            // method returns.
            webView.evaluateJavascript("javascript:getAllTime()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Log.i("TestWxx", value);
                    allTime = value;
                }
            });
        } else {
            return;
        }

    }

    private void setPlayTime(String time) {
        if (webView != null) {
            // time is placed into the script as written, so it must be a valid JavaScript
            // argument; "120" runs setPlayTime(120).
            webView.loadUrl("javascript:setPlayTime(" + time + ")");
        }


    }

    /**
     * 分享的显示
     */
    public void showShareLL(boolean show) {
        // Posted to the UI thread so that callers on any thread can show or hide the panel.
        runOnUiThread(() -> {
            if (show) {
                share_preview_ll.setVisibility(View.VISIBLE);
                share_preview_ll.setBackgroundColor(Color.parseColor("#80000000"));
            } else {
                share_preview_ll.setVisibility(View.GONE);
                share_preview_ll.setBackgroundColor(Color.parseColor("#80000000"));
            }
        });
    }

    /**
     * 分享按钮的显示
     */
    public void showMore(boolean show) {
        // Shows or hides the share button, posted to the UI thread like showShareLL.
        runOnUiThread(() -> {
            if (show) {
                right_ll.setVisibility(View.VISIBLE);
            } else {
                right_ll.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 显示分享图片预览
     */
    private void showShareDialog(String data) {
        // A bad Base64 string or undecodable bytes leave bitmap null, and the preview then shows
        // no image.
        Bitmap bitmap = null;
        try {// Base64位解码为图片
            byte[] arrayOfByte = Base64.decode(data, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(arrayOfByte, 0, arrayOfByte.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Any failure while building or showing the dialog is caught by the outer catch and
            // logged.
            Dialog dialog = new Dialog(mContext);
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_webview, null);
            ImageView img =  v.findViewById(R.id.img);
            LinearLayout LL_close =  v.findViewById(R.id.LL_close);
            LinearLayout LL_preserve = v.findViewById(R.id.LL_preserve);
            LinearLayout LL_share = v.findViewById(R.id.LL_share);

            dialog.setContentView(v);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The dialog window wraps its content, so its width follows the preview layout.
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT; // 宽度
            dialogWindow.setAttributes(lp);
            img.setImageBitmap(bitmap);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
            LinearLayout result = (LinearLayout) v.findViewById(R.id.result);
            LL_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Saving decodes data again and stores the picture in the gallery under the current
            // milliseconds value plus ".jpg"; a failed decode passes null on.
            LL_preserve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bitmap bitmap = null;
                    try {// Base64位解码为图片
                        byte[] arrayOfByte = Base64.decode(data, Base64.DEFAULT);
                        bitmap = BitmapFactory.decodeByteArray(arrayOfByte, 0, arrayOfByte.length);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CaptureViewTools.saveBmp2Gallery(bitmap, System.currentTimeMillis() + ".jpg", mContext);
                }
            });
            // Sharing decodes data once more and opens the picker dialog for that bitmap.
            LL_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bitmap bitmap = null;
                    try {// Base64位解码为图片
                        byte[] arrayOfByte = Base64.decode(data, Base64.DEFAULT);
                        bitmap = BitmapFactory.decodeByteArray(arrayOfByte, 0, arrayOfByte.length);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showShareUtilDialog(bitmap);
                }
            });
        } catch (Exception e) {
            Log.i("TestWXx", e.toString());
        }
    }

    //微信分享对话框
    private void showShareUtilDialog(Bitmap bitmap) {
        // All three buttons share the bitmap passed in; tapping the dialog's root view dismisses
        // it, while the share buttons leave it open.
        Dialog shareDialog = new Dialog(mContext);
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_util, null);
        //分享到微信
        v.findViewById(R.id.share_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                选择微信
                WeixinUtil.getInstance(mContext).shareImag(bitmap, 0);
            }
        });
        //分享到QQ
        v.findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                选择QQ
                FileUtil.shareImageToQQ(bitmap, mContext);

            }
        });
        //分享到朋友圈
        v.findViewById(R.id.share_weixinquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                选择朋友圈
                WeixinUtil.getInstance(mContext).shareImag(bitmap, 1);

            }
        });
        //关闭弹框
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });

        shareDialog.setContentView(v);
        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);//显示弹框的位置
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Unlike the preview dialog, this one fills the screen width.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        dialogWindow.setAttributes(lp);
        shareDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//设置弹框背景透明色
//       弹框显示
        shareDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the QQUtil instance fetched for this activity's context when the activity goes
        // away.
        QQUtil.getInstance((Activity) mContext).release();
    }

    /**
     * Subclasses can supply another layout, but it must contain every id that initTopView and
     * initView look up.
     */
    protected int getLayoutId() {
        return R.layout.activity_hhwebview;
    }
}
