/*
 * Gson model of a bank account with holder name, account number and bank name as nullable strings;
 * LocalReturnDetails.createBankDetails fills one from PlaceOrderBankDetails.
 */
package com.solsato.mystore.network.model.refund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BankDetails {

    @SerializedName("bank_acc_name")
    @Expose
    var bankAccName: String? = null

    @SerializedName("bank_acc_no")
    @Expose
    var bankAccNo: String? = null

    @SerializedName("bank_name")
    @Expose
    var bankName: String? = null

}
