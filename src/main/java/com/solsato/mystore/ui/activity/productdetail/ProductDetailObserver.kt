/*
 * Turns the product detail API result into screen state on ProductDetailActivity, acting as an
 * observer of a Resource that wraps a Retrofit Response holding a list of product details. A
 * LOADING status shows the loaders. SUCCESS hides them and binds the first list item to views and
 * to activity fields that the activity reads later, such as productIdData, configId,
 * configurableId, productId, isBundle and isWishlist. Any other status hides the loaders and shows
 * the message in a toast. Several blocks in the SUCCESS branch write the same views in sequence,
 * so the order of blocks decides which visibility a view ends with.
 */
package com.solsato.mystore.ui.activity.productdetail

import android.graphics.Paint
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.Button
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
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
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
 * Binds the product detail result to the views of [ProductDetailActivity].
 */
class ProductDetailObserver<T>(val productDetailActivity: ProductDetailActivity)
    : Observer<Resource<Response<List<ProductDetailsResponse>>>> {
    /**
     * A null value is ignored; any other status hides the loaders and shows the error.
     */
    override fun onChanged(t : Resource<Response<List<ProductDetailsResponse>>>?) {

        // The whole body runs inside t?.let, so a null emission changes nothing on screen.
        t?.let { resource ->
            when (resource.status) {
                // The loaders are hidden before the body is checked, so even an empty response
                // leaves no spinner or skeleton behind.
                Status.SUCCESS -> {
                    productDetailActivity.findViewById<LottieAnimationView>(R.id.loading).visibility =
                        View.GONE
                    productDetailActivity.hideSkeletonLoader()
                    // This return leaves onChanged itself, because let is inline. A null body or
                    // an empty list, such as [], keeps whatever an earlier emission bound to the
                    // views.
                    if (resource.data?.body().isNullOrEmpty()) return
                    // Only the first item of the response body is bound.
                    val productDetails : ProductDetailsResponse? = resource.data?.body()?.get(0)
                    // productData and productDetails refer to the same first element, and the
                    // blocks below use the two names for the same values.
                    productDetails!!.let { productData ->
                        productDetails?.id?.let{ product_id ->
                            productDetailActivity.productIdData = productDetails.id.toString()
                        }
                        // With a discount the badge shows the value followed by a percent sign,
                        // for example 15 becomes "15 %". The elvis branch only runs when
                        // discountPercentage is null, because apply returns the non-null view, and
                        // it hides the badge.
                        productDetails.discountPercentage?.let{ discount ->
                            productDetailActivity.findViewById<TextView>(R.id.discountPercentage).apply {
                                visibility = View.VISIBLE
                                text = "${productDetails.discountPercentage.toString()} %"
                            }
                        }?: productDetailActivity.findViewById<TextView>(R.id.discountPercentage).apply {
                            visibility = View.GONE
                        }
                        // A null name leaves productName exactly as it was; it is neither hidden
                        // nor cleared.
                        productDetails?.name?.let { name ->
                            productDetailActivity.findViewById<TextView>(R.id.productName).apply {
                                visibility = View.VISIBLE
                                text = productDetails.name.toString()
                            }
                        }
                        // takeIf sends a null or empty gallery to the run branch, so only a
                        // gallery with at least one URL uses the pager.
                        productDetails.mediaGallery?.takeIf { it.isNotEmpty() }?.let { galleryUrls ->
                            productDetailActivity.initRecyclerviewImageSlider()
                            // The slider is set up before the pager is made visible and filled.
                            productDetailActivity.findViewById<ViewPager>(R.id.ImagesViewPager).apply {
                                visibility = View.VISIBLE
                            }
                            // The shared list is cleared before it is filled, so repeated SUCCESS
                            // emissions replace the slides instead of appending to them.
                            productDetailActivity.imagesliderview.clear()
                            productDetailActivity.imagesliderview.addAll(galleryUrls)
                            // The same list object the activity owns is handed back to
                            // showImageSlider.
                            productDetailActivity.showImageSlider(productDetailActivity.imagesliderview)
                        } ?: kotlin.run {
                            // Without gallery URLs the pager is hidden and the single image field
                            // becomes the fallback.
                            productDetailActivity.findViewById<ViewPager>(R.id.ImagesViewPager).apply {
                                visibility = View.GONE
                            }
                            // A null or empty image string skips this step, so productImage keeps
                            // its previous visibility and content.
                            if (!productData.image.isNullOrEmpty()) {
                                productDetailActivity.findViewById<ImageView>(R.id.productImage).apply {
                                    visibility = View.VISIBLE
                                }
                                // Glide loads the image as a Bitmap, caches it on disk under every
                                // strategy, center-crops it and falls back to ic_place_holder on
                                // error. The result goes to a ProductImageTarget built from the
                                // activity rather than straight into an ImageView.
                                Glide.with(productDetailActivity)
                                    .asBitmap()
                                    .load(productData.image)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .centerCrop()
                                    .apply(
                                        RequestOptions().error(R.drawable.ic_place_holder)
                                            .centerCrop()
                                    )
                                    .into(
                                        ProductImageTarget(productDetailActivity)
                                    )
                            }
                        }
                        // This block writes the price only when there is no discount; the
                        // discounted layout is built further down from the same fields.
                        productDetails?.price?.let {
                            if (productData.discountPercentage == null) {
                                productDetailActivity.findViewById<TextView>(R.id.productPrice).apply {
                                    visibility = View.VISIBLE
                                }
                                // English puts the currency code first and every other language
                                // puts the amount first, for example "USD 100" against "100 USD".
                                if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                                    productDetailActivity.findViewById<TextView>(R.id.productPrice).apply {
                                        text =
                                            "${productDetails.currencyCode.toString()} ${productDetails.price.toString()}"
                                    }
                                } else {
                                    productDetailActivity.findViewById<TextView>(R.id.productPrice).apply {
                                        text =
                                            "${productDetails.price.toString()} ${productDetails.currencyCode.toString()}"
                                    }
                                }
                            }
                        }

                        // The id is stored twice, as a string in configId and as the raw value in
                        // configurableId. The !! reads the property that let has just found
                        // non-null.
                        productDetails.configurable_id?.let {
                            productDetailActivity.configId = productDetails.configurable_id.toString()
                            productDetailActivity.configurableId = productData.configurable_id!!
                        }

                        // With a discount both price views are shown. The special price is the
                        // current price, and the original price is struck through and greyed.
                        productDetails.discountPercentage?.let {
                            productDetailActivity.findViewById<TextView>(R.id.product_discountPrice).apply {
                                visibility = View.VISIBLE
                            }
                            productDetailActivity.findViewById<TextView>(R.id.productPrice).apply {
                                visibility = View.VISIBLE
                            }
                            // toString() on a null value gives the text "null", so a missing
                            // price, currency or special price shows up as that word in the
                            // labels.
                            val price = productDetails.price.toString()
                            val currency = productDetails.currencyCode.toString()
                            val special_price = productDetails.specialPrice.toString()

                            productDetailActivity.findViewById<TextView>(R.id.product_discountPrice)
                                .apply {
                                    if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                                        // The English strings end with a trailing space, and the
                                        // other languages put the amount first.
                                        text = "$currency $special_price "
                                    } else {
                                        text = "$special_price $currency"
                                    }
                                }

                            productDetailActivity.findViewById<TextView>(R.id.productPrice).apply {
                                if (SharedPrefrenceManager.getSharedPrefInstance().deviceLanguage == LANGUAGE.EN.savedName) {
                                    text = "$currency $price "
                                } else {
                                    text = "$price $currency"
                                }
                                // The strike-through flag is OR-ed in, so every other paint flag
                                // on the view is kept.
                                paintFlags =
                                    paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                setTextColor(resources.getColor(R.color.greyish_brown))
                            }
                        }?: run {
                            // Without a discount, the discount view is hidden and the
                            // strike-through flag is cleared with and inv(). This undoes the
                            // strike left by an earlier discounted emission, because findViewById
                            // returns the same view each time.
                            productDetailActivity.findViewById<TextView>(R.id.product_discountPrice)
                                .apply {
                                    visibility = View.GONE

                                }
                            productDetailActivity.findViewById<TextView>(R.id.productPrice).apply {
                                paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            }
                        }
                        // The availability blocks below run one after another, and a later
                        // matching block overrides the buttons an earlier one set. Example: not
                        // out of stock, not digital and no direct recharge shows only Add to cart
                        // and Buy now. A digital item drops Buy now. Direct recharge shows Add to
                        // cart plus Quick recharge.
                        if (productDetails.isOrderIndividually) {
                            // This block and the digital one after it do not touch
                            // btnQuickRecharge, so that button keeps whatever state it already
                            // had.
                            if (!productDetails.isOutOfStock && !productDetails.enabledirectrecharge && !productDetails.isDigital) {
                                productDetailActivity.findViewById<Button>(R.id.btnNotifyMe).visibility =
                                    View.GONE
                                productDetailActivity.findViewById<Button>(R.id.btnAddcart).visibility =
                                    View.VISIBLE
                                productDetailActivity.findViewById<Button>(R.id.btnBuyNow).visibility =
                                    View.VISIBLE
                                productDetailActivity.findViewById<Button>(R.id.btnpreOrder).visibility =
                                    View.GONE
                                productDetailActivity.findViewById<TextView>(R.id.shipping_label)
                                    .setText(R.string.shipping)
                                productDetailActivity.findViewById<ImageView>(R.id.shipping_icon)
                                    .setImageDrawable(
                                        ContextCompat.getDrawable(
                                            productDetailActivity,
                                            R.drawable.ic_shipping
                                        )
                                    )
                                productDetailActivity.findViewById<TextView>(R.id.shipping_label)
                                    .setTextColor(
                                        ContextCompat.getColor(
                                            productDetailActivity,
                                            R.color.dark_color
                                        )
                                    )

                            }
                            // This is the same shipping setup as the block above, but a digital
                            // item gets no Buy now button.
                            if (!productDetails.isOutOfStock && !productDetails.enabledirectrecharge && productDetails.isDigital) {
                                productDetailActivity.findViewById<Button>(R.id.btnNotifyMe).visibility =
                                    View.GONE
                                productDetailActivity.findViewById<Button>(R.id.btnAddcart).visibility =
                                    View.VISIBLE
                                productDetailActivity.findViewById<Button>(R.id.btnBuyNow).visibility =
                                    View.GONE
                                productDetailActivity.findViewById<Button>(R.id.btnpreOrder).visibility =
                                    View.GONE
                                productDetailActivity.findViewById<TextView>(R.id.shipping_label)
                                    .setText(R.string.shipping)
                                productDetailActivity.findViewById<ImageView>(R.id.shipping_icon)
                                    .setImageDrawable(
                                        ContextCompat.getDrawable(
                                            productDetailActivity,
                                            R.drawable.ic_shipping
                                        )
                                    )
                                productDetailActivity.findViewById<TextView>(R.id.shipping_label)
                                    .setTextColor(
                                        ContextCompat.getColor(
                                            productDetailActivity,
                                            R.color.dark_color
                                        )
                                    )

                            }

                            // Direct recharge is checked whatever the stock and digital flags are,
                            // and it runs after the two blocks above, so its button set wins over
                            // theirs.
                            if (productDetails.enabledirectrecharge) {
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

                            // Out of stock without notify-me hides every action button but leaves
                            // the shipping label and icon as earlier blocks left them.
                            if (productDetails.isOutOfStock && !productDetails.notifyMe) {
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
                            }

                            // The else-if belongs to this check, so isPreorder is tested whenever
                            // the item is not both out of stock and notify-me. Example: out of
                            // stock, notifyMe false, isPreorder true: the block above hides
                            // everything, then the preorder branch shows btnpreOrder again.
                            if (productDetails.notifyMe && productDetails.isOutOfStock) {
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
                                // Notify-me keeps only its own button, and it also swaps the
                                // shipping row to the out_of_stock text in red with the disabled
                                // icon.
                                productDetailActivity.findViewById<TextView>(R.id.shipping_label)
                                    .setText(R.string.out_of_stock)
                                productDetailActivity.findViewById<TextView>(R.id.shipping_label)
                                    .setTextColor(
                                        ContextCompat.getColor(
                                            productDetailActivity,
                                            R.color.red_blush
                                        )
                                    )
                                productDetailActivity.findViewById<ImageView>(R.id.shipping_icon)
                                    .setImageDrawable(
                                        ContextCompat.getDrawable(
                                            productDetailActivity,
                                            R.drawable.ic_shipping_icon_disable
                                        )
                                    )


                            } else if (productDetails.isPreorder) {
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
                                // The terms card is shown for a preorder even when
                                // preorderTermsConditions is null. In that case the text view
                                // keeps its earlier text.
                                productDetailActivity.findViewById<CardView>(R.id.terms_and_condtion_layout).visibility =
                                    View.VISIBLE
                                productDetails.preorderTermsConditions?.let {
                                    // From API 24 (N) the terms are parsed as HTML in compact
                                    // mode; older devices use the single-argument fromHtml.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        productDetailActivity.findViewById<TextView>(R.id.et_tearms_and_condtion)
                                            .setText(
                                                Html.fromHtml(
                                                    it,
                                                    Html.FROM_HTML_MODE_COMPACT
                                                )
                                            )
                                    } else {
                                        productDetailActivity.findViewById<TextView>(R.id.et_tearms_and_condtion)
                                            .text = Html.fromHtml(it)
                                    }
                                }
                            }
                        } else {
                            // An item that cannot be ordered on its own shows no action buttons
                            // and no preorder terms card.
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
                            productDetailActivity.findViewById<CardView>(R.id.terms_and_condtion_layout).visibility =
                                View.GONE
                        }
                        // The manufacturer number is shown as the localized label, a colon, then
                        // the code.
                        productDetails.item_inventory_code?.let {
                            productDetailActivity.findViewById<TextView>(R.id.product_manufacturer).apply {
                                visibility = View.VISIBLE
                                text =
                                    "${productDetailActivity.getString(R.string.manufacturer_number)} : ${productDetails.item_inventory_code.toString()}"
                            }

                        }
                        // The activity's productId field receives the SKU, while the numeric id
                        // went into productIdData near the top of this method.
                        productDetails.product_sku?.let {
                            productDetailActivity.productId = productDetails.product_sku!!
                            productDetailActivity.findViewById<TextView>(R.id.product_Sku).apply {
                                visibility = View.VISIBLE
                                text = "${productDetailActivity.getString(R.string.skuid)} : ${productDetails.product_sku.toString()}"
                            }
                        }

                        // Both default_config_options and configurable_id must be non-null before
                        // the defaults and the id are stored and the options are passed to the
                        // adapter together with the defaults.
                        productDetails?.default_config_options?.let {
                            productDetails.configurable_id?.let {
                                productDetailActivity.defaultConfigOptions = productDetails.default_config_options
                                productDetailActivity.configurableId = productData.configurable_id!!
                                productDetailActivity.configOptionsAdapter
                                    .addConfigList(
                                        productDetails.config_options,
                                        productDetails.default_config_options
                                    )

                            }
                        }

                        // Only the text is set here; the visibility of manufacturerName is left
                        // alone.
                        productDetails?.manufacturer?.let {
                            productDetailActivity.findViewById<TextView>(R.id.manufacturerName).text =
                                it
                        }

                        // A missing or empty bundledProducts list leaves the bundle views as they
                        // were.
                        productDetails.bundledProducts?.let {
                            // A non-empty list shows the bundle label and list, replaces the
                            // activity's bundelList with it and passes it to showBundel. This
                            // observer only ever sets isBundle to true, never back to false.
                            if (it.isNotEmpty())
                            {
                                productDetailActivity.findViewById<TextView>(R.id.lblbundelValues).visibility = View.VISIBLE
                                productDetailActivity.findViewById<RecyclerView>(R.id.bundelRecyclerview).visibility = View.VISIBLE
                                productDetails?.bundledProducts?.let { list->
                                    productDetailActivity.bundelList.clear()
                                    if (productDetailActivity.bundelList.isEmpty())
                                    {
                                        productDetailActivity.bundelList.addAll(list)
                                        productDetailActivity.showBundel(productDetailActivity.bundelList)
                                        productDetailActivity.isBundle = true
                                    }
                                }
                            }
                        }

                        // The !! requires config_options to be non-null in every successful
                        // response. An empty list leaves the config list's visibility unchanged.
                        productDetails.config_options!!.let {
                            if (it.isNotEmpty()) {
                                productDetails?.config_options?.let { configOptions ->
                                    if (configOptions.size > 0) {
                                        productDetailActivity.findViewById<RecyclerView>(R.id.configsRecyclerview).visibility =
                                            View.VISIBLE
                                        // default_config_options is asserted non-null here, so a
                                        // response with options must also carry defaults.
                                        productDetailActivity.setConfigList(
                                            productDetails.config_options!!,
                                            productDetails.default_config_options!!
                                        )
                                    }
                                    else{
                                        productDetailActivity.findViewById<RecyclerView>(R.id.configsRecyclerview).visibility =
                                            View.GONE
                                    }
                                } ?: run {
                                    productDetailActivity.findViewById<RecyclerView>(R.id.configsRecyclerview).visibility =
                                        View.GONE
                                }

                            }
                        }

                        // Any flash sale detail shows the flash views, and the timer first shows
                        // the raw dealsEndIn value.
                        productDetails.flashSaleDetail?.let {
                            productDetailActivity.findViewById<LinearLayout>(R.id.flash_layout).visibility = View.VISIBLE
                            productDetailActivity.findViewById<TextView>(R.id.flash_timer).visibility = View.VISIBLE
                            productDetailActivity.findViewById<TextView>(R.id.flash_sales_day).visibility = View.VISIBLE
                            productDetailActivity.findViewById<TextView>(R.id.flash_timer).text = productDetails.flashSaleDetail!!.dealsEndIn.toString()
                        }

                        // With a remaining quantity as well, the day label shows that value and a
                        // FlashSaleTimerRunnable is posted with the whole resource.
                        if (productDetails.flashSaleDetail!=null && productDetails.flashSaleDetail!!.remainingQtyInPercentage!=null) {
                            productDetailActivity.findViewById<LinearLayout>(R.id.flash_layout).visibility = View.VISIBLE
                            productDetailActivity.findViewById<TextView>(R.id.flash_sales_day).visibility = View.VISIBLE
                            productDetailActivity.findViewById<TextView>(R.id.flash_timer).visibility = View.VISIBLE
                            productDetailActivity.findViewById<TextView>(R.id.flash_sales_day).text = productDetails.flashSaleDetail!!.remainingQtyInPercentage
                            // dealsEndIn is parsed by the Date(String) constructor, and the
                            // difference is taken against the current time.
                            val dateTime = productDetails.flashSaleDetail!!.dealsEndIn
                            val diffInMillis = Date(dateTime).time - Date().time
                            // Integer division drops partial days, for example 200,000,000 ms
                            // gives 2 days.
                            val totalOfDays = diffInMillis / 1000 / 60 / 60 / 24//convert milliseconds to days

                            productDetailActivity.findViewById<TextView>(R.id.flash_sales_day).text = productDetails.flashSaleDetail!!.remainingQtyInPercentage
                            // The runnable is posted to the activity's handler, and each
                            // qualifying SUCCESS emission posts another one.
                            productDetailActivity.handler.post(FlashSaleTimerRunnable(resource, productDetailActivity))

                        }
                        // Without a flash sale, all three flash views are hidden, which clears any
                        // that an earlier emission showed.
                        if (productDetails.flashSaleDetail == null){
                            productDetailActivity.findViewById<LinearLayout>(R.id.flash_layout).visibility = View.GONE
                            productDetailActivity.findViewById<TextView>(R.id.flash_sales_day).visibility = View.GONE
                            productDetailActivity.findViewById<TextView>(R.id.flash_timer).visibility = View.GONE
                        }
                        // The flag is stored before updateWhishList is called, so the update reads
                        // the new value. A null isInWishlist leaves both the flag and the icon as
                        // they were.
                        productDetails.isInWishlist?.let {
                            productDetailActivity.isWishlist =
                                productDetails.isInWishlist!!
                            productDetailActivity.updateWhishList()
                        }

                        // The city button is refreshed from the stored city text on every
                        // successful response that has at least one item.
                        productDetailActivity.findViewById<Button>(R.id.cityInproductList).text =
                            SharedPrefrenceManager.getSharedPrefInstance().selectedCityValueText
                    }
                }
                // LOADING shows both the Lottie loader and the skeleton. Any other status hides
                // them and shows the error.
                Status.LOADING -> {
                    // LOADING shows the Lottie loader and the skeleton together; SUCCESS and the
                    // error branch both hide them.
                    productDetailActivity.findViewById<LottieAnimationView>(R.id.loading).visibility =
                        View.VISIBLE
                    productDetailActivity.showSkeletonLoader()

                }
                else -> {
                    productDetailActivity.findViewById<LottieAnimationView>(R.id.loading).visibility =
                        View.GONE
                    productDetailActivity.hideSkeletonLoader()
                    // Concatenating with an empty string turns the message into a String, so a
                    // null message shows as the text "null".
                    productDetailActivity.showLongToast("" + resource.message)
                }
            }
        }

    }
}
