/*
 * Holds a non-null customerUuid and siteCode, with no format checks here.
 */
package com.solsato.mystore.network.model.takamol.address

data class TakamolListAddressItem(
    val customerUuid: String,
    val siteCode: String)
