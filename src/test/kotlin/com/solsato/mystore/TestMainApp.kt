package com.solsato.mystore

import com.solsato.mystore.utils.SharedPrefrenceManager

/**
 * The app as Robolectric starts it for each test (robolectric.properties): like a new process, it reads its
 * preferences afresh instead of keeping the previous test's preference singleton, against a fresh shop stand-in.
 */
class TestMainApp : MainApp() {
    override fun onCreate() {
        TestShop.restart()
        SharedPrefrenceManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        super.onCreate()
    }
}
