/*
 * Shows a title and an HTML fragment, both passed as intent extras, on a full-screen page whose
 * body is a WebView. start puts the extras on the intent. onCreate sets up the window, then
 * initView configures the WebView and loads the fragment after getHtmlData wraps it in a full
 * page. ServiceWebViewClient stops in-page navigation on newer devices, and the title extra is
 * written to the header last.
 */
package com.galtelor.onlinecourse.question.version_1.activity.impl;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.baijiayun.live.ui.R;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.version_1.activity.ISmartQuestionView;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

public class ShowContentActivity extends BaseActivity implements ISmartQuestionView, View.OnClickListener {

    private Context mContext = this;
    private TextView instructor_button;
    private TextView title_tv;

    /**
     * This overload passes no extras. getHtmlData then gets null content and shows an empty
     * body.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ShowContentActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both extras are read later, the content in initView and the title at the end of onCreate.
     * Either may be null.
     */
    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, ShowContentActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
        }

        HelpToolsUtil.showFullScreenTitleBar(this);
        initRecView();
        initView();
        initClick();

        String title = getIntent().getStringExtra("title");
        // title_tv uses the id from the imported com.baijiayun.live.ui R class, while the WebView
        // and the layout use the app's own R.
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(title);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void initRecView() {

    }

    private WebView mWebView;

    protected void initView() {
        mWebView = (WebView) $(com.galtelor.onlinecourse.R.id.web_view);
        WebSettings settings = mWebView.getSettings();
        // Turns on JavaScript, DOM storage, databases, form-data saving and file access for the
        // loaded page, and loads images without waiting.
        settings.setLoadsImagesAutomatically(true);//自动加载图片
        settings.setMixedContentMode(-1);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);// 支持js
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSaveFormData(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDatabaseEnabled(true);
        // Pinch zoom works through the built-in controls while the on-screen zoom buttons stay
        // hidden.
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        mWebView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //布局算法使用为单列显示
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDefaultTextEncodingName("UTF-8");
        mWebView.setWebViewClient(new ServiceWebViewClient());
        mWebView.setDrawingCacheEnabled(true);
        // The content extra is treated as body markup. The null base URL passed below makes the
        // page's base about:blank, so relative links and image paths have no site to resolve
        // against.
        String every = getIntent().getStringExtra("content");
        // loadDataWithBaseURL is given an explicit UTF-8 encoding so non-ASCII text in the content
        // renders correctly.
        mWebView.loadDataWithBaseURL(null, getHtmlData(every), "text/html", "UTF-8", null);
    }

    /**
     * Returning true from the API 24 and later overload tells the WebView the app has handled the
     * request, so tapped links do not load. Older devices call the string overload, which this
     * class leaves as inherited.
     */
    private class ServiceWebViewClient extends WebViewClient {
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest url) {
            return true;
        }

    }

    /**
     * Wraps the fragment in a full page: the viewport meta fits the device width and turns off
     * user scaling, and the style caps images at the page width. Each bare <p> gets
     * word-break:break-all only when the fragment is longer than 7 characters and contains both
     * <p> and </p>. For example, <p>abc</p> (10 characters) is rewritten, while <p></p> (7
     * characters) is left as is. Tags such as <p class=x> are not matched.
     */
    private String getHtmlData(String bodyHTML) {
        String html = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head><body>";

        if (bodyHTML == null) {
            bodyHTML = "";
        }
        if (bodyHTML.length() > 7) {
            if (bodyHTML.contains("<p>") && bodyHTML.contains("</p>")) {
                bodyHTML = bodyHTML.replaceAll("<p>", "<p style=\"word-break:break-all\">");
            }
        }

        String end = "</body></html>";
        return html + bodyHTML + end;
    }


    protected void initClick() {
    }

    protected int getLayoutId() {
        return com.galtelor.onlinecourse.R.layout.activity_question_instructor2;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showToast(String toast) {

    }
}
