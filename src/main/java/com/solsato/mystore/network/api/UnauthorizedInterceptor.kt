/*
 * Passes every request on, then, when the response's status message exactly equals one of three
 * fixed texts, calls callHomeActivity401 with the held context; the response is returned unchanged
 * either way.
 */
package com.solsato.mystore.network.api

import android.content.Context
import com.solsato.mystore.utils.callHomeActivity401
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class UnauthorizedInterceptor(var context: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // Any other message falls through with no action.
        when (response.message) {
            "The consumer isn't authorized to access %resources." -> callHomeActivity401(context)
            "Current customer does not have an active cart." -> callHomeActivity401(context)
            "No such entity" -> callHomeActivity401(context)
        }

        return response
    }
}
