/*
 * Turns each emitted product-detail result into updates on ProductDetailActivity, which it reaches
 * through the activity's public fields, its helper methods and findViewById. All data comes from
 * the first element of the Retrofit response body. Each section of the screen (badge, name,
 * images, prices, purchase buttons, codes, bundles, configurations, flash sale) is decided by null
 * or flag checks on that element. Several sections also write activity fields such as
 * productIdData, productId, configId, configurableId, isWishlist, isBundle and
 * defaultConfigOptions, so those fields hold values from the latest successful response. The
 * product image and the flash-sale bar load asynchronously with Glide, so those views change after
 * onChanged has returned.
 */
package com.solsato.mystore.ui.activity.productdetail

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.solsato.mystore.R
import com.solsato.mystore.network.model.productDetailAPI.ProductDetailsResponse
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showLongToast
import java.util.Date
import retrofit2.Response

/**
 * Observes the product-detail request and fills the detail screen from the first product in the
 * response body. SUCCESS fills the views and LOADING shows the loaders. Every other status hides
 * the loaders and shows the error, so after a failure the screen keeps whatever it last showed.
 */
class ProductDetailCustomerObserver(
    private val productDetailActivity: ProductDetailActivity
) : Observer<Resource<Response<List<ProductDetailsResponse>>>> {

    /**
     * Called with each new value of the observed request and returns nothing; every result is a
     * side effect on the activity's views and fields. Views are looked up by id again on each call
     * rather than held in fields.
     */
    override fun onChanged(resource: Resource<Response<List<ProductDetailsResponse>>>?) {
        // A null emission is ignored and leaves the screen untouched. Inside this block the name
        // resource means the non-null Resource; the two Glide callbacks further down reuse that
        // name for the loaded bitmap.
        resource?.let { resource ->
            when (resource.status) {
                // The loaders are hidden before any body check, so even an empty body takes the
                // screen out of its loading state.
                Status.SUCCESS -> {
                    productDetailActivity.findViewById<LottieAnimationView>(R.id.loading).visibility =
                        View.GONE
                    productDetailActivity.hideSkeletonLoader()
                    // A null or empty body ends the update here, after the loaders are hidden, so
                    // every later get(0) has at least one element to read. Views filled by an
                    // earlier success keep their content.
                    if (resource.data?.body().isNullOrEmpty()) return
                    // productIdData holds the id as text, while productId further down receives
                    // the SKU, so the two fields carry different values.
                    if (resource.data?.body()?.get(0)?.id != null) {
                        productDetailActivity.productIdData =
                            resource.data?.body()?.get(0)?.id.toString()

                    }
                    // The flag is written to the activity before updateWhishList is called, and
                    // only when the response carries one; otherwise the previous flag stays.
                    if (resource.data?.body()?.get(0)?.isInWishlist != null) {
                        productDetailActivity.isWishlist = resource.data?.body()?.get(0)?.isInWishlist!!
                        productDetailActivity.updateWhishList()
                    }
                    // The badge shows the percentage followed by a spaced percent sign, so a value
                    // of 15 reads "15 %". It is hidden when there is no discount, so a badge from
                    // an earlier response is not kept.
                    if (resource.data?.body()?.get(0)?.discountPercentage != null) {
                        productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.discountPercentage).visibility =
                            View.VISIBLE
                        productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.discountPercentage).text =
                            resource.data.body()?.get(0)?.discountPercentage.toString() + " %"

                    } else {
                        productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.discountPercentage).visibility =
                            View.GONE
                    }
                    // The name view is made visible and filled only when a name exists; with a
                    // null name its visibility and text stay as they were.
                    if (resource.data?.body()?.get(0)?.name != null) {
                        productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.productName).visibility =
                            View.VISIBLE
                        productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.productName).text =
                            resource.data.body()?.get(0)?.name.toString()

                    }

                    // item is the first product; the empty check above guarantees that index 0
                    // exists, and the !! on the next line relies on that element being non-null.
                    val item = resource.data?.body()?.get(0)
                    if (!item!!.mediaGallery.isNullOrEmpty()) {
                        // The slider is initialised before its list is refilled. clear and addAll
                        // then replace the list contents, so repeated successes do not add images
                        // on top of those from earlier responses.
                        productDetailActivity.initRecyclerviewImageSlider()
                        productDetailActivity.findViewById<ViewPager>(com.solsato.mystore.R.id.ImagesViewPager).visibility =
                            View.VISIBLE
                        productDetailActivity.imagesliderview.clear()
                        productDetailActivity.imagesliderview.addAll(resource.data!!.body()?.get(0)!!.mediaGallery)
                        productDetailActivity.showImageSlider(productDetailActivity.imagesliderview)

                    } else {
                        // Without a gallery the pager is hidden, and the single image is loaded
                        // instead only when its URL is non-empty.
                        productDetailActivity.findViewById<ViewPager>(com.solsato.mystore.R.id.ImagesViewPager).visibility =
                            View.GONE
                        if (!resource.data?.body()?.get(0)!!.image.isNullOrEmpty()) {
                            productDetailActivity.findViewById<ImageView>(com.solsato.mystore.R.id.productImage).visibility =
                                View.VISIBLE
                            // The image is loaded as a bitmap with full disk caching and center
                            // cropping, and the placeholder drawable is shown on error. A
                            // CustomTarget is used, so the bitmap has to be set on the view by
                            // hand once it is ready.
                            Glide.with(productDetailActivity).asBitmap()
                                .load(resource.data?.body()?.get(0)!!.image)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .centerCrop()
                                .apply(
                                    RequestOptions().error(R.drawable.ic_place_holder).centerCrop()
                                )
                                .into(object : CustomTarget<Bitmap>() {
                                    // Here resource is the loaded Bitmap, because the parameter
                                    // shadows the outer name.
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        productDetailActivity.findViewById<ImageView>(com.solsato.mystore.R.id.productImage)
                                            .setImageBitmap(resource)
                                    }

                                    // Nothing is done when Glide clears the request; the view
                                    // keeps the bitmap it was last given.
                                    override fun onLoadCleared(placeholder: Drawable?) {
                                    }
                                })
                        }

                    }
                    // This branch sets the undiscounted price, and only when discountPercentage is
                    // null, because the discounted branch below writes productPrice itself. A null
                    // price leaves the view untouched.
                    if (resource.data?.body()?.get(0)?.price != null) {
                        if (resource.data?.body()?.get(0)?.discountPercentage == null) {
                            productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.productPrice).visibility =
                                View.VISIBLE
                            // English puts the currency code first and other languages put it
                            // last. With code USD and price 25.0 this gives "USD 25.0" or "25.0
                            // USD".
                            if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName)
                                productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.productPrice).text =
                                    resource.data.body()?.get(0)?.currencyCode.toString() + " " + resource.data.body()?.get(
                                        0
                                    )?.price.toString()
                            else {
                                productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.productPrice).text =
                                    resource.data.body()?.get(0)?.price.toString() + " " + resource.data.body()
                                        ?.get(0)?.currencyCode.toString()
                            }
                        }
                    }
                    // configId stores the text form, while configurableId receives the raw
                    // value.
                    if (resource.data?.body()?.get(0)?.configurable_id != null) {
                        productDetailActivity.configId =
                            resource.data?.body()?.get(0)?.configurable_id.toString()
                        productDetailActivity.configurableId =
                            resource.data?.body()?.get(0)?.configurable_id!!
                    }
                    // When there is a discount, product_discountPrice gets the special price and
                    // productPrice gets the regular price. Both use the same language-dependent
                    // order as above.
                    if (resource.data?.body()?.get(0)?.discountPercentage != null) {
                        productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.product_discountPrice).visibility =
                            View.VISIBLE
                        productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.productPrice).visibility =
                            View.VISIBLE

                        // The price, the currency and the special price are each turned into text
                        // once and reused for both views.
                        val getPrice = resource.data?.body()?.get(0)?.price.toString()
                        val getCurrency = resource.data?.body()?.get(0)?.currencyCode.toString()
                        val getSpecialPrice =
                            resource.data?.body()?.get(0)?.specialPrice.toString()
                        val strike =
                            productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.product_discountPrice)
                        if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName)
                            // In English both price texts end with a trailing space; the other
                            // order has none.
                            strike.text = getCurrency + " " + getSpecialPrice + " "
                        else
                            strike.text = getSpecialPrice + " " + getCurrency

                        // The regular price is shown struck through next to the special price
                        val strike2 =
                            productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.productPrice)
                        if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage == LANGUAGE.EN.savedName)
                            strike2.text = getCurrency + " " + getPrice + " "
                        else
                            strike2.text = getPrice + " " + getCurrency
                        // The strike-through flag is ORed into the view's current flags so that
                        // its other paint flags survive, and the text is turned grey.
                        strike2.apply {
                            paintFlags = productDetailActivity.findViewById<TextView>(R.id.productPrice).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            setTextColor(resources.getColor(R.color.greyish_brown))
                        }

                    } else {
                        // With no discount the special-price view is hidden, and productPrice
                        // keeps the text set in the undiscounted branch above.
                        productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.product_discountPrice).visibility =
                            View.GONE
                        // Clears a strike-through left by an earlier discounted response. Other
                        // paint flags are kept.
                        productDetailActivity.findViewById<TextView>(R.id.productPrice).paintFlags =
                            productDetailActivity.findViewById<TextView>(R.id.productPrice).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    }

                    // Pick the purchase buttons from the stock, recharge, digital and pre-order flags
                    if (resource.data?.body()?.get(0) != null && resource.data.body()?.get(0)!!.isOrderIndividually) {
                        // The checks below run one after another and none of them stops the next,
                        // so when several match, the last one to touch a button decides its
                        // visibility. Example: an in-stock, non-recharge, non-digital product with
                        // isPreorder set first gets add-to-cart and buy-now here; the pre-order
                        // branch then hides both and shows only the pre-order button.
                        if (resource.data?.body()?.get(0) != null && !resource.data.body()
                                ?.get(0)!!.isOutOfStock && resource.data?.body()?.get(0) != null && !resource.data.body()
                                ?.get(0)!!.enabledirectrecharge && resource.data?.body()
                                ?.get(0) != null && !resource.data.body()?.get(0)!!.isDigital
                        ) {

                            // For an in-stock physical product, add-to-cart and buy-now are shown.
                            // The shipping row is reset to its normal text, icon and dark color,
                            // undoing an out-of-stock look set by an earlier response.
                            productDetailActivity.findViewById<Button>(R.id.btnNotifyMe).visibility =
                                View.GONE
                            productDetailActivity.findViewById<Button>(R.id.btnAddcart).visibility =
                                View.VISIBLE
                            productDetailActivity.findViewById<Button>(R.id.btnBuyNow).visibility =
                                View.VISIBLE
                            productDetailActivity.findViewById<Button>(R.id.btnpreOrder).visibility =
                                View.GONE

                            productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.shipping_label)
                                .setText(R.string.shipping)
                            productDetailActivity.findViewById<ImageView>(com.solsato.mystore.R.id.shipping_icon)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        productDetailActivity,
                                        R.drawable.ic_shipping
                                    )
                                )
                            productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.shipping_label)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        productDetailActivity,
                                        R.color.dark_color
                                    )
                                )

                        }
                        // An in-stock digital product gets the same shipping row, but buy-now
                        // stays hidden, so only add-to-cart is offered.
                        if (resource.data?.body()?.get(0) != null && !resource.data.body()
                                ?.get(0)!!.isOutOfStock && resource.data?.body()?.get(0) != null && !resource.data.body()
                                ?.get(0)!!.enabledirectrecharge && resource.data?.body()
                                ?.get(0) != null && resource.data.body()?.get(0)!!.isDigital
                        ) {

                            productDetailActivity.findViewById<Button>(R.id.btnNotifyMe).visibility =
                                View.GONE
                            productDetailActivity.findViewById<Button>(R.id.btnAddcart).visibility =
                                View.VISIBLE
                            productDetailActivity.findViewById<Button>(R.id.btnBuyNow).visibility =
                                View.GONE
                            productDetailActivity.findViewById<Button>(R.id.btnpreOrder).visibility =
                                View.GONE


                            productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.shipping_label)
                                .setText(R.string.shipping)
                            productDetailActivity.findViewById<ImageView>(com.solsato.mystore.R.id.shipping_icon)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        productDetailActivity,
                                        R.drawable.ic_shipping
                                    )
                                )
                            productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.shipping_label)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        productDetailActivity,
                                        R.color.dark_color
                                    )
                                )
                        }

                        // Direct recharge runs after the two checks above and so overrides them:
                        // only add-to-cart and quick recharge are shown. This is the only place
                        // quick recharge is made visible, and the first two branches leave it as
                        // it was.
                        if (resource.data?.body()?.get(0) != null && resource.data.body()
                                ?.get(0)!!.enabledirectrecharge
                        ) {
                            productDetailActivity.findViewById<Button>(R.id.btnNotifyMe).visibility =
                                View.GONE
                            productDetailActivity.findViewById<Button>(R.id.btnAddcart).visibility =
                                View.VISIBLE
                            productDetailActivity.findViewById<Button>(R.id.btnBuyNow).visibility =
                                View.GONE
                            productDetailActivity.findViewById<Button>(R.id.btnpreOrder).visibility =
                                View.GONE
                            productDetailActivity.findViewById<Button>(R.id.btnQuickRecharge).visibility =
                                View.VISIBLE

                        }
                        // When the product is out of stock and notifyMe is off, every purchase
                        // button is hidden and both quantity buttons are disabled. The shipping
                        // row is not changed. The quantity buttons are only ever disabled in this
                        // method, never enabled.
                        if (resource.data?.body()?.get(0) != null && resource.data.body()
                                ?.get(0)!!.isOutOfStock && resource.data?.body()
                                ?.get(0) != null && !resource.data.body()?.get(0)!!.notifyMe
                        ) {
                            productDetailActivity.findViewById<Button>(R.id.btnNotifyMe).visibility =
                                View.GONE
                            productDetailActivity.findViewById<Button>(R.id.btnAddcart).visibility =
                                View.GONE
                            productDetailActivity.findViewById<Button>(R.id.btnpreOrder).visibility =
                                View.GONE
                            productDetailActivity.findViewById<Button>(R.id.btnBuyNow).visibility =
                                View.GONE
                            productDetailActivity.findViewById<Button>(R.id.btnQuickRecharge).visibility =
                                View.GONE
                            (productDetailActivity.findViewById<ImageButton>(com.solsato.mystore.R.id.decreaseProduct)).isEnabled =
                                false
                            (productDetailActivity.findViewById<ImageButton>(com.solsato.mystore.R.id.increaseProduct)).isEnabled =
                                false

                        }
                        // The flag is copied into a local so the out-of-stock check below reads
                        // it; it stays false when notifyMe is off or the product is missing.
                        var isNotifyMe = false
                        if (resource.data?.body()?.get(0) != null && resource.data.body()
                                ?.get(0)!!.notifyMe
                        ) {
                            isNotifyMe = true
                        }
                        // When the product is out of stock and notifyMe is on, only the notify
                        // button is shown and quantity is locked. The shipping row becomes a red
                        // out-of-stock notice with the disabled icon.
                        if (isNotifyMe && resource.data?.body()
                                ?.get(0) != null && resource.data.body()?.get(0)!!.isOutOfStock
                        ) {
                            productDetailActivity.findViewById<Button>(R.id.btnNotifyMe).visibility =
                                View.VISIBLE
                            productDetailActivity.findViewById<Button>(R.id.btnAddcart).visibility =
                                View.GONE
                            productDetailActivity.findViewById<Button>(R.id.btnpreOrder).visibility =
                                View.GONE
                            productDetailActivity.findViewById<Button>(R.id.btnBuyNow).visibility =
                                View.GONE
                            productDetailActivity.findViewById<Button>(R.id.btnQuickRecharge).visibility =
                                View.GONE
                            (productDetailActivity.findViewById<ImageButton>(com.solsato.mystore.R.id.decreaseProduct)).isEnabled =
                                false
                            (productDetailActivity.findViewById<ImageButton>(com.solsato.mystore.R.id.increaseProduct)).isEnabled =
                                false
                            productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.shipping_label)
                                .setText(R.string.out_of_stock)
                            productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.shipping_label)
                                .setTextColor(
                                    ContextCompat.getColor(
                                        productDetailActivity,
                                        R.color.red_blush
                                    )
                                )
                            productDetailActivity.findViewById<ImageView>(com.solsato.mystore.R.id.shipping_icon)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        productDetailActivity,
                                        R.drawable.ic_shipping_icon_disable
                                    )
                                )


                        } else if (resource.data?.body()?.get(0) != null && resource.data.body()
                                ?.get(0)!!.isPreorder
                        ) {
                            // Pre-order is checked only when the notify case above did not match.
                            // It leaves only the pre-order button visible and shows the terms
                            // card.
                            productDetailActivity.findViewById<Button>(R.id.btnNotifyMe).visibility =
                                View.GONE
                            productDetailActivity.findViewById<Button>(R.id.btnAddcart).visibility =
                                View.GONE
                            productDetailActivity.findViewById<Button>(R.id.btnpreOrder).visibility =
                                View.VISIBLE
                            productDetailActivity.findViewById<Button>(R.id.btnBuyNow).visibility =
                                View.GONE
                            productDetailActivity.findViewById<Button>(R.id.btnQuickRecharge).visibility =
                                View.GONE
                            productDetailActivity.findViewById<CardView>(com.solsato.mystore.R.id.terms_and_condtion_layout).visibility =
                                View.VISIBLE

                            // The terms text is set only when it is present, so a null value
                            // leaves the card with its previous text. It is parsed as HTML, with
                            // the compact flag on Android N and later and the single-argument call
                            // on older versions.
                            if (resource.data?.body()
                                    ?.get(0)?.preorderTermsConditions != null
                            ) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.et_tearms_and_condtion).text =
                                        Html.fromHtml(
                                            resource.data?.body()?.get(0)?.preorderTermsConditions,
                                            Html.FROM_HTML_MODE_COMPACT
                                        )
                                } else {
                                    productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.et_tearms_and_condtion).text =
                                        Html.fromHtml(resource.data?.body()?.get(0)?.preorderTermsConditions)
                                }
                            }

                        }

                    } else {
                        // A product that is not ordered individually gets no purchase buttons and
                        // no terms card. Inside the individual branch the terms card is only ever
                        // made visible, never hidden.
                        productDetailActivity.findViewById<Button>(R.id.btnNotifyMe).visibility =
                            View.GONE
                        productDetailActivity.findViewById<Button>(R.id.btnAddcart).visibility =
                            View.GONE
                        productDetailActivity.findViewById<Button>(R.id.btnpreOrder).visibility =
                            View.GONE
                        productDetailActivity.findViewById<Button>(R.id.btnBuyNow).visibility =
                            View.GONE
                        productDetailActivity.findViewById<Button>(R.id.btnQuickRecharge).visibility =
                            View.GONE
                        productDetailActivity.findViewById<CardView>(com.solsato.mystore.R.id.terms_and_condtion_layout).visibility =
                            View.GONE
                    }

                    // The inventory code is shown after the manufacturer-number label, joined by a
                    // spaced colon, and only when the code is present.
                    if (resource.data?.body()?.get(0)?.item_inventory_code != null) {
                        productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.product_manufacturer).visibility =
                            View.VISIBLE
                        productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.product_manufacturer).text =
                            productDetailActivity.getString(R.string.manufacturer_number)+" : " + resource.data.body()?.get(0)?.item_inventory_code.toString()

                    }
                    // manufacturerName receives the text without any change to its visibility, and
                    // only when a manufacturer is present.
                    if (resource.data?.body()?.get(0)?.manufacturer != null) {
                        productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.manufacturerName).text =
                            resource.data.body()?.get(0)?.manufacturer
                    }

                    // The SKU is stored in productId and also shown after the SKU label, in the
                    // same label, colon, value form as the inventory code.
                    if (resource.data?.body()?.get(0)?.product_sku != null) {

                        productDetailActivity.productId =
                            resource.data.body()?.get(0)?.product_sku!!
                        productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.product_Sku).visibility =
                            View.VISIBLE
                        productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.product_Sku).text =
                            productDetailActivity.getString(R.string.skuid)+" : " + resource.data.body()?.get(0)?.product_sku.toString()

                    }
                    // A missing or empty bundledProducts list leaves the bundle views as they
                    // were.
                    if (resource.data!!.body()?.get(0)!!.bundledProducts?.isNotEmpty() == true) {
                        productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.lblbundelValues).visibility =
                            View.VISIBLE
                        productDetailActivity.findViewById<RecyclerView>(com.solsato.mystore.R.id.bundelRecyclerview).visibility =
                            View.VISIBLE
                        // The shared list is cleared and refilled with this product's bundle, then
                        // passed to showBundel. isBundle is only ever set to true in this method.
                        productDetailActivity.bundelList.clear()
                        if (productDetailActivity.bundelList.isEmpty()) {
                            resource.data.body()?.get(0)!!.bundledProducts?.let {
                                productDetailActivity.bundelList.addAll(it)
                            }
                            productDetailActivity.showBundel(productDetailActivity.bundelList)
                            productDetailActivity.isBundle = true
                        }
                    }
                    // When options exist, the recycler is shown only if default options also
                    // exist, and then both lists go to setConfigList; with options but no defaults
                    // it is hidden. A null or empty options list leaves the recycler as it was.
                    if (resource.data!!.body()?.get(0)?.config_options?.isNotEmpty() == true) {
                        if (resource.data.body()?.get(0)?.config_options != null && resource.data!!.body()?.get(0)?.config_options!!.size > 0 && resource.data.body()?.get(0)?.default_config_options != null) {
                            productDetailActivity.findViewById<RecyclerView>(com.solsato.mystore.R.id.configsRecyclerview).visibility =
                                View.VISIBLE
                            productDetailActivity.setConfigList(
                                resource.data.body()?.get(0)?.config_options!!,
                                resource.data.body()?.get(0)?.default_config_options!!
                            )
                        } else {
                            productDetailActivity.findViewById<RecyclerView>(com.solsato.mystore.R.id.configsRecyclerview).visibility =
                                View.GONE
                        }
                    }

                    // Any flash sale shows all three flash views and puts the text form of
                    // dealsEndIn into the timer.
                    if (resource.data?.body()?.get(0)?.flashSaleDetail != null) {
                        productDetailActivity.findViewById<LinearLayout>(com.solsato.mystore.R.id.flash_layout).visibility =
                            View.VISIBLE
                        productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.flash_timer).visibility =
                            View.VISIBLE
                        productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.flash_sales_day).visibility =
                            View.VISIBLE

                        productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.flash_timer).text =
                            resource.data?.body()?.get(0)?.flashSaleDetail!!.dealsEndIn.toString()
                    }

                    if (resource.data?.body()?.get(0)?.flashSaleDetail != null) {
                        // The remaining-quantity text and the progress-bar background are set only
                        // when remainingQtyInPercentage is present. Without it the flash views
                        // still show, with only the timer filled by the block above.
                        if (resource.data?.body()?.get(0)?.flashSaleDetail!!.remainingQtyInPercentage != null) {
                            productDetailActivity.findViewById<LinearLayout>(com.solsato.mystore.R.id.flash_layout).visibility =
                                View.VISIBLE
                            productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.flash_sales_day).visibility =
                                View.VISIBLE
                            productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.flash_timer).visibility =
                                View.VISIBLE
                            productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.flash_sales_day).text =
                                resource.data?.body()?.get(0)?.flashSaleDetail!!.remainingQtyInPercentage

                            val futureDate = Date(resource.data?.body()?.get(0)?.flashSaleDetail!!.dealsEndIn)
                            val currDate = Date()

                            val diff = (futureDate.time - currDate.time) / 1000

                            val day = diff / 60 / 60 / 24

                            productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.flash_sales_day).text =
                                resource.data?.body()?.get(0)?.flashSaleDetail!!.remainingQtyInPercentage

                            // Load the sale progress bar image as the flash layout background
                            productDetailActivity.handler.post(object : Runnable {
                                override fun run() {
                                    // Converts 10 dp into whole pixels for the bar height; at a
                                    // display density of 2.0 this gives 20 px.
                                    val dp =
                                        TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_DIP,
                                            10f,
                                            productDetailActivity.resources.displayMetrics
                                        ).toInt()
                                    // The request asks for an 800 by dp pixel bitmap and is
                                    // started with submit, so no view is bound as its target. The
                                    // listener is the only place the loaded bitmap is used.
                                    productDetailActivity.runOnUiThread {

                                        Glide.with(productDetailActivity).asBitmap()
                                            .load(resource.data?.body()?.get(0)!!.flashSaleDetail!!.percentageBar)
                                            .override(
                                                800,
                                                dp
                                            )
                                            .addListener(object : RequestListener<Bitmap?> {
                                                override fun onLoadFailed(
                                                    e: GlideException?,
                                                    model: Any?,
                                                    target: Target<Bitmap?>?,
                                                    isFirstResource: Boolean
                                                ): Boolean {
                                                    // Returning false lets Glide carry on with its usual
                                                    // failure handling; the layout keeps its current
                                                    // background.
                                                    return false
                                                }

                                                // resource here is the loaded bitmap. It becomes the
                                                // flash layout's background, wrapped with the system
                                                // Resources, so its density follows the system
                                                // display metrics. Returning false lets Glide pass
                                                // the result on as usual.
                                                override fun onResourceReady(
                                                    resource: Bitmap?,
                                                    model: Any?,
                                                    target: Target<Bitmap?>?,
                                                    dataSource: DataSource?,
                                                    isFirstResource: Boolean
                                                ): Boolean {
                                                    productDetailActivity.findViewById<LinearLayout>(
                                                        com.solsato.mystore.R.id.flash_layout
                                                    ).background = BitmapDrawable(
                                                        Resources.getSystem(),
                                                        resource
                                                    )
                                                    return false
                                                }

                                            }).submit()

                                    }
                                }
                            }
                            )

                        }
                    }


                    // With no flash sale all three flash views are hidden, which clears whatever
                    // an earlier response showed.
                    if (resource.data?.body()?.get(0)?.flashSaleDetail == null) {
                        productDetailActivity.findViewById<LinearLayout>(com.solsato.mystore.R.id.flash_layout).visibility =
                            View.GONE
                        productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.flash_sales_day).visibility =
                            View.GONE
                        productDetailActivity.findViewById<TextView>(com.solsato.mystore.R.id.flash_timer).visibility =
                            View.GONE
                    }

                    // When both default options and a configurable id exist, they are stored on
                    // the activity and the options are also added to configOptionsAdapter. This
                    // runs after setConfigList above and sets configurableId a second time from
                    // the same field.
                    if (resource.data?.body()
                            ?.get(0)!!.default_config_options != null && resource.data?.body()
                            ?.get(0)!!.configurable_id != null
                    ) {
                        productDetailActivity.defaultConfigOptions = resource.data?.body()?.get(0)!!.default_config_options
                        productDetailActivity.configurableId = resource.data?.body()?.get(0)!!.configurable_id!!
                        productDetailActivity.configOptionsAdapter.addConfigList(
                            resource.data?.body()?.get(0)!!.config_options,
                            resource.data?.body()?.get(0)!!.default_config_options
                        )
                    }


                    // The city button gets the saved city text on every success, whatever the
                    // product.
                    productDetailActivity.findViewById<Button>(R.id.cityInproductList).text =
                        SharedPrefrenceManager.sharedPrefInstance.selectedCityValueText.toString()

                }
                // Loading shows both the animation and the skeleton; they stay until a later
                // emission hides them.
                Status.LOADING -> {
                    productDetailActivity.findViewById<LottieAnimationView>(R.id.loading).visibility =
                        View.VISIBLE
                    productDetailActivity.showSkeletonLoader()
                }
                else -> {
                    productDetailActivity.findViewById<LottieAnimationView>(R.id.loading).visibility =
                        View.GONE
                    productDetailActivity.hideSkeletonLoader()
                    // The message is appended to an empty string, so the toast still gets text
                    // when the message is null.
                    productDetailActivity.showLongToast("" + resource.message)
                }
            }
        }
    }


}
