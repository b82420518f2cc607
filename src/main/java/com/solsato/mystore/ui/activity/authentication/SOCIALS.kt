/*
 * Lists the social account providers, each paired with a display name.
 */
package com.solsato.mystore.ui.activity.authentication

enum class SOCIALS(val accountName: String ){
    FACEBOOK("Facebook"),
    GOOGLE("Google"),
    Twitter("Twitter"),

}
