package com.selmetix.tikoplayer.widget.bottom

interface OnTabItemSelectedListener {
    fun onItemSelected(prePosition: Int, currentPosition: Int)

    /**
     * Called when the already selected tab is chosen again.
     */
    fun onItemReSelected(currentPosition: Int)
}
