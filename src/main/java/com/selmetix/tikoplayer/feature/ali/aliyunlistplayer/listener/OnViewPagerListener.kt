package com.selmetix.tikoplayer.feature.ali.aliyunlistplayer.listener

import android.view.View

/**
 * Page events of a PagerLayoutManager.
 */
interface OnViewPagerListener {
    /** The first page has been laid out. */
    fun onInitComplete()

    /** A page left the screen; isNext is true when the list moved forward. */
    fun onPageRelease(isNext: Boolean, position: Int, itemView: View?)

    /** The list came to rest on a page; isBottom is true for the last one. */
    fun onPageSelected(position: Int, isBottom: Boolean, itemView: View?)

    /** The list was flung. */
    fun onPageFling()
}
