/*
 * Carries a single list of Address values, which may be empty.
 */
package com.solsato.mystore.network.model.takamol.address

data class TakamolAddressItem(
    val addressList: List<Address>
)
