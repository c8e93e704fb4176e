/*
 * Shows an onboarding tour as a swipeable pager with a separate indicator list, then sends the
 * user to sign-up, login or a method chooser. onCreate builds both adapters and a page-change
 * listener that keeps the indicator's selectedPosition in step with the pager. tourOnContinue
 * reads FeatureFlags to pick the next screen.
 */
package com.elvalio.itelmobiledialer.tour

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.alaap.app.R
import com.elvalio.itelmobiledialer.Config.FeatureFlags
import com.elvalio.itelmobiledialer.login.EntranceMethodSelectionActivity
import com.elvalio.itelmobiledialer.login.LoginActivity
import com.elvalio.itelmobiledialer.permissions.TermsAndConditionActivity
import com.elvalio.itelmobiledialer.signup.SignUpActivity
import com.elvalio.itelmobiledialer.util.Logger
import com.elvalio.itelmobiledialer.util.MainHandler
import kotlinx.android.synthetic.main.activity_tour.*

class TourActivity : AppCompatActivity() {

    // Set in onCreate and read by the page listener, so it must not be used before onCreate runs.
    lateinit var tourIndicatorAdapter: TourIndicatorAdapter
    lateinit var tourViewPagerAdapter: TourViewPagerAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_tour)


        // data
        val tourDataList = TourData.tourList()

        // tour indicator
        tourIndicatorAdapter = TourIndicatorAdapter(tourDataList)


        // Only the indicator adapter gets the TourData list here. The pager adapter is built from
        // the activity alone.
        tourViewPagerAdapter = TourViewPagerAdapter(this)


        // initializations
        tourViewPager.adapter = tourViewPagerAdapter

        rvTourIndicator.adapter = tourIndicatorAdapter

        // clickable links in the terms text
        terms.movementMethod = LinkMovementMethod.getInstance()


        // view pager change listener
        tourViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Saving the selected page and refreshing the whole indicator list keeps the
            // highlighted entry matched to the visible page. For example, swiping to page 2 sets
            // selectedPosition to 2.
            override fun onPageSelected(position: Int) {
                tourIndicatorAdapter.selectedPosition = position
                tourIndicatorAdapter.notifyDataSetChanged()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })


        // Android M status bar change
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // dark status bar icons. Requires Android M & above
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            // M and above coloring
            window.statusBarColor = getColor(R.color.primary)
        }

    }

    // The flags are checked in this order: both enabled goes to the chooser, then sign-up only,
    // then login only. The view argument is not read.
    fun tourOnContinue(view: View) {
        if (FeatureFlags.isSignUpEnabled() && FeatureFlags.isLoginEnabled()) {
            EntranceMethodSelectionActivity.start(this)
        } else if (FeatureFlags.isSignUpEnabled()) {
            if (FeatureFlags.shouldShowTermsAndConditions()) {
                startActivity(Intent(this, TermsAndConditionActivity::class.java))
            } else {
                SignUpActivity.start3(this)
            }
            // Only the sign-up-only branch finishes the tour, so pressing Back from the other
            // screens returns here.
            finish()
        } else if(FeatureFlags.isLoginEnabled()) {
            LoginActivity.start(this)
        } else {
            Logger.d("BAD CONFIGURATION")
            // When neither flow is enabled, the activity closes itself after 3000 ms on the main
            // handler.
            MainHandler.getHandler().postDelayed(
                {
                    finish()
                },
                3000
            )
        }
    }
}
