/*
 * Holds one immutable code, label and value triple as plain strings.
 */
package com.solsato.mystore.network.model.takamol

data class Attribute(
    val code: String,
    val label: String,
    val value: String
)
