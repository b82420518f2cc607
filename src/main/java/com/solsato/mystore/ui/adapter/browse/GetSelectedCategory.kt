/*
 * Callback through which a chosen category is passed back as a string.
 */
package com.solsato.mystore.ui.adapter.browse

interface GetSelectedCategory {
    fun getSelectedCategory(selectedCategory: String)
}
