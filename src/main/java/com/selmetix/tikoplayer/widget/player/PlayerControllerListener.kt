/*
 * Callbacks that the player page's controls send to the owning screen.
 */
package com.selmetix.tikoplayer.widget.player

interface PlayerControllerListener {
    fun playOrPause()
    fun back()
    fun speed()
    fun full()
    fun renderRota()
    fun showEpisodeDialog()
}
