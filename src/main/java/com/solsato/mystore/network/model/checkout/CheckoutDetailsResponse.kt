/*
 * Subclasses ArrayList so that Gson can read a top-level JSON array of CheckoutDetails objects.
 */
package com.solsato.mystore.network.model.checkout

class CheckoutDetailsResponse: ArrayList<CheckoutDetails>()
