/*
 * Shows a web page, or an HTML fragment, in a full-screen WebView and connects it to native
 * sharing, membership and navigation actions. The static start methods pack the URL and options
 * into Intent extras. onCreate reads those extras, builds the views, configures the WebView and
 * loads the content. Pages call back through the JSInterface object exposed as "newsinfo"; its
 * methods run off the UI thread, so they post view changes with runOnUiThread, and they fill
 * shared fields such as title, content, shareUrl, shareImageBase64 and bitmap that the share
 * panels and dialogs read later. HomeWebViewClient records the current page URL, which gates the
 * token, phone and member getters, and ServiceWebChromeClient swaps in full-screen custom views.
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
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.StringUtils;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.vip.NewVipCenterActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 描    述:  会员省钱页面
 */
public class VipWebviewActivity extends BaseActivity {

    /**
     * Intent extra key for the page URL, or for raw HTML when the TYPE extra is "data"; onCreate
     * reads it once.
     */
    private static String WEBURL = "weburl";

    /**
     * Intent extra key for whether the title bar is shown; onCreate defaults it to true when it is
     * absent.
     */
    private static String SHOWTITLE = "SHOWTITLE";

    /**
     * Intent extra key whose value "data" makes onCreate treat the WEBURL extra as HTML markup and
     * load it through getDataUrl.
     */
    private static String TYPE = "TYPE";

    private WebView webView;
    private LinearLayout mBackLl;
    private TextView mTitleTv;
    // 收益中心页面的提现规则入口
    private TextView mTvWithdrawalRuler;
    /**
     * Title bar container; the SHOWTITLE extra or hideTitleBar hides it, and showTitleBar shows it
     * again.
     */
    private RelativeLayout title_bar;
    /**
     * Full-screen overlay that holds the link-share buttons; it is toggled only through
     * showShareLL.
     */
    private RelativeLayout share_preview_ll;
    private LinearLayout share_link, share_weixin, share_weixinquan, share_qq;
    /**
     * Overlay that previews the bitmap field next to the image-share buttons; it is toggled only
     * through showShareImage.
     */
    private RelativeLayout share_image_ll;
    private LinearLayout imageShare_wx, imageShare_wxQuan, imagShare_qq, imagShare_loacl,save_local;
    private ImageView img_share;
    /**
     * 分享图片
     */
    private Bitmap bitmap;

    /**
     * Chrome client installed in initWebview; it handles full-screen custom views.
     */
    private ServiceWebChromeClient chromeClient;
    private TextView buy_button;
    /**
     * Holds "0" or "1" from the vipType extra and selects the title, the right-button visibility
     * and the buy-button action; any other value, null included, leaves these at their layout
     * defaults.
     */
    private String vipType = "";
    private LinearLayout right_ll, mCustomerServiceLl;
    //分享图片的 Base64 数据
    private String shareImageBase64;
    /**
     * Path handed over by enterMiniProgram; this class only stores it.
     */
    private String WechatPath;
    /**
     * Link sent by the link-share buttons; it starts as the launch URL and is replaced by the
     * "url" field of openShare or showMoreBtn.
     */
    private String shareUrl;
    /**
     * URL of the page most recently started. onPageStarted writes it on the UI thread and the
     * bridge getters read it on the JavaScript thread, so volatile makes those reads see the
     * latest write.
     */
    private volatile String currentPageUrl;
    //是否是真实vip用户
    private boolean isVip = false;
    /**
     * Catalog that the buy button passes to NewVipCenterActivity; it stays empty when the extra is
     * missing, so it is never null.
     */
    private String catalogId = "";

    /**
     * title
     */
    private String title;

    /**
     * 分享内容
     */
    private String content;

    /**
     * appIcon
     */
    private String appIcon;

    /**
     * Opens the page with only a URL, so vipType stays null and the title bar is shown.
     */
    public static void startWebView(Context context, String url) {
        Intent intent = new Intent();
        intent.setClass(context, VipWebviewActivity.class);
        intent.putExtra(WEBURL, url);
        context.startActivity(intent);
    }

    /**
     * Launches the member variant: vipType picks the page mode, the buy button forwards catalogId,
     * and isVip picks the buy button's label.
     */
    public static void startVipWebView(Context context, String url,String vipType,String catalogId,boolean isVip) {
        LogUtil.e("URL："+url);
        Intent intent = new Intent();
        intent.setClass(context, VipWebviewActivity.class);
        intent.putExtra(WEBURL, url);
        intent.putExtra("catalogId", catalogId);
        intent.putExtra("vipType", vipType);
        intent.putExtra("isVip",isVip);
        context.startActivity(intent);
    }

    /**
     * Works like the plain launcher but lets the caller hide the title bar from the start.
     */
    public static void startWebView(Context context, String url, boolean showTitle) {
        Intent intent = new Intent();
        intent.setClass(context, com.galtelor.onlinecourse.web.VipWebviewActivity.class);
        intent.putExtra(WEBURL, url);
        intent.putExtra(SHOWTITLE, showTitle);
        context.startActivity(intent);
    }

    /**
     * Launcher whose type argument "data" makes url be read as HTML markup rather than as an
     * address.
     */
    public static void startWebView(Context context, String url, String type) {
        Intent intent = new Intent();
        intent.setClass(context, com.galtelor.onlinecourse.web.VipWebviewActivity.class);
        intent.putExtra(WEBURL, url);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        HelpToolsUtil.showFullScreenTitleBar(this);
        // The extras are read before the init methods run because initView uses isVip and vipType
        // to set labels and visibility.
        vipType = getIntent().getStringExtra("vipType");
        String catalogIdExtra = getIntent().getStringExtra("catalogId");
        if (catalogIdExtra != null) {
            catalogId = catalogIdExtra;
        }
        String weburl = getIntent().getStringExtra(WEBURL);
        shareUrl = weburl;
        isVip = getIntent().getBooleanExtra("isVip",false);
        // initTopView must run before initView, which writes to mTitleTv. initView must run before
        // initWebview and initClick, which use webView and the share buttons that initView looks
        // up.
        initTopView();
        initView();
        initWebview();
        initClick();
        // Loading comes after the WebView is configured, so the bridge, the clients and the user
        // agent apply to the first page.
        if ("data".equals(getIntent().getStringExtra(TYPE))) {
            getDataUrl(weburl);
        } else {
            getUrl(weburl);
        }
        // The default of true keeps the bar visible for launchers that never set this extra.
        boolean showTitle = getIntent().getBooleanExtra(SHOWTITLE, true);
        title_bar.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the address in the WebView, and a null address becomes about:blank. runOnUiThread runs
     * the block at once when it is already on the UI thread, as it is when called from onCreate.
     */
    protected void getUrl(final String weburl) {
        final String finalWeburl = weburl == null ? "about:blank" : weburl;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(finalWeburl);
            }
        });
    }

    protected void getDataUrl(final String weburl) {
        final String finalWeburl = weburl == null ? "about:blank" : weburl;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Document doc = Jsoup.parse(finalWeburl);
                Elements elements = doc.getElementsByTag("img");
                for (int i = 0; i < elements.size(); i++) {
                    String src = elements.get(i).attr("src");
                    if (src == null) {
                        src = "";
                    }
                    if (!src.startsWith("http") && !src.contains(NetFunctionIdUtil.BASE_URL)) {
                        src = NetFunctionIdUtil.BASE_URL + src;
                        elements.get(i).attr("src", src);
                    }
                }
                String htmlStr = doc.toString();
                // Plain text replacement on the serialized document; it adds an absolute-position,
                // full-width style attribute to every img tag.
                htmlStr = htmlStr.replace("<img", "<img style=\"position:absolute; width:100%\"");
                webView.loadDataWithBaseURL(null, htmlStr, "text/html", "UTF-8", null);
            }
        });
    }

    private void initTopView() {
        mBackLl = (LinearLayout) findViewById(R.id.back_ll);
        mBackLl.setVisibility(View.VISIBLE);
        // Back steps through the WebView history first and closes the activity only when there is
        // nothing left to go back to.
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        mTitleTv = (TextView) findViewById(com.baijiayun.live.ui.R.id.title_tv);
    }

    /**
     * Looks up the main views and sets labels from the extras that onCreate read; isVip picks the
     * buy-button text.
     */
    private void initView() {
        buy_button = findViewById(R.id.buy_button);
        if(isVip){
            buy_button.setText("继续开通");
        }else{
            buy_button.setText("开通会员");
        }
        initImageShareView();
        mTvWithdrawalRuler = (TextView) findViewById(R.id.tv_withdrawal_ruler);
        title_bar = findViewById(R.id.title_bar);
        webView = (WebView) findViewById(R.id.base_webview);
        share_preview_ll = findViewById(R.id.share_preview_ll);
        share_weixin = findViewById(R.id.share_weixin);
        share_weixinquan = findViewById(R.id.share_weixinquan);
        share_qq = findViewById(R.id.share_qq);
        share_link = findViewById(R.id.share_link);
        // Tapping the dim backdrop outside the buttons, or the close button, hides the link-share
        // panel.
        share_preview_ll.setOnClickListener(view -> {
            showShareLL(false);
        });
        findViewById(R.id.share_close).setOnClickListener(view -> {
            showShareLL(false);
        });
        right_ll = findViewById(R.id.right_ll);

        // When a page has handed over image data, the right button opens the image dialog;
        // otherwise it opens the link-share panel for shareUrl.
        right_ll.setOnClickListener(view -> {
            if(shareImageBase64 != null){
                showShareDialog(shareImageBase64);
            }else{
                showShareLL(true);
            }
        });
        // vipType "0" hides the right button; "1" hides the pic_girl view and shows the right
        // button. showMore can still change right_ll later from the page.
        if("0".equals(vipType)){
            mTitleTv.setText("会员省钱统计");
            right_ll.setVisibility(View.GONE);
        }else if("1".equals(vipType)){
            mTitleTv.setText("会员周报");
            findViewById(R.id.pic_girl).setVisibility(View.GONE);
            right_ll.setVisibility(View.VISIBLE);
        }

    }

    private void initClick() {
        // Buy button: vipType "0" closes the page, "1" opens the member center for catalogId, and
        // any other value does nothing.
        findViewById(R.id.buy_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                            if("0".equals(vipType)){
                                finish();
                            }else if("1".equals(vipType)){
                                NewVipCenterActivity.questionStart(mContext, catalogId);
                            }
            }
        });

        // Each link-share button sends shareUrl as it stands at click time, so a later openShare
        // call changes what is shared; the button then hides the panel.
        share_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WeixinUtil.getInstance(mContext).shareUrl("会员周报", "赶快来看一看吧！", shareUrl, 0);
                showShareLL(false);
            }
        });

        share_weixinquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WeixinUtil.getInstance(mContext).shareUrlTITLE(shareUrl, 1, "会员周报", "赶快来看一看吧！");
                showShareLL(false);
            }
        });

        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The QQ share uses the title field, which is set only by openShare or
                // showMoreBtn.
                QQUtil qqUtil = QQUtil.getInstance((Activity) mContext);
                qqUtil.share(title, shareUrl, 0);
                showShareLL(false);
            }
        });

        share_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies shareUrl to the clipboard and confirms with a short toast before closing
                // the panel.
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(shareUrl);
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                showShareLL(false);
            }
        });
        mTvWithdrawalRuler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loads the withdrawal-rules H5 page in this same WebView, so the back button
                // returns to the previous page.
                webView.loadUrl(NetFunctionIdUtil.NG_BASE_URL + "h5Project/index.html#/wdRules");
            }
        });
    }

    /**
     * Configures the WebView once. It must run after initView has assigned webView and before any
     * load.
     */
    private void initWebview() {
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setMixedContentMode(-1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //允许访问文件
        webView.getSettings().setAllowFileAccess(true);
        //允许保存表单数据
        webView.getSettings().setSaveFormData(true);
        //允许加载图片
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        //允许DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        //允许数据库存储
        webView.getSettings().setDatabaseEnabled(true);
        //设置是否支持缩放
        webView.getSettings().setSupportZoom(true);
        //设置出现缩放工具
        webView.getSettings().setBuiltInZoomControls(true);
        //是否显示缩放按钮
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        //清空缓存
        webView.clearCache(true);
        // Appends "; yiyu/" and the app version name to the default user agent, so a default agent
        // A with version name V becomes A + "; yiyu/V".
        String userAgent = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(userAgent + "; yiyu/" + AppUtils.getVersionName(this));
        // HomeWebViewClient tracks the current URL and runs page hooks after each load; the chrome
        // client handles full-screen views.
        webView.setWebViewClient(new HomeWebViewClient());
        chromeClient = new ServiceWebChromeClient();
        webView.setWebChromeClient(chromeClient);
        //添加js交互接口类
        webView.addJavascriptInterface(new JSInterface(), "newsinfo");
        //设置返回键监听
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only ACTION_DOWN is acted on, so one press steps back once. Returning false when
                // there is no history lets the activity handle back and close.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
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
     * Flips the requested orientation: portrait becomes landscape, and any other orientation
     * becomes portrait.
     */
    private void fullScreen() {
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 显示微信分享UI
     */
    public void showShareLL(boolean is) {
        // Posted to the UI thread because bridge methods such as openShare call this from a
        // background thread.
        runOnUiThread(() -> {
            if (is) {
                share_preview_ll.setVisibility(View.VISIBLE);
            } else {
                share_preview_ll.setVisibility(View.GONE);
            }
            // Re-applies a half-transparent black backdrop on every call, whether the panel is
            // shown or hidden.
            share_preview_ll.setBackgroundColor(Color.parseColor("#80000000"));
        });
    }

    /**
     * 显示更多按钮
     */
    public void showMore(boolean is) {
        // Uses the same threading as showShareLL; toggles the right-hand button that opens the
        // sharing UI.
        runOnUiThread(() -> {
            if (is) {
                right_ll.setVisibility(View.VISIBLE);
            } else {
                right_ll.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 分享图片
     *
     * @param data
     */
    private void showShareDialog(final String data)
    {
        // Decodes the Base64 image for the preview. Bad Base64 throws and leaves mbitmap null, and
        // bytes that are not an image make decodeByteArray return null, so the dialog shows an
        // empty image instead of failing.
        Bitmap mbitmap = null;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            mbitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }try {
            // Any failure while building or showing the dialog is caught and only logged.
            final Dialog dialog = new Dialog(mContext);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_webview, null);
            ImageView image = (ImageView) view.findViewById(R.id.img);
            LinearLayout LL_close = (LinearLayout) view.findViewById(R.id.LL_close);
            LinearLayout LL_preserve = (LinearLayout) view.findViewById(R.id.LL_preserve);
            LinearLayout LL_share = (LinearLayout) view.findViewById(R.id.LL_share);
            dialog.setContentView(view);
            Window dlgwin = dialog.getWindow();
            dlgwin.setGravity(Gravity.CENTER);
            dlgwin.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dlgwin.getAttributes();
            // The width wraps the image, and the transparent window background lets the layout's
            // own shape show.
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            dlgwin.setAttributes(lp);
            image.setImageBitmap(mbitmap);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
            LinearLayout result = (LinearLayout) view.findViewById(R.id.result);

            LL_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Save and share decode data again on each click instead of reusing the preview
            // bitmap; a decode failure passes null on.
            LL_preserve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bitmap mbitmap = null;
                    try {
                        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
                        mbitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Saves the image under the current millisecond time with a .jpg name.
                    CaptureViewTools.saveBmp2Gallery(mbitmap, System.currentTimeMillis() + ".jpg", mContext);
                }
            });
            LL_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bitmap mbitmap = null;
                    try {
                        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
                        mbitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showShareUtilDialog(mbitmap);
                }
            });
        } catch (Exception e) {
            Log.i("TestWXx", e.toString());
        }
    }

    /**
     * 选择分享渠道
     * @param bitmap
     */
    private void showShareUtilDialog(final Bitmap bitmap) {
        // Opens a full-width channel chooser for the given bitmap. Tapping the root view outside
        // the buttons dismisses it, while the channel buttons leave it open.
        final Dialog share_dialog = new Dialog(mContext);
        View share_view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_util, null);

        share_view.findViewById(R.id.share_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WeixinUtil.getInstance(mContext).shareImag(bitmap, 0);
            }
        });

        share_view.findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileUtil.shareImageToQQ(bitmap, mContext);
            }
        });

        share_view.findViewById(R.id.share_weixinquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WeixinUtil.getInstance(mContext).shareImag(bitmap, 1);
            }
        });

        share_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share_dialog.dismiss();
            }
        });

        share_dialog.setContentView(share_view);
        Window dlgwin = share_dialog.getWindow();
        dlgwin.setGravity(Gravity.CENTER);
        dlgwin.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dlgwin.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dlgwin.setAttributes(lp);
        share_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        share_dialog.show();
    }

    /**
     * 初始化图片分享视图
     */
    private void initImageShareView(){
        // Called from initView before the other lookups; initImageShareClick needs every view
        // looked up here to be non-null.
        img_share = (ImageView) findViewById(R.id.img_share);
        share_image_ll = findViewById(R.id.share_image_ll);
        imageShare_wx = findViewById(R.id.imageShare_wx);
        imageShare_wxQuan = findViewById(R.id.imageShare_wxQuan);
        imagShare_qq = findViewById(R.id.imagShare_qq);
        imagShare_loacl = findViewById(R.id.imagShare_loacl);
        save_local = findViewById(R.id.save_local);
        initImageShareClick();
    }

    /**
     * Buttons in the image overlay use the bitmap field set by shareStudyMess, so they act on the
     * last image a page sent.
     */
    private void initImageShareClick(){
        // Tapping the backdrop closes the overlay; each share button closes it after handing off
        // the bitmap.
        share_image_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareImage(false);
            }
        });
        imageShare_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WeixinUtil.getInstance(mContext).shareImag(bitmap, 0);
                showShareImage(false);
            }
        });
        imageShare_wxQuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WeixinUtil.getInstance(mContext).shareImag(bitmap, 1);
                showShareImage(false);
            }
        });
        imagShare_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtil.shareImageToQQ(bitmap,mContext);
                showShareImage(false);
            }
        });

        // Saves the bitmap under the current millisecond time and keeps the overlay open.
        save_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String imagname =  System.currentTimeMillis()+"";
                CaptureViewTools.saveBmp2Gallery(bitmap, imagname, mContext);
            }
        });

        // Uploads the Base64 text; on success, the flow continues in PersonShareActivity with the
        // returned URL.
        imagShare_loacl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadImage(shareImageBase64);
            }
        });
    }



    /**
     * 显示图片
     */
    private void showShareImage(boolean is) {
        runOnUiThread(() -> {
            if (is) {
                share_image_ll.setVisibility(View.VISIBLE);
            } else {
                share_image_ll.setVisibility(View.GONE);
            }
        });
    }
    /**
     * 上传图片
     *
     */
    private void uploadImage(String str) {
        // Null or empty data sends no request.
        if (StringUtils.isEmpty(str)) {
            return;
        }
        // Base64 text may contain '+'. This escapes each one as its percent-encoding %2B, because
        // URL decoding reads a bare '+' as a space.
        str = str.replace("+", "%2B");
        Map<String, Object> map = new HashMap<>();
        map.put("imageStr", str);
        NetRequestHelper.request(map, NetFunctionIdUtil.FEEDBACK_GET_UPLOADIMAGE, new IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                Log.e("TAG", "图片上传成功--->" + o.toString());
                // Result handling is posted to the UI thread because it starts an activity and
                // hides the overlay.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (o != null) {
                            // The result is cast to JSONObject. A missing imageUrl raises
                            // JSONException, which is printed, and the overlay stays open.
                            JSONObject obj = (JSONObject) o;
                            String imgurl = "";
                            try {
                                imgurl = obj.getString("imageUrl");
                                PersonShareActivity.startForShare(mContext, imgurl, "");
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
            public void onFailed(Object o) {
                // Failures are only logged, and the overlay stays open.
                Log.e("TAG", "图片上传失败--->" + o.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the QQUtil instance for this activity, the same kind of instance the QQ share
        // click obtains.
        QQUtil qqUtil = QQUtil.getInstance((Activity) mContext);
        qqUtil.release();
    }

    /**
     * Layout id used by onCreate; subclasses can override it.
     */
    protected int getLayoutId() {
        return R.layout.activity_vip_webview;
    }

    class JSInterface {

        @JavascriptInterface
        public void enterCourse(String info) {
            // Parses a JSON string with courseId, courseType and enterType. Each value is read
            // through toString, which keeps the JSON quotes, and the quotes are then stripped:
            // {"courseId":"12"} gives "12", and a numeric 12 also gives "12". A missing key makes
            // get return null; the NullPointerException is caught and a toast is shown instead of
            // opening the course.
            Gson gson = new Gson();
            JsonObject json = gson.fromJson(info, JsonObject.class);
            try {
                final String courseId = json.get("courseId").toString().replaceAll("\"", "");
                final String courseType = json.get("courseType").toString().replaceAll("\"", "");
                final String enterType = json.get("enterType").toString().replaceAll("\"", "");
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

        // 保存小程序路径并显示更多按钮
        @JavascriptInterface
        public void enterMiniProgram(String str) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Stores the path on the UI thread and reveals the right button.
                    WechatPath = str;
                    showMore(true);
                }
            });

        }

        /**
         * 设置分享图片数据
         *
         */
        @JavascriptInterface
        public void setShareImageBtn(String data) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // After this, the right button opens the image dialog for this data instead of
                    // the link-share panel.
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
                   // Keeps both the Base64 text, used for uploading, and the decoded bitmap, used
                   // for sharing and saving, then shows the image overlay with a preview.
                   shareImageBase64 = data;
                   bitmap = Base64Util.base642Bitmap(data);
                   img_share.setImageBitmap(bitmap);
                   showShareImage(true);
                }
            });

        }

        public Bitmap base64ToBitmap(String base64Data) {
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }


        /**
         * 打开分享
         */
        @JavascriptInterface
        public void openShare(String info) {
            // Reads title, content, url and appIcon from a JSON string, each one separately. A
            // missing title or content gets a fixed default, while a missing url or appIcon keeps
            // the previous value. For example, {"title":"A","url":"u"} sets title to A, content to
            // the default and shareUrl to u, and leaves appIcon as it was. The link-share panel
            // then opens.
            Gson gson = new Gson();
            JsonObject json = gson.fromJson(info, JsonObject.class);
            try {
                title = json.get("title").toString().replaceAll("\"", "");
            } catch (NullPointerException e) {
                title = "1998课堂";
            }
            try {
                content = json.get("content").toString().replaceAll("\"", "");
            } catch (NullPointerException e) {
                content = "1998课堂";
            }
            try {
                shareUrl = json.get("url").toString().replaceAll("\"", "");
            } catch (NullPointerException e) {
            }
            try {
                appIcon = json.get("appIcon").toString().replaceAll("\"", "");
            } catch (NullPointerException e) {
            }

            showShareLL(true);
        }

        @JavascriptInterface
        public void showMoreBtn(String info){
            // Fills the same fields with the same defaults as openShare, but only reveals the
            // right button, so sharing waits for a tap.
            Gson gson = new Gson();
            JsonObject json = gson.fromJson(info, JsonObject.class);
            try {
                title = json.get("title").toString().replaceAll("\"", "");
            } catch (NullPointerException e) {
                title = "1998课堂";
            }
            try {
                content = json.get("content").toString().replaceAll("\"", "");
            } catch (NullPointerException e) {
                content = "1998课堂";
            }
            try {
                shareUrl = json.get("url").toString().replaceAll("\"", "");
            } catch (NullPointerException e) {
            }
            try {
                appIcon = json.get("appIcon").toString().replaceAll("\"", "");
            } catch (NullPointerException e) {
            }
            showMore(true);
        }

        /**
         * 显示分享按钮
         */
        @JavascriptInterface
        public void shareBtnShow() {
            showMore(true);
        }

        /**
         * 隐藏分享按钮
         */
        @JavascriptInterface
        public void shareBtnDismiss() {
            showMore(false);
        }

        /**
         * 提供给H5调用，返回用户的TOKEN
         */
        @JavascriptInterface
        public String getToken() {
            // Returns null unless NetFunctionIdUtil.isOwnPage accepts the URL of the page most
            // recently started; the value goes back to the page synchronously.
            if (!NetFunctionIdUtil.isOwnPage(currentPageUrl)) return null;
            String token;
            token = ACacheDataUtil.getInstance().getTokenId();
            return token;
        }

        /**
         * 提供给H5调用，返回用户的手机号
         */
        @JavascriptInterface
        public String getPhoneNum() {
            // Applies the same page check as getToken.
            if (!NetFunctionIdUtil.isOwnPage(currentPageUrl)) return null;
            return ACacheDataUtil.getInstance().getPhoneNum();
        }

        /**
         * 提供给H5调用，返回用户的会员ID
         */
        @JavascriptInterface
        public String getMemberId() {
            // Applies the same page check as getToken.
            if (!NetFunctionIdUtil.isOwnPage(currentPageUrl)) return null;
            return ACacheDataUtil.getInstance().getMemberId();
        }

        /**
         * 提供给H5调用，关闭会员省钱页面
         */
        @JavascriptInterface
        public void finishWebView() {
            finish();
        }

        /**
         * 提供给H5调用，去首页学习课程
         */
        @JavascriptInterface
        public void enterStudy() {
            // Sends an in-app broadcast with action HOME_BROAD_INTENT and extras type 4 and index
            // 1, then closes this page.
            Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
            intent.putExtra("type", 4);
            // 跳转到底部第二个tab
            intent.putExtra("index", 1);
            LocalBroadcastManager.getInstance(VipWebviewActivity.this).sendBroadcast(intent);
            finish();
        }

        /**
         * 显示页面的title
         */
        @JavascriptInterface
        public void showTitleBar() {
            // Posted like the other view changes, because bridge calls arrive off the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    title_bar.setVisibility(View.VISIBLE);
                }
            });
        }

        /**
         * 隐藏页面的title
         */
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
     * Handles full-screen custom views that the page requests by placing them over the whole
     * window.
     */
    class ServiceWebChromeClient extends WebChromeClient implements DialogInterface.OnCancelListener {
        final static int FILECHOOSER_RESULTCODE = 5173;
        private View customView;

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i("Testwxx", title);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Forces landscape, hides the WebView and adds the view to the decor view. customView
            // is kept so that onHideCustomView removes the same view.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            webView.setVisibility(View.GONE);
            customView = view;
            ((ViewGroup) getWindow().getDecorView()).addView(view);
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            // Undoes onShowCustomView: it lets the orientation follow the device again, removes
            // the stored view and shows the WebView.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            ((ViewGroup) getWindow().getDecorView()).removeView(customView);
            webView.setVisibility(View.VISIBLE);
            super.onHideCustomView();
        }

        @Override
        public void onCancel(DialogInterface dialogInterface) {
            webView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Tracks the loaded page and runs page-level hooks.
     */
    protected class HomeWebViewClient extends WebViewClient {

        int count = 0;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returns the default result, so the WebView loads every link itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Written before the page's scripts run, so the bridge getters check the URL of the
            // page that is loading.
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
            // Calls the page's global nativecalljs function after each load; if a page does not
            // define it, the error stays inside that page's JavaScript.
            webView.loadUrl("javascript:nativecalljs()");
            String pageTitle = view.getTitle();
            // Runs only when the page has a title and the Intent has no "title" extra. The
            // withdrawal-rules link is shown only when the page title equals "收益中心", and is hidden
            // otherwise.
            if (!TextUtils.isEmpty(pageTitle) && TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                if ("收益中心".equals(pageTitle)) {
                    mTvWithdrawalRuler.setVisibility(View.VISIBLE);
                } else {
                    mTvWithdrawalRuler.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
    
}
