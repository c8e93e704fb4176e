/*
 * Shows a rotating progress screen while the dialer is prepared. onCreate wires the binding and
 * view model, starts the dialer service, saves a default avatar, attaches observers and registers
 * a receiver. It then either shows the notification permission dialog on Android 13 and up, or
 * calls prepareDialer directly. After that the view model's LiveData drives the flow: it triggers
 * contact permission handling, sends the dial signal once contacts sync locally, and resumes
 * registration while possibly opening the dashboard.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer

import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.m0_2
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.PrepareDialerBinding
import com.alaap.app.R
import com.solnetro.base.apputil.arch.AppContext
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.apputil.utils.ViewUtil
import com.solnetro.base.util.ImageUtil
import com.elvalio.itelmobiledialer.base.BaseDialerActivity
import com.elvalio.itelmobiledialer.types.DialerType
import com.elvalio.itelmobiledialer.util.AppConstants
import app.helper.AppUtils
import java.lang.ref.WeakReference
import java.util.Locale
import router.ActivityRouter
import app.listeners2.ContactsPermission
import app.listeners2.NotificationPermission
import app.state.AppGlobals
import timber.log.Timber
import toolbar.ToolbarHelper

class PrepareDialerActivity : BaseDialerActivity() {
    lateinit var viewModel: PrepareDialerViewModel
    lateinit var binding: PrepareDialerBinding
    /**
     * Must run after viewModel is assigned, because reading the lateinit property earlier throws.
     * The observers are tied to this activity's lifecycle.
     */
    override fun observeViewModel() {

        viewModel.isWelComeMessagePrepared.observe(this@PrepareDialerActivity) { showDashboard ->
            val context = this@PrepareDialerActivity
            // The resume-or-restart broadcast goes out on every emission, true or false, and
            // setPackage limits delivery to this app's own receivers.
            val intent = AppConstants.buildBroadcastIntent(context.packageName, "resumeOrRestartRegistration")
            intent.setPackage(context.packageName)
            context.sendBroadcast(intent)
            if (showDashboard) {
                // Only a true value opens the dashboard. FLAG_ACTIVITY_CLEAR_TOP clears any
                // activities above an existing dashboard instance.
                startSpecificActivity(
                    Intent(
                        this@PrepareDialerActivity,
                        ActivityRouter.getDashboardActivityClass()
                    ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), true
                )
            }
        }


        viewModel.isPermissionAsked.observe(this@PrepareDialerActivity) { contactPermissionNeeded ->
            if (contactPermissionNeeded) {
                askPermissionAndSendBroadcast(REQUEST_CODE)
            }
        }
        viewModel.contactSyncLocalStatus.observe(this) { contactInfoLoaded ->
            if (contactInfoLoaded) {
                this@PrepareDialerActivity.sendBroadcast(
                    AppConstants.sendDialIntentSignalToDialerViaBroadCast(this@PrepareDialerActivity.packageName)
                )
            }
        }
    }

    private fun askPermissionAndSendBroadcast(requestCode: Int) {
        Timber.d("askPermissionAndSendBroadcast")
        val dialerType = AppGlobals.dialerType
        // Dialer types other than Regular and Express skip the contacts dialog and send the
        // contact-info-loaded signal, then the dial signal, right away.
        if (dialerType != DialerType.Regular && dialerType != DialerType.Express) {
            sendBroadcast(AppConstants.createSignalIntent(packageName, "TYPE_CONTACT_INFO_LOADED_SIGNAL"))
            sendBroadcast(AppConstants.sendDialIntentSignalToDialerViaBroadCast(packageName))
        } else {
            // For Regular and Express, what happens next is left to
            // PrepareDialerPermissionListener with code 0.
            ContactsPermission.of(this)
                .showPermissionDialog(
                    this, PrepareDialerPermissionListener(this, 0),
                    getString(R.string.contact_permission_message_body)
                )
        }
    }

    val broadcastReceiver = m0_2(this, 22)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_prepare_dialer,
            null, false
        )
        ToolbarHelper.setUp(this, binding.root)

        // ViewModelProvider hands back the same PrepareDialerViewModel across configuration
        // changes.
        viewModel = ViewModelProvider(this).get(
            PrepareDialerViewModel::class.java
        )

        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData-bound views in the layout would not update.
        binding.lifecycleOwner = this

        if (intent.hasExtra("KEY_IS_BACK_UP_RESTORED")) {
            intent.getBooleanExtra(
                "KEY_IS_BACK_UP_RESTORED",
                false
            )
        }

        //animation start
        binding.iconView.startAnimation(ViewUtil.progressImageRotateOnPrepareDialer())
        AppUtils.startDialerServiceIfNotRunning(this)


        ImageUtil.saveBitmap(
            BitmapFactory.decodeResource(this.resources, R.drawable.person),
            "ic_user_default.png"
        )
        observeViewModel()
        // The receiver is registered before the permission dialog or prepareDialer runs, so a
        // broadcast sent during preparation can reach it.
        registerBroadcastReceiver(
            broadcastReceiver,
            IntentFilter("com.elvalio.itelmobiledialer.contactloadedtolocaldb")
        )
        Timber.d("handlePostNotificationPermission called")
        // On Android 13 and up, prepareDialer is not called here; the notification dialog is shown
        // with listener code 1 instead, whose answer prepares the dialer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The message is formatted with the default locale, with AppContext.getAccess().name
            // inserted into the string resource.
            WeakReference<NotificationPermission>(
                NotificationPermission(this)
            ).get()?.showPermissionDialog(
                this, PrepareDialerPermissionListener(
                    this,
                    1
                ), String.format(
                    Locale.getDefault(),
                    Supplier.getString(R.string.to_send_you_notifications),
                    AppContext.getAccess().name
                )
            )
        } else {
            Timber.d("handlePostNotificationPermission not needed")
            viewModel.prepareDialer(this)
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun onDestroy() {
        viewModel.fullShowAppNotificationPref(true)
        // This pairs with the registration in onCreate and is done before super.onDestroy.
        unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }
}
