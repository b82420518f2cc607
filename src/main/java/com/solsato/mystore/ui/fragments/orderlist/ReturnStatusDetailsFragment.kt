/*
 * Shows the details of one return request inside RefundDetailsActivity and lets the user cancel or
 * edit it. The fragment arguments supply the return uuid and two flags. onViewCreated sets up the
 * image grid and the button visibility. Data is loaded only from onHiddenChanged, which calls
 * callMasterData when the fragment becomes visible. On a 200 response, updateData fills the views
 * and wires the edit and cancel buttons. Both actions cast the host to RefundDetailsActivity, so
 * the fragment must be hosted there.
 */
package com.solsato.mystore.ui.fragments.orderlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solsato.mystore.R
import com.solsato.mystore.databinding.ReturnStatusBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.takamol.Return.Response
import com.solsato.mystore.ui.activity.orderList.RefundDetailsActivity
import com.solsato.mystore.ui.adapter.returnAdapter.ReturnStatusImageAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.orderlist.OrderListViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.glide.GlideApp
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showShortToast

class ReturnStatusDetailsFragment : Fragment() {
    private lateinit var binding: ReturnStatusBinding
    private lateinit var viewModel: OrderListViewModel
    private var imageAdapter: ReturnStatusImageAdapter? = null
    private var returnItemUuid: String? = null
    /**
     * Read from the "cancelAllowed" argument; decides whether btCancel is shown.
     */
    private var cancelAllowed: Boolean? = null
    /**
     * Read from the "editAllowed" argument, not a return key; decides whether btEdit is shown.
     */
    private var returnAllowed: Boolean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReturnStatusBinding.inflate(inflater, container, false)
        // setupUI also creates the lateinit viewModel, so it must run before callMasterData or
        // cancelReturn touch it.
        setupUI(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        returnItemUuid = requireArguments().getString("returnItemUuid")
        // getBoolean yields false for a missing key, so the non-null assertions on the visibility
        // lines below cannot throw once these fields are assigned here.
        cancelAllowed = requireArguments().getBoolean("cancelAllowed")
        returnAllowed = requireArguments().getBoolean("editAllowed")

        binding.rvUploadedImages.layoutManager = GridLayoutManager(activity, 2)
        binding.rvUploadedImages.setHasFixedSize(true)
        // The adapter stays null if there is no context, and the later addImageList call is then
        // skipped through the safe call.
        imageAdapter = context?.let {
            ReturnStatusImageAdapter(
                it,
                arrayListOf()
            )
        }
        binding.rvUploadedImages.adapter = imageAdapter
        binding.btCancel.visibility = if (cancelAllowed!!) View.VISIBLE else View.GONE
        binding.btEdit.visibility = if (returnAllowed!!) View.VISIBLE else View.GONE
    }

    private fun callMasterData(returnItemUuid: String?) {
        returnItemUuid?.let {
            // The observer is bound to the view lifecycle, so updates stop once the view is
            // destroyed.
            viewModel.getEditMasterDetails(returnItemUuid).observe(viewLifecycleOwner) {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            binding.loading.visibility = View.GONE
                            // A SUCCESS status with a null body or a code other than 200 only
                            // hides the spinner and leaves the fields unchanged.
                            if (resource.data != null && resource.data!!.code() == 200) {
                                resource.data!!.body()?.body?.let { it1 ->
                                    updateData(it1)
                                }
                            }
                        }
                        Status.LOADING -> {
                            binding.loading.visibility = View.VISIBLE
                        }
                        Status.ERROR -> {
                            binding.loading.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun updateData(body: Response) {
        imageAdapter?.addImageList(body.images as ArrayList<String>)

        activity?.let {
            GlideApp.with(it)
                .load(body.thumbImage)
                .error(R.drawable.ic_place_holder)
                .placeholder(R.drawable.ic_place_holder)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.ivProduct)
        }

        // The English name is shown only when the stored device language equals the EN saved name;
        // any other language shows nameAr.
        if (SharedPrefrenceManager.sharedPrefInstance.getDeviceLanguage() == LANGUAGE.EN.savedName) binding.tvProductName.setText(
            body.name
        )
        else binding.tvProductName.setText(body.nameAr)
        // The price is prefixed by its currency code, for example code USD and price 12.5 give
        // "USD 12.5".
        binding.price.setText("${body.currencyCode} ${body.price.toString()}")
        binding.tvManufacturer.setText(body.manufacturer)
        binding.spRequestNumber.setText(body.requestNumber)
        binding.spRequestStatus.setText(body.requestStatus)
        binding.spSerialNumber.setText(body.serialNumber)
        binding.spBoxCondition.setText(body.boxCondition)
        binding.spReturnReason.setText(body.returnReason)
        binding.spReturnType.setText(body.returnType)
        binding.spPrefferedTime.setText(body.preferredTime)
        // The edit and cancel buttons use the uuid from the response, not the one from the
        // arguments, and they are rebound on every successful load.
        binding.btEdit.setOnClickListener {
            showEditReturnMaster(body.returnItemUuid)
        }
        binding.btCancel.setOnClickListener { cancelReturn(body.returnItemUuid) }
    }

    private fun setupUI(view: ReturnStatusBinding) {
        // Back pops the host activity's fragment back stack rather than finishing the activity.
        view.tvBack.setOnClickListener { activity?.supportFragmentManager?.popBackStack() }
        setupViewModel()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Each time the fragment is shown again, the arguments are reread and the details are
            // fetched anew.
            returnItemUuid = requireArguments().getString("returnItemUuid")
            cancelAllowed = requireArguments().getBoolean("cancelAllowed")
            returnAllowed = requireArguments().getBoolean("editAllowed")
            returnItemUuid?.let { callMasterData(returnItemUuid) }
        }
    }

    private fun cancelReturn(id: String?) {
        id?.let {
            // This call is observed with the fragment's own lifecycle, unlike the load, which uses
            // the view lifecycle.
            viewModel.cancelReturn(it).observe(this) {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            // Both outcomes refresh the host activity; only the toast text depends
                            // on whether the response code is 200. LOADING and ERROR are ignored.
                            if (resource.data != null && resource.data!!.code() == 200) {
                                activity?.showShortToast(
                                    "Cancel Success"
                                )
                                (activity as RefundDetailsActivity).refresh()
                            } else {
                                (activity as RefundDetailsActivity).refresh()
                                activity?.showShortToast("Cannot Cancel This Order")
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun setupViewModel() {
        // Scoped to this fragment; the factory supplies an ApiHelper built on the shared Retrofit
        // apiService.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(OrderListViewModel::class.java)
    }

    /**
     * Delegates editing to the host activity; the cast throws if the host is not
     * RefundDetailsActivity.
     */
    fun showEditReturnMaster(returnItemUuid: String) {
        (activity as RefundDetailsActivity).showEditReturnMaster(returnItemUuid)
    }
}
