/*
 * Shows the get-started screen reached after language selection; its button opens
 * NewSplashActivity and finishes this one, so Back from the splash does not return here.
 */
package com.solsato.mystore.ui.activity.newsplash

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import com.solsato.mystore.R
import com.solsato.mystore.ui.activity.BaseActivity

class GetStartedActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_started)

        findViewById<Button>(R.id.bt_lang_getStarted).setOnClickListener {
            var intent = Intent(this, NewSplashActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

}
