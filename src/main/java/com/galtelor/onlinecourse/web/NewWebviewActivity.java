/*
 * Hosts a web page in a WebView, loaded either from a URL or from an HTML string whose relative
 * image paths are rewritten against the server base. Page script drives the native screen through
 * a bridge object registered as "newsinfo". Bridge calls store share data (title, text, link,
 * icon, a base64 image or a mini-program path) in activity fields, then reveal the top-right
 * button, the link-share panel or the image-share panel. Later clicks read those same fields to
 * share, copy, save or upload. A WebViewClient records the current page URL, which gates the
 * bridge calls that return the token, phone number and member id, and a WebChromeClient handles
 * titles and full-screen custom views.
 */
package com.galtelor.onlinecourse.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.module_me.personcenter.activity.PersonShareActivity;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.study_data.CaptureViewTools;
import com.galtelor.onlinecourse.thirdPartyUtils.QQUtil;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.AppUtils;
import com.galtelor.onlinecourse.util.Base64Util;
import com.galtelor.onlinecourse.util.FileUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * mContext, used by the share and dialog code, is not declared here and comes from BaseActivity.
 */
public class NewWebviewActivity extends BaseActivity {
    private LinearLayout mCustomerServiceLl;
    private TextView mTitleTv;
    private LinearLayout mBackLl;
    private WebView webView;
    /**
     * Intent extra keys written by the starters and read back in onCreate, so both sides must use
     * the same constants.
     */
    private static String WEBURL = "weburl";
    private static String TYPE = "TYPE";
    private ServiceWebChromeClient chromeClient;
    private RelativeLayout share_preview_ll;
    private LinearLayout share_weixin, share_weixinquan, share_qq, share_link;
    /**
     * Link-share data filled in by the bridge's openShare and showMoreBtn and read by the share
     * panel buttons; shareUrl and appIcon keep their previous value when a later call omits them.
     */
    private String title, shareUrl, appIcon;
    private String content;
    private LinearLayout right_ll;
    private static String SHOWTITLE = "SHOWTITLE";
    private RelativeLayout title_bar ,share_image_ll;
    /**
     * shareImageBase64 is set by setShareImageBtn or shareStudyMess and, once non-null, makes the
     * top-right button open the image dialog instead of the link panel; WechatPath is set by
     * enterMiniProgram and switches the first share button from a link share to a mini-program
     * launch.
     */
    private String shareImageBase64,WechatPath;
    private ImageView img_share;
    private LinearLayout imageShare_wx, imageShare_wxQuan, imagShare_qq, imagShare_loacl, save_local;
    /**
     * Decoded form of the image passed to shareStudyMess, used by the image-share overlay buttons;
     * it stays null until that call arrives.
     */
    private Bitmap bitmap;
    private TextView mTvWithdrawalRuler;
    /**
     * Written by onPageStarted on the UI thread and read by the bridge getters, which the WebView
     * calls on its own background thread; volatile makes the latest value visible there.
     */
    private volatile String currentPageUrl;

    /**
     * ============================================================================
     * 功    能:网页webview实习的类,备注:拥有该类的Activity,Bundle中一定要传递weburl的string
     */
    public static void startWebView(Context context, String weburl) {
        Intent intent = new Intent();
        intent.setClass(context, NewWebviewActivity.class);
        intent.putExtra(WEBURL, weburl);
        context.startActivity(intent);
    }

    /**
     * Same as the one-argument starter but also sets whether the title bar is shown; onCreate
     * treats a missing flag as true.
     */
    public static void startWebView(Context context, String weburl, boolean showTitle) {
        Intent intent = new Intent();
        intent.setClass(context, NewWebviewActivity.class);
        intent.putExtra(WEBURL, weburl);
        intent.putExtra(SHOWTITLE, showTitle);
        context.startActivity(intent);
    }

    /**
     * 启动,可以传data数据
     *
     * @param context
     * @param weburl
     * @param data
     */
    public static void startWebView(Context context, String weburl, String data) {
        // Passing "data" as the third argument makes onCreate treat weburl as an HTML document to
        // render rather than as an address; any other value falls back to a plain URL load.
        Intent intent = new Intent();
        intent.setClass(context, NewWebviewActivity.class);
        intent.putExtra(WEBURL, weburl);
        intent.putExtra(TYPE, data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Views are looked up first, then the WebView is configured and its clients and bridge are
        // attached, and only then is content loaded, so the first page already has the bridge and
        // the custom clients.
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
        // Applied after the load starts; the bridge methods showTitleBar and hideTitleBar can
        // change it later.
        title_bar.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }


    protected void getUrl(String weburl) {
        // A null argument loads a blank page instead of passing null to loadUrl.
        final String finalWeburl = weburl == null ? "about:blank" : weburl;
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(finalWeburl);
            }
        });
    }

    protected void getDataUrl(String weburl) {
        final String finalWeburl = weburl == null ? "about:blank" : weburl;
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Here the argument is HTML markup, not an address; Jsoup parses it into a full
                // document, adding html, head and body elements when they are absent.
                Document doc = Jsoup.parse(finalWeburl);
                Elements elements = doc.getElementsByTag("img");

                for (int i = 0; i < elements.size(); i++) {
                    String src = elements.get(i).attr("src");
                    if (src == null) {
                        src = "";
                    }
                    if (!src.startsWith("http") && !src.contains(NetFunctionIdUtil.BASE_URL)) {
                        String imgUrl = NetFunctionIdUtil.BASE_URL + src;
                        elements.get(i).attr("src", imgUrl);
                    }

                }

                // Each img tag in the serialized output gets an inline style that stretches it to
                // the full width of the page.
                String content = doc.toString().replace("<img", "<img style=\"position:absolute; width:100%\"");

                // With a null base URL the page has no origin to resolve relative paths against,
                // which is why image sources were made absolute above.
                webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8",
                        null);
            }
        });
    }

    private void initTopView() {
        mBackLl = (LinearLayout) findViewById(R.id.back_ll);
        mBackLl.setVisibility(View.VISIBLE);
        // The back arrow walks the WebView's history first and closes the screen only when there
        // is no earlier page.
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        initImageShareView();
        mTvWithdrawalRuler = (TextView) findViewById(R.id.tv_withdrawal_ruler);
        title_bar = (RelativeLayout) findViewById(R.id.title_bar);
        webView = (WebView) findViewById(R.id.base_webview);
        share_preview_ll = (RelativeLayout) findViewById(R.id.share_preview_ll);
        share_weixin = (LinearLayout) findViewById(R.id.share_weixin);
        share_weixinquan = (LinearLayout) findViewById(R.id.share_weixinquan);
        share_qq = (LinearLayout) findViewById(R.id.share_qq);
        share_link = (LinearLayout) findViewById(R.id.share_link);
        // Tapping the dimmed backdrop or the close control hides the link-share panel.
        share_preview_ll.setOnClickListener(v -> showShareLL(false));
        findViewById(R.id.share_close).setOnClickListener(v -> showShareLL(false));
        right_ll = (LinearLayout) findViewById(R.id.right_ll);
        // Hidden until page script asks for it through a bridge call that ends in showMore(true).
        right_ll.setVisibility(View.GONE);
        right_ll.setOnClickListener(v -> {
            // An image handed over by the page takes priority: once shareImageBase64 is set, this
            // button opens the image dialog and the link panel is no longer reachable from here.
            if (shareImageBase64 != null){
                showShareDialog(shareImageBase64);
            }
            else {
                showShareLL(true);
            }
        });
    }

    private void initClick() {
        share_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // After enterMiniProgram sets WechatPath, this button launches the mini program at
                // that path instead of sharing the link; nothing in this class clears the path
                // while the screen is open.
                if(WechatPath != null){
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(OnlineCourseApplication.getApplication(), "WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                    req.path = WechatPath;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = 0;//体验版预发版默认本地可以为1 ，0为正式版
                    wxapi.sendReq(req);
                }
                else {
                    // Falls back to sharing title, content and shareUrl with the scene argument 0,
                    // whereas the next button passes 1.
                    WeixinUtil.getInstance(mContext).shareUrl(title, content, shareUrl, 0);
                }
                showShareLL(false);
            }
        });
        share_weixinquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an icon URL from the page, the share carries that image; otherwise only the
                // title and text go with the link.
                if (appIcon != null) {
                    WeixinUtil.getInstance(mContext).shareUrlImageUrl(shareUrl, 1, appIcon, title, content);
                } else {
                    WeixinUtil.getInstance(mContext).shareUrlTITLE(shareUrl, 1, title, content);
                }
                showShareLL(false);
            }
        });
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast to Activity here and in onDestroy, where the QQUtil instance
                // obtained this way is released.
                QQUtil.getInstance((Activity) mContext).share(title, shareUrl, 0);
                showShareLL(false);
            }
        });

        share_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the older android.text.ClipboardManager, whose setText puts shareUrl on the
                // clipboard as plain text, then confirms with a short toast.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(shareUrl);
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                showShareLL(false);
            }
        });
        mTvWithdrawalRuler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This link is only shown on the page whose title matches the literal checked in
                // onPageFinished. It loads a rules page from the NG_BASE_URL host in the same
                // WebView, so back returns to the earlier page.
                webView.loadUrl(NetFunctionIdUtil.NG_BASE_URL + "h5Project/index.html#/wdRules");
            }
        });
    }

    private void initWebview() {
        webView.getSettings().setLoadsImagesAutomatically(true);

        webView.getSettings().setMixedContentMode(-1);

        // JavaScript must be on for the bridge registered below and for the javascript: call made
        // in onPageFinished.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // DOM storage and the database API are enabled so pages that keep state in localStorage or
        // Web SQL can run.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Wide viewport plus overview mode lays out pages without a viewport tag at desktop width
        // and zooms them out to fit; zooming works by pinch only, because the on-screen controls
        // are hidden.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Clearing the cache, disk files included, each time the screen opens makes every visit
        // fetch fresh content.
        webView.clearCache(true);

        String userAgentStr = webView.getSettings().getUserAgentString();
        // Appends "; yiyu/" and the app's version name to the default User-Agent, so served pages
        // can see the app version in each request.
        webView.getSettings().setUserAgentString(userAgentStr + "; yiyu/" + AppUtils.getVersionName(this));
        webView.setWebViewClient(new HomeWebViewClient());
        chromeClient = new ServiceWebChromeClient();
        webView.setWebChromeClient(chromeClient);
        // Page script reaches the JSInterface methods as window.newsinfo; only methods annotated
        // with @JavascriptInterface are visible to it.
        webView.addJavascriptInterface(new JSInterface(), "newsinfo"); // 绑定js回调接口

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is handled. When there is history, the back key goes
                // back and the event is consumed; otherwise false lets the activity handle back
                // and close.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 按下的如果是BACK
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Flips the requested orientation: portrait switches to landscape, and any other orientation
     * switches to portrait.
     */
    private void fullScreen() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Posted to the UI thread because bridge methods such as openShare call this from the
     * WebView's background thread.
     */
    public void showShareLL(boolean b) {
        runOnUiThread(() -> {
            if (b) {
                share_preview_ll.setVisibility(View.VISIBLE);
                share_preview_ll.setBackgroundColor(Color.parseColor("#80000000"));
            } else {
                share_preview_ll.setVisibility(View.GONE);
                share_preview_ll.setBackgroundColor(Color.parseColor("#80000000"));
            }
        });
    }


    /**
     * Shows or hides the top-right share button; calls from the bridge arrive off the UI thread,
     * hence the post.
     */
    public void showMore(boolean b) {
        runOnUiThread(() -> {
            if (b) {
                right_ll.setVisibility(View.VISIBLE);
            } else {
                right_ll.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Decodes the page-supplied base64 image and shows it in a centered dialog with close, save
     * and share buttons. Invalid base64 makes decode throw, which is caught; bytes that are not an
     * image make decodeByteArray return null. Either way the dialog still opens, with an empty
     * image.
     */
    private void showShareDialog(String data) {
        Bitmap bit = null;
        try {//处理得到图片
            byte[] decodedString = Base64.decode(data, Base64.DEFAULT);
            bit = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception while building or showing the dialog is caught and only logged.
        try {
            Dialog shareDialog = new Dialog(mContext);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_webview, null);
            ImageView img = view.findViewById(R.id.img);
            LinearLayout LL_close = (LinearLayout) view.findViewById(R.id.LL_close);
            LinearLayout LL_preserve = (LinearLayout) view.findViewById(R.id.LL_preserve);
            LinearLayout LL_share = (LinearLayout) view.findViewById(R.id.LL_share);
            shareDialog.setContentView(view);
            Window window = shareDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            img.setImageBitmap(bit);
            shareDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            shareDialog.show();
            LinearLayout result = (LinearLayout) view.findViewById(R.id.result);
            LL_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                }
            });
            LL_preserve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The save and share buttons each decode the base64 text again instead of
                    // reusing the bitmap shown in the dialog, so each tap works on a fresh bitmap.
                    Bitmap bit = null;
                    try {//处理得到图片
                        byte[] decodedString = Base64.decode(data, Base64.DEFAULT);
                        bit = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The file name is the current epoch time in milliseconds followed by ".jpg".
                    CaptureViewTools.saveBmp2Gallery(bit, System.currentTimeMillis() + ".jpg", mContext);
                }
            });
            LL_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bitmap bit = null;
                    try {//处理得到图片
                        byte[] decodedString = Base64.decode(data, Base64.DEFAULT);
                        bit = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Opens a second dialog of share targets on top of this one, which stays open
                    // underneath.
                    showShareUtilDialog(bit);
                }
            });
        } catch (Exception e) {
            Log.i("TestWXx", e.toString());
        }
    }

    /**
     * Builds a full-width transparent dialog with three buttons: two hand the bitmap to
     * WeixinUtil.shareImag with 0 or 1, and one passes it to FileUtil.shareImageToQQ. A tap on the
     * layout outside the buttons dismisses it, while the share buttons leave it open.
     */
    private void showShareUtilDialog(Bitmap bitmap) {
        Dialog shareDialog = new Dialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_util, null);
        view.findViewById(R.id.share_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeixinUtil.getInstance(mContext).shareImag(bitmap, 0);
            }
        });
        view.findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtil.shareImageToQQ(bitmap, mContext);
            }
        });
        view.findViewById(R.id.share_weixinquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeixinUtil.getInstance(mContext).shareImag(bitmap, 1);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });

        shareDialog.setContentView(view);
        // 设置一些参数

        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        shareDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        shareDialog.show();
    }

    /**
     * Looks up the image-share overlay that shareStudyMess shows and wires its buttons; it runs
     * first in initView, before the other views are found.
     */
    private void initImageShareView() {
        img_share = (ImageView)findViewById(R.id.img_share);
        share_image_ll = (RelativeLayout) findViewById(R.id.share_image_ll);
        imageShare_wx = (LinearLayout) findViewById(R.id.imageShare_wx);
        imageShare_wxQuan = (LinearLayout) findViewById(R.id.imageShare_wxQuan);
        imagShare_qq = (LinearLayout) findViewById(R.id.imagShare_qq);
        imagShare_loacl = (LinearLayout) findViewById(R.id.imagShare_loacl);
        save_local = (LinearLayout) findViewById(R.id.save_local);
        initImageShareClick();

    }

    private void initImageShareClick() {

        share_image_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareImage(false);
            }
        });

        imageShare_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the bitmap decoded in shareStudyMess; the share buttons hide the overlay
                // after sharing, unlike save_local.
                WeixinUtil.getInstance(mContext).shareImag(bitmap, 0);
                showShareImage(false);

            }
        });

        imageShare_wxQuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeixinUtil.getInstance(mContext).shareImag(bitmap, 1);
                showShareImage(false);
            }
        });

        imagShare_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtil.shareImageToQQ(bitmap, mContext);
                showShareImage(false);
            }
        });
        save_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved under the current epoch milliseconds with no extension, unlike the ".jpg"
                // name used by the dialog's save button.
                String fileName = "" + System.currentTimeMillis();
                CaptureViewTools.saveBmp2Gallery(bitmap, fileName, mContext);
            }
        });
        imagShare_loacl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uploads the same base64 text that produced the overlay bitmap; a successful
                // upload opens PersonShareActivity.
                uploadImage(shareImageBase64);
            }
        });

    }

    private void showShareImage(boolean b) {
        runOnUiThread(() -> {

            if (b) {
                share_image_ll.setVisibility(View.VISIBLE);
            } else {
                share_image_ll.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends the base64 image to the upload endpoint and, on success, opens the share screen with
     * the returned imageUrl; empty or null input returns without a request.
     */
    private void uploadImage(String shareImageBase64) {
        if (StringUtils.isEmpty(shareImageBase64)) {
            return;
        }
        // Each '+' in the base64 text becomes "%2B" before it goes into the request parameters,
        // and no other character changes, so "ab+c/d=" is sent as "ab%2Bc/d=".
        String imageStr = shareImageBase64.replace("+", "%2B");
        Map<String, Object> params = new HashMap<>();
        params.put("imageStr", imageStr);
        NetRequestHelper.request(params, NetFunctionIdUtil.FEEDBACK_GET_UPLOADIMAGE, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {

                Log.e("TAG", "图片上传成功--->" + object.toString());
                // The reply is handled on the UI thread because it starts an activity and hides a
                // view. It is read as a JSONObject carrying an imageUrl string; if that key is
                // absent, the JSONException is caught and the overlay stays visible.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (object != null) {
                            JSONObject jo = (JSONObject) object;
                            try {
                                String imageUrl = jo.getString("imageUrl");
                                PersonShareActivity.startForShare(mContext, imageUrl, "");
                                showShareImage(false);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            System.out.println(121);
                        }
                    }
                });


            }

            @Override
            public void onFailed(Object object) {
                // Failures are only logged; the overlay stays on screen.
                Log.e("TAG", "图片上传失败--->" + object.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the QQUtil instance tied to this activity.
        QQUtil.getInstance((Activity) mContext).release();
    }

    /**
     * Bridge object exposed to page script. The WebView invokes annotated methods on its own
     * background thread, not the UI thread, so methods that touch views post their work through
     * runOnUiThread.
     */
    class JSInterface {
        @JavascriptInterface
        public void enterCourse(String data) {
            // Expects JSON with courseId, courseType and enterType. Gson's toString on a string
            // element keeps the JSON quotes, which replaceAll strips: {"courseId":"12"} gives
            // "\"12\"", then 12. A missing key returns null, and the resulting
            // NullPointerException lands in the catch, which shows an error toast instead of
            // opening the course.
            JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
            try {
                String courseId = jsonObject.get("courseId").toString().replaceAll("\"", "");
                String courseType = jsonObject.get("courseType").toString().replaceAll("\"", "");
                String enterType = jsonObject.get("enterType").toString().replaceAll("\"", "");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NewCourseGuideActivity.newStart(mContext, courseId, courseType, enterType);
                    }
                });
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(mContext, "数据异常，请稍后再试");
                    }
                });
            }
        }

        @JavascriptInterface
        public void enterMiniProgram(String path) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // From now on the first link-share button launches the mini program; revealing
                    // the top-right button is how the user reaches it.
                    WechatPath = path;
                    showMore(true);
                }
            });
        }



        @JavascriptInterface
        public void setShareImageBtn(String data) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Setting this makes the top-right button open the base64 image dialog instead
                    // of the link panel.
                    shareImageBase64 = data;
                    showMore(true);

                }
            });
        }

        @JavascriptInterface
        public void shareStudyMess(String data) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //回调 data 值就是分享的图片的 base64 形式

                    shareImageBase64 = data;
                    // The base64 text is kept as well, so afterwards the top-right button opens
                    // the image dialog and uploadImage can send the same image.
                    bitmap = Base64Util.base642Bitmap(data);
                    img_share.setImageBitmap(bitmap);

                    showShareImage(true);


                }
            });

        }

        public Bitmap base64ToBitmap(String base64) {
            byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        }


        //title、content、url、appIcon
        @JavascriptInterface
        public void openShare(String data) {
            // A missing title or content falls back to a fixed default text through the
            // NullPointerException from get(...).toString(). A missing url or appIcon leaves the
            // earlier value in place, which is null on a first call. The fields are assigned on
            // the bridge thread and read later by click handlers on the UI thread.
            JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);

            try {
                title = jsonObject.get("title").toString().replaceAll("\"", "");
            } catch (NullPointerException e) {
                title = "1998课堂";
            }
            try {
                content = jsonObject.get("content").toString().replaceAll("\"", "");
            } catch (NullPointerException e) {
                content = "1998课堂";
            }
            try {
                shareUrl = jsonObject.get("url").toString().replaceAll("\"", "");
            } catch (NullPointerException e) {
            }
            try {
                appIcon = jsonObject.get("appIcon").toString().replaceAll("\"", "");
            } catch (NullPointerException e) {
            }
            // Unlike showMoreBtn, which only reveals the top-right button, this opens the
            // link-share panel at once.
            showShareLL(true);
        }

        @JavascriptInterface
        public void showMoreBtn(String data) {//显示更多的按钮显示出来
            // Fills the same share fields with the same defaults as openShare, but only reveals
            // the top-right button; the panel opens when the user taps it.
            JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
            try {
                title = jsonObject.get("title").toString().replaceAll("\"", "");
            } catch (NullPointerException e) {
                title = "1998课堂";
            }
            try {
                content = jsonObject.get("content").toString().replaceAll("\"", "");
            } catch (NullPointerException e) {
                content = "1998课堂";
            }
            try {
                shareUrl = jsonObject.get("url").toString().replaceAll("\"", "");
            } catch (NullPointerException e) {
            }
            try {
                appIcon = jsonObject.get("appIcon").toString().replaceAll("\"", "");
            } catch (NullPointerException e) {
            }
            showMore(true);
        }


        @JavascriptInterface
        public void shareBtnShow() {
            showMore(true);
        }

        @JavascriptInterface
        public void shareBtnDismiss() {
            showMore(false);
        }

        @JavascriptInterface
        public String getToken() {
            LogUtil.e("WEB - 数据 - Token");
            // Returns null unless the URL recorded by the latest onPageStarted passes
            // NetFunctionIdUtil.isOwnPage; before any page has started, that URL is still null.
            // Otherwise the token is read from ACacheDataUtil on each call.
            if (!NetFunctionIdUtil.isOwnPage(currentPageUrl)) return null;
            return ACacheDataUtil.getInstance().getTokenId();
        }

        @JavascriptInterface
        public String getPhoneNum() {
            // Same page check as getToken; the value is fetched once for the log and again for the
            // return.
            if (!NetFunctionIdUtil.isOwnPage(currentPageUrl)) return null;
            LogUtil.e("WEB - 数据 - PhoneNum：" + ACacheDataUtil.getInstance().getPhoneNum());
            return ACacheDataUtil.getInstance().getPhoneNum();
        }

        @JavascriptInterface
        public String getMemberId() {
            if (!NetFunctionIdUtil.isOwnPage(currentPageUrl)) return null;
            LogUtil.e("WEB - 数据 - MemberId：" + ACacheDataUtil.getInstance().getMemberId());
            return ACacheDataUtil.getInstance().getMemberId();
        }

        @JavascriptInterface
        public void finishWebView() {
            // Closes the whole screen, skipping any WebView history.
            finish();
        }

        @JavascriptInterface
        public void enterStudy() {
            // Sends a local broadcast with the HomeTabActivity action and the extras type 4 and
            // index 1, then closes this screen; only receivers registered with
            // LocalBroadcastManager in this process get it.
            Intent it = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
            it.putExtra("type", 4);
            it.putExtra("index", 1);
            LocalBroadcastManager.getInstance(NewWebviewActivity.this).sendBroadcast(it);
            finish();
        }

        @JavascriptInterface
        public void showTitleBar() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Posted because this bridge method runs off the UI thread; hideTitleBar below
                    // mirrors it.
                    title_bar.setVisibility(View.VISIBLE);
                }
            });
        }

        @JavascriptInterface
        public void hideTitleBar() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    title_bar.setVisibility(View.GONE);
                }
            });
        }

    }


    /**
     * ============================================================================
     * 功    能:网页webview的client
     */
    protected class HomeWebViewClient extends WebViewClient {
        int i = 0;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Addresses starting with http:, https: or ftp are loaded in this WebView. Any other
            // scheme goes to an ACTION_VIEW intent, started only if some installed activity
            // resolves it. Returning true keeps the WebView from trying to load that address, so
            // an unresolved scheme simply does nothing.
            if (url.startsWith("http:") || url.startsWith("https:") || url.startsWith("ftp")) {
                view.loadUrl(url);
                return false;
            } else {
                Intent intent;
                intent = new Intent(
                        Intent.ACTION_VIEW, Uri.parse(url)); // 打开系统

                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded when loading starts, so the bridge getters check against the page being
            // loaded rather than the previous one.
            currentPageUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Calls a global nativecalljs function in the page after each load; a page without
            // that function only gets a script error inside the page.
            webView.loadUrl("javascript:nativecalljs()");
            String webTitle = view.getTitle();
            // The bar follows the document title only when the intent carries no "title" extra,
            // and none of the starters here put one; onReceivedTitle also sets the same text view.
            if (!TextUtils.isEmpty(webTitle) && TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                mTitleTv.setText(webTitle);
                // The withdrawal-rules link is shown only on the page whose title equals this
                // literal and hidden on every other titled page; pages with an empty title leave
                // it as it was.
                if ("收益中心".equals(webTitle)) {
                    mTvWithdrawalRuler.setVisibility(View.VISIBLE);
                } else {
                    mTvWithdrawalRuler.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }



    /**
     * ============================================================================
     * 功    能:重写WebChromeClient
     */
    class ServiceWebChromeClient extends WebChromeClient implements DialogInterface.OnCancelListener {
        final static int FILECHOOSER_RESULTCODE = 5173;
        private View customView;

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            Log.i("Testwxx", s);
            // Sets the bar title from every title the WebView reports, without the "title" extra
            // check done in onPageFinished.
            mTitleTv.setText(s);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // For full-screen content such as video, the screen turns landscape, the WebView is
            // hidden and the supplied view is added straight to the window's decor view;
            // customView keeps that view so onHideCustomView can remove it.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            webView.setVisibility(View.GONE);
            customView = view;
            ((ViewGroup) getWindow().getDecorView()).addView(view);
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            // Undoes onShowCustomView: orientation returns to the system's choice, the custom view
            // leaves the decor view and the WebView becomes visible again.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            ((ViewGroup) getWindow().getDecorView()).removeView(customView);
            webView.setVisibility(View.VISIBLE);
            super.onHideCustomView();
        }


        @Override
        public void onCancel(DialogInterface dialog) {
            // Makes the WebView visible again when a dialog this listener is attached to is
            // cancelled.
            webView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Layout inflated by onCreate. A subclass may return another layout, but it must contain every
     * id looked up in initTopView, initView and initImageShareView.
     */
    protected int getLayoutId() {
        return R.layout.activity_new_webview;
    }
}
