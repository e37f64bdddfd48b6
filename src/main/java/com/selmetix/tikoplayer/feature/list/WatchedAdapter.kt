/*
 * BaseQuickAdapter that fills item_recent_watched rows from VideoMoreResult items. convert runs
 * for each bound row: it loads coverPath into iv_pic with rounded corners and sets the name and
 * episode texts.
 */
package com.selmetix.tikoplayer.feature.list

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.model.VideoMoreResult
import com.selmetix.tikoplayer.utils.loadRoundedImg

/**
 * A recently watched film: its cover, name and the episode reached.
 */
class WatchedAdapter : BaseQuickAdapter<VideoMoreResult, BaseViewHolder>(R.layout.item_recent_watched) {
    override fun convert(holder: BaseViewHolder, item: VideoMoreResult) {
        holder.getView<ImageView>(R.id.iv_pic).loadRoundedImg(item.coverPath)
        holder.setText(R.id.tv_name, item.name)
        // The episode label is prefixed with EP., so currentSort 3 shows as EP.3.
        holder.setText(R.id.tv_episode, "EP.${item.currentSort}")
    }
}
