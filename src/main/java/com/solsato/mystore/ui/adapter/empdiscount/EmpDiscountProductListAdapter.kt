/*
 * Shows employee-discount products as RecyclerView rows with name, manufacturer, price, a
 * Glide-loaded image and an available-price line. The available-price line appears only on rows
 * whose itemId is in selectedProducts. Tapping a row while isClick is true reports the itemId and
 * position to onEmpProductSelection. The no-argument constructor leaves productsList null and the
 * listener uninitialized, so counting, binding or refilling needs the three-argument constructor
 * first.
 */
package com.solsato.mystore.ui.adapter.empdiscount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solsato.mystore.R
import com.solsato.mystore.network.model.checkout.ProductEDS
import com.solsato.mystore.utils.glide.GlideApp
import kotlinx.android.synthetic.main.item_emp_dis_products_list.view.*

class EmpDiscountProductListAdapter : RecyclerView.Adapter<EmpDiscountProductListAdapter.DataViewHolder> {

    lateinit var onEmpProductSelection: OnEmpProductSelection
    // Kept by reference, so addProductsList also clears and refills the caller's list.
    private var productsList: ArrayList<ProductEDS>? = null
    // Item ids whose rows show the available price. The shown code only adds ids and never removes
    // them.
    var selectedProducts = ArrayList<String>()
    private var context: Context? = null
    private var TAG = "mystore"
    // While false, row taps are ignored; isClickable sets it.
    var isClick = true

    constructor()

    constructor(
        context: Context, productsList: ArrayList<ProductEDS>,
        onEmpProductSelection: OnEmpProductSelection
    ) {
        this.context = context
        this.productsList = productsList
        this.onEmpProductSelection = onEmpProductSelection
        this.selectedProducts = ArrayList()
    }

    // A duplicate id is ignored without a redraw. A new id redraws every row so its price line
    // appears.
    fun productSelected(itemId: String) {
        if (!selectedProducts.contains(itemId)){
            selectedProducts.add(itemId)
            notifyDataSetChanged()
        }
    }
    fun isClickable(click:Boolean){
        isClick =click
    }
    // Throws if productsList is null, which is the case after the no-argument constructor.
    fun addProductsList(products: List<ProductEDS>) {
        productsList!!.clear()
        productsList!!.addAll(products)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_emp_dis_products_list, parent, false)
        return DataViewHolder(view)
    }

    override fun getItemCount() = productsList!!.size

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(productsList!![position])
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(product: ProductEDS) {
            // Always reports selected as true. adapterPosition can be RecyclerView.NO_POSITION if
            // the row is being removed.
            itemView.findViewById<LinearLayout>(R.id.llEmpProd).setOnClickListener {
                if (isClick) {
                    onEmpProductSelection.onEmpProductSelection(product.itemId, true, adapterPosition)
                }
            }
            // Reset first because holders are recycled, so a previous product's visible price
            // would otherwise linger.
            itemView.findViewById<TextView>(R.id.tvAvailablePrice).visibility = View.GONE
            if (selectedProducts.size > 0) {
                selectedProducts.forEach {
                    if (it == product.itemId) {
                        itemView.findViewById<TextView>(R.id.tvAvailablePrice).visibility = View.VISIBLE
                    }
                }
            }
            itemView.tvProductName.text = product.name
            itemView.tvManufacturer.text = product.manufacturer
            itemView.tvPrice.text = "${product.productPrice} ${product.currencyCode}"
            // Throws if employeeDiscountPriceFormatted is null, even on rows where this text stays
            // hidden. With "90.00" and "USD", the label sits on one line and "90.00 USD" on the
            // next.
            itemView.tvAvailablePrice.text = "${itemView.context!!.getString(R.string.available_price)}\n" +
                    "${product.employeeDiscountPriceFormatted!!} ${product.currencyCode}"

            // Uses the placeholder while loading and on failure, and caches both source and
            // transformed images on disk.
            GlideApp.with(itemView.context)
                        .load(product.image)
                        .error(R.drawable.ic_place_holder)
                        .placeholder(R.drawable.ic_place_holder)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(itemView.ivProduct)

        }
    }
}
