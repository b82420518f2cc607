/*
 * Lists the products of a single return, one row per entry in its returnProductsDTOs. Every row
 * gets the whole ResultList, repeats its order number and creation date, and picks its own
 * thumbnail by adapter position. Tapping any row opens RefundDetailsActivity with the return's
 * orderUuid under "id".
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
import com.solsato.mystore.databinding.ItemReturnMasterListBinding
import com.solsato.mystore.network.model.takamol.ResultList
import com.solsato.mystore.network.model.takamol.ReturnProductsDTO
import com.solsato.mystore.ui.activity.orderList.RefundDetailsActivity
import com.solsato.mystore.utils.glide.GlideApp
import java.util.ArrayList

class ReturnProductsListAdapter() : RecyclerView.Adapter<ReturnProductsListAdapter.DataViewHolder>() {
    private var TAG = "mystore"

    /**
     * Only the secondary constructor sets these lateinit fields, so an adapter built with the
     * no-argument constructor throws on first use.
     */
    private lateinit var context: Context
    private lateinit var productsList: ArrayList<ReturnProductsDTO>
    private lateinit var returnList: ResultList

    constructor(context: Context, returnList: ResultList) : this() {
        this.context = context
        this.returnList = returnList
        // This is the return's own list, so the row count follows returnProductsDTOs.
        this.productsList = returnList.returnProductsDTOs
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val binding = ItemReturnMasterListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return productsList.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        // The position is not passed on, so bind reads the row's product through
        // bindingAdapterPosition instead.
        holder.bind(returnList)
    }

    inner class DataViewHolder(private val binding: ItemReturnMasterListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(resultList: ResultList) {
            binding.apply {
                returnIdValue.text = resultList.orderNumber
                tvPlacedOnDate.text = resultList.createdAt
                // For the third row, bindingAdapterPosition is 2, so
                // returnProductsDTOs[2].thumbImage loads, and the placeholder also stands in when
                // loading fails.
                GlideApp.with(context).load(resultList.returnProductsDTOs[bindingAdapterPosition].thumbImage).error(R.drawable.ic_place_holder)
                    .placeholder(
                        R.drawable.ic_place_holder
                    ).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageReturn)

                itemView.setOnClickListener {
                    context.startActivity(Intent(context, RefundDetailsActivity::class.java).putExtra("id", resultList.orderUuid))
                }
            }
        }
    }
}
