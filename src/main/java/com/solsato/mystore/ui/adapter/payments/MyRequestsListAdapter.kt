/*
 * Lists wallet transactions read-only, showing the increment id, the capitalised status and a
 * payment image on alternating backgrounds. The screen builds it with the two-argument constructor
 * and replaces rows through addMyRequestsList; no click callbacks exist.
 */
package com.solsato.mystore.ui.adapter.payments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.PictureDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.solsato.mystore.R
import com.solsato.mystore.network.model.walletAPI.Transaction
import com.solsato.mystore.utils.glide.GlideApp
import com.solsato.mystore.utils.glide.SvgSoftwareLayerSetter

import kotlinx.android.synthetic.main.item_myrequest_list.view.*

import java.io.File

class MyRequestsListAdapter() :
        RecyclerView.Adapter<MyRequestsListAdapter.DataViewHolder>() {

    private var TAG = "mystore"

    private var context: Context? = null
    private var myRefundsList: ArrayList<Transaction>? = null

    /**
     * Keeps the given list object itself, so addMyRequestsList refills the caller's list. With the
     * empty constructor the list is null and getItemCount throws.
     */
    constructor(context: Context, myRefundsList: ArrayList<Transaction>) : this() {
        this.context = context
        this.myRefundsList = myRefundsList
    }

    /**
     * Replaces all rows and redraws the whole list. Passing the stored list itself leaves it
     * empty, because clear runs first.
     */
    fun addMyRequestsList(myRefundsList: List<Transaction>) {
        this.myRefundsList!!.apply {
            clear()
            addAll(myRefundsList)
            notifyDataSetChanged()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            DataViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_myrequest_list,parent,false))


    override fun getItemCount() = myRefundsList!!.size


    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(myRefundsList!![position])
    }


    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(transaction: Transaction) {
            itemView.apply {

                // Even positions get the tinted colour and odd ones get white, applied to the
                // whole row view.
                if (adapterPosition % 2 == 0)
                    setBackgroundColor(Color.parseColor("#eef2f5"))

                else
                    setBackgroundColor(Color.parseColor("#ffffff"))


                tvIncrementNoMyReq.text = transaction.increment_id

                // The status is shown as received with its first letter upper-cased, so redeemable
                // becomes Redeemable, whatever the device language.
                tvStatusMyRequest.text = transaction.status.capitalize()

                // Only a non-null URL is checked for SVG, using the path before any ? or # and
                // comparing its extension case-insensitively.
                if (transaction.payment_image_url != null) {
                    if (File(transaction.payment_image_url.substringBefore('?').substringBefore('#')).extension.toLowerCase() == "svg") {
                        GlideApp.with(itemView.context)
                            .`as`<PictureDrawable>(PictureDrawable::class.java)
                            .error(R.drawable.ic_place_holder)
                            .listener(SvgSoftwareLayerSetter() as RequestListener<PictureDrawable>)
                            .load(transaction.payment_image_url)
                            .apply(RequestOptions().error(R.drawable.ic_place_holder))
                            .into(iv_status_image)
                        // Returns here so the bitmap load below does not replace the SVG request.
                        return
                    }
                }

                // Reached for a null URL or any non-SVG extension. It shows the placeholder while
                // loading and on error, and caches everything to disk.
                GlideApp.with(itemView.context)
                    .load(transaction.payment_image_url)
                    .error(R.drawable.ic_place_holder)
                    .placeholder(R.drawable.ic_place_holder)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(iv_status_image)
            }
        }
    }

}
