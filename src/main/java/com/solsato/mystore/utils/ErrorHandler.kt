package com.solsato.mystore.utils

/**
 * Messages shown when a request fails without a message of its own.
 */
object ErrorHandler {
    const val SOMETHING_WRONG = "Something went wrong. Please try again."
}
