/*
 * Binds home-list entries into a staggered grid, choosing one of four row layouts by each entry's
 * itemType. For each entry, convert first adjusts the holder's layout params, which sets whether
 * the row spans the full width and, for two-column cards, sets its side margins. It then fills
 * that layout's text views. Types 1 and 3 also start a Coil load of the cover image, and type 2
 * hands the entry's films to a WindHorView. Because holders are reused, each bind resets state an
 * earlier bind may have left behind: the image scale type, the label's visibility and the
 * description text.
 */
package com.selmetix.tikoplayer.feature.home

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.MainThread
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import coil.Coil
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageRequest.Listener
import coil.request.SuccessResult
import coil.transform.RoundedCornersTransformation

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.model.HomeListEntity
import com.selmetix.tikoplayer.utils.IMG_HEAD
import com.selmetix.tikoplayer.widget.WindHorView

/**
 * convert has branches only for itemType 0 to 3, so an entry with any other itemType is left
 * unbound.
 */
class HomeVideoAdapter : BaseMultiItemQuickAdapter<HomeListEntity, BaseViewHolder>() {

    init {
        //0：标题  1：视频普通（2列）  2：横向滑动视频区域  3：视频大（1列）
        addItemType(0, R.layout.item_home_title)
        addItemType(1, R.layout.item_home_video)
        addItemType(2, R.layout.item_home_video_hor)
        addItemType(3, R.layout.item_home_video_full)
    }

    override fun convert(holder: BaseViewHolder, item: HomeListEntity) {
        // The branches change span and margins only when these are StaggeredGridLayoutManager
        // params; under any other layout manager the layout file's values stay as they are.
        val layoutParams = holder.itemView.layoutParams
        when (item.itemType) {
            0 -> {
                if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    layoutParams.isFullSpan = true //占满整行
                }
                holder.getView<TextView>(R.id.tv_title).text = item.name
                // The more link appears only for a positive id, so a title whose id is 0 or below
                // hides it.
                holder.getView<View>(R.id.tv_more).visibility =
                    if (item.id > 0L) View.VISIBLE else View.GONE
            }

            1 -> {
                if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    // Set explicitly so that ordinary videos always share a row, two per row.
                    layoutParams.isFullSpan = false

                    Log.d("Wind", "itemType：${item.itemPosition % 2}")
                    // An even itemPosition is laid out as the left card, with 16dp at the start
                    // and nothing at the end, and an odd one as the right card, with 8dp at the
                    // start and 16dp at the end. For example, positions 2 and 3 leave a single 8dp
                    // gap between them and 16dp at both outer edges; itemPosition comes from the
                    // entity, not from the adapter.
                    if (item.itemPosition % 2 == 0) {
                        layoutParams.marginStart = SizeUtils.dp2px(16f)
                        layoutParams.marginEnd = SizeUtils.dp2px(0f)
                    } else {
                        layoutParams.marginStart = SizeUtils.dp2px(8f)
                        layoutParams.marginEnd = SizeUtils.dp2px(16f)
                    }
                }
                val imageView = holder.getView<ImageView>(R.id.iv_pic)
                // The layout's scale type again, which a failed load on this recycled view set to FIT_CENTER.
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                val tvName = holder.getView<TextView>(R.id.tv_name)
                val tvLabel = holder.getView<TextView>(R.id.tv_label)
                // TextUtils.isEmpty treats null and an empty string alike, so an entry without
                // tags hides the label instead of showing an empty one.
                if (!TextUtils.isEmpty(item.tags)) {
                    tvLabel.visibility = View.VISIBLE
                    tvLabel.text = item.tags
                } else {
                    tvLabel.visibility = View.GONE
                }
                val coverPath = item.coverPath
                val transformation = RoundedCornersTransformation(12f)
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                val url = if (coverPath?.startsWith("http") == true || coverPath?.startsWith("file://") == true) coverPath
                else IMG_HEAD + coverPath
                // The request targets this ImageView, falls back to the default error drawable on
                // failure, rounds the corners with a 12-pixel radius and keeps both disk and
                // network caching enabled.
                request.data(url)
                    .target(imageView)
                    .crossfade(true)
                    .error(com.selmetix.common.R.drawable.ic_err_def)
                    .transformations(transformation)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .networkCachePolicy(CachePolicy.ENABLED)
                    .listener(object : Listener {
                        // Only onError adds behaviour; the cancel, start and success callbacks
                        // just forward to the Listener defaults.
                        @MainThread
                        override fun onCancel(request: ImageRequest) {
                            super.onCancel(request)
                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            super.onError(request, result)
                            // On failure the error drawable is centred.
                            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        }

                        @MainThread
                        override fun onStart(request: ImageRequest) {
                            super.onStart(request)
                        }

                        @MainThread
                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            super.onSuccess(request, result)
                        }
                    })
                // The load runs asynchronously, so the name below is shown before the image
                // arrives.
                imageLoader.enqueue(request.build())
                tvName.text = item.name
            }

            2 -> { //横向滚动视频
                if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    layoutParams.isFullSpan = true //占满整行
                }
                val layoutRv = holder.getView<WindHorView>(R.id.horView)
                // The whole row is driven by this single entry's films list.
                layoutRv.setData(item.films)
            }

            3 -> { //全屏显示，带介绍信息
                if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    layoutParams.isFullSpan = true //占满整行
                }
                val imageView = holder.getView<ImageView>(R.id.iv_pic)
                // The layout's scale type again, which a failed load on this recycled view set to FIT_CENTER.
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                val tvName = holder.getView<TextView>(R.id.tv_name)
                val tvDes = holder.getView<TextView>(R.id.tv_des)
                val coverPath = item.coverPath
                val transformation = RoundedCornersTransformation(12f)
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                val url = if (coverPath?.startsWith("http") == true || coverPath?.startsWith("file://") == true) coverPath
                else IMG_HEAD + coverPath
                request.data(url)
                    .target(imageView)
                    .crossfade(true)
                    .error(com.selmetix.common.R.drawable.ic_err_def)
                    .transformations(transformation)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .networkCachePolicy(CachePolicy.ENABLED)
                    .listener(object : Listener {
                        @MainThread
                        override fun onCancel(request: ImageRequest) {
                            super.onCancel(request)
                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            super.onError(request, result)
                            // This FIT_CENTER stays until the next bind of this holder, where the
                            // CENTER_CROP line above restores the layout's scale type.
                            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        }

                        @MainThread
                        override fun onStart(request: ImageRequest) {
                            super.onStart(request)
                        }

                        @MainThread
                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            super.onSuccess(request, result)
                        }
                    })
                imageLoader.enqueue(request.build())
                tvName.text = item.name
                // Cleared first, so a recycled holder does not show the previous item's
                // description when this one has none.
                tvDes.text = ""
                // The description is written only when introduce is non-null, so a missing
                // description leaves the text cleared.
                item.introduce?.let { tvDes.text = it }
            }
        }
    }
}
