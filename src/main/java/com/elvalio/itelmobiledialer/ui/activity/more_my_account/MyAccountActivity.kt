/*
 * Shows the signed-in user's profile and offers logout and a route to the edit screen. onCreate
 * binds MyAccountViewModel, registers two broadcast receivers and observes logoutResponse.
 * onResume refills the view model's fields from saved preferences and the session, then syncs the
 * profile with the server when a connection exists. onDestroy undoes the receiver registrations
 * and stops the presence timer, so each onCreate registration has a matching unregister.
 */
package com.elvalio.itelmobiledialer.ui.activity.more_my_account

import android.content.DialogInterface
import android.content.IntentFilter
import android.os.AsyncTask
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.ui.sheet.TaggedCallback

import com.alaap.app.R
import com.solnetro.base.apputil.Util
import com.solnetro.base.data.api.profile.ProfileApi
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.data.UserSession
import com.elvalio.itelmobiledialer.base.BaseDialerActivity

import app.ui.binding.MyAccountActivityBinding

import app.ui.settings.LogoutHelper

import dialog.LogoutTask

import timber.log.Timber

import toolbar.ToolbarHelper

/**
 * Profile display screen that reacts to dialpad and dashboard broadcasts and handles logout
 * confirmation.
 */
class MyAccountActivity : BaseDialerActivity(), MyAccountListener
{
    lateinit var binding: MyAccountActivityBinding
    lateinit var viewModel: MyAccountViewModel
    lateinit var presenceStatusHelper: PresenceStatusController

    // Kind 0 receiver; registered in onCreate and unregistered in onDestroy.
    val dialpadReceiver = MyAccountBroadcastReceiver(this, 0)

    val dashboardReceiver = MyAccountBroadcastReceiver(this, 1)

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_account)

        ToolbarHelper.setupToolbar(this, getString(R.string.my_account), true)
        viewModel = ViewModelProvider(this).get(MyAccountViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.setHandler(this)
        binding.setLifecycleOwner(this)

        presenceStatusHelper = PresenceStatusController(this, TaggedCallback(this, 27))

        registerBroadcastReceiver(dialpadReceiver, IntentFilter("com.elvalio.dialer.dialpad_intent_filter"))
        // The dashboard receiver also listens for the dialpad action, so a dialpad broadcast
        // reaches both receivers.
        registerBroadcastReceiver(dashboardReceiver, IntentFilter("com.elvalio.itelmobiledialer.dashboardintent").apply {addAction("com.elvalio.dialer.dialpad_intent_filter")  })

        initObserver()
    }

    private fun initObserver()
    {
        viewModel.run {
            // A null value is skipped. True clears the notification-ready flag and runs LogoutTask
            // on the thread pool, while false shows a failure alert.
            logoutResponse.value.observe(this@MyAccountActivity) { success: Any? ->
                (success as Boolean?)?.let {
                    dismissProgress()

                    if (it) {
                        PreferenceDataManager.quickPut("USER_READY_FOR_NOTIFICATION", false)
                        LogoutTask(this@MyAccountActivity).executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR, *emptyArray<String>()
                        )
                    } else {
                        alert(R.string.logout_all_device_failed)
                    }
                }
            }
        }
    }

    // When isCancelable is false, logout runs at once with no prompt. Otherwise a yes/no dialog is
    // shown, where "no" only dismisses di.
    fun confirmLogout(di: DialogInterface, isCancelable: Boolean) {
        if (!isCancelable) {
            LogoutHelper.performLogout(this)
            return
        }
        dialogBuilder
            .setMessage(getString(R.string.sureLogout))
            .setPositiveButton(R.string.yes, MyAccountDialogClickListener(isCancelable, this, di, 0))
            .setNegativeButton(R.string.no_logout) { _, _ -> di.dismiss() }
            .create().show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.edit_profile_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The super result is ignored and true is returned for every item, so each selection
        // counts as handled here.
        super.onOptionsItemSelected(item)

        if (item.itemId == R.id.edit_account_button){
            startSpecificActivity(EditMyAccountAccountActivity::class.java)
        }

        return true
    }

    // Both receivers must be unregistered here because onCreate registered them; the presence
    // timer is then cancelled and cleared.
    override fun onDestroy() {
        unregisterReceiver(dialpadReceiver)
        unregisterReceiver(dashboardReceiver)
        val helper = presenceStatusHelper
        val countDownTimer = helper.timer
        if (countDownTimer != null) {
            countDownTimer.cancel()
            helper.timer = null
        }
        super.onDestroy()
    }

    override fun onResume()
    {
        super.onResume()
        // Values are reloaded from saved preferences on every resume, so changes saved on the edit
        // screen show when returning here.
        with(viewModel) {
            Timber.d("name: ${fullName.value}, dob: ${getDobText().value}, gender: ${getGender()}, genderText: ${getGenderText().value}")
            fullName.setValue(
                getStyledFullName()
            )
            emailText.value.setValue(
                MyAccountViewModel.getDisplayEmail()
            )
            contactNumberText.value.setValue(
                MyAccountViewModel.getDisplayContactNumber()
            )
            country.value.setValue(
                getCountryName()
            )
            stateText.value.setValue(
                MyAccountViewModel.getDisplayState()
            )
            addressText.value.setValue(
                MyAccountViewModel.getDisplayAddress()
            )
            getDobText().setValue(
                MyAccountViewModel.getDisplayDob()
            )
            cityData.value.setValue(
                MyAccountViewModel.getSavedCity()
            )
            getGenderText().setValue(MyAccountViewModel.getLocalizedGender(PreferenceDataManager.getGender()))
            userNameData.value.setValue(MyAccountViewModel.getSavedUserName())
            profilePath.setValue(
                getStyledProfilePicturePath()
            )
            userIdData.value.setValue(
                UserSession.getUserId()
            )
            phoneNumberText.value.setValue(
                MyAccountViewModel.getDisplayPhoneNumber()
            )
            accountTypeData.value.setValue(
                PreferenceDataManager.getAccountViewType()
            )
        }
        // Server sync runs only with a connection; CallbackHandler kind 0 logs a warning with the
        // error message when it finishes.
        if (Util.hasConnection(this)) {
            Timber.i("loadProfileInfo ++")
            ProfileApi.syncUserProfileInfo(CallbackHandler(0))
            Timber.i("loadProfileInfo --")
        }
    }

    companion object {
        // The screen's listeners and callbacks read it; it selects nothing.
        const val DEFAULT_VALUE = 0
    }
}
