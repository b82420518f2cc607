/*
 * Holds the views of one billing row and styles them. showData fills the title, value and
 * currency. The adapter then calls either changeLastElementFontStyle or resetElementFontStyle to
 * set the bold style and the separator, and calls changeLastElementFontStyleRed for discount rows.
 * A recycled holder keeps the styling from the last row it showed, so every bind must pick one of
 * the two font calls.
 */
package com.solsato.mystore.ui.adapter.orderdetail

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solsato.mystore.R
import com.solsato.mystore.network.model.ordersAPI.TotalSegment

class BillingViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.title)
    val value: TextView = view.findViewById(com.solsato.mystore.R.id.value)
    val valueCurrencyCode: TextView = view.findViewById(com.solsato.mystore.R.id.valueCurrencyCode)
    val separator: View = view.findViewById(com.solsato.mystore.R.id.separator)

    /**
     * Binds the segment's title and value, and the currency code, to the views
     */
    fun showData(item: TotalSegment,currency :String) {
        title.text = item.title
        // The value is shown in its toString form, and no number or currency formatting is applied
        // here.
        value.text = item.value.toString()
        valueCurrencyCode.text = currency
    }

    /**
     * Marks the grand-total row by showing the separator and making the title and value bold,
     * while valueCurrencyCode keeps its own typeface.
     */
    fun changeLastElementFontStyle() {
        val fontsType = Typeface.BOLD
        separator.visibility = View.VISIBLE
        title.setTypeface(null,fontsType)
        value.setTypeface(null,fontsType)
    }

    /**
     * Reverses changeLastElementFontStyle, so a holder that last showed the grand total carries
     * neither bold text nor the separator into another row.
     */
    fun resetElementFontStyle() {
        separator.visibility = View.GONE
        title.setTypeface(null,Typeface.NORMAL)
        value.setTypeface(null,Typeface.NORMAL)
    }

    fun changeLastElementFontStyleRed() {
        // Replaces the title that showData set with the discount string, so this must run after
        // showData.
        title.text = title.context.getString(com.solsato.mystore.R.string.checkout_discount)
        title.setTextColor(title.context.resources.getColor(com.solsato.mystore.R.color.red_blush))
        value.setTextColor(value.context.resources.getColor(com.solsato.mystore.R.color.red_blush))
        valueCurrencyCode.setTextColor(value.context.resources.getColor(com.solsato.mystore.R.color.red_blush))

    }

    fun changeCancelLastElementFontStyleRed() {

    }
}
