/*
 * Callback receiving a chosen delivery timing string and its position.
 */
package com.solsato.mystore.ui.adapter.checkout

interface GetSelectedTiming {
    fun getSelectedTiming(selectedTime: String, position: Int)
}
