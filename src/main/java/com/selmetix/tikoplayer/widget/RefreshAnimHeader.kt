/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout that inflates a layout with a loading
 * ProgressBar into itself and hands itself back as the view to place. The refresh layout drives it
 * through the RefreshHeader callbacks: onStartAnimator leads to start() and onFinish leads to
 * stop(). The drag, move and state hooks leave the inflated view as it is.
 */
package com.selmetix.tikoplayer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.selmetix.common.R

@SuppressLint("RestrictedApi")
open class RefreshAnimHeader @JvmOverloads constructor(
    context: Context,
) : LinearLayout(context), RefreshHeader {

    /**
     * Holds the pb_loading bar from the inflated header layout; it stays null if that id is
     * absent.
     */
    private var mAnimationView: ProgressBar? = null

    init {
        // Runs during construction, so the children exist before getView is first called.
        initView()
    }

    private fun initView() {
        // With this as the root, the layout's views are attached to this LinearLayout and the call
        // returns this.
        val view = inflate(context, R.layout.srl_anim_header, this)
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
        // The return value is the delay in milliseconds before the header closes; 0 closes it at
        // once.
        return 0
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate moves the header together with the content as it is pulled down.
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


    override fun isSupportHorizontalDrag(): Boolean {
        // False reports that this header does not support horizontal drags.
        return false
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

}
