/*
 * Collects a support email from the user. onCreate fills the To, From and Subject fields and
 * splits SIPProvider's SUPPORT_EXTENSION string into a recipient and SMTP sender details, which it
 * stores in the public fields. If that fails, it keeps the support address resource and shows an
 * error dialog. sendMail checks the From address, shows progress and hands a SendEmailRunnable
 * holding this activity to Executor. buildEmailBody formats user and device details. mainHandler
 * is bound to the main looper, so work posted to it runs on the UI thread.
 */
package com.elvalio.itelmobiledialer.email

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Patterns
import android.view.View

import com.alaap.app.R
import com.google.android.material.textfield.TextInputEditText
import com.solnetro.base.apputil.dialog.DialogFactory
import com.solnetro.base.data.db.Executor
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.base.BaseDialerActivity
import com.elvalio.itelmobiledialer.signalling.SIPProvider

import app.listeners2.DialogClickListener
import app.mail.SendEmailRunnable

import toolbar.ToolbarHelper

import timber.log.Timber

class SendEmailActivity : BaseDialerActivity() {
    @JvmField
    var toAddress = ""
    @JvmField
    var userEmail = ""
    @JvmField
    var senderUsername = ""
    @JvmField
    var senderPassword = ""
    @JvmField
    var smtpHost = ""
    @JvmField
    var smtpPort = ""
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Four leading CRLF pairs leave blank lines above the details. userEmail is the stored email
     * from onCreate until sendMail overwrites it with the From field.
     */
    fun buildEmailBody(): String {
        return "\r\n\r\n\r\n\r\nName : " + PreferenceDataManager.getFullName() +
            "\r\nSignup number : +" + PreferenceDataManager.getUserName() +
            "\r\nEmail ID: " + userEmail +
            "\r\n\r\nOther Info:" +
            "\r\nApp version Name: 2.2.7" +
            "\r\nApp version Code: 202071" +
            "\r\nDevice OS: Android" +
            "\r\nDevice Model: " + Build.MODEL +
            "\r\nDevice Brand: " + Build.BRAND +
            "\r\nDevice Manufacturer: " + Build.MANUFACTURER +
            "\r\nAndroid API level: " + Build.VERSION.SDK_INT
    }

    fun showErrorDialog(msg: String) {
        try {
            val builder = DialogFactory.getDialogBuilder(this)
            builder.setTitle(getString(R.string.error))
            builder.setMessage(msg)
            // The dialog is not cancelable, so it only closes through the OK button; any exception
            // while building or showing it is printed and swallowed.
            builder.setCancelable(false)
            builder.setPositiveButton(
                getString(R.string.ok),
                DialogClickListener(this, 2)
            )
            builder.create().show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_email)
        ToolbarHelper.setupToolbar(this, getString(R.string.help_email), true)
        // This is set before parsing, so the resource address stays as recipient when
        // SUPPORT_EXTENSION cannot be parsed.
        toAddress = getString(R.string.supportEmailAddress)
        userEmail = PreferenceDataManager.getEmail()

        try {
            Timber.d("SUPPORT_EXTENSION: present: ${SIPProvider.I().SUPPORT_EXTENSION != null}")
            val tokens =
                SIPProvider.I().SUPPORT_EXTENSION.toString().split(";")                    // e.g. [prefix;recipient;user,password,host,port]

            Timber.d("SUPPORT_EXTENSION: parts: ${tokens.size}")
            // A missing or short value ends here or in the catch. For example, "p;r;u,pw,h,25"
            // gives three tokens, so toAddress becomes "r" and the sender parts are u, pw, h and
            // 25.
            if (tokens.size < 3) {
                showErrorDialog(getString(R.string.no_information_for_sending_email_found))
            } else {
                // With five or more tokens the three-token layout still applies, reading tokens[1]
                // and tokens[2].
                toAddress = tokens[1]
                var senderTokens = tokens[2].split(",")
                if (tokens.size == 4) { // an extra field shifts the recipient and sender parts by one
                    toAddress = tokens[2]
                    senderTokens = tokens[3].split(",")
                }
                Timber.d("SUPPORT_EXTENSION: senderParts: ${senderTokens.size}")
                // Comma parts past the fourth are ignored; with fewer than four, the sender fields
                // stay empty strings.
                if (senderTokens.size < 4) {
                    showErrorDialog(getString(R.string.could_not_parse_information_for_sending_email))
                } else {
                    senderUsername = senderTokens[0]
                    senderPassword = senderTokens[1]
                    smtpHost = senderTokens[2]
                    smtpPort = senderTokens[3]
                }
            }
        } catch (e: Exception) {
            Timber.w(e)
            showErrorDialog(getString(R.string.no_information_for_sending_email_found))
        }

        // Each !! here throws if the layout lacks that view.
        findViewById<TextInputEditText>(R.id.to)!!.setText(toAddress)

        findViewById<TextInputEditText>(R.id.from)!!.setText(PreferenceDataManager.getEmail())

        findViewById<TextInputEditText>(R.id.subject)!!.setText(
            "+" + PreferenceDataManager.getUserName() +
                "-" + PreferenceDataManager.getEmail()
        )

        findViewById<TextInputEditText>(R.id.body)!!.requestFocus()
    }

    fun sendMail(view: View) {
        userEmail = findViewById<TextInputEditText>(R.id.from)!!.text.toString()
        if (TextUtils.isEmpty(userEmail) ||
            !Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()
        ) {
            findViewById<TextInputEditText>(R.id.from)!!.requestFocus()
            alert(getString(R.string.please_enter_validEmail))
            return
        }

        showProgress(getString(R.string.sending_email))
        Executor.ex(SendEmailRunnable(this, 0))
    }

    companion object {
        // SendEmailRunnable's steps read it; it selects nothing.
        const val DEFAULT_VALUE = 0
    }
}
