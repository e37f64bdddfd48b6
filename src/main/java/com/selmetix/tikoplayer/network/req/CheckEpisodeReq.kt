/*
 * Identifies a film and one of its episodes, with both IDs defaulting to 0.
 */
package com.selmetix.tikoplayer.network.req

data class CheckEpisodeReq(
    val filmId: Long = 0,
    val filmEpisodeId: Long = 0,
)
