package com.solsato.mystore.utils

import android.content.Context
import com.solsato.mystore.MainApp

/**
 * The recent search terms, newest first, kept in the app's preferences.
 */
class ListManager(context: Context) {
    private val preferences = context.getSharedPreferences(RECENT_SEARCHES, Context.MODE_PRIVATE)

    fun getList(): List<String> =
        MainApp.gson.fromJson(preferences.getString(TERMS_KEY, "[]"), Array<String>::class.java).toList()

    /** Puts term first; an earlier copy of it is dropped and blank terms are not kept. */
    fun addToList(term: String) {
        if (term.isBlank()) return
        val terms = (listOf(term) + getList().filter { it != term }).take(MAX_TERMS)
        preferences.edit().putString(TERMS_KEY, MainApp.gson.toJson(terms)).apply()
    }

    companion object {
        private const val RECENT_SEARCHES = "MYSTORE_RECENT_SEARCHES"
        private const val TERMS_KEY = "terms"
        private const val MAX_TERMS = 10
    }
}
