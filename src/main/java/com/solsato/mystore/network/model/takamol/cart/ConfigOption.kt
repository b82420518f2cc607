package com.solsato.mystore.network.model.takamol.cart

/**
 * A configurable attribute of a cart item: the same shape as the EDS ConfigOption.
 */
typealias ConfigOption = com.solsato.mystore.network.model.takamol.eds.ConfigOption
