package com.selmetix.tikoplayer.feature.watch

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.model.VideoMoreResult
import com.selmetix.tikoplayer.utils.IMG_HEAD

class WatchHistoryAdapter : BaseQuickAdapter<VideoMoreResult, BaseViewHolder>(R.layout.item_video_more) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: VideoMoreResult) {
        val ivPic = holder.getView<ImageView>(R.id.iv_pic)
        // The layout's scale type again, which a failed load on this recycled view set to FIT_CENTER.
        ivPic.scaleType = ImageView.ScaleType.CENTER_CROP
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvLabel = holder.getView<TextView>(R.id.tv_label)

        var fullUrl = item.coverPath
        val transformations = RoundedCornersTransformation(12f)
        val imageLoader = Coil.imageLoader(ivPic.context)
        fullUrl = if (fullUrl.isNullOrEmpty() || (fullUrl.startsWith("http").not() && fullUrl.startsWith("file://").not())) IMG_HEAD + fullUrl else fullUrl

        // Targeting the ImageView lets Coil replace any earlier request still running for this
        // reused view.
        val request = ImageRequest.Builder(ivPic.context).data(fullUrl).target(ivPic).apply {
            crossfade(true)
            error(com.selmetix.common.R.drawable.ic_err_def)
            transformations(transformations)
            diskCachePolicy(CachePolicy.ENABLED)
            networkCachePolicy(CachePolicy.ENABLED)
            // Only onError does any work here; the other callbacks just call super.
            listener(object : ImageRequest.Listener {
                override fun onCancel(request: ImageRequest) {
                    super.onCancel(request)
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    super.onError(request, result)
                    ivPic.scaleType = ImageView.ScaleType.FIT_CENTER
                }

                override fun onStart(request: ImageRequest) {
                    super.onStart(request)
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    super.onSuccess(request, result)
                }
            })
        }.build()
        imageLoader.enqueue(request)
        tvName.text = item.name
        val tvEpisode = holder.getView<TextView>(R.id.tv_episode)
        val tvTotal = holder.getView<TextView>(R.id.tv_total)
        // An episodeCount of 0 clears both fields, so a reused row shows no old text. Otherwise
        // currentSort 3 and episodeCount 20 give "EP.3" and "/EP.20".
        if (item.episodeCount == 0) {
            tvEpisode.text = ""
            tvTotal.text = ""
        } else {
            tvEpisode.text = "EP.${item.currentSort}"
            tvTotal.text = "/EP.${item.episodeCount}"
        }
        // Null or empty tags hide the label. Visibility is set in both branches, so a hidden label
        // on a reused row is shown again when tags are present.
        if (TextUtils.isEmpty(item.tags)) {
            tvLabel.visibility = View.GONE
        } else {
            tvLabel.visibility = View.VISIBLE
            tvLabel.text = item.tags
        }
    }
}
