/*
 * Holds one customer address as read through Gson annotations, with helpers that turn the street
 * lines into display text. buildingNo and streetName split the street list: a first line made only
 * of digits counts as the building number, and the street name comes from the second line, or from
 * a lone first line that is not all digits. Equality compares the displayed contact and location
 * fields, while the hash uses only the address id.
 */
package com.solsato.mystore.network.model.address.response

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AddressItem : Serializable {

    @Expose
    @SerializedName("customer_address_id")
    var customerAddressId: Int? = null
    @Expose
    @SerializedName("customer_id")
    var customerId: Int? = null
    @Expose
    @SerializedName("default_billing")
    var defaultBilling: Boolean = false
    @Expose
    @SerializedName("default_shipping")
    var defaultShipping: Boolean = false
    @Expose
    @SerializedName("city")
    var city: String = ""
    @Expose
    @SerializedName("city_id")
    var city_id: String =""
    @Expose
    @SerializedName("country_id")
    var countryId: String? = ""
    @Expose
    @SerializedName("firstname")
    var firstname: String = ""
    @Expose
    @SerializedName("lastname")
    var lastname: String = ""
    @Expose
    @SerializedName("latitude")
    var latitude: String = ""
    @Expose
    @SerializedName("longitude")
    var longitude: String = ""
    @Expose
    @SerializedName("postcode")
    var postcode: String = ""
    @Expose
    @SerializedName("street")
    var street: List<String> = emptyList()
    @Expose
    @SerializedName("telephone")
    var telephone: String = ""

    fun fullName(): String {
        // Joined with one space, so an empty firstname gives a leading space.
        return "$firstname $lastname"
    }

    /**
     * Joins the street lines with commas and no spaces, e.g. ["12", "Main St"] gives "12,Main St";
     * an empty list gives an empty string.
     */
    fun fullAddress(): String {
        var address = ""
        for (i in street) {
            address += "$i,"
        }
        if (address.isNotEmpty()) {
            // drop the trailing comma
            address =
                address.substring(0, address.lastIndex)
        }
        return address
    }

    fun buildingNo(): String {
        return if (street.isNullOrEmpty().not() && TextUtils.isDigitsOnly(street[0])) {
            street[0]
        } else ""
    }

    fun streetName(): String {
        return when {
            street.isNullOrEmpty().not() && street.size >= 2 -> {
                street[1]
            }
            // A single all-digit line, e.g. ["12"], yields "" because that line is taken as the
            // building number instead.
            street.isNullOrEmpty().not() && street.size == 1 -> if (!(TextUtils.isDigitsOnly(street[0]))) street[0]
            else ""
            else -> ""
        }
    }

    override fun hashCode(): Int {
        return customerAddressId ?: 0
    }

    /**
     * customerAddressId, customerId, city_id and countryId are not part of this comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AddressItem
        if (city != other.city) return false
        if (defaultBilling != other.defaultBilling) return false
        if (defaultShipping != other.defaultShipping) return false
        if (firstname != other.firstname) return false
        if (lastname != other.lastname) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (postcode != other.postcode) return false
        if (street != other.street) return false
        if (telephone != other.telephone) return false
        return true
    }
}
