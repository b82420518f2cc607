/*
 * A Java-serializable pairing of a text label with an integer value.
 */
package com.solsato.mystore.network.model.takamol

import java.io.Serializable

data class Resolution(
        val label: String,
        val value: Int
): Serializable
