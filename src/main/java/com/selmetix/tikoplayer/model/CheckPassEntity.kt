package com.selmetix.tikoplayer.model

/**
 * An episode check that passed: the page to jump to, stamped with the time of the pass.
 */
data class CheckPassEntity(val position: Int, val time: Long)
