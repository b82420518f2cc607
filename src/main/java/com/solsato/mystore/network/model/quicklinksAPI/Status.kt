/*
 * Carries the HTTP status, a status text and a timestamp, all as strings.
 */
package com.solsato.mystore.network.model.quicklinksAPI

data class Status(val httpStatus: String,
                  val status: String,
                  val timestamp: String)
