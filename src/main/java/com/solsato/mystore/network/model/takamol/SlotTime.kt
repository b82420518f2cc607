package com.solsato.mystore.network.model.takamol

import java.io.Serializable

/**
 * Java-serializable and immutable; equality compares both label and value together.
 */
data class SlotTime( val label: String,
                     val value: Int) : Serializable {
    /** The label of the return date with the same value (ReturnMeta fills it). */
    var date: String? = null
}
