/*
 * Lets the WebView load only http and https pages, and hands mailto links to another app.
 */
package app.webview

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selrevel.refactor.webview.WebViewActivity

class LinkOpeningWebViewClient(private val activity: WebViewActivity): WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Returning true consumes every other scheme, so the page never navigates to it; only
        // mailto gets an intent, and the rest are dropped.
        if (!(url.startsWith("http:") || url.startsWith("https:"))) {
            if (url.startsWith("mailto:")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                activity.startActivity(intent)
            }
            return true
        }
        // False lets the WebView load http and https URLs itself.
        return false
    }
}
