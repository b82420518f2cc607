/*
 * Handles the preorder half of the availability lookup. On a successful response it appends the
 * returned products to the shared combinedResults list, sets preorderCompleted and calls
 * updateProducts with the same shared state. Each callback sets only its own flag and passes the
 * other flag on unchanged.
 */
package com.solsato.mystore.ui.fragments.home

import com.solsato.mystore.network.model.takamol.CommonResponse
import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.Status
import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * The constructor takes preorderCompleted before nonPreorderCompleted, which is the reverse of the
 * non-preorder callback, so callers must match the arguments by position with care.
 */
class AvailabilityPreorderCallback(
    private val combinedResults: MutableList<Product>,
    private val preorderCompleted: Ref.BooleanRef,
    private val nonPreorderCompleted: Ref.BooleanRef,
    private val products: MutableList<Product>,
    private val homeProductsAdapter: HomeProductsAdapter
) : (Resource<Response<CommonResponse?>>) -> Unit {

    override fun invoke(result: Resource<Response<CommonResponse?>>) {

        with(result) {
            when (status) {
                Status.SUCCESS -> {
                    // If any link in the response chain is null, this yields an empty list rather
                    // than an error.
                    val resultProducts = data?.body()?.body?.products ?: emptyList()
                    combinedResults.addAll(resultProducts)
                    preorderCompleted.element = true
                    // The flags go to updateProducts in non-preorder, preorder order whatever this
                    // constructor's order is, which matches the other callback's call.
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
