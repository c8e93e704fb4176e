/*
 * Shows the login screen and connects its binding to a LoginViewModel whose LiveData fields drive
 * the layout. The binding's root is attached either through ContentViewWrapper or with
 * setContentView, depending on AppFlags. Three observers react to view-model results: a failed
 * auto-login shows an alert and falls back to checkAutoSignup, a plain login result goes to
 * LoginCallbackRunnable after a 3-second delay, and a true processLoginSuccess opens home and
 * finishes. For the RCELL variant, a launch tagged "StabilityUpdate" starts an auto-login request,
 * and any other launch goes straight to checkAutoSignup, whose receiver onDestroy unregisters.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up_login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.m0_2
import androidx.lifecycle.ViewModelProvider
import com.alaap.app.R
import com.solnetro.base.data.api.rcell.RCellApi
import com.elvalio.itelmobiledialer.base.BaseWithoutCredentialActivity
import com.elvalio.itelmobiledialer.service.DialerService
import com.elvalio.itelmobiledialer.signalling.SIPProvider
import com.elvalio.itelmobiledialer.util.AppConstants
import app.state.AppFlags
import app.ui.binding.LoginBinding
import app.startup.AppSpecificChecks
import timber.log.Timber
import app.session2.ContentViewWrapper

class LoginActivity : BaseWithoutCredentialActivity() {

    lateinit var viewModel: LoginViewModel
    lateinit var binding: LoginBinding
    var autoLoginActive = false

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the view model is bound and before showLoading runs,
        // because showLoading reads binding.loginButton and binding.progressBar.
        binding = LoginBinding.inflate(layoutInflater)
        if (AppFlags.useContentWrapper) {
            val root: View = binding.root
            ContentViewWrapper.attach(this, root)
        } else {
            setContentView(binding.root)
        }
        //get ViewModel instance and bind it to binding
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.setPresenter(LoginButtonStateHandler(this))
        // Without a lifecycle owner, LiveData expressions in the layout would not update the views
        // when the view model's values change.
        binding.lifecycleOwner = this



        // This overrides the value set in LoginViewModel's init, so the login button always starts
        // disabled here, even in the mode where init enabled it.
        viewModel.enableButtonLogin.value = false
        viewModel.backgroundInputPasswordContainer.value = getDrawable(R.drawable.input_area_background_design)
        viewModel.backgroundUserNameContainer.value = getDrawable(R.drawable.input_area_background_design)

        // The LiveData starts as null, so the first delivery is skipped and only a real auto-login
        // result is handled.
        viewModel.autoLoginResponse.observe(this) { loginResponseInfo: LoginResponseInfo?->
            if (loginResponseInfo == null) return@observe
            showLoading(false)
            if (loginResponseInfo.isSuccess) {
                startActivity(AppConstants.createHomeIntent(this))
            } else {
                val message = getString(R.string.login_failed_with_reason)
                alert(String.format(message, loginResponseInfo.message))
                viewModel?.loading?.value = false
                // After a failed auto-login, falls back to the same auto-signup check used on a
                // normal launch.
                checkAutoSignup()
            }
        }

        // A null value means no login has been attempted yet; a real result is passed to the
        // runnable, with 0 as its third argument, after 3000 ms.
        viewModel.loginResponse.observe(this){ loginResponse: Boolean? ->
            if (loginResponse == null) return@observe
            (Handler()).postDelayed(LoginCallbackRunnable(this, loginResponse, 0),
                3000L)
        }

        // Only true leads on; finishing with a zero-animation transition takes the login screen
        // off the back stack without a visible switch.
        viewModel.processLoginSuccess.observe(this){ loginResponse: Boolean ->
            if (loginResponse == true) {
                startActivity(AppConstants.createHomeIntent(this))
                overridePendingTransition(0, 0)
                finish()
            }
        }

        if (AppSpecificChecks.dialerVariant === DialerService.DialerVariant.RCELL) {

            // Only a launch whose "from" extra is "StabilityUpdate" triggers auto-login; any other
            // RCELL launch checks auto-signup immediately.
            if (intent.getStringExtra("from") != null && intent.getStringExtra("from") == "StabilityUpdate"){

                Timber.d("getIntent StabilityUpdate")

                // Loading stays on, with the button disabled, until the autoLoginResponse observer
                // calls showLoading(false).
                viewModel.loading.value = true
                showLoading(true)
                RCellApi.getInstance().autoLoginRequest("2.2.7", AutoLoginListener(viewModel))

            } else {
                checkAutoSignup()
            }

        }

    }

    override fun onDestroy() {
        if (AppSpecificChecks.dialerVariant === DialerService.DialerVariant.RCELL) {
            // The receiver is registered only if checkAutoSignup ran, so unregistering can throw;
            // that exception is swallowed.
            try {
                unregisterReceiver(dialpadReceiver)
            } catch (ignored: Exception) {
            }
        }
        super.onDestroy()
    }

    /**
     * Runs on normal RCELL launches and again after each failed auto-login. It registers
     * dialpadReceiver, sets autoSignupVerified only when the SIP provider's autoSignupSMSContent
     * text equals the fixed string, and then sets numberVerificationEnabled only if at least one
     * verification method is listed.
     */
    fun checkAutoSignup() {

        registerBroadcastReceiver(
            dialpadReceiver,
            IntentFilter("com.elvalio.dialer.dialpad_intent_filter")
        )

        Timber.d("autoSignupSMSContent: ${SIPProvider.getInstance().autoSignupSMSContent}");
        if (SIPProvider.getInstance().autoSignupSMSContent.toString() == "2.2.7"){
            viewModel.autoSignupVerified.value = true

            Timber.d("numberVerificationMethods: ${SIPProvider.getInstance().numberVerificationMethods}");
            if (SIPProvider.getInstance().numberVerificationMethods.size > 0) {
                viewModel.numberVerificationEnabled.value = true
            }
        }

    }

    /**
     * Created once, with this activity as its first argument, so the same instance is both
     * registered and unregistered.
     */
    val dialpadReceiver: BroadcastReceiver = m0_2(this, 20)

    fun showLoading(show: Boolean) {
        binding.loginButton.setEnabled(!show)
        // INVISIBLE keeps the progress bar's layout space, so the button does not shift when
        // loading toggles.
        binding.progressBar.setVisibility(if (show) View.VISIBLE else View.INVISIBLE)
    }

}
