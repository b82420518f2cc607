package com.solsato.mystore.network.model.authnetication

/**
 * The data of a social sign-in (SocialInfoBody): the same fields as UserRegisterBodyInfo.
 */
typealias SocialInfo = UserRegisterBodyInfo
