/*
 * Captures the stored refresh token at construction and throws if none is stored.
 */
package com.solsato.mystore.network.model.takamol

import com.solsato.mystore.utils.SharedPrefrenceManager

class CommonRefreshTokenBuilder {
    val refreshToken = SharedPrefrenceManager.sharedPrefInstance.getRefreshTokenFromLogin()!!
}
