/*
 * Lists returns in a RecyclerView, one row per ResultList, each showing the order number, a
 * placed-on line, and the name and thumbnail of the return's first product. Rows read from
 * parentList, which the secondary constructor takes from the caller and addProductsList refills
 * before redrawing. Tapping a row opens RefundDetailsActivity with the return's orderUuid under
 * the extra key "id".
 */
package com.solsato.mystore.ui.adapter.orderlist

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solsato.mystore.R
import com.solsato.mystore.databinding.ItemOuterRecyclerBinding
import com.solsato.mystore.network.model.takamol.ResultList
import com.solsato.mystore.ui.activity.orderList.RefundDetailsActivity
import com.solsato.mystore.utils.glide.GlideApp
import java.util.ArrayList

class ReturnMasterListAdapter() : RecyclerView.Adapter<ReturnMasterListAdapter.DataViewHolder>() {
    private var TAG = "mystore"
    private var returnMasterListAdapter: ReturnProductsListAdapter? = null
    /**
     * Only the secondary constructor sets these lateinit fields, so an adapter built with the
     * no-argument constructor throws on first use.
     */
    private lateinit var context: Context
    /**
     * This is the caller's own list, so a refill through addProductsList changes that list too.
     */
    private lateinit var parentList: ArrayList<ResultList>

    constructor(context: Context, productsList: ArrayList<ResultList>) : this() {
        this.context = context
        this.parentList = productsList
    }

    fun addProductsList(products: List<ResultList>?) {
        // A null argument leaves the adapter empty rather than keeping the old rows.
        parentList.clear()

        if (products != null) {
            parentList.addAll(products)
        }
        // Redraws every row, since the whole list may have changed.
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val binding = ItemOuterRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return parentList.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(parentList[position])
    }

    inner class DataViewHolder(private val binding: ItemOuterRecyclerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(resultList: ResultList) {
            binding.apply {
                returnIdValue.text = resultList.orderNumber
                tvPlacedOnDate.text = context.resources.getString(R.string.placed_on) + " " + resultList.createdAt
                // Each return needs at least one returned product, and only the first one's name
                // and image are shown.
                productName.text = resultList.returnProductsDTOs[0].name

                // The placeholder shows while loading and also when loading fails, and both
                // original and resized images are cached on disk.
                GlideApp.with(context).load(resultList.returnProductsDTOs[0].thumbImage).error(R.drawable.ic_place_holder).placeholder(
                    R.drawable.ic_place_holder
                ).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageReturn)

                itemView.setOnClickListener {
                    context.startActivity(Intent(context, RefundDetailsActivity::class.java).putExtra("id", resultList.orderUuid))
                }
            }
        }
    }
}
