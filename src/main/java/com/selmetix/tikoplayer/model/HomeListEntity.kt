/*
 * Home list entry whose itemType, from MultiItemEntity, tells a multi-type adapter its row kind.
 */
package com.selmetix.tikoplayer.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Only films is mutable, defaulting to an empty list; enName, tags and introduce are nullable.
 */
data class HomeListEntity(
    val id: Long = 0,
    val pid: Long = 0,
    val code: String = "",
    val coverPath: String = "",
    val enName: String? = "",
    val name: String = "",
    val tags: String? = null,
    val introduce: String? = null,
    val itemPosition: Int = 0,
    var films: List<HomeVideoItem> = emptyList(),
    override val itemType: Int = 0  // itemType 参数指定类型
):MultiItemEntity
