/*
 * Lets Gson parse a top-level JSON array of guest items directly.
 */
package com.solsato.mystore.network.model.guest

class GuestDetailsResponse : ArrayList<GuestDetailsResponseItem>()
