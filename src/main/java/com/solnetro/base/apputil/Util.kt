/*
 * Collects stateless helpers used across the app as functions on one object, nearly all marked
 * @JvmStatic so Java can call them directly. They cover connectivity and platform-service checks,
 * text, number and version formatting, file and URI handling, window and screen control for call
 * screens, and clipboard and vibration feedback. Most methods read system services or app-wide
 * state such as AppGlobals, AppPreferences, CallSettings and SIPProvider and keep nothing between
 * calls; the shared date formatter is the only mutable field. A few helpers build on others:
 * isFileAutoDownloadEnabled uses the Wi-Fi and cellular checks, the clipboard helpers end with
 * vibrateForShortTime, and sendNewFileCreatedBroadcast uses determineFileMimeType.
 */
package com.solnetro.base.apputil

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri

import app.state.AppGlobals
import app.state.CallSettings

import binding.BindingImageSource

import prefs.AppPreferences

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.i18n.phonenumbers.PhoneNumberUtil as LibPhoneNumberUtil
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.framework.common.ContextCompat
import com.solnetro.base.apputil.dialer.DialerServiceValues
import com.solnetro.base.apputil.utils.DashboardUtil
import com.solnetro.base.apputil.utils.number.PhoneNumberUtil
import com.elvalio.dialer.apputil.R
import com.elvalio.itelmobiledialer.signalling.SIPProvider

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.MalformedURLException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

object Util {
    /**
     * Shared day-month-year time formatter with an English locale; because it is a var, assigning
     * a new formatter changes it for every caller.
     */
    @JvmField
    var ddMMYYYYhhmmss =
        SimpleDateFormat("dd-MM-yyyy hh:mm:ss", Locale.ENGLISH)

    @JvmStatic
    fun e2e(): Int {
        // Maps the global end-to-end flag to 1 or 0 for callers that need a numeric value.
        return if (AppGlobals.isE2eEnabled()) 1 else 0
    }

    /**
     * Uses the legacy per-type NetworkInfo lookup, so it reports whether the cellular network is
     * connected even when another network is the active one; a device with no cellular network
     * gets null and the result is false.
     */
    @JvmStatic
    fun hasMobileConnection(c: Context): Boolean {
        val manager = c.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        return mobile != null && mobile.isConnected
    }

    /**
     * Same per-type check as hasMobileConnection, applied to the Wi-Fi network type.
     */
    @JvmStatic
    fun hasWiFiConnection(c: Context): Boolean {
        val manager = c.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        return wifi != null && wifi.isConnected
    }

    /**
     * Unlike the per-type checks, this looks only at the active network and asks whether it
     * declares internet capability. Without the network-state permission it returns false before
     * touching ConnectivityManager. With no active network the capabilities are null, which also
     * gives false.
     */
    @JvmStatic
    fun hasConnection(context: Context?): Boolean {
        val isNetworkStateGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
        if (!isNetworkStateGranted) {
            // Permission was not granted
            return false
        }
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }


    @JvmStatic
    fun isFileAutoDownloadEnabled(context: Context): Boolean {
        // These log lines repeat the preference and network reads made below and serve only as
        // diagnostics.
        Timber.d("WifiOn: ${AppPreferences.preferences.getBoolean("MEDIA_ON_WIFI_DATA", true)} " +
                 "MobileDataOn: ${AppPreferences.preferences.getBoolean("MEDIA_ON_MOBILE_DATA", true)}")
        Timber.d("WifiConnectionOn: ${hasWiFiConnection(context)} " +
                 "MobileDataConnectionOn: ${hasMobileConnection(context)}")
        // Wi-Fi is tested first, so when both Wi-Fi and cellular report connected the Wi-Fi
        // preference decides. Each preference defaults to true when unset. With neither network
        // connected, auto-download is off.
        return when {
            hasWiFiConnection(context) -> AppPreferences.preferences.getBoolean("MEDIA_ON_WIFI_DATA", true)
            hasMobileConnection(context) -> AppPreferences.preferences.getBoolean("MEDIA_ON_MOBILE_DATA", true)
            else -> false
        }
    }

    @JvmStatic
    fun goToWhatsAppWindow(activity: Activity, supportNumber: String) {
        // The support number is inserted into the link path without encoding, and a fixed greeting
        // is prefilled; the view intent lets the system choose the handler.
        val uri = "https://wa.me/$supportNumber?text=Hello".toUri()
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * Skips empty elements and appends the separator after each kept element except the one at the
     * last index. A null element hits the !! and throws, and the catch turns that into an empty
     * result. Example: separator "," with ["a", "", "b"] gives "a" plus "," at index 0, skips
     * index 1, then appends "b" for "a,b".
     */
    @JvmStatic
    fun join(separator: String?, str: Array<String?>?): String {
        if (str == null) return ""
        try {
            val sb = StringBuilder()
            for (i in str.indices) {
                if (str[i]!!.isNotEmpty()) {
                    if (i < str.size - 1) {
                        sb.append(str[i]).append(separator)
                    } else if (str.isNotEmpty()) {
                        if (str[str.size - 1]!!.isNotEmpty()) {
                            sb.append(str[str.size - 1])
                        }
                    }
                }
            }
            return sb.toString()
        } catch (ignored: Exception) {
        }
        return ""
    }

    /**
     * List form of join with the same rules; elements are non-null by type, so the !! path of the
     * array version does not arise. Example: " | " with ["x", "y"] gives "x | y".
     */
    @JvmStatic
    fun join(separator: String?, list: List<String>?): String {
        if (list == null) return ""
        try {
            val sb = java.lang.StringBuilder()
            for (i in list.indices) {
                if (list[i].isNotEmpty()) {
                    if (i < list.size - 1) {
                        sb.append(list[i]).append(separator)
                    } else if (list.isNotEmpty()) {
                        if (list[list.size - 1].isNotEmpty()) {
                            sb.append(list[list.size - 1])
                        }
                    }
                }
            }
            return sb.toString()
        } catch (ignored: Exception) {
        }
        return ""
    }

    @JvmStatic
    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        // Create an image file name
        val timeStamp: String =
            SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.ENGLISH).format(Date())
        // The timestamp runs down to milliseconds, so names sort by creation time.
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts its own random digits between the prefix and ".jpg", so calls in
        // the same millisecond still get distinct files. The file is created empty on disk. If the
        // app-specific pictures directory is null, createTempFile uses the default temporary
        // directory.
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
    }

    @JvmStatic
    fun createMD5Password(regexPass: String?, sip: String?, resSip: String?): String {
        // Pure pass-through; the three arguments reach DashboardUtil unchanged.
        return DashboardUtil.createMD5Password(regexPass, sip, resSip)
    }


    /**
     * Returns a new lock that is not yet acquired, so acquiring and releasing it is up to the
     * caller. The proximity level is preferred because it turns the screen off while the sensor is
     * covered. Devices without that level get a dim-screen lock that also wakes the device when
     * acquired. Any failure is logged and yields null, so callers must handle null.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getWakeLock(activity: Activity): PowerManager.WakeLock? {
        val pm = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        return try {
            if (pm.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
                pm.newWakeLock(
                    PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                    "com.example.base:CallFrameGUIACtivityAppRTC"
                )
            } else {
                pm.newWakeLock(
                    (PowerManager.SCREEN_DIM_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP),
                    "call.example.base:CallFrameGUIACtivityAppRTC"
                )
            }
        } catch (x: Exception) {
            Timber.e(x, "ScreenLock: ")
            null
        }
    }

    @JvmStatic
    fun getWorkManagerTag(context: Context): String {
        // The tag depends only on the package name, so every call within one app returns the same
        // string.
        return context.packageName + "-work-manger-tag-GOOGLE_DRIVE_AUTO_BACKUP_PREODIC_WORK_TAG"
    }


    /**
     * Null and empty provider currency both come back as "".
     */
    @JvmStatic
    val currency: String
        get() = if (TextUtils.isEmpty(SIPProvider.currency)) "" else SIPProvider.currency

    @JvmStatic
    fun getBaseURL(context: Context): String {
        // The context is not read; the result is always the constant billing URL.
        return DialerServiceValues.BILLING_URL
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v = activity.currentFocus
        // With no focused view the token passed is null, and there is no window to hide the
        // keyboard from.
        inputManager.hideSoftInputFromWindow(v?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    @JvmStatic
    fun showActivityWhenLocked(activity: Activity) {
        // Show the activity over the keyguard and turn on the screen
        // (even when the phone is locked).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // From API 27 the Activity methods replace the window flags, and the keyguard is asked
            // to dismiss. No callback is passed, so the outcome of the dismissal is not reported.
            activity.setShowWhenLocked(true)
            activity.setTurnScreenOn(true)
            val keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
            keyguardManager?.requestDismissKeyguard(activity, null)
        } else {
            // Before API 27 the same three effects come from deprecated window flags.
            @Suppress("DEPRECATION")
            activity.window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
        // Added on both paths so the display stays lit while this activity is shown.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    @JvmStatic
    fun isValidEmail(email: String?): Boolean {
        // Null is rejected up front; otherwise the platform email pattern must match the whole
        // string.
        return if (email == null) {
            false
        } else android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Finds the first open marker, then the first close marker after it, and returns the text
     * between them. The result is null when the input is null or either marker is missing. Because
     * the close search starts after the open marker, identical markers work: "x|y|z" with "|" and
     * "|" gives "y", and "a[b]c[d]" with "[" and "]" gives "b".
     */
    @JvmStatic
    fun substringBetween(str: String?, open: String, close: String): String? {
        if (str == null) {
            return null
        }
        val start = str.indexOf(open)
        if (start != -1) {
            val end = str.indexOf(close, start + open.length)
            if (end != -1) {
                return str.substring(start + open.length, end)
            }
        }
        return null
    }

    @JvmStatic
    fun isValidUrl(urlString: String): Boolean {
        // Both the framework URL check and the web-URL pattern must accept the whole string.
        return (URLUtil.isValidUrl(urlString) &&
                Patterns.WEB_URL.matcher(urlString).matches())
    }

    @JvmStatic
    fun isSpecialPrefixNumber(number: String): Boolean {
        val conditionProducingValues = CallSettings.specialPrefixes
        val anyPrefixEquals =
            conditionProducingValues.stream().anyMatch { number.replace("\\D".toRegex(), "").startsWith(it!!) }
        return anyPrefixEquals
    }

    @JvmStatic
    fun isSupportNumberForChat(number: String?): Boolean {
        if (SIPProvider.getInstance().SUPPORT_EXTENSION == null) {
            return false
        }
        // The support extension is either a single value or a ';'-separated value whose first part
        // is the number to match. It is trimmed before any test.
        var result = SIPProvider.getInstance().SUPPORT_EXTENSION.toString()
        var string = false
        result = result.trim { it <= ' ' }
        // An extension that is empty after trimming leaves the result false.
        if (result.isNotEmpty()) {
            if (result.contains(";")) {
                val tempArr =
                    result.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (tempArr.size <= 1) {
                    return false
                }
                // Only the first part is compared: first as plain text ignoring case, then, if
                // that fails, after PhoneNumberUtil.translateNumber on both sides.
                if (!tempArr[0].equals(number, ignoreCase = true)) {
                    val translatedSetViewABp = PhoneNumberUtil.translateNumber(tempArr[0].trim { it <= ' ' })
                    if (!translatedSetViewABp.equals(PhoneNumberUtil.translateNumber(number!!), ignoreCase = true)) {
                        return false
                    }
                }
            } else if (!result.equals(number, ignoreCase = true)) {
                // Without ';' only an exact, case-insensitive match counts.
                return false
            }
            string = true
        }
        return string
    }

    @JvmStatic
    fun vibrateForShortTime(context: Context) {
        val vibrator: Vibrator
        // The vibrator comes from VibratorManager on API 31 and later, and from the older vibrator
        // service before that.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibrator = vibratorManager.defaultVibrator
        } else {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        // Below API 26 nothing vibrates. API 29 and later play the predefined tick. API 26 to 28
        // play a 10 ms one-shot at default amplitude.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
            } else {
                vibrator.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE))
            }
        }
    }


    @JvmStatic
    fun isWearableWatchConnected(context: Context): Boolean {
        return true
    }

    /**
     * Get the IP address associated with the given domain, if any.
     *
     * @param host a hostname to resolve, for example 'www.google.com'
     * @return an IP address string as a result of resolving the input
     */
    @JvmStatic
    fun getIPAddress(host: String?): String? {
        try {
            // A numeric address string is parsed without a lookup. A hostname needs DNS, which
            // blocks the calling thread until it answers or fails. A null host resolves to a
            // loopback address. Failures are printed and give null.
            val addr = InetAddress.getByName(host)
            return addr.hostAddress // < The IP address.
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun getMD5Digest(data: String): String {
        Timber.d("String to be md5:  %s", data)
        var m: MessageDigest? = null
        try {
            m = MessageDigest.getInstance("MD5")
            m.update(data.toByteArray(StandardCharsets.UTF_8))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // digest() finishes the hash over the UTF-8 bytes of the input; the result is always 16
        // bytes.
        val messageDigest: ByteArray = m!!.digest()

        val convertString = StringBuffer()
        for (i in messageDigest) {
            // Adding 256 to the unsigned byte gives 256 to 511, which always prints as three hex
            // digits starting with 1. Dropping the first digit leaves a zero-padded pair, so byte
            // 0x0A gives 266, which is "10a", which becomes "0a".
            convertString.append(((i.toInt() and 0xFF) + 256).toString(16)
                .substring(1))
        }

        Timber.d("String after MD5 Conversion:  %s", convertString.toString())
        return convertString.toString()
    }

    @JvmStatic
    fun isNotificationActive(context: Context, id: Int): Boolean {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Only this app's posted notifications are listed, and only the id is compared, so a
        // notification with a matching id counts whatever its tag.
        for (notification in notificationManager.activeNotifications) {
            if (notification.id == id) {
                return true
            }
        }
        return false
    }

    /**
     * Recurses through directories and copies files byte for byte, creating any missing
     * directories along the way. An IOException stops the copy partway, so files copied so far
     * remain.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyDirectory(sourceLocation: File, targetLocation: File) {
        if (sourceLocation.isDirectory) {
            // An existing target directory is reused; a missing one that mkdirs cannot create
            // raises an IOException.
            if (!targetLocation.exists() && !targetLocation.mkdirs()) {
                throw IOException("Cannot initialize dir " + targetLocation.absolutePath)
            }
            val children = sourceLocation.list()
            // list() returns null on an I/O error, in which case that directory's contents are
            // skipped without an exception.
            if (children != null) {
                for (child in children) {
                    copyDirectory(File(sourceLocation, child), File(targetLocation, child))
                }
            }
        } else {
            val directory = targetLocation.parentFile
            // The parent directory is created before the output file is opened, so a single file
            // can be copied into a new directory tree.
            if (directory != null && !directory.exists() && !directory.mkdirs()) {
                throw IOException("Cannot initialize dir " + directory.absolutePath)
            }
            val `in`: InputStream = FileInputStream(sourceLocation)
            `in`.use {
                // FileOutputStream truncates an existing target, so its previous contents are
                // replaced, and both use blocks close their streams even when a read or write
                // throws.
                val out: OutputStream = FileOutputStream(targetLocation)
                out.use {
                    val buf = ByteArray(1024)
                    var len: Int
                    // read returns -1 at end of stream, which ends the loop; each pass writes only
                    // the len bytes actually read.
                    while ((`in`.read(buf).also { len = it }) > 0) {
                        out.write(buf, 0, len)
                    }
                }
            }
        }
    }

    @JvmStatic
    @Suppress("deprecation")
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Unlike hasConnection, this counts a network that is still connecting and checks neither
        // internet capability nor permission.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }

    @JvmStatic
    fun isGooglePlayServicesAvailable(context: Context?): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(context!!)
        // Any status other than SUCCESS, such as services missing or needing an update, gives
        // false.
        return ConnectionResult.SUCCESS == status
    }

    @JvmStatic
    fun isHmsAvailable(context: Context?): Boolean {
        // A null context gives false without calling the HMS availability API.
        return context != null && (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context)
                == ConnectionResult.SUCCESS)
    }

    @JvmStatic
    fun GetPhoneNumberHintIntentRequest(context: Context?): Boolean {
        // Runs the same HMS check as isHmsAvailable and returns the same value for the same
        // context.
        return context != null && (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context)
                == ConnectionResult.SUCCESS)
    }


    @JvmStatic
    fun showServiceErrorDueToGPS(
       context: Context?,
       title: String?,
       message: String?
    ) {
        // AlertDialog needs a context that can host a window, usually an Activity, and the !!
        // throws on null.
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, _ ->
            dialog.dismiss()
        }
        // Non-cancelable, so back presses and outside touches do not close it; only the OK button
        // dismisses it.
        builder.setCancelable(false)
        builder.create().show()
    }

    @JvmStatic
    fun createFormattedTitle(input: String): String {
        // Empty input is returned unchanged; otherwise only the first character is uppercased.
        val capitalized = if (input.isNotEmpty()) {
            input[0].uppercase() + input.substring(1)
        } else input
        // A space goes between each lowercase letter followed by an uppercase one. "callHistory"
        // becomes "CallHistory" and then "Call History", while runs of capitals such as "URLPath"
        // stay joined.
        return capitalized.replace(("(\\p{Lower})(\\p{Upper})").toRegex(), "$1 $2")
    }

    @JvmStatic
    fun getCountryISOFromNumber(numberInInternationalFormat: String): String {
        var number = numberInInternationalFormat
        // Parsing with an empty default region needs a leading '+', so one is added when missing.
        if (!number.startsWith("+")) {
            number = "+$number"
        }
        var countryISO = ""
        try {
            val phoneUtil = LibPhoneNumberUtil.getInstance()
            // Parse failures are logged as warnings and leave the result as "".
            countryISO = phoneUtil.getRegionCodeForNumber(phoneUtil.parse(number, ""))
        } catch (e: Exception) {
            Timber.w(e)
        }
        return countryISO
    }

    @JvmStatic
    fun isCurrentVersionGreaterOrEqual(currentVersion: String, compareVersion: String): Boolean {
        // mapNotNull drops segments that are not integers, so "1.2-beta" compares as [1].
        val currentParts = currentVersion.split(".").mapNotNull { it.toIntOrNull() }
        val compareParts = compareVersion.split(".").mapNotNull { it.toIntOrNull() }

        // Walks compareVersion's parts, and the first position that differs decides. A missing
        // current part where compareVersion has one gives false. Extra current parts are ignored.
        // "2.0" against "1.9.9" is true at the first part, "1.2" against "1.10" is false since 2 <
        // 10, and "1.2.3" against "1.2" is true.
        compareParts.forEachIndexed { index, part ->
            if (index >= currentParts.size || currentParts[index] < part) {
                return false
            } else if (currentParts[index] > part) {
                return true
            }
        }
        return true
    }

    @JvmStatic
    fun isBroadCast(mBroadCastId: String?): Boolean {
        // Null, empty and "-1" are all treated as not a broadcast; any other id is.
        return if (TextUtils.isEmpty(mBroadCastId)) {
            false
        } else {
            mBroadCastId != "-1"
        }
    }

    /**
     * Returns the symmetric difference. Duplicates collapse, and order follows list1's first
     * occurrences and then list2's, because toSet, minus and plus keep insertion order. [a, b, b]
     * with [b, c] gives [a, c].
     */
    @JvmStatic
    fun findUncommonItems(list1: List<String>, list2: List<String>): List<String> {
        // Convert lists to sets for faster lookup
        val set1 = list1.toSet()
        val set2 = list2.toSet()

        // Find elements in list1 that are not in list2
        val uncommonInList1 = set1.minus(set2)

        // Find elements in list2 that are not in list1
        val uncommonInList2 = set2.minus(set1)

        // Combine the uncommon items from both sets
        val uncommonItems = uncommonInList1 + uncommonInList2

        return uncommonItems.toList()
    }

    @JvmStatic
    fun determineFileMimeType(file: File): String {
        val mimeType: String? = try {
            val url = file.toURI()
                .toURL().toString()
            // getFileExtensionFromUrl returns "" when the name holds characters it does not
            // accept. The fallback then takes everything after the last '.', and that text is not
            // lowercased.
            var extension = MimeTypeMap.getFileExtensionFromUrl(
                url
            ).lowercase(Locale.getDefault())
            if (TextUtils.isEmpty(extension)) {
                extension = url.substring(url.lastIndexOf('.') + 1)
            }
            // "/data/a.PNG" yields "png" and then "image/png". An unknown extension or a caught
            // exception leaves null, which is returned as "".
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        } catch (ignored: MalformedURLException) {
            Timber.e("Exception in determineFileMimeType")
            ignored.printStackTrace()
            null
        } catch (nullPtr: NullPointerException) {
            nullPtr.printStackTrace()
            Timber.e("Exception in determineFileMimeType")
            null
        }
        Timber.d(
            "mimeType: %s",
            mimeType
        )
        return mimeType ?: ""
    }

    @JvmStatic
    fun getFileExtensionFromUri(context: Context, uri: Uri): String {
        val mime = context.contentResolver.getType(uri)
        // First asks MimeTypeMap for the extension registered for the resolver's MIME type.
        var extension = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(mime)
        if (extension == null) {
            // Fall back to the subtype of the mime type, without any parameters
            if (mime?.split("/")?.toTypedArray()?.size == 2) {
                extension = mime.split("/").toTypedArray()[1]
            }
            if (extension != null && extension.contains(";")) {
                extension = extension.split(";").toTypedArray()[0]
            }
        } else {
            // When an extension is registered, the returned value comes from the URI path after
            // its last '.', or the whole path if it has no dot.
            var path = uri.path
            if (path != null) {
                val dot = path.lastIndexOf(".")
                if (dot != -1) {
                    path = path.substring(dot + 1, path.length)
                }
            }
            extension = "" + path
        }
        return "" + extension
    }

    @SuppressLint("Range")
    @JvmStatic
    fun getFileNameFromUri(context: Context, uri: Uri): String {
        // Prefer the display name the content provider reports
        val displayName: String? = if (uri.scheme == "content") {
            try {
                // use closes the cursor after reading the first row only.
                context.contentResolver.query(uri, null, null, null, null).use { cursor ->
                    if (cursor != null && cursor.moveToFirst()) {
                        // getColumnIndex returns -1 when the provider lacks the column, and the
                        // resulting exception is caught below, giving no display name.
                        cursor.getString(cursor.getColumnIndex("_display_name"))
                    } else {
                        null
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        val contentResolver = context.contentResolver
        // This is the extension registered for the MIME type the resolver reports for this URI.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))
        var result: String
        if (displayName == null) {
            // Without a display name, the extension is appended to the path unless it already ends
            // with it, and only the part after the last '/' is kept. "/files/doc" with
            // application/pdf becomes "doc.pdf".
            val path = uri.path!!
            result = if (!path.endsWith(".$extension")) "$path.$extension" else path
            val cut = result.lastIndexOf('/')
            if (cut != -1) {
                result = result.substring(cut + 1)
            }
        } else {
            // A provider name such as "report" becomes "report.pdf", while "report.pdf" is kept as
            // is.
            result = displayName
            if (!result.endsWith(".$extension")) {
                result = "$result.$extension"
            }
        }
        return result
    }

    @JvmStatic
    fun getProperEmail(translatedEmail: String): String {
        // Empty input, input already holding '@', input without '_' and input ending in '_' are
        // all returned unchanged.
        if (TextUtils.isEmpty(translatedEmail)) {
            return translatedEmail
        }
        if (translatedEmail.contains("@")) {
            return translatedEmail
        }
        if (!translatedEmail.contains("_")) {
            return translatedEmail
        }
        // The last '_' stands for the '@' of the address
        val index = translatedEmail.lastIndexOf("_")
        if (index != translatedEmail.length - 1) {
            return translatedEmail.substring(0, index) + "@" + translatedEmail.substring(index + 1)
        }
        return translatedEmail
    }

    @JvmStatic
    fun getTranslatedAlaapNumber(number: String): String {
        // All non-digits are removed first, then "88" is prepended unless the digits already start
        // with it. "0171" gives "880171", and "+88 0171" gives "880171" as well.
        val digits = number.replace("\\D".toRegex(), "")
        return if (!digits.startsWith("88")) "88$digits" else digits
    }

    @JvmStatic
    fun getStyledByteCount(size: Int?): String {
        var aSize = "0B"
        if (size != null) {
            // Each unit switches to the next once the size passes 512 of it, and decimals use the
            // default locale's separator. 512 gives "512B", 600 gives "0.59KB", 1,000,000 gives
            // "0.95MB", and null gives "0B".
            if (size > 512 * 1024 * 1024) {// more than 512 MB
                aSize = String.format("%.2f", size / 1024.0 / 1024.0 / 1024.0) + "GB"
            } else if (size > 512 * 1024) {
                aSize = String.format("%.2f", size / 1024.0 / 1024.0) + "MB"
            } else if (size > 512) {
                aSize = String.format("%.2f", size / 1024.0) + "KB"
            } else {
                aSize = size.toString() + "B"
            }
        }
        return aSize
    }

    @JvmStatic
    fun getStyledByteCountFromLong(size: Long?): String {
        var aSize = "0B"
        if (size != null) {
            // Long form of the same scale; 3,000,000,000 gives "2.79GB".
            if (size > 512.0 * 1024 * 1024) {// more than 512 MB
                aSize = String.format("%.2f", size / 1024.0 / 1024.0 / 1024.0) + "GB"
            } else if (size > 512.0 * 1024) {
                aSize = String.format("%.2f", size / 1024.0 / 1024.0) + "MB"
            } else if (size > 512) {
                aSize = String.format("%.2f", size / 1024.0) + "KB"
            } else {
                aSize = size.toString() + "B"
            }
        }
        return aSize
    }

    @JvmStatic
    fun getStyledProgressWithBytes(size: Long?, progress: Int): String {
        if (size != null) {
            return try {
                var aSize: String
                var aProgress: String
                // progress is a percentage, scaled against the size in the unit chosen for the
                // size. 200,000 bytes passes 99 KB, so the size is 0.19 MB, shown as "0.2";
                // progress 50 gives 0.095, shown as "0.1"; the result is "0.1MB/0.2MB".
                if (size > 99L * 1024 * 1024) {// more than 99 MB
                    val value = size / 1024.0 / 1024.0 / 1024.0
                    aSize = String.format("%.1f", value)
                    aProgress =
                        String.format("%.1f", progress * value / 100.0)
                    "${aProgress}GB/${aSize}GB"
                } else if (size > 99L * 1024) {
                    val value = size / 1024.0 / 1024.0
                    aSize = String.format("%.1f", value)
                    aProgress =
                        String.format("%.1f", progress * value / 100.0)
                    "${aProgress}MB/${aSize}MB"
                } else if (size > 99L) {
                    val value = size.toDouble() / 1024
                    aSize = String.format("%.1f", value)
                    aProgress =
                        String.format("%.1f", progress * value / 100.0)
                    "${aProgress}KB/${aSize}KB"
                } else {
                    // Below 100 bytes, integer division applies, so size 80 with progress 50 gives
                    // "40B/80B".
                    aProgress = String.format("%d", progress * size / 100)
                    aSize = String.format("%d", size)
                    "${aProgress}B/${aSize}B"
                }
            } catch (e: Exception) {
                Timber.e(e, "IllegalFormatConversionException $size $progress")
                "$progress%"
            }

        } else {
            // A null size, and any formatting failure caught above, fall back to the bare
            // percentage, such as "50%".
            return "$progress%"
        }
    }

    @JvmStatic
    fun isValidJson(json: String?): Boolean {
        try {
            // An object is tried first, then an array. A null argument becomes the text "null",
            // which neither constructor accepts, so the result is false.
            JSONObject(json.toString())
        } catch (e: JSONException) {
            try {
                JSONArray(json.toString())
            } catch (e1: JSONException) {
                return false
            }
        }
        return true
    }


    @JvmStatic
    fun getPathFromDrawable(context: Context, @DrawableRes drawableId: Int): String {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/" + drawableId
    }

    @JvmStatic
    fun getUriFromDrawable(context: Context, @DrawableRes drawableId: Int): Uri {
        // Same android.resource form as getPathFromDrawable, parsed into a Uri.
        return Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/" + drawableId
        )
    }

    @JvmStatic
    val isWebViewEnabled: Boolean
        /**
         * Get whether WebView is enabled or not.
         *
         * Call the [CookieManager.getInstance] because it throws [Exception]
         * if WebView is disabled.
         *
         * @return `true`: WebView is enabled<br></br>`false`: WebView is disabled
         */
        get() {
            try {
                CookieManager.getInstance()
            } catch (e: Exception) {
                return false
            }
            return true
        }

    fun getRandomString(length: Int, numbersOnly: Boolean): String {
        val chars = if (numbersOnly) {
            "0123456789"
        } else {
            "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuvxyz"
        }
        val sb = StringBuilder(length)
        for (i in 0 until length) {
            sb.append(chars[(Math.random() * chars.length).toInt()])
        }
        return sb.toString()
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun makeFullScreenActivity(activity: Activity) {
        // requestWindowFeature must run before the content view is set, so this helper has to be
        // called before setContentView.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE)
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Sticky immersive mode hides the status and navigation bars; a swipe shows them briefly
        // and they hide again.
        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    @JvmStatic
    fun getLastNameFromFullName(prefName: String): String {
        var lastName = ""
        // Only when USE_LAST_NAME is set. The last name is the text after the final space, so
        // "Alpha Beta Gamma" gives "Gamma". A single word has no space, so substring(-1) throws,
        // and the caught exception leaves "".
        if (!TextUtils.isEmpty(prefName) && BindingImageSource.USE_LAST_NAME) {
            try {
                lastName = prefName.substring(prefName.lastIndexOf(" ")).trim()
            } catch (ignored: Exception) {
            }
        }
        return lastName
    }

    @JvmStatic
    fun getFirstNameFromFullName(prefName: String): String {
        val fullName =
            if (!TextUtils.isEmpty(prefName)) {
                // With USE_LAST_NAME off, the whole trimmed name is returned. With it on,
                // everything before the final space is returned, so "Alpha Beta Gamma" gives
                // "Alpha Beta". A single word throws in substring and falls back to the whole
                // trimmed name.
                if (!BindingImageSource.USE_LAST_NAME) {
                    prefName.trim()
                } else {
                    try {
                        prefName.substring(0, prefName.lastIndexOf(" ")).trim()
                    } catch (e: Exception) {
                        prefName.trim()
                    }
                }
            } else {
                ""
            }
        return fullName
    }

    @JvmStatic
    fun copyToClipboard(context: Context, label: String, text: String) {
        // The new plain-text clip replaces whatever is currently on the clipboard.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
    }

    @JvmStatic
    fun copyToClipboardAndVibrate(activity: Activity, label: String, text: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
        // The clip label is also the toast text.
        Toast.makeText(activity, label, Toast.LENGTH_SHORT).show()
        vibrateForShortTime(activity)
    }

    @JvmStatic
    fun copyToClipboardAndVibrate(activity: Activity, text: String) {
        val locale = Locale.getDefault()
        // The label is the copied_this resource formatted with the copied text, and it serves as
        // both the clip description and the toast text.
        val label = String.format(locale, activity.getString(R.string.copied_this), text)
        val clip = ClipData.newPlainText(label, text)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(clip)
        Toast.makeText(activity, label, Toast.LENGTH_SHORT).show()
        vibrateForShortTime(activity)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun sendNewFileCreatedBroadcast(context: Context, filePath: String) {
        // The legacy scan broadcast is sent for any path, whether or not the file exists.
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://$filePath")
            )
        )


        val file = File(filePath)
        Timber.d("filePath: %s", file.absoluteFile)
        // The scanner connection runs only for an existing file. Its MIME type comes from
        // determineFileMimeType and is "" when unknown, and the completion callback only logs the
        // resulting URI.
        if (file.exists()) {
            val mimeType = determineFileMimeType(
                file
            )
            MediaScannerConnection.scanFile(
                context,
                arrayOf(file.absolutePath),
                arrayOf(mimeType)
            ) { _, uri ->
                Timber.i("ScanCompleted: %s", uri)
            }
        }
    }

}
