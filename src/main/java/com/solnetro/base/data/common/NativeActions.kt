/*
 * Hands contact actions off to other apps. Each companion function builds an implicit intent from
 * the given address or number and starts it with the supplied context. Email and dial intents go
 * through a system chooser titled with a string from Supplier. The SMS intent is pinned to the
 * default SMS app when one exists.
 */
package com.solnetro.base.data.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Telephony
import android.widget.Toast
import com.solnetro.base.apputil.arch.Supplier
import com.elvalio.dialer.appdata.R
import java.util.Locale

class NativeActions {

    companion object {
        fun sendEmail(context: Context, emailAddress: String?) {
            // A null address skips everything, so no chooser is shown.
            emailAddress?.let {
                val emailIntent =
                        Intent(
                                Intent.ACTION_SENDTO,
                                Uri.fromParts("mailto", it, null)
                        )
                val chooserIntent = Intent.createChooser(
                        emailIntent,
                        Supplier.getString(R.string.email)
                )
                context.startActivity(chooserIntent)
            }
        }

        @SuppressLint("ObsoleteSdkInt", "IntentReset")
        fun sendSMS(context: Context, number: String) {
            var phone = number
            // Only a missing leading plus is added, so "123" becomes "+123" while "+123" stays as
            // is; the rest of the number is not checked. The dial function does the same.
            if (!phone.startsWith("+")) {
                phone = "+$phone"
            }
            val smsURI: Uri = Uri.parse(String.format(Locale.getDefault(), "smsto:%s", phone))
            val installedMessagingAppPkgName: String?
            val sendIntent = Intent(Intent.ACTION_SEND)

            installedMessagingAppPkgName = Telephony.Sms.getDefaultSmsPackage(context)
            sendIntent.setDataAndType(smsURI, "text/plain")
            sendIntent.putExtra("address", phone)
            // With no default SMS app, the intent is left unpinned and is still started after the
            // toast.
            if (installedMessagingAppPkgName != null) {
                sendIntent.setPackage(installedMessagingAppPkgName)
            } else {
                Toast.makeText(
                    context, Supplier.getString(R.string.error_no_sms_service),
                    Toast.LENGTH_SHORT
                ).show()
            }
            context.startActivity(sendIntent)
        }

        fun startGsmCall(context: Context, number: String) {
            var mNumber = number

            if (!mNumber.startsWith("+")) {
                mNumber = "+$number"
            }
            val intent =
                    Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL with a tel: URI opens a dialer with the number filled in rather than
            // placing the call.
            intent.data = Uri.parse("tel:$mNumber")
            context.startActivity(Intent.createChooser(intent, Supplier.getString(R.string.call)))
        }
    }
}
