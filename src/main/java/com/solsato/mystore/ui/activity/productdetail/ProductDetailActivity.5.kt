package com.solsato.mystore.ui.activity.productdetail

import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.cartAPI.BagsListtResponse
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.network.model.productDetailAPI.MediaGallery
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.adapter.config.ConfigOptionsAdapter
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.adapter.productdetail.GetSelectedProduct
import com.solsato.mystore.ui.adapter.productdetail.ImageAdapter
import com.solsato.mystore.ui.adapter.productdetail.RelatedProductAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.productdetail.CartViewModel
import com.solsato.mystore.ui.viewmodel.productdetail.ProductDetailViewModel
import com.solsato.mystore.ui.viewmodel.productdetail.RelatedProductViewModel
import com.solsato.mystore.ui.viewmodel.productdetail.WishListViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showLongToast
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class ProductDetailActivity : BaseActivity(),
    RelatedProductAdapter.GetProductRelated,
    ImageAdapter.IProductImageClickListener, GetSelectedProduct,
    HomeProductsAdapter.ProductClickListener, ConfigOptionsAdapter.ConfigSelectedListener {
    private var imageslider = ArrayList<MediaGallery>()
    val handler = Handler()
    var isWishlist: Boolean = false

    lateinit var productId: String
    private lateinit var viewModel: ProductDetailViewModel
    private lateinit var viewModelRelated: RelatedProductViewModel
    private lateinit var wishListViewModel: WishListViewModel
    private lateinit var cartViewModel: CartViewModel

    private fun addToCartGuestBuyNow(
        cartId: String?, token: String?, vid: Boolean, cartItem: UpdateCart?
    ) {
        viewModel.addToCartGuestBuyNow(cartId, token, vid, cartItem).observe(this,
            Observer {
                when (it?.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility =
                            View.GONE
                        if (it.data?.code() == 400) {
                            showLongToast(
                                "" + JSONObject(it.data?.errorBody()?.string()).getString("message")
                            )
                        }
                        if (it.data?.code() == 200) {
                            if ((it.data?.body() as BagsListtResponse?)?.sku?.length!! > 0) {
                                this@ProductDetailActivity.startActivity(
                                    Intent(
                                        this@ProductDetailActivity,
                                        CheckOutActivity::class.java
                                    )
                                )
                            }
                            closeBottomSheets()
                        }
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility =
                            View.VISIBLE
                    }
                    else -> {
                    }
                }
            })
    }

    internal fun addToCartCustomerBuyNow(
        cartId: String?,
        token: String?,
        vid: Boolean,
        cartItem: UpdateCart?
    ) {
        viewModel.addtoCartCustomerBuyNow(cartId, token, vid, cartItem).observe(this,
            Observer {
                when (it?.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility =
                            View.GONE
                        if (it.data?.code() == 400) {
                            showLongToast(
                                "" + JSONObject(it.data?.errorBody()?.string()).getString("message")
                            )
                        }
                        if (it.data?.code() == 200) {
                            if ((it.data?.body() as BagsListtResponse?)?.sku?.length!! > 0) {
                                this@ProductDetailActivity.startActivity(
                                    Intent(
                                        this@ProductDetailActivity,
                                        CheckOutActivity::class.java
                                    )
                                )
                            }
                            closeBottomSheets()
                        }
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility =
                            View.VISIBLE
                    }
                    else -> {
                    }
                }
            })
    }

    private fun createCustomerCart(access_token: String?) {
        val cityInproductList = findViewById<Button>(R.id.cityInproductList)
        var value = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        val custoemrCardId = cityInproductList.text.toString()
        cartViewModel.createCustomerCart(access_token, value)
            .observe(this, Observer {
                when (it?.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility = View.GONE
                        SharedPrefrenceManager.getSharedPrefInstance().customerCartID = it.data!!.body()!!
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            })
    }

    override fun onProductImageClick(position: Int) {
        Log.v("onclick", position.toString())
        if (findViewById<ViewPager?>(R.id.ImagesViewPager) != null) {
            findViewById<ViewPager>(R.id.ImagesViewPager).setCurrentItem(
                position, true
            )
        }

        Log.v(
            "onclick",
            imageslider[position].toString()
        )

    }

    fun whishlist() {
        if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
            findViewById<Button>(R.id.product_love_btn).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!isWishlist) {
                        var token =
                            SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken
                        addToCustomerWishList("bearer " + token!!, productIdData)
                        isWishlist = true

                    } else {
                        var token =
                            SharedPrefrenceManager.getSharedPrefInstance().customerAccessToken
                        removeFromCustomerWishList("bearer " + token!!, productIdData)
                        isWishlist = false
                    }
                }

            })
        }
    }

    private fun addToCustomerWishList(access_token: String?, product_id: String?) {
        wishListViewModel.addToCustomerWishList(access_token, product_id).observe(this,
            Observer {
                when (it?.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility =
                            View.GONE
                        if (it.data?.code() == 400) {
                            showLongToast(
                                "" + JSONObject(it.data?.errorBody()?.string()).getString("message")
                            )

                        }
                        if (it.data?.code() == 200) {
                            if (it.data?.isSuccessful == true) {
                                showLongToast("Item added to your Favorites Successfully")
                                findViewById<Button>(R.id.product_love_btn).setBackgroundResource(
                                    R.drawable.ic_love_white_true
                                )
                            }
                        }
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility =
                            View.VISIBLE
                    }
                    else -> {
                    }
                }
            })
    }


    private fun removeFromCustomerWishList(access_token: String?, product_id: String?) {
        wishListViewModel.removeFromCustomerWishList(access_token, product_id).observe(this,
            Observer {
                when (it?.status) {
                    Status.SUCCESS -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility =
                            View.GONE
                        if (it.data?.code() == 400) {
                            showLongToast(
                                "" + JSONObject(it.data?.errorBody()?.string()).getString("message")
                            )

                        }
                        if (it.data?.code() == 200) {
                            if (it.data?.isSuccessful == true) {
                                showLongToast("Item removed from Favorites Successfully")
                                findViewById<Button>(R.id.product_love_btn).setBackgroundResource(
                                    R.drawable.ic_love_white
                                )
                            }
                        }
                    }
                    Status.LOADING -> {
                        findViewById<LottieAnimationView?>(R.id.loading)?.visibility =
                            View.VISIBLE
                    }
                    else -> {
                    }
                }
            })
    }

    fun updateWhishList() {
        if (isWishlist)
            findViewById<Button>(R.id.product_love_btn).setBackgroundResource(R.drawable.ic_love_white_true)

        else if (!isWishlist)
            findViewById<Button>(R.id.product_love_btn).setBackgroundResource(R.drawable.ic_love_white)
    }

    fun updateTime(endDate: String) {
        val currentTime = Calendar.getInstance()
        currentTime.set(Calendar.MONTH, currentTime.get(Calendar.MONTH) + 1)
        val newdate = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(Date(endDate))

        //Event Date/Time
        val eventDate = Calendar.getInstance()
        eventDate.set(Calendar.YEAR, newdate.split('-')[0].toInt())
        eventDate.set(Calendar.MONTH, newdate.split('-')[1].toInt())
        eventDate.set(Calendar.DAY_OF_MONTH, newdate.split('-')[2].toInt())
        eventDate.set(Calendar.HOUR_OF_DAY, newdate.split('-')[3].toInt())
        eventDate.set(Calendar.MINUTE, newdate.split('-')[4].toInt())
        eventDate.set(Calendar.SECOND, newdate.split('-')[5].toInt())

        //Difference
        val diff = eventDate.timeInMillis - currentTime.timeInMillis
        var days = diff / (24 * 60 * 60 * 1000)
        var hours = diff / (60 * 60 * 1000) % 24
        var minutes = diff / (60 * 1000) % 60
        var seconds = diff / 1000 % 60
        findViewById<TextView>(R.id.flash_timer).text = "" + "$days days $hours:$minutes:$seconds       "
        endEvent(currentTime, eventDate)
    }

    private fun endEvent(
        currentTime: Calendar,
        eventDate: Calendar
    ) {

        if (currentTime.time.compareTo(eventDate.time) >= 0) {
            findViewById<TextView>(R.id.flash_timer).text = ""
            handler.removeMessages(0)

        }
    }

    private fun setupRelatedViewModel() {
        viewModelRelated = ViewModelProviders.of(
            this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        )[RelatedProductViewModel::class.java]
        getProductRelatedValues(productId)
    }

    override fun getProductRelated(productsku: String) {
        viewModelRelated = ViewModelProviders.of(
            this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        )[RelatedProductViewModel::class.java]
        getProductRelatedValues(productId)
    }

}
