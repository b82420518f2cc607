/*
 * Pairs a response Body with its Status in one object.
 */
package com.solsato.mystore.network.model.quicklinksAPI

data class CommonCMS(val body: Body,
                     val status: Status)
