/*
 * Holds six support contact strings, all declared non-null, so each one must be present.
 */
package com.solsato.mystore.network.model.takamol

data class CustomerSupport(
    val helpCenterName: String,
    val helpCenterValue: String,
    val supportEmail: String,
    val supportEmailBody: String,
    val supportEmailSubject: String,
    val supportMobileNumber: String
)
