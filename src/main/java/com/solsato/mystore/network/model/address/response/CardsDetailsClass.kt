/*
 * Named list type of CardsDetails that adds no members of its own.
 */
package com.solsato.mystore.network.model.address.response

class CardsDetailsClass : ArrayList<CardsDetails>(){

}
