/*
 * Immutable label paired with an integer value, marked Java-serializable.
 */
package com.solsato.mystore.network.model.takamol

import java.io.Serializable

data class BoxType(
    val label: String,
    val value: Int
):Serializable
