/*
 * Static helpers that choose the server base URL from the SIM and connection state and turn a
 * message timestamp into a relative age label. Others log stored clock-adjustment values
 * repeatedly, gate the caller ID v2 call, and check location providers and running services. Each
 * method reads fresh values from the SIP provider, stored preferences or system services, and none
 * keeps state of its own.
 */
package com.solnetro.base.util

import android.app.ActivityManager
import android.content.Context
import android.location.LocationManager
import com.solnetro.base.data.db.Executor
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.signalling.SIPProvider
import timber.log.Timber
import app.telephony.SimInfoCollector
import java.util.concurrent.TimeUnit

object Util {

    /**
     * The trimmed billing URL is used only with a mobile connection and a SIM reporting mcc 417
     * and mnc 50. In every other case the first signalling domain is used. A null billing URL or a
     * null or empty domain list gives an empty string.
     */
    @JvmStatic
    fun getBaseURL(context: Context): String {
        Timber.tag("robin-test")
        Timber.i("getBaseURL called")

        // Without a provider instance there is nothing to read, so an empty string is returned
        // before any connection check.
        if (SIPProvider.I() == null) {
            return ""
        }


        val baseUrl: String
        if (com.solnetro.base.apputil.Util.hasMobileConnection(context)) {

            Timber.i("hasMobileConnection called")

            var foundTargetOperator = false

            val simInfos = SimInfoCollector.getSimInfoList(context)
            Timber.i("simInfos size: %s", simInfos.size)

            for (simInfo in simInfos) {
                Timber.i("simInfo %s", simInfo.toString())
                // A failure while reading one SIM is logged, and the loop moves on, so other SIMs
                // can still match.
                try {
                    if (simInfo.mnc.equals("50", ignoreCase = true) && simInfo.mcc.equals(
                            "417",
                            ignoreCase = true
                        )
                    ) {
                        foundTargetOperator = true
                    }
                } catch (e: Exception) {
                    Timber.e("SIMInfo error: %s", e.message)
                }
            }

            if (foundTargetOperator) {
                baseUrl = if (SIPProvider.I().billingUrl != null) {
                    // The trim drops every char at or below space at both ends, which covers
                    // whitespace and control chars.
                    SIPProvider.I().billingUrl.toString().trim { it <= ' ' }
                } else {
                    ""
                }
            } else {
                baseUrl = if (SIPProvider.I().signallingDomain != null && SIPProvider.I().signallingDomain.size > 0) {
                    SIPProvider.I().signallingDomain[0]
                } else {
                    ""
                }
            }

            return baseUrl
        } else {
            baseUrl = if (SIPProvider.I().signallingDomain != null && SIPProvider.I().signallingDomain.size > 0) {
                SIPProvider.I().signallingDomain[0]
            } else {
                ""
            }
        }
        return baseUrl
    }


    /**
     * The label uses the largest whole unit that fits, with integer division. Day counts above 1
     * become years (365), months (30) or weeks (7), with plain days as the fallback. Otherwise it
     * falls back to hours, then minutes. Examples: 400 days gives 1 year, 45 days gives 1 month,
     * 10 days gives 1 week, and 5 days stays 5 days. A day count of exactly 1 (24 to 47 hours)
     * takes the hours branch, so 30 hours gives 30 hours. Under one minute gives Just Now.
     */
    @JvmStatic
    fun getTimeDifferenceInString(messageTime: Long): String {
        val currentTimeMillis = System.currentTimeMillis()
        val diffInMillis = currentTimeMillis - messageTime

        // A timestamp later than the current time gives this fixed text instead of a negative
        // count.
        if (diffInMillis < 0) {
            return "Long Long"
        }

        val diffInDays = TimeUnit.MILLISECONDS.toDays(diffInMillis)

        return if (diffInDays > 1) {
            val years = diffInDays / 365
            if (years == 1L) {
                "1 year"
            } else if (years > 1) {
                "$years years"
            } else {
                val months = diffInDays / 30
                if (months == 1L) {
                    "1 month"
                } else if (months > 1) {
                    "$months months"
                } else {
                    val weeks = diffInDays / 7
                    if (weeks == 1L) {
                        "1 week"
                    } else if (weeks > 1) {
                        "$weeks weeks"
                    } else {
                        "$diffInDays days"
                    }
                }
            }
        } else {
            val diffInHours = TimeUnit.MILLISECONDS.toHours(diffInMillis)
            if (diffInHours == 1L) {
                "1 hour"
            } else if (diffInHours > 1) {
                "$diffInHours hours"
            } else {
                val diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis)
                if (diffInMinutes == 1L) {
                    "1 minute"
                } else if (diffInMinutes > 1) {
                    "$diffInMinutes minutes"
                } else {
                    "Just Now"
                }
            }
        }
    }


    /**
     * The loop runs inside Executor.ex. It sleeps sleepTime ms before each of
     * keepCheckingTimeLimit logs of the normal, server and app time adjustments. A limit of 0 or
     * less logs nothing. For example, 3 and 1000 log at about 1, 2 and 3 seconds.
     */
    @JvmStatic
    fun keepTrackOfTimeDifference(keepCheckingTimeLimit: Int, sleepTime: Long) {
        Executor.ex {
            // Any exception stops the whole tracking loop
            try {
                for (i in 1..keepCheckingTimeLimit) {
                    Thread.sleep(sleepTime)
                    Timber.e(
                        i.toString() + " TimeDifference normal %s server %s App: %s",
                        PreferenceDataManager.getTimeAdjustmentNormal(),
                        PreferenceDataManager.getTimeAdjustmentFromServer(),
                        PreferenceDataManager.getTimeAdjustment()
                    )
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Returns true only when the referenced static flag is set, NID verification is stored as
     * done, and the stored phone number is empty or equals the stored user name.
     */
    @JvmStatic
    fun shouldFetchCallerIdV2Api(): Boolean {
        val userPhoneNumber = buildString {
            append(PreferenceDataManager.getUserPhoneNo())
        }
        val userName = PreferenceDataManager.getUserName()
        return (com.google.android.play.core.appupdate.c_2.l
                && PreferenceDataManager.isNIDVerified()
                && (userPhoneNumber.isEmpty() || userPhoneNumber == userName))
    }


    /**
     * Returns true if either the GPS or the network location provider is enabled.
     */
    fun isLocationEnabledOrNot(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )
    }

    /**
     * Matches the class's full name against each running service's class name. Int.MAX_VALUE asks
     * for the whole list, but recent Android versions return only the caller's own services.
     */
    fun isMyServiceRunning(serviceClass: Class<*>, context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                Timber.i("Service status Running")
                return true
            }
        }
        Timber.i("Service status Not running")
        return false
    }

}
