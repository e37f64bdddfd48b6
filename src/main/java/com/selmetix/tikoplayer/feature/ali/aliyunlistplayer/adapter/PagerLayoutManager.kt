/*
 * Vertical LinearLayoutManager paired with a PagerSnapHelper that turns RecyclerView callbacks
 * into OnViewPagerListener events. Attaching to a RecyclerView installs the snap helper and a
 * child detach listener. From then on, flings, detached children, the first layout with children
 * and each return to idle are forwarded to the listener. The listener may be set before or after
 * attaching, and while it is null these events are dropped. drift carries the sign of the last
 * scroll so a released page knows the direction.
 */
package com.selmetix.tikoplayer.feature.ali.aliyunlistplayer.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.selmetix.tikoplayer.feature.ali.aliyunlistplayer.listener.OnViewPagerListener

/**
 * Vertical list that snaps to one full page at a time and reports its pages to an
 * OnViewPagerListener.
 */
class PagerLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {
    private var listener: OnViewPagerListener? = null
    /**
     * Set once and never cleared, so onInitComplete fires only for the first layout that has
     * children, even if the list later empties and refills.
     */
    private var isInit = false
    /**
     * The last dy passed to scrollVerticallyBy: dy = 40 makes a released page report isNext true,
     * and dy = -40 makes it report false.
     */
    private var drift = 0

    private val snapHelper = object : PagerSnapHelper() {
        // Reports the fling, then still lets PagerSnapHelper choose the target page.
        override fun onFling(velocityX: Int, velocityY: Int): Boolean {
            listener?.onPageFling()
            return super.onFling(velocityX, velocityY)
        }
    }

    private val childListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {}

        override fun onChildViewDetachedFromWindow(view: View) {
            // A page released while drift is 0 counts as forward.
            listener?.onPageRelease(drift >= 0, getPosition(view), view)
        }
    }

    fun viewPagerListenerIsNull() = listener == null

    fun setOnViewPagerListener(listener: OnViewPagerListener) {
        this.listener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        snapHelper.attachToRecyclerView(view)
        view.addOnChildAttachStateChangeListener(childListener)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Reported once, after the first layout that placed a page.
        if (!isInit && childCount > 0) {
            isInit = true
            listener?.onInitComplete()
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        drift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Dragging and settling are ignored; only coming to rest reports a page.
        if (state != RecyclerView.SCROLL_STATE_IDLE) return
        // With no snap view, as in an empty list, nothing is reported.
        val view = snapHelper.findSnapView(this) ?: return
        val position = getPosition(view)
        // With 10 items, position 9 gives isBottom true.
        listener?.onPageSelected(position, position == itemCount - 1, view)
    }
}
