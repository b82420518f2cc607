package com.solsato.mystore.network.model.productDetailAPI

/**
 * Body of a notify-me request of the newer (takamol) API: the product, what to be told about
 * (stock or price) and how (e-mail, mobile, WhatsApp).
 */
class NotifyMeRequest(
    var email: String? = null,
    var productId: String? = null,
    var productName: String? = null,
    var whatsapp: Boolean? = null,
    var emailAddresses: List<String?>? = null
) {
    var productCode: String? = null
    var productType: String? = null
    var mobile: String? = null
    var price: Int? = null
    var priceAlert: Boolean? = null
    var productAlert: Boolean? = null
}
