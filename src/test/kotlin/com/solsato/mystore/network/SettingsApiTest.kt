package com.solsato.mystore.network

import com.solsato.mystore.AppConstants
import com.solsato.mystore.TestShop
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.repository.MainRepository
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsApiTest {
    @Before
    fun startShop() {
        TestShop.server
    }

    @Test
    fun citiesComeFromTheShopThroughTheRepository() = runBlocking {
        val response = MainRepository(ApiHelper(RetrofitBuilder.apiService)).getCitiesList(AppConstants.urlFormation)
        val cities = JSONArray(response.body()!!.string()).getJSONObject(0).getJSONObject("config").getJSONObject("ksa_cities")
        assertEquals(TestShop.server.store.countryFor(AppConstants.urlFormation).cities.map { it.code }.toSet(), cities.keys().asSequence().toSet())
    }
}
