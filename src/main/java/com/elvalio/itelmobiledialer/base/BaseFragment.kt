/*
 * Gives fragments hosted by a BaseDialerActivity shortcuts to that activity's progress indicator,
 * alert dialogs, toasts, broadcast registration and activity launching. The host is captured in
 * onAttach and dropped in onDetach, so every shortcut goes through that one nullable reference.
 * Most shortcuts use safe calls and quietly do nothing while the fragment is detached or hosted by
 * another kind of activity. Subclasses fill in setupViews, which runs once the view exists, and
 * may override the open helpers.
 */
package com.elvalio.itelmobiledialer.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.alaap.app.R
import com.solnetro.base.apputil.broadcaster.SimpleBroadcaster
import com.solnetro.base.apputil.dialog.DialogFactory
import com.solnetro.base.apputil.view.fragmentEnterExit

import java.util.HashMap

import timber.log.Timber

abstract class BaseFragment : Fragment() {
    /**
     * Set only when the host is a BaseDialerActivity; null before onAttach, after onDetach, and
     * for any other kind of host.
     */
    private var mActivity: BaseDialerActivity? = null

    open fun setupViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs after super.onViewCreated, so overrides can already look up children of
        // the inflated view.
        setupViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is BaseDialerActivity) {
            mActivity = context
        }
    }

    open fun getActivityAnimationTransition(): Bundle? {
        // Asks the host to build its transition options, passing the host itself as the argument.
        // The result is null when no host is held, and the launch methods below pass that null on.
        return mActivity?.let { it.getActivityTransitionAnimation(it) }
    }

    override fun onDetach() {
        // Cleared before super.onDetach so no helper keeps reaching the activity once the fragment
        // has left it.
        mActivity = null

        super.onDetach()
    }

    /**
     * The default message is read with getString at call time, which needs the fragment attached
     * to a context. When no host is held, the safe call yields null and the elvis branch only
     * logs.
     */
    open fun showProgress(message: String? = getString(R.string.loading)) {
        Timber.d("showProgress...")

        mActivity?.showProgress(message) ?: Timber.d("showProgress mActivity null")
    }

    open fun alertDialogBuilder(message: String): AlertDialog.Builder? {
        return mActivity?.alertDialogBuilder(message)
    }

    open fun dismissProgress() {
        Timber.d("dismissProgress...")

        mActivity?.dismissProgress() ?: Timber.d("dismissProgress mActivity null")
    }

    fun startSpecificActivity(otherActivityClass: String) {
        mActivity?.startSpecificActivity(otherActivityClass)
    }

    open fun alert(title: String, message: String, isCancelable: Boolean, isPositiveButtonEnabled: Boolean) {
        mActivity?.alertDialogBuilder(title, message, isCancelable, isPositiveButtonEnabled)?.show()
    }

    fun startWebViewActivity(
        otherActivityClass: Class<*>?,
        url: String?,
        postParameters: HashMap<String, String>?,
        title: String?,
        isEnableZoom: Boolean
    ) {
        // Both launch variants put the same url, title and zoomEnable extras. postData is whatever
        // the host's getPostData builds from the map, or null with no host. The activity starts
        // with the bundle from getActivityAnimationTransition.
        val webActivity = Intent(mActivity, otherActivityClass)
        webActivity.putExtra("url", url)
        webActivity.putExtra("title", title)
        webActivity.putExtra("zoomEnable", isEnableZoom)
        webActivity.putExtra(
            "postData",
            mActivity?.getPostData(postParameters)
        )
        mActivity?.startSpecificActivity(webActivity, getActivityAnimationTransition())

    }

    fun startSpecificActivity(otherActivityClass: Class<*>?) {
        mActivity?.startSpecificActivity(otherActivityClass)
    }

    fun startSpecificActivity(intent: Intent) {
        mActivity?.startSpecificActivity(intent)
    }

    fun registerBroadcastReceiver(broadcastReceiver: BroadcastReceiver, filter: IntentFilter) {
        SimpleBroadcaster.registerReceiver(mActivity, broadcastReceiver, filter)
    }

    open fun getDialogBuilder(): AlertDialog.Builder {
        // Unlike the alert helpers, this returns a non-null builder by delegating to DialogFactory
        // with the current host.
        return DialogFactory.getDialogBuilder(mActivity)
    }

    fun toastLong(message: String?) {
        // The toast helpers use the held host as their context rather than the fragment's own
        // context.
        Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show()
    }

    fun toastLong(@StringRes resId: Int) {
        Toast.makeText(mActivity, resId, Toast.LENGTH_LONG).show()
    }

    fun toastShort(message: String?) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    fun toastShort(@StringRes resId: Int) {
        Toast.makeText(mActivity, resId, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each fragment passes itself to fragmentEnterExit during creation, before any view
        // exists.
        fragmentEnterExit(this)
    }

    open fun alert(title: String, message: String, isCancelable: Boolean, isNegativeButtonVisible: Boolean, isNeutralButtonVisible: Boolean) {
        mActivity?.alertDialogBuilder(title, message, isCancelable, isNegativeButtonVisible, isNeutralButtonVisible)?.show()
    }

    open fun alertDialogBuilder(title: String, message: String): AlertDialog.Builder? {
        return mActivity?.alertDialogBuilder(title, message)
    }

    /**
     * Goes through the open alertDialogBuilder overload, so a subclass that overrides that builder
     * also changes this alert. The alert overloads that take flags or buttons call the host
     * directly instead.
     */
    open fun alert(title: String, message: String) {
        alertDialogBuilder(title, message)?.show()
    }

    open fun alert(message: String) {
        alertDialogBuilder(message)?.show()
    }

    open fun alert(title: String, message: String, cancelable: Boolean) {
        mActivity?.alertDialogBuilder(title, message, cancelable)?.show()
    }

    open fun alert(title: String, message: String, cancelable: Boolean, positiveButtonText: String, onPositiveButtonClick: () -> Unit, negativeButtonText: String, onNegativeButtonClick: () -> Unit) {
        mActivity?.alertDialogBuilder(title, message, cancelable, positiveButtonText, onPositiveButtonClick, negativeButtonText, onNegativeButtonClick)?.show()
    }

    fun startWebViewActivity(
        otherActivityClass: Class<*>?,
        url: String?,
        parameters: HashMap<String, String>,
        urlParameters: String?,
        title: String?,
        isEnableZoom: Boolean
    ) {
        val webActivity = Intent(mActivity, otherActivityClass)
        webActivity.putExtra("url", url)
        webActivity.putExtra("title", title)
        webActivity.putExtra("zoomEnable", isEnableZoom)
        // This variant also sends urlParameters and needs a non-null parameter map; its other
        // extras match the first variant.
        webActivity.putExtra("urlParameters", urlParameters)
        webActivity.putExtra(
            "postData",
            mActivity?.getPostData(parameters)
        )
        mActivity?.startSpecificActivity(webActivity, getActivityAnimationTransition())

    }
}
