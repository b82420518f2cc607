/*
 * Carries the bank account fields that PlaceOrderBody nests under bankDetails, with JSON keys set
 * by @SerializedName.
 */
package com.solsato.mystore.network.model.refund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlaceOrderBankDetails {
    @SerializedName("bank_acc_fname")
    @Expose
    var bankAccFname: String? = null

    @SerializedName("bank_acc_lname")
    @Expose
    var bankAccLname: String? = null

    @SerializedName("bank_acc_no")
    @Expose
    var bankAccNo: String? = null

    /**
     * Typed Int while the other fields are strings, so the JSON value must be numeric.
     */
    @SerializedName("bank_name")
    @Expose
    var bankName: Int? = null

    /**
     * Joins first and last name with one space; a null part becomes the text "null", e.g. first
     * "A" and null last gives "A null".
     */
    fun fullName() :String {
        return "$bankAccFname $bankAccLname"
    }
}
