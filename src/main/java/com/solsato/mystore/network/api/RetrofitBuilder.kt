package com.solsato.mystore.network.api

import com.google.gson.GsonBuilder
import com.solsato.mystore.AppConstants
import com.solsato.mystore.MainApp
import com.solsato.mystore.utils.SharedPrefrenceManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the shop API client. The base URL is the setting AppConstants.baseUrl; the service is
 * built again when that setting changes.
 */
object RetrofitBuilder {

    val sharedPrefManager: SharedPrefrenceManager
        get() = SharedPrefrenceManager.sharedPrefInstance

    private var service: Pair<String, ApiService>? = null

    val apiService: ApiService
        @Synchronized get() = AppConstants.baseUrl.let { url ->
            service?.takeIf { it.first == url }?.second ?: Retrofit.Builder()
                .baseUrl(url)
                .client(createOkHttpClient(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC })
                    .newBuilder().authenticator(TokenAuthenticator()).build())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .build().create(ApiService::class.java).also { service = url to it }
        }

    @JvmName("apiServiceInstance")
    fun getApiService() = apiService

    /**
     * The server's logout phrases go to UnauthorizedInterceptor. The shop client adds
     * TokenAuthenticator for a 401; the token-refresh client built on this one has none.
     */
    fun createOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(UnauthorizedInterceptor(MainApp.applicationContext()))
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
}
