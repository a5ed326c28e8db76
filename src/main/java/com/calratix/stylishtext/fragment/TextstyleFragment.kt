/*
 * Shows a page from the app's assets in a WebView and uses a spinner as a loading indicator. After
 * inflation, onViewCreated turns on JavaScript and DOM storage, sets scrolling options, starts the
 * load and installs a client that hides the spinner and shows the WebView when the page completes.
 * Layer type and cache mode stay at the WebView's defaults here. Teardown runs through
 * destroyWebView from both onDestroyView and onDestroy.
 */
package com.calratix.stylishtext.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.calratix.stylishtext.R

/**
 * Allows the deprecated setAppCacheEnabled and setRenderPriority calls below without warnings.
 */
@Suppress("DEPRECATION")
class TextstyleFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The inflated layout must contain a WebView with id webview1; onViewCreated looks it up
     * without a null check.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_webviewer, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<WebView>(R.id.webview1).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.webview1).settings.setAppCacheEnabled(true)
        requireView().findViewById<WebView>(R.id.webview1).settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        requireView().findViewById<WebView>(R.id.webview1).settings.domStorageEnabled = true
        requireView().findViewById<WebView>(R.id.webview1).settings.setLoadWithOverviewMode(true)
        requireView().findViewById<WebView>(R.id.webview1).scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        requireView().findViewById<WebView>(R.id.webview1).setScrollbarFadingEnabled(false)
        // The client assigned next is in place before the asynchronous load can report completion
        // on the main thread.
        requireView().findViewById<WebView>(R.id.webview1).loadUrl("file:///android_asset/fancytext.html")
        requireView().findViewById<WebView>(R.id.webview1).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, weburl: String) {
                // The spinner is made INVISIBLE, so its layout space remains. If prospinner is
                // absent, ?. skips the call.
                requireView().findViewById<ProgressBar>(R.id.prospinner)?.visibility = View.INVISIBLE
                requireView().findViewById<WebView>(R.id.webview1)?.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        // The WebView is freed when the fragment's view goes, not on a pause it comes back from.
        // The view is still there at this point.
        destroyWebView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyWebView()
    }

    fun destroyWebView() {
        // The view is already gone by onDestroy, so skip when there is none
        view?.findViewById<WebView>(R.id.webview1)?.clearHistory()
        // NOTE: clears RAM cache, if you pass true, it'll also clear the disk cache.
        view?.findViewById<WebView>(R.id.webview1)?.clearCache(true)
        // destroy is called after the clears, since a destroyed WebView cannot be used again.
        view?.findViewById<WebView>(R.id.webview1)?.destroy()
    }

    companion object {
        /**
         * Returns a new instance with no arguments, typed as Fragment.
         */
        fun newInstance(): Fragment {
            return TextstyleFragment()
        }
    }
}
