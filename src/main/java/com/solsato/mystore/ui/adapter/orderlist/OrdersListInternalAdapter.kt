/*
 * Shows the products of one OrderList as RecyclerView rows, one row per index into its products
 * list. Each row shows the product's name, its price with the order's currency code and a
 * Glide-loaded image, and tapping the row opens ProductDetailActivity. The rating bar depends on
 * the order's reviewPending flag and the product's reviewed flag. It is editable for unreviewed
 * products of a pending order, read-only but touchable for reviewed ones, and hidden otherwise.
 * Rating actions go out through OnRatingClick. Only the secondary constructor fills the lateinit
 * fields, so the adapter must be built with it.
 */
package com.solsato.mystore.ui.adapter.orderlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solsato.mystore.R
import com.solsato.mystore.databinding.ItemInternalOrdersListBinding
import com.solsato.mystore.network.model.takamol.OrderDetails.OrderList
import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.ui.activity.productdetail.ProductDetailActivity
import com.solsato.mystore.utils.getRatingMessage
import com.solsato.mystore.utils.glide.GlideApp

/**
 * Here, we are using inner class as viewHolder.
 */

class OrdersListInternalAdapter() :
    RecyclerView.Adapter<OrdersListInternalAdapter.DataViewHolder>() {

    private var TAG = "mystore"
    /**
     * The empty primary constructor leaves these unset, so getItemCount or bind would throw
     * UninitializedPropertyAccessException if the four-argument constructor was not used.
     */
    private lateinit var ordersList: OrderList
    private lateinit var context: Context
    private lateinit var activity: Activity
    private var ratingClick: OnRatingClick? = null

    constructor(
        context: Context,
        activity: Activity,
        ordersList: OrderList,
        onRatingClick: OnRatingClick,
    ) : this() {
        this.context = context
        this.ordersList = ordersList
        this.activity = activity
        this.ratingClick = onRatingClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val binding =
            ItemInternalOrdersListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding)
    }

    /**
     * A null products list yields zero rows rather than a crash.
     */
    override fun getItemCount(): Int = ordersList.products?.size ?: 0

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(ordersList, position)
    }

    interface OnRatingClick {
        fun onRating(rating: Float, salesOrderItemUuid: String?, message: String?)
        fun onViewRating(rating: Float, comment: String?, message: String?)
    }

    /**
     * Inner so it can read the adapter's context and ratingClick.
     */
    inner class DataViewHolder(private val binding: ItemInternalOrdersListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * position is used directly as the index into orderItem.products; it stays in range
         * because getItemCount returns that list's size.
         */
        fun bind(orderItem: OrderList, position: Int) {
            binding.tvOrderedProduct.text = orderItem.products?.get(position)?.name
            binding.tvAmount.text =
                orderItem.products?.get(position)?.price.toString() + " ${orderItem.currencyCode}"
            GlideApp.with(context)
                .load(orderItem.products?.get(position)?.image)
                .error(R.drawable.ic_place_holder)
                .placeholder(R.drawable.ic_place_holder)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.ivProduct)
            // The product's uuid is passed under the "product_id" extra; a null uuid is passed as
            // a null extra.
            binding.rootProduct.setOnClickListener {
                val intent = Intent(context, ProductDetailActivity::class.java)
                intent.putExtra("product_id", orderItem.products?.get(position)?.uuid)
                context.startActivity(intent)
            }
            // Decision table: pending and reviewed == false gives an editable bar; pending and
            // reviewed true or null gives a read-only bar; not pending and reviewed == true gives
            // a read-only bar; anything else hides the bar.
            if (orderItem.reviewPending) {
                binding.ratingBar.visibility = View.VISIBLE
                binding.tvRating.visibility = View.VISIBLE
                if (orderItem.products?.get(position)?.reviewed == false) {
                    // Rows are recycled, so this branch clears the indicator flag, the consuming
                    // touch listener and the old rating that a read-only binding may have left.
                    binding.ratingBar.setIsIndicator(false)
                    binding.ratingBar.setOnTouchListener(null)
                    binding.ratingBar.rating = 0f
                    // The fromUser check ignores changes made in code, including the reset to 0
                    // below, so each user tap produces one onRating call.
                    binding.ratingBar.onRatingBarChangeListener =
                        RatingBar.OnRatingBarChangeListener { _, rating, fromUser ->
                            if (fromUser) {

                                // The tapped star value is turned into a message string that is
                                // passed along with the rating.
                                var tvRatingText = context.getRatingMessage(rating)
                                ratingClick?.onRating(
                                    rating,
                                    orderItem.products?.get(position)?.salesOrderItemUuid,
                                    tvRatingText
                                )
                                // The bar is cleared right after reporting, so the chosen stars
                                // are not kept on screen by this adapter.
                                binding.ratingBar.rating = 0f
                            }

                        }

                } else {
                    // A missing userRating shows as 0 stars.
                    binding.ratingBar.rating =
                        orderItem.products?.get(position)?.userRating?.toFloat() ?: 0f
                    binding.ratingBar.setIsIndicator(true)
                    // Returning true consumes every touch, so the bar never changes. On ACTION_UP,
                    // onViewRating fires once per gesture, and only if userRating is non-null.
                    binding.ratingBar.setOnTouchListener { _, event ->
                        if (event.action == MotionEvent.ACTION_UP) {
                            val message = context.getString(R.string.view_raing)
                            orderItem.products?.get(position)?.userRating?.let {
                                ratingClick?.onViewRating(
                                    it.toFloat(),
                                    orderItem.products?.get(position)?.userComment, message
                                )
                            }
                        }
                        true // Consume the touch event
                    }
                }
            } else {
                // When no review is pending, only products explicitly marked reviewed show their
                // rating.
                if (orderItem.products?.get(position)?.reviewed == true) {
                    binding.ratingBar.visibility = View.VISIBLE
                    binding.tvRating.visibility = View.VISIBLE
                    binding.ratingBar.rating =
                        orderItem.products?.get(position)?.userRating?.toFloat() ?: 0f
                    binding.ratingBar.setIsIndicator(true)
                    binding.ratingBar.setOnTouchListener { _, event ->
                        if (event.action == MotionEvent.ACTION_UP) {
                            val message = context.getString(R.string.view_raing)
                            orderItem.products?.get(position)?.userRating?.let {
                                ratingClick?.onViewRating(
                                    it.toFloat(),
                                    orderItem.products?.get(position)?.userComment, message
                                )
                            }
                        }
                        true // Consume the touch event
                    }
                } else {
                    // Both the bar and its label are hidden, so neither takes up space in the row.
                    binding.ratingBar.visibility = View.GONE
                    binding.tvRating.visibility = View.GONE
                }

            }
        }
    }

}
