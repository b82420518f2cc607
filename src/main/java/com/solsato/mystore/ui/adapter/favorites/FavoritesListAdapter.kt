/*
 * Shows the user's favorite products in a RecyclerView, giving each row a name, manufacturer,
 * price and heart button. The host passes in the product list and a FavWishlist callback. Taps on
 * the heart go to that callback along with the row position, and the host reports the result back
 * through wishlistChanged. That call stores one position and flag, then rebinds every row so bind
 * can paint the heart and update that product's is_in_wishlist. addProductsList replaces the rows
 * and clears the stored position.
 */
package com.solsato.mystore.ui.adapter.favorites

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solsato.mystore.R
import com.solsato.mystore.network.model.products.CustomAttribute
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.utils.glide.GlideApp
import com.solsato.mystore.utils.helper.showShortToast
import kotlinx.android.synthetic.main.item_favorites_list.view.*

class FavoritesListAdapter() : RecyclerView.Adapter<FavoritesListAdapter.DataViewHolder>() {
    private var TAG = "mystore"
    private var context: Context? = null
    // Holds the caller's own list object, so addProductsList clears and refills that same list
    // rather than a copy.
    private var productsList: ArrayList<Product>? = null
    // Row whose wishlist state was last reported through wishlistChanged; -1 means there has been
    // no report, so bind changes no product's flag.
    private var wishListPos: Int = -1
    // Result paired with wishListPos: true paints that row's heart red, and false restores the
    // default heart.
    private var isInWishList = false
    private lateinit var favWishlist: FavWishlist

    constructor(context: Context, productsList: ArrayList<Product>, favWishlist: FavWishlist) : this() {
        this.context = context
        this.productsList = productsList
        this.favWishlist = favWishlist
    }

    // Resets wishListPos before swapping rows; otherwise a position from the old list would
    // repaint and rewrite the flag of whatever product now sits there.
    fun addProductsList(products: List<Product>) {
        wishListPos = -1
        productsList!!.clear()
        productsList!!.addAll(products)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_favorites_list, parent, false)
        return DataViewHolder(view)
    }

    override fun getItemCount(): Int {
        return productsList!!.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val dataItem = productsList!![position]

        holder?.bind(dataItem)
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Captured from the freshly inflated layout, before bind ever calls setBackgroundResource,
         * so a recycled row can be given back its original heart.
         */
        private val defaultWishListBackground = itemView.add_to_wish_list.background

        fun bind(product: Product) {

            itemView.productName.text = product.name
            // The manufacturer is read from the first custom attribute only.
            itemView.tvManufacturer.text =
                (product.custom_attributes.get(0) as CustomAttribute).manufacturer
            itemView.tvPrice.text = "${product.final_price} ${product.currency_code}"
            itemView.tvPrice.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.greyish_brown
                )
            )

            // With a discount, tvPrice_dicount shows final_price and tvPrice shows the original
            // price struck through; for example, price 100, final_price 80 and currency USD give
            // "80" beside a crossed-out "100 USD".
            if (product.discount_percentage > 0) {

                itemView.tvPrice_dicount.visibility = View.VISIBLE
                itemView.tvPrice.visibility = View.VISIBLE


                val currency_code = product.currency_code.toString()

                val final_price = product.price.toString()

                itemView.tvPrice_dicount.text = product.final_price
                itemView.tvPrice.text = final_price + " " + currency_code
                itemView.tvPrice.paintFlags =
                        itemView.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                itemView.tvPrice.setTextColor(
                    itemView.tvPrice.getResources().getColor(
                        R.color.greyish_brown
                    )
                )

            } else {
                // INVISIBLE rather than GONE keeps the space of the discount text, and tvPrice
                // keeps the final_price text set above.
                itemView.tvPrice_dicount.visibility = View.INVISIBLE
                // A recycled row may still carry the strike-through of a discounted item
                itemView.tvPrice.paintFlags =
                        itemView.tvPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()

            }

            GlideApp.with(itemView.context)
                .load(product.thumb_image)
                .error(R.drawable.ic_place_holder)
                .placeholder(R.drawable.ic_place_holder)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(itemView.productImageFavorites)

            itemView.setOnClickListener {
            }

            itemView.add_to_wish_list.setOnClickListener {
                // A null flag shows the please_login message and sends nothing to the host.
                if (product.is_in_wishlist == null) {
                    itemView.context!!.showShortToast(itemView.context!!.getString(R.string.please_login))
                } else {
                    // The current flag picks the opposite action, and adapterPosition is passed so
                    // the host can name this row when it calls wishlistChanged.
                    if (product.is_in_wishlist!!) {
                        favWishlist.removefromWishlist(product, adapterPosition)
                    } else {
                        favWishlist.addtoWishlist(product, adapterPosition)
                    }
                }
            }

            // Only the row at wishListPos follows the last report; a true result paints the red
            // heart and marks its product as in the wishlist.
            if (wishListPos != -1 && adapterPosition == wishListPos && isInWishList) {
                itemView.add_to_wish_list.setBackgroundResource(R.drawable.love_red_fill)
                product.is_in_wishlist = true
            } else {
                // Every other row gets the default heart, and the row at wishListPos with a false
                // result also has its product flag cleared, so the next tap adds instead of
                // removes.
                itemView.add_to_wish_list.background = defaultWishListBackground
                if (wishListPos != -1 && adapterPosition == wishListPos) {
                    product.is_in_wishlist = false
                }
            }
        }
    }

    // Rebinds all rows rather than one, so the row reported before this call also loses its red
    // heart.
    fun wishlistChanged(position: Int, isinWishlist: Boolean) {
        wishListPos = position
        isInWishList = isinWishlist
        notifyDataSetChanged()
    }

    // Implemented by the host to carry out wishlist changes for a tapped product and its row
    // position.
    interface FavWishlist {
        fun addtoWishlist(product: Product, position: Int)
        fun removefromWishlist(product: Product, position: Int)
    }
}
