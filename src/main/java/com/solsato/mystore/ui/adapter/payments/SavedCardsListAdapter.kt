/*
 * Displays saved payment cards in a RecyclerView. Each row shows the holder name, number, expiry
 * and a logo loaded with Glide, with a separate path for SVG images. Taps go to a GetSelectedCard
 * callback: a tap on the row or its checkbox calls selectCard, and the option icon opens a bottom
 * sheet whose delete label calls deleteCard. The list is filled either from shop API
 * CardsListResponseItem objects or from takamol ResultCardList objects. In the takamol case the
 * originals are kept alongside converted copies, so rows are drawn from the copy while clicks
 * report the original at the same index.
 */
package com.solsato.mystore.ui.adapter.payments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solsato.mystore.R
import com.solsato.mystore.network.model.walletAPI.CardsListResponseItem
import com.solsato.mystore.network.model.walletAPI.ResultCardList
import com.solsato.mystore.utils.glide.GlideApp
import com.solsato.mystore.utils.glide.SvgSoftwareLayerSetter
import kotlinx.android.synthetic.main.cart_option_layout.view.*
import kotlinx.android.synthetic.main.item_saved_cards_list.view.*
import java.io.File

class SavedCardsListAdapter() : RecyclerView.Adapter<SavedCardsListAdapter.DataViewHolder>() {
    private var TAG = "mystore"
    private var context: Context? = null
    /**
     * Null only when the no-arg constructor is used, and every method here dereferences it with
     * !!, so the four-argument constructor must be used.
     */
    private var cardsList: ArrayList<CardsListResponseItem>? = null
    /** The newer gateway's (takamol) cards, when the list shows those: rows report these. */
    private var cardsListTakamol: List<ResultCardList>? = null
    /**
     * Applies to every row at once; it starts true and changes only through hideDelete.
     */
    private var showDelete = true
    private lateinit var getSelectedCard: GetSelectedCard
    private lateinit var fragmentManager: FragmentManager

    constructor(context: Context, cardsList: ArrayList<CardsListResponseItem>, getSelectedCard: GetSelectedCard ,fragmentManager: FragmentManager) : this() {
        this.context = context
        this.cardsList = cardsList
        this.showDelete = true
        this.getSelectedCard = getSelectedCard
        this.fragmentManager = fragmentManager
    }

    /**
     * The flag is stored as given, so true shows the option icon and false hides it, then every
     * row is rebound so bound rows pick up the change.
     */
    fun hideDelete(hideDelete : Boolean){
        this.showDelete = hideDelete
        notifyDataSetChanged()
    }

    fun addCardsList(cardsList:List<CardsListResponseItem>){
        // Clears and refills the list instance the caller passed to the constructor, so the
        // caller's own list changes too.
        this.cardsList!!.clear()
        this.cardsList!!.addAll(cardsList)
        notifyDataSetChanged()
    }

    /**
     * Shows the newer gateway's cards: each row is drawn like a shop API card, and a click reports
     * the takamol card itself.
     */
    fun addCardsListTakamol(cardsList: List<ResultCardList>) {
        // Stored before the conversion, so the rebind that addCardsList triggers already sees the
        // takamol list; map keeps order and size, so index i refers to the same card in both
        // lists.
        this.cardsListTakamol = cardsList
        addCardsList(cardsList.map {
            CardsListResponseItem(it.cardHolderName, it.cardNumber, it.cardType, it.expiryMonth, it.expiryYear, it.uuid, it.image, it.paymentCode, it.token)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_saved_cards_list, parent, false)
        return DataViewHolder(view)
    }

    override fun getItemCount(): Int {
        return cardsList!!.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(cardsList!![position])
        // Runs after bind, so these listeners replace the ones bind just set on the row and
        // checkbox; the option icon keeps bind's listener and still gives the converted item to
        // the bottom sheet.
        cardsListTakamol?.let { takamol ->
            val select = View.OnClickListener { getSelectedCard.selectCard(takamol[holder.adapterPosition], holder.adapterPosition) }
            holder.itemView.setOnClickListener(select)
            holder.itemView.savedCardsCheckbox.setOnClickListener(select)
        }
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(
            cardItem: CardsListResponseItem
        ) {
            with(itemView) {
                tvCardName.text = cardItem.card_holder_name
                tvCardNo.text = cardItem.card_number
                // Values are joined with a slash as stored, e.g. month 03 and year 27 show as
                // 03/27.
                tvCardExpiry.text = "${cardItem.expiry_month}/${cardItem.expiry_year}"

                if (showDelete)
                    imgOption.visibility = View.VISIBLE
                else
                    imgOption.visibility = View.GONE

                // The loader is chosen only by the extension of the last path segment, ignoring
                // case: a name ending in logo.SVG takes the SVG branch, logo.png takes the generic
                // one.
                val file = File(cardItem.image)
                val extension = file.extension

                // SVG card logos need a PictureDrawable pipeline; other formats load directly
                when (extension.toLowerCase()) {
                    "svg" -> {
                        // Decodes into a PictureDrawable instead of a bitmap, with the placeholder
                        // shown on error.
                        GlideApp.with(itemView.context)
                            .`as`(PictureDrawable::class.java)
                            .error(R.drawable.ic_place_holder)
                            .listener(SvgSoftwareLayerSetter())
                            .load(cardItem.image)
                            .apply(
                                RequestOptions()
                                    .error(R.drawable.ic_place_holder)
                            )
                            .into(ivCardType)
                    }
                    else -> {
                        // Raster logos show the placeholder while loading and on error, and cache
                        // both source and transformed data on disk.
                        GlideApp.with(itemView.context)
                            .load(cardItem.image)
                            .error(R.drawable.ic_place_holder)
                            .placeholder(R.drawable.ic_place_holder)
                            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(ivCardType)
                    }
                }

                // The sheet gets this row's item and the position current at click time; its
                // delete label passes both to deleteCard.
                imgOption.setOnClickListener {
                    BottomSheetCartOption(getSelectedCard, cardItem, adapterPosition).show(fragmentManager,"")
                }

                // The checkbox and the whole row report the same card and position, so either tap
                // selects it.
                savedCardsCheckbox.setOnClickListener {
                    getSelectedCard.selectCard(cardItem, adapterPosition)
                }

                itemView.setOnClickListener {
                    getSelectedCard.selectCard(cardItem, adapterPosition)
                }


            }
        }
    }

    /**
     * Offers cancel and delete for one card; its data arrives only through the secondary
     * constructor, not through the fragment's arguments.
     */
    class BottomSheetCartOption() : BottomSheetDialogFragment() {

        private lateinit var deleteCart : GetSelectedCard

        private var wishlistFlag = false
        private lateinit var cardItem:CardsListResponseItem
        private var position = 0

        constructor(deleteCart: GetSelectedCard,cardItem:CardsListResponseItem ,position: Int) : this(){
            this.deleteCart = deleteCart
            this.cardItem = cardItem
            this.position = position
            wishlistFlag = wishlistFlag
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Recreated after a rotation, the sheet has no card or callback to act on, so it closes.
            if (!::deleteCart.isInitialized) dismiss()
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val view = inflater.inflate(R.layout.cart_option_layout, container, false)
            // The shared option layout also has a wishlist label, hidden here so the sheet shows
            // only delete and cancel.
            view.lblWishlist.visibility = View.GONE

            view.lblCancel.setOnClickListener {
                dismiss()
            }

            view.lblDelete.setOnClickListener {
                // The callback runs before dismiss, using the position captured when the sheet was
                // opened.
                deleteCart.deleteCard(cardItem, position)
                dismiss()
            }
            return view
        }
    }

}
