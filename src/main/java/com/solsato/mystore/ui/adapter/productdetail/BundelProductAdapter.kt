/*
 * Shows bundled products as RecyclerView rows, each with a name, a price block, an optional
 * discount percentage and an image loaded through Glide. Tapping a row's card opens
 * ProductDetailActivity. The secondary constructor has to be used, because it sets the lateinit
 * context and list that every other member reads. addBundelList refills that same list object in
 * place, and getItemCount and each bind read it afterwards.
 */
package com.solsato.mystore.ui.adapter.productdetail

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.solsato.mystore.R
import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.ui.activity.productdetail.ProductDetailActivity

class BundelProductAdapter() : RecyclerView.Adapter<BundelProductAdapter.DataViewHolder>() {
    private lateinit var context : Context
    private  lateinit var bundleArrayList:ArrayList<BundledProduct>

    /**
     * The no-argument primary constructor leaves both lateinit fields unset, so an adapter built
     * only with this() would throw UninitializedPropertyAccessException from getItemCount.
     */
    constructor( context: Context, bundleList: ArrayList<BundledProduct>) : this() {
        this.context = context
        bundleArrayList =bundleList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.activity_bundel_products,
            parent, false
        )
        return DataViewHolder(view)
    }

    override fun getItemCount(): Int {
        return bundleArrayList.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(bundleArrayList[position])
        // The listener captures the position passed to this bind and reads the list at that index
        // when the card is tapped.
        holder.card_bundel.setOnClickListener(View.OnClickListener {
            val i = Intent(
                context,
                ProductDetailActivity::class.java
            )
            // ProductDetailActivity receives the item's product_sku under the "product_id" key.
            i.putExtra("product_id", bundleArrayList[position].product_sku)
            context.startActivity(i)
        })
    }

    fun addBundelList(bundleList: List<BundledProduct>) {
        bundleArrayList?.clear()
        bundleArrayList?.addAll(bundleList)
    }


    /**
     * Declared inner so that bind can read the adapter's list size to detect the last row.
     */
    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var card_bundel: CardView = itemView.findViewById(R.id.bundel_cardview)
        fun bind(bundleList: BundledProduct){
            // the last bundle item shows no trailing plus sign
            if (adapterPosition == (bundleArrayList.size -1)) {
                itemView.findViewById<ImageView>(R.id.plus_icon).visibility=View.GONE
                }else{
                itemView.findViewById<ImageView>(R.id.plus_icon).visibility=View.VISIBLE

            }

            if (bundleList.name != null) {
            itemView.findViewById<TextView>(R.id.bundel_product_name).text=bundleList.name
            }
            if (bundleList.offerPercent != null){
                itemView.findViewById<TextView>(R.id.bundel_dicount_precentage).visibility= View.VISIBLE
                // The offer is shown as a float, so an offer of 10 appears as "10.0 % ".
                itemView.findViewById<TextView>(R.id.bundel_dicount_precentage).text="${bundleList.offerPercent.toFloat()} % "
                itemView.findViewById<TextView>(R.id.bundel_product_discount).visibility= View.VISIBLE
                itemView.findViewById<TextView>(R.id.productPrice_bundel).visibility= View.VISIBLE
                val Price :String =bundleList.price.toString()
                val Currencycode :String =bundleList.currencyCode.toString()
                val tv1: TextView = itemView.findViewById(R.id.bundel_product_discount)
                // The bundle price goes into the discount field, and the regular price plus
                // currency code goes into productPrice_bundel, which is then struck through.
                tv1.text =bundleList.priceBundle
                val tv2: TextView = itemView.findViewById(R.id.productPrice_bundel)
                tv2.text ="$Price $Currencycode"
                val flag:Int =tv2.paintFlags
                // OR-ing keeps the text view's existing paint flags and only adds the
                // strike-through.
                tv2.paintFlags = flag or Paint.STRIKE_THRU_TEXT_FLAG
                tv2.setTextColor(tv2.resources.getColor(R.color.greyish_brown))

            }else{
                // Rows are recycled, so the no-offer path hides the percentage and regular-price
                // views and clears the strike-through flag a previous discounted item may have
                // set.
                itemView.findViewById<TextView>(R.id.bundel_dicount_precentage).visibility= View.GONE
                val tv2: TextView = itemView.findViewById(R.id.productPrice_bundel)
                tv2.visibility= View.GONE
                tv2.paintFlags = tv2.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }

            // This block runs in every case except an offer with a null priceBundle. When it runs,
            // the discount field is made visible and shows price and currency code, for example
            // "250 USD".
            if (bundleList.priceBundle != null || bundleList.offerPercent==null){
                itemView.findViewById<TextView>(R.id.bundel_product_discount).visibility= View.VISIBLE
                itemView.findViewById<TextView>(R.id.bundel_product_discount).text ="${bundleList.price} ${bundleList.currencyCode}"


            }
            if (bundleList.image  !=null ){
                // The image is fetched as a bitmap, cached on disk in every form, centre-cropped,
                // and replaced by ic_place_holder if loading fails.
                Glide.with(itemView)
                    .asBitmap()
                    .load(bundleList.image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .apply(
                        RequestOptions()
                            .error(R.drawable.ic_place_holder)
                            .centerCrop()
                    )
                    .into(object : BitmapImageViewTarget(itemView.findViewById<ImageView>(R.id.bundel_image)) {
                        // The bitmap goes into bundel_image inside this row's itemView, the view
                        // passed to Glide.
                        override fun onResourceReady(
                            resource: Bitmap, transition: Transition<in Bitmap>?
                        ) {
                            itemView.findViewById<ImageView>(R.id.bundel_image)
                                .setImageBitmap(resource)
                        }
                    })
            } else {
                // Clearing the Glide request and the drawable stops a recycled row from showing
                // the previous item's picture when this item has no image.
                val bundelImage = itemView.findViewById<ImageView>(R.id.bundel_image)
                Glide.with(itemView).clear(bundelImage)
                bundelImage.setImageDrawable(null)
            }


            }


    }

}
