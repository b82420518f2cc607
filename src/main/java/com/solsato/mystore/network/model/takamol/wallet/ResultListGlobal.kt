/*
 * Holds one flat, mutable record whose nullable fields cover addresses, wallet transactions,
 * withdrawals, customer details, orders and redemption, so one type serves all these kinds of row
 * alike. Fields a given record lacks stay null, or false for the plain Boolean flags. Every
 * property can be reassigned except dialInCode, and the class is Serializable. Only two defaults
 * are computed or non-empty: countryCode is read from SharedPrefrenceManager when an instance is
 * built, and addressType starts as "shipping".
 */
package com.solsato.mystore.network.model.takamol.wallet

import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.utils.SharedPrefrenceManager
import java.io.Serializable

class ResultListGlobal : Serializable{
    var street: String? = null
    var postCode: String? = null
    var building: String? = null
    var buildingNumber: String? = null
    var cityCode: String? = null
    /**
     * default and defaultAddress are two separate flags, both false until set, and nothing in this
     * class keeps them in step.
     */
    var default: Boolean = false
    var defaultAddress: Boolean = false
    var cityName: String? = null
    var cityNameAr: String? = null
    var label: String? = null
    var city: String? = null
    var addressType: String? = "shipping"
    var customerAddressUuid: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var channelCode: String? = null
    var siteCode: String? = null
    var id: String? = null
    var transactionAmount: String? = null
    var paymentType: String? = null
    var paymentSource: String? = null
    var paymentSourceName: String? = null
    var paymentReferenceUuid: String? = null
    var transactionType: String? = null
    var currencyCode: String? = null
    var transactionDate: String? = null
    var createdAt: String? = null
    var orderBalance: String? = null
    var updatedAt: String? = null
    var debitedAmount: String? = null
    var creditedAmount: String? = null
    var createdBy: String? = null
    var updatedBy: String? = null
    var ewalletUuid: String? = null
    var ewalletTransactionUuid: String? = null
    var orderUuid: String? = null
    var paymentImageUrl: String? = null
    var balance: String? = null
    var customerUuid: String? = null
    var firstname: String? = null
    var lastName: String? = null
    var mobileNumber: String? = null
    var email: String? = null

    var isEnabled: Boolean = false
    var isReadeemable: Boolean = false
    var products: List<Product>? = null
    var status: String? = null
    var orderNumber: String? = null
    var firstName: String? = null
    var totalPrice: Double? = null
    /**
     * Read from the shared-preference singleton once, at construction, so a later change to that
     * preference does not reach instances that already exist.
     */
    var countryCode: String? = SharedPrefrenceManager.getSharedPrefInstance().defaultCountryCode
    /**
     * Fixed at "+966" and read-only, whatever countryCode holds.
     */
    val dialInCode: String? = "+966"
    var isUserSelected: Boolean = false
    var enableStatusTrack: Boolean? = null




    /**
     * Splits street on commas and joins the parts with commas again, so the text comes back as it
     * was, e.g. "King Rd,Riyadh" gives ["King Rd","Riyadh"] and then "King Rd,Riyadh"; a null
     * street gives an empty string instead of null.
     */
    fun fullAddress(): String {
        return street?.split(",")?.joinToString(",") ?: ""
    }


    var withdrawalAmount: String? = null
    var walletAmountExpiry: Any? = null

    var walletTransactionUuid: String? = null
    var walletStatus: String? = null
    var code: String? = null
    var otpVerified: Boolean = false
    var walletTransactionDate: String? = null
    var creditWithdrawalId: Any? = null
    var orderCancel: Boolean? = null
    var isMobileNumberVerified: Boolean? = null
    var isGuest: Boolean? = null
    var isEnableTextarea: Boolean? = null
    var orderDate: String? = null
    var orderStatus: String? = null
    var returnNumber: Any? = null

    var expiryDate: Any? = null
    var isRedeemed: Boolean = false
    var redeemedAmount: String? = null
    var isCod: Boolean = false


}
