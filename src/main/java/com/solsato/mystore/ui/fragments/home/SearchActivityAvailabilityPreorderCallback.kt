/*
 * Handles the availability response for preorder products in the same way as the non-preorder
 * callback. A successful response appends its products to the shared combinedResults, sets
 * preorderCompleted and passes both flags to updateProducts. Other statuses change nothing.
 */
package com.solsato.mystore.ui.fragments.home

import com.solsato.mystore.network.model.takamol.CommonResponse
import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.Status

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

import retrofit2.Response

/**
 * The constructor takes preorderCompleted before nonPreorderCompleted, the reverse of the
 * non-preorder callback, so callers must pass the flags in this order. The call to updateProducts
 * still passes the non-preorder flag first.
 */
internal class SearchActivityAvailabilityPreorderCallback(private val combinedResults: MutableList<Product>, private val preorderCompleted : Ref.BooleanRef, private val nonPreorderCompleted : Ref.BooleanRef, private val products : List<Product>,private val homeProductsAdapter  : HomeProductsAdapter) :
    Function1<Resource<Response<CommonResponse>>, Unit> {
    override fun invoke(it: Resource<Response<CommonResponse>>) {
        when (it.status) {
            Status.SUCCESS -> {
                val preorderResponse = it.data?.body() ?: null
                // Merge the results
                val preorderProducts = preorderResponse?.body?.products?: emptyList()
                combinedResults.addAll(preorderProducts)
                preorderCompleted.element = true

                updateProducts(nonPreorderCompleted, preorderCompleted, combinedResults, products = products, homeProductsAdapter = homeProductsAdapter)
            }
            else -> {}
        }
    }
}
