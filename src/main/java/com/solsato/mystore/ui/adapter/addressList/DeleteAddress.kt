/*
 * Callbacks from the address list and its bottom sheet to the hosting screen, each given the
 * affected row's adapter position.
 */
package com.solsato.mystore.ui.adapter.addressList

import com.solsato.mystore.network.model.address.response.AddressItem

interface DeleteAddress {

    fun deleteAddress(addressId: Int, position: Int)
    fun editAddress(addressItem: AddressItem, position: Int)
    fun getSelectedAddress(addressItem: AddressItem, position: Int)

}
