/*
 * Runs a front-camera selfie capture screen. Once the camera permission is held, it binds a
 * preview and an image-analysis stream to the activity's lifecycle. A face analyzer reports
 * detection states back through a listener that drives the status text, the blink prompt and, on
 * capture, the switch from live preview to a still picture with retake options. Retake resets the
 * analyzer and the views. Submit writes the stored bitmap as a JPEG on a background executor and
 * returns the file's Uri as the activity result from the main thread.
 */
package com.elvalio.itelmobiledialer.bdNIDRegistration.selfie

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.alaap.app.R
import com.bumptech.glide.Glide
import com.google.common.util.concurrent.ListenableFuture

import com.elvalio.resources.R.id as ViewIds
import com.elvalio.itelmobiledialer.appDatabase.BackgroundExecutor
import com.elvalio.itelmobiledialer.appDatabase.MainThreadExecutor
import com.elvalio.itelmobiledialer.files.ImageFileStorage
import com.solnetro.base.apputil.arch.AppContext

import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SelfieCaptureActivity : AppCompatActivity() {

    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private var cameraProvider: ProcessCameraProvider? = null
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Each callback rewrites the status text and the blink layout's visibility. onFaceCaptured
     * also swaps the viewfinder for the still image and stores the bitmap in capturedImage, which
     * submitImage later reads.
     */
    private val faceAnalyzer = FaceAnalyzer(object : FaceDetectionListener {
        override fun onBlinkRequired() {
            findViewById<TextView>(ViewIds.tvStatus).text = getString(R.string.blink_your_eye)
            findViewById<LinearLayout>(ViewIds.eyeBlinkLayout).visibility = View.VISIBLE
        }

        override fun onFaceCaptured(bitmap: Bitmap) {
            findViewById<TextView>(ViewIds.tvStatus).setText(R.string.nid_capture_2)
            findViewById<PreviewView>(ViewIds.viewFinder).visibility = View.INVISIBLE
            findViewById<ImageView>(ViewIds.picture).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.picture).setImageBitmap(bitmap)

            findViewById<LinearLayout>(ViewIds.retake_options).visibility = View.VISIBLE
            capturedImage = bitmap
            findViewById<LinearLayout>(ViewIds.eyeBlinkLayout).visibility = View.GONE
        }

        override fun onMultipleFacesDetected() {
            findViewById<TextView>(ViewIds.tvStatus).text = getString(R.string.multiple_face_detected)
            findViewById<LinearLayout>(ViewIds.eyeBlinkLayout).visibility = View.GONE
        }

        override fun onNoFaceFound() {
            findViewById<TextView>(ViewIds.tvStatus).text = getString(R.string.no_face_found)
            findViewById<LinearLayout>(ViewIds.eyeBlinkLayout).visibility = View.GONE
        }

        override fun onEyeCloseProbability(left: Float, right: Float) {
            Log.d("SelfieCaptureActivity", "Eye close probability left eye=$left right eye=$right")
        }
    })
    private var capturedImage: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selfie_capture)

        // Builds an android.resource Uri to the raw resource eye_blink in this app's own package,
        // and Glide loads that same resource into both eye views.
        val uri: Uri = Uri.parse("android.resource://" + packageName + "/raw/eye_blink")
        Glide.with(AppContext.getAccess().context).load(uri).into(findViewById<ImageView>(ViewIds.leftEye))
        Glide.with(AppContext.getAccess().context).load(uri).into(findViewById<ImageView>(ViewIds.rightEye))
        // Created before startCamera can run, because the image analysis use case attaches the
        // analyzer to this executor, keeping frame analysis off the main thread.
        cameraExecutor = Executors.newSingleThreadExecutor()

        findViewById<Toolbar>(R.id.toolbar).apply {
            findViewById<ViewGroup>(R.id.customToolBar).apply {
                findViewById<TextView>(R.id.tvTitle).setText("Capture your Selfie")
            }
            setSupportActionBar(this)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
        }

        // With the permission already held, the camera starts at once; otherwise the outcome
        // arrives in onRequestPermissionsResult.
        if (hasPermissions()) startCamera()
        else {
            ActivityCompat.requestPermissions(
                this,
                REQUIRED_PERMISSIONS,
                REQUEST_CODE_PERMISSIONS
            )
        }
    }

    /**
     * Returns true for every item, so all menu selections count as handled, but only the home (up)
     * button closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Re-checks the permission with hasPermissions instead of reading grantResults. On denial
        // the screen shows a toast and closes, since nothing here works without the camera.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (hasPermissions()) startCamera()
            else {
                Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT)
                    .show()
                finish()
            }
        }
    }

    private fun startCamera() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor, so the findViewById and bindToLifecycle calls
        // happen on the main thread. get() does not wait here because the listener fires only
        // after the future completes.
        cameraProviderFuture.addListener(Runnable {
            cameraProvider = cameraProviderFuture.get()

            // Preview and analysis both ask for 1280x720; CameraX treats a target resolution as a
            // preference and may choose a nearby supported size.
            val preview = Preview.Builder()
                    .setTargetResolution(Size(1280, 720))
                    .build()
                    .also {
                        it.setSurfaceProvider(findViewById<PreviewView>(ViewIds.viewFinder).surfaceProvider)
                    }

            val imageAnalysis = ImageAnalysis.Builder()
                .setTargetResolution(Size(1280, 720))
                .build()
                .also {
                    it.setAnalyzer(cameraExecutor, faceAnalyzer)
                }

            // Select the front camera
            val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

            // unbindAll comes first so that a second startCamera call does not leave earlier use
            // cases bound to the camera. A binding failure is only logged, and the screen stays
            // open.
            try {
                // Unbind use cases before rebinding
                cameraProvider?.unbindAll()

                // Bind use cases to camera
                cameraProvider?.bindToLifecycle(
                    this as LifecycleOwner, cameraSelector, *arrayOf(preview, imageAnalysis)
                )

            } catch(exc: Exception) {
                Log.e("SelfieCapture", "Use case binding failed", exc)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the analysis executor from taking new frame tasks once the activity is gone.
        cameraExecutor.shutdown()
    }

    /**
     * True only when every entry in REQUIRED_PERMISSIONS is granted; the array holds just the
     * camera permission.
     */
    private fun hasPermissions() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        /**
         * Matches the permission request sent in onCreate with its callback in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_CODE_PERMISSIONS = 10
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }

    /**
     * Puts the screen back into live capture: the preview is shown, the still picture and retake
     * options are hidden, and the analyzer stage returns to NO_FACE so detection starts over.
     */
    fun retakeImage(view: View) {
        findViewById<TextView>(ViewIds.tvStatus).text = getString(R.string.no_face_found)
        findViewById<PreviewView>(ViewIds.viewFinder).visibility = View.VISIBLE
        findViewById<ImageView>(ViewIds.picture).visibility = View.GONE
        findViewById<LinearLayout>(ViewIds.retake_options).visibility = View.GONE
        faceAnalyzer.setStage(FaceDetectionStage.NO_FACE)
    }

    // Writes the captured image to a JPEG file and returns its Uri as the activity result
    fun submitImage(view: View) {
        // With nothing captured yet, submit acts like retake and returns without touching the file
        // system.
        capturedImage ?: run {
            retakeImage(view)
            return
        }

        // File creation and JPEG encoding run on the background executor so the main thread is not
        // blocked by disk work.
        BackgroundExecutor.execute {
            val imagePath = ImageFileStorage.createImageFile(null)

            try {
                FileOutputStream(imagePath).use {
                    // Quality 100 keeps maximum JPEG quality. setResult and finish are posted to
                    // the main thread with the file Uri as the intent data.
                    capturedImage?.compress(Bitmap.CompressFormat.JPEG, 100, it)

                    MainThreadExecutor.getInstance().execute {
                        val uri = Uri.fromFile(imagePath)
                        val intent = Intent()
                        intent.data = uri
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            } catch (e: IOException) {
                // Only an IOException is caught. The activity stays open after the toast, so the
                // user can try submitting again.
                e.printStackTrace()
                MainThreadExecutor.getInstance().execute {
                    Toast.makeText(this@SelfieCaptureActivity, "Could not save the image.", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }
}
