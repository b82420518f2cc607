/*
 * Names a list of wallet list items as its own ArrayList subtype.
 */
package com.solsato.mystore.network.model.walletAPI

class WalletListResponse: ArrayList<WalletListResponseItem>()
