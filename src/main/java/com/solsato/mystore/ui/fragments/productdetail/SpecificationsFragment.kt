/*
 * Shows one product's attributes as a vertical list, for the city stored in the shared
 * preferences. onCreateView inflates the binding. onViewCreated then sets up an empty adapter,
 * gets the view model and starts observing the product detail. The observer adds the attributes to
 * the adapter once a 200 reply arrives. The product id lives only in the fragment's arguments and
 * is read from them each time it is used.
 */
package com.solsato.mystore.ui.fragments.productdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsato.mystore.databinding.FragmentSpecificationViewBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.ui.adapter.productdetail.SpecificationAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.productdetail.ProductDetailViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status

/**
 * Specifications tab of the product page (TabsOptionAdapter position 1): the product's attributes
 * as label/value rows, from the product detail of productid for the selected city.
 */
class SpecificationsFragment(productid: String = "") : Fragment() {
    init {
        // Kept in the arguments, which the system hands back to a copy it recreates.
        arguments = Bundle().apply { putString("productid", productid) }
    }
    /**
     * Read from the arguments on every access; a missing entry gives an empty string, not null.
     */
    private val productid get() = requireArguments().getString("productid").orEmpty()
    private lateinit var binding: FragmentSpecificationViewBinding
    private lateinit var viewModel: ProductDetailViewModel
    private lateinit var specificationAdapter: SpecificationAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSpecificationViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.prodSpecRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // A new, empty adapter for each created view, so rows shown by an earlier view of this
        // fragment are not carried over; the reply fills it later.
        specificationAdapter = SpecificationAdapter(requireContext(), ArrayList())
        binding.prodSpecRecyclerView.adapter = specificationAdapter
        // Scoped to this fragment, so each tab has its own ProductDetailViewModel; the factory is
        // used only when this owner has no instance yet.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        )[ProductDetailViewModel::class.java]
        getProductDetail()
    }

    private fun getProductDetail() {
        // Observed with the view's lifecycle, so updates stop once this view is destroyed; a new
        // observer is added each time the view is created again.
        viewModel.getProductDetail(productid, SharedPrefrenceManager.sharedPrefInstance.selectedCityValue)
            .observe(viewLifecycleOwner) { resource ->
                // Only a 200 fills the tab; anything else leaves it empty.
                if (resource.status == Status.SUCCESS && resource.data?.code() == 200) {
                    // Only the first element of the reply list is read, and a null body, an empty
                    // list or null attributes leaves the list empty; data!! holds because the
                    // check above already read code() from it.
                    resource.data!!.body()?.firstOrNull()?.attributes?.let {
                        // The whole attributes list goes to the adapter at once, and
                        // notifyDataSetChanged then redraws every row.
                        specificationAdapter.addattributeToList(it)
                        specificationAdapter.notifyDataSetChanged()
                    }
                }
            }
    }
}
