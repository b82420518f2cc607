/*
 * Mutable pairing of a box condition UUID with a string value, Java-serializable.
 */
package com.solsato.mystore.network.model.takamol

import java.io.Serializable

data class BoxOptionsDTO(
    var boxConditionUuid: String,
    var value: String

) : Serializable
