/*
 * Hosts a web page in a WebView. onCreate binds the layout and, only when the launching intent
 * carries a "url" string extra, does the following in order: clears the view's cache and history,
 * enables JavaScript and DOM storage, attaches a native bridge and a link-opening client, and
 * loads that address. newIntent adds no extras, so callers must put the "url" extra on it
 * themselves.
 */
package com.selrevel.refactor.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.webview.LinkOpeningWebViewClient
import com.selrevel.R
import app.databinding.WebBinding
import com.selrevel.ui.base.BaseActivity

class WebViewActivity : BaseActivity() {

    private lateinit var binding: WebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        binding.lifecycleOwner = this

        // Without extras or a "url" string, the WebView is left empty.
        intent.extras?.getString("url")?.also {
            with(binding.webView) {
                webViewClient = WebViewClient()
                clearCache(true)
                clearHistory()
                settings.javaScriptEnabled = true
                // JavaScript is switched on just before this, so page scripts can call the bridge
                // as the global object NativeAndroid.
                addJavascriptInterface(NativeAndroidBridge(this@WebViewActivity), "NativeAndroid")
                webViewClient = LinkOpeningWebViewClient(this@WebViewActivity)
                settings.domStorageEnabled = true
                loadUrl(it)
            }
        }
    }

    companion object {

        fun newIntent(context: Context): Intent = Intent(context, WebViewActivity::class.java)

    }
}
