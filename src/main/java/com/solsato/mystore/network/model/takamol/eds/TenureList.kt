/*
 * Describes one tenure option: length, label, monthly amount and selection flag.
 */
package com.solsato.mystore.network.model.takamol.eds

class TenureList {
    var selected: Boolean? = null

    var tenureValue: Int? = null

    var tenureLabel: String? = null

    var tenureAmountPerMonth: String? = null
}
