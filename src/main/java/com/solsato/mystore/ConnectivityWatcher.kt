/*
 * Turns the system's network callbacks into LiveData. The callback is registered in onActive and
 * removed in onInactive. LiveData calls these two in turn, so each register is matched by one
 * unregister of the same callback object.
 */
package com.solsato.mystore

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import com.solsato.mystore.utils.helper.isInternetConnected

/**
 * The network state as LiveData: true while a network is available, false once it is lost.
 * Listens only while observed.
 */
class ConnectivityWatcher(private val context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = postValue(true)
        // This rechecks the connection instead of posting a plain false, since another network may
        // still be up. postValue is used because these callbacks do not run on the main thread.
        override fun onLost(network: Network) = postValue(context.isInternetConnected())
    }

    override fun onActive() {
        super.onActive()
        postValue(context.isInternetConnected())
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
