package com.selmetix.tikoplayer.widget

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.model.HomeVideoItem
import com.selmetix.tikoplayer.utils.IMG_HEAD

class WindHorViewAdapter: BaseQuickAdapter<HomeVideoItem, BaseViewHolder>(R.layout.item_hor_view) {
    override fun convert(holder: BaseViewHolder, item: HomeVideoItem) {
        val ivPic = holder.getView<ImageView>(R.id.iv_pic)
        // The layout's scale type again, which a failed load on this recycled view set to FIT_CENTER.
        ivPic.scaleType = ImageView.ScaleType.CENTER_CROP
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val uri = item.coverPath
        val imgRadius = 12f
        val transformation : Transformation = RoundedCornersTransformation(imgRadius)
        Coil.imageLoader(ivPic.context).enqueue(
            ImageRequest.Builder(ivPic.context)
                .data(if (uri.isNullOrEmpty() || (!uri.startsWith("http") && !uri.startsWith("file://"))) {
                    "${IMG_HEAD}$uri"
                } else uri)
                .target(ivPic)
                .apply {
                    crossfade(true)
                    error(com.selmetix.common.R.drawable.ic_err_def)
                    transformations(transformation)
                    diskCachePolicy(CachePolicy.ENABLED)
                    networkCachePolicy(CachePolicy.ENABLED)
                    // A failed load shows the error drawable uncropped; the next bind sets
                    // CENTER_CROP again.
                    listener(
                        onError = { _, _ ->
                            ivPic.scaleType = ImageView.ScaleType.FIT_CENTER
                        }
                    )
                }
                .build()
        )
        tvName.text = item.name
        val tvLabel = holder.getView<TextView>(R.id.tv_label)
        // Null or empty tags hide the label; both branches set visibility because the holder is
        // reused.
        if (!TextUtils.isEmpty(item.tags)) {
            tvLabel.visibility = View.VISIBLE
            tvLabel.text = item.tags
        } else {
            tvLabel.visibility = View.GONE
        }
    }
}
