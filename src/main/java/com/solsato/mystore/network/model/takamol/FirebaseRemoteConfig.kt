/*
 * Holds a single android_version value, typed as a plain String.
 */
package com.solsato.mystore.network.model.takamol

data class FirebaseRemoteConfig(
    val android_version: String
)
