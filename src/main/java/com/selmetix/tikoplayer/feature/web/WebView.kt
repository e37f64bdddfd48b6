/*
 * Shows a web page full screen under a fixed header with a back icon and a title. On first
 * composition the view factory builds a FrameLayout holding a WebView and a thin horizontal
 * ProgressBar drawn over its top edge. It hands that layout and the URL to a WebViewCtrl with two
 * callbacks. Those callbacks write Compose state, so the header title recomposes while the Android
 * views stay as first built. initSettings is called on the controller right after it is created.
 */
package com.selmetix.tikoplayer.feature.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.base.BaseApp
import com.selmetix.tikoplayer.utils.cdp
import com.selmetix.tikoplayer.utils.csp
import com.selmetix.tikoplayer.utils.toPx

@SuppressLint("UseCompatLoadingForDrawables")
@Composable
fun WebViewPage(title: String? = "", url: String) {
    // The header shows this state, so later page titles replace the initial one and a null title
    // shows as empty text.
    val pageTitle = remember { mutableStateOf(title) }
    // Set once inside the view factory and read only right away to call initSettings.
    val ctrl = remember { mutableStateOf<WebViewCtrl?>(null) }

    Box(Modifier) {
        val refresh = remember { mutableStateOf(false) }

        // The factory runs once when this view enters composition. Because update is empty, a
        // later change to url on recomposition does not reload the page.
        AndroidView(
            factory = { context: Context ->
                FrameLayout(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )

                    // The bar is 2 cdp tall, converted with toPx and cut to whole pixels, because
                    // View layout params take integer pixels.
                    val pb = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
                        layoutParams =
                            ViewGroup.LayoutParams(
                                MATCH_PARENT,
                                2.cdp.toPx.toInt()
                            )
                        progressDrawable =
                            ContextCompat.getDrawable(context, R.drawable.horizontal_progressbar)
                        // This tint only colours the indeterminate mode; determinate progress uses
                        // the drawable set above.
                        indeterminateTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    context,
                                    R.color.purple_200
                                )
                            )
                    }

                    val wv = WebView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            MATCH_PARENT,
                            MATCH_PARENT
                        )
                    }
                    // The bar is added after the WebView, so it is drawn on top of the page at its
                    // top edge.
                    addView(wv)
                    addView(pb)

                    // The controller receives the whole FrameLayout holding both views. Its
                    // callbacks write Compose state, so title changes redraw the header.
                    ctrl.value = WebViewCtrl(
                        this,
                        url,
                        onProcessChange = {
                            // still refreshing while loading has not finished
                            refresh.value = !it
                        },
                        onTitleChange = {
                            pageTitle.value = it
                        }
                    )
                    ctrl.value?.initSettings()
                }
            },
            modifier = Modifier.padding(top = 58.cdp).fillMaxSize(),
            update = {

            },
        )

        // The header is 58 cdp tall, matching the AndroidView's top padding, so it fills the strip
        // left above the page instead of covering it.
        Box(
            Modifier
                .height(58.cdp)
                .padding(
                    start = 16.cdp,
                    top = 30.cdp
                )
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterStart
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_back),
                null,
                Modifier.clickable {
                    // Back finishes BaseApp.topAct outright rather than stepping back through the
                    // page's own history.
                    BaseApp.topAct.finish()
                })

            // The title is centred in the header on its own, apart from the back icon at the start
            // edge.
            Text(
                pageTitle.value.orEmpty(),
                Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = 16.csp
            )
        }
    }


}
