package com.solsato.mystore

import shopstub.ShopServer

/** The shop stand-in, started once on a free loopback port; the app finds it through its base-URL setting. */
object TestShop {
    val server: ShopServer by lazy {
        ShopServer.start().also { System.setProperty("mystore.api.baseUrl", it.baseUrl) }
    }
}
