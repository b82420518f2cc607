/*
 * Groups an attribute's selectable Option list under a label, keyed by attributeUuid.
 */
package com.solsato.mystore.network.model.takamol.eds

import java.io.Serializable

data class ConfigOption(
    val attributeUuid: String, val label: String, val options: List<Option>
) : Serializable
