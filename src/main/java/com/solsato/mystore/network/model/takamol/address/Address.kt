package com.solsato.mystore.network.model.takamol.address

/**
 * An address of the address list: the same shape as the employee discount's Address.
 */
typealias Address = com.solsato.mystore.network.model.empdiscountmonthly.Address
