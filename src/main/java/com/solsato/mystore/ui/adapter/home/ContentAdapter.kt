/*
 * Renders a home screen built from a list of Content blocks, each shown with one of five layouts
 * chosen from its type string. getItemViewType maps the type to an integer, onCreateViewHolder
 * inflates the matching binding, and DataAdapterViewHolder binds the Content and receives the
 * shared callbacks. The callbacks and context are lateinit and set only by the secondary
 * constructor, so an instance must be built with it before RecyclerView creates any rows. setData
 * replaces the whole list and redraws every row.
 */
package com.solsato.mystore.ui.adapter.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.solsato.mystore.databinding.CategoryMenuBinding
import com.solsato.mystore.databinding.DefaultContentBinding
import com.solsato.mystore.databinding.FullBannerBinding
import com.solsato.mystore.databinding.HomepageProductsBinding
import com.solsato.mystore.databinding.SplitBannerBinding
import com.solsato.mystore.network.model.takamol.Content
import com.solsato.mystore.ui.adapter.home.MenuPagerAdapter.GetSelectedMenu

class ContentAdapter() : RecyclerView.Adapter<DataAdapterViewHolder>() {
    private lateinit var context: Context
    /**
     * Starts as an empty list, but the secondary constructor replaces it with the caller's
     * ArrayList itself, so setData later clears and refills that same caller-owned list.
     */
    private var adapterData: MutableList<Content> = mutableListOf()
    private lateinit var getSelectedMenu: GetSelectedMenu
    private lateinit var productClickListener: HomeProductsAdapter.ProductClickListener
    private lateinit var loadAdditionalData: DataAdapterViewHolder.LoadAdditionalData

    constructor(
        context: Context,
        productList: ArrayList<Content>,
        getSelectedMenu: GetSelectedMenu,
        productClickListener: HomeProductsAdapter.ProductClickListener,
        loadAdditionalData: DataAdapterViewHolder.LoadAdditionalData
    ) : this() {
        this.context = context
        this.adapterData = productList
        this.getSelectedMenu=getSelectedMenu
        this.productClickListener = productClickListener
        this.loadAdditionalData = loadAdditionalData
    }

    /**
     * viewType is the integer from getItemViewType, and the same context and callbacks go to every
     * holder whatever its layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataAdapterViewHolder {
        // getItemViewType only returns 0 to 4, so the throw is reached only when some other caller
        // passes a different number.
        val itemBinding: ViewBinding = when (viewType) {
            0 -> DefaultContentBinding.inflate(LayoutInflater.from(parent.context), parent, false) // TYPE_DEFAULT
            1 -> FullBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false) // TYPE_FULL_BANNER
            2 -> SplitBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false) // TYPE_SPLIT_BANNER
            3 -> CategoryMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false) // TYPE_MENU
            4 -> HomepageProductsBinding.inflate(LayoutInflater.from(parent.context), parent, false) // TYPE_PRODUCTS
            else -> throw IllegalArgumentException("Invalid type")
        }
        return DataAdapterViewHolder(itemBinding, context, getSelectedMenu, productClickListener, loadAdditionalData)
    }


    override fun onBindViewHolder(holder: DataAdapterViewHolder, position: Int) {
        holder.bind(adapterData[position])
    }

    override fun getItemCount(): Int {
        return adapterData.size
    }

    /**
     * Type strings are compared exactly. For example "full_banner" gives 1 and inflates
     * FullBannerBinding, while "product", or any type not listed here such as "xyz", falls to 4
     * and gets the products layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (adapterData[position].type) {
            TYPE_DEFAULT -> 0
            TYPE_FULL_BANNER -> 1
            TYPE_SPLIT_BANNER -> 2
            TYPE_MENU -> 3
            else -> 4
        }
    }

    companion object {
         const val TYPE_DEFAULT = "default"
         const val TYPE_FULL_BANNER = "full_banner"
         const val TYPE_SPLIT_BANNER = "split_banner"
         const val TYPE_MENU = "category"
         const val TYPE_PRODUCTS = "product"
    }

    /**
     * Clears and refills rather than reassigning, so the list reference stays the one held since
     * construction, then redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<Content>) {
        adapterData.clear()
        adapterData.addAll(data)
        notifyDataSetChanged()
    }
}
