/*
 * Holds one disclaimer text as two non-null strings, disclaimerMessage and disclaimerMessageAr.
 */
package com.solsato.mystore.network.model

data class DisclaimerBody(
	val disclaimerMessage: String,
	val disclaimerMessageAr: String
)
