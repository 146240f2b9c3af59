/*
 * Operations a web container offers: loading pages or HTML, background, back navigation, reload.
 */
package com.galtelor.onlinecourse.view.widget.webview

interface IWebViewHelper {
    fun loadUrl(url: String)

    fun loadData(body: String)

    fun setBackground(color: Int)

    fun canGoBack(): Boolean

    fun goBack()

    fun reload()
}
