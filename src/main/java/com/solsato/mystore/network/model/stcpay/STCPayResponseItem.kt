/*
 * Holds an integer expiry time, a string remaining time and an authorization flag.
 */
package com.solsato.mystore.network.model.stcpay

data class STCPayResponseItem(
    val expire_time: Int,
    val is_authorized: Boolean,
    val remaining_expire_time: String
)
