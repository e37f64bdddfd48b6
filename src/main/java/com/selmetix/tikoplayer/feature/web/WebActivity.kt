/*
 * Compose activity that shows WebViewPage with the title and url that launch puts in its Intent
 * extras.
 */
package com.selmetix.tikoplayer.feature.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.selmetix.tikoplayer.base.BaseComponentActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * A web page with its title over it.
 */
@AndroidEntryPoint(BaseComponentActivity::class)
class WebActivity : Hilt_WebActivity() {
    companion object {
        fun launch(context: Context, title: String, url: String) {
            // The keys title and url must match the ones onCreate reads.
            context.startActivity(
                Intent(context, WebActivity::class.java).putExtra("title", title).putExtra("url", url)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // A missing url becomes an empty string, while a missing title is passed on as null.
            WebViewPage(intent.getStringExtra("title"), intent.getStringExtra("url") ?: "")
        }
    }
}
