/*
 * Binds each episode to a grid cell that shows its number, a lock badge and, for the current
 * episode, an animation in place of the number. currentIndex is zero-based and sort is one-based,
 * so the cell whose sort is currentIndex + 1 is highlighted. convert reads currentIndex at bind
 * time, so changing it affects only cells bound afterwards.
 */
package com.selmetix.tikoplayer.feature.episode

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selmetix.tikoplayer.R
import com.selmetix.tikoplayer.model.FilmEpisodes

class EpisodeListAdapter : BaseQuickAdapter<FilmEpisodes, BaseViewHolder>(R.layout.item_episode) {
    var currentIndex: Int = 0  // 选中的格子

    override fun convert(holder: BaseViewHolder, item: FilmEpisodes) {

        val clItem = holder.getView<View>(R.id.cl_root)
        val tvIndex = holder.getView<TextView>(R.id.tv_index)
        val ivLock = holder.getView<ImageView>(R.id.iv_lock)
        val lottieView = holder.getView<LottieAnimationView>(R.id.lottieView)

        tvIndex.text = item.sort.toString()

        // The badge hides only for an unlocked episode that costs zero coins; userUnlock 1 with
        // unlockCoins 5 keeps it visible.
        ivLock.visibility = if (item.userUnlock == 1 && item.unlockCoins == 0) View.GONE else View.VISIBLE

        // Unlocked paid episodes get the locked drawables, and every other case gets the lock
        // drawables.
        if (item.userUnlock == 1 && item.unlockCoins > 0) {
            ivLock.setBackgroundResource(R.drawable.bg_video_locked)
            ivLock.setImageResource(R.drawable.ic_video_locked)
        } else {
            ivLock.setBackgroundResource(R.drawable.bg_video_lock)
            ivLock.setImageResource(R.drawable.ic_video_lock)
        }

        // The current cell takes precedence over lock state, so a current episode that is not
        // unlocked still shows the animation. Each branch sets both visibilities because holders
        // are reused.
        if (currentIndex == item.sort - 1) {
            tvIndex.setTextColor(Color.parseColor("#FF3C0B"))
            tvIndex.visibility = View.GONE
            lottieView.visibility = View.VISIBLE
        } else if (item.userUnlock != 1) {
            tvIndex.setTextColor(ContextCompat.getColor(context, R.color.color_episode_lock))
            lottieView.visibility = View.GONE
            tvIndex.visibility = View.VISIBLE
        } else {
            tvIndex.setTextColor(Color.parseColor("#FFFFFF"))
            lottieView.visibility = View.GONE
            tvIndex.visibility = View.VISIBLE
        }

        // Uses the same current-cell test as above to pick the background.
        if (currentIndex == item.sort - 1) {
            clItem.setBackgroundResource(R.drawable.shape_episode_item_bg_sel)
        } else {
            clItem.setBackgroundResource(R.drawable.shape_episode_bg)
        }

    }
}
