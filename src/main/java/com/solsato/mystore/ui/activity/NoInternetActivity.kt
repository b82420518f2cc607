package com.solsato.mystore.ui.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.solsato.mystore.ConnectivityWatcher
import com.solsato.mystore.R
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.helper.updateResources

/**
 * Shown on top of a screen when BaseActivity's ConnectivityWatcher reports the network lost. It is
 * not a BaseActivity, so a lost network never starts a second copy of it from here. It closes as
 * soon as the watcher reports the network back, which returns to the screen that started it.
 */
class NoInternetActivity : AppCompatActivity() {

    /**
     * Same locale as BaseActivity, so the message is in the chosen language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            updateResources(newBase, SharedPrefrenceManager.sharedPrefInstance.deviceLanguage ?: "")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_internet)

        ConnectivityWatcher(this).observe(this, Observer<Boolean> { connectionState ->
            if (connectionState) {
                finish()
            }
        })
    }
}
