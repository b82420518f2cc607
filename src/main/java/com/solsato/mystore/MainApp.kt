package com.solsato.mystore

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.solsato.mystore.utils.SharedPrefrenceManager

/**
 * The application: sets up the preferences every screen reads and keeps the application context
 * and one Gson for code that has no context of its own.
 */
open class MainApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        SharedPrefrenceManager.initializeSharePref(this)
    }

    companion object {
        private var instance: MainApp? = null

        val gson: Gson = Gson()

        @JvmName("gsonInstance")
        fun getGson() = gson

        fun applicationContext(): Context = instance!!.applicationContext
    }
}
