/*
 * Lists return billing lines in a RecyclerView and styles each row by its code. setItemsList
 * copies the given lines, drops the first line whose code is raw_price, stores the currency shown
 * beside every value and redraws. When binding, grand_total rows are bolded and get a separator
 * while all other rows are reset; discount and discount_amount rows are relabelled and coloured
 * red.
 */
package com.solsato.mystore.ui.adapter.returnAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solsato.mystore.R
import com.solsato.mystore.network.model.takamol.ReturnMasterPayment

class ReturnBillingAdapter : RecyclerView.Adapter<BillingViewHolder>() {
    private var list = ArrayList<ReturnMasterPayment>()
    private var currencyCode = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.check_out_info, parent, false)
        return BillingViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: BillingViewHolder, position: Int) {
        holder.showData(list[position],currencyCode )
        if(list[position].code == "grand_total") {
            holder.changeLastElementFontStyle()
        } else {
            holder.resetElementFontStyle()
        }
        if(list[position].code == "discount" || list[position].code == "discount_amount"){
            holder.changeLastElementFontStyleRed()
        }else{
            holder.changeCancelLastElementFontStyleRed()

        }
    }
    fun setItemsList(items: List<ReturnMasterPayment>, currencyCode: String) {
        list = items.toMutableList() as ArrayList<ReturnMasterPayment>
        // find returns only the first match, so a second raw_price line would stay in the list.
        val payment = items.find { it.code == "raw_price" }
        if (payment != null) {
            list.remove(payment)
        }
        notifyDataSetChanged()
        this.currencyCode = currencyCode
    }



}
