/*
 * Shows the products picked for a return or replacement, one row per Product, with name,
 * manufacturer, price with tax and thumbnail. Taps on four photo slots go to an OnclickInterface
 * that the caller supplies. addReturnsList replaces the rows and stores the order Body that every
 * bind needs. Each bind checks the product's first serial against the serials in body.products,
 * and on a match marks that Body product's selectedSerial and shows the serial on the row. Each
 * bind also reports the product and orderUuid through selectedProduct, so this callback fires
 * again whenever a row is rebound.
 */
package com.solsato.mystore.ui.adapter.orderlist

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solsato.mystore.R
import com.solsato.mystore.databinding.ItemReturnsList3Binding
import com.solsato.mystore.network.model.takamol.Body
import com.solsato.mystore.network.model.takamol.eds.ItemDetail
import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.network.model.takamol.eds.ReturnAndReplacementBuilder
import com.solsato.mystore.utils.glide.GlideApp
import java.util.ArrayList

class ReturnsListAdapterStep3() : RecyclerView.Adapter<ReturnsListAdapterStep3.DataViewHolder>() {
    private var TAG = "mystore"
    private lateinit var context: Context
    /**
     * This receives the selection and photo-slot callbacks, and only the secondary constructor
     * sets it.
     */
    private lateinit var mInterface: OnclickInterface

    constructor(mInterface: OnclickInterface, context: Context, returnsList: ArrayList<Product>) : this() {
        this.mInterface = mInterface
        this.context = context
        this.returnsList = returnsList
    }

    /**
     * This is non-null only after the secondary constructor, and the other methods assert it with
     * !!.
     */
    private var returnsList: ArrayList<Product>? = null
    /**
     * Every bind reads this, so addReturnsList must run before the first row is laid out or this
     * lateinit throws.
     */
    private lateinit var body: Body
    private var builder: ReturnAndReplacementBuilder? = null
    private var selectionList: ArrayList<ItemDetail> = arrayListOf()


    // Marks the first product holding the given serial as selected.
    private fun getSelectedProduct(body: Body, serialNumbers: String): Boolean {
        // Products and serials are scanned in order, so when a serial appears twice the earlier
        // product is marked. The match is case-sensitive and changes the Body, which the caller
        // also holds.
        val products = body.products
        for (i in 0 until products.size) {
            // A product without serials holds none to match.
            for (j in products[i].serials?.indices ?: IntRange.EMPTY) {
                // equals on a null serialNumber gives false, so serial entries without a number
                // never match.
                if (products[i].serials?.get(j)?.serialNumber.equals(serialNumbers)) {
                    products[i].selectedSerial = serialNumbers
                    return true
                }
            }
        }
        return false
    }

    fun addReturnsList(returnsList: List<Product>, body: Body) {
        // Refills the list made at construction in place.
        this.returnsList!!.clear()
        this.returnsList!!.addAll(returnsList)
        this.body = body
        this.selectionList.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val binding = ItemReturnsList3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return returnsList!!.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(returnsList!![position], body)
    }

    inner class DataViewHolder(private val binding: ItemReturnsList3Binding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(returnItem: Product, body: Body) {
            binding.apply {
                // Only the first serial stands for the row. A product with null serials gets null
                // here and skips the match below.
                var serialNumber = returnItem.serials?.get(0)?.serialNumber
                tvProductName.text = returnItem.name
                tvManufacturer.text = returnItem.manufacturer
                priceTv.text = returnItem.currencyCode + " " + returnItem.amountWithTax
                // Hidden until a match shows it, so a recycled row drops the serial it showed.
                tvOrderedProduct.visibility = View.GONE
                if (serialNumber != null) {
                    if (getSelectedProduct(body, serialNumber)) {
                        tvOrderedProduct.visibility = View.VISIBLE
                        tvOrderedProduct.text = "" + serialNumber
                    }
                }
                // Throws if the Body has no orderUuid.
                mInterface.selectedProduct(returnItem, body.orderUuid!!)
                GlideApp.with(context).load(returnItem.thumbImage).error(R.drawable.ic_place_holder).placeholder(R.drawable.ic_place_holder)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivProduct)

                // Slot numbers 1 to 4 are added to the serial, so serial "A7" gives the keys
                // "A7_1" for front, "A7_2" for back, "A7_3" for top and "A7_4" for bottom.
                tvFrontImage.setOnClickListener { mInterface.frontImageClick(tvFrontImage, "${serialNumber}_1") }
                tvBackImage.setOnClickListener { mInterface.backImageClick(tvBackImage, "${serialNumber}_2") }
                tvTopImage.setOnClickListener { mInterface.topImageClick(tvTopImage, "${serialNumber}_3") }
                tvBottomImage.setOnClickListener { mInterface.bottomImageClick(tvBottomImage, "${serialNumber}_4") }

            }
        }
    }


    /**
     * The caller supplies these callbacks, and each image callback gets the tapped TextView along
     * with its slot key.
     */
    interface OnclickInterface {
        fun selectedProduct(product: Product, orderUuid: String)
        fun frontImageClick(tv_front_image: TextView, s: String)
        fun backImageClick(tv_back_image: TextView, s: String)
        fun topImageClick(tv_top_image: TextView, s: String)
        fun bottomImageClick(tv_bottom_image: TextView, s: String)
    }
}
