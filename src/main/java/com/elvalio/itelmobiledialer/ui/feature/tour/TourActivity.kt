/*
 * Shows a paged product tour with a matching page indicator, then sends the user to the next
 * sign-in or sign-up screen. onCreate builds the indicator adapter, the view model and the data
 * binding, and binds this activity, the pager adapter and the indicator as handlers for the
 * layout. goToNextActivity picks the destination from AppFlags, the view model's sign-up check and
 * the SIP stun info.
 */
package com.elvalio.itelmobiledialer.ui.feature.tour

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.TourBinding
import com.alaap.app.R
import com.elvalio.itelmobiledialer.base.BaseWithoutCredentialActivity
import com.elvalio.itelmobiledialer.signalling.SIPProvider
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpActivity
import com.elvalio.itelmobiledialer.ui.activity.sign_up_entrance.EntranceMethodSelectionActivity
import com.elvalio.itelmobiledialer.ui.activity.sign_up_login.LoginActivity
import com.elvalio.itelmobiledialer.ui.activity.sign_up_terms_n_conditions.TermsAndConditionActivity
import app.state.AppFlags
import toolbar.ToolbarHelper
import timber.log.Timber

public class TourActivity : BaseWithoutCredentialActivity(), TourPageListener {
	lateinit var binding: TourBinding

	lateinit var tourIndicatorAdapter: PageIndicatorAdapter

	lateinit var viewModel: TourViewModel

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The page count is the length of the tour_images array, and the pager adapter is built
		// with the same count, so pages and indicator dots stay equal.
		tourIndicatorAdapter = PageIndicatorAdapter()
			.apply {
				itemCount = resources.getIntArray(R.array.tour_images).size
			}

		viewModel = ViewModelProvider(this).get(TourViewModel::class.java)

		val inflater = layoutInflater
		binding = TourBinding.inflate(inflater)
		binding.apply {

			ToolbarHelper.setContentView(this@TourActivity, root)

			viewHandler = this@TourActivity
			val adapter = TourPagerAdapter(this@TourActivity, tourIndicatorAdapter.itemCount)
			pageHandler = adapter
			tourHandler = tourIndicatorAdapter
			lifecycleOwner = this@TourActivity
			titleText?.movementMethod = LinkMovementMethod.getInstance()
		}
	}

	fun goToNextActivity() {
		if (AppFlags.hasEntranceMethodSelection
			&& AppFlags.hasSignIn
		) {
			with(Intent(this, EntranceMethodSelectionActivity::class.java)) {
				// Clearing the task means Back from entrance selection cannot return to the tour.
				flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
				startActivity(this)
				// Passing zero for both animations turns off the transition.
				overridePendingTransition(0, 0)
			}
		} else {
			if (viewModel.hasSignUpFeature()) {
				if (AppFlags.termsAndConditionsEnabled) {
					startSpecificActivity(
						TermsAndConditionActivity::class.java,
						Bundle()
					);
				} else {
					Timber.d(
						"SIPProvider.getStunInfo().autoSignupSMSContent " + SIPProvider.getStunInfo().autoSignupSMSContent
					)
					// Login is chosen only when the string form of this value equals this exact
					// text; any other value opens sign-up.
					if (SIPProvider.getStunInfo().autoSignupSMSContent.toString() == "2.2.7") {
						LoginActivity.start(this)
					} else {
						SignUpActivity.start(this)
					}
				}
				// Only the sign-up branches close the tour; the login start below leaves it on the
				// back stack.
				finish();
			} else {
				if (AppFlags.hasSignIn) {
					LoginActivity.start(this)
				} else {
					// neither sign-up nor sign-in is available: show the error, then close
					Toast.makeText(this, getString(R.string.bad_configuration), Toast.LENGTH_LONG)
						.show();
					// Closing is delayed 3000 ms so the toast is seen before the activity ends.
					binding.root.postDelayed({ finish() }, 3000)
				}
			}
		}
	}
}
