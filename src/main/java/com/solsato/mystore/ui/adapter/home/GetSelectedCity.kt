/*
 * Callback that receives a chosen city's code and its display text.
 */
package com.solsato.mystore.ui.adapter.home

interface GetSelectedCity {

    fun getSelectedCity(selectedCity: String, selectedCityText: String)
}
