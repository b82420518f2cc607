/*
 * Callback through which CountryListAdapter reports the tapped country and its row position.
 */
package com.solsato.mystore.ui.adapter.country

import com.solsato.mystore.network.model.settingsAPI.CountryItem

interface GetSelectedCountry {
    fun getSelectedCountry(countryItem: CountryItem, position: Int)
}
