/*
 * Takes camera photos of the front and back of an NID card, shows them, and runs ML Kit text
 * recognition on the front photo to find a date of birth and an NID number. Picks go through an
 * ImagePicker built with this activity as its listener. onActivityResult forwards results to the
 * picker, and the picked URI arrives in onImageResponseListener keyed by request code 101 or 102.
 * The recognizer's success listener writes a summary into the front text view and stores the
 * number in nidDigit, which handleNext passes to ScannedInformationActivity once both photos are
 * set.
 */
package com.elvalio.itelmobiledialer.bdNIDVerify

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import com.alaap.app.R
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.google.mlkit.vision.text.TextRecognizer
import com.elvalio.itelmobiledialer.bdNIDRegistration.ScannedInformationActivity
import com.elvalio.itelmobiledialer.bdNIDRegistration.StartRegistrationActivity
import com.solnetro.base.util.ImageUtil
import com.elvalio.itelmobiledialer.image.ImagePickListener
import com.elvalio.itelmobiledialer.image.ImagePicker
import com.elvalio.itelmobiledialer.image.ImagePickerType
import com.elvalio.itelmobiledialer.util.BaseActivity

class NidImageTakerActivity : BaseActivity(), ImagePickListener {
    lateinit var imagePickerWithCrop: ImagePicker
    private var frontImageUri: Uri? = null
    private var backImageUri: Uri? = null
    private val logTag = "NidImageTakerActivity"
    private val FRONT_REQUEST_CODE = 101
    private val BACK_REQUEST_CODE = 102
    /**
     * Matches a two-digit day, a three-letter English month and a year from 1000 to 2999, such as
     * "05 Mar 1990". The listener takes the last four characters of a match as the year.
     */
    private val dateOfBirthRegex =
        "[0-9][0-9] (Jan|Feb|Mar|Apr|May|Jun|Jul|Aug|Sep|Oct|Nov|Dec) [1-2][0-9][0-9][0-9]".toRegex()
    /**
     * Matches the 10-digit form printed as groups of three, three and four digits with single
     * spaces, e.g. "123 456 7890".
     */
    private val tenDigitNidRegex = "[0-9]{3} [0-9]{3} [0-9]{4}".toRegex()
    /**
     * These match any unbroken run of 13 or 17 digits, so a 17-digit run also holds a 13-digit
     * match; the listener therefore tries the 17-digit pattern first.
     */
    private val thirteenDigitNidRegex = "[0-9]{13}".toRegex()
    private val seventeenDigitNidRegex = "[0-9]{17}".toRegex()
    private var nidDigit: String = ""
    private var dateOfBirth: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nid_image_taker)
        imagePickerWithCrop = ImagePicker(this, this)
        val title = getString(R.string.scan)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val customToolBar = toolbar.findViewById<ViewGroup>(R.id.customToolBar)
        val tvTitle = customToolBar.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = title
        setSupportActionBar(toolbar)
        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
        }
    }

    fun handleBack(view: View) {
        startActivity(Intent(this, StartRegistrationActivity::class.java))
        finish()
    }

    fun handleNext(view: View) {
        // Both photos must be picked before moving on, although only the front one is read by text
        // recognition.
        if (frontImageUri == null || backImageUri == null) {
            Toast.makeText(
                this,
                "Please upload NID images",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        Log.i(logTag, "nidDigit = $nidDigit and date of birth = $dateOfBirth")
        val intent = Intent(this, ScannedInformationActivity::class.java)
        intent.putExtra("nidDigit", nidDigit)
        intent.putExtra("dateOfBirth", dateOfBirth)
        startActivity(intent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            startActivity(Intent(this, StartRegistrationActivity::class.java))
            finish()
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the picker, which onCreate built with this activity as its
        // listener.
        imagePickerWithCrop.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Stores the URI for the side given by the request code and shows it, falling back to that
     * side's default drawable. A null URI clears the stored side and skips both preview and
     * recognition.
     */
    override fun onImageResponseListener(uri: Uri?, requestCode: Int) {
        if (requestCode == FRONT_REQUEST_CODE) {
            frontImageUri = uri
            frontImageUri?.let { uri ->
                ImageUtil.setImageButDefaultOnException(
                    this,
                    uri.path,
                    findViewById<ImageView>(R.id.ivFrontNid),
                    R.drawable.nid_front
                )
                val tvFrontNidText = findViewById<TextView>(R.id.tvFrontNidText)
                // If the file cannot be read, the error is printed; the preview stays, but no text
                // is recognized.
                try {
                    val input = InputImage.fromFilePath(this, uri)
                    val recognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
                    // The recognizer is closed when the task completes, whether it succeeded or
                    // failed; on failure nothing updates the text view.
                    recognizer.process(input)
                        .addOnSuccessListener(TextRecognitionListener(this, tvFrontNidText))
                        .addOnCompleteListener { recognizer.close() }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } else if (requestCode == BACK_REQUEST_CODE) {
            backImageUri = uri
            backImageUri?.let { uri ->
                ImageUtil.setImageButDefaultOnException(
                    this,
                    uri.path,
                    findViewById<ImageView>(R.id.ivBackNid),
                    R.drawable.nid_back
                )
            }
        }
    }

    fun pickFrontNidImage(view: View) {
        imagePickerWithCrop.pickImage(ImagePickerType.FROM_CAMERA, FRONT_REQUEST_CODE)
    }

    fun pickBackNidImage(view: View) {
        imagePickerWithCrop.pickImage(ImagePickerType.FROM_CAMERA, BACK_REQUEST_CODE)
    }

    private class TextRecognitionListener(
        private val activity: NidImageTakerActivity, private val view: TextView
    ) : OnSuccessListener<Text> {
        /**
         * Builds a summary from the first date-of-birth match and one NID number, chosen in the
         * order 17, 13 and then 10 digits. The raw text is shown first and is replaced by the
         * summary at the end.
         */
        override fun onSuccess(firebaseVisionText: Text) {
            view.text = firebaseVisionText.text
            var text = firebaseVisionText.text
            var dobResult = activity.dateOfBirthRegex.find(text)
            var dobText = ""
            var dobValue = ""
            if (dobResult != null) {
                dobText = "Dob:${dobResult.value}\n"
                dobValue = dobResult.value
            }
            val tenDigitNidResult = activity.tenDigitNidRegex.find(text)
            val thirteenDigitNidResult = activity.thirteenDigitNidRegex.find(text)
            val seventeenDigitNidResult = activity.seventeenDigitNidRegex.find(text)

            text = dobText

            if (seventeenDigitNidResult != null) {
                text += "NID 17 digit: ${seventeenDigitNidResult.value}"
                activity.nidDigit = seventeenDigitNidResult.value
            } else if (thirteenDigitNidResult != null) {
                val nidText = thirteenDigitNidResult.value
                activity.nidDigit = thirteenDigitNidResult.value
                if (dobResult != null) {
                    val year = dobValue.substring(dobValue.length - 4)
                    text += "NID 17 digit[first 4 from dob year]: $year${thirteenDigitNidResult.value}"
                } else {
                    text += "NID 13 digit: $nidText"
                }
            } else if (tenDigitNidResult != null) {
                text += "NID 10 digit: ${tenDigitNidResult.value.replace(" ", "")}"
                activity.nidDigit = tenDigitNidResult.value
            }
            view.text = text
        }
    }
}
