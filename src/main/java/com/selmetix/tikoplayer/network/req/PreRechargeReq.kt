/*
 * Carries the single recharge configuration id for a pre-recharge request.
 */
package com.selmetix.tikoplayer.network.req

data class PreRechargeReq(
    val rechargeConfigId: Int,
)
