/*
 * Composable that shows the shared error layout by wrapping its inflated view binding in
 * AndroidView.
 */
package com.selmetix.tikoplayer.widget

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import com.selmetix.common.databinding.LayoutErrorViewBinding

/**
 * @Description:错误页面
 */
@Composable
fun ErrorView() {
    // The factory inflates with no parent, so AndroidView attaches the binding root itself.
    AndroidView(
        factory = { context ->
            //layout文件
            val binding = LayoutErrorViewBinding.inflate(
                LayoutInflater.from(context)
            )
            binding.root
        })
}
