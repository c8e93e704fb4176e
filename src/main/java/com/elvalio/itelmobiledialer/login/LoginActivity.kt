/*
 * Login screen: it checks the phone and password lengths as the user types and again on tap, then
 * stores the credentials in UserSession. It registers a SignalListener with DialerService and
 * sends a local broadcast asking for a login. The result comes back through that listener, not as
 * a return value. Failure only restores the form. Success runs onLoginSuccess once, which prepares
 * preferences, the contact directory and analytics, then replaces the whole task with
 * ProfileInfoUpdateActivity.
 */
package com.elvalio.itelmobiledialer.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alaap.app.R
import com.google.android.material.snackbar.Snackbar
import com.elvalio.resources.ViewIds
import com.elvalio.itelmobiledialer.Config.AppConfig
import com.elvalio.itelmobiledialer.types.GuiType
import com.elvalio.itelmobiledialer.data.PreferenceStore
import com.elvalio.itelmobiledialer.data.UserSession
import com.elvalio.itelmobiledialer.startup.AppInitializer
import com.elvalio.itelmobiledialer.analytics.Analytics
import com.elvalio.itelmobiledialer.analytics.EventBuilder
import com.elvalio.itelmobiledialer.service.DialerService
import com.elvalio.itelmobiledialer.signalling.SIPProvider
import com.elvalio.itelmobiledialer.signalling.listener.SignalListener
import com.elvalio.itelmobiledialer.signup.ProfileInfoUpdateActivity
import com.elvalio.itelmobiledialer.util.DebugLog
import com.elvalio.itelmobiledialer.util.KeyboardUtil
import com.elvalio.itelmobiledialer.util.StringUtils
import com.elvalio.itelmobiledialer.util.ToolbarHelper

class LoginActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var loginButton: View


    /**
     * Guards onLoginSuccess so its body runs at most once, even if the listener reports success
     * more than once.
     */
    private var loginHandled = false
    private val debugLog = DebugLog("loginLog")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToolbarHelper.setup(this)

        AppInitializer.initialize(applicationContext)

        setContentView(
            when (AppConfig.getGuiType()) {
                GuiType.Army -> R.layout.activity_login_army
                else -> R.layout.activity_login_base
            }
        )
        loginButton = findViewById<View>(R.id.bLogin)
        findViewById<EditText>(ViewIds.Id.etPhoneNumber).addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // The container background is re-evaluated on every edit, so "123" shows the
                // invalid style and "1234" the normal one.
                if (isPhoneValid()) {
                    findViewById<LinearLayout>(ViewIds.Id.userNameContainer).setBackgroundResource(R.drawable.input_area_background_design)
                } else {
                    findViewById<LinearLayout>(ViewIds.Id.userNameContainer).setBackgroundResource(R.drawable.invalid_input_area_background_design)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        findViewById<EditText>(ViewIds.Id.etPassword).addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if (isPasswordValid()) {
                    findViewById<FrameLayout>(ViewIds.Id.inputPasswordContainer).setBackgroundResource(R.drawable.input_area_background_design)
                } else {
                    findViewById<FrameLayout>(ViewIds.Id.inputPasswordContainer).setBackgroundResource(R.drawable.invalid_input_area_background_design)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        loginButton.setOnClickListener { v: View ->
            KeyboardUtil.hideKeyBoard(v)
            // Phone is checked before password, so only the first failing check is shown, and
            // nothing is sent when either fails.
            if (!isPhoneValid()) {
                Snackbar.make(
                    findViewById<FrameLayout>(ViewIds.Id.container),
                    getString(R.string.invalidUserName),
                    Snackbar.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (!isPasswordValid()) {
                Snackbar.make(
                    findViewById<FrameLayout>(ViewIds.Id.container),
                    getString(R.string.passwordLengthInvalid),
                    Snackbar.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // Disables the button so a second tap can't start another login while one is pending;
            // resetLoginUi enables it again on both outcomes.
            showProgress()
            UserSession.setPhoneNumber(findViewById<EditText>(ViewIds.Id.etPhoneNumber).text?.toString())
            UserSession.setPassword(findViewById<EditText>(ViewIds.Id.etPassword).text?.toString())
            // The listener is registered before the broadcast goes out, so it is in place when a
            // reply arrives.
            registerLogin()
            sendLoginBroadcast()


        }
    }


    /**
     * Valid at four or more characters: "abc" (3) fails, "abcd" passes.
     */
    private fun isPasswordValid() = findViewById<EditText>(ViewIds.Id.etPassword).text!!.length >= 4

    /**
     * "> 3" also means at least four characters, e.g. "123" fails and "1234" passes.
     */
    private fun isPhoneValid() = findViewById<EditText>(ViewIds.Id.etPhoneNumber).text!!.length > 3

    private fun resetLoginUi() {
        loginButton.isEnabled = true
        findViewById<ProgressBar>(ViewIds.Id.progress).visibility = View.GONE
    }

    private fun showProgress() {
        loginButton.isEnabled = false
        findViewById<ProgressBar>(ViewIds.Id.progress).visibility = View.VISIBLE
    }

    private fun registerLogin() {
        // The callbacks do their view work inside runOnUiThread, because Snackbar and view changes
        // must run on the main thread.
        DialerService.registerSignalListener(object : SignalListener {
            override fun onSuccess() {
                runOnUiThread {
                    Snackbar.make(
                        findViewById<FrameLayout>(ViewIds.Id.container),
                        getString(R.string.loginSuccessful),
                        Snackbar.LENGTH_LONG
                    ).show()
                    onLoginSuccess()
                }
            }

            override fun onFailure() {
                runOnUiThread {
                    Snackbar.make(
                        findViewById<FrameLayout>(ViewIds.Id.container),
                        getString(R.string.login_failed),
                        Snackbar.LENGTH_LONG
                    ).show()
                    resetLoginUi()
                }
            }
        })
    }

    private fun sendLoginBroadcast() {
        // The contact-directory request in onLoginSuccess uses the same action string; the
        // login_request extra set to true marks this one as a login.
        val loginIntent = Intent("com.elvalio.itelmobiledialer.dialerguiintent")
        loginIntent.putExtra("login_request", true)
        LocalBroadcastManager.getInstance(this).sendBroadcast(loginIntent)
    }

    private fun onLoginSuccess() {
        if (loginHandled) return
        loginHandled = true
        // The session password is read from the field at success time, not from the value stored
        // when the button was tapped.
        UserSession.setSessionPassword(findViewById<EditText>(ViewIds.Id.etPassword).text?.toString())
        PreferenceStore.init(applicationContext)
        PreferenceStore.put("KEY_FIRST_TIME_SIGN_UP_FLAG", true)
        SIPProvider.loggedIn = false

        // The safe call makes this a no-op when no number cache exists.
        DialerService.getNumberCache()?.clear()
        // Ask the dialer to build the contact directory when none exists yet
        if (DialerService.getContactList() == null || DialerService.getContactList().size == 0) {
            val createContactDirectoryIntent = Intent("com.elvalio.itelmobiledialer.dialerguiintent")
            createContactDirectoryIntent.putExtra("create_contact_directory", "")
            LocalBroadcastManager.getInstance(this).sendBroadcast(createContactDirectoryIntent)
        }

        // The identifier is the encoded phone number, and the analytics event below carries a hash
        // of that number.
        UserSession.setIdentifier(StringUtils.encode(UserSession.getPhoneNumber()))
        Analytics.init()
        Analytics.track(
            EventBuilder()
                .setName("iTelSignup").build()
                .addParam("User Identifier Hash", StringUtils.hash(UserSession.getPhoneNumber()))
                .addParam(
                    "From CountryCode",
                    "" + UserSession.getCountryCode()
                )
        )
        // The form is restored before navigating, so it is usable again if launching the next
        // screen throws.
        resetLoginUi()

        try {
            UserSession.markSignedUp()
            // NEW_TASK with CLEAR_TASK makes the profile screen the root of a fresh task.
            // NO_ANIMATION and the zero transition below suppress the switch animation.
            val intent = Intent(this, ProfileInfoUpdateActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            startActivityForResult(intent, 0)
            overridePendingTransition(0, 0)
            // Finishing removes the login screen, so back does not return to it.
            finish()
        } catch (e: Exception) {
            debugLog.logError(e)
            e.printStackTrace()
        }
    }
    companion object{
        @JvmStatic
        fun start(context: Context) {
            // No flags are set, so login opens on top of the caller and back returns there.
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

}
