package com.solsato.mystore.network.model.profile

/**
 * The list of user profile info.
 */
class UserProfileResponse : ArrayList<ProfileInfo>()
