/*
 * Lists wallet transactions as rows showing the increment id and date, a status label, the added,
 * redeemed and balance amounts, a payment image and a checkbox. The screen builds it with the
 * three-argument constructor, replaces the rows through addMyRefundsList, and learns of checkbox
 * changes through RefundClickListener.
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
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.glide.GlideApp
import com.solsato.mystore.utils.glide.SvgSoftwareLayerSetter
import com.solsato.mystore.utils.helper.LANGUAGE

import kotlinx.android.synthetic.main.item_myrefunds_list.view.*

import java.io.File

class MyRefundsListAdapter() :
        RecyclerView.Adapter<MyRefundsListAdapter.DataViewHolder>() {

    private var TAG = "mystore"

    var selectedPos = ArrayList<Int>()

    private var listType: String? = null

    private var context: Context? = null
    private var myRefundsList: ArrayList<Transaction>? = null
    private lateinit var refundClickListener: RefundClickListener

    /**
     * This is the constructor to use. It keeps the given list object rather than a copy, so
     * addMyRefundsList later clears and refills the caller's list. With the empty constructor the
     * list stays null and getItemCount throws.
     */
    constructor(context: Context,
                myRefundsList: ArrayList<Transaction>,
                refundClickListener: RefundClickListener) : this() {
        this.context = context
        this.myRefundsList = myRefundsList
        this.refundClickListener = refundClickListener
        selectedPos = ArrayList()
    }

    /**
     * Replaces every row and redraws the whole list. Passing the stored list itself leaves it
     * empty, because clear runs before addAll.
     */
    fun addMyRefundsList(myRefundsList: List<Transaction>) {
        this.myRefundsList!!.apply {
            clear()
            addAll(myRefundsList)
            notifyDataSetChanged()
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            DataViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_myrefunds_list,parent,false))


    override fun getItemCount() = myRefundsList!!.size


    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(myRefundsList!![position])
    }


    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(transaction: Transaction) {
            itemView.apply {

                // Even positions (0, 2, 4) get the tinted colour and odd ones get white. Both
                // branches set a colour, so a recycled row never keeps its old stripe.
                if (adapterPosition % 2 == 0)
                    ll_myrefund.setBackgroundColor(Color.parseColor("#eef2f5"))

                else
                    ll_myrefund.setBackgroundColor(Color.parseColor("#ffffff"))

                if (selectedPos.isNotEmpty()){
                    selectedPos.forEach {
                        if (it.toInt() == adapterPosition){
                        }
                    }
                }

                // The id and the creation time sit on two lines, the second starting with a space.
                tvIncrementNo.text = transaction.increment_id+"\n "+transaction.created_at

                // Only the two statuses below set tvStatus. In English the status is shown with
                // its first letter upper-cased, for example redeemed becomes Redeemed; any other
                // device language gets a fixed label.
                if (transaction.status == "redeemed") {

                    if(SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName)
                        tvStatus.text = transaction.status.capitalize()
                    else
                    tvStatus.text = "تم الاسترداد"
                }

                if (transaction.status == "redeemable") {

                    if(SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName)
                        tvStatus.text = transaction.status.capitalize()
                    else
                    tvStatus.text = "قابل للاسترداد"
                }

                // Each amount follows a colon and is followed by the currency code, so 50 and SAR
                // give ": 50 SAR".
                tvAmountAdded.text = ": "+transaction.transaction_amount+" "+transaction.currency_code

                tvAmountRedeemed.text = ": "+transaction.redeemed_amount+" "+transaction.currency_code

                tvAmountBalance.text = ": "+transaction.balance+" "+transaction.currency_code

                // Chooses the loader by the extension of the URL path. The query and fragment are
                // cut off first, so icons/logo.SVG?v=2#top becomes icons/logo.SVG, with extension
                // SVG, which lower-cases to svg and takes the PictureDrawable path.
                if (File(transaction.payment_image_url.substringBefore('?').substringBefore('#')).extension.toLowerCase() == "svg") {
                    GlideApp.with(itemView.context)
                        .`as`<PictureDrawable>(PictureDrawable::class.java)
                        .error(R.drawable.ic_place_holder)
                        .listener(SvgSoftwareLayerSetter() as RequestListener<PictureDrawable>)
                        .load(transaction.payment_image_url)
                        .apply(RequestOptions().error(R.drawable.ic_place_holder))
                        .into(imageView5)

                } else {
                    // Non-SVG images show the placeholder while loading and on error, and are
                    // cached to disk with ALL.
                    GlideApp.with(itemView.context)
                        .load(transaction.payment_image_url)
                        .error(R.drawable.ic_place_holder)
                        .placeholder(R.drawable.ic_place_holder)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(imageView5)
                }

                // Redeemed rows cannot be ticked; every other status leaves the checkbox enabled.
                checkbox.isEnabled = transaction.status != "redeemed"

                checkbox.setOnCheckedChangeListener { buttonView, isChecked ->

                    checkbox.isChecked = isChecked

                    // Ticking reports true only for redeemable rows, while unticking reports false
                    // for any status.
                    if (isChecked) {

                        if (transaction.status == "redeemable") {
                            refundClickListener.refundClick(transaction,adapterPosition,true)
                        }
                    } else {
                        refundClickListener.refundClick(transaction,adapterPosition,false)
                    }
                }
            }
        }
    }
    /**
     * Implemented by the screen, which receives the transaction, its current row position and the
     * new checked state.
     */
    interface RefundClickListener{

        fun refundClick(transaction: Transaction,position: Int,isChecked : Boolean)
    }

}
