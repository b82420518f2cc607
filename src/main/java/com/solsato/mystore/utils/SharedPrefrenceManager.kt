/*
 * Stores the app's settings, session tokens, cart ids, profile fields and country and city choices
 * in one private SharedPreferences file, one key per value. Callers first run initializeSharePref
 * once with a Context, which builds the single shared instance; sharedPrefInstance then hands it
 * out and throws if that step was skipped. Each setter opens its own editor and calls apply, so
 * later reads see the new value at once while the write reaches disk in the background. Most
 * getters turn a missing key into a fixed default instead of null. JvmName-renamed functions and
 * properties offer the same values in the other call style without JVM signature clashes.
 */
package com.solsato.mystore.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.maps.model.LatLng
import com.google.gson.reflect.TypeToken
import com.solsato.mystore.MainApp
import com.solsato.mystore.network.model.address.response.LatModel

/**
 * The companion builds the one shared instance from the app's private file; an instance built over
 * a different SharedPreferences would read and write a separate store.
 */
class SharedPrefrenceManager(sharedPref: SharedPreferences) {
    /**
     * The only store this class touches; it has no initializer here, so the init block at the end
     * of the class assigns it.
     */
    private var sharedPreferences: SharedPreferences

    /**
     * Keeps the cities JSON text exactly as given, without checking it; getCitiesMap parses it on
     * every call, so malformed JSON only shows up there as a Gson exception.
     */
    fun saveCitiesMap(data: String) {
        val editor = sharedPreferences.edit()
        editor.putString(CITIES_MAP_KEY, data)
        editor.apply()
    }


    /**
     * Parses the saved cities JSON into a map on every call and returns the points listed under
     * the key equal to city. For example, with {"Riyadh":[{"lat":24.7,"lng":46.7}]} saved,
     * getCitiesMap("Riyadh") gives one LatLng(24.7, 46.7), and getCitiesMap("riyadh") gives an
     * empty list because keys are compared exactly.
     */
    fun getCitiesMap(city: String): List<LatLng> {
        // An empty stored value is treated as "no cities saved"
        sharedPreferences.getString(CITIES_MAP_KEY, "")
            .takeIf { !(it?.isEmpty()!!) }
            ?.let { citiesJson ->
                val map = MainApp.getGson().fromJson(citiesJson,
                    HashMap::class.java)
                // Only the matching key adds to this list; it stays empty when city is not among
                // the keys.
                val latLngList: MutableList<LatLng> = ArrayList()
                // Walks all keys and compares with ==, which for strings compares content and is
                // case-sensitive.
                for (key in map.keys) {
                    if (key == city) {
                        // The anonymous TypeToken subclass keeps the generic list type at runtime,
                        // so Gson builds LatModel objects instead of plain maps.
                        val type = object : TypeToken<ArrayList<LatModel?>?>() {}.type
                        // The raw HashMap parse left this value as a generic collection; it is
                        // turned back into text with toString and parsed a second time, now as
                        // LatModel entries.
                        val dummyLatModels: List<LatModel> =
                            MainApp.getGson().fromJson(map[key].toString(), type)
                        dummyLatModels.forEach {
                            // Each entry's lat and lng are converted to Double to make a map
                            // point, in the order the array listed them.
                            latLngList.add(LatLng(it.lat.toDouble(),it.lng.toDouble()))
                           }
                    }
                }
                // Because let is inline, this returns from getCitiesMap itself, so the emptyList
                // below is reached only when the saved text is empty.
                return latLngList
            }
        // Reached when nothing was saved under the cities key: the getter's default is the empty
        // string, which takeIf filters out.
        return emptyList()
    }

    /**
     * The version text is saved verbatim; appVersion reads it back and gives "" until the first
     * save.
     */
    fun saveAppVersion(data: String) {
        val editor = sharedPreferences.edit()
        editor.putString(VERSION_NUMBER_KEY, data)
        editor.apply()
    }

    val appVersion: String
        get() = sharedPreferences.getString(VERSION_NUMBER_KEY, "") ?: ""

    /**
     * Returns "" when no city was chosen. The display text of the city sits under a separate key
     * with its own setter, so changing one leaves the other as it was.
     */
    fun getSelectedCityValue(): String {
        return sharedPreferences.getString(CITY_VALUE_KEY, "") ?: ""
    }

    fun setSelectedCityValue(city: String) {
        val editor = sharedPreferences.edit()
        editor.putString(CITY_VALUE_KEY, city)
        editor.apply()
    }

    fun getSelectedCityValueText(): String {
        return sharedPreferences.getString(CITY_VALUE_TEXT_KEY, "") ?: ""
    }

    fun setSelectedCityValueText(city: String) {
        val editor = sharedPreferences.edit()
        editor.putString(CITY_VALUE_TEXT_KEY, city)
        editor.apply()
    }

    /**
     * Defaults to "sa" when unset; countryCode() returns this value in capitals.
     */
    var countryCodeForURL: String
        get() = sharedPreferences.getString(COUNTRY_CODE_KEY_URL, "sa") ?: "sa"
        set(countryCodeForURL) {
            val editor = sharedPreferences.edit()
            editor.putString(COUNTRY_CODE_KEY_URL, countryCodeForURL)
            editor.apply()
        }

    /**
     * Defaults to "ksa", and selectedCountryName defaults to "KSA", until a country is stored;
     * each of the two is read and written on its own.
     */
    var selectedCountryId: String
        get() = sharedPreferences.getString(COUNTRY_ID_KEY, "ksa") ?: "ksa"
        set(selectedCountryId) {
            val editor = sharedPreferences.edit()
            editor.putString(COUNTRY_ID_KEY, selectedCountryId)
            editor.apply()
        }

    var selectedCountryName: String
        get() = sharedPreferences.getString(COUNTRY_NAME_KEY, "KSA") ?: "KSA"
        set(selectedCountryName) {
            val editor = sharedPreferences.edit()
            editor.putString(COUNTRY_NAME_KEY, selectedCountryName)
            editor.apply()
        }

    /**
     * These three read as "" until set, unlike the country fields above, which have non-empty
     * defaults.
     */
    var defaultCountryCode: String
        get() = sharedPreferences.getString(DEFAULT_COUNTRY_CODE, "") ?: ""
        set(defaultCountryCode) {
            val editor = sharedPreferences.edit()
            editor.putString(DEFAULT_COUNTRY_CODE, defaultCountryCode)
            editor.apply()
        }

    var defaultCurrencyCode: String
        get() = sharedPreferences.getString(CURRENCY_CODE, "") ?: ""
        set(defaultCurrencyCode) {
            val editor = sharedPreferences.edit()
            editor.putString(CURRENCY_CODE, defaultCurrencyCode)
            editor.apply()
        }

    var defaultMobilePrefix: String
        get() = sharedPreferences.getString(DEFAULT_MOBILE_PREFIX, "") ?: ""
        set(defaultMobilePrefix) {
            val editor = sharedPreferences.edit()
            editor.putString(DEFAULT_MOBILE_PREFIX, defaultMobilePrefix)
            editor.apply()
        }


    /**
     * Stores the payment device id under its own key; the getter below returns "" until this runs.
     */
    fun setPayFortDeviceID(deviceId: String) {
        val editor = sharedPreferences.edit()
        editor.putString(PAYFORT_DEVICE_ID_KEY, deviceId)
        editor.apply()
    }

    fun getPayFortDeviceID(): String {
        return sharedPreferences.getString(PAYFORT_DEVICE_ID_KEY, "") ?: ""
    }

    /**
     * Reads 0 until a count is stored. The value is whatever a caller last wrote and is not
     * computed from any cart here.
     */
    var cartCount: Int
        get() = sharedPreferences.getInt(CART_COUNT, 0)
        set(cartCount) {
            val editor = sharedPreferences.edit()
            editor.putInt(CART_COUNT, cartCount)
            editor.apply()
        }

    /**
     * Defaults to true, so a fresh install reads true until a caller stores false.
     */
    var isFirstRun: Boolean
        get() = sharedPreferences.getBoolean(IS_FIRST_RUN_KEY, true)
        set(isFirstRun) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(IS_FIRST_RUN_KEY, isFirstRun)
            editor.apply()
        }

    /**
     * Guest and customer cart ids are kept under separate keys, and setCartIDFromAddToCart picks
     * one of the two; userCartID is a third, independent key.
     */
    var guestCartID: String
        get() = sharedPreferences.getString(GUEST_CART_ID_KEY, "") ?: ""
        set(guestcartId) {
            val editor = sharedPreferences.edit()
            editor.putString(GUEST_CART_ID_KEY, guestcartId)
            editor.apply()
        }

    var userCartID: String
        get() = sharedPreferences.getString(USER_CART_ID_KEY, "") ?: ""
        set(userCartID) {
            val editor = sharedPreferences.edit()
            editor.putString(USER_CART_ID_KEY, userCartID)
            editor.apply()
        }

    var customerCartID: String
        get() = sharedPreferences.getString(CUSTOMER_CART_ID_KEY, "") ?: ""
        set(customercartId) {
            val editor = sharedPreferences.edit()
            editor.putString(CUSTOMER_CART_ID_KEY, customercartId)
            editor.apply()
        }

    /**
     * Reads "default" when unset. Setting null is allowed: the SharedPreferences editor treats a
     * null string as removing the key, so the next read gives "default" again.
     */
    var deviceLanguage: String?
        get() = sharedPreferences.getString(DEVICE_LANGUAGE_KEY, "default")
        set(lang) {
            val editor = sharedPreferences.edit()
            editor.putString(DEVICE_LANGUAGE_KEY, lang)
            editor.apply()
        }

    /**
     * Customer Token Params
     */
    fun setCustomerAccessToken(token: String?) {
        val editor = sharedPreferences.edit()
        editor.putString(USER_TOKEN_KEY, token)
        editor.apply()
        // The token and the customer flag are written by two separate editors, each applied on its
        // own. The flag is true only for a non-null, non-empty token, so null or "" marks the user
        // as not a customer. Passing null also removes the token key, so getCustomerAccessToken
        // then returns null.
        val editorCustomer = sharedPreferences.edit()
        if (token != null && token.length > 0) {
            editorCustomer.putBoolean(IS_CUSTOMER_KEY, true)
        } else {
            editorCustomer.putBoolean(IS_CUSTOMER_KEY, false)
        }
        editorCustomer.apply()
    }

    /**
     * Null when no token was ever stored or after it was set to null.
     */
    fun getCustomerAccessToken(): String? {
        return sharedPreferences.getString(USER_TOKEN_KEY, null)
    }

    /**
     * Works like setCustomerAccessToken, but for the guest token, and keeps the guest flag under
     * its own key; the guest and customer flags are independent, so setting one token leaves the
     * other in place.
     */
    fun setGuestAccessToken(token: String?) {
        val editor = sharedPreferences.edit()
        editor.putString(GUEST_USER_TOKEN_KEY, token)
        editor.apply()
        val editorCustomer = sharedPreferences.edit()
        if (token != null && token.length > 0) {
            editorCustomer.putBoolean(IS_GUEST_KEY, true)
        } else {
            editorCustomer.putBoolean(IS_GUEST_KEY, false)
        }
        editorCustomer.apply()
    }

    fun getGuestAccessToken(): String? {
        return sharedPreferences.getString(GUEST_USER_TOKEN_KEY, null)
    }

    /**
     * Reports only the flag written by setCustomerAccessToken and is false if that never ran.
     * isCustomer_2 is a separate flag, and tokenExpired checks both.
     */
    val isCustomer: Boolean
        get() = sharedPreferences.getBoolean(IS_CUSTOMER_KEY, false)

    /**
     * Customer Info Params
     */
    fun setUserEmail(mail: String) {
        // Each profile field below reads "" until set and is written by its own call.
        val editor = sharedPreferences.edit()
        editor.putString(USER_MAIL_KEY, mail)
        editor.apply()
    }

    fun getUserEmail(): String {
        return sharedPreferences.getString(USER_MAIL_KEY, "") ?: ""
    }

    fun setFirstName(firstName: String) {
        val editor = sharedPreferences.edit()
        editor.putString(FIRST_NAME_KEY, firstName)
        editor.apply()
    }

    fun getFirstName(): String {
        return sharedPreferences.getString(FIRST_NAME_KEY, "") ?: ""
    }

    fun setLastName(lastName: String) {
        val editor = sharedPreferences.edit()
        editor.putString(LAST_NAME_KEY, lastName)
        editor.apply()
    }

    fun getLastName(): String {
        return sharedPreferences.getString(LAST_NAME_KEY, "") ?: ""
    }

    fun setMobile(mobile: String) {
        val editor = sharedPreferences.edit()
        editor.putString(MOBILE_KEY, mobile)
        editor.apply()
    }

    fun getMobile(): String {
        return sharedPreferences.getString(MOBILE_KEY, "") ?: ""
    }

    /**
     * Both verification flags read false until a caller stores true.
     */
    var isEmailVerified: Boolean
        get() = sharedPreferences.getBoolean(IS_EMAIL_VERIFIED_KEY, false)
        set(verified) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(IS_EMAIL_VERIFIED_KEY, verified)
            editor.apply()
        }

    var isMobileVerified: Boolean
        get() = sharedPreferences.getBoolean(IS_MOBILE_VERIFIED_KEY, false)
        set(verified) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(IS_MOBILE_VERIFIED_KEY, verified)
            editor.apply()
        }

    /**
     * The accessors above in the other call form callers use: properties for the get/set pairs,
     * get/set/is functions for the properties. JvmName keeps the JVM names apart.
     */
    var selectedCityValue: String @JvmName("selectedCityValue") get() = getSelectedCityValue(); @JvmName("selectedCityValue") set(v) = setSelectedCityValue(v)
    /**
     * Without the renames, this property's getter would compile to getSelectedCityValueText(), the
     * same JVM signature as the function above; with them, the getter becomes
     * selectedCityValueText() and the setter selectedCityValueText(String).
     */
    var selectedCityValueText: String @JvmName("selectedCityValueText") get() = getSelectedCityValueText(); @JvmName("selectedCityValueText") set(v) = setSelectedCityValueText(v)
    /**
     * Assigning this property goes through setCustomerAccessToken, so the customer flag is updated
     * as well.
     */
    var customerAccessToken: String? @JvmName("customerAccessToken") get() = getCustomerAccessToken(); @JvmName("customerAccessToken") set(v) = setCustomerAccessToken(v)
    /**
     * Read-only here; writes go through setGuestAccessToken, so the guest flag follows the token.
     */
    val guestAccessToken: String? @JvmName("guestAccessToken") get() = getGuestAccessToken()
    val userEmail: String @JvmName("userEmail") get() = getUserEmail()
    var firstName: String @JvmName("firstName") get() = getFirstName(); @JvmName("firstName") set(v) = setFirstName(v)
    var lastName: String @JvmName("lastName") get() = getLastName(); @JvmName("lastName") set(v) = setLastName(v)
    var mobile: String @JvmName("mobile") get() = getMobile(); @JvmName("mobile") set(v) = setMobile(v)
    /**
     * Delegates to isEmailVerified, so both names read and write the same key. Only the setter is
     * renamed, because its default JVM name setEmailVerified is already used by isEmailVerified's
     * setter.
     */
    @set:JvmName("emailVerifiedValue") var emailVerified: Boolean by this::isEmailVerified
    /**
     * Delegates to isMobileVerified in the same way, with the setter renamed for the same reason.
     */
    @set:JvmName("mobileVerifiedValue") var mobileVerified: Boolean by this::isMobileVerified
    /**
     * These function forms call the properties, so defaults such as "sa" apply to them as well.
     */
    @JvmName("countryCodeForURL") fun getCountryCodeForURL() = countryCodeForURL
    @JvmName("countryCodeForURL") fun setCountryCodeForURL(v: String) { countryCodeForURL = v }
    @JvmName("selectedCountryId") fun getSelectedCountryId() = selectedCountryId
    @JvmName("selectedCountryId") fun setSelectedCountryId(v: String) { selectedCountryId = v }
    /**
     * Only a setter is added for the country name; Kotlin code reads it through
     * selectedCountryName.
     */
    @JvmName("selectedCountryName") fun setSelectedCountryName(v: String) { selectedCountryName = v }
    @JvmName("defaultCountryCode") fun getDefaultCountryCode() = defaultCountryCode
    @JvmName("defaultCountryCode") fun setDefaultCountryCode(v: String) { defaultCountryCode = v }
    @JvmName("defaultCurrencyCode") fun getDefaultCurrencyCode() = defaultCurrencyCode
    @JvmName("defaultCurrencyCode") fun setDefaultCurrencyCode(v: String) { defaultCurrencyCode = v }
    @JvmName("defaultMobilePrefix") fun getDefaultMobilePrefix() = defaultMobilePrefix
    @JvmName("defaultMobilePrefix") fun setDefaultMobilePrefix(v: String) { defaultMobilePrefix = v }
    @JvmName("cartCount") fun getCartCount() = cartCount
    @JvmName("cartCount") fun setCartCount(v: Int) { cartCount = v }
    /**
     * Named firstRun on the JVM because isFirstRun() and setFirstRun(Boolean) are already the
     * accessor names of the isFirstRun property.
     */
    @JvmName("firstRun") fun isFirstRun() = isFirstRun
    @JvmName("firstRun") fun setFirstRun(v: Boolean) { isFirstRun = v }
    @JvmName("guestCartID") fun getGuestCartID() = guestCartID
    @JvmName("guestCartID") fun setGuestCartID(v: String) { guestCartID = v }
    /**
     * Only a setter here; the customer cart id is read through the customerCartID property.
     */
    @JvmName("customerCartID") fun setCustomerCartID(v: String) { customerCartID = v }
    @JvmName("userCartID") fun getUserCartID() = userCartID
    @JvmName("userCartID") fun setUserCartID(v: String) { userCartID = v }
    /**
     * Nullable both ways, like deviceLanguage; passing null removes the stored language.
     */
    @JvmName("deviceLanguage") fun getDeviceLanguage() = deviceLanguage
    @JvmName("deviceLanguage") fun setDeviceLanguage(v: String?) { deviceLanguage = v }
    /**
     * Renamed to customer because isCustomer() is already the JVM getter of the isCustomer
     * property.
     */
    @JvmName("customer") fun isCustomer() = isCustomer
    @JvmName("emailVerified") fun setEmailVerified(v: Boolean) { isEmailVerified = v }
    @JvmName("mobileVerified") fun setMobileVerified(v: Boolean) { isMobileVerified = v }

    /**
     * Keeps the cart id an add-to-cart answer names as the customer's or the guest's cart.
     */
    fun setCartIDFromAddToCart(quoteId: String?, isCustomer: Boolean) {
        // A null or empty id leaves both stored cart ids unchanged.
        if (quoteId.isNullOrEmpty()) return
        // For example, ("123", true) sets customerCartID to "123" and leaves guestCartID as it
        // was.
        if (isCustomer) customerCartID = quoteId else guestCartID = quoteId
    }

    /**
     * Values of the newer (takamol) API and of settings screens, stored like the ones above.
     */
    var customerUuid: String?
        get() = sharedPreferences.getString(CUSTOMER_UUID_KEY, null)
        set(value) = sharedPreferences.edit().putString(CUSTOMER_UUID_KEY, value).apply()
    /**
     * Null until set; assigning null removes the key, which tokenExpired does when the session
     * cannot be renewed.
     */
    @JvmName("customerUuid") fun getCustomerUuid() = customerUuid

    /** The takamol cart id; callers compare it with the text "null" as well as with null. */
    var cartQuoteIdTakamol: String?
        get() = sharedPreferences.getString(CART_QUOTE_ID_TAKAMOL_KEY, null)
        set(value) = sharedPreferences.edit().putString(CART_QUOTE_ID_TAKAMOL_KEY, value).apply()
    /**
     * The stored text comes back unchanged, so a saved "null" string is returned as that text, not
     * as null.
     */
    @JvmName("cartQuoteIdTakamol") fun getCartQuoteIdTakamol() = cartQuoteIdTakamol
    @JvmName("cartQuoteIdTakamol") fun setCartQuoteIdTakamol(v: String?) { cartQuoteIdTakamol = v }

    /**
     * Null when unset; tokenExpired clears it together with refreshTokenFromLogin, customerUuid
     * and isCustomer_2.
     */
    var customerAccessTokenTakamol: String?
        get() = sharedPreferences.getString(TAKAMOL_TOKEN_KEY, null)
        set(value) = sharedPreferences.edit().putString(TAKAMOL_TOKEN_KEY, value).apply()

    /** Null until a login stores one; TokenAuthenticator then logs out instead of refreshing. */
    var refreshTokenFromLogin: String?
        get() = sharedPreferences.getString(REFRESH_TOKEN_KEY, null)
        set(value) = sharedPreferences.edit().putString(REFRESH_TOKEN_KEY, value).apply()
    /**
     * Getter form only; the refresh token is written through the property.
     */
    @JvmName("refreshTokenFromLogin") fun getRefreshTokenFromLogin() = refreshTokenFromLogin

    /** Signed in through the takamol login (OTPActivity writes it as customer). */
    var isCustomer_2: Boolean
        get() = sharedPreferences.getBoolean(IS_CUSTOMER_2_KEY, false)
        set(value) = sharedPreferences.edit().putBoolean(IS_CUSTOMER_2_KEY, value).apply()
    /**
     * A second name for isCustomer_2 through property delegation; both names read and write the
     * same key.
     */
    var customer: Boolean by this::isCustomer_2

    /** The site code of the takamol requests: the URL country code in capitals, e.g. "SA". */
    fun countryCode(): String = countryCodeForURL.uppercase()

    /**
     * Both limits are stored as strings and read as null until settings are saved; converting them
     * to numbers is left to the reader.
     */
    var maximumAddresses: String?
        get() = sharedPreferences.getString(MAXIMUM_ADDRESSES_KEY, null)
        set(value) = sharedPreferences.edit().putString(MAXIMUM_ADDRESSES_KEY, value).apply()

    var maximumCards: String?
        get() = sharedPreferences.getString(MAXIMUM_CARDS_KEY, null)
        set(value) = sharedPreferences.edit().putString(MAXIMUM_CARDS_KEY, value).apply()

    var initialBrowseMenuUuid: String?
        get() = sharedPreferences.getString(INITIAL_BROWSE_MENU_KEY, null)
        set(value) = sharedPreferences.edit().putString(INITIAL_BROWSE_MENU_KEY, value).apply()

    /**
     * Both tokens are stored as received and read as null until first set.
     */
    var appCheckToken: String?
        get() = sharedPreferences.getString(APP_CHECK_TOKEN_KEY, null)
        set(value) = sharedPreferences.edit().putString(APP_CHECK_TOKEN_KEY, value).apply()

    var firebaseToken: String?
        get() = sharedPreferences.getString(FIREBASE_TOKEN_KEY, null)
        set(value) = sharedPreferences.edit().putString(FIREBASE_TOKEN_KEY, value).apply()

    /**
     * Null until set, unlike selectedCityValue, which reads as the empty string.
     */
    var selectedCityLMDValue: String?
        get() = sharedPreferences.getString(CITY_LMD_VALUE_KEY, null)
        set(value) = sharedPreferences.edit().putString(CITY_LMD_VALUE_KEY, value).apply()

    /**
     * False until a caller stores true.
     */
    var isCityParamAvailable: Boolean
        get() = sharedPreferences.getBoolean(IS_CITY_PARAM_AVAILABLE_KEY, false)
        set(value) = sharedPreferences.edit().putBoolean(IS_CITY_PARAM_AVAILABLE_KEY, value).apply()

    /** Footer texts from the settings. */
    var copyRightsText: String
        get() = sharedPreferences.getString(COPY_RIGHTS_KEY, "") ?: ""
        set(value) = sharedPreferences.edit().putString(COPY_RIGHTS_KEY, value).apply()
    var registrationNumber: String
        get() = sharedPreferences.getString(REGISTRATION_NUMBER_KEY, "") ?: ""
        set(value) = sharedPreferences.edit().putString(REGISTRATION_NUMBER_KEY, value).apply()

    /** Social links from the footer settings. */
    var twitterSlug: String?
        get() = sharedPreferences.getString(TWITTER_SLUG_KEY, null)
        set(value) = sharedPreferences.edit().putString(TWITTER_SLUG_KEY, value).apply()
    /**
     * Each slug reads null until one is stored, and setting null removes it.
     */
    var instaSlug: String?
        get() = sharedPreferences.getString(INSTA_SLUG_KEY, null)
        set(value) = sharedPreferences.edit().putString(INSTA_SLUG_KEY, value).apply()
    var snapSlug: String?
        get() = sharedPreferences.getString(SNAP_SLUG_KEY, null)
        set(value) = sharedPreferences.edit().putString(SNAP_SLUG_KEY, value).apply()
    var fbSlug: String?
        get() = sharedPreferences.getString(FB_SLUG_KEY, null)
        set(value) = sharedPreferences.edit().putString(FB_SLUG_KEY, value).apply()

    /**
     * Holds the key names, the file name and the one shared instance.
     */
    companion object {

        // The key strings name values already saved on devices; if a key is renamed, its getter
        // returns the default, because the old value stays under the old name.
        private const val CITIES_MAP_KEY = "CitiesMap"

        private val VERSION_NUMBER_KEY = "version_number"

        private const val CART_COUNT = "CART_COUNT"
        // Volatile, so a thread that passes the unlocked null check still sees a fully built
        // instance.
        @Volatile
        private var instance: SharedPrefrenceManager? = null
        // Name of the private preferences file that the shared instance reads and writes.
        private const val MYSTORE_SHARED_PREF = "MYSTORESHAREDPREF"

        private const val GUEST_CART_ID_KEY: String = "guest_cart_id"
        private const val USER_CART_ID_KEY: String = "user_cart_id"

        private const val CUSTOMER_CART_ID_KEY: String = "customer_cart_id"


        private const val DEVICE_LANGUAGE_KEY: String = "Language"
        private const val GUEST_USER_TOKEN_KEY: String = "GTK"
        private const val USER_TOKEN_KEY: String = "TK"
        private const val USER_MAIL_KEY: String = "email"
        private const val FIRST_NAME_KEY : String = "firstname"
        private const val LAST_NAME_KEY : String = "lastname"
        private const val MOBILE_KEY : String = "mobile"
        private const val IS_FIRST_RUN_KEY: String = "is_first_run"
        private const val IS_EMAIL_VERIFIED_KEY: String = "is_email_verf"
        private const val IS_MOBILE_VERIFIED_KEY : String = "is_mobile_verf"
        private const val IS_CUSTOMER_KEY : String = "is_customer"
        private const val IS_GUEST_KEY : String = "is_guest"
        private const val CITY_VALUE_KEY : String = "city_value"
        private const val CITY_VALUE_TEXT_KEY : String = "city_value_text"
        private const val COUNTRY_ID_KEY: String = "country_id"
        private const val COUNTRY_NAME_KEY : String = "country_name"
        private const val COUNTRY_CODE_KEY_URL: String = "country_code_url"
        private const val DEFAULT_COUNTRY_CODE : String = "default_country_code"
        private const val CURRENCY_CODE : String = "currency_code"
        private const val DEFAULT_MOBILE_PREFIX : String = "default_mobile_prefix"
        private const val PAYFORT_DEVICE_ID_KEY : String = "payfort_device_id"
        private const val CUSTOMER_UUID_KEY : String = "customer_uuid"
        private const val CART_QUOTE_ID_TAKAMOL_KEY : String = "cart_quote_id_takamol"
        private const val TAKAMOL_TOKEN_KEY : String = "takamol_token"
        private const val REFRESH_TOKEN_KEY : String = "refresh_token"
        private const val IS_CUSTOMER_2_KEY : String = "is_customer_2"
        private const val MAXIMUM_ADDRESSES_KEY : String = "maximum_addresses"
        private const val MAXIMUM_CARDS_KEY : String = "maximum_cards"
        private const val INITIAL_BROWSE_MENU_KEY : String = "initial_browse_menu_uuid"
        private const val APP_CHECK_TOKEN_KEY : String = "app_check_token"
        private const val FIREBASE_TOKEN_KEY : String = "firebase_token"
        private const val CITY_LMD_VALUE_KEY : String = "city_lmd_value"
        private const val IS_CITY_PARAM_AVAILABLE_KEY : String = "is_city_param_available"
        private const val TWITTER_SLUG_KEY : String = "twitter_slug"
        private const val INSTA_SLUG_KEY : String = "insta_slug"
        private const val SNAP_SLUG_KEY : String = "snap_slug"
        private const val FB_SLUG_KEY : String = "fb_slug"
        private const val COPY_RIGHTS_KEY : String = "copy_rights_text"
        private const val REGISTRATION_NUMBER_KEY : String = "registration_number"

        // Must run before any access to sharedPrefInstance; once the instance exists, later calls
        // do nothing. The outer null check skips the lock after the first build, and the inner one
        // stops two threads that both passed the outer check from creating two instances.
        fun initializeSharePref(context: Context) {
            if (instance == null) {
                synchronized(SharedPrefrenceManager::class.java) {
                    val sharedPreferences =
                        context.getSharedPreferences(MYSTORE_SHARED_PREF, Context.MODE_PRIVATE)
                    if (instance == null) instance =
                        SharedPrefrenceManager(sharedPreferences)
                }
            }
        }

        // Throws a RuntimeException when initializeSharePref has not run yet, instead of returning
        // null.
        val sharedPrefInstance: SharedPrefrenceManager
            get() = instance ?: throw RuntimeException("Please Initialize class first")

        // Renamed so this function does not take the JVM name getSharedPrefInstance, which the
        // property's getter already uses.
        @JvmName("sharedPrefInstance") fun getSharedPrefInstance() = sharedPrefInstance
    }

    /**
     * Assigns the store once at construction; every accessor above depends on it.
     */
    init {
        sharedPreferences = sharedPref
    }
}
