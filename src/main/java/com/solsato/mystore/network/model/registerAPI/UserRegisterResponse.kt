/*
 * Parses a JSON array whose elements wrap lists of UserRegisterResponseData in BaseResponseData.
 */
package com.solsato.mystore.network.model.registerAPI

class UserRegisterResponse : ArrayList<BaseResponseData<List<UserRegisterResponseData>>>()
