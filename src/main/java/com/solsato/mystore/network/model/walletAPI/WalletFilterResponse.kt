/*
 * Wraps a list of filter items as one named ArrayList subtype.
 */
package com.solsato.mystore.network.model.walletAPI

class WalletFilterResponse: ArrayList<WalletFilterResponseItem>()
