/*
 * Drives the setup screen shown before the dialer opens. prepareDialer stores a DB-ready flag and
 * hands the repository reset to Executor.ex, then initializes preferences, the app initializer and
 * constants. The reset clears call logs and subscribers, creates notification channels and sets
 * isPermissionAsked. It can also fetch IM history before fetching call logs. openDashboardActivity
 * waits ten seconds, then, once per process, stops the session, posts the welcome message and a
 * sync notification, and sets isWelComeMessagePrepared. For the Pbx dialer type it also starts a
 * contact sync whose callback sets contactSyncLocalStatus.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alaap.app.R
import com.solnetro.base.apputil.arch.AppContext
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.data.api.IP2CountryServiceApi
import com.solnetro.base.data.api.call_log.CallLogFetchingApi
import com.solnetro.base.data.db.AppDatabase
import com.solnetro.base.data.db.Executor
import com.solnetro.base.data.db.repo.CallLogRepo
import com.solnetro.base.data.db.repo.MessageRepo
import com.solnetro.base.data.db.repo.SubscriberRepo
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.base.BaseViewModel
import com.elvalio.itelmobiledialer.contact.sync.ContactSyncApi
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.IMHistoryFetchManager
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.IMHistoryFetchType
import com.elvalio.itelmobiledialer.types.DialerType
import com.elvalio.itelmobiledialer.util.AppConstants
import app.state.AppGlobals
import app.state.FeatureFlags2
import app.session.DelegatingSession
import app.dialer.task.OutgoingMessageDispatcher
import app.notification.NotificationHelper
import app.notification.NotificationParamsProvider
import app.notification2.ChatNotificationManager
import app.util5.initMediaUpload
import app.util7.AppUtils
import appinit.AppInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class PrepareDialerViewModel : BaseViewModel() {
    /**
     * Starts as the please-wait text; the Pbx branch of openDashboardActivity replaces it with the
     * contact-request text after three seconds.
     */
    val waitingText by lazy { MutableLiveData(Supplier.getString(R.string.pleaseWaitAMoment)) }

    val welcomeMessage : String = PreferenceDataManager.getWelcomeMessage()

    val featureEnabled : Boolean = FeatureFlags2.isEnabled()

    val isPermissionAsked by lazy { MutableLiveData(false) }

    fun prepareDialer(context: Context) {
        PreferenceDataManager.setIsReadyToCreateDB()
        // Repository reset is handed to Executor.ex, and the init calls below do not wait for it
        // to finish.
        Executor.ex { resetRepositories(context) }
        AppUtils.initDefaultPreferences(context)
        AppInitializer.initialize(context)
        AppConstants.setup(context)
    }

    fun contactSyncApiRequest(
        contactSyncStatusListener: PrepareDialerCallback,
    ) {
        Timber.d("contactSyncApiRequest:")

        // A null error counts as success, and onSuccess gets the local wall-clock time in
        // milliseconds at the moment the callback runs.
        ContactSyncApi.getInstance().getAll { error, _ ->
            if (error == null) {
                contactSyncStatusListener.onSuccess(System.currentTimeMillis())
            } else {
                contactSyncStatusListener.onFailed()
            }
        }
    }

    private fun resetRepositories(context: Context) {
        IP2CountryServiceApi.INSTANCE.fetchData(context)
        // If any of these three steps throws, the rest of them are skipped and the error is
        // logged, but channel creation and every later step still run.
        try {
            CallLogRepo.get().clearTable()
            SubscriberRepo.get().deleteAllSubscribers()
            AppDatabase.get().customNotificationParamsDao().insert(NotificationParamsProvider.buildDefaultParams())
        } catch (e: Exception) {
            Timber.e(e)
        }

        NotificationHelper.instance.createChannels()

        // postValue is used because LiveData accepts it from any thread, unlike assigning value.
        isPermissionAsked.postValue(true)

        initMediaUpload()

        if(featureEnabled) {
            // Blocks the current thread for two seconds before the IM history fetch starts, so the
            // call log fetch below is delayed as well.
            runBlocking {
                delay(2_000)
            }
            IMHistoryFetchManager(
                IMHistoryFetchType.IM_HISTORY_FETCH_ALL_AFTER_SIGN_UP,
                FeatureFlags2.isEnabled()
            ).fetch()
        }

        CallLogFetchingApi.fetchCallLog()

    }

    fun openDashboardActivity() {
        Timber.i("openDashboardActivity: %s", dashboardOpened)
        // Unlocked check that returns early. The flag is checked again under the lock after the
        // delay, so two calls within the ten-second window still run the dashboard steps only
        // once.
        if (dashboardOpened) return

        viewModelScope.launch(Dispatchers.Default) {
            delay(10000)
            synchronized(Companion) {
                if (dashboardOpened) return@launch
                dashboardOpened = true
            }

            val session = getDataManager() as DelegatingSession
            session.stop()
            fullShowAppNotificationPref(true)

            if(welcomeMessage.isNotEmpty()){
                MessageRepo.get().welComeMessage(PreferenceDataManager.getWelcomeMessage())
            }

            ChatNotificationManager.createSyncTask().apply{
                context = AppContext.getAccess().context
                title = Supplier.getString(R.string.app_name)
                pendingMessages =  OutgoingMessageDispatcher.getInstance().pendingMessages
            }.build().show()

            isWelComeMessagePrepared.postValue(true)
        }

        // Runs apart from the dashboard coroutine. With Pbx, contact sync starts after about three
        // seconds, well before the ten-second dashboard step.
        if(AppGlobals.dialerType == DialerType.Pbx){
            viewModelScope.launch(Dispatchers.Default) {
                initMediaUpload()
                delay(3000)
                waitingText.postValue(AppContext.getAccess().context.getString(R.string.requestingContactFromServer))
                contactSyncApiRequest(contactSyncCallback)
            }
        }
    }

    val isWelComeMessagePrepared by lazy { MutableLiveData(false) }

    val contactSyncCallback = object : PrepareDialerCallback {
        override fun onStateChanged(status: String, messageType: Int) {
            Timber.d("onStateChanged: $status $messageType")
        }

        override fun onSuccess(uploadTime: Long) {
            Timber.d("onSuccess: Contact sync")
            contactSyncLocalStatus.value = true
        }

        // Failure also sets the status to true, so observers learn that the sync ended, not that
        // it succeeded.
        override fun onFailed() {
            contactSyncLocalStatus.value = true
        }
    }


    val contactSyncLocalStatus by lazy { MutableLiveData(false) }

    /** The contact page loop's callback on this view model (kind 0). */
    val contactLoadCallback = PrepareDialerSyncCallback(this, 0)

    companion object{
        // Process-wide and shared by every instance. Once it is true, later openDashboardActivity
        // calls return at once.
        var dashboardOpened = false
    }

}
