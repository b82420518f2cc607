/*
 * Pairs a Body value with a Status value as one immutable reply.
 */
package com.solsato.mystore.network.model.takamol

data class HelpResposnse(
    val body: Body,
    val status: Status
)
