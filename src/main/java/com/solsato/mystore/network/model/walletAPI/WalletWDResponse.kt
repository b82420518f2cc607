/*
 * Names a list of WalletWDResponseItem entries as an ArrayList subtype.
 */
package com.solsato.mystore.network.model.walletAPI

class WalletWDResponse: ArrayList<WalletWDResponseItem>()
