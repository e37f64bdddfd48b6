/*
 * Shows banner entries as carousel pages. onCreateHolder inflates one item layout per page, and
 * the holder looks up its image, play icon and title views once. onBindView then starts a Coil
 * load of the cover into the image, sets the title and shows or hides the play icon. Holders are
 * recycled, so each bind resets the scale type, title and icon before applying the new entry.
 */
package com.selmetix.tikoplayer.feature.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import com.selmetix.common.R
import com.selmetix.tikoplayer.model.BannerResult
import com.selmetix.tikoplayer.utils.IMG_HEAD
import com.youth.banner.adapter.BannerAdapter

/**
 * The given list goes straight to BannerAdapter as its data.
 */
class HomeBannerAdapter(banner: MutableList<BannerResult>) :
    BannerAdapter<BannerResult, HomeBannerAdapter.BannerViewHolder>(
        banner
    ) {

    /**
     * The holder is nullable, and every access uses a safe call, so a null holder binds nothing;
     * position and size are not used.
     */
    override fun onBindView(holder: BannerViewHolder?, data: BannerResult, position: Int, size: Int) {
        holder?.imageView?.let {
            // The layout's scale type again, which a failed load on this recycled view set to FIT_CENTER.
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            val coverUrl = data.coverPath
            // Radius 16 on all four corners, applied before the image reaches the view.
            val transformation = RoundedCornersTransformation(16f, 16f, 16f, 16f)
            val imageLoader = it.context.imageLoader
            // Relative paths are resolved against the image host
            val imageData =
                if (coverUrl?.startsWith("http") == true
                    || coverUrl?.startsWith("file://") == true
                ) {
                    coverUrl
                } else {
                    // Example: coverPath "a/b.jpg" becomes IMG_HEAD followed by "a/b.jpg".
                    IMG_HEAD + coverUrl
                }
            // target(it) writes the result straight into this ImageView, and enqueue is
            // asynchronous, so binding returns before the image arrives.
            val req = ImageRequest.Builder(it.context)
                .data(imageData)
                .target(it)
                .apply {
                    crossfade(true)
                    error(R.drawable.ic_err_def)
                    transformations(transformation)
                    // Both disk and network caching are enabled, so repeat banners can be served
                    // from cache.
                    diskCachePolicy(CachePolicy.ENABLED)
                    networkCachePolicy(CachePolicy.ENABLED)
                    listener(object : ImageRequest.Listener {
                        // This runs only on a failed load, and the reset at the top of the next
                        // bind undoes it.
                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            super.onError(request, result)
                            // Only the error drawable gets FIT_CENTER so the placeholder is not
                            // stretched or cropped.
                            it.scaleType = ImageView.ScaleType.FIT_CENTER
                        }
                    })
                }
                .build()
            imageLoader.enqueue(req)
        }

        // Cleared first so a recycled holder never keeps the previous title when name is null.
        holder?.tvTitle?.text = ""
        data.name?.let {
            holder?.tvTitle?.text = it
        }
        if (data.businessUrl?.contains("tiko://play?id=") == true) {
            holder?.ivPlay?.visibility = View.VISIBLE
        } else {
            holder?.ivPlay?.visibility = View.GONE
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // attachToRoot is false because the RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(
                com.selmetix.tikoplayer.R.layout.item_home_banner, parent, false
            )
        return BannerViewHolder(view)
    }

    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(com.selmetix.tikoplayer.R.id.iv_banner)
        val ivPlay: ImageView = view.findViewById(com.selmetix.tikoplayer.R.id.iv_play)
        val tvTitle: TextView = view.findViewById(com.selmetix.tikoplayer.R.id.tv_name)
    }

}
