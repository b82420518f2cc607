/*
 * Pairs a reason UUID and value with box-condition and return-type UUID lists, all nullable and
 * Java-serializable.
 */
package com.solsato.mystore.network.model.takamol

import java.io.Serializable

data class ReasonOptionsDTO(
    var boxConditionUuids: List<String>?,
    var reasonUuid: String?,
    var returnTypeUuids: List<String>?,
    var value: String?
): Serializable
