/*
 * Lists products to check for availability, tagged with the city selected when the object is
 * constructed.
 */
package com.solsato.mystore.network.model.takamol.HomePage

import com.solsato.mystore.utils.SharedPrefrenceManager

class ProductAvailability {

    val cityCode: String = SharedPrefrenceManager.getSharedPrefInstance().getSelectedCityValue()
    var products  = ArrayList<ProductAvailable>()

}
