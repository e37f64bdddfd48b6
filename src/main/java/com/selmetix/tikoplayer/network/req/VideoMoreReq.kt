/*
 * Carries one category id, the only parameter of this request.
 */
package com.selmetix.tikoplayer.network.req

data class VideoMoreReq(
    val categoryId: Long,
)
