/*
 * Holds one row of a return billing summary: a title, a numeric value with its currency code, and
 * a separator. The adapter fills the texts with showData and then calls the styling methods that
 * bold or redden particular rows.
 */
package com.solsato.mystore.ui.adapter.returnAdapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solsato.mystore.R
import com.solsato.mystore.network.model.takamol.ReturnMasterPayment

class BillingViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
   val title: TextView = view.findViewById(R.id.title)
   val value: TextView = view.findViewById(R.id.value)
   val valueCurrencyCode: TextView = view.findViewById(R.id.valueCurrencyCode)
   val separator: View = view.findViewById(R.id.separator)

   fun showData(item: ReturnMasterPayment, currency : String) {
      title.text = item.title
      value.text = item.value.toString()
      valueCurrencyCode.text = currency
   }

   /**
    * Marks the row as the emphasized total by showing the separator and bolding title and value;
    * resetElementFontStyle undoes these same three changes when a view is reused.
    */
   fun changeLastElementFontStyle() {
      separator.visibility = View.VISIBLE
      title.setTypeface(null, Typeface.BOLD)
      value.setTypeface(null,Typeface.BOLD)
   }
   fun changeLastElementFontStyleRed() {
      // Replaces the title from the data with a fixed localized label, so every discount row shows
      // that string.
      title.text = title.context.getString(R.string.checkout_discount)
      title.setTextColor(title.context.getResources().getColor(R.color.red_blush))
      value.setTextColor(value.context.getResources().getColor(R.color.red_blush))
      valueCurrencyCode.setTextColor(value.context.getResources().getColor(R.color.red_blush))
   }
   fun changeCancelLastElementFontStyleRed() {

   }

   fun resetElementFontStyle(){
      separator.visibility = View.GONE
      title.setTypeface(null, Typeface.NORMAL)
      value.setTypeface(null, Typeface.NORMAL)
   }
}
