/*
 * Android helpers: resolving a theme color attribute to an ARGB int, reading the display height in
 * pixels, and running a one-shot vibration. Each branches on what the platform returns or which
 * API level it runs on.
 */
package com.solnetro.base.apputil.utils

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager

object AppUtil {

    @JvmStatic
    fun getAttributeColor(context: Context, attributeId: Int): Int {
        val typedValue = TypedValue()
        val theme = context.theme
        theme.resolveAttribute(attributeId, typedValue, true)
        val colorRes = typedValue.resourceId
        // An attribute set to a literal color has no resource id; its ARGB value is stored
        // directly in data.
        if (colorRes == 0 &&
            typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
            typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT
        ) {
            return typedValue.data
        }
        // Returned when the resource lookup fails; as ARGB, -1 is opaque white.
        var color = -1
        try {
            color = context.resources.getColor(colorRes)
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
        return color
    }

    private fun getUsableScreenHeight(
        context: Context,
        rootView: View
    ): Int {
        val metrics = DisplayMetrics()
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Reads the full metrics of the default display, so the height includes no adjustment for
        // the given view.
        windowManager.defaultDisplay.getMetrics(metrics)
        val usableHeight = metrics.heightPixels
        return usableHeight
    }

    @JvmStatic
    fun vibrate(context: Context, milliseconds: Int) {
        val vibrator =
            context.applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // VibrationEffect exists only from API 26; older devices use the plain duration overload.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    milliseconds.toLong(),
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            vibrator.vibrate(milliseconds.toLong())
        }
    }
}
