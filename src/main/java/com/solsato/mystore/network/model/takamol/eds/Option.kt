/*
 * One selectable value and its id, Java-serializable; variantColorHex is its only nullable field.
 */
package com.solsato.mystore.network.model.takamol.eds

import java.io.Serializable

data class Option(val value: String, val valueId: String, val variantColorHex: String?) :
    Serializable
