/*
 * Callback the sort list uses to report the tapped sort option and its row position.
 */
package com.solsato.mystore.ui.adapter.browse

import com.solsato.mystore.network.model.products.SortbyFilterOption

interface SelectedSortOption {
    fun getSelectedSortOption(sortOptions: SortbyFilterOption, position: Int)
}
