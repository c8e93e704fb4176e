/*
 * Supplies a base activity for screens that run without user credentials. It gives them themed
 * alerts, toasts, activity and web-view launching, a progress dialog, double-back-to-exit and a
 * GPS country check. The GPS flow runs in a loop. onResume registers the activity with
 * GpsEventDispatcher and calls checkGpsState. The dispatcher's events arrive in performOnGPSEvent,
 * which calls showGpsEventDialog. That method builds the alert on the UI thread and shows it
 * through updateGpsDialogMessage. The dialog's buttons go through small listener classes, keyed by
 * an int code, to the handlers that retry, open settings, work offline or end the call. The
 * companion field currentGpsEvent is shared by every instance and suppresses repeated dialogs.
 * DialerService.gpsAlertDisabled, once set, stops all GPS alerts.
 */
package com.elvalio.itelmobiledialer.base

import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.app.NotificationManager
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import app.state.AppGlobals
import app.state.FeatureFlags2
import app.debug.StackTraceLogger
import app.gps.GpsEventDispatcher
import app.gps.GpsEventListener
import app.gps.GpsServiceProvider
import app.helper.AppUtils
import app.notification.NotificationHelper
import org.apache.http.util.EncodingUtils
import app.listeners2.LocationPermission
import support.NotificationChannels

import com.alaap.app.R
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.apputil.broadcaster.SimpleBroadcaster
import com.solnetro.base.apputil.dialer.DialerEvent
import com.solnetro.base.apputil.dialer.DialerEventHook
import com.solnetro.base.apputil.dialog.DialogFactory
import com.solnetro.base.apputil.eventlistener.BooleanEventData
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallEventHook
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates
import com.solnetro.base.apputil.utils.StoreUpdateManager
import com.solnetro.base.util.DataUtil
import com.elvalio.itelmobiledialer.gps.GPSEvent
import com.elvalio.itelmobiledialer.service.DialerService
import com.elvalio.itelmobiledialer.util.AppConstants

import util.StringUtil

import java.net.URLEncoder
import java.util.HashMap
import java.util.TimerTask

import timber.log.Timber

abstract class BaseWithoutCredentialActivity : AppCompatActivity(), GpsEventListener {

    /**
     * Never assigned or read anywhere in this class; the GPS "progress" is shown as a notification
     * by showGPSProgressDialog instead.
     */
    private var gpsFetchingDialog: ProgressDialog? = null
    /**
     * Created in onCreate and set back to null by dismissProgress; showProgress creates it again
     * if needed, so it is null only between a dismissProgress and the next showProgress.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * True only during the 1.5 second window after the first back press in pressBackAgainToExit;
     * BaseTimerTask clears it when the window ends.
     */
    var pressedBackOnce: Boolean = false

    /**
     * The activity passes itself to checkForUpdate each time; this one instance is kept for the
     * activity's lifetime.
     */
    private var updateManager = StoreUpdateManager()
    /**
     * Holds the current GPS alert. It is replaced on the UI thread by the setGpsDialogFromBuilder
     * helpers and cleared in onPause, so after a pause it is null until the next alert is built.
     */
    private var gpsDialog: AlertDialog? = null

    /**
     * Never assigned in this class, so it stays null; the helper methods receive the activity as a
     * parameter instead.
     */
    private var activity: AppCompatActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // Runs before super.onCreate, so whatever it applies is in place before the platform
        // restores state and subclasses inflate their views.
        AppUtils.applyThemeSelection()
        super.onCreate(savedInstanceState)

        progressDialog = ProgressDialog(this)

        // The callback is created enabled and tied to this activity's lifecycle, so every system
        // back press reaches handleBackPressed, which subclasses override; the default simply
        // finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })
    }

    /**
     * Runs on the main thread and closes the double-back window by clearing pressedBackOnce.
     */
    private inner class BaseTimerTask(private val activity: BaseWithoutCredentialActivity) :
        TimerTask() {
        override fun run() {
            activity.pressedBackOnce = false
        }
    }

    /**
     * Maps the int code fixed when a GPS dialog button is built to its handler: 0 and 8 retry GPS,
     * 1 checks location settings, 2 and 6 end the call, 3, 4 and 9 work offline, 5 asks for
     * location permission, 7 exits. Codes 4 and 9 share one handler. Any other code makes the
     * click do nothing.
     */
    private inner class BaseDialogClickListener(private val activity: BaseWithoutCredentialActivity, private val code: Int) :
        DialogInterface.OnClickListener {
        override fun onClick(d: DialogInterface, which: Int) {
            when (code) {
                0 -> onGpsRetryDismissed(activity, d)
                1 -> onEnableLocationClicked(activity, d)
                2 -> onEndCallDismissed(activity, d)
                3 -> onWorkOfflineDismissed(activity, d)
                4, 9 -> onServiceDialogDismissed(activity, d)
                5 -> onLocationPermissionDismissed(activity, d)
                6 -> onEndCallNoDataDismissed(activity, d)
                7 -> onGpsDialogExitDismissed(activity, d)
                8 -> onGpsRetryDismissedAlt(activity, d)
                else -> {

                }
            }
        }
    }

    /**
     * Codes 9, 10 and 11, used by the plain OK alerts, only dismiss. Every other code, which in
     * this class is only 12, also turns off GPS alerts through dismissDialogAndEnableService.
     */
    private inner class DialogButtonListener(private val code: Int) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            when (code) {
                9,10,11 -> dialog.dismiss()
                else -> dismissDialogAndEnableService(dialog)
            }

        }
    }

    /**
     * Used for the OK button of the four-argument alert; isExit comes from finishActivity.
     */
    private inner class ActivityDialogClickListener(private val activity: BaseWithoutCredentialActivity, private val isExit: Boolean) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            if (isExit) {
                activity.finish()
            }
        }
    }

    /**
     * Both flags are checked independently. If both are true, finish runs first and then
     * handleBackPressed runs; with the default handleBackPressed that calls finish a second time.
     */
    private inner class BaseDialogDismissListener(
        private val isExit: Boolean, private val activity: BaseWithoutCredentialActivity, private val handleBack: Boolean
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            if (isExit) {
                activity.finish()
            }
            if (handleBack) {
                handleBackPressed()
            }
        }
    }

    /**
     * Posted with runOnUiThread so the dialog is created on the main thread. Codes 0 to 2 name the
     * helper and any other code falls to the third alternative. Every helper stores
     * builder.create() in activity.gpsDialog, so the code changes only which helper runs.
     */
    private inner class BaseActivityRunnable(
        private val activity: BaseWithoutCredentialActivity, private val builder: AlertDialog.Builder, private val code: Int
    ) : Runnable {
        override fun run() {
            when (code) {
                0 -> setGpsDialogFromBuilder(activity, builder)
                1 -> setGpsDialogFromBuilderAlt(activity, builder)
                2 -> setGpsDialogFromBuilderAlt2(activity, builder)
                else -> setGpsDialogFromBuilderAlt3(activity, builder)
            }
        }
    }
    /**
     * The cast assumes the application class is a BaseApplication; with any other application
     * class the cast throws ClassCastException.
     */
    fun getCallEventHook(): AbsCallEventHook {
        return (application as BaseApplication).getCallEventHook()
    }
    /**
     * @param message: message details
     * @param cancelable: pressing back key, will cancel dialog or not
     */
    open fun alert(
        title: String,
        message: String,
        cancelable: Boolean,
        positiveButtonText: String,
        onPositiveButtonClick: () -> Unit,
        negativeButtonText: String,
        onNegativeButtonClick: () -> Unit
    ) {
        // Showing a dialog for an activity that is finishing or destroyed can fail with a
        // window-token error, so each alert overload returns early in that case and nothing is
        // shown.
        if (isFinishing || isDestroyed) return
        val dialogBuilder = alertDialogBuilder(
            title,
            message,
            cancelable,
            positiveButtonText,
            onPositiveButtonClick,
            negativeButtonText,
            onNegativeButtonClick
        )
        // The safe call covers subclasses that override the builder to return null; the base
        // versions always return a builder.
        dialogBuilder?.show()
    }

    /**
     * @param message: message details
     * @param cancelable: pressing back key, will cancel dialog or not
     * @param finishActivity: will finish activity or not
     */

    open fun alert(title: String, message: String, cancelable: Boolean, finishActivity: Boolean) {
        if (isFinishing || isDestroyed) return
        val holder = alertDialogBuilder(title, message, cancelable, finishActivity)
        holder?.show()
    }

    /**
     * @param message: message details
     * @param cancelable: pressing back key, will cancel dialog or not
     * @param finishActivity: will finish activity or not
     */

    open fun alert(
        title: String,
        message: String,
        cancelable: Boolean,
        finishActivity: Boolean,
        isForBackPressed: Boolean
    ) {
        if (isFinishing || isDestroyed) return
        val holder = alertDialogBuilder(title, message, cancelable, finishActivity, isForBackPressed)
        holder?.show()
    }

    /**
     * @param message: message details
     * @param cancelable: pressing back key, will cancel dialog or not
     */

    open fun alert(title: String, message: String, cancelable: Boolean) {
        if (isFinishing || isDestroyed) return
        val holder = alertDialogBuilder(title, message, cancelable)
        holder?.show()
    }

    /**
     * @param message: message details
     */

    open fun alert(title: String, message: String) {
        if (isFinishing || isDestroyed) return
        val holder = alertDialogBuilder(title, message)
        holder?.show()
    }

    /**
     * @param message: message details
     */

    open fun alert(message: String) {
        if (isFinishing || isDestroyed) return
        val holder = alertDialogBuilder(message)
        holder?.show()
    }

    /**
     * @param message: message details
     * @param cancelable: pressing back key, will cancel dialog or not
     * @param finishActivity: will finish activity or not
     */

    open fun alertDialogBuilder(title: String, message: String?, cancelable: Boolean, finishActivity: Boolean): AlertDialog.Builder? {
        // Each access to dialogBuilder runs its getter again, so every alertDialogBuilder call
        // asks DialogFactory for a builder rather than reusing one.
        val builder = dialogBuilder
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(cancelable)
        builder.setPositiveButton(R.string.ok, ActivityDialogClickListener(this, finishActivity))
        // The dialog created here is not kept. show() on the returned builder creates and shows a
        // separate dialog.
        builder.create()
        return builder
    }

    /**
     * @param message: message details
     * @param cancelable: pressing back key, will cancel dialog or not
     * @param finishActivity: will finish activity or not
     */

    open fun alertDialogBuilder(
        title: String,
        message: String?,
        cancelable: Boolean,
        finishActivity: Boolean,
        isForHandleBackClick: Boolean
    ): AlertDialog.Builder? {
        val builder = dialogBuilder
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(cancelable)
        builder.setPositiveButton(
            R.string.ok, BaseDialogDismissListener(
                finishActivity,
                this,
                isForHandleBackClick
            )
        )
        builder.create()
        return builder
    }

    /**
     * @param message: message details
     * @param cancelable: pressing back key, will cancel dialog or not
     * @param positiveText: custom text for positive button
     * @param positiveClicked: callback for positive button clicked
     * @param negativeText: custom text for negative button
     * @param negativeClicked: callback for negative button clicked
     */

    open fun alertDialogBuilder(
        title: String,
        message: String,
        cancelable: Boolean,
        positiveText: String,
        positiveClicked: () -> Unit,
        negativeText: String,
        negativeClicked: () -> Unit
    ): AlertDialog.Builder? {
        val builder = dialogBuilder

        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(cancelable)
        builder.setPositiveButton(positiveText) { _, _ -> positiveClicked() }

        // With an empty negativeText the dialog gets only the positive button, and negativeClicked
        // can never run.
        if (negativeText.isNotEmpty()) builder.setNegativeButton(
            negativeText
        ) { _, _ -> negativeClicked() }

        builder.create()
        return builder
    }

    /**
     * @param title: title details
     * @param message: message details
     * @param cancelable,: pressing back key, will cancel dialog or not
     */

    open fun alertDialogBuilder(title: String?, message: String?, cancelable: Boolean): AlertDialog.Builder? {
        val builder = dialogBuilder

        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(cancelable)
        builder.setPositiveButton(R.string.ok, DialogButtonListener(10))
        builder.create()
        return builder
    }

    /**
     * @param message: message details
     */

    open fun alertDialogBuilder(title: String?, message: String?): AlertDialog.Builder? {
        val builder = dialogBuilder

        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(true)
        builder.setPositiveButton(R.string.ok, DialogButtonListener(9))
        builder.create()
        return builder
    }

    /**
     * @param message: message details
     */

    open fun alertDialogBuilder(message: String?): AlertDialog.Builder? {
        val builder = dialogBuilder
        builder.setMessage(message)
        builder.setCancelable(true)
        builder.setPositiveButton(R.string.ok, DialogButtonListener(11))
        builder.create()
        return builder
    }


    /**
     * A computed property. Subclasses can override it to change the builder that every alert and
     * alertDialogBuilder overload starts from.
     */
    open val dialogBuilder: AlertDialog.Builder
        get() = DialogFactory.getDialogBuilder(this)

    open fun toastLong(text: String?) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }

    open fun toastLong(resourceId: Int) {
        Toast.makeText(this, getString(resourceId), Toast.LENGTH_LONG).show()
    }

    open fun toastShort(text: String?) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    open fun toastShort(resourceId: Int) {
        Toast.makeText(this, getString(resourceId), Toast.LENGTH_SHORT).show()
    }

    open fun startSpecificActivity(activity: Intent, activityOptions: Bundle?) {
        startActivity(activity, activityOptions)
    }

    open fun getActivityTransitionAnimation(activity: Activity): Bundle? {
        // With scene transitions off, the result is null, and startActivity with null options uses
        // the default window animation.
        return if (AppGlobals.useSceneTransitions) {
            ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
        } else null
    }

    /**
     * start a specific activity
     */

    open fun startSpecificActivity(activity: Intent) {
        startActivity(activity,  getActivityTransitionAnimation(this))
    }

    /**
     * start a specific activity and finish flag
     */

    open fun startSpecificActivity(activity: Intent, isFinish: Boolean) {

        startActivity(activity,  getActivityTransitionAnimation(this))

        // finish is called after startActivity, so the new activity is already requested before
        // this one leaves the back stack.
        if (isFinish) finish()
    }

    open fun startSpecificActivity(activityClass: Class<*>?) {
        val intent = Intent(this, activityClass)
        startActivity(intent, getActivityTransitionAnimation(this))
    }

    /**
     * start a specific activity and finish flag
     */

    open fun startSpecificActivity(activityClass: Class<*>?, isFinish: Boolean) {
        val intent = Intent(this, activityClass)
        startActivity(intent,  getActivityTransitionAnimation(this))

        if (isFinish) finish()
    }

    open fun startSpecificActivity(activityClass: Class<*>?, activityOptions: Bundle) {
        val intent = Intent(this, activityClass)
        startActivity(intent, activityOptions)
    }


    /**
     * start a specific activity and finish flag
     */

    open fun startSpecificActivity(activityClass: Class<*>?, isFinish: Boolean, activityOptions: Bundle) {
        val intent = Intent(this, activityClass)
        startActivity(intent, activityOptions)

        if (isFinish) finish()
    }

    /**
     * start a specific class by name
     */

    open fun startSpecificActivity(className: String) {
        // A class name that does not resolve to a declared activity makes startActivity throw. The
        // catch logs the message and starts nothing, so callers are not told about the failure.
        try {
            val intent = Intent().setClassName(this, className)

            startActivity(intent,  getActivityTransitionAnimation(this))
        } catch (e: Exception) {

            Timber.e(StringUtil.concat("Class error: ", e.message))
        }
    }

    /**
     * start a specific service
     */

    open fun startSpecificService(classIntent: Class<*>?): ComponentName? {
        // Returns the started service's component, as startService does; a caller can check it for
        // null to learn that no service matched.
        return startService(Intent(this, classIntent))
    }

    /**
     * @param url: web url
     * @param post_data: post method parameters
     * @param title: activity title
     * @param zoomEnable: enable or disable web page zooming
     */

    fun startWebViewActivity(
        activityClass: Class<*>?, url: String?, post_data: HashMap<String, String>?,
        title: String?, zoomEnable: Boolean
    ) {
        // The target activity reads the extras under the keys url, title, zoomEnable and postData.
        // postData is null when no post map is given.
        val intent = Intent(this, activityClass)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        intent.putExtra("zoomEnable", zoomEnable)
        intent.putExtra("postData", getPostData(post_data))
        startSpecificActivity(intent)
    }

    /**
     * @param url: web url
     * @param get_string: get method parameters
     * @param post_data: post method parameters
     * @param title: activity title
     * @param zoomEnable: enable or disable web page zooming
     */

    fun startWebViewActivity(
        activityClass: Class<*>?, url: String?, post_data: HashMap<String, String>,
        get_string: String?, title: String?, zoomEnable: Boolean
    ) {
        val intent = Intent(this, activityClass)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        intent.putExtra("zoomEnable", zoomEnable)
        intent.putExtra("urlParameters", get_string)
        intent.putExtra("postData", getPostData(post_data))
        startSpecificActivity(intent)
    }

    /**
     * Builds a form-style body "key=value&key=value" from the map and returns its UTF-8 bytes.
     * Pairs follow HashMap iteration order, which is not fixed. Example: {"a b" to "x y", "c" to
     * "1+1"} gives the values "x%20y" and "1%2B1", and the key becomes "a%20b", for
     * "a%20b=x%20y&c=1%2B1" in some order.
     */
    fun getPostData(post_data: HashMap<String, String>?): ByteArray? {
        // A null map gives null, so the postData extra is null too. An empty map gives an empty
        // byte array, because no pair is appended and the trailing-& removal is skipped.
        if (post_data == null) return null

        val postParams = StringBuilder()

        val keys: Set<String> = post_data.keys

        for (key in keys) {

            // URLEncoder turns spaces into "+" and a literal plus into "%2B", so replacing "+"
            // afterwards changes only the encoded spaces. Keys are appended without encoding.
            postParams.append(key).append("=").append(URLEncoder.encode(post_data.get(key).toString(), "UTF-8").replace("+", "%20")).append("&")
        }

        // drop the trailing "&"
        if (postParams.isNotEmpty()) postParams.deleteCharAt(postParams.length - 1)
        var postData: String? = postParams.toString()

        // Values are already encoded; spaces left in keys are replaced, each by %20.
        postData = postData!!.replace(" ".toRegex(), "%20")
        // The charset is named "UTF8" here while URLEncoder above uses "UTF-8"; both name the same
        // encoding.
        return EncodingUtils.getBytes(postData, "UTF8")
    }

    open fun observeViewModel() {

    }

    /**
     * Reached from the back dispatcher callback, the toolbar home item and
     * BaseDialogDismissListener. Subclasses override it to change what back does on their screen.
     */
    open fun handleBackPressed() {
        finish()
    }

    /* Dismiss dialog and stop showing GPS alerts */
    private fun dismissDialogAndEnableService(d: DialogInterface){
        // Setting gpsAlertDisabled makes initGPSAlert and initGPSAlertForNotAllowedCountry return
        // at once, makes showGpsEventDialog build nothing and makes onResume skip checkGpsState.
        // Only a COUNTRY_DETECT_SUCCESS event in performOnGPSEvent sets it back to false.
        d.dismiss()
        currentGpsEvent = GPSEvent.NO_DIALOG_SHOWING
        DialerService.gpsAlertDisabled = true
    }

    /* Create the location dialog from its builder */
    fun setGpsDialogFromBuilder(activity: BaseWithoutCredentialActivity, builder: AlertDialog.Builder) {
        // Button code 0 target; called only from BaseActivityRunnable on the UI thread.
        activity.gpsDialog = builder.create()
    }

    /* Retry GPS: listen for GPS events and fetch again */
    fun onGpsRetryDismissed(activity: BaseWithoutCredentialActivity, di: DialogInterface) {
        // Resetting currentGpsEvent lets the next GPS event show a dialog again even if it is the
        // same event as before.
        di.dismiss()
        currentGpsEvent = GPSEvent.NO_DIALOG_SHOWING
        // The listener is added before FETCH_GPS_NOW is dispatched. performOnGPSEvent removes it
        // after several failure events, and without re-registering first this activity would not
        // receive the retry event that leads to checkGpsState.
        activity.registerForGPSService()
        GpsEventDispatcher.getInstance().dispatchEvent(GPSEvent.FETCH_GPS_NOW)
    }
 /* Update message on existing gpsDialog if not already showing */
 fun updateGpsDialogMessage(activity: BaseWithoutCredentialActivity, msg: String) {
     // Shows the dialog only when one was built and is not already on screen. The message passed
     // in replaces the one set on the builder. Example: for INVALID_LATITUDE_LONGITUDE the builder
     // sets failed_to_get_country_info, but the dialog appears with gps_alert_invalid_lat_long.
     val dialog = activity.gpsDialog
     if (dialog != null && !dialog.isShowing) {
         dialog.setMessage(msg)
         activity.gpsDialog?.show()
     }
 }
    /* Dismiss dialog and finish all task & dispatch endCall event */
    fun onEndCallDismissed(activity: BaseWithoutCredentialActivity, di: DialogInterface) {
        di.dismiss()
        currentGpsEvent = GPSEvent.NO_DIALOG_SHOWING
        // The endCall data flag comes from comparing BaseDialerActivity.roomid. finishAndRemoveTask then
        // closes the activity and removes its task.
        DialerEventHook.getInstance().dispatchEvent(
            DialerEvent.endCall,
            BooleanEventData(BaseDialerActivity.roomid != "")
        )
        activity.finishAndRemoveTask()
    }
/* Check the location settings; open them if the check fails */
fun onEnableLocationClicked(activity: BaseWithoutCredentialActivity, di: DialogInterface) {
    // Button code 1 target. The Play services settings check runs asynchronously after the dialog
    // is gone.
    di.dismiss()
    currentGpsEvent = GPSEvent.NO_DIALOG_SHOWING
    val request: LocationRequest = GpsServiceProvider.createLocationRequest()
    val settingsRequest = LocationSettingsRequest.Builder().addLocationRequest(request).build()
    val task: Task<LocationSettingsResponse> =
        LocationServices.getSettingsClient(activity).checkLocationSettings(settingsRequest)
    // A passing check only logs; the dialog stays closed and no new fetch is started here.
    task.addOnSuccessListener {
        Timber.e("ACTION_LOCATION_SOURCE_SETTINGS addOnSuccessListener called")
    }
    // A failed check, for example with location turned off, sends the user to the system location
    // settings screen. They come back through onResume, which runs checkGpsState again.
    task.addOnFailureListener {
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
    /* Work offline: stop showing GPS alerts & dismiss dialog */
    fun onWorkOfflineDismissed(activity: BaseWithoutCredentialActivity, di: DialogInterface) {
        // Button code 3 target; the same steps as onServiceDialogDismissed.
        di.dismiss()
        Timber.d("GpsServiceProvider: gps_work_offline ")
        DialerService.gpsAlertDisabled = true
        currentGpsEvent = GPSEvent.NO_DIALOG_SHOWING
        AppConstants.onGpsUnavailable(activity)
    }

    /* Exit app: dismiss dialog & close activity */
    fun onGpsDialogExitDismissed(activity: BaseWithoutCredentialActivity, di: DialogInterface) {
        // Button code 7 target. finishAndRemoveTask closes this activity and also removes its task
        // from the recent-tasks list.
        di.dismiss()
        currentGpsEvent = GPSEvent.NO_DIALOG_SHOWING
        activity.finishAndRemoveTask()
    }

    fun registerBroadcastReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        SimpleBroadcaster.registerReceiver(this, receiver, filter)
    }

    open fun alert(message: Int) {
        if (isFinishing || isDestroyed) return
        val holder = alertDialogBuilder(getString(message))
        holder?.show()
    }

    /**
     * The default message is read from resources at call time, so a caller can pass a custom
     * message or null. The dialog is indeterminate and cannot be cancelled with back;
     * dismissProgress is the only way to close it.
     */
    open fun  showProgress  (message: String? = getString(R.string.loading)) {
        Timber.d("showProgress: %s", message)
        // Needed because dismissProgress nulls the field after each use.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this)
        }
        progressDialog?.setMessage(message)
        progressDialog?.isIndeterminate = true
        progressDialog?.setCancelable(false)
        // The dialog is configured even when the activity is finishing, but it is shown only while
        // the activity is alive.
        if (!isFinishing && !isDestroyed) progressDialog?.show()
    }

    open fun dismissProgress() {
        Timber.d( "dismissProgress " + progressDialog)
        if (progressDialog != null) {
            progressDialog?.dismiss()
        }
        // Nulling forces a new ProgressDialog on the next showProgress, so a dismissed dialog is
        // never reused.
        progressDialog = null
    }

    open fun hideKeyboard(activity: Activity) {
        // If nothing has focus, a new View that is not attached is used instead. Its window token
        // is null, so the call receives null and nothing is hidden, but there is no null
        // dereference on currentFocus.
        val inputManager = activity
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // check if no view has focus:
        inputManager.hideSoftInputFromWindow(
            (activity.currentFocus ?: View(activity)).windowToken,
            0
        )
    }

    open fun checkForUpdate() {
        updateManager.checkForUpdate(this)
    }

    /**
     * The first press arms a 1.5 second window; a second press inside it finishes the activity.
     * Example: pressing at 0 ms and again at 1200 ms finishes, while pressing at 0 ms and again at
     * 1600 ms only shows the toast a second time.
     */
    fun pressBackAgainToExit() {
        if (pressedBackOnce) {
            val callStates = AbsCallStates.callStates
            // The exit broadcasts go out only when the call state is known and no call is active.
            // If the call state is null or a call is active, the second press only finishes this
            // activity.
            if (callStates != null) {
                if (!callStates.hasActiveCall) {
                    val defaultMode = AppUtils.defaultMode
                    StackTraceLogger.logCurrentStackTrace()
                    StackTraceLogger.logCurrentStackTrace()
                    // setPackage limits each broadcast to receivers inside this app. Both intents
                    // carry the extra "exit" with the value "exit".
                    val intent = Intent("com.elvalio.itelmobiledialer.dashboardintent")
                    intent.putExtra("exit", "exit")
                    intent.setPackage(applicationContext.packageName)
                    applicationContext.sendBroadcast(intent)
                    val exitIntent = Intent("com.elvalio.itelmobiledialer.exitintent")
                    exitIntent.putExtra("exit", "exit")
                    exitIntent.setPackage(applicationContext.packageName)
                    applicationContext.sendBroadcast(exitIntent)
                }
            }
            finish()
        } else {
            // The flag must be set before the delayed task is posted; BaseTimerTask clears it
            // after the delay, and a second press in that time takes the exit branch.
            pressedBackOnce = true
            toastShort(getString(R.string.pressBackAgain))
            // The task runs on the main thread.
            Handler(Looper.getMainLooper()).postDelayed((BaseTimerTask(this)), (1500L /* delay is 1.5 sec */))
        }
    }

    companion object {
        /**
         * Holds the last event passed to performOnGPSEvent by any instance, because it lives in
         * the companion and is shared by all activities of this type.
         */
        var gpsFetchingState: GPSEvent = GPSEvent.GPS_FETCH_NOT_CALLED

        /**
         * Shared across all instances. showGpsEventDialog compares it with the incoming event to
         * suppress repeated dialogs. Every dismiss path, hideGPSAlert and onPause reset it to
         * NO_DIALOG_SHOWING.
         */
        private var currentGpsEvent: GPSEvent = GPSEvent.NO_DIALOG_SHOWING

        /**
         * Target of button codes 4 and 9. It disables further GPS alerts and then runs
         * AppConstants.onGpsUnavailable for the activity.
         */
        @JvmStatic fun onServiceDialogDismissed(activity: BaseWithoutCredentialActivity, di: DialogInterface) {
            di.dismiss()
            DialerService.gpsAlertDisabled = true
            currentGpsEvent = GPSEvent.NO_DIALOG_SHOWING
            AppConstants.onGpsUnavailable(activity)
        }
        /**
         * Code 12, the work-offline button of the GPS alert when credentials exist: dismisses and
         * disables GPS alerts.
         */
        @JvmStatic
        fun handleDialogClick(di: DialogInterface) {
            di.dismiss()
            DialerService.gpsAlertDisabled = true
            currentGpsEvent = GPSEvent.NO_DIALOG_SHOWING
        }
        /* Exit call: finish all & dispatch endCall event (no data) */
        @JvmStatic fun onEndCallNoDataDismissed(activity: BaseWithoutCredentialActivity, di: DialogInterface) {
            // Target of button code 6, the reject button of the permission dialog during an active
            // call; unlike onEndCallDismissed, the endCall event carries null data.
            di.dismiss()
            currentGpsEvent = GPSEvent.NO_DIALOG_SHOWING
            DialerEventHook.getInstance().dispatchEvent(DialerEvent.endCall, null)
            activity.finishAndRemoveTask()
        }
        /* Location permission denied: request location permission (handles rationale logic) */
        @JvmStatic fun onLocationPermissionDismissed(activity: BaseWithoutCredentialActivity, di: DialogInterface) {
            // Target of button code 5. If permission is missing and a rationale is due, the app
            // settings screen opens instead of the request; otherwise the system permission
            // request is launched. If permission is already granted, it only logs.
            di.dismiss()
            currentGpsEvent = GPSEvent.NO_DIALOG_SHOWING
            // location permission
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    Timber.d("BaseWithoutCredentialActivity shouldShowRequestPermissionRationale called")

                    AppUtils.openAppSettings(activity, activity.packageName)
                } else {
                    Timber.d("BaseWithoutCredentialActivity locationPermissionRequest called")
                    activity.locationPermissionRequest.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    )
                }
            } else {
                Timber.d("BaseWithoutCredentialActivity Permission already been granted")

            }
        }
        /**
         * Target of button code 8; it runs the same steps as onGpsRetryDismissed, registering
         * before dispatching so that this activity receives FETCH_GPS_NOW.
         */
        @JvmStatic fun onGpsRetryDismissedAlt(activity: BaseWithoutCredentialActivity, di: DialogInterface) {
            di.dismiss()
            currentGpsEvent = GPSEvent.NO_DIALOG_SHOWING
            activity.registerForGPSService()
            GpsEventDispatcher.getInstance().dispatchEvent(GPSEvent.FETCH_GPS_NOW)
        }
        /**
         * Target of BaseActivityRunnable code 1, posted by initGPSAlertForNotAllowedCountry.
         */
        @JvmStatic fun setGpsDialogFromBuilderAlt(activity: BaseWithoutCredentialActivity, builder: AlertDialog.Builder) {
            activity.gpsDialog = builder.create()
        }

        /**
         * Target of BaseActivityRunnable code 2, posted for the permission dialog.
         */
        @JvmStatic fun setGpsDialogFromBuilderAlt2(activity: BaseWithoutCredentialActivity, builder: AlertDialog.Builder) {
            activity.gpsDialog = builder.create()
        }


        /**
         * Target of any BaseActivityRunnable code above 2; code 3 is posted for the
         * retry/work-offline dialog.
         */
        @JvmStatic fun setGpsDialogFromBuilderAlt3(activity: BaseWithoutCredentialActivity, builder: AlertDialog.Builder) {
            activity.gpsDialog = builder.create()
        }

    }
    /**
     * Acts only while GpsServiceProvider reports the country as undetected. A missing location
     * permission shows the permission dialog and marks GPS unavailable. With permission but no
     * detected country, it requests a location, whose result comes back later as events in
     * performOnGPSEvent. Otherwise it hides the alert and marks GPS available.
     */
    fun checkGpsState() {
        if (GpsServiceProvider.isCountryUndetected()) {
            if (!LocationPermission.of(this@BaseWithoutCredentialActivity).isPermissionGranted()) {
                val permissionTxt = Supplier.getString(R.string.location_permission_description)
                showGpsEventDialog(permissionTxt, GPSEvent.APP_PERMISSION_NOT_AVAILABLE)
                AppConstants.onGpsUnavailable(this)
            } else if (!GpsServiceProvider.countryDetected) {
                Timber.d("GpsServiceProvider: show isGpsCountryDetected called")
                GpsServiceProvider.getInstance(this).requestLocation()
            } else {
                Timber.d("GpsServiceProvider: show hide called")
                hideGPSAlert()
                AppConstants.onGpsAvailable(this)
            }
        }
    }

    /**
     * The listener is always removed; alert hiding happens only when the GPS feature flag is on.
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.d("GpsServiceProvider: show return ondestroy")
        GpsEventDispatcher.getInstance().removeListener(this)
        if (FeatureFlags2.hasGPSLocationRestrictionFeature) {
            hideGPSAlert()
        }
    }

    /**
     * Returns true for every item, so items other than home are treated as consumed and do nothing
     * here; subclasses must override to handle them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            handleBackPressed()
        }

        return true
    }

    override fun onPause() {
        super.onPause()
        Timber.d("GpsServiceProvider: dialog dismissed")
        // The dialog is closed and the reference dropped so a paused activity keeps no window.
        // Resetting currentGpsEvent lets the same event show a dialog again after resume.
        gpsDialog?.dismiss()
        currentGpsEvent = GPSEvent.NO_DIALOG_SHOWING
        gpsDialog = null
        // With the feature flag off, the activity stays registered while paused and still receives
        // GPS events.
        if (FeatureFlags2.hasGPSLocationRestrictionFeature) {
            GpsEventDispatcher.getInstance().removeListener(this)
        }
    }

    override fun onResume() {
        super.onResume()

        // Set to true on every resume; onPause here does not set it back.
        DialerService.isUiVisible = true
        AppUtils.startDialerServiceIfNotRunning(this)
        // Registration happens only while the country is undetected, so a resumed activity gets no
        // GPS events once a country is known.
        if (GpsServiceProvider.isCountryUndetected()) {
            registerForGPSService()
        }
        // After the user has chosen to work offline or to turn off alerts, resumes skip the GPS
        // check entirely.
        if(!DialerService.gpsAlertDisabled) {
            checkGpsState()
        }
    }

    override fun performOnGPSEvent(gpsEvent: GPSEvent): Boolean {
        // The event is stored in the shared companion field before the switch, so other instances
        // also see the latest state.
        gpsFetchingState = gpsEvent
        Timber.d("performOnGPSEvent gpsFetchingState: $gpsFetchingState")
        // Success and the failure events NOT_ALLOWED_COUNTRY_DETECTED, INVALID_LATITUDE_LONGITUDE
        // and FAILED_TO_GET_COUNTRY_INFO remove this listener, so later events reach it only after
        // registerForGPSService runs again, from onResume or a retry button.
        // GOOGLE_LOCATION_API_NOT_AVAILABLE, LOCATION_SERVICE_NOT_AVAILABLE and any other event
        // keep it registered.
        when (gpsFetchingState) {

            GPSEvent.FETCH_GPS_NOW -> {
                checkGpsState()
            }
            GPSEvent.START_FETCHING_GPS_INFO -> {
                hideGPSAlert()
                showGPSProgressDialog()
            }
            GPSEvent.COUNTRY_DETECT_SUCCESS -> {
                // Detection success is the only place that turns GPS alerts back on after a
                // work-offline choice.
                DialerService.gpsAlertDisabled = false
                AppConstants.onGpsAvailable(this)
                hideGPSProgressDialog()
                hideGPSAlert()
                GpsEventDispatcher.getInstance().removeListener(this)
            }
            GPSEvent.NOT_ALLOWED_COUNTRY_DETECTED -> {
                hideGPSProgressDialog()
                AppConstants.onGpsUnavailable(this)

                val permissionTxt = getString(R.string.gps_alert_work_only_in_bangladesh)
                showGpsEventDialog(permissionTxt, gpsFetchingState)
                GpsEventDispatcher.getInstance().removeListener(this)
            }
            GPSEvent.INVALID_LATITUDE_LONGITUDE -> {
                hideGPSProgressDialog()
                AppConstants.onGpsUnavailable(this)

                val permissionTxt = getString(R.string.gps_alert_invalid_lat_long)
                showGpsEventDialog(permissionTxt, gpsFetchingState)
                GpsEventDispatcher.getInstance().removeListener(this)
            }
            GPSEvent.FAILED_TO_GET_COUNTRY_INFO -> {
                hideGPSProgressDialog()
                AppConstants.onGpsUnavailable(this)

                val permissionTxt = getString(R.string.failed_to_get_country_info)
                showGpsEventDialog(permissionTxt, gpsFetchingState)
                GpsEventDispatcher.getInstance().removeListener(this)
            }
            // showGpsEventDialog sends this event to initGPSAlertForNotAllowedCountry, so its only
            // button is work offline; the location_service message set below replaces nothing
            // because that dialog's builder message is overwritten by updateGpsDialogMessage.
            GPSEvent.GOOGLE_LOCATION_API_NOT_AVAILABLE -> {
                hideGPSProgressDialog()
                AppConstants.onGpsUnavailable(this)

                val permissionTxt = getString(R.string.gps_alert_google_api_not_available)
                showGpsEventDialog(permissionTxt, gpsFetchingState)
            }
            GPSEvent.LOCATION_SERVICE_NOT_AVAILABLE -> {
                hideGPSProgressDialog()
                AppConstants.onGpsUnavailable(this)

                val permissionTxt = getString(R.string.location_service_not_available)


                showGpsEventDialog(permissionTxt, gpsFetchingState)
            }
            else -> {
                hideGPSProgressDialog()
                AppConstants.onGpsUnavailable(this)

                val permissionTxt = getString(R.string.location_service_not_available)
                showGpsEventDialog(permissionTxt, gpsFetchingState)
            }
        }
        // Always returns false, whatever the event.
        return false
    }

    open fun hideGPSAlert() {
        // The shared event is reset even when no dialog exists. The gpsDialog reference is kept,
        // so updateGpsDialogMessage can show the same dialog again.
        currentGpsEvent = GPSEvent.NO_DIALOG_SHOWING
        Timber.d("GpsServiceProvider: hideGPSAlert")
        // hides alert from anywhere.
        if (gpsDialog != null) {
            if (gpsDialog!!.isShowing) gpsDialog?.dismiss()
        }
    }

    /**
     * Despite its name, it posts an ongoing notification with id 554 on channel "FetchGPS" instead
     * of a dialog, and only when the network is available. With no network, nothing is posted.
     */
    open fun showGPSProgressDialog() {
        val provider = GpsServiceProvider.getInstance(this)
        val context = provider.context
        if (AppUtils.isNetworkAvailable(context)) {
            Timber.d("showNotificationForGPSFetching %s", context)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Notification channels exist only from Android 8.0 (API 26). On older versions the
            // channel id passed to the builder is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannels.create()
                NotificationChannels.configure(channel)
                notificationManager.createNotificationChannel(channel)
            }
            // The channel id here must match the channel that NotificationChannels creates, or the
            // notification is not shown on Android 8.0 and later.
            val builder = NotificationCompat.Builder(context, "FetchGPS")
                .setSmallIcon(R.drawable.ic_notification_small)
                .setContentTitle(Supplier.getString(R.string.fetching_gps_information))
                .setPriority(0)
                .setContentIntent(null)
                .setOngoing(true)
            // Posted through the provider's context manager but cancelled through
            // NotificationHelper's manager. Both must target the same app for id 554 to be
            // cleared.
            notificationManager.notify(554, builder.build())
            // remove the notification again after 15 seconds
            Handler(Looper.getMainLooper()).postDelayed({
                Timber.d("hideNotificationForGPSFetching %s", provider.context)
                NotificationHelper.instance.notificationManager.cancel(554)
            }, 15000L)
        }
    }

    /**
     * Cancels notification 554 at once. It is called on every event except FETCH_GPS_NOW and
     * START_FETCHING_GPS_INFO, so the 15-second timer is usually not the one that removes it.
     */
    open fun hideGPSProgressDialog() {
        Timber.d("hideNotificationForGPSFetching %s", GpsServiceProvider.getInstance(this).context)
        NotificationHelper.instance.notificationManager.cancel(554)
    }

    /**
     * Unlike removeListener, this adds to the dispatcher's list directly.
     */
    open fun registerForGPSService() {
        val dispatcher = GpsEventDispatcher.getInstance()
        // The dispatcher lock is taken before the list lock. Any other code that holds both must
        // take them in the same order, or two threads can deadlock.
        synchronized(dispatcher) {
            synchronized(dispatcher.listeners) {
                dispatcher.listeners.add(this)
                Timber.d("GPSServiceProvider addListener: %s", dispatcher.listeners.toString())
            }
        }
    }

    /**
     * Builds the general GPS alert: the positive button retries (code 0) when a country was
     * detected and otherwise turns location on (code 1). The negative button rejects the call
     * (code 2) during an active call and otherwise works offline (code 3).
     */
    open fun initGPSAlert() {
        // Returns before building anything once the user has chosen work offline.
        if (DialerService.gpsAlertDisabled){
            return
        }
        if (!isFinishing) {
            val builder = DialogFactory.getDialogBuilder(this)
            builder.setTitle(Supplier.getString(R.string.gps_alert))
            builder.setMessage(Supplier.getString(R.string.gps_alert_message))
            if (GpsServiceProvider.countryDetected) {
                builder.setPositiveButton(
                    Supplier.getString(R.string.try_again),
                    BaseDialogClickListener(
                        this,
                        0
                    )
                )
            } else {
                builder.setPositiveButton(
                    Supplier.getString(R.string.gps_turn_on),
                    BaseDialogClickListener(
                        this,
                        1
                    )
                )
            }
            val callStates = AbsCallStates.callStates

            if (callStates != null && callStates.hasActiveCall) {
                builder.setNegativeButton(
                    Supplier.getString(R.string.reject),
                    BaseDialogClickListener(
                        this,
                        2
                    )
                )
            } else {
                builder.setNegativeButton(
                    Supplier.getString(R.string.gps_work_offline),
                    BaseDialogClickListener(
                        this,
                        3
                    )
                )
            }
            // Not cancelable, so back cannot close it; only a button can.
            builder.setCancelable(false)
            // The dialog is only created here. updateGpsDialogMessage, posted after this, sets its
            // message and shows it.
            runOnUiThread(BaseActivityRunnable(this, builder, 0))
        } else {
            Timber.d("GpsServiceProvider: dialog skip - activity is finishing...")
        }
    }


    /**
     * Builds a dialog with only the work-offline button (code 4), so the user cannot retry from
     * it; used for NOT_ALLOWED_COUNTRY_DETECTED and GOOGLE_LOCATION_API_NOT_AVAILABLE.
     */
    open fun initGPSAlertForNotAllowedCountry() {
        if (DialerService.gpsAlertDisabled){
            return
        }
        if (!isFinishing) {
            val builder = DialogFactory.getDialogBuilder(this)
            builder.setTitle(Supplier.getString(R.string.gps_alert))
            builder.setMessage(Supplier.getString(R.string.gps_alert_message))
            builder.setNegativeButton(
                Supplier.getString(R.string.gps_work_offline),
                BaseDialogClickListener(
                    this,
                    4
                )
            )
            builder.setCancelable(false)
            // Runnable code 1 stores the created dialog in gpsDialog; it is shown later by
            // updateGpsDialogMessage.
            runOnUiThread(BaseActivityRunnable(this, builder, 1))
        } else {
            Timber.d("GpsServiceProvider: dialog skip - activity is finishing...")
        }
    }

    /**
     * Replaces any existing GPS dialog with one that matches the event, then records the event in
     * currentGpsEvent.
     */
    private fun showGpsEventDialog(message: String, gpsEvent: GPSEvent?) {
        Timber.d(
            "GpsServiceProvider - gpsEvent: " + gpsEvent + ", currentGpsEvent: " + currentGpsEvent +
                    ", hasConnection: " + (!AppUtils.isNetworkAvailable(this))
        )
        // && binds tighter than ||. The method returns when the same event is already recorded as
        // showing, or when there is no network at all. Example: a second
        // FAILED_TO_GET_COUNTRY_INFO while the first is recorded is skipped, and any event is
        // skipped while offline without updating currentGpsEvent.
        if (currentGpsEvent != GPSEvent.NO_DIALOG_SHOWING && currentGpsEvent == gpsEvent || !AppUtils.isNetworkAvailable(
                this
            )
        ) return

        if (!isFinishing) {
            // The old dialog is dismissed but the field is not cleared; the runnable posted below
            // replaces it.
            if (gpsDialog != null) {
                gpsDialog?.dismiss()
            }

            // With alerts turned off, no dialog is built, but the event is still recorded at the
            // end, so a repeat of it returns at the guard above.
            if (!DialerService.gpsAlertDisabled) {
                when (gpsEvent) {
                    GPSEvent.APP_PERMISSION_NOT_AVAILABLE -> {
                        val builder = DialogFactory.getDialogBuilder(this)
                        builder.setTitle(Supplier.getString(R.string.permission_denied_title))
                        builder.setMessage(Supplier.getString(R.string.location_permission_description))
                        builder.setPositiveButton(
                            Supplier.getString(R.string.continue_button), BaseDialogClickListener(
                                this, 5

                            )
                        )

                        // When credentials exist, the negative button is work offline through
                        // DialogButtonListener(12), which dismisses and turns off GPS alerts
                        // without calling onGpsUnavailable.
                        if (DataUtil.checkForCredential()) {
                            builder.setNegativeButton(
                                Supplier.getString(R.string.gps_work_offline), DialogButtonListener(12))

                        } else {
                            val callStates = AbsCallStates.callStates
                            // With an active call the button is reject, which dispatches endCall
                            // without data. No active call or unknown call state gives exit.
                            if (callStates != null && callStates.hasActiveCall) {
                                builder.setNegativeButton(
                                    Supplier.getString(R.string.reject),
                                    BaseDialogClickListener(
                                        this, 6
                                    )
                                )
                            } else {
                                builder.setNegativeButton(
                                    Supplier.getString(R.string.exit),
                                    BaseDialogClickListener(
                                        this, 7
                                    )
                                )
                            }
                        }

                        // Not cancelable, so back cannot close it.
                        builder.setCancelable(false)
                        runOnUiThread(BaseActivityRunnable(this, builder, 2))
                    }

                    // Both failures get retry (code 8) and work offline (code 9). The builder's
                    // message here is replaced by the event's message through
                    // updateGpsDialogMessage.
                    GPSEvent.INVALID_LATITUDE_LONGITUDE, GPSEvent.FAILED_TO_GET_COUNTRY_INFO -> {
                        val builder = DialogFactory.getDialogBuilder(this)
                        builder.setTitle(Supplier.getString(R.string.gps_alert))
                        builder.setMessage(getString(R.string.failed_to_get_country_info))
                        builder.setPositiveButton(
                            Supplier.getString(R.string.try_again),
                            BaseDialogClickListener(
                                this, 8
                            )
                        )
                        builder.setNegativeButton(
                            Supplier.getString(R.string.gps_work_offline),
                            BaseDialogClickListener(
                                this, 9
                            )
                        )
                        builder.setCancelable(false)
                        runOnUiThread(BaseActivityRunnable(this, builder, 3))
                    }
                    GPSEvent.GOOGLE_LOCATION_API_NOT_AVAILABLE -> {
                        initGPSAlertForNotAllowedCountry()
                    }
                    GPSEvent.NOT_ALLOWED_COUNTRY_DETECTED -> {
                        initGPSAlertForNotAllowedCountry()
                    }
                    else -> {
                        initGPSAlert()
                    }
                }
                // Posted after the builder runnable. From the main thread, runOnUiThread runs both
                // at once in order; from another thread, both are queued in order. Either way
                // gpsDialog is created before this sets its message and shows it.
                runOnUiThread { updateGpsDialogMessage(this, message) }
            }
        }
        // A null event leaves the recorded event unchanged.
        if (gpsEvent != null) {
            currentGpsEvent = gpsEvent
        }
    }

    /**
     * These hold the same channel id and notification id that showGPSProgressDialog and
     * hideGPSProgressDialog write as literals. Keep them in step if either changes.
     */
    private val channelId = "FetchGPS"
    private val notificationId = 554


    /**
     * Registered while the activity is being constructed, because registerForActivityResult has to
     * be called before the activity reaches STARTED. When the permission stays denied and no
     * rationale is due, the callback opens the app settings; the next checkGpsState sees the new
     * permission state.
     */
    private val locationPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result[Manifest.permission.ACCESS_FINE_LOCATION] != true &&
                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
            ) {
                AppUtils.openAppSettings(this, packageName)
            }
        }
}
