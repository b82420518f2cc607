/*
 * Inflates the login layout, then fetches certificate fingerprints for one fixed domain on the IO
 * dispatcher and logs them back on the main thread. The result map is keyed by hash algorithm
 * name, and only its SHA-256 and SHA-1 entries are read.
 */
package com.solsato.mystore.ui.activity

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.solsato.mystore.R
import com.solsato.mystore.utils.CertificateUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        CoroutineScope(Dispatchers.Main).launch {
            // Fetch the domain's certificate fingerprints off the main thread
            val keyMap = withContext(Dispatchers.IO) {
                CertificateUtil.getSHAKeysFromDomain("shop.example")
            }

            // A missing key yields null, which the string template logs as the text null.
            Log.d(TAG, "SHA-256 Keys: ${keyMap["SHA-256"]}")
            Log.d(TAG, "SHA-1 Keys: ${keyMap["SHA-1"]}")

        }
    }

    companion object {
        private const val TAG = "MainActivity"
    }
}
