package com.solsato.mystore.network.model.refund

import java.io.Serializable

/**
 * One bank of the refund form's bank list: its name and id.
 */
data class BankName(
    val label: String,
    val value: Int
) : Serializable
