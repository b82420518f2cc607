package com.solsato.mystore.network.model.takamol

import java.io.Serializable

/**
 * A preferred pick-up time of a return, with its display value.
 */
data class PreferredTimeOptionDTO(
    var preferredTimeUuid: String?,
    var value: String?
) : Serializable
