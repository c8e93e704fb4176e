/*
 * Reads a text appearance style once, in the constructor, into fields for size, color, style, font
 * family, shadow and letter spacing, then turns them into a Typeface and applies everything to a
 * TextPaint. A font is looked up in order: a font resource through FontLoader, then the family
 * name, then the typeface index, each combined with textStyle. loadFont and fetchFont share
 * fontLoaded: once it is set, loadFont returns the stored typeface and fetchFont reports it to the
 * callback without another request. applyToPaint applies the font first, then the color and the
 * shadow.
 */
package app.ui.text

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.util.Log
import android.util.TypedValue
import androidx.camera.core.impl.utils.r_2
import app.runnable.FontLoader
import app.util3.FontRequestCallback
import kotlin.jvm.internal.n_2
import resources.ActivityRouter
import ui.drawables.R

/**
 * Represents the attributes that can be set on a TextAppearance.
 */
class MaterialTextAppearance(
        context: Context,
        textAppearanceResId: Int
) {
    /**
     * Stays null when the style has no text color, and applyToPaint then paints in black.
     */
    var textColor: ColorStateList?=null
    var textSize: Float=0.toFloat()
    val textStyle: Int
    val typefaceIndex: Int
    val fontFamilyResId: Int
    /**
     * Stays null until resolveTypeface or loadFont fills it. applyTypefaceToPaint needs a non-null
     * typeface.
     */
    var typeface: Typeface? = null
    val fontFamily: String?

    val shadowColor: ColorStateList?
    val shadowDx: Float
    val shadowDy: Float
    val shadowRadius: Float

    val letterSpacing: Float
    val hasLetterSpacing: Boolean

    /**
     * Set after every load attempt, including failed ones, so loadFont does not try again.
     */
    var fontLoaded: Boolean = false

    init {
        // The array is recycled before the variable is reused for the second styleable.
        var a = context.obtainStyledAttributes(textAppearanceResId, R.styleable.TextAppearance)
        textSize = a.getDimension(R.styleable.TextAppearance_android_textSize, 0f)
        textColor = ActivityRouter.getColorStateList( context,a,R.styleable.TextAppearance_android_textColor)
        ActivityRouter.getColorStateList(context, a, R.styleable.TextAppearance_android_textColorHint)
        ActivityRouter.getColorStateList(context, a, R.styleable.TextAppearance_android_textColorLink)
        textStyle = a.getInt(R.styleable.TextAppearance_android_textStyle, Typeface.NORMAL)
        // The default of 1 maps to SANS_SERIF in resolveTypeface when no family resolves.
        typefaceIndex = a.getInt(R.styleable.TextAppearance_android_typeface, 1)
        // The app-namespace fontFamily takes precedence over android:fontFamily when both are set.
        val fontFamilyIndex =
                if (a.hasValue(R.styleable.TextAppearance_fontFamily))
                    R.styleable.TextAppearance_fontFamily
                else
                    R.styleable.TextAppearance_android_fontFamily
        // This is 0 when the family attribute is not a resource. hasFontResource and fetchFont
        // then skip the resource lookup.
        fontFamilyResId = a.getResourceId(fontFamilyIndex, 0)
        fontFamily = a.getString(fontFamilyIndex)
        a.getBoolean(R.styleable.TextAppearance_textAllCaps, false)
        shadowColor = ActivityRouter.getColorStateList(context, a, R.styleable.TextAppearance_android_shadowColor)
        shadowDx = a.getFloat(R.styleable.TextAppearance_android_shadowDx, 0f)
        shadowDy = a.getFloat(R.styleable.TextAppearance_android_shadowDy, 0f)
        shadowRadius = a.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0f)
        a.recycle()

        a = context.obtainStyledAttributes(textAppearanceResId, R.styleable.MaterialTextAppearance)
        // hasValue separates an unset spacing from an explicit 0, so applyTypefaceToPaint only
        // overwrites the paint's spacing when the style sets one.
        hasLetterSpacing = a.hasValue(R.styleable.MaterialTextAppearance_android_letterSpacing)
        letterSpacing = a.getFloat(R.styleable.MaterialTextAppearance_android_letterSpacing, 0f)
        a.recycle()
    }
    /**
     * Only fills a null typeface, so a font loaded earlier is kept.
     */
    fun resolveTypeface() {
        if (typeface == null && fontFamily != null) {        //	在字体系列中查找字体的名称
            typeface = Typeface.create(fontFamily, textStyle)
        }
        if (typeface == null) {//	typeface支持的是1-3
            when (typefaceIndex) {
                1 -> typeface = Typeface.SANS_SERIF
                2 -> typeface = Typeface.SERIF
                3 -> typeface = Typeface.MONOSPACE
                else -> typeface = Typeface.DEFAULT
            }
            //	创建字体名字不存在的默认字体
            typeface = Typeface.create(typeface, textStyle)
        }
    }
    /**
     * Later calls return the cached typeface, even when it came from the fallback.
     */
    fun loadFont(context: Context): Typeface? {
        if (fontLoaded) {
            return typeface
        }
        // A restricted context skips the resource lookup and goes straight to the fallback.
        if (!context.isRestricted) {
            try {
                typeface = FontLoader.getFont(fontFamilyResId, context)
                if (typeface != null) {    //	创建新字体
                    typeface = Typeface.create(typeface, textStyle)
                }
            } catch (ignored: UnsupportedOperationException) {
                // Falls back to the family name or typeface index below
            } catch (ignored: Resources.NotFoundException) {
            } catch (e: Exception) {
                // Any other failure is logged and also falls through to the fallback.
                Log.d("TextAppearance", "Error loading font " + fontFamily, e)
            }

        }
        resolveTypeface()    //	正确显示它
        fontLoaded = true
        return typeface
    }
    /**
     * Tries the synchronous path first. Only when that leaves fontLoaded false does it start an
     * asynchronous request, whose result reaches callback through FontCallbackWrapper.
     */
    fun fetchFont(context: Context, callback: FontRequestCallback) {
        //	如果资源可用,可以使用以下方法获取typeface
        if (hasFontResource(context)) {
            loadFont(context)
        } else {
            resolveTypeface()
        }

        //	如果它不是字体资源,不要试图获取它
        if (fontFamilyResId == 0) {
            fontLoaded = true
        }
        if (fontLoaded) {
            // The typeface passed here is already resolved, so it is reported together with true.
            callback.onTypefaceRetrieved(typeface, true)
            return
        }
        try {
            val fontCallback: r_2 = FontCallbackWrapper(this, callback)
            if (context.isRestricted) {
                // A restricted context issues no request; -4 is handed directly to the wrapper.
                fontCallback.b(-4)
            } else {
                FontLoader.requestFont(context, fontFamilyResId, TypedValue(), Typeface.NORMAL,
                        fontCallback, false, false)
            }
        } catch (e: Resources.NotFoundException) {
            // Failures set fontLoaded so later calls report the fallback instead of retrying. 1 is
            // reported for a missing resource and -3 for any other error.
            fontLoaded = true
            callback.onTypefaceRequestFailed(1)
        } catch (e: Exception) {
            Log.d("TextAppearance", "Error loading font " + fontFamily, e)
            fontLoaded = true
            callback.onTypefaceRequestFailed(-3)
        }
    }

    /**
     * True only when FontLoader returns a typeface immediately for this request made without a
     * callback. False when there is no resource ID or the context is restricted.
     */
    fun hasFontResource(context: Context): Boolean {
        var result: Typeface? = null
        if (fontFamilyResId != 0) {
            if (!context.isRestricted) {
                result = FontLoader.requestFont(
                        context, fontFamilyResId,
                        TypedValue(), Typeface.NORMAL, null, false, true
                )
            }
        }
        return result != null
    }


    fun applyToPaint(context: Context, paint: TextPaint, callback: FontRequestCallback) {
        applyFont(context, paint, callback)
        if (textColor != null) {
            // The color is picked for the paint's current drawable state, falling back to the
            // list's default color.
            paint.color = textColor!!.getColorForState(paint.drawableState, textColor!!.defaultColor)
        } else {
            paint.color = Color.BLACK
        }
        // With no shadow color the shadow layer is still set, but it is transparent and draws
        // nothing.
        val shadowColorInt = if (shadowColor != null)
            shadowColor.getColorForState(paint.drawableState, shadowColor.defaultColor)
        else
            Color.TRANSPARENT
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorInt)
    }


    fun applyFont(context: Context, paint: TextPaint, callback: FontRequestCallback) {
        // When the resource resolves immediately, it is applied once. Otherwise a fallback
        // typeface is applied right away, and fetchFont is started with a PaintFontCallback built
        // from this object, the paint and the caller's callback.
        if (hasFontResource(context)) {
            applyTypefaceToPaint(context, paint, loadFont(context))
        } else {
            resolveTypeface()
            applyTypefaceToPaint(context, paint, typeface)
            fetchFont(context, PaintFontCallback(this, context, paint, callback))
        }
    }

    fun applyTypefaceToPaint(context: Context, paint: TextPaint, tf: Typeface?) {
        // If n_2.c returns null, tf is used unchanged. The !! below then needs tf to be non-null,
        // which holds once resolveTypeface has run.
        var localTypeface: Typeface? = n_2.c(context.resources.configuration, tf)
        if (localTypeface == null)
            localTypeface = tf

        paint.typeface = localTypeface

        val typefaceStyle = localTypeface!!.style
        // need holds the styles that were asked for but that the typeface lacks. BOLD_ITALIC (3)
        // on a BOLD (1) face gives 3 and not 1 = 2, which is ITALIC, so only the skew is faked.
        val need = textStyle and typefaceStyle.inv()
        paint.isFakeBoldText = need and Typeface.BOLD != 0
        // -0.25 slants the text to imitate italic. 0 clears any skew left on the paint by an
        // earlier call.
        paint.textSkewX = if (need and Typeface.ITALIC != 0) -0.25f else 0f
        paint.textSize = textSize

        if (hasLetterSpacing) {
            paint.letterSpacing = letterSpacing
        }
    }
}
