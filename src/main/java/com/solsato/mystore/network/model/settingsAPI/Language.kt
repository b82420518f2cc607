/*
 * Holds one text in both Arabic and English as plain strings.
 */
package com.solsato.mystore.network.model.settingsAPI

data class Language(val arabic: String,
                    val english: String)
