/*
 * Shows a fixed HTML snippet in the SDK WebView and restyles it once loaded. initData turns on
 * scripting, zoom, file and storage options, installs a client that refuses navigation and, when
 * the page finishes, runs a script adding a stylesheet that colours underlines. It then loads the
 * snippet after getHtmlData wraps it in a full page. start opens the screen through an explicit
 * intent.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseActivity;

public class TestWebActivity extends CommonBaseActivity {
    private String data = "<p>多咀嚼食物可以使记忆中枢海马体的血流量增加。之前日本也有研究发现，咀嚼不足有损大脑记忆功能。另外，用一定的节奏咀嚼，还可以促进血清素的分泌，这种激素能让我们感到幸福、愉悦。习惯吃饭快的人，建议常吃白萝卜、牛落、鱿鱼等“有嚼劲”的食物，或者把食材切成大块，不要把饭做得太软。这说明<u><U>&nbsp;</u><u>&nbsp;</u><u>&nbsp;</u><u>&nbsp;</u><u>&nbsp;</u><u>&nbsp;</u><u>&nbsp;</u><u:&nbsp;</u></u>。<br>填入划横线部分的语句最恰当的一项是: </p>";

    /**
     * Assigned by TestWebActivity_ViewBinding and nulled by its unbind; initData dereferences it,
     * so binding must already have run.
     */
    @BindView(R.id.web_view)
    WebView web_view;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_test_web;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        WebSettings settings = web_view.getSettings();
        // 设置JavaScript和文件访问
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false); // 隐藏缩放按钮

        // 设置WebView属性
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);

        // 可选的设置
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);   //不屏蔽图片
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true); //允许跨域请求

        settings.setMediaPlaybackRequiresUserGesture(false);

        // 注入JavaScript来设置u标签颜色
        final String js = "(function() {" +
                "    var style = document.createElement('style');" +
                "    style.type = 'text/css';" +
                "    style.innerHTML = 'u, ins { text-decoration-color: #FF4081; }';" +
                "    document.head.appendChild(style);" +
                "})();";

        // 设置WebViewClient防止跳转
        web_view.setWebViewClient(new ServiceWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs only after loading so document.head exists when the script appends its
                // style element; the null callback discards the result.
                view.evaluateJavascript(js, null);
            }
        });

        web_view.loadDataWithBaseURL(null, getHtmlData(data), "text/html", "utf-8", null);
    }


    /**
     * Wraps bodyHTML in a page with a device-width viewport and a rule keeping images within the
     * screen width. Only a non-null body longer than 7 characters containing both <p> and </p> has
     * every bare <p> rewritten; for example <p>ab</p> (9 characters) becomes <p
     * style="word-break:break-all">ab</p>. Tags such as <p class=x> are not matched. A null body
     * is concatenated as the text null.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "</head><body>" + (bodyHTML != null
                && bodyHTML.length() > 7
                && bodyHTML.contains("<p>")
                && bodyHTML.contains("</p>") ? bodyHTML.replaceAll("<p>", "<p style=\"word-break:break-all\">") : bodyHTML);
        return head + "</body></html>";
    }

    /**
     * Returning true tells the WebView the URL is handled, so it does not load it, and nothing
     * else here acts on the URL.
     */
    public class ServiceWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 阻止所有跳转
            return true;
        }
    }

    /**
     * True only for a non-null string that is empty after trimming: "" and "  " give true, null
     * and " a" give false.
     */
    public boolean isOnlyWhitespace(String str) {
        return str != null && str.trim().isEmpty();
    }

    /**
     * Starts this activity from the given context through an explicit intent carrying no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TestWebActivity.class);
        context.startActivity(intent);
    }

}
