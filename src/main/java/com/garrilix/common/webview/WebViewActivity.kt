/*
 * Shows one web page in a WebView under a title bar, reading both from intent extras; the back
 * arrow finishes the activity.
 */
package com.garrilix.common.webview

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.ydxhj.R
import com.hjq.bar.TitleBar

/** Shows the page at the extra "Url" under the title in the extra "Title". */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        // A missing "Title" extra leaves the title empty.
        titleBar.setTitle(intent.getStringExtra("Title") ?: "")
        titleBar.leftView.setOnClickListener { finish() }
        // A missing "Url" extra loads an empty string instead of throwing.
        findViewById<WebView>(R.id.web_view).loadUrl(intent.getStringExtra("Url") ?: "")
    }
}
