/*
 * Groups four option lists into one value, and Java serialization of it also needs every element
 * type to be Serializable.
 */
package com.solsato.mystore.network.model.takamol

import java.io.Serializable

data class OptionList(
    val boxOptionsDTOs: List<BoxOptionsDTO>,
    val preferredTimeOptionDTOs: List<PreferredTimeOptionDTO>,
    val reasonOptionsDTOs: List<ReasonOptionsDTO>,
    val returnTypeOptionDTOs: List<ReturnTypeOptionDTO>
): Serializable
