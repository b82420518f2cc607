/*
 * Shows the signed-in customer's return list in a vertical RecyclerView, along with a loading
 * indicator and an empty-state panel. onViewCreated builds the view model and an adapter that
 * starts empty. The list is requested only when onHiddenChanged reports that the fragment has
 * become visible, not when the view is first created. No request is made when no customer UUID is
 * stored. The status of each LiveData update decides which of the loading, list and empty views is
 * visible.
 */
package com.solsato.mystore.ui.fragments.orderlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solsato.mystore.databinding.FragmentMasterReturnBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.notifyMe.DataItem
import com.solsato.mystore.network.model.takamol.ResultList
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.ui.adapter.orderlist.ReturnMasterListAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.orderlist.ReturnRefundDetailViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status

class MasterReturnFragment : Fragment() {
    private val TAG = "FavoritesFragment"
    private lateinit var binding: FragmentMasterReturnBinding
    private lateinit var viewModel: ReturnRefundDetailViewModel
    private lateinit var returnMasterListAdapter:ReturnMasterListAdapter
    private var homeProductsAdapter: HomeProductsAdapter? = null
    var isBundle = false
    var configurableId = ""
    var configurableNewSku = ""
    var listBundlesOptions = emptyList<Any>()
    var option_qty = emptyList<Any>()
    var option_id = emptyList<Any>()
    var option_selections = emptyList<Any>()
    lateinit var defaultConfigOptions: Any
    var dataItem: DataItem = DataItem()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without being attached to the container. The binding is kept
        // because setUpUI and the LiveData callbacks reach every view through it.
        binding = FragmentMasterReturnBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before getReturnMasterList runs, because that method reads the
        // lateinit viewModel without checking it.
        setupViewModel()
        setUpUI(binding)
      }

    private fun setupViewModel() {
        // The view model is scoped to this fragment, so every later getReturnMasterList call uses
        // this same instance.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(ReturnRefundDetailViewModel::class.java)
    }


    private fun setUpUI(binding: FragmentMasterReturnBinding) {
        // The host is cast to HomeActivity, so a tap on back throws ClassCastException if this
        // fragment is placed in any other activity.
        binding.tvBack.setOnClickListener {
            (activity as HomeActivity).backToMoreFragment()
        }
        binding.returnRecyclerView.layoutManager=LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.returnRecyclerView.setHasFixedSize(true)
        // The adapter starts with an empty list, and rows are handed to it later by
        // showFavoritesList once a successful, non-empty response arrives.
        returnMasterListAdapter=ReturnMasterListAdapter(requireContext(), arrayListOf())

        binding.returnRecyclerView.adapter= returnMasterListAdapter
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the change from hidden to shown triggers a fetch, so the return list is requested
        // again each time the host shows this fragment.
        if (!hidden) {
            getReturnMasterList()
        }
    }

    private fun getReturnMasterList() {
        // No request is made when no UUID is stored. The panels then keep whatever visibility the
        // layout or an earlier load left.
        if (SharedPrefrenceManager.getSharedPrefInstance().customerUuid != null) {
            // The fragment is passed as the lifecycle owner, so updates stop being delivered once
            // the fragment is destroyed.
            viewModel.getReturnMasterList().observe(this, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            binding.loading.visibility = View.GONE
                            val productListResponse = resource.data
                            // Empty state is shown for a failed response as well as an empty list
                            if (productListResponse != null && productListResponse.code() == 200
                                && (productListResponse.body()?.body?.resultList?.size ?: 0) > 0) {
                                binding.returnRecyclerView.visibility=View.VISIBLE
                                binding.llEmptyFavorites.visibility = View.GONE
                                // For example, HTTP 200 with three results shows the list with
                                // those three rows. HTTP 200 with zero results, or with a null
                                // body, falls to the empty panel because the size defaults to 0.
                                showFavoritesList(productListResponse.body()?.body?.resultList)
                            } else {
                                binding.llEmptyFavorites.visibility=View.VISIBLE
                                binding.returnRecyclerView.visibility=View.GONE
                            }
                        }
                        Status.LOADING -> {
                            // The list and empty panels are left unchanged until a SUCCESS or
                            // other status hides the spinner.
                            binding.loading.visibility = View.VISIBLE

                        }
                        else -> {
                            // Any status other than success or loading is shown like an empty
                            // result, with the empty panel and no separate error view.
                            binding.loading.visibility = View.GONE
                            binding.llEmptyFavorites.visibility = View.VISIBLE
                            binding.returnRecyclerView.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

    private fun showFavoritesList(favoritesItem: List<ResultList>?) {
        returnMasterListAdapter.addProductsList(favoritesItem)
    }

}
