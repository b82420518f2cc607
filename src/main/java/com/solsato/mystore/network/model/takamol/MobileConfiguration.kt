/*
 * Immutable holder of appVersion, inReview and platform, all kept as strings.
 */
package com.solsato.mystore.network.model.takamol

data class MobileConfiguration(

    val appVersion: String,
    val inReview: String,
    val platform: String
)
