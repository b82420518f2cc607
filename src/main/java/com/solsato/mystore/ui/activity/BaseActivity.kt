/*
 * Provides a shared base for the app's activities. Before creation, each subclass has its context
 * rebuilt from the stored device language. While it is alive, it opens NoInternetActivity whenever
 * the connectivity watcher reports no connection. On every touch it hides the soft keyboard if
 * some view holds focus.
 */
package com.solsato.mystore.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.solsato.mystore.ConnectivityWatcher
import com.solsato.mystore.network.api.ApiService
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.helper.updateResources

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Initialized during construction, before the framework calls attachBaseContext, so the stored
     * language can be read there.
     */
    val sharedPref: SharedPrefrenceManager = SharedPrefrenceManager.getSharedPrefInstance()
    private var apiService: ApiService? = null


    override fun attachBaseContext(newBase: Context) {
        // A missing stored language is passed on as an empty string, and the activity is attached
        // to the context that updateResources returns.
        val context = updateResources(newBase, sharedPref.deviceLanguage ?: "");
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val connectivityWatcher = ConnectivityWatcher(this)

        // The observer is bound to this activity's lifecycle. Each false value starts a new
        // NoInternetActivity, and true values are ignored.
        connectivityWatcher.observe(this, Observer<Boolean> { connectionState ->
            if (!connectionState){
                startActivity(
                    Intent(
                        this,
                        NoInternetActivity::class.java
                    )
                )
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (currentFocus != null) {
            // Hide the soft keyboard while a view has focus
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        // Hiding the keyboard never consumes the touch; the event always continues to normal
        // dispatch.
        return super.dispatchTouchEvent(ev)
    }

}
