/*
 * Carries a film ID and an isCollect flag; callers must supply both.
 */
package com.selmetix.tikoplayer.network.req

data class CollectReq(
    val isCollect: Int,
    val filmId: Long,
)
