/*
 * A Serializable entry where box_type and resolution each hold Int lists, beside an Int value, an
 * error and a label.
 */
package com.solsato.mystore.network.model.takamol

import java.io.Serializable

data class Reason(
    val box_type: List<Int>,
    val error: String,
    val label: String,
    val resolution: List<Int>,
    val value: Int
): Serializable
