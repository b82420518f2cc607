/*
 * Turns an SMS Retriever broadcast into a listener callback: a success status passes the consent
 * intent from the extras to onSuccess, a timeout calls onFailure, and any other status or action
 * does nothing. The listener is lateinit, so it has to be assigned before the receiver is
 * registered and a broadcast arrives.
 */
package com.solsato.mystore.ui

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

@SuppressLint("UnsafeProtectedBroadcastReceiver")
class SmsBroadcastReceiver : BroadcastReceiver(){

    interface SmsBroadcastReceiverListener{
        fun onSuccess(intent: Intent?)
        fun onFailure()
    }

    lateinit var smsBroadcastReceiverListener: SmsBroadcastReceiverListener

override fun onReceive(context: Context?, intent: Intent?) {
    if (SmsRetriever.SMS_RETRIEVED_ACTION ==intent?.action){
        val extra = intent.extras
        val smsRetrieverStatus = extra?.get(SmsRetriever.EXTRA_STATUS)as Status
        when (smsRetrieverStatus.statusCode){
            CommonStatusCodes.SUCCESS ->{
            // The consent intent may be absent, so onSuccess takes a nullable Intent.
            val extraConsent =  extra.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                smsBroadcastReceiverListener.onSuccess(extraConsent)
            }
            CommonStatusCodes.TIMEOUT ->{
                smsBroadcastReceiverListener.onFailure()
            }
        }
    }
}


}
