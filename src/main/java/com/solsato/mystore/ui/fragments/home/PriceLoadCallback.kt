/*
 * Merges freshly fetched prices into products already shown on the home screen. For each product
 * in the response, it scans the whole local list and overwrites the currency, final price, gross
 * price and discount fields on every entry with the same productId. It then passes the updated
 * list to the adapter's showPrice. Non-success statuses, non-200 codes and empty product lists
 * change nothing.
 */
package com.solsato.mystore.ui.fragments.home

import com.solsato.mystore.network.model.takamol.CommonResponse
import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.ui.adapter.home.HomeProductsAdapter
import com.solsato.mystore.utils.Resource
import com.solsato.mystore.utils.Status
import retrofit2.Response

class PriceLoadCallback(
    private val productList: MutableList<Product>,
    private val homeProductsAdapter: HomeProductsAdapter
) : (Resource<Response<CommonResponse?>>) -> Unit {
    override fun invoke(result: Resource<Response<CommonResponse?>>) {
        val productList1 = productList
        val homeProductsAdapter1 = homeProductsAdapter

        with(result) {
            when (status) {
                Status.SUCCESS -> {
                    if (data?.code() == 200) {
                        if (data.body() != null && data.body()?.body != null && data.body()?.body?.products != null && data.body()?.body?.products?.isNotEmpty() == true) {
                            // The nested loops cost response size times list size. Duplicates in
                            // the local list are all updated, and a later response entry with the
                            // same productId overwrites an earlier one.
                            for (x in data.body()?.body?.products!!.indices) {

                                for (i in productList1) {
                                    if (i.productId == data.body()?.body?.products!![x].productId) {
                                        // currencyCode, netPriceInclTax and grossPriceInclTax are
                                        // forced non-null, so a matching entry that lacks any of
                                        // them throws. That stops the merge partway, leaving
                                        // earlier entries updated and showPrice uncalled; the
                                        // discount fields may be null.
                                        i.currencyCode =
                                            data.body()?.body?.products!![x].currencyCode!!
                                        i.final_price =
                                            data.body()?.body?.products!![x].netPriceInclTax!!
                                        i.price =
                                            data.body()?.body?.products!![x].grossPriceInclTax!!
                                        i.discountPercent =
                                            data.body()?.body?.products!![x].discountPercent
                                        i.discountAmount =
                                            data.body()?.body?.products!![x].discountAmount
                                    }
                                }
                            }

                            // Called once after all merges, and only when the response had at
                            // least one product, even if none of them matched.
                            homeProductsAdapter1.showPrice(productList1)
                        }
                    }
                }

                else -> {}
            }
        }
    }

}
