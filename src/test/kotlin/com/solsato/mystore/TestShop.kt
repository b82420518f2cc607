package com.solsato.mystore

import shopstub.ShopServer

/**
 * The shop stand-in on a free loopback port; the app finds it through its base-URL setting. TestMainApp starts a fresh
 * one, with the seed's data, for every test, so tests don't depend on each other's orders, carts or customers.
 */
object TestShop {
    private var current: ShopServer? = null

    val server: ShopServer get() = current ?: restart()

    fun restart(): ShopServer {
        current?.stop()
        return ShopServer.start().also {
            current = it
            System.setProperty("mystore.api.baseUrl", it.baseUrl)
        }
    }
}
