package app.interop

import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.util.Size

import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.utils.Exif
import androidx.camera.core.impl.utils.TransformUtils
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.processing.Packet
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.SavedStateHandle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.R

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.StringLoader
import com.bumptech.glide.util.ByteBufferUtil
import com.google.common.util.concurrent.ListenableFuture
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray

import io.MediaExtensionUtil

import timber.log.Timber

import util.StringUtil

import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects

class CallbackHub() {

    @Suppress("UNUSED_PARAMETER")
    constructor(variant: Int) : this()

    // Walks the TLV attributes of a signalling packet: 2-byte type, 2-byte length, then the value.
    fun parsePacket(packet: kotlin.ByteArray) {
        var FROM_USER: String? = null
        var TO_USER: String? = null
        var MESSAGE: String? = null
        var TIME_STAMP: String? = null
        var GROUP_ID: String? = null
        var CALL_ID: String? = null
        var CONFERENCE_INFO: String? = null
        var MESSAGE_ID: String? = null
        var STATUS: Int = -1
        var TOTAL_PACKET_COUNT = -1
        var CURRENT_PACKET_SEQ = -1

        // The declared length sits big-endian in bytes 2–3 and is clamped to the array size, so
        // bytes 0x01 0x2C in a 200-byte packet give 200, not 300. Packets under 4 bytes give 0 and
        // the loop never runs.
        val length: Int = if (packet.size < 4) 0 else minOf(
            (packet[2].toInt() and 255 shl 8) or (packet[3].toInt() and 255),
            packet.size
        )
        var j = 4
        // Each attribute needs its full 4-byte header (type, length) inside the declared length
        // before it is read.
        while (j + 4 <= length) {
            val attributeType: Int = (packet[j].toInt() and 255 shl 8) or (packet[j + 1].toInt() and 255)
            val attributeLength: Int = (packet[j + 2].toInt() and 255 shl 8) or (packet[j + 3].toInt() and 255)
            // An attribute whose declared value runs past the end stops parsing. Everything after
            // it is ignored.
            if (attributeLength > length - j - 4) {
                break
            }
            // Two-byte numeric attributes are read only when both value bytes lie within the
            // length. Otherwise they fall to the generic skip at the end.
            val shortValueFits = j + 6 <= length
            // String attributes of length 0 fail these checks and reach the final branch, which
            // still advances by 4. Only 163 and 216 accept an empty value.
            if (attributeType == 5 && attributeLength > 0) {
                val value = ByteArray(packet, j + 4, attributeLength)
                Timber.v(MediaExtensionUtil.describe(value, StringBuilder("PASSWORD_NONCE: ")))
                value.toString()
                j += 4 + attributeLength
            } else if (attributeType == 61 && attributeLength > 0) {
                val value = ByteArray(packet, j + 4, attributeLength)
                j += 4 + attributeLength
                FROM_USER = value.toString()
                Timber.v(StringUtil.concat("FROM_USER: ", FROM_USER))
            } else if (attributeType == 62 && attributeLength > 0) {
                val value = ByteArray(packet, j + 4, attributeLength)
                j += 4 + attributeLength
                TO_USER = value.toString()
                Timber.v(StringUtil.concat("TO_USER: ", TO_USER))
            } else if (attributeType == 64 && attributeLength > 0) {
                val value = ByteArray(packet, j + 4, attributeLength)
                j += 4 + attributeLength
                MESSAGE = value.toString()
                Timber.v(StringUtil.concat("MESSAGE: ", MESSAGE))
            } else if (attributeType == 65 && attributeLength > 0) {
                val value = ByteArray(packet, j + 4, attributeLength)
                j += 4 + attributeLength
                CALL_ID = value.toString()
                Timber.v(StringUtil.concat("CALL_ID: ", CALL_ID))
            } else if (attributeType == 66 && attributeLength > 0) {
                val value = ByteArray(packet, j + 4, attributeLength)
                j += 4 + attributeLength
                TIME_STAMP = value.toString()
                Timber.v(StringUtil.concat("TIME_STAMP: ", TIME_STAMP))
            } else if (attributeType == 3 && attributeLength > 0 && shortValueFits) {
                STATUS = (packet[j + 4].toInt() and 255 shl 8) or (packet[j + 5].toInt() and 255)
                // The numeric branches always advance exactly 6 bytes and ignore the declared
                // length. These attributes are assumed to carry a 2-byte big-endian value.
                j += 6
                Timber.v(StringUtil.concatNumber("STATUS: ", STATUS))
            } else if (attributeType == 63 && attributeLength > 0) {
                val value = ByteArray(packet, j + 4, attributeLength)
                j += 4 + attributeLength
                GROUP_ID = value.toString()
                Timber.v(StringUtil.concat("GROUP_ID: ", GROUP_ID))
            } else if (attributeType == 68 && attributeLength > 0) {
                val value = ByteArray(packet, j + 4, attributeLength)
                j += 4 + attributeLength
                // A value "2/5" gives "2" and "5". Without a slash the total becomes "".
                val currentPart = value.toString().split("/")[0]
                val totalParts = value.toString().split("/").getOrElse(1) { "" }
                Timber.v(StringUtil.concat("MULTI_PART: ", currentPart))
            } else if (attributeType == 69 && attributeLength > 0 && shortValueFits) {
                val editCount = (packet[j + 4].toInt() and 255 shl 8) or (packet[j + 5].toInt() and 255)
                j += 6
                Timber.v(StringUtil.concatNumber("EDIT_COUNT: ", editCount))
            } else if (attributeType == 70 && attributeLength > 0) {
                val value = ByteArray(packet, j + 4, attributeLength)
                j += 4 + attributeLength
                Timber.v(StringUtil.concat("FUTURE_TIME_STAMP: ", value.toString()))
            } else if (attributeType == 71 && attributeLength > 0 && shortValueFits) {
                TOTAL_PACKET_COUNT = (packet[j + 4].toInt() and 255 shl 8) or (packet[j + 5].toInt() and 255)
                j += 6
                Timber.v(StringUtil.concatNumber("TOTAL_PACKET_COUNT: ", TOTAL_PACKET_COUNT))
            } else if (attributeType == 23 && attributeLength > 0 && shortValueFits) {
                val firstByte: Byte = packet[j + 4]
                val secondByte: Byte = packet[j + 5]
                j += 6
            } else if (attributeType == 24 && attributeLength > 0 && shortValueFits) {
                CURRENT_PACKET_SEQ = (packet[j + 4].toInt() and 255 shl 8) or (packet[j + 5].toInt() and 255)
                j += 6
                Timber.v(StringUtil.concatNumber("CURRENT_PACKET_SEQ: ", CURRENT_PACKET_SEQ))
            } else if (attributeType == 163 && attributeLength >= 0) {
                val value = ByteArray(packet, j + 4, attributeLength)
                j += 4 + attributeLength
                CONFERENCE_INFO = value.toString()
                Timber.v(StringUtil.concat("ITEL_INFO: ", CONFERENCE_INFO))
            } else if (attributeType == 216 && attributeLength >= 0) {
                val value = ByteArray(packet, j + 4, attributeLength)
                j += 4 + attributeLength
                MESSAGE_ID = value.toString()
                Timber.v(StringUtil.concat("MESSAGE_IDENTIFIER: ", MESSAGE_ID))
            } else {
                // Unknown types are skipped by their declared length. Every branch advances j by
                // at least 4, so the loop always ends.
                val value = ByteArray(packet, j + 4, attributeLength)
                j += 4 + attributeLength
                Timber.v("ATTRIBUTE TYPE: $attributeType data: $value")
            }

            // The check runs after every attribute, so it fires as soon as all fields are present
            // and again on each later attribute. Conference info containing "CC=1" never passes.
            if (FROM_USER != null && TO_USER != null && MESSAGE != null && TIME_STAMP != null
                && STATUS != -1 && GROUP_ID != null && CALL_ID != null
                && CONFERENCE_INFO != null && !CONFERENCE_INFO.contains("CC=1")
            ) {
                if (TOTAL_PACKET_COUNT != -1) {
                    // Messages whose burn time has already passed are skipped.
                    try {
                        val currentTimeMillis = System.currentTimeMillis()
                        // Timestamp in ms plus TOTAL_PACKET_COUNT seconds, e.g. 1000000 + 30 *
                        // 1000 = 1030000. The count is at most 65535, so the Int product stays
                        // below 65,535,000 and cannot overflow. A non-numeric timestamp throws
                        // NumberFormatException, which is caught below.
                        val burnTime = TIME_STAMP.toLong() + TOTAL_PACKET_COUNT * 1000
                        Timber.v("sysTime: $currentTimeMillis")
                        Timber.v("burnTime: $burnTime")
                        if (burnTime <= currentTimeMillis) {
                            // j has already moved past this attribute, so continuing only skips
                            // the MESSAGE_ID step for this pass.
                            continue
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                        continue
                    }
                }
                if (MESSAGE_ID != null) {
                    // The tree holds nothing that takes the message further.
                }
            }
        }
        if (CURRENT_PACKET_SEQ > 0) {
            // Nor anything for a packet that is one of a sequence.
        }
    }

    companion object {
        @JvmField
        var defaultInstance: CallbackHub? = null

        @JvmField
        var secondInstance: CallbackHub? = null

        @JvmField
        var instance: CallbackHub? = null

        @JvmStatic
        fun savedState(restoredState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            // Without restored state the handle starts from a key-by-key copy of the defaults, or
            // empty when there are none.
            if (restoredState == null) {
                val savedStateHandle: SavedStateHandle
                if (defaultState == null) {
                    savedStateHandle = SavedStateHandle()
                } else {
                    val state = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        state[key] = defaultState.get(key)
                    }
                    savedStateHandle = SavedStateHandle(state)
                }
                return savedStateHandle
            }

            val keys: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("values")
            // Restored state must carry parallel "keys" and "values" lists of equal size. Each key
            // is cast to String and pairs are matched by index.
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException("Invalid bundle passed as restored state".toString())
            }
            // LinkedHashMap keeps the saved key order.
            val state = LinkedHashMap<String, Any?>()
            for (index in 0 until keys.size) {
                state[keys[index] as String] = values[index]
            }
            return SavedStateHandle(state)
        }

        @JvmStatic
        fun getInstance(): CallbackHub? {
            // Created lazily on first call, and the same instance is returned afterwards.
            if (instance == null) {
                val hub = CallbackHub()
                Handler(Looper.getMainLooper())
                instance = hub
            }
            return instance
        }

        @JvmStatic
        val userName2: String
            get() = PreferenceDataManager.getUserName()
    }

    fun a(bitmap: Bitmap) {
        // The bitmap is recycled immediately and must not be used afterwards.
        bitmap.recycle()
    }

    fun apply_2(o: Any): Any {
        @Suppress("UNCHECKED_CAST")
        val packet = o as Packet<kotlin.ByteArray>
        val cropRect: Rect = packet.cropRect
        val data = packet.data
        val decoder: BitmapRegionDecoder
        try {
            // Only the crop region is decoded, not the whole JPEG. A decoder IOException is
            // reported as ImageCaptureException code 1.
            decoder = BitmapRegionDecoder.newInstance(data, 0, data.size, false)
        } catch (e: IOException) {
            throw ImageCaptureException(1, "Failed to decode JPEG.", e)
        }
        val bitmap: Bitmap = try {
            decoder.decodeRegion(cropRect, BitmapFactory.Options())
        } finally {
            decoder.recycle()
        }
        val exif: Exif? = packet.exif
        Objects.requireNonNull(exif)
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rotationDegrees: Int = packet.rotationDegrees
        val normalizedRect: RectF = TransformUtils.NORMALIZED_RECT
        val matrix = Matrix(packet.sensorToBufferTransform)
        // Shifts the transform into the cropped bitmap's coordinates. With a crop at left 100, top
        // 50, the point (100, 50) maps to (0, 0).
        matrix.postTranslate((-cropRect.left).toFloat(), (-cropRect.top).toFloat())
        val captureResult = packet.cameraCaptureResult
        // The size and rect come from the decoded bitmap, so they match the crop actually
        // produced.
        return Packet.of(bitmap, exif!!, rect, rotationDegrees, matrix, captureResult)
    }

    fun b(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    fun c(value: Float) {
    }

    fun d() {
    }

    fun e(o: Any, file: File, options: Options): Boolean {
        val buffer = o as ByteBuffer
        var written: Boolean

        try {
            ByteBufferUtil.toFile(buffer, file)
            written = true
        } catch (e: IOException) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }

            // A write failure is reported as false rather than thrown.
            written = false
        }

        return written
    }

    fun f(e: CorruptionException): Any {
        // Corruption is rethrown unchanged, so no replacement value is ever produced.
        throw e
    }

    fun g(bitmap: Bitmap, pool: BitmapPool) {
    }

    fun i(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    fun j(offset: Int, length: Int, bytes: kotlin.ByteArray): kotlin.ByteArray {
        // Copies indices offset to offset + length - 1, e.g. offset 2 and length 3 give bytes
        // 2..4. Arrays.copyOfRange pads with zeros past the end and throws if offset exceeds the
        // array size.
        return Arrays.copyOfRange(bytes, offset, length + offset)
    }

    fun k() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    fun l(preference: Preference): CharSequence {
        val listPreference = preference as ListPreference
        // A null or empty entry shows the "not set" string instead.
        return if (TextUtils.isEmpty(listPreference.entry)) listPreference.context.getString(R.string.not_set) else listPreference.entry
    }

    fun m(factory: MultiModelLoaderFactory): ModelLoader<String, AssetFileDescriptor> {
        return StringLoader(factory.build(Uri::class.java, AssetFileDescriptor::class.java))
    }

    fun n(value: Int) {
    }

    fun o(code: Int, data: Any?) {
        val result: String
        result = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Codes 6–8 are failures and are logged as errors. The data argument must then be a
        // Throwable or null, or the cast throws.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", result)
        } else {
            Log.e("ProfileInstaller", result, data as Throwable?)
        }
    }

    fun p(config: Config) {
    }

    fun q() {
    }

    fun r(firstValue: Int, secondValue: Int, list: List<*>): ListenableFuture<*> {
        return Futures.immediateFuture(Collections.emptyList<Any>())
    }

    fun s() {
    }

    fun u(error: Throwable) {
    }

    fun v(value: Int) {
    }

    fun w() {
    }
}
