/*
 * Groups a site's branding, text, social ids, mobile prefix and VAT details into one read-only
 * value. Every field is a non-null String.
 */
package com.solsato.mystore.network.model.takamol

data class SiteDetail(
    val copyrightInfo: String,
    val customThemeFooterLogo: String,
    val customThemeHeaderLogo: String,
    val fbIdSeo: String,
    val logoUrl: String,
    val mobilePrefixCode: String,
    val siteDescription: String,
    val siteTitle: String,
    val twitterIdSeo: String,
    val vatImage: String,
    val vatRegistrationNo: String
)
