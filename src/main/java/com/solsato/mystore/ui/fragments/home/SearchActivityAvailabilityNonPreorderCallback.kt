/*
 * Handles the availability response for non-preorder products. On success it appends the returned
 * products to a list that is shared with the preorder callback. It then sets its own completion
 * flag and calls updateProducts with both flags, so the merge step can tell whether the other
 * request has finished. Any status other than SUCCESS is ignored and leaves the flag false.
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

internal class SearchActivityAvailabilityNonPreorderCallback(private val combinedResults: MutableList<Product>, private val nonPreorderCompleted : Ref.BooleanRef, private val preorderCompleted : Ref.BooleanRef, private val products : List<Product>,private val homeProductsAdapter  : HomeProductsAdapter) :
    Function1<Resource<Response<CommonResponse>>, Unit> {
    override fun invoke(it: Resource<Response<CommonResponse>>) {
        when (it.status) {
            Status.SUCCESS -> {
                val availResponse = it.data?.body() ?: null
                // Merge the results
                val nonPreorderProducts = availResponse?.body?.products?: emptyList()
                combinedResults.addAll(nonPreorderProducts)
                nonPreorderCompleted.element = true

                updateProducts(nonPreorderCompleted, preorderCompleted, combinedResults, products = products, homeProductsAdapter = homeProductsAdapter)
            }
            else -> {}
        }
    }
}
