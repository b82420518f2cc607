package com.solsato.mystore.ui.fragments.orderlist

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solsato.mystore.R
import com.solsato.mystore.databinding.BottomSheetRatingBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.takamol.CommonRatingBuilder
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.orderlist.OrderDetailViewModel
import com.solsato.mystore.utils.Status

/**
 * The framework needs the no-argument constructor to recreate the fragment. The values from the
 * secondary constructor are saved with its state and read back in onCreate.
 */
class BottomSheetRatingFragment() : BottomSheetDialogFragment() {

    var rating: Float=0.0f
    lateinit var salesOrderItemUuid: String

    // Secondary constructor with data parameter
    constructor(rating: Float, salesOrderItemUuid : String?) : this() {
        this.rating = rating
        // On null the lateinit stays unset, and pressing confirm then throws
        // UninitializedPropertyAccessException.
        if (salesOrderItemUuid != null) {
            this.salesOrderItemUuid = salesOrderItemUuid
        }
    }


    private lateinit var viewModel: OrderDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            rating = it.getFloat("rating")
            it.getString("salesOrderItemUuid")?.let { uuid -> salesOrderItemUuid = uuid }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putFloat("rating", rating)
        if (::salesOrderItemUuid.isInitialized) outState.putString("salesOrderItemUuid", salesOrderItemUuid)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = BottomSheetRatingBinding.inflate(inflater, container, false)
        // The view model must exist before the confirm listener can call submitRating.
        setUpViewModel()

        binding.btnConfirm.setOnClickListener {
            val comments = binding.etDescription.text.toString()
            submitRating(rating, salesOrderItemUuid,comments)
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        // Return the inflated view
        return binding.root
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        )[OrderDetailViewModel::class.java]
    }


    private fun submitRating(rating : Float, salesOrderItemUuid : String,message : String){
        val ratingBuilder = CommonRatingBuilder()
        // The fraction is truncated, e.g. 4.5 is sent as 4.
        ratingBuilder.rating = rating.toInt()
        ratingBuilder.reviewComment = message
        ratingBuilder.salesOrderItemUuid = salesOrderItemUuid
        // The observer is tied to the fragment's lifecycle, so it stops when the fragment is
        // destroyed.
        viewModel.addReview(ratingBuilder).observe(this) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        val response = resource.data
                        if (response != null){
                            // Success feedback appears only for HTTP 200. Other codes and
                            // non-success statuses show nothing.
                            if (response.code() == 200){
                                Toast.makeText(activity, "Rating Submitted Successfully", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

        /**
         * The dialog and its sheet exist by onStart, so the lookups below can find them.
         */
        override fun onStart() {
            super.onStart()

            // Get the bottom sheet view
            val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            // Ensure the bottom sheet is not null
            bottomSheet?.let { sheet ->
                // Get the bottom sheet behavior
                val behavior = BottomSheetBehavior.from(sheet)

                // Open the sheet half expanded
                behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED

                // Make sure the bottom sheet is set to maximum height
                sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // Posting waits for layout, so measuredHeight holds a real value below.
            view?.post {
                // Get the parent view, laid out inside a CoordinatorLayout
                val parentView = view?.parent as View
                val params = parentView.layoutParams as CoordinatorLayout.LayoutParams

                // Set the peek height to the measured height of the content view
                @Suppress("UNCHECKED_CAST")
                val behavior = params.behavior as BottomSheetBehavior<View>
                behavior.peekHeight = view?.measuredHeight ?: 0

                // Clear the background of the bottom sheet's parent
                (bottomSheet?.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
            }

    }
}
