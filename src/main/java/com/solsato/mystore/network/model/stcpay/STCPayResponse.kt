/*
 * Extends ArrayList, so the response is a list of STCPayResponseItem entries.
 */
package com.solsato.mystore.network.model.stcpay

class STCPayResponse : ArrayList<STCPayResponseItem>()
