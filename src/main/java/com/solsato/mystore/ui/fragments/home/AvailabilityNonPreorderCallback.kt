/*
 * Handles the non-preorder half of an availability lookup that runs next to a preorder lookup.
 * Both callbacks share one combinedResults list and a pair of completion flags. On success it
 * appends the returned products, sets its own flag and then calls updateProducts with both flags,
 * the shared results, the screen's product list and the adapter.
 */
package com.solsato.mystore.ui.fragments.home

import com.solsato.mystore.network.model.takamol.CommonResponse
import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.Status
import kotlin.jvm.internal.Ref
import retrofit2.Response

class AvailabilityNonPreorderCallback(
    private val combinedResults: MutableList<Product>,
    private val nonPreorderCompleted: Ref.BooleanRef,
    private val preorderCompleted: Ref.BooleanRef,
    private val products: MutableList<Product>,
    private val homeProductsAdapter: HomeProductsAdapter
) : (Resource<Response<CommonResponse?>>) -> Unit {
    override fun invoke(result: Resource<Response<CommonResponse?>>) {
        with(result) {
            when (status) {
                Status.SUCCESS -> {
                    // A missing body, inner body or product list is treated as an empty list, so
                    // the lookup still counts as completed even though nothing is added.
                    val resultProducts = data?.body()?.body?.products ?: emptyList()
                    combinedResults.addAll(resultProducts)
                    // Only the SUCCESS branch sets this flag, so an error or loading status leaves
                    // it false and updateProducts is not called from here.
                    nonPreorderCompleted.element = true
                    updateProducts(
                        nonPreorderCompleted,
                        preorderCompleted,
                        combinedResults,
                        products,
                        homeProductsAdapter
                    )
                }

                else -> {}
            }
        }
    }

}
