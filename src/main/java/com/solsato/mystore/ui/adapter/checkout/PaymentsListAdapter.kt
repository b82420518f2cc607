/*
 * Lists the checkout payment methods as radio rows and reports the chosen one to a
 * GetSelectedPayment callback. The selection is held in currentSelected and selectedPosition,
 * which every row shares. A click sets both values and calls notifyDataSetChanged, so bind works
 * out again, for each row, whether it is checked and which extra panel it shows. Payfort rows
 * fetch saved cards through CheckOutViewModel, observed on CheckOutActivity, and then either fill
 * a nested SavedCardsListAdapter or ask the user to add a card. stcpay rows show a mobile field,
 * and the number is checked per country before it is forwarded. setViewModel and
 * setTotalAmountToPay must be called before the first bind or payfort click, because both fields
 * are lateinit.
 */
package com.solsato.mystore.ui.adapter.checkout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.PictureDrawable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solsato.mystore.R
import com.solsato.mystore.network.model.checkout.PaymentMethod
import com.solsato.mystore.network.model.walletAPI.CardsListResponse
import com.solsato.mystore.network.model.walletAPI.CardsListResponseItem
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.adapter.payments.GetSelectedCard
import com.solsato.mystore.ui.adapter.payments.SavedCardsListAdapter
import com.solsato.mystore.ui.viewmodel.checkout.CheckOutViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.glide.GlideApp
import com.solsato.mystore.utils.glide.SvgSoftwareLayerSetter
import com.solsato.mystore.utils.helper.showShortToast

import kotlinx.android.synthetic.main.item_payments_list.view.*

import java.io.File

import retrofit2.Response

/**
 * Implements GetSelectedCard so that the nested saved-cards adapter can report a tapped card back
 * through this adapter to getSelectedPayment.
 */
class PaymentsListAdapter : RecyclerView.Adapter<PaymentsListAdapter.DataViewHolder>, GetSelectedCard {
    private var TAG = "mystore"
    /**
     * Holds the code of the chosen method and starts empty, so no row is checked until a click.
     */
    internal var currentSelected = ""
    /**
     * Holds -1 while nothing is chosen. bind compares it with adapterPosition, so only the clicked
     * row opens its extra panel.
     */
    internal var selectedPosition = -1
    private lateinit var context: Context
    private lateinit var checkOutActivity: CheckOutActivity
    private lateinit var viewModel: CheckOutViewModel
    private lateinit var totalAmountToPay: String
    private var paymentMethods: ArrayList<PaymentMethod>? = null
    private lateinit var savedCardsListAdapter: SavedCardsListAdapter
    private lateinit var getSelectedPayment: GetSelectedPayment

    /**
     * An instance built this way leaves every lateinit field unset and paymentMethods null, so
     * getItemCount would throw a NullPointerException.
     */
    constructor()

    constructor(context: Context, checkOutActivity: CheckOutActivity,
                paymentMethods: ArrayList<PaymentMethod>, getSelectedPayment: GetSelectedPayment) : this() {
        this.context = context
        this.checkOutActivity = checkOutActivity
        this.paymentMethods = paymentMethods
        this.getSelectedPayment = getSelectedPayment
        selectedPosition = -1
    }

    fun setViewModel(viewModel: CheckOutViewModel) {
        this.viewModel = viewModel
    }

    fun setTotalAmountToPay(totalAmount: String) {
        this.totalAmountToPay = totalAmount
    }

    /**
     * Clears and refills the same list object given to the constructor, so the caller's list
     * changes as well.
     */
    fun addPayments(paymentMethods: List<PaymentMethod>) {
        this.paymentMethods!!.clear()
        this.paymentMethods!!.addAll(paymentMethods)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_payments_list, parent, false)
        return DataViewHolder(view)
    }

    override fun getItemCount(): Int {
        return paymentMethods!!.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val paymentMethodResponse = paymentMethods!![position]
        holder.bind(paymentMethodResponse)
    }

    inner class DataViewHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)

        fun bind(paymentMethod: PaymentMethod) {
            // After a click sets currentSelected, every rebound row whose code differs is
            // unchecked, which keeps the selection single.
            itemView.payment_select.isChecked = currentSelected == paymentMethod.code

            if (paymentMethod.code == "ewallet") {
                itemView.payment_name.text = paymentMethod.title + "  " + paymentMethod.balance + " " + paymentMethod.currency_code
                // Commas are stripped as thousands separators before parsing. For example, a total
                // of "1,250.00" against a balance of "900" gives 1250.0 > 900.0, so the wallet row
                // is disabled and greyed. A non-numeric string makes toFloat throw, and a null
                // balance throws at the !! operator.
                if (totalAmountToPay.replace(",", "").toFloat() > paymentMethod.balance!!.replace(",", "").toFloat()) {
                    itemView.payment_select.isClickable = false
                    itemView.payment_select.isEnabled = false
                    itemView.layout_radio.isEnabled = false
                    itemView.payment_name.setTextColor(Color.parseColor("#dfdfdf"))
                } else {
                    // Holders are recycled, so a wallet row that was disabled for an earlier
                    // binding must be enabled again here.
                    itemView.payment_select.isClickable = true
                    itemView.payment_select.isEnabled = true
                    itemView.layout_radio.isEnabled = true
                    itemView.payment_name.setTextColor(Color.parseColor("#6e368e"))
                }
            } else {
                itemView.payment_name.text = paymentMethod.title
            }

            // The panel depends on both the code and the position, so only the clicked row shows
            // its extras. Every branch sets all four views because a reused holder may still show
            // a panel from another row.
            if (currentSelected == "payfort" && selectedPosition == adapterPosition) {
                itemView.llstcMobile.visibility = View.GONE
                itemView.btnVerify.visibility = View.GONE
                itemView.savedCardRecyclerView.visibility = View.VISIBLE
                itemView.tvAddNewCard.visibility = View.GONE
            } else if (currentSelected == "stcpay" && selectedPosition == adapterPosition) {
                itemView.llstcMobile.visibility = View.VISIBLE
                val defaultMobilePrefix = SharedPrefrenceManager.sharedPrefInstance.defaultMobilePrefix
                itemView.mobilelbl.hint = " " + defaultMobilePrefix
                // These lengths match what validateMobile requires. Any other country code leaves
                // the field's existing filters in place.
                when (SharedPrefrenceManager.sharedPrefInstance.countryCodeForURL) {
                    "sa" -> setEditTextMaxLength(itemView.etMobile, 9)
                    "om" -> setEditTextMaxLength(itemView.etMobile, 8)
                    "bh" -> setEditTextMaxLength(itemView.etMobile, 8)
                }
                itemView.btnVerify.visibility = View.VISIBLE
                itemView.savedCardRecyclerView.visibility = View.GONE
                itemView.tvAddNewCard.visibility = View.GONE
            } else {
                itemView.llstcMobile.visibility = View.GONE
                itemView.btnVerify.visibility = View.GONE
                itemView.savedCardRecyclerView.visibility = View.GONE
                itemView.tvAddNewCard.visibility = View.GONE
            }

            // The query and fragment are cut off before the extension is read, so "logo.svg?v=2"
            // gives "svg". A null logoImage reaches the File constructor as null, which throws a
            // NullPointerException.
            val extension = File(paymentMethod.logoImage?.substringBefore('?')?.substringBefore('#')).extension
            // SVGs are decoded to a PictureDrawable through SvgSoftwareLayerSetter. Other formats
            // use Glide's default decoding, with a placeholder and full disk caching.
            if (extension.toLowerCase() == "svg") {
                GlideApp.with(itemView.context)
                    .`as`(PictureDrawable::class.java)
                    .error(R.drawable.ic_place_holder)
                    .listener(SvgSoftwareLayerSetter())
                    .load(paymentMethod.logoImage)
                    .apply(
                        RequestOptions()
                            .error(R.drawable.ic_place_holder)
                    )
                    .into(itemView.ivPayment)
            } else {
                GlideApp.with(itemView.context)
                    .load(paymentMethod.logoImage)
                    .error(R.drawable.ic_place_holder)
                    .placeholder(R.drawable.ic_place_holder)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(itemView.ivPayment)
            }

            // Selecting a method rebinds every row so only one stays checked. Payfort then loads
            // saved cards into this row, stcpay waits for its verified mobile, and any other method
            // is passed on at once. layout_radio repeats this same flow.
            itemView.payment_select.setOnClickListener {
                // A method with a null code throws here instead of becoming selected.
                currentSelected = paymentMethod.code!!
                selectedPosition = adapterPosition
                notifyDataSetChanged()
                if (currentSelected == "payfort") {
                    itemView.llstcMobile.visibility = View.GONE
                    itemView.btnVerify.visibility = View.GONE
                    itemView.tvAddNewCard.visibility = View.GONE
                    // The method's sessionId serves as the token for the saved-cards request.
                    // stcpay is left out of the else branch below because it is reported only
                    // after btnVerify succeeds.
                    getSavedCardsList(paymentMethod.sessionId!!, itemView, paymentMethod, selectedPosition)
                } else {
                    if (currentSelected != "stcpay") getSelectedPayment.getSelectedPaymentType(paymentMethod, selectedPosition)
                }
            }

            itemView.layout_radio.setOnClickListener {
                currentSelected = paymentMethod.code!!
                selectedPosition = adapterPosition
                notifyDataSetChanged()
                if (currentSelected == "payfort") {
                    itemView.llstcMobile.visibility = View.GONE
                    itemView.btnVerify.visibility = View.GONE
                    itemView.tvAddNewCard.visibility = View.GONE
                    getSavedCardsList(paymentMethod.sessionId!!, itemView, paymentMethod, selectedPosition)
                } else {
                    if (currentSelected != "stcpay") getSelectedPayment.getSelectedPaymentType(paymentMethod, selectedPosition)
                }
            }

            itemView.btnVerify.setOnClickListener {
                // Trims every character at or below a space, which includes control characters as
                // well as blanks.
                val mobileNoStr = itemView.etMobile.text.toString().trim { it <= ' ' }
                if (mobileNoStr.isEmpty()) {
                    context.showShortToast(context.getString(R.string.plz_enter_mobileno))
                } else if (!validateMobile(mobileNoStr)) {
                    // validateMobile has already shown the error toast
                } else {
                    // Passes the row's position at the time of the click, not the value captured
                    // when the row was bound.
                    getSelectedPayment.getSTCPayMobileNo(paymentMethod, adapterPosition, mobileNoStr)
                }
            }
        }
    }

    /**
     * Replaces all existing input filters with a single length filter, so any earlier filter on
     * the field is dropped.
     */
    private fun setEditTextMaxLength(editText: EditText, length: Int) {
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(length)
        editText.filters = filterArray
    }

    /**
     * The rules are: sa needs 9 characters starting with 5, bh needs 8 starting with 3 or 6, and
     * om needs 8 starting with 7 or 9. For example, "512345678" passes for sa and "412345678"
     * fails with a toast. Any other country returns false with no toast, so the verify button then
     * does nothing visible. Only length and the first character are checked, not whether every
     * character is a digit.
     */
    internal fun validateMobile(mobileNo: String): Boolean {
        val countryCode = SharedPrefrenceManager.sharedPrefInstance.countryCodeForURL
        var isGood = false
        when (countryCode) {
            "sa" -> {
                if (mobileNo.length != 9 || !mobileNo.startsWith("5")) {
                    context.showShortToast(context.getString(R.string.please_enter_valid_mobile) + " 5")
                    isGood = false
                } else isGood = true
            }
            "bh" -> {
                // && binds tighter than ||, so the number fails if its length is wrong or if it
                // starts with neither allowed digit.
                if (mobileNo.length != 8 || !mobileNo.startsWith("3") && !mobileNo.startsWith("6")) {
                    context.showShortToast(context.getString(R.string.please_enter_valid_mobile) + " 3 " +
                            context.getString(R.string.or) + " 6")
                    isGood = false
                } else isGood = true
            }
            "om" -> {
                if (mobileNo.length != 8 || !mobileNo.startsWith("7") && !mobileNo.startsWith("9")) {
                    context.showShortToast(context.getString(R.string.please_enter_valid_mobile) + " 7 " +
                            context.getString(R.string.or) + " 9")
                    isGood = false
                } else isGood = true
            }
            else -> isGood = false
        }
        return isGood
    }

    /**
     * Only the yes action of the dialog forwards to addNewCard, passing the row position given by
     * the caller.
     */
    internal fun showAddNewCardAlert(paymentMethod: PaymentMethod, adapterPosition: Int) {
        val logoutAlertDialog = AlertMessagesManager.showYesNoAlert(
            context,
            context.getString(R.string.credit),
            context.getString(R.string.add_newCard_msg)
        ) {
            getSelectedPayment.addNewCard(paymentMethod, adapterPosition)
        }
        logoutAlertDialog.show()
        logoutAlertDialog.setOnDismissListener { }
    }

    internal fun getSavedCardsList(token: String, view: View, paymentMethod: PaymentMethod, adapterPosition: Int) {
        // Each call registers a new observer tied to the activity's lifecycle on whatever LiveData
        // the view model returns for this token.
        val cardsListLiveData: LiveData<Resource<Response<CardsListResponse>>> = viewModel.getSavedCardsList(token)
        cardsListLiveData.observe(checkOutActivity, Observer<Resource<Response<CardsListResponse>>> { resource ->
            val response = resource.data ?: return@Observer
            val cardsList = response.body()
            // Both a null body and an empty list lead to the add-card prompt instead of showing a
            // list.
            if (cardsList.isNullOrEmpty()) {
                showAddNewCardAlert(paymentMethod, adapterPosition)
            } else {
                showSavedCardsList(view, cardsList)
            }
        })
    }

    /**
     * Builds a fresh vertical list and a new SavedCardsListAdapter on every call, replacing the
     * previous savedCardsListAdapter. It passes this adapter as the GetSelectedCard callback, so
     * card taps reach selectCard.
     */
    internal fun showSavedCardsList(view: View, cardsList: List<CardsListResponseItem>) {
        val mRecyclerView = view.findViewById<RecyclerView>(R.id.savedCardRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.savedCardRecyclerView).setHasFixedSize(true)
        savedCardsListAdapter =
            SavedCardsListAdapter(
                context, arrayListOf(), this, checkOutActivity.supportFragmentManager
            )
        view.findViewById<RecyclerView>(R.id.savedCardRecyclerView).adapter = savedCardsListAdapter
        savedCardsListAdapter.addCardsList(cardsList)
        savedCardsListAdapter.hideDelete(false)
    }

    /**
     * Forwards the tapped card and its position in the saved-cards list, not the payment row's
     * position.
     */
    override fun selectCard(cardItem: CardsListResponseItem, position: Int) {
        getSelectedPayment.getSelectedCard(cardItem, position)
    }

    override fun deleteCard(cardItem: CardsListResponseItem, position: Int) {

    }
}
