/*
 * Binds a list of Product records into home-screen rows. Each row shows the name, prices,
 * discount, warranty badge, thumbnail, wishlist heart and a set of action buttons chosen from the
 * product's stock, preorder, recharge and option flags. Taps on the heart and the buttons go to a
 * ProductClickListener with the product and its adapter position, and a tap on the row opens
 * ProductDetailActivity with the sku. Flash-sale rows run a once-a-second countdown on the shared
 * handlerHome. Each countdown is posted with that row's flash_timer view as token, so it can be
 * cancelled for one row alone. wishlistChanged lets the host override one row's heart and then
 * rebinds every row.
 */
package com.solsato.mystore.ui.adapter.home

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.PictureDrawable
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.HandlerCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solsato.mystore.R
import com.solsato.mystore.network.model.widgetAPI.Product
import com.solsato.mystore.ui.activity.productdetail.ProductDetailActivity
import com.solsato.mystore.ui.viewmodel.home.HomeViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.glide.GlideApp
import com.solsato.mystore.utils.glide.SvgSoftwareLayerSetter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HomeProductsAdapter : RecyclerView.Adapter<HomeProductsAdapter.DataViewHolder> {
    private var activity: FragmentActivity? = null
    private var context: Context? =null;
    /**
     * Set only by the three-argument constructor. Every button handler dereferences it with !!, so
     * a host using another constructor must assign it before any tap.
     */
    var productClickListener: ProductClickListener? = null
    private var viewModel: HomeViewModel? = null
    fun setViewModel(viewModel: HomeViewModel) {
        this.viewModel = viewModel
    }
    /**
     * All rows share this one handler. Their countdown callbacks are told apart only by the
     * flash_timer TextView passed as token, which removeCallbacksAndMessages matches.
     */
    val handlerHome = Handler()
    /**
     * The override that wishlistChanged sets for one row. A wishListPos of -1 means no override.
     * Otherwise bind shows isInWishList on the row at wishListPos and writes it back into that
     * Product.
     */
    private var isInWishList = false
    private var isWishlisthome : Boolean = false
    private var wishListPos = -1

    constructor()

    /**
     * Callbacks for each row action. Every method receives the bound Product and the holder's
     * adapterPosition as read at the moment of the tap.
     */
    interface ProductClickListener {
        fun addToCartProds(product: Product, position: Int)
        fun buyNowProds(product: Product, position: Int)
        fun notifyMeProds(product: Product, position: Int)
        fun preOrderProds(roduct: Product, position: Int)
        fun quickRecharge(product: Product, position: Int)
        fun addtoWishlist(product: Product, position: Int)
        fun removefromWishlist(product: Product, position: Int)
    }

    constructor(context: Context, productList: ArrayList<Product>, productClickListener: ProductClickListener) {
        this.context = context
        // Holds the caller's list by reference, not a copy, so addProductsList clears and refills
        // the list the host passed in.
        productListArray = productList
        this.productClickListener = productClickListener
    }

    constructor(context: Context, productList: ArrayList<Product>) {
        this.context = context
        productListArray = productList
    }

    private lateinit var productListArray: ArrayList<Product>

    /**
     * Records which row to override and rebinds all rows. The override stays in force for that
     * position on every later bind until this is called again.
     */
    fun wishlistChanged(position: Int,isinWishlist :Boolean) {
        wishListPos = position
        isInWishList = isinWishlist
        notifyDataSetChanged()
    }

    /**
     * Puts the time left until endDate into flash_timer as "D days H:M:S", then checks whether the
     * sale has ended. The current time is taken first. endDate is parsed with Date(String),
     * reformatted as yyyy-MM-dd-HH-mm-ss in the default locale, and split on '-' to fill each
     * Calendar field of endDay.
     */
    fun updateTime(endDate: String,flash_timer:TextView) {
        val targetDay = Calendar.getInstance()

        var sdf = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault())
        var date = sdf.format(Date(endDate))

        var endDay = Calendar.getInstance()
        endDay.set(Calendar.YEAR,  Integer.parseInt(date.split('-').get(0)))
        // The parsed month is 1-based; Calendar's is 0-based.
        endDay.set(Calendar.MONTH,  Integer.parseInt(date.split('-').get(1)) - 1)
        endDay.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date.split('-').get(2)))
        endDay.set(Calendar.HOUR_OF_DAY, Integer.parseInt(date.split('-').get(3)))
        endDay.set(Calendar.MINUTE, Integer.parseInt(date.split('-').get(4)))
        endDay.set(Calendar.SECOND, Integer.parseInt(date.split('-').get(5)))

        // Example: a diff of 90061000 ms gives days 1, hours 25 % 24 = 1, minutes 1501 % 60 = 1
        // and seconds 90061 % 60 = 1, shown as "1 days 1:1:1" with no zero padding. When diff is
        // zero or negative, endEvent blanks the text right after it is set.
        val diff = endDay.timeInMillis - targetDay.timeInMillis
        val days = diff / (24 * 60 * 60 * 1000)
        var hours = diff / (60 * 60 * 1000) % 24
        val minutes = diff / (60 * 1000) % 60
        val seconds = diff / 1000 % 60
            flash_timer.setText("$days days $hours:$minutes:$seconds       ")
        endEvent(targetDay, endDay,flash_timer)
    }

    /**
     * Once the current time is at or past the end, this blanks the timer and removes every
     * callback posted with this TextView as token. The Runnable in bind reposts itself before
     * calling updateTime, so this removal also catches the tick already queued.
     */
    private fun endEvent(currentdate: Calendar, eventdate: Calendar,flash_timer:TextView) {
        if (currentdate.time >= eventdate.time) {
            flash_timer.setText("")
            // Only this row's countdown stops; other rows' keep their own token.
            handlerHome.removeCallbacksAndMessages(flash_timer)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_home_products, parent, false)
        return DataViewHolder(view)
    }

    override fun getItemCount(): Int {
        return productListArray.size
    }

    /**
     * bind also reads adapterPosition itself, for the last-row divider and the wishlist override.
     */
    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(productListArray[position])
    }

    /**
     * Replaces the contents in place but sends no notification to the RecyclerView. The caller
     * must call a notify method for the rows to refresh.
     */
    fun addProductsList(productList: List<Product>) {
        productListArray.clear()
        productListArray.addAll(productList)
    }

    inner class DataViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Most views are set on both branches of each check because holders are reused. Without
         * that, a row that showed another product before would keep that product's visibility,
         * text and listeners.
         */
        fun bind(productList: Product) {
            itemView.findViewById<TextView>(R.id.productName).text = productList.name
            // The heart follows is_in_wishlist: true shows the filled icon, while false or null
            // shows the outline icon.
            if (productList.is_in_wishlist != null) {
                Log.v("wishlistlog",productList.is_in_wishlist.toString())
                if (productList.is_in_wishlist == true) {
                    itemView.findViewById<ImageView>(R.id.imgWishlist).setBackgroundResource(R.drawable.ic_love_white_true)
                } else if (productList.is_in_wishlist == false) {
                    itemView.findViewById<ImageView>(R.id.imgWishlist).setBackgroundResource((R.drawable.ic_love_white))
                }
            } else {
                itemView.findViewById<ImageView>(R.id.imgWishlist).setBackgroundResource((R.drawable.ic_love_white))
            }
            // The override from wishlistChanged wins over the model flag for its row. Because it
            // is written into the Product, the next tap on the heart goes the other way, removing
            // instead of adding or the reverse.
            if (wishListPos!=-1&&adapterPosition == wishListPos) {
                if (isInWishList) {
                    itemView.findViewById<ImageView>(R.id.imgWishlist).setBackgroundResource(R.drawable.ic_love_white_true)
                    productList.is_in_wishlist = true
                } else {
                    itemView.findViewById<ImageView>(R.id.imgWishlist).setBackgroundResource(R.drawable.ic_love_white)
                    productList.is_in_wishlist = false
                }
            }
            itemView.findViewById<ImageView>(R.id.imgWishlist).setOnClickListener {

                // The listener is called only when the flag is non-null and a customer session is
                // active. Otherwise the login alert is shown. Example: is_in_wishlist true with
                // isCustomer true calls removefromWishlist.
                if (productList.is_in_wishlist != null && SharedPrefrenceManager.getSharedPrefInstance().isCustomer == true) {
                    if (productList.is_in_wishlist!!) {
                        productClickListener!!.removefromWishlist(productList,adapterPosition)
                    } else {
                        productClickListener!!.addtoWishlist(productList,adapterPosition)
                    }
                }else
                {
                    AlertMessagesManager.showLoginAlert(itemView.context).show();
                }
            }
            // Only the last row hides its divider.
            if (adapterPosition == productListArray.size - 1) {
                itemView.findViewById<View>(R.id.view_item_product).visibility = View.GONE
            } else {
                itemView.findViewById<View>(R.id.view_item_product).visibility = View.VISIBLE
            }
            // With a discount, the struck-through original price and the percentage badge appear
            // beside final_price. Without one, the original price keeps its space (INVISIBLE) and
            // the badge collapses (GONE).
            if (productList.discount_percentage > 0) {
                itemView.findViewById<TextView>(R.id.discountPrice).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.discountPercentage).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.discountPrice).text = productList.currency_code + " " + productList.price
                itemView.findViewById<TextView>(R.id.discountPrice).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                itemView.findViewById<TextView>(R.id.discountPercentage).text =
                    " " + productList.discount_percentage + "% "
            } else {
                itemView.findViewById<TextView>(R.id.discountPrice).visibility = View.INVISIBLE
                itemView.findViewById<TextView>(R.id.discountPercentage).visibility = View.GONE
            }

            if (productList.warranty_badge_icon != null ) {
                itemView.findViewById<ImageView>(R.id.warrantyImage).visibility = View.VISIBLE

                // The extension comes from the URL path after any query and fragment are dropped.
                // For example "a/b.SVG?v=2" gives "SVG", which the lowercase compare accepts as
                // svg.
                val extension = File(productList.warranty_badge_icon.substringBefore('?').substringBefore('#')).extension

                if (extension.toLowerCase().equals("svg")) {
                    // SVG badges are decoded as PictureDrawable with SvgSoftwareLayerSetter
                    // attached as listener. Other formats go through Glide's default decoding with
                    // full disk caching.
                    GlideApp.with(itemView.context)
                        .`as`(PictureDrawable::class.java)
                        .error(R.drawable.ic_place_holder)
                        .listener(SvgSoftwareLayerSetter())
                        .load(productList.warranty_badge_icon).apply(RequestOptions().error(R.drawable.ic_place_holder))
                        .into(itemView.findViewById(R.id.warrantyImage))
                } else {
                    GlideApp.with(itemView.context)
                        .load(productList.warranty_badge_icon).error(R.drawable.ic_place_holder).placeholder(R.drawable
                            .ic_place_holder)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(itemView.findViewById(R.id.warrantyImage))
                }
            } else
            {
                itemView.findViewById<ImageView>(R.id.warrantyImage).visibility = View.GONE
            }

            itemView.findViewById<TextView>(R.id.productPrice).text = productList.currency_code + " " + productList.final_price

            GlideApp.with(itemView.context)
                .load(productList.thumb_image)
                .error(R.drawable.ic_place_holder).placeholder(R.drawable.ic_place_holder)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(itemView.findViewById(R.id.productImageFavorites))
            // Opens the detail screen and passes the product's sku under the extra "product_id".
            itemView.setOnClickListener {
                val intent = Intent(itemView.context, ProductDetailActivity::class.java)
                intent.putExtra("product_id", productList.sku)
                itemView.context.startActivity(intent)
            }

            // The button set comes from the first case that matches, in this order: notify-me (out
            // of stock with notify_me), preorder, in stock with a direct-recharge first custom
            // attribute (add to cart plus quick recharge), in stock with a non-recharge first
            // attribute (full-width add to cart), and otherwise add to cart plus buy now. Example:
            // is_preorder true wins even for an in-stock recharge product.
            if (productList.notify_me==true && productList.is_out_of_stock == true) {
                itemView.findViewById<Button>(R.id.btn_notifyme).visibility = View.VISIBLE
                itemView.findViewById<Button>(R.id.btn_addcart).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_addcart_full).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_buynow).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_preorder).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_quickcharge_home).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_addcart_full).visibility = View.GONE
            } else if (productList.is_preorder == true) {
                itemView.findViewById<Button>(R.id.btn_preorder).visibility = View.VISIBLE
                itemView.findViewById<Button>(R.id.btn_addcart).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_addcart_full).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_buynow).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_notifyme).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_quickcharge_home).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_addcart_full).visibility = View.GONE
            } else if(productList.is_out_of_stock == false && !productList.custom_attributes.isNullOrEmpty() && productList.custom_attributes.get(0)!!.isDirectRecharge == true)
            {
                itemView.findViewById<Button>(R.id.btn_preorder).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_addcart).visibility = View.VISIBLE
                itemView.findViewById<Button>(R.id.btn_buynow).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_quickcharge_home).visibility = View.VISIBLE
                itemView.findViewById<Button>(R.id.btn_notifyme).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_addcart_full).visibility = View.GONE
            }else if(productList.is_out_of_stock == false && !productList.custom_attributes.isNullOrEmpty() && productList.custom_attributes.get(0)!!.isDirectRecharge == false)
            {
                itemView.findViewById<Button>(R.id.btn_preorder).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_addcart).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_buynow).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_addcart_full).visibility = View.VISIBLE
                itemView.findViewById<Button>(R.id.btn_quickcharge_home).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_notifyme).visibility = View.GONE
            } else {
                itemView.findViewById<Button>(R.id.btn_addcart).visibility = View.VISIBLE
                itemView.findViewById<Button>(R.id.btn_buynow).visibility = View.VISIBLE
                itemView.findViewById<Button>(R.id.btn_preorder).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_notifyme).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_quickcharge_home).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_addcart_full).visibility = View.GONE
            }
            // Flash-sale rows show the timer block and shrink the thumbnail to 34% of the parent's
            // width and height through the ConstraintLayout percent constraints. requestLayout
            // applies those params. The timer first shows the raw dealsEndIn text until the first
            // tick replaces it.
            if (productList.flash_sale_detail != null) {
                    itemView.findViewById<LinearLayout>(R.id.flash_layout).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.flash_timer).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.flash_sales_day).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.flash_timer).text = "${productList.flash_sale_detail.dealsEndIn}"

                    (itemView.findViewById<ImageView>(R.id.productImageFavorites).layoutParams as ConstraintLayout.LayoutParams)
                        .matchConstraintPercentHeight = 0.34f // percentage
                    (itemView.findViewById<ImageView>(R.id.productImageFavorites).layoutParams as ConstraintLayout.LayoutParams)
                        .matchConstraintPercentWidth = 0.34f // percentage
                    itemView.findViewById<ImageView>(R.id.productImageFavorites).requestLayout()
                }
                // A recycled row drops the countdown it ran for the product it showed before.
                handlerHome.removeCallbacksAndMessages(itemView.findViewById<TextView>(R.id.flash_timer))
                // The countdown starts only when remainingQtyInPercentage is present, and that
                // value fills flash_sales_day.
                if (productList.flash_sale_detail != null && productList.flash_sale_detail.remainingQtyInPercentage != null) {
                    itemView.findViewById<LinearLayout>(R.id.flash_layout).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.flash_sales_day).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.flash_timer).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.flash_sales_day).text =
                        productList.flash_sale_detail.remainingQtyInPercentage
                    val seconds: Long =
                        (Date(productList.flash_sale_detail.dealsEndIn).time - Date().time) / 1000

                    val days_left = seconds / 60 / 60 / 24

                    itemView.findViewById<TextView>(R.id.flash_sales_day).text =
                        productList.flash_sale_detail.remainingQtyInPercentage

                    // Refreshes the countdown every second, posted with the row's timer view as token
                    val flashTimer = itemView.findViewById<TextView>(R.id.flash_timer)
                    // The first run is posted with zero delay, so the raw text is replaced on the
                    // handler's next turn.
                    HandlerCompat.postDelayed(handlerHome, object : Runnable {
                            override fun run() {
                                // Reposting before the update keeps the one-second cadence even
                                // when updateTime itself removes callbacks for this token.
                                HandlerCompat.postDelayed(handlerHome, this, flashTimer, 1000)
                                updateTime(productList.flash_sale_detail.dealsEndIn!!, flashTimer)
                            }

                        }, flashTimer, 0)
                    }
            // Rows with no flash sale collapse the whole timer block, which undoes the VISIBLE
            // state left by an earlier flash product on this holder.
            if (productList.flash_sale_detail == null) {
                itemView.findViewById<LinearLayout>(R.id.flash_layout).visibility = View.GONE

                itemView.findViewById<TextView>(R.id.flash_sales_day).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.flash_timer).visibility = View.GONE
            }
            // A product whose first config option has a null or empty id hides every action
            // button. This runs after the button choice above, so it overrides that choice.
            if (!productList.config_options.isNullOrEmpty() && productList.config_options.get(0).id.isNullOrEmpty()) {
                itemView.findViewById<Button>(R.id.btn_addcart).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_buynow).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_preorder).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_notifyme).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_quickcharge_home).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btn_addcart_full).visibility = View.GONE
            }

            // Listeners are replaced on each bind so that they capture this product.
            // adapterPosition is read at tap time and is -1 (NO_POSITION) if the holder is no
            // longer bound to a position.
            itemView.findViewById<Button>(R.id.btn_notifyme).setOnClickListener { productClickListener!!.notifyMeProds(productList, adapterPosition) }
            itemView.findViewById<Button>(R.id.btn_addcart).setOnClickListener { productClickListener!!.addToCartProds(productList, adapterPosition) }
            itemView.findViewById<Button>(R.id.btn_addcart_full).setOnClickListener { productClickListener!!.addToCartProds(productList, adapterPosition) }
            itemView.findViewById<Button>(R.id.btn_buynow).setOnClickListener { productClickListener!!.buyNowProds(productList, adapterPosition) }
            // Preorder needs a customer session, like the wishlist heart. The other buttons call
            // the listener without that check.
            itemView.findViewById<Button>(R.id.btn_preorder).setOnClickListener {
                if (!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                    AlertMessagesManager.showLoginAlert(itemView.context).show();
                }else
                {
                    productClickListener!!.preOrderProds(productList, adapterPosition)
                }
            }
            itemView.findViewById<Button>(R.id.btn_quickcharge_home).setOnClickListener { productClickListener!!.quickRecharge(productList, adapterPosition) }
        }
    }
}
