/*
 * Carries the stored refresh token, the country site code and a fixed channel code, all read when
 * the instance is created.
 */
package com.solsato.mystore.network.model.takamol

import com.solsato.mystore.utils.SharedPrefrenceManager

class CommonLogoutBuilder {
    /**
     * The `!!` throws a NullPointerException during construction if no refresh token is stored.
     */
    val refreshToken: String = SharedPrefrenceManager.sharedPrefInstance.getRefreshTokenFromLogin()!!
    val siteCode: String = SharedPrefrenceManager.sharedPrefInstance.countryCode()
    val channelCode: String = "mystore_android"
}
