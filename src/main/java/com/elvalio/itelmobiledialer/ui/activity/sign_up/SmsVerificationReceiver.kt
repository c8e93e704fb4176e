/*
 * Handles the SMS Retriever broadcast that carries a received message's status. On success, it
 * starts the consent screen from the app's current activity. Broadcasts with any other action are
 * ignored.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.elvalio.itelmobiledialer.base.BaseApplication
import timber.log.Timber

class SmsVerificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("onReceive: %s", intent.action)

        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val bundle = intent.extras
            val status = bundle?.get(SmsRetriever.EXTRA_STATUS) as Status? //CommonStatusCodes.TIMEOUT := 15

            when (status?.statusCode ?: CommonStatusCodes.ERROR) {
                CommonStatusCodes.SUCCESS -> {
                    Timber.d("CommonStatusCodes.SUCCESS: got sms. asking for consent")
                    try {
                        val contentIntent = bundle!!.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        if (contentIntent != null) {
                            (context.applicationContext as BaseApplication).currentActivity.startActivityForResult(contentIntent, 2)
                        } else Timber.w("contentIntent is null")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                CommonStatusCodes.ERROR -> Timber.d("CommonStatusCodes.ERROR: \ud83d\ude12")
                CommonStatusCodes.TIMEOUT -> Timber.d("CommonStatusCodes.TIMEOUT: \ud83d\ude12")
            }
        }
    }
}
