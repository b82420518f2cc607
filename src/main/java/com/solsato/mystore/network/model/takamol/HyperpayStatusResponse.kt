/*
 * Pairs a HyperpayBody description with a Status, the same body-plus-status shape as
 * HelpResposnse.
 */
package com.solsato.mystore.network.model.takamol

data class HyperpayStatusResponse(
    val body:HyperpayBody,
    val status: Status,
)
