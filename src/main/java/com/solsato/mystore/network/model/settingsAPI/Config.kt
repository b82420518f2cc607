/*
 * Regional settings: country and city lists, plus the default country, mobile prefix and currency
 * codes, each nullable.
 */
package com.solsato.mystore.network.model.settingsAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Config {
    @SerializedName("countries")
    @Expose
    var countries: List<CountryItem>? = null

    @SerializedName("cities")
    @Expose
    var cities: List<CityItem>? = null

    @SerializedName("default_country_code")
    @Expose
    var default_country_code: String? = null

    @SerializedName("mobile_prefix_code")
    @Expose
    var mobile_prefix_code: String? = null

    /**
     * currency_switcher is parsed as a string rather than a boolean, so its raw JSON value reaches
     * callers.
     */
    @SerializedName("currency_switcher")
    @Expose
    var currency_switcher: String? = null

    @SerializedName("currency_code")
    @Expose
    var currency_code: String? = null
}
