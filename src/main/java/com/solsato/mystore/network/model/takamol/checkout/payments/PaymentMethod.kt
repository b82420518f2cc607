/*
 * Describes one checkout payment method, with every field nullable and starting as null. Outside
 * code can set only amountToPay, code and installmentTenures. Every other setter is private, and
 * the class defines no code that assigns those fields.
 */
package com.solsato.mystore.network.model.takamol.checkout.payments

class PaymentMethod {

    var allowOtpVerify: Boolean? = null
        private set

    /**
     * Amounts and fees in this class are strings, so arithmetic needs parsing first.
     */
    var amountToPay: String? = null

    var balance: String? = null
        private set

    var cashback: Cashback? = null
        private set

    var codFee: String? = null
        private set

    var code: String? = null

    var currencyCode: String? = null
        private set

    /**
     * The fields typed as Any give no compile-time shape, so callers must check the runtime type
     * before use.
     */
    var editable: Any? = null
        private set

    var eligibleAmount: Any? = null
        private set

    var enabled: Boolean? = null
        private set

    var enabledPayments: List<Any>? = null
        private set

    var errorMsg: String? = null
        private set

    var installmentTenures: Any? = null

    var logoImage: String? = null
        private set

    var notifyMessage: String? = null
        private set

    var order: Any? = null
        private set

    var paidAmount: String? = null
        private set

    var paidMessage: String? = null
        private set

    var paymentParams: PaymentParams? = null
        private set

    var primaryPayment: Boolean? = null
        private set

    var rawCodFee: String? = null
        private set

    var requiresLogin: Boolean? = null
        private set

    var selected: Boolean? = null
        private set

    var title: String? = null
        private set

    var visibility: Boolean? = null
        private set
}
