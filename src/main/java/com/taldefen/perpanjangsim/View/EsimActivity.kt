/*
 * Shows a registration web page in a WebView with JavaScript enabled. Both the toolbar tap and the
 * back button step back through web history first, and close the screen only when no history is
 * left.
 */
package com.taldefen.perpanjangsim.View

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.taldefen.perpanjangsim.R
import kotlinx.android.synthetic.main.activity_esim.*

class EsimActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_esim)

        loadWebView()

        // The toolbar acts as a back control.
        toolbar.setOnClickListener {
            if (webView.canGoBack())
                webView.goBack()
            else
                super.onBackPressed()
        }
    }

    fun loadWebView() {
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView.
        webView.webViewClient = WebViewClient()
        webView.loadUrl("https://sim.korlantas.polri.go.id/devregistrasi/")
    }

    override fun onBackPressed() {
        if (webView.canGoBack())
            webView.goBack()
        else
            super.onBackPressed()
    }
}
