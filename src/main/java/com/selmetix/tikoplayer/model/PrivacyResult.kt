/*
 * Pairs a ruleKey with ruleValueText, which may be null and defaults to empty.
 */
package com.selmetix.tikoplayer.model

data class PrivacyResult(
    val ruleKey: String = "",
    val ruleValueText: String? = ""
    )
