package com.selmetix.tikoplayer.feature.web

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible

/**
 * Runs the page in the container's WebView (its first child) and shows the loading progress on
 * its progress bar (the second child); reports whether loading has finished and each page title.
 */
class WebViewCtrl(
    container: FrameLayout,
    private val url: String,
    private val onProcessChange: (Boolean) -> Unit,
    private val onTitleChange: (String?) -> Unit
) {
    /**
     * The layout order is required: a WebView must be child 0 and a ProgressBar child 1, or these
     * casts throw when the object is built.
     */
    private val webView = container.getChildAt(0) as WebView
    private val progressBar = container.getChildAt(1) as ProgressBar

    @SuppressLint("SetJavaScriptEnabled")
    fun initSettings() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Links open in this page rather than in a browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressBar.progress = newProgress
                // Progress runs from 0 to 100. At 60, the bar shows and false is reported. At 100,
                // the bar hides and true is reported.
                progressBar.isVisible = newProgress < 100
                onProcessChange(newProgress >= 100)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                onTitleChange(title)
            }
        }
        // This loads only after both clients are set, so progress and title are reported from the
        // first page on.
        webView.loadUrl(url)
    }
}
