package com.selmetix.tikoplayer.network.req

data class CollectReq(
    val collect: Int,
    val filmId: Long,
)
