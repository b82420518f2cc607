/*
 * Groups four plain strings, three UUIDs and a time slot, into one value.
 */
package com.solsato.mystore.network.model

data class SelectedOptions(
    val boxConditionUuid: String,
    val preferredTimeSlot: String,
    val reasonUuid: String,
    val returnTypeUuid: String
)
