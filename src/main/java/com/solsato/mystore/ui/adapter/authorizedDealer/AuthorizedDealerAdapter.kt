/*
 * Shows BannerItem entries as images in a RecyclerView, loading each entry's smallimage URL with
 * Glide into the row's image view. The adapter keeps the list it is given and reads it by position
 * in getItemCount and onBindViewHolder, while addDealers replaces its contents and redraws every
 * row. Each row picks its Glide request from the file extension, and both kinds of request fall
 * back to the placeholder drawable on error.
 */
package com.solsato.mystore.ui.adapter.authorizedDealer

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solsato.mystore.R
import com.solsato.mystore.network.model.settingsAPI.BannerItem
import com.solsato.mystore.utils.glide.GlideApp
import com.solsato.mystore.utils.glide.SvgSoftwareLayerSetter

import java.io.File
import java.util.Locale

class AuthorizedDealerAdapter : RecyclerView.Adapter<AuthorizedDealerAdapter.DataViewHolder> {

    /**
     * Holds the very list passed to the three-argument constructor, not a copy; it stays null
     * after the no-argument constructor, so the !! reads below expect the three-argument one to
     * have been used.
     */
    private var dealers: ArrayList<BannerItem>? = null
    private var TAG = "mystore"
    private var context: Context? = null
    private var getSelectedDealer: GetSelectedDealer? = null

    constructor() : super()

    constructor(
        context: Context, dealers: ArrayList<BannerItem>, getSelectedDealer: GetSelectedDealer
    ) : this() {
        this.context = context
        this.dealers = dealers
        this.getSelectedDealer = getSelectedDealer
    }

    /**
     * Clears and refills the stored list in place, so the caller's original list object changes
     * too; passing that same list here would empty it before addAll runs. Every row is then
     * rebound.
     */
    fun addDealers(dealers: List<BannerItem>) {
        this.dealers!!.clear()
        this.dealers!!.addAll(dealers)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_authorized_dealers_list, parent, false)
        return DataViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return dealers!!.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val Dealer: BannerItem = dealers!!.get(position)
        holder.bind(Dealer)
    }


    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(Dealer: BannerItem) {
            // The query string and fragment are dropped before taking the extension, so
            // "a.svg?v=1" gives "svg".
            var ext = File(Dealer.smallimage?.substringBefore('?')?.substringBefore('#')).extension
            // SVG images need a PictureDrawable request with software layer rendering
            if (ext.lowercase(Locale.getDefault()) == "svg") {
                GlideApp.with(itemView.context).`as`(
                    PictureDrawable::class.java
                )
                    .error(R.drawable.ic_place_holder)
                    .listener(SvgSoftwareLayerSetter())
                    .load(Dealer.smallimage)
                    .apply(RequestOptions().error(R.drawable.ic_place_holder))
                    .into(itemView.findViewById<ImageView>(R.id.iv_dealer))
            }else{
                // Other formats load as ordinary drawables, showing the placeholder while loading
                // and on error, with DiskCacheStrategy.ALL keeping both the source and the decoded
                // result in Glide's disk cache.
                GlideApp.with(itemView.context)
                    .load(Dealer.smallimage)
                    .error(R.drawable.ic_place_holder)
                    .placeholder(R.drawable.ic_place_holder)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(itemView.findViewById<ImageView>(R.id.iv_dealer))
            }
            itemView.setOnClickListener {
            }
        }
    }
}
