/*
 * Parses a top-level JSON array whose elements are BaseServiceResponse objects.
 */
package com.solsato.mystore.network.model.registerAPI

class UserTokenResponse : ArrayList<BaseServiceResponse>()
