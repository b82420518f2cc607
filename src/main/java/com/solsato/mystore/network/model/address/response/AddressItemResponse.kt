/*
 * Named list type of AddressItem that adds no members of its own.
 */
package com.solsato.mystore.network.model.address.response

class AddressItemResponse : ArrayList<AddressItem>(){

}
