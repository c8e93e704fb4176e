/*
 * Runs a camera screen that captures one side of an ID card, crops it to an on-screen frame and
 * saves it as a PNG. startCamera binds a preview, an image capture and a frame analyzer that keeps
 * the latest frame in sourceBitmap while isLivePreview is true. The shutter button calls
 * showCroppedPreview, which freezes that frame and crops it to the border view. For the front side
 * it also runs ML Kit text recognition, whose OcrSuccessListener fills two DigitAdapter lists for
 * the user to confirm. submitImage, or the manual-verification choice in the read-error dialog,
 * writes the crop on BackgroundExecutor and then finishes with RESULT_OK on the main thread.
 * isFrontPage and isBackPage are set once from the title extra and decide both whether OCR runs
 * and which file is written.
 */
package com.elvalio.itelmobiledialer.bdNIDRegistration

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.alaap.app.R
import com.google.android.gms.tasks.OnSuccessListener
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.elvalio.app.databinding.DigitItemBinding
import com.elvalio.itelmobiledialer.appDatabase.BackgroundExecutor
import com.elvalio.itelmobiledialer.appDatabase.MainThreadExecutor
import com.elvalio.itelmobiledialer.data.NidDataStore
import com.elvalio.itelmobiledialer.storage.ImageFileStorage
import com.elvalio.itelmobiledialer.util.DateFormatter
import debug.log.DebugLogger
import java.io.FileOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.roundToInt

class NidCaptureXActivity: AppCompatActivity(){
    companion object {
        /**
         * Every one of these must be granted before startCamera runs; the same array is checked
         * again when the permission request returns.
         */
        private val REQUIRED_PERMISSIONS = arrayOf(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageCapture: ImageCapture? = null
    /**
     * Both flags stay false when the title extra matches neither string resource; then no OCR runs
     * and the image is written to the front file.
     */
    private var isFrontPage = false
    private var isBackPage = false
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Holds the crop made by showCroppedPreview, or null when the mapped frame did not fit inside
     * the source frame; a null here makes submitImage go back to retake.
     */
    private var croppedBitmap: Bitmap? = null
    /**
     * Written by the analyzer on cameraExecutor and read on the main thread after isLivePreview is
     * cleared, so the reviewed crop comes from the last frame delivered before the shutter was
     * pressed.
     */
    private var sourceBitmap: Bitmap? = null
    private val maxRetakes = 3
    /**
     * Starts at 1 and each retakeImage adds one, so with maxRetakes at 3 the read-error dialog
     * first appears on the third capture, after two retakes.
     */
    private var attemptCount = 1
    var title = ""
    /**
     * Read by the frame analyzer; false freezes sourceBitmap while a crop is under review.
     */
    private var isLivePreview = true

    private val rvDateOfBirth: RecyclerView by lazy { findViewById(R.id.rvDateOfBirth) }
    private val rvNid: RecyclerView by lazy { findViewById(R.id.rvNid) }
    /**
     * Created with the activity and filled directly by ShowConfirmationRunnable, which is also the
     * code that notifies them of changes.
     */
    private val dateOfBirthAdapter = DigitAdapter()
    private val nidAdapter = DigitAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nid_capture_x)

        // The same title both selects the card side and is put back on the toolbar when the user
        // retakes.
        title = intent.getStringExtra("title") ?: ""
        if (title == baseContext.resources.getString(R.string.front_page)) {
            isFrontPage = true
            isBackPage = false
        } else if (title == baseContext.resources.getString(R.string.back_page)) {
            isFrontPage = false
            isBackPage = true
        }
        rvDateOfBirth.adapter = dateOfBirthAdapter
        rvNid.adapter = nidAdapter
        setToolbarTitle(title)
        // A single thread converts frames one at a time, in delivery order; onDestroy shuts it
        // down.
        cameraExecutor = Executors.newSingleThreadExecutor()
        findViewById<ImageButton>(R.id.take_photo_btn).setOnClickListener {
            showCroppedPreview()
        }
        // The camera starts here only if access is already granted; otherwise
        // onRequestPermissionsResult starts it under request code 10.
        if (hasRequiredPermissions()) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, 10)
        }
    }

    /**
     * Called again on each switch between capture and review, so it has to re-find the title view
     * and set the toolbar as the support action bar every time.
     */
    private fun setToolbarTitle(value: String?){
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val customToolBar = toolbar.findViewById<ViewGroup>(R.id.customToolBar)
        val tvTitle = customToolBar.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = value
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.apply {
            b(true)
            a(true)
            a()
        }
    }
    /**
     * Every item is reported as handled; only the home item closes the screen, and it sets no
     * result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return true
    }
    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }
    private fun hasRequiredPermissions(): Boolean {
        return REQUIRED_PERMISSIONS.all { permission: String ->
            ContextCompat.checkSelfPermission(baseContext, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED
        }
    }
    private fun startCamera() {
        // The provider arrives asynchronously; the listener runs on the main executor, so the view
        // lookups inside it happen on the UI thread.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        val ctx: Context = this
        cameraProviderFuture.addListener({ cameraProvider = cameraProviderFuture.get()
            val preview: Preview = Preview.Builder().c(Size(1280, 720)).build()
            this.imageCapture = ImageCapture.Builder().build()
            preview.setSurfaceProvider(this.findViewById<PreviewView>(R.id.camera_preview_surface).surfaceProvider)
            // Keeps the latest frame while the live preview is shown
            val frameAnalyzer = ImageAnalysis.Analyzer { image ->
                if (this.isLivePreview) {
                    this.sourceBitmap = ImageUtils.toBitmap(image)
                }
                // Each frame is closed whether or not it was converted; CameraX stops delivering
                // new analysis frames while earlier ones remain open.
                image.close()
            }
            val imageAnalysis = ImageAnalysis.Builder()
                .a(Size(1280, 720))
                .build()
            imageAnalysis.setAnalyzer(this.cameraExecutor, frameAnalyzer)
            val cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // Unbinding first keeps a second startCamera call from leaving earlier use cases
                // bound, and binding to this activity's lifecycle ties the camera to it; a bind
                // failure is only logged.
                cameraProvider?.unbindAll()
                cameraProvider?.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalysis)

            } catch (exc: Exception) {
                Log.e("SelfieCapture", "Use case binding failed", exc)
            }
        }, ContextCompat.getMainExecutor(ctx)
        )
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Code 10 matches the request made in onCreate; grants are checked again instead of
        // reading grantResults, and any missing permission closes the screen.
        if (requestCode == 10) {
            if (hasRequiredPermissions()) {
                startCamera()
            } else {
                Toast.makeText(
                    this, "Permissions not granted by the user.",
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }
    }

    private fun showCroppedPreview() {
        // The UI switches to review before the frame check below, so if no frame has arrived yet
        // the review controls show without a new image.
        isLivePreview = false
        findViewById<View>(R.id.bitmapPreview).visibility = View.VISIBLE
        findViewById<View>(R.id.camera_preview_surface).visibility = View.GONE
        findViewById<View>(R.id.preview_layout).visibility = View.GONE
        findViewById<View>(R.id.retake_options).visibility = View.VISIBLE
        findViewById<View>(R.id.take_photo_btn).visibility = View.GONE
        setToolbarTitle(this.getString(R.string.take_nid_photo))
        findViewById<TextView>(R.id.tv_nid).setText(R.string.nid_capture_2)
        findViewById<TextView>(R.id.submit_btn).visibility = View.GONE

        // Nothing is cropped until the analyzer has delivered at least one frame.
        val bitmap = sourceBitmap ?: return
        DebugLogger.log("NidCameraX   source=${bitmap.width} ${bitmap.height}")

        // Map the on-screen border frame onto the source bitmap's coordinates
        val scaleX = bitmap.width.toFloat() / findViewById<PreviewView>(R.id.camera_preview_surface).width
        val scaleY = bitmap.height.toFloat() / findViewById<PreviewView>(R.id.camera_preview_surface).height

        val borderView = findViewById<View>(R.id.border_camera)
        val x = borderView.left
        val y = borderView.top
        val cropW = borderView.width
        val cropH = borderView.height

        // Example: with a bitmap 720 wide and a preview view 1080 wide, scaleX is about 0.667, so
        // a border at left 90 with width 900 maps to left 60 and width 600 in bitmap pixels.
        val crossScaleLeft = (x * scaleX).roundToInt()
        val crossScaleTop = (y * scaleY).roundToInt()
        val cropScaleWidth = (cropW * scaleX).roundToInt()
        val cropScaleHeight = (cropH * scaleY).roundToInt()

        DebugLogger.log("NidCameraX  crop=${cropScaleWidth} ${cropScaleHeight}")

        // A frame reaching past the right or bottom edge is rejected rather than clamped, so
        // croppedBitmap stays null and a later submit goes back to retake.
        if (crossScaleLeft + cropScaleWidth > bitmap.width ||
            crossScaleTop + cropScaleHeight > bitmap.height
        ) {
            croppedBitmap = null
            return
        }

        croppedBitmap = Bitmap.createBitmap(
            bitmap,
            crossScaleLeft,
            crossScaleTop,
            cropScaleWidth,
            cropScaleHeight
        )

        findViewById<ImageView>(R.id.bitmapPreview).setImageBitmap(croppedBitmap)

        // Only the front side is read; the submit button stays hidden until OcrSuccessListener has
        // found both values.
        if (isFrontPage) {
            val bitmap = croppedBitmap
            try {
                val image = InputImage.a(bitmap)
                val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
                recognizer.process(image)
                    .addOnSuccessListener(OcrSuccessListener(this))
                    .addOnCompleteListener { recognizer.close() }
            } catch (e: java.lang.Exception) {
                // Errors thrown while starting recognition get the same feedback as a failed read,
                // including the dialog once attempts run out.
                this.runOnUiThread{
                    findViewById<TextView>(R.id.tv_nid).setText(this.getString(R.string.failed_to_read_data_from_nid))
                    findViewById<View>(R.id.nidInfoLayout).visibility = View.GONE
                    findViewById<TextView>(R.id.submit_btn).visibility = View.GONE
                    showReadErrorDialog()
                }
                e.printStackTrace()
            }
        } else {
            // The back side has nothing to confirm, so submit appears at once.
            findViewById<TextView>(R.id.submit_btn).visibility = View.VISIBLE
        }
    }

    /**
     * Puts the screen back to live capture and increases attemptCount, which showReadErrorDialog
     * compares with maxRetakes.
     */
    fun retakeImage(view: View) {
        findViewById<View>(R.id.camera_preview_surface).visibility = View.VISIBLE
        findViewById<View>(R.id.preview_layout).visibility = View.VISIBLE
        findViewById<View>(R.id.take_photo_btn).visibility = View.VISIBLE
        findViewById<View>(R.id.retake_options).visibility = View.GONE
        findViewById<View>(R.id.bitmapPreview).visibility = View.GONE
        findViewById<View>(R.id.nidInfoLayout).visibility = View.GONE
        findViewById<TextView>(R.id.tv_nid).setText(R.string.nid_capture_3)
        setToolbarTitle(this.title)
        isLivePreview = true
        this.attemptCount = this.attemptCount + 1
    }

    /**
     * A null crop cannot be saved, so submit acts as a retake instead.
     */
    fun submitImage(view: View) {
        if (croppedBitmap == null) {
            retakeImage(view)
            return
        }
        findViewById<TextView>(R.id.tv_nid).setText(R.string.nid_capture_4)
        findViewById<LinearLayout>(R.id.retake_options).visibility = View.INVISIBLE
        // This second recognition only stores values in NidDataStore. saveBitmap is called right
        // after the recognition is queued, not from its callback, so saving and finishing do not
        // wait for the store. OcrResultLogListener holds no activity reference, so it can still
        // finish after the screen closes.
        if (isFrontPage) {
            val bitmap = croppedBitmap
            try {
                val image = InputImage.a(bitmap)
                val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
                recognizer.process(image)
                    .addOnSuccessListener(OcrResultLogListener)
                    .addOnCompleteListener { recognizer.close() }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            saveBitmap(croppedBitmap)
        } else {
            saveBitmap(croppedBitmap)
        }
    }

    /**
     * Returns at once and writes on BackgroundExecutor; success sets RESULT_OK and finishes on the
     * main thread, while an IOException shows the retake options again together with a toast.
     */
    private fun saveBitmap(bitmap: Bitmap?) {
        BackgroundExecutor.execute(Runnable {
            // The front file is the default; the back file is used only when isBackPage is set.
            var imageFile =  ImageFileStorage.getFrontImageFile()
            if (isBackPage) imageFile =
                ImageFileStorage.getBackImageFile()
            try {
                // PNG is lossless, so Android ignores the quality value of 100; the stream is
                // closed by use even if compress fails.
                FileOutputStream(imageFile.path).use { out ->
                    bitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
                MainThreadExecutor.getInstance().execute(Runnable {
                    setResult(RESULT_OK)
                    finish()
                })
            } catch (e: java.io.IOException) {
                e.printStackTrace()
                MainThreadExecutor.getInstance().execute(Runnable {
                    findViewById<View>(R.id.retake_options).visibility = View.VISIBLE
                    Toast.makeText(
                        this@NidCaptureXActivity, "Failed to save the image.",
                        Toast.LENGTH_SHORT
                    ).show()
                })
            }
        })
    }

    /**
     * Keeps the activity and sends each UI change through runOnUiThread. The date of birth is
     * checked first, so a read with neither value takes only the date-of-birth failure path; both
     * failure paths show the same message.
     */
    private class OcrSuccessListener(private val activity: NidCaptureXActivity) :
        OnSuccessListener<Text> {
        override fun onSuccess(text: Text) {
            Log.i("NIDCaptureActivity", "text length " + text.text.length)
            val textParser = NidTextParser()
            val dob_text = textParser.parseDateOfBirth(text.text)
            if (dob_text == null){
                this.activity.runOnUiThread(ShowReadFailureRunnable(this))
                return
            }
            // Non-digits are stripped, so "123 456-7890" becomes "1234567890", ten cells. A result
            // that is empty after stripping is not null and still reaches confirmation.
            val nidDigit = textParser.parseNidNumber(text.text)?.replace("\\D".toRegex(), "")
            if (nidDigit == null){
                this.activity.runOnUiThread(ShowNoNidFailureRunnable(this))
                return
            }
            this.activity.runOnUiThread(ShowConfirmationRunnable(this, dob_text, nidDigit))
        }

        private class ShowReadFailureRunnable internal constructor(
            private val listener: OcrSuccessListener
        ) : Runnable {
            /**
             * Hides submit so this crop cannot be sent from here; the dialog itself appears only
             * once attemptCount has reached maxRetakes.
             */
            override fun run() {
                listener.activity.findViewById<TextView>(R.id.tv_nid).text = listener.activity.getString(R.string.failed_to_read_data_from_nid)
                listener.activity.findViewById<View>(R.id.submit_btn).visibility = View.GONE
                listener.activity.findViewById<View>(R.id.nidInfoLayout).visibility = View.GONE
                listener.activity.showReadErrorDialog()
            }
        }

        private class ShowNoNidFailureRunnable internal constructor(
            private val listener: OcrSuccessListener
        ) : Runnable {
            override fun run() {
                listener.activity.findViewById<TextView>(R.id.tv_nid).text = listener.activity.getString(R.string.failed_to_read_data_from_nid)
                listener.activity.findViewById<View>(R.id.nidInfoLayout).visibility = View.GONE
                listener.activity.findViewById<View>(R.id.submit_btn).visibility = View.GONE
                listener.activity.showReadErrorDialog()
            }
        }

        private class ShowConfirmationRunnable internal constructor(
            private val listener: OcrSuccessListener,
            private val dob: String,
            private val nid: String
        ) :
            Runnable {
            override fun run() {
                listener.activity.findViewById<TextView>(R.id.tv_nid).text = listener.activity.getString(R.string.confirm_nid_and_date_of_birth)
                listener.activity.findViewById<View>(R.id.nidInfoLayout).visibility = View.VISIBLE

                // Update Date of Birth
                val dobParts = dob.split(" ")
                // Each space-separated token becomes one cell, so "01 Jan 2000" gives three cells.
                listener.activity.dateOfBirthAdapter.digits.clear()
                for (part in dobParts) {
                    listener.activity.dateOfBirthAdapter.digits.add(part)
                }

                // Update NID
                listener.activity.nidAdapter.digits.clear()
                for (char in nid.toCharArray()) {
                    listener.activity.nidAdapter.digits.add(char.toString())
                }

                // The lists were edited in place, so the adapters need a full refresh to redraw.
                listener.activity.dateOfBirthAdapter.notifyDataSetChanged()
                listener.activity.nidAdapter.notifyDataSetChanged()

                listener.activity.findViewById<View>(R.id.submit_btn).visibility = View.VISIBLE
            }
        }
    }
    /**
     * A singleton with no activity reference; the two values are stored independently, so one can
     * be saved while the other is missing. The logs record only the text length and whether each
     * value was found.
     */
    private object OcrResultLogListener :
        OnSuccessListener<Text> {
        override fun onSuccess(text: Text) {
            Log.i("NIDCaptureActivity", "text length " + text.text.length)
            val textParser = NidTextParser()
            val dob_text = textParser.parseDateOfBirth(text.text)
            Log.i("NIDCaptureActivity", "dob found " + (dob_text != null))
            if(dob_text != null) {
                // The stored date passes through DateFormatter, while the confirmation screen
                // shows the raw parsed text.
                val dateofbirth = DateFormatter.formatDate(dob_text)
                Log.i("NIDCaptureActivity", "dateofbirth formatted")
                NidDataStore.setDateOfBirth(dateofbirth)
            }
            val nidDigit = textParser.parseNidNumber(text.text)?.replace("\\D".toRegex(), "")
            Log.i("NIDCaptureActivity", "nidDigit found " + (nidDigit != null))
            if(nidDigit != null) {
                NidDataStore.setNidNumber(nidDigit)
            }

        }

    }

    class DigitViewHolder(val binding: DigitItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class DigitAdapter :
        RecyclerView.Adapter<DigitViewHolder>() {
        /**
         * Public and mutable; one string per cell, shown in list order.
         */
        val digits = ArrayList<String?>()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DigitViewHolder {
            val binding = DataBindingUtil.inflate<DigitItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.nid_info_view_single_digit_layout, parent, false
            )
            return DigitViewHolder(binding)
        }

        override fun onBindViewHolder(holder: DigitViewHolder, position: Int) {
            holder.binding.text.text = digits[position]
        }

        override fun getItemCount(): Int {
            return digits.size
        }
    }


    // After too many failed attempts, offers manual verification or another retake
    private fun showReadErrorDialog() {
        // Below the threshold nothing is shown, since callers have already set the failure text.
        // Once it is reached, the dialog offers ManualVerificationClickListener, which saves and
        // finishes, and RetakeClickListener, which goes back to live capture.
        if (this.attemptCount >= this.maxRetakes) {
            val alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.a(this.resources.getString(R.string.nid_read_error_title))
            alertDialogBuilder.b(this.resources.getString(R.string.nid_read_error_message))
            alertDialogBuilder.a(
                this.resources.getString(R.string.nid_read_error_btn_proceed),
                ManualVerificationClickListener(this)
            )
            alertDialogBuilder.b(
                this.resources.getString(R.string.nid_read_error_btn_retake),
                RetakeClickListener(this)
            )
            alertDialogBuilder.a(false)
            alertDialogBuilder.b()
        }
    }

    /**
     * Works like saveBitmap but returns the given intent as result data; on an IOException only
     * the stack trace is printed and the activity stays open.
     */
    private fun saveAndFinish(bitmap: Bitmap?, intent: Intent) {
        BackgroundExecutor.execute(SaveBitmapRunnable(this, bitmap, intent))
    }

    private class SaveBitmapRunnable internal constructor(
        private val activity: NidCaptureXActivity,
        private val bitmap: Bitmap?,
        private val intent: Intent
    ) :
        Runnable {
        override fun run() {
            var imageFile =  ImageFileStorage.getFrontImageFile()
            if (activity.isBackPage) imageFile =
                ImageFileStorage.getBackImageFile()
            try {
                FileOutputStream(imageFile.path).use { out ->
                    bitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
                MainThreadExecutor.getInstance().execute(Runnable {
                    activity.setResult(RESULT_OK, intent)
                    activity.finish()
                })
            } catch (e: java.io.IOException) {
                e.printStackTrace()
            }
        }
    }
    private class ManualVerificationClickListener internal constructor(private val activity: NidCaptureXActivity) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, id: Int) {
            // The extra lets the caller tell this exit apart from a normal submit, which returns
            // no intent.
            val returnIntent = Intent().apply {
                putExtra("proceed_to_manual_verification", true)
            }
            activity.saveAndFinish(activity.croppedBitmap, returnIntent)
        }
    }

    private class RetakeClickListener internal constructor(private val activity: NidCaptureXActivity) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, id: Int) {
            // Makes the same view changes as retakeImage but leaves attemptCount unchanged, so a
            // further read failure shows this dialog again.
            activity.findViewById<View>(R.id.camera_preview_surface).visibility = View.VISIBLE
            activity.findViewById<View>(R.id.preview_layout).visibility = View.VISIBLE
            activity.findViewById<View>(R.id.take_photo_btn).visibility = View.VISIBLE
            activity.findViewById<View>(R.id.retake_options).visibility = View.GONE
            activity.findViewById<View>(R.id.bitmapPreview).visibility = View.GONE
            activity.findViewById<View>(R.id.nidInfoLayout).visibility = View.GONE
            activity.findViewById<TextView>(R.id.tv_nid).setText(R.string.nid_capture_3)
            activity.setToolbarTitle(activity.title)
            activity.isLivePreview = true
        }
    }
}
