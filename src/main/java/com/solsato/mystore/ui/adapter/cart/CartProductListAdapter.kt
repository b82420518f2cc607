/*
 * Shows the cart's items as RecyclerView rows and turns taps on each row into calls on a
 * DeleteCart callback supplied by the host screen. The adapter binds, edits and hands out one
 * backing ArrayList, so changes made to the list returned by getList change what is shown. The
 * quantity buttons build an UpdateCart request with the quantity moved by one and a cart id read
 * from SharedPrefrenceManager. The option icon opens BottomSheetCartOption, which sends delete and
 * wishlist actions to the same callback. Which controls appear, and whether a row tap opens
 * product details, depends on the type of the Context passed in.
 */
package com.solsato.mystore.ui.adapter.cart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solsato.mystore.R
import com.solsato.mystore.network.model.cart.CartResponseItem
import com.solsato.mystore.network.model.cartAPI.CartItem
import com.solsato.mystore.network.model.cartAPI.UpdateCart
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.activity.productdetail.ProductDetailActivity
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.glide.GlideApp
import kotlinx.android.synthetic.main.cart_option_layout.view.*
import kotlinx.android.synthetic.main.layout_cart_product.view.*

class CartProductListAdapter(
        private val cartProductList: ArrayList<CartResponseItem>,
        val context: Context,
        val deleteCart: DeleteCart,
        val fragmentManager: FragmentManager
) :
        RecyclerView.Adapter<CartProductListAdapter.DataViewHolder>() {

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each check sets the view state in both of its branches because rows are recycled and
         * would otherwise keep the state of an earlier item.
         */
        fun bind(cartResponse: CartResponseItem) {
            itemView.lblProduct.text = cartResponse.name

            // On the checkout screen the rows are read-only, so the option and quantity buttons
            // are hidden.
            if (context is CheckOutActivity) {
                itemView.imgOption.visibility = View.GONE
                itemView.imgProductIncrement.visibility = View.GONE
                itemView.imgProductDecrement.visibility = View.GONE
            } else {
                itemView.imgOption.visibility = View.VISIBLE
                itemView.imgProductIncrement.visibility = View.VISIBLE
                itemView.imgProductDecrement.visibility = View.VISIBLE
            }

            // TextUtils.isEmpty is true for null as well as for empty text, so the label shows
            // only when there is a manufacturer to display.
            if (!TextUtils.isEmpty(cartResponse.extension_attributes.manufacturer)) {
                itemView.lblmanufacture.visibility = View.VISIBLE
                itemView.lblmanufacture.text = cartResponse.extension_attributes.manufacturer
            } else {
                itemView.lblmanufacture.visibility = View.GONE
            }

            // Only the last row hides its divider; with three items, the row at position 2 has
            // none.
            if (adapterPosition == cartProductList.size - 1) {
                itemView.viewDivider2.visibility = View.GONE
            } else {
                itemView.viewDivider2.visibility = View.VISIBLE
            }

            // For example, an amount of 12.5 with the code EUR is shown as "12.5 EUR".
            itemView.lblProductPrice.text =
                    cartResponse.extension_attributes.amount_with_tax.toString() + " " + cartResponse.extension_attributes.currency_code

            itemView.lblProductCount.text = cartResponse.qty.toString()

            // Glide shows the placeholder while the image loads and the same drawable if loading
            // fails; DiskCacheStrategy.ALL keeps both the source image and the resized image on
            // disk.
            GlideApp.with(itemView.context)
                    .load(cartResponse.extension_attributes.image_url)
                    .error(R.drawable.ic_place_holder)
                    .placeholder(R.drawable.ic_place_holder)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(itemView.imgProduct)

            // A row tap opens product details only on HomeActivity, passing the sku under the
            // "product_id" key; on other screens the listener does nothing.
            itemView.container.setOnClickListener {
                if (context is HomeActivity) {
                    val intent = Intent(context, ProductDetailActivity::class.java)
                    intent.putExtra("product_id", cartResponse.sku)
                    context.startActivity(intent)
                }
            }

            itemView.imgOption.setOnClickListener {
                // The sheet receives the item id as a string in its sku parameter, so a delete
                // from the sheet sends the item id, the same value that
                // deleteCart(adapterPosition) sends.
                val bottomSheetCartOption = BottomSheetCartOption(
                        deleteCart,
                        cartResponse.item_id.toString(),
                        cartResponse.extension_attributes.product_id,
                        cartResponse.extension_attributes.is_in_wishlist
                )
                bottomSheetCartOption.show(fragmentManager, "")
            }
            // Sends the quantity one lower without checking a lower bound, so a quantity of 1 is
            // sent as 0; the list itself is not changed here.
            itemView.imgProductDecrement.setOnClickListener {
                val updateCartItem = CartItem()
                updateCartItem.setMItemId(cartResponse.item_id)
                updateCartItem.setMSku(cartResponse.sku)
                updateCartItem.setMQty(cartResponse.qty - 1)
                // When isCustomer is true the quote id comes from the customer cart id, otherwise
                // from the guest cart id; if the chosen id is null or empty, setMQuoteId is
                // skipped and the CartItem keeps the quote id it started with.
                if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                    if (!TextUtils.isEmpty(
                                    SharedPrefrenceManager.getSharedPrefInstance().customerCartID
                            )
                    ) {
                        updateCartItem.setMQuoteId(SharedPrefrenceManager.getSharedPrefInstance().customerCartID)
                    }
                } else {
                    if (!TextUtils.isEmpty(
                                    SharedPrefrenceManager.getSharedPrefInstance().guestCartID
                            )
                    ) {
                        updateCartItem.setMQuoteId(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)
                    }
                }

                val cartItem = UpdateCart(updateCartItem)
                deleteCart.updateItemInCustomerCart(cartResponse.item_id.toString(), cartItem)
            }
            // Builds the same request as the decrement listener, but with the quantity one higher,
            // so 2 becomes 3.
            itemView.imgProductIncrement.setOnClickListener {
                val updateCartItem = CartItem()
                updateCartItem.setMItemId(cartResponse.item_id)
                updateCartItem.setMSku(cartResponse.sku)
                updateCartItem.setMQty(cartResponse.qty + 1)
                if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                    if (!TextUtils.isEmpty(
                                    SharedPrefrenceManager.getSharedPrefInstance().customerCartID
                            )
                    ) {
                        updateCartItem.setMQuoteId(SharedPrefrenceManager.getSharedPrefInstance().customerCartID)
                    }
                } else {
                    if (!TextUtils.isEmpty(
                                    SharedPrefrenceManager.getSharedPrefInstance().guestCartID
                            )
                    ) {
                        updateCartItem.setMQuoteId(SharedPrefrenceManager.getSharedPrefInstance().guestCartID)
                    }
                }

                val cartItem = UpdateCart(updateCartItem)
                deleteCart.updateItemInCustomerCart(cartResponse.item_id.toString(), cartItem)
            }
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): CartProductListAdapter.DataViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return DataViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_cart_product,
                        parent, false
                )
        )
    }

    override fun getItemCount(): Int {
        return cartProductList.size
    }

    override fun onBindViewHolder(
            holder: CartProductListAdapter.DataViewHolder,
            position: Int
    ) {
        holder.bind(cartProductList[position])
    }

    // Replaces the contents in place rather than swapping the list, so a list obtained earlier
    // from getList sees the new items; no notify method is called, so the caller must refresh the
    // adapter.
    fun addCartList(homeList: List<CartResponseItem>) {
        this.cartProductList.clear()
        this.cartProductList.addAll(homeList)
    }

    // Returns the adapter's own list, not a copy.
    fun getList(): ArrayList<CartResponseItem> {
        return cartProductList
    }

    /* Remove an item from the list */
    fun removeItem(position: Int) {
        // removeAt throws IndexOutOfBoundsException if the position is outside 0 until size.
        cartProductList.removeAt(position)
        notifyItemRemoved(position)
    }

    // The position may be anything from 0 to the current size; restoring at the index removeItem
    // used brings back the earlier order.
    fun restoreItem(item: CartResponseItem, position: Int) {
        cartProductList.add(position, item)
        notifyItemInserted(position)
    }

    fun deleteCart(adapterPosition: Int) {
        // Only asks the callback to delete the item; the row stays in the list until the host
        // changes it.
        deleteCart.deleteItemFromCart(cartProductList[adapterPosition].item_id.toString())
    }

    // Offers wishlist and delete actions for one cart item, passes the chosen action to DeleteCart
    // and then closes.
    class BottomSheetCartOption() : BottomSheetDialogFragment() {
        private lateinit var deleteCart: DeleteCart
        private lateinit var sku: String
        private lateinit var productId: String
        /**
         * The flag decides both the wishlist label text and whether a tap on it removes the item
         * from the wishlist or adds it.
         */
        private var wishlistFlag: Boolean = false

        /**
         * This constructor is the only place the fields are set. An instance built with the
         * no-argument constructor, as on recreation, closes in onCreate.
         */
        constructor(
                deleteCart: DeleteCart,
                sku: String,
                productId: String,
                wishlistFlag: Boolean
        ) : this() {
            this.deleteCart = deleteCart
            this.sku = sku
            this.productId = productId
            this.wishlistFlag = wishlistFlag
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Recreated after a rotation, the sheet has no item or callback to act on, so it closes.
            if (!::deleteCart.isInitialized) dismiss()
        }

        override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View? {
            val cartView = inflater.inflate(R.layout.cart_option_layout, container, false)

            // Non-customers never see the wishlist option; for customers with the flag false,
            // visibility is not set here and follows the layout.
            if (SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                if (wishlistFlag) {
                    cartView.lblWishlist.visibility = View.VISIBLE
                    cartView.lblWishlist.text =
                            cartView.lblWishlist.context.getString(R.string.remove_from_wishlist)
                } else {
                    cartView.lblWishlist.text =
                            cartView.lblWishlist.context.getString(R.string.add_to_fav)
                }
            } else {
                cartView.lblWishlist.visibility = View.GONE
            }

            cartView.lblCancel.setOnClickListener {
                dismiss()
            }

            cartView.lblWishlist.setOnClickListener {
                /* Add to or remove from wishlist */
                if (wishlistFlag) {
                    deleteCart.removeItemFromWishlist(productId)
                } else {
                    deleteCart.addItemToWishlist(productId)
                }
                // The sheet closes right after handing off the action and does not wait for any
                // result.
                dismiss()
            }

            cartView.lblDelete.setOnClickListener {
                /* Delete item from cart */
                deleteCart.deleteItemFromCart(sku)
                dismiss()
            }

            return cartView
        }
    }

    // Both the adapter and the sheet send every cart and wishlist action through this callback, so
    // the host screen carries out the requests and refreshes the list.
    interface DeleteCart {
        fun deleteItemFromCart(sku: String)
        fun updateItemInCustomerCart(itemId: String, updateCart: UpdateCart)
        fun addItemToWishlist(sku: String)
        fun removeItemFromWishlist(productId: String)
    }
}
