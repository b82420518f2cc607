/*
 * Callback that hands back the chosen manufacturers, storage options and colors as three string
 * lists.
 */
package com.solsato.mystore.ui.adapter.browse

interface GetSelectedFilter {
    fun getSelectedFilterOptions(
        selectedManufacturers: ArrayList<String>,
        selectedStorages: ArrayList<String>,
        selectedColors: ArrayList<String>
    )
}
