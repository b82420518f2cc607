package com.solsato.mystore.network.model.takamol.wallet

/**
 * A choice of a wallet list filter: the same shape as the wallet API's FilterOption.
 */
typealias FilterOption = com.solsato.mystore.network.model.walletAPI.FilterOption
