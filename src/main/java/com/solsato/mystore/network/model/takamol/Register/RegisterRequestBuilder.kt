/*
 * Wraps one optional RegisterInfo, and data-class equality compares only it.
 */
package com.solsato.mystore.network.model.takamol.Register

data class RegisterRequestBuilder (
    var registerInfo: RegisterInfo? =null
)
