/*
 * Carries two message strings, an integer code and an exception text, all non-null.
 */
package com.solsato.mystore.network.model.takamol

data class Error(val message: String, val messageAr: String, val code: Int, val exception: String)
