/*
 * Shows the terms screen that comes before any login. onCreate wires the bound layout to a
 * TermsAndConditionViewModel and to this activity as its TermsNavigator listener. It then builds a
 * coloured, span-tagged version of the policy text and pushes it into the view model's terms
 * LiveData. When the user agrees, onAgreeTermsAndConditions stores an acceptance flag. It then
 * opens login or sign-up based on feature flags and server STUN info, or shows an error toast and
 * closes the screen.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up_terms_n_conditions

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.transition.Explode
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.alaap.app.R
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.base.BaseWithoutCredentialActivity
import com.elvalio.itelmobiledialer.signalling.SIPProvider
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpActivity
import com.elvalio.itelmobiledialer.ui.activity.sign_up_login.LoginActivity
import app.ui.binding.SignUpTermsBinding
import toolbar.ToolbarHelper
import app.state.FeatureFlags2
import timber.log.Timber

class TermsAndConditionActivity : BaseWithoutCredentialActivity(), TermsNavigator {

    lateinit var viewModel: TermsAndConditionViewModel
    lateinit var binding: SignUpTermsBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Enable screen transitions (Explode animation)
        window.enterTransition = Explode().apply { duration = 300 }
        window.exitTransition = Explode().apply { duration = 300 }

        viewModel = ViewModelProvider(this)[TermsAndConditionViewModel::class.java]

        // Inflate UI using DataBinding
        binding = SignUpTermsBinding.inflate(layoutInflater)

        ToolbarHelper.setup(this, binding.root)

        binding.setViewModel(viewModel)
        binding.setListener(this)
        // Without a lifecycle owner, the layout's LiveData bindings would not observe changes, so
        // later writes such as terms would not show.
        binding.lifecycleOwner = this


        val text = getString(R.string.read_out_privacy_policy)
        val spannable = SpannableString(text)

        // Highlight "Terms of Service"
        val start1 = text.indexOf("Terms of Service")
        // 16 is the length of "Terms of Service", so the span covers exactly that phrase. This
        // relies on the string resource containing the phrase with the same casing.
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#007AFF")),
            start1,
            start1 + 16,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The TermsLinkSpan is placed on the same range as the colour span, so the coloured
        // characters and the linked characters are identical.
        spannable.setSpan(
            TermsLinkSpan(this),
            start1,
            start1 + 16,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Set after both spans are attached, so the bound view receives the fully styled text in
        // one update.
        viewModel.terms.value = spannable

    }

    override fun onAgreeTermsAndConditions() {

        // Saved before any branching, so acceptance is recorded even when the bad-configuration
        // branch closes the screen.
        PreferenceDataManager.quickPut("taken_termcondition_permission", true)

        if (viewModel.hasSignUpFeature()) {

            Timber.d(
                "SIPProvider.getStunInfo().autoSignupSMSContent " + SIPProvider.getStunInfo().autoSignupSMSContent
            )

            // Only an exact string match of the STUN info's autoSignupSMSContent with this literal
            // routes to login. Any other value routes to sign-up.
            if (SIPProvider.getStunInfo().autoSignupSMSContent.toString() == "2.2.7") {

                LoginActivity.start(this@TermsAndConditionActivity)

            } else {

                SignUpActivity.start(this@TermsAndConditionActivity)

            }

        } else if (FeatureFlags2.loginEnabled) {

            LoginActivity.start(this@TermsAndConditionActivity)

        } else {

            Toast.makeText(this, getString(R.string.bad_configuration), Toast.LENGTH_LONG).show()
            // The 3000 ms delay keeps the screen open while the long toast is shown, and finish
            // runs on the root view's message queue.
            binding.root.postDelayed({
                finish()
            }, 3000)

        }


    }

}
