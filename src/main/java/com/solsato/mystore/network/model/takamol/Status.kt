/*
 * Holds a response's status fields, with the reason fields left untyped as Any.
 */
package com.solsato.mystore.network.model.takamol

data class Status(
        val httpStatus: String,
        val reasonDesc:Any,
        val reasonType:Any,
        val status: String,
        val timestamp:String,
        val errors:List<Error>
)
