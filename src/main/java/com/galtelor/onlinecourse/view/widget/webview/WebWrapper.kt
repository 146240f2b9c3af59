/*
 * A FrameLayout that hosts a single Tencent smtt WebView, created lazily and configured on first
 * access. The view is added filling the container on each attach and removed on each detach, so
 * the same instance and its history survive re-attachment. In the layout editor it inflates a
 * placeholder layout and never adds the web view. Load calls are wrapped in runCatching, so
 * failures are logged rather than thrown.
 */
package com.galtelor.onlinecourse.view.widget.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dylanc.longan.logDebug
import com.dylanc.longan.logError
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.galtelor.onlinecourse.R

open class WebWrapper
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IWebViewHelper {

    // Kept so the colour chosen through setBackground is applied again on every attach.
    private var defaultBackgroundColor = Color.parseColor("#ffffff")

    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.fragment_web_view, this, true)
        }
    }

    // In edit mode the view is created without the render check or settings.
    val webView: WebView by lazy {
        WebView(context).apply {
            if (!this@WebWrapper.isInEditMode) {
                HardwareRenderSupport.support(this)
                settingWeb(this)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        webView.setBackgroundColor(defaultBackgroundColor)
        // Adds the view again on each attach, which relies on onDetachedFromWindow having removed
        // it.
        addView(webView, layoutParams)
        webView.visibility = View.VISIBLE

    }

    override fun onDetachedFromWindow() {
        if (isInEditMode) {
            return
        }
        // Without this removal the next attach would add a view that still has a parent, which
        // addView rejects with an exception.
        removeView(webView)
        super.onDetachedFromWindow()
    }

    @SuppressLint("SetJavaScriptEnabled")
    internal fun settingWeb(webView: WebView) {
        webView.apply {
            requestFocusFromTouch()

            isScrollbarFadingEnabled = true
            isVerticalScrollBarEnabled = true
            settings.apply {
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                loadWithOverviewMode = true
                useWideViewPort = true
                loadWithOverviewMode = true
                builtInZoomControls = true
                displayZoomControls = false
                setSupportZoom(true)
                defaultTextEncodingName = "utf-8"
                // Every load goes to the network rather than the cache.
                cacheMode = WebSettings.LOAD_NO_CACHE
                setSupportMultipleWindows(false)
                loadsImagesAutomatically = true
                javaScriptEnabled = true
                domStorageEnabled = true
            }
        }
    }

    override fun loadUrl(url: String) {
        runCatching {
            logDebug("loadUrl $url")
            webView.loadUrl(url)
        }.onFailure {
            logError("loadUrl error", it)
        }
    }

    override fun loadData(body: String) {
        runCatching {
            logDebug("loadData")
            // With a null base URL, relative links in the body cannot resolve against any site.
            webView.loadDataWithBaseURL(null, getHtmlData(body), "text/html", "UTF-8", null)
        }.onFailure {
            logError("loadData error", it)
        }

    }

    // Touching webView here creates and configures it if that has not happened yet.
    override fun setBackground(color: Int) {
        defaultBackgroundColor = color
        webView.setBackgroundColor(defaultBackgroundColor)
    }

    fun setTextSize(textSize: Int) {
        webView.settings.defaultFontSize = textSize
    }

    override fun canGoBack(): Boolean {
        return webView.canGoBack()
    }

    override fun goBack() {
        return webView.goBack()
    }

    override fun reload() {
        webView.reload()
    }

    // For example "<p>a</p>" becomes "<html><body><p>a</p></body></html>".
    private fun getHtmlData(bodyHTML: String) = "<html><body>$bodyHTML</body></html>"
}
