/*
 * Binds each VideoMoreResult to an item_video_more row: a rounded cover image loaded through Coil,
 * the name, and a tag label that is hidden when there are no tags. Rows are recycled, so convert
 * resets the image's scale type before each load. The error listener then switches it to
 * FIT_CENTER, so the error drawable is shown whole.
 */
package com.selmetix.tikoplayer.feature.video

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import coil.Coil
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.model.VideoMoreResult
import com.selmetix.tikoplayer.utils.IMG_HEAD

class VideoAdapter : BaseQuickAdapter<VideoMoreResult, BaseViewHolder>(R.layout.item_video_more) {
    override fun convert(holder: BaseViewHolder, item: VideoMoreResult) {
        val imgView = holder.getView<ImageView>(R.id.iv_pic)
        // The layout's scale type again, which a failed load on this recycled view set to FIT_CENTER.
        imgView.scaleType = ImageView.ScaleType.CENTER_CROP
        val tvTitle = holder.getView<TextView>(R.id.tv_name)
        val tvTag = holder.getView<TextView>(R.id.tv_label)

        val path = item.coverPath
        // Coil applies a 12-pixel corner radius to the loaded image.
        val corner = RoundedCornersTransformation(12f)

        val imageLoader = Coil.imageLoader(imgView.context)
        val imgUrl = if (path?.startsWith("http") == true) path
        else if (path?.startsWith("file://") == true) path
        else IMG_HEAD + path

        val request = ImageRequest.Builder(imgView.context)
            .data(imgUrl)
            .target(imgView)
            .crossfade(true)
            .error(com.selmetix.common.R.drawable.ic_err_def)
            .transformations(corner)
            .diskCachePolicy(CachePolicy.ENABLED)
            .networkCachePolicy(CachePolicy.ENABLED)
            .listener(object : ImageRequest.Listener {
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    super.onError(request, result)
                    imgView.scaleType = ImageView.ScaleType.FIT_CENTER
                }
            })
            .build()
        // The load is asynchronous, so convert returns before the image arrives, and the error
        // listener may run later.
        imageLoader.enqueue(request)

        tvTitle.text = item.name

        // TextUtils.isEmpty treats null and "" alike; either one hides the label with GONE, which
        // also removes its space from the layout.
        if (!TextUtils.isEmpty(item.tags)) {
            tvTag.visibility = View.VISIBLE
            tvTag.text = item.tags
        } else {
            tvTag.visibility = View.GONE
        }

    }

}
