/*
 * Supplies a load-more footer for SmartRefreshLayout that inflates a layout with a loading
 * ProgressBar into itself and hands itself back as the view to place. The refresh layout drives it
 * through the RefreshFooter callbacks: onStartAnimator leads to start() and onFinish leads to
 * stop(). The drag, move and state hooks leave the inflated view as it is.
 */
package com.selmetix.tikoplayer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.selmetix.common.R

@SuppressLint("RestrictedApi")
open class RefreshAnimFooter @JvmOverloads constructor(
    context: Context,
) : LinearLayout(context), RefreshFooter {

    /**
     * Holds the pb_loading bar found in the inflated layout; it is null before initView runs, or
     * if the layout has no view with that id.
     */
    private var mAnimationView: ProgressBar? = null

    init {
        // Runs during construction, so the child views exist before the refresh layout first calls
        // getView.
        initView()
    }

    private fun initView() {
        // Passing this as the root attaches the layout's views to this LinearLayout and returns
        // this, so the lookup below searches those children.
        val view = inflate(context, R.layout.srl_anim_footer, this)
        mAnimationView = view.findViewById(R.id.pb_loading)
    }

    private fun start() {
    }

    private fun stop() {
    }

    /**
     * refresh frame api
     */

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        start()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        stop()
        // The return value is the delay in milliseconds before the layout closes the footer; 0
        // closes it at once.
        return 0
    }

    override fun getView(): View {
        // The footer itself is the view that the refresh layout places.
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate moves the footer together with the content as it is pulled.
        return SpinnerStyle.Translate
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
    }

    override fun onHorizontalDrag(
        percentX: Float,
        offsetX: Int,
        offsetMax: Int
    ) {
    }

    override fun onReleased(
        refreshLayout: RefreshLayout,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    override fun onInitialized(
        kernel: RefreshKernel,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Returns the given flag unchanged to the caller.
        return noMoreData
    }

    override fun isSupportHorizontalDrag(): Boolean {
        // False reports that this footer does not support horizontal drags.
        return false
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

}
