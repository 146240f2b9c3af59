/*
 * Opens a WebView screen through static starters that all build the same intent: the page address
 * or HTML in one extra, plus optional title-bar visibility, content type and title. onCreate reads
 * those extras once, configures the WebView, and loads either the address or the HTML. Back, from
 * both the title bar and the hardware key, walks the page history before closing the screen. The
 * WebViewClient keeps web links inside the view and hands other schemes to the system, and the
 * WebChromeClient fills the title only when none was passed.
 */
package com.galtelor.onlinecourse.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;

/**
 * Plain web page screen: shows the page at the "weburl" extra, or, when the type is "data", the
 * HTML text passed in that extra. The title bar shows the given title, else the page's own title.
 */
public class BaseWebviewActivity extends BaseActivity {
    /**
     * These extra keys are shared by the starters and onCreate; changing one side alone makes the
     * extra read back as null or its default.
     */
    private static final String WEBURL = "weburl";
    private static final String SHOWTITLE = "SHOWTITLE";
    private static final String TYPE = "TYPE";
    private static final String TITLE = "title";

    private WebView webView;
    private TextView mTitleTv;

    public static void startWebView(Context context, String weburl) {
        context.startActivity(newIntent(context, weburl));
    }

    /**
     * Passing false hides the whole title bar; without this extra, onCreate shows it.
     */
    public static void startWebView(Context context, String weburl, boolean showTitle) {
        Intent intent = newIntent(context, weburl);
        intent.putExtra(SHOWTITLE, showTitle);
        context.startActivity(intent);
    }

    /**
     * @param type "data" when weburl holds HTML text instead of an address
     */
    public static void startWebView(Context context, String weburl, String type) {
        Intent intent = newIntent(context, weburl);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    public static void startWebView(Context context, String weburl, String type, String title) {
        Intent intent = newIntent(context, weburl);
        intent.putExtra(TYPE, type);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    /**
     * Opens a lesson's detail page from its link.
     */
    public static void startLessonDetail(Context context, String weburl) {
        // This behaves like the one-argument starter: with no type the link loads as an address,
        // and with no title the page's own title is shown.
        startWebView(context, weburl);
    }

    private static Intent newIntent(Context context, String weburl) {
        Intent intent = new Intent(context, BaseWebviewActivity.class);
        intent.putExtra(WEBURL, weburl);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting one after content is
        // set throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_base_webview);

        webView = findViewById(R.id.base_webview);
        mTitleTv = findViewById(R.id.title_tv);
        // The title-bar back mirrors onKeyDown: it goes back in page history first and finishes
        // only when there is none.
        findViewById(R.id.back_ll).setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });
        // This defaults to true, so only an explicit false hides the bar.
        boolean showTitle = getIntent().getBooleanExtra(SHOWTITLE, true);
        findViewById(R.id.title_bar).setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // A null title leaves the text empty until onReceivedTitle fills it.
        mTitleTv.setText(getIntent().getStringExtra(TITLE));

        // Settings and clients are installed before loading, so the first page already runs with
        // them.
        initWebview();

        String weburl = getIntent().getStringExtra(WEBURL);
        // Any other type, or none, is treated as an address.
        if ("data".equals(getIntent().getStringExtra(TYPE))) {
            // Relative image paths in the server's HTML resolve against the server.
            webView.loadDataWithBaseURL(NetFunctionIdUtil.BASE_URL, weburl == null ? "" : weburl, "text/html", "UTF-8", null);
        } else {
            // A missing extra loads a blank page instead of passing null to loadUrl.
            webView.loadUrl(weburl == null ? "about:blank" : weburl);
        }
    }

    private void initWebview() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https links itself; every other
                // URL is consumed here.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                // Other schemes (tel:, app links) go to the system.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // With no app to handle the scheme, the link is dropped, but true is still
                // returned so the WebView does not try to load it.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The extra is re-read on each title change, so a passed title is never replaced,
                // while with none each page navigated to updates the bar.
                if (TextUtils.isEmpty(getIntent().getStringExtra(TITLE))) {
                    mTitleTv.setText(title);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while there is page history; otherwise the default handling closes
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
