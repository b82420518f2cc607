/*
 * Renders checkout payment methods as radio-style rows showing each method's title, logo and, when
 * disabled, its error message in red. The selection lives in currentSelected, a payment code
 * shared by every row: each bind checks a row only when its code equals that value, so changing it
 * and calling notifyDataSetChanged redraws the other rows. Checking a row either opens the qitaf
 * mobile entry panel or asks for confirmation, and results leave through the
 * GetSelectedPrimaryPayment callback. Saved-card picks from GetSelectedCard go to the same
 * callback together with the current code.
 */
package com.solsato.mystore.ui.adapter.checkout

import android.app.Activity
import android.graphics.drawable.PictureDrawable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solsato.mystore.R
import com.solsato.mystore.databinding.ItemPrimaryPaymentsListBinding
import com.solsato.mystore.network.model.takamol.checkout.payments.PaymentMethod
import com.solsato.mystore.network.model.walletAPI.ResultCardList
import com.solsato.mystore.network.model.walletAPI.TakamolCardListResponse
import com.solsato.mystore.ui.activity.checkout.CheckOutActivity
import com.solsato.mystore.ui.adapter.payments.GetSelectedCard
import com.solsato.mystore.ui.adapter.payments.SavedCardsListAdapter
import com.solsato.mystore.ui.viewmodel.checkout.CheckOutViewModel
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.alert.AlertMessagesManager
import com.solsato.mystore.utils.glide.GlideApp
import com.solsato.mystore.utils.glide.SvgSoftwareLayerSetter
import java.io.File
import java.util.Locale
import retrofit2.Response

/**
 * The empty primary constructor leaves context, checkOutActivity and getSelectedPayment unset, so
 * bind and the alerts throw UninitializedPropertyAccessException unless the secondary constructor
 * was used.
 */
class PrimaryPaymentAdapter() : RecyclerView.Adapter<PrimaryPaymentAdapter.DataViewHolder>(),
    GetSelectedCard {
    private lateinit var context: Activity
    private lateinit var checkOutActivity: CheckOutActivity
    private var paymentMethods: ArrayList<PaymentMethod>? = null
    lateinit var getSelectedPayment: GetSelectedPrimaryPayment
    /**
     * Code of the checked method, or an empty string when none is checked; written by click
     * handlers and read by every bind.
     */
    var currentSelected: String = ""
    private var TAG = "mystore"
    private var viewModel: CheckOutViewModel? = null
    private var addNewCardPosition = -1
    private var payFortPaymentData: PaymentMethod? = null
    private var totalAmountToPay: String? = null
    private var getSavedCardResponse: Resource<Response<TakamolCardListResponse>>? = null
    private var isDisableRememberMe = false
    private var savedCardsListAdapter: SavedCardsListAdapter? = null
    /**
     * Set to the holder's position when a row is checked.
     */
    private var selectedPosition = -1

    constructor(
        context: Activity,
        checkOutActivity: CheckOutActivity,
        paymentMethods: ArrayList<PaymentMethod>?,
        getSelectedPayment: GetSelectedPrimaryPayment,
        currentSelected: String
    ) : this() {
        this.context = context
        this.checkOutActivity = checkOutActivity
        this.paymentMethods = paymentMethods
        this.getSelectedPayment = getSelectedPayment
        selectedPosition = -1
        this.currentSelected = currentSelected
    }

    fun setTotalAmountToPay(totalAmount: String) {
        totalAmountToPay = totalAmount
    }

    /**
     * Replaces the whole filters array, so any filter set earlier on the field is dropped.
     */
    private fun setEditTextMaxLength(editText: EditText, length: Int) {
        editText.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(length))
    }

    /**
     * Only a positive action is passed, and it hands the method and its row position to the
     * callback's addNewCard.
     */
    private fun showAddNewCardAlert(payFortPayment: PaymentMethod, adapterPosition: Int) {
        AlertMessagesManager.showYesNoAlert(
            context,
            context.getString(R.string.credit),
            context.getString(R.string.add_newCard_msg),
            {
                getSelectedPayment.addNewCard(payFortPayment, adapterPosition)
            },
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val binding = ItemPrimaryPaymentsListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DataViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Throws a NullPointerException if the adapter was built with a null list.
        return paymentMethods!!.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val payFortPayment = paymentMethods!!.get(position)
        holder.bind(payFortPayment)

    }

    inner class DataViewHolder(private val binding: ItemPrimaryPaymentsListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(paymentMethod: PaymentMethod) {
            // For example, with currentSelected "qitaf" only rows whose code is "qitaf" come out
            // checked.
            binding.paymentSelect.isChecked = currentSelected == paymentMethod.code

            if (binding.paymentSelect.isChecked) binding.layoutRadio.setBackgroundResource(R.drawable.payment_bg_rect_selected) else binding.layoutRadio.setBackgroundResource(
                R.drawable.payment_bg_rect
            )

            // A null enabled flag counts as disabled and takes the else branch.
            if (paymentMethod.enabled == true) {
                binding.paymentSelect.isClickable = true
                binding.paymentSelect.isEnabled = true
                binding.layoutRadio.isEnabled = true
                binding.tamaraMessage.text = ""
                binding.tamaraMessage.visibility = View.GONE
                // The wallet row also shows its balance: title "Wallet", balance 50 and currency
                // "SAR" give "Wallet  50 SAR".
                if (paymentMethod.code == "ewallet")
                     binding.paymentName.text = paymentMethod.title + "  " + paymentMethod.balance + " " + paymentMethod.currencyCode
                else
                {
                   binding.paymentName.text = paymentMethod.title
                   binding.tamaraMessage.text = ""
                   binding.tamaraMessage.visibility = View.GONE
                }

            } else {
                // Disabled rows keep their title but cannot be clicked and show errorMsg beneath
                // in red.
                binding.paymentName.text = paymentMethod.title
                binding.paymentSelect.isClickable = false
                binding.paymentSelect.isEnabled = false
                binding.layoutRadio.isEnabled = false
                binding.tamaraMessage.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.red_blush
                    )
                )
                binding.tamaraMessage.text = paymentMethod.errorMsg
                binding.tamaraMessage.visibility = View.VISIBLE
            }

            var ext: String?=null
            // Query and fragment are cut off before the extension is read: "icons/logo.SVG?v=2#a"
            // becomes "logo.SVG", giving "svg". A null logo leaves ext null and goes to the bitmap
            // branch.
            ext = paymentMethod.logoImage?.let { File(it.substringBefore('?').substringBefore('#')).extension.lowercase(Locale.getDefault()) }
            if (ext == "svg") {

                // SVG logos are decoded as PictureDrawable, and SvgSoftwareLayerSetter handles the
                // drawing. The placeholder is shown on failure.
                GlideApp.with(context).`as`(PictureDrawable::class.java)
                .error(R.drawable.ic_place_holder)
                .listener(SvgSoftwareLayerSetter())
                    .load(paymentMethod.logoImage)
                    .apply(RequestOptions().error(R.drawable.ic_place_holder))
                    .into(binding.ivPayment)

            }else{
                // Other formats load as ordinary images, with both source and transformed results
                // cached on disk.
                GlideApp.with(context)
                    .load(paymentMethod.logoImage)
                    .error(R.drawable.ic_place_holder)
                    .placeholder(R.drawable.ic_place_holder)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.ivPayment)
            }


            // By the time this listener runs, the click has already toggled isChecked, so the
            // branch follows the new state.
            binding.paymentSelect.setOnClickListener {
                if (binding.paymentSelect.isChecked) {
                    binding.layoutRadio.setBackgroundResource(R.drawable.payment_bg_rect_selected)
                    val previousSelected = currentSelected
                    // Throws if the method has no code. The previous code is kept above so a
                    // cancelled confirmation can restore it.
                    currentSelected = paymentMethod.code!!
                    selectedPosition = position
                    if (currentSelected == "qitaf") {
                        val mMobilePrefix =
                            SharedPrefrenceManager.getSharedPrefInstance().defaultMobilePrefix
                        binding.mobilelbl.hint = " $mMobilePrefix"
                        binding.qitafNumber.visibility = View.VISIBLE
                        // Mobile number length depends on the store country
                        when (SharedPrefrenceManager.getSharedPrefInstance().countryCodeForURL) {
                            "bh" -> setEditTextMaxLength(binding.etQitafMobile, 8)
                            "sa" -> setEditTextMaxLength(binding.etQitafMobile, 9)
                            "om" -> setEditTextMaxLength(binding.etQitafMobile, 8)
                        }

                        // Rebinds every row so each recomputes its checked state and background
                        // from the new currentSelected, which clears any previously checked row.
                        notifyDataSetChanged()
                        // The apply button forwards the mobile field and this row's binding only
                        // while the row is still checked.
                        binding.btnApplyQitaf.setOnClickListener {
                            if (binding.paymentSelect.isChecked)
                                getSelectedPayment.qitafSelected(
                                    binding.etQitafMobile,
                                    binding,
                                    currentSelected
                                )
                        }
                        getSelectedPayment.uncheckPrimaryPayment()
                    } else {
                        // Any code other than qitaf goes through a confirmation dialog.
                        // currentSelected already holds the new code, and that value is passed on
                        // when OK is pressed.
                        AlertMessagesManager.showConfirmCancelAlert(context,
                            context.resources.getString(R.string.ewallet),
                            context.resources.getString(R.string.wallet_confiramtion),
                            { /* OK button is clicked.*/
                                getSelectedPayment.onWalletSelected(
                                    paymentMethod,
                                    currentSelected
                                )

                            },
                            {  /* Cancel button is clicked.*/
                                // Cancel restores this row's look and the previous code. No other
                                // rows are redrawn here, and the previously checked row was never
                                // unchecked on screen.
                                binding.paymentSelect.isChecked = false
                                binding.paymentSelect.isEnabled = true
                                binding.layoutRadio.setBackgroundResource(R.drawable.payment_bg_rect)
                                currentSelected = previousSelected
                            })
                    }
                } else {
                    // Unchecking clears the selection, hides the qitaf panel and tells the
                    // callback.
                    binding.layoutRadio.setBackgroundResource(R.drawable.payment_bg_rect)
                    binding.qitafNumber.visibility = View.GONE
                    currentSelected = ""
                    getSelectedPayment.uncheckPrimaryPayment()
                }
            }


        }
    }

    /**
     * Passes the chosen saved card on together with the currently selected payment code.
     */
    override fun selectCard(cardItem: ResultCardList, position: Int) {
        getSelectedPayment.getSelectedCard(cardItem, currentSelected, position)
    }

    /**
     * Locks a qitaf row after confirmation. The row stays checked, the radio, mobile field and
     * apply button are disabled, the button reads confirmed and the panel stays visible. It takes
     * a binding instead of a position, which matches the binding handed to qitafSelected.
     */
    fun updateUI(binding: ItemPrimaryPaymentsListBinding) {
        binding.paymentSelect.isChecked = true
        binding.layoutRadio.setBackgroundResource(R.drawable.payment_bg_rect_selected)
        binding.paymentSelect.isEnabled = false
        binding.etQitafMobile.isFocusable = false
        binding.etQitafMobile.isEnabled = false
        binding.btnApplyQitaf.isEnabled = false
        binding.btnApplyQitaf.text = context.getString(R.string.confirmed)
        binding.qitafNumber.visibility = View.VISIBLE
    }

    override fun deleteCard(cardItem: ResultCardList, position: Int) {
    }

    override fun deleteCardV2Takamol(cardItem: ResultCardList, position: Int) {

    }
}
