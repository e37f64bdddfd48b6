/*
 * Version record whose isForceUpdate and isPublish are Int values, not Booleans.
 */
package com.selmetix.tikoplayer.model

data class VersionResult(
    val id: Int = 0,
    val platform: Int = 0,
    val isForceUpdate: Int = 0,
    val isPublish: Int = 0,
    val versionNumber: String = "",
    val description: String = ""
)
