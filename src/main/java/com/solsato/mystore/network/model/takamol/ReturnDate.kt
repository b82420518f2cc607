/*
 * Same shape as Resolution, a Java-serializable text label with an integer value.
 */
package com.solsato.mystore.network.model.takamol

import java.io.Serializable

data class ReturnDate(
        val label: String,
        val value: Int
): Serializable
