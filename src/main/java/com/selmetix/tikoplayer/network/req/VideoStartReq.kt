/*
 * Carries film and episode ids, each defaulting to zero when omitted.
 */
package com.selmetix.tikoplayer.network.req

data class VideoStartReq(val filmId:Long = 0,val filmEpisodeId: Long = 0)
