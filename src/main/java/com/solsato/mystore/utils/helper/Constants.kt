/*
 * Holds shared string constants whose values equal their own names.
 */
package com.solsato.mystore.utils.helper

object Constants {
    const val customer = "customer"
    const val guest = "guest"
    const val imageUrl = "imageUrl"
}
