/*
 * Holds nullable product fields that all start as null; every property except isWishList has a
 * private setter, so outside code can only read them.
 */
package com.solsato.mystore.network.model.takamol.wishlist

class WishListProducts {
    var productId: String? = null
        private set

    var productName: String? = null
        private set

    var slug: String? = null
        private set

    var productUuid: String? = null
        private set

    var wishlistItemUuid: String? = null
        private set

    var description: String? = null
        private set

    var productType: String? = null
        private set

    var netPriceInclTax: Double? = null
        private set

    var discountPrice: Double? = null
        private set

    var thumb: String? = null
        private set

    var currencyCode: String? = null
        private set

    /**
     * This is the one public setter, so callers can change this flag after the object is created.
     */
    var isWishList: Boolean? = null

    var productCode: String? = null
        private set
}
