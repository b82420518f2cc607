package com.solsato.mystore.ui.fragments.productdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.solsato.mystore.databinding.ItemTabOverviewBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.productdetail.ProductDetailViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status

/**
 * Overview tab of the product page (TabsOptionAdapter position 0): the product's HTML description
 * in a WebView, from the product detail of productid for the selected city.
 */
class OverviewFragment(productid: String = "") : Fragment() {
    init {
        // Kept in the arguments, which the system hands back to a copy it recreates.
        arguments = Bundle().apply { putString("productid", productid) }
    }
    private val productid get() = requireArguments().getString("productid").orEmpty()
    private lateinit var binding: ItemTabOverviewBinding
    private lateinit var viewModel: ProductDetailViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemTabOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        )[ProductDetailViewModel::class.java]
        getProductDetail()
    }

    private fun getProductDetail() {
        viewModel.getProductDetail(productid, SharedPrefrenceManager.sharedPrefInstance.selectedCityValue)
            .observe(viewLifecycleOwner) { resource ->
                // Only a 200 fills the tab; anything else leaves it empty.
                if (resource.status == Status.SUCCESS && resource.data?.code() == 200) {
                    resource.data!!.body()?.firstOrNull()?.let {
                        binding.textOverview.loadDataWithBaseURL(null, it.description, "text/html", "UTF-8", null)
                    }
                }
            }
    }
}
