package com.solsato.mystore.network.model.authnetication

import com.google.gson.annotations.Expose

/**
 * The user profile a social sign-in provider gives (user_profile of a social login); identifier
 * is the provider's token or id for the user.
 */
class UserIdentifier {
    @Expose
    var identifier: String? = null

    @Expose
    var displayName: String? = null

    @Expose
    var email: String? = null

    @Expose
    var firstName: String? = null

    @Expose
    var lastName: String? = null
}
