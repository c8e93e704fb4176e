/*
 * Lets the user check end-to-end encryption with one contact device by building a Signal numeric
 * fingerprint from two stored identity keys: the one for the local device and the one for the
 * device named in the launching intent. onCreate reads the contact and device ids, starts key
 * loading on a background executor and sets up a camera QR scanner. The background work builds the
 * fingerprint. It then switches to the main thread to draw a QR of the scannable form, animate the
 * digit groups and observe the stored last-verified time. A scanned code is Base64-decoded and
 * compared with scannableFingerprint, and a match saves the current time as the device's
 * verification timestamp.
 */
package com.solnetro.base.im.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.Result
import com.solnetro.base.apputil.arch.AppContext
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.data.db.Executor
import com.solnetro.base.data.preference.PreferenceDataManager
import com.solnetro.base.im.R
import com.solnetro.base.im.databinding.ActivitySignalFingerPrintBinding
import com.elvalio.itelmobiledialer.base.BaseDialerActivity
import com.elvalio.itelmobiledialer.imbackend.database.repo.UserDeviceRepo
import com.elvalio.itelmobiledialer.util.DeviceIdentity
import app.listeners2.CameraPermission
import app.listeners2.PermissionCallback
import toolbar.ToolbarHelper
import java.nio.charset.StandardCharsets
import java.util.EnumMap
import kotlin.math.pow
import kotlin.random.Random
import org.signal.libsignal.protocol.IdentityKey
import org.signal.libsignal.protocol.SignalProtocolAddress
import org.signal.libsignal.protocol.fingerprint.Fingerprint
import org.signal.libsignal.protocol.fingerprint.FingerprintParsingException
import org.signal.libsignal.protocol.fingerprint.NumericFingerprintGenerator
import org.signal.libsignal.protocol.fingerprint.ScannableFingerprint
import timber.log.Timber
import com.alaap.app.R as AppR

class SignalFingerPrintActivity : BaseDialerActivity() {

    lateinit var codeScanner: CodeScanner
    lateinit var binding: ActivitySignalFingerPrintBinding

    private lateinit var scannableFingerprint: ScannableFingerprint
    /**
     * These are the tick period and length in milliseconds of the digit animation; 1000 / 10 gives
     * the 100 ticks that generateContinuousSplitStrings uses as totalIterations.
     */
    private val ANIMATION_INTERVAL = 10L
    private val ANIMATION_TIME = 1000L

    /**
     * Holds the Base64 of the serialized scannable fingerprint; here it is only logged next to a
     * scanned value.
     */
    var generatedRawValue = ""

    /**
     * The contact id comes from the "number" extra and the device id from the "dvId" long extra
     * narrowed to Int, with -1 meaning no device was given.
     */
    var userId = ""
    @JvmField
    var deviceId = -1

    /**
     * While the scanner is showing, back hides it and frees the camera instead of leaving the
     * screen.
     */
    override fun handleBackPressed() {
        if (binding.scannerView.visibility == View.GONE) {
            super.handleBackPressed()
        } else {
            binding.scannerView.visibility = View.GONE
            codeScanner.releaseResources()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // Moves iterationNum from 0 to 1 before the first animation frame, so that frame shows
        // each group divided by 100 rather than all zeros.
        iterationNum++
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signal_finger_print)
        userId = intent.extras!!.getString("number", "")
        deviceId = intent.extras!!.getLong("dvId", -1).toInt()
        if (TextUtils.isEmpty(userId) || deviceId == -1) {
            toastShort("No Info found")
            finish()
        }
        ToolbarHelper.setup(this, "Verify encryption", true)
        val fingerPrint = findViewById<Button>(R.id.scanFP)!!
        val tvFP = findViewById<TextView>(R.id.tvFingerprint)!!
        // Key lookup and fingerprint hashing run on Executor, and generateFingerprint posts its
        // view changes back with runOnUiThread.
        Executor.ex {
            generateFingerprint(fingerPrint, tvFP)
        }
        val scannerView = binding.scannerView
        codeScanner = CodeScanner(this, scannerView).also {
            it.camera = CodeScanner.CAMERA_BACK
            it.formats = CodeScanner.DEFAULT_FORMATS
            it.autoFocusMode = AutoFocusMode.SAFE
            // SINGLE mode decodes one code per preview start, so scanning again needs another
            // button press.
            it.scanMode = ScanMode.SINGLE
            it.isAutoFocusEnabled = true
            it.isFlashEnabled = false

            // Callbacks
            it.decodeCallback = DecodeCallback { result ->
                onQrScanned(result)
            }
            // A camera failure hides the preview and reports the error, and the view change is
            // posted to the main thread.
            it.errorCallback = ErrorCallback { error ->
                runOnUiThread {
                    scannerView.visibility = View.GONE
                    Toast.makeText(this, "Camera initialization error: " + error.message, Toast.LENGTH_LONG).show()
                }
                Timber.e(error, "Camera Error")
            }
        }
        // The button only asks for camera permission; the preview starts and the scanner appears
        // once permission is granted.
        fingerPrint.setOnClickListener {
            requestCameraPermission(scannerView)
        }

    }

    private fun requestCameraPermission(scannerView: CodeScannerView) {
        CameraPermission.of(this).showPermissionDialog(this, object : PermissionCallback {
            override fun onPermissionGranted() {
                codeScanner.startPreview()
                scannerView.visibility = View.VISIBLE
            }

            override fun onPermissionRejected() {
                alert(AppR.string.cannotOpenCameraWithoutPermission)
            }
        },
            String.format(
                Supplier.getString(AppR.string.to_capture_photo_and_video_permission_message_body),
                AppContext.getAccess().name
            )
        )
    }


    // Keys Generation code
    private fun generateFingerprint(
        button: Button,
        tvFP: TextView
    ) {
        val repo = UserDeviceRepo.get()
        // remoteIdentityKey holds the key stored for the local user name and this device, while
        // mineIdentityKey holds the key of the contact device.
        val remoteIdentityKey = repo.getIdentityKeyOfUser(
            PreferenceDataManager.getUserName(),
            DeviceIdentity.getDeviceId()
        )
        val mineIdentityKey = UserDeviceRepo.get().getIdentityKeyOfUser(userId, deviceId)


        // Without both keys no fingerprint can be built, so the screen is closed.
        if (remoteIdentityKey == null || mineIdentityKey == null) {
            runOnUiThread { toastShort("Failed to obtain Keys") }
            finish()
            return
        }
        // Stored keys are Base64 without line wraps and decode to serialized public key bytes.
        val remotePublicKey =
            IdentityKey(Base64.decode(remoteIdentityKey, Base64.NO_WRAP))
        val minePublicKey =
            IdentityKey(Base64.decode(mineIdentityKey, Base64.NO_WRAP))


        val localAddress =
            SignalProtocolAddress(PreferenceDataManager.getUserName(), DeviceIdentity.getDeviceId())
        val remoteAddress = SignalProtocolAddress(userId, deviceId)


        // Each side's identifier is the decimal text of its SignalProtocolAddress hashCode, paired
        // with that side's key. The iteration count sets the hash rounds and version tags the
        // scannable form, so both devices must use equal values for a scan to match.
        val fingerprint: Fingerprint =
            NumericFingerprintGenerator(iteration).createFor(
                version,
                "${localAddress.hashCode()}".toByteArray(),
                remotePublicKey,
                "${remoteAddress.hashCode()}".toByteArray(),
                minePublicKey
            )

        // Kept for checkIfSecuredRawBytes, which compares scanned bytes against this object.
        scannableFingerprint = fingerprint.scannableFingerprint

        val displayableFingerPrint = fingerprint.displayableFingerprint.displayText
        // The final text is 5-digit groups, with two tabs between groups and a line break after
        // every fourth, so a 60-digit safety number shows as three lines of four groups.
        val randomFingerprint = generateSplitStrings(displayableFingerPrint, 5)

        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        // The QR is a square three quarters of the shorter screen side: a 1080 x 2340 display
        // gives 1080 * 3 / 4 = 810 px.
        val size = minOf(point.x, point.y) * 3 / 4

        val model = ViewModelProvider(this).get(SignalFingerPrintViewModel::class.java)
        runOnUiThread {
            // 0 means the device was never verified. Any other value is an epoch-millisecond time,
            // and its age picks the label and icon.
            model.getLastVerifiedUser(deviceId).observe(this) {
                if (it != null) {
                    if (it == 0L) {
                        binding.lastVerified.text = getString(AppR.string.verification_pending)
                        binding.verifiedIndicator.setImageResource(R.drawable.ic_is_verified)
                    } else {
                        // For example, a check 90 s ago gives 90000 > 60000, so the "ago" text; 30
                        // s ago shows "just now".
                        if (System.currentTimeMillis() - it > 1L * 60 * 1000) {
                            binding.lastVerified.text =
                                String.format(
                                    getString(AppR.string.verification_done__ago),
                                    com.solnetro.base.util.Util.getTimeDifferenceInString(it)
                                )
                        } else {
                            binding.lastVerified.text = getString(AppR.string.verified_just_now)
                        }
                        // After more than a year the indicator drops back to the plain icon,
                        // although the label still reports the old time.
                        if (System.currentTimeMillis() - it > 365L * 24 * 60 * 60 * 1000) {
                            binding.verifiedIndicator.setImageResource(R.drawable.ic_is_verified)
                        } else {
                            binding.verifiedIndicator.setImageResource(R.drawable.ic_e2e_verified)
                        }
                    }
                }
            }

            // The QR carries the Base64 text of the serialized bytes, which onQrScanned decodes
            // back to bytes on the other device.
            val rawData = fingerprint.scannableFingerprint.serialized
            val rawValue = Base64.encodeToString(rawData, Base64.NO_WRAP)
            generatedRawValue = rawValue

            // QR code of the serialized fingerprint: set modules white on a black background
            val qrBitmap: Bitmap? = if (rawValue.isNotEmpty()) {
                try {
                    // ZXing needs a CHARACTER_SET hint only when the text has a character above
                    // Latin-1; otherwise hints stay null and its default charset applies.
                    var encoding: String? = null
                    for (c in rawValue) {
                        if (c > '\u00ff') {
                            encoding = "UTF-8"
                            break
                        }
                    }
                    var hints: EnumMap<EncodeHintType, Any>? = null
                    if (encoding != null) {
                        hints = EnumMap(EncodeHintType::class.java)
                        hints[EncodeHintType.CHARACTER_SET] = encoding
                    }
                    val matrix = MultiFormatWriter().encode(rawValue, BarcodeFormat.QR_CODE, size, size, hints)
                    val width = matrix.width
                    val height = matrix.height
                    val pixels = IntArray(width * height)
                    for (y in 0 until height) {
                        val offset = y * width
                        for (x in 0 until width) {
                            pixels[offset + x] = if (matrix.get(x, y)) Color.WHITE else Color.BLACK
                        }
                    }
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
                    bitmap
                } catch (e: Exception) {
                    // Any encoding failure leaves the image empty instead of ending the screen.
                    null
                }
            } else {
                null
            }
            binding.ivFingerPrint.setImageBitmap(qrBitmap)


            val fadeInAnimation: Animation = AlphaAnimation(0.0f, 1.0f)
            // The fade lasts 2000 ms, twice as long as the digit timer.
            fadeInAnimation.duration = 2 * ANIMATION_TIME
            binding.ivFingerPrint.startAnimation(fadeInAnimation)


            // The scan button stays hidden until onFinish, after scannableFingerprint has been
            // set.
            button.visibility = View.GONE
            // It ticks about every 10 ms over 1 s, and each tick shows a frame whose numbers climb
            // toward the real groups.
            object : CountDownTimer(ANIMATION_TIME, ANIMATION_INTERVAL) {
                override fun onTick(millisUntilFinished: Long) {
                    val fp = generateContinuousSplitStrings(displayableFingerPrint, 5)
                    tvFP.text = fp
                }

                override fun onFinish() {
                    tvFP.text = randomFingerprint
                    button.visibility = View.VISIBLE
                }
            }.start()
        }

    }
    var iterationNum = 0
    /**
     * Each 5-digit group is scaled by iterationNum / totalIterations, so later frames show larger
     * numbers. The input length must be a multiple of splitLength, or substring throws.
     */
    fun generateContinuousSplitStrings(s: String, splitLength: Int): String {
        totalIterations = (ANIMATION_TIME / ANIMATION_INTERVAL).toInt()
        var formattedString = ""
        var i = 1
        var s = s
        while (s.length > 0) {
            val separator = if ((i) % 4 == 0) "\n" else "\t\t"
            val part = s.substring(0, splitLength)
            // The integer division comes first, so the group is cut to hundreds before scaling.
            // "12345" at iterationNum 50 gives 123 * 50 = 6150, shown as "06150", and at 100 it
            // gives 12300. The modulo wraps results to five digits.
            var v = (part.toInt() / (totalIterations) * (iterationNum)) % 10.0.pow(5.0).toInt()
            var vs = "$v"
            // Zero-pads, so every animated group keeps five characters.
            while (vs.length < splitLength) {
                vs = "0$vs"
            }
            s = s.substring(splitLength)
            formattedString += vs + separator
            i++
        }
        // The counter is shared across calls and advances once per frame; this class never resets
        // it.
        iterationNum++
        return formattedString
    }
    /**
     * Builds the same grouped layout but with random numbers, using the input only to count
     * groups.
     */
    private fun generateRandomSplitStrings(input: String, splitLength: Int): String {
        var formattedString = ""
        var i = 1
        var s = input
        while (s.isNotEmpty()) {
            val separator = if (i % 4 == 0) "\n" else "\t\t"
            // Random.nextInt(99999) gives 0 to 98999... more exactly 0 to 99998, without padding,
            // so groups can be shorter than five characters.
            val part = "${Random.nextInt(99999)}"
            s = s.substring(splitLength)
            formattedString += part + separator
            i++
        }
        return formattedString
    }

    /**
     * Splits the real digits into the same layout as the animated frames. The last group also gets
     * a separator, so 12 groups end with a line break.
     */
    private fun generateSplitStrings(input: String, splitLength: Int): String {
        var formattedString = ""
        var i = 1
        var s = input
        while (s.isNotEmpty()) {
            val separator = if (i % 4 == 0) "\n" else "\t\t"
            val part = s.substring(0, splitLength)
            s = s.substring(splitLength)
            formattedString += part + separator
            i++
        }
        return formattedString
    }


    /**
     * iteration is the hash round count and version is the fingerprint format version passed to
     * the libsignal generator; both must match the peer's values.
     */
    var iteration = 5200
    val version = 2
    /**
     * This is overwritten with ANIMATION_TIME / ANIMATION_INTERVAL = 100 on every animation frame.
     */
    var totalIterations = 20

    /**
     * Exposes the device's stored verification time as LiveData, so the label updates when
     * setLastVerifiedInfo writes a new value.
     */
    class SignalFingerPrintViewModel : ViewModel() {
        fun getLastVerifiedUser(deviceId: Int): LiveData<Long?> {
            return UserDeviceRepo.get().getLastVerifiedInfo(deviceId) as LiveData<Long?>
        }
    }

    /**
     * The scanned text is expected to be Base64 of a peer's serialized scannable fingerprint.
     */
    private fun onQrScanned(it: Result) {
        runOnUiThread { Timber.e("RawValue " + it.text) }
        try {
            checkIfSecuredRawBytes(Base64.decode(it.text, Base64.NO_WRAP))
        } catch (e: FingerprintParsingException) {
            runOnUiThread {
                toastShort(AppR.string.are_you_sure_this_is_valid_qr)
                binding.verifiedIndicator.visibility = View.VISIBLE
                binding.verifiedIndicator.setImageResource(R.drawable.ic_e2e_not_verified)
            }
            Timber.e(e, "Error while verifying")
        } catch (e: Exception) {
            runOnUiThread { toastShort(AppR.string.somethingWentWrong) }
            Timber.e(e, "Error while verifying")
        }
    }

    private fun checkIfSecuredRawBytes(rawBytes: ByteArray) {
        runOnUiThread {
            // The scanner is hidden and the camera released before comparing, because SINGLE mode
            // has already stopped after this decode.
            binding.scannerView.visibility = View.GONE
            codeScanner.releaseResources()
        }
        Timber.d(
            "RawValue \n" + String(rawBytes, StandardCharsets.ISO_8859_1) + "\n(Gen:)\n" + generatedRawValue
        )
        // libsignal's compareTo parses the scanned bytes and matches them crosswise: the peer's
        // local part against this side's remote part and the reverse. It throws
        // FingerprintParsingException for malformed data.
        val secure  = scannableFingerprint.compareTo(rawBytes)
        Timber.d("RawValue Secure?\t$secure")
        if (secure) {
            // The timestamp is written on the executor; the LiveData observer in
            // generateFingerprint then shows the updated label.
            Executor.ex { UserDeviceRepo.get().setLastVerifiedInfo(deviceId, System.currentTimeMillis()) }
            runOnUiThread {
                toastShort("Verified")
                binding.verifiedIndicator.visibility = View.VISIBLE
                binding.verifiedIndicator.setImageResource(R.drawable.ic_e2e_verified)
                try {
                    binding.lastVerified.text = getString(AppR.string.verified_just_now)
                } catch (e: Exception) {
                }
            }
        } else {
            runOnUiThread {
                toastShort("Not Verified")
                binding.verifiedIndicator.visibility = View.VISIBLE
                binding.verifiedIndicator.setImageResource(R.drawable.ic_e2e_not_verified)
            }
        }
    }

}
