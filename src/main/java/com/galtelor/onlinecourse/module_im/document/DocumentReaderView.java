/*
 * Shows a document inside the page. openDoc builds a WebView on first use, fills this frame with
 * it and loads the given address, and later calls reuse the same WebView and load the new address
 * in its place.
 */
package com.galtelor.onlinecourse.module_im.document;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * 文档阅读区：在页面内打开文档地址。
 */
public class DocumentReaderView extends FrameLayout {
    private WebView webView;

    public DocumentReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 打开文档
     *
     * @param url  文档地址；为空时不打开
     * @param type 打开方式，1 为页面内浏览
     */
    public void openDoc(Activity activity, String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Created once and then kept, so repeated openDoc calls replace the page instead of
        // stacking new views.
        if (webView == null) {
            webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            // Setting a WebViewClient makes links the page opens load inside this WebView instead
            // of being handed to an outside browser.
            webView.setWebViewClient(new WebViewClient());
            addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        webView.loadUrl(url);
    }
}
