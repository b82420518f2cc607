package com.solsato.mystore

import shopstub.ShopServer

/**
 * The shop stand-in on a free loopback port; the app finds it through its base-URL setting. TestMainApp starts a fresh
 * one, with the seed's data, for every test, so tests don't depend on each other's orders, carts or customers.
 */
object TestShop {
    private var current: ShopServer? = null

    val server: ShopServer get() = current ?: restart()

    /** The previous test's server keeps running, so a request it left in flight still gets its answer there. */
    fun restart(): ShopServer {
        return ShopServer.start().also {
            current = it
            System.setProperty("mystore.api.baseUrl", it.baseUrl)
        }
    }
}
