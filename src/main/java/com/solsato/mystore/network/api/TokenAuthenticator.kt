/*
 * Lets OkHttp retry a request that was rejected with a 401 by refreshing the access token first.
 * authenticate calls getUpdatedToken and stores the new access and refresh tokens in shared
 * preferences. It then returns a copy of the failed request with a new Authorization header, and
 * OkHttp resends that copy. Any exception during the refresh calls tokenExpired and returns null.
 * A null result tells OkHttp to stop and pass the 401 back to the caller.
 */
package com.solsato.mystore.network.api

import com.google.gson.GsonBuilder
import com.solsato.mystore.MainApp
import com.solsato.mystore.R
import com.solsato.mystore.network.model.takamol.CommonRefreshTokenBuilder
import com.solsato.mystore.network.model.takamol.TakamolTokenResponse
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.tokenExpired
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TokenAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // Only a 401 triggers a refresh. For any other code, returning null hands the response
        // back unchanged.
        return if (response.code == 401) {
            // A 401 response means that the access token used by the request is no longer valid and that the app needs to get a fresh copy.
            // Blocks the calling thread until the refresh request has finished.
            runBlocking {
                try {
                    val tokenResponse = getUpdatedToken()
                    // Both tokens are saved before the retry is built. If the refresh response has
                    // no body, both stored values become null.
                    SharedPrefrenceManager.getSharedPrefInstance().customerAccessTokenTakamol =
                        tokenResponse.body?.accessToken
                    SharedPrefrenceManager.getSharedPrefInstance().refreshTokenFromLogin =
                        tokenResponse.body?.refreshToken
                    return@runBlocking response.request.newBuilder()
                        .header(
                            "Authorization",
                            "bearer   " + tokenResponse.body?.accessToken
                        )
                        .build()
                } catch (ex: Exception) {
                    tokenExpired(MainApp.applicationContext())
                    return@runBlocking null
                }
            }
        } else {
            return null
        }
    }

    /**
     * Builds a fresh Retrofit client against the auth gateway URL on every refresh. The refresh
     * call sends only the public headers and a new CommonRefreshTokenBuilder as its body.
     */
    private suspend fun getUpdatedToken(): TakamolTokenResponse {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        val okHttpClient = RetrofitBuilder.createOkHttpClient(httpLoggingInterceptor)
        val gson = GsonBuilder().setLenient().create()
        val retrofit = Retrofit.Builder()
            .baseUrl(MainApp.applicationContext().getString(R.string.auth_gateway_url))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ApiService::class.java)
        return retrofit.accessRefreshToken(ApiMainHeadersProvider().getPublicHeaders(), CommonRefreshTokenBuilder())
    }
}
