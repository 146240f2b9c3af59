/*
 * Makes a WebView report its content height: 500 ms after each page finishes, a script reads the
 * document's scroll height, converts it from dp to pixels and passes it to the callback.
 */
package com.galtelor.onlinecourse.module_im.learnguidance.webview

import android.content.res.Resources
import android.util.TypedValue
import com.dylanc.longan.logDebug
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

object RichTextWebClientHelper {

    /**
     * The value comes back to evaluateJavascript's callback as a string, so it is parsed before
     * use.
     */
    private const val GET_HEIGHT_JS = "(function() { return document.documentElement.scrollHeight; })();"

    fun support(web: WebView, block: (height: Float) -> Unit) {
        web.webViewClient = object : WebViewClient() {
            /**
             * 支持跳转
             */
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                url?.let {
                    if (url.startsWith("http"))
                        view.loadUrl(url)
                }
                // Returning true for every URL means non-http links are dropped rather than opened
                // by the WebView itself.
                return true
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                web.postDelayed({
                    webView?.evaluateJavascript(GET_HEIGHT_JS) {
                        // A result that doesn't parse falls back to 0f; with system density 2.0, a
                        // height of 300 gives 600f.
                        val realHeight = it.toFloatOrNull()?.let { height ->
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                height,
                                Resources.getSystem().displayMetrics
                            )
                        } ?: 0f
                        logDebug("WrapHeightSupport evaluateJavascript height = $realHeight")
                        block.invoke(realHeight)
                    }
                }, 500)
            }
        }
    }
}
