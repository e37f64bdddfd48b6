/*
 * Groups HomeVideoItem films under a mutable, defaulted id and name.
 */
package com.selmetix.tikoplayer.model

data class HomeVideoResult(
    var id: Long = 0L,
    var name: String = "",
    var enName: String? = "",
    var films: List<HomeVideoItem> = listOf(),
    var layout: Int = 0
) {
    /**
     * Declared in the body, so the generated equals, hashCode, copy and toString ignore type.
     */
    var type: Int = 0
}
