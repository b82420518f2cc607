/*
 * The class is used for data in both directions. Gson reads sdk_token from the token answer. The
 * request fields are private and are filled through the setters, but Gson still writes them under
 * their annotated keys because it reads fields by reflection.
 */
package com.solsato.mystore.network.model.payfort

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Payfort's answer to the SDK token request (sdk_token), and the purchase request the checkout
 * builds for the Payfort SDK with set/get calls. paymentResponse keeps the SDK's raw answer.
 */
class PayFortData {
    @SerializedName("sdk_token")
    @Expose
    var sdkToken: String? = null

    /**
     * This field has neither annotation, so a plain Gson reads and writes it under the key
     * paymentResponse.
     */
    var paymentResponse: String? = null

    /**
     * Because the property is private, Kotlin generates no accessors, so the hand-written get and
     * set functions below are the only way in from other classes.
     */
    @SerializedName("amount") @Expose private var amount: String? = null
    @SerializedName("command") @Expose private var command: String? = null
    @SerializedName("currency") @Expose private var currency: String? = null
    @SerializedName("customer_email") @Expose private var customerEmail: String? = null
    @SerializedName("language") @Expose private var language: String? = null
    @SerializedName("merchant_reference") @Expose private var merchantReference: String? = null
    @SerializedName("access_code") @Expose private var accessCode: String? = null
    @SerializedName("merchant_identifier") @Expose private var merchantIdentifier: String? = null
    @SerializedName("signature") @Expose private var signature: String? = null
    @SerializedName("fraud_extra1") @Expose private var fraudExtra1: String? = null

    fun getAmount() = amount
    fun setAmount(value: String?) { amount = value }
    fun getCommand() = command
    fun setCommand(value: String?) { command = value }
    fun getCurrency() = currency
    fun setCurrency(value: String?) { currency = value }
    fun getCustomerEmail() = customerEmail
    fun setCustomerEmail(value: String?) { customerEmail = value }
    fun getLanguage() = language
    fun setLanguage(value: String?) { language = value }
    fun setMerchantReference(value: String?) { merchantReference = value }
    fun setAccessCode(value: String?) { accessCode = value }
    fun setMerchantIdentifier(value: String?) { merchantIdentifier = value }
    fun setSignature(value: String?) { signature = value }
    fun setFraud_extra1(value: String?) { fraudExtra1 = value }
    /**
     * The property sdkToken already yields a JVM getSdkToken. This function is therefore renamed
     * to sdkTokenOf for Java, while Kotlin callers still write getSdkToken().
     */
    @JvmName("sdkTokenOf") fun getSdkToken() = sdkToken
}
