/*
 * Lets an activity get an image from the camera or gallery, usually crops it square, and reports
 * the outcome to an ImagePickerListener. pickImage either shows a chooser dialog or goes straight
 * to a source, and the handlers check connectivity (and camera permission) before launching an
 * external screen with startActivityForResult. The host activity must pass its onActivityResult
 * calls to processActivityResult, which routes by request code: camera and gallery results go to
 * performCrop, which starts the cropper under CROP_IMAGE_ACTIVITY_REQUEST_CODE. The crop result
 * then ends in onImagePicked or pickCancelled. photoUri and pickReason are kept in fields between
 * launch and result, so one instance serves one pick at a time.
 */
package com.solnetro.base.apputil.utils.image

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface

import app.listeners2.CameraPermission
import app.listeners2.PermissionCallback

import com.solnetro.base.apputil.Util
import com.solnetro.base.apputil.arch.AppContext
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.apputil.dialog.DialogFactory
import com.elvalio.itelmobiledialer.util.CameraUtils
import com.solnetro.base.apputil.utils.image.imageListDialog.ImageListAdapter
import com.solnetro.base.apputil.utils.image.imageListDialog.ImageListItem
import com.elvalio.dialer.apputil.R
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView

import timber.log.Timber

import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Each result-producing launch goes through activity, so the results arrive in that activity's
 * onActivityResult and must be forwarded here.
 */
class ImagePickerWithCrop(val activity: Activity, val imagePickerListener: ImagePickerListener) {

    companion object {
        /** The request code the crop screen's result comes back under (the old cropper's own). */
        const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203

        /** A square crop with guidelines, saved to [outputUri] as JPEG at full quality, at most [size] a side. */
        @JvmStatic
        fun squareCropOptions(outputUri: Uri?, size: Int): CropImageOptions {
            // The cropper reads these fields from the parcelled options, so every setting must be
            // in place before startCrop builds the bundle.
            val options = CropImageOptions()
            options.guidelines = CropImageView.Guidelines.ON
            options.customOutputUri = outputUri
            options.outputCompressQuality = 100
            options.outputCompressFormat = Bitmap.CompressFormat.JPEG
            // Width and height here are only a target; how they apply depends on
            // outputRequestSizeOptions, which performCrop sets to RESIZE_INSIDE.
            options.outputRequestWidth = size
            options.outputRequestHeight = size
            options.aspectRatioX = 1
            options.aspectRatioY = 1
            options.fixAspectRatio = true
            return options
        }

        /** Starts the crop screen on [source]; its result comes back under [requestCode]. */
        @JvmStatic
        fun startCrop(activity: Activity, source: Uri, options: CropImageOptions, requestCode: Int) {
            // CropImageActivity expects the source uri and options inside one nested bundle under
            // CROP_IMAGE_EXTRA_BUNDLE, not as separate intent extras.
            val bundle = Bundle()
            bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, source)
            bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, options)
            activity.startActivityForResult(
                Intent(activity, CropImageActivity::class.java)
                    .putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle),
                requestCode
            )
        }
    }

    /**
     * The two request codes differ from each other and from 203, which is what lets
     * processActivityResult tell the three kinds of result apart.
     */
    private val REQUEST_IMAGE_CAPTURE = 50
    private val PICK_IMAGE_REQUEST = 52
    /**
     * Set by createImageFile; nothing else in this class reads it.
     */
    private var currentPhotoPath: String? = null
    /**
     * The camera writes its photo to this uri, and processActivityResult reads it back, so it must
     * survive until the camera result arrives.
     */
    private var photoUri: Uri? = null
    /**
     * An opaque value from the caller, handed back unchanged in every listener callback so the
     * caller can tell which pick finished; -1 until set.
     */
    private var pickReason = -1


    fun pickImage(imagePickerType: ImagePickerType) {
        // Reuses whatever reason the last call stored, or -1 if none was ever given.
        pickImage(imagePickerType, pickReason)
    }

    fun pickImage(imagePickerType: ImagePickerType, pickReason: Int) {
        this.pickReason = pickReason

        // When c_2.d is true, imagePickerType is ignored and the icon list is shown with gallery
        // first and camera second; c_2.s adds remove as the third row, matching which 2 in
        // showOptionDialog.
        if (com.google.android.play.core.appupdate.c_2.d) {
            val imagePickerTypes = ArrayList(
                listOf(
                    ImagePickerType.FROM_GALLERY,
                    ImagePickerType.FROM_CAMERA
                )
            )
            if (com.google.android.play.core.appupdate.c_2.s) imagePickerTypes.add(ImagePickerType.OPTION_REMOVE)
            showOptionDialog(
                imagePickerTypes,
                activity.getString(R.string.update_profile_picture)
            )
        } else
            when (imagePickerType) {
                ImagePickerType.ASK_USER ->
                    DialogFactory.getDialogBuilder(activity).apply {
                        setTitle(activity.getString(R.string.chooseMethod))
                        val items: MutableList<String> = ArrayList()
                        items.add(activity.getString(R.string.takeNewPhoto))
                        items.add(activity.getString(R.string.selectFromGallery))
                        val adapter: ListAdapter =
                            ArrayAdapter(activity, R.layout.list_item_text_view, items)
                        // Items are: camera, gallery
                        setAdapter(adapter) { dialog, which ->
                            dialog.dismiss()
                            // which is the index in items, so the order the strings were added
                            // decides the action: 0 camera, 1 gallery.
                            when (which) {
                                0 -> handleCameraCapture()
                                1 -> handleGallerySelection()
                                2 -> handleRemoveImage()
                            }
                        }
                        setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    }.create().show()
                ImagePickerType.FROM_CAMERA -> handleCameraCapture()
                ImagePickerType.FROM_GALLERY -> handleGallerySelection()
                ImagePickerType.ASK_USER_WITH_ICON -> {
                    // A full-width dialog anchored to the bottom of the screen, built from a
                    // layout that must contain the two ids looked up below.
                    val dialog = Dialog(activity, R.style.DialogSlideAnim)
                    dialog.setContentView(R.layout.dialog_profile_picture)
                    dialog.window?.apply {
                        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        setGravity(Gravity.BOTTOM)
                    }
                    // The casts throw if either id is missing from the layout or is not a
                    // LinearLayout.
                    val pickFromCamera = dialog.findViewById<View>(R.id.pickFromCamera) as LinearLayout
                    val pickFromGallery =
                        dialog.findViewById<View>(R.id.pickFromGallery) as LinearLayout
                    dialog.setCancelable(true)
                    pickFromCamera.setOnClickListener {
                        handleCameraCapture()
                        dialog.dismiss()
                    }
                    pickFromGallery.setOnClickListener {
                        handleGallerySelection()
                        dialog.dismiss()
                    }
                    dialog.show()
                }
                else -> {}
            }
    }

    fun processActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            Timber.d("$photoUri\n$resultCode")
            if (resultCode == Activity.RESULT_OK) {
                if (photoUri != null) {
                    Timber.d("$photoUri\n$resultCode")
                    try {
                        // On API levels above 29 the captured file is decoded at reduced size,
                        // turned upright from its EXIF tag and written back over the same uri as
                        // JPEG at quality 100, so the cropper receives upright pixels.
                        if (Build.VERSION.SDK_INT > 29) {
                            val bitmap = handleSamplingAndRotationBitmap(
                                activity,
                                photoUri!!
                            )
                            val outputSteamFromUri = getOutputSteamFromUri(photoUri!!)
                            outputSteamFromUri?.use {
                                // A null bitmap leaves the camera's file as it was, and the flow
                                // continues with it.
                                if (bitmap != null)
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                            }
                        }
                        // performCrop returns false only when launching the cropper threw; the
                        // uncropped photo is then delivered directly.
                        if (!performCrop(photoUri!!))
                            imagePickerListener.onImagePicked(photoUri, pickReason)
                    } catch (e: Exception) {
                        Timber.w(e)
                        Toast.makeText(
                            activity,
                            R.string.error_no_image_selected,
                            Toast.LENGTH_SHORT
                        ).show()
                        imagePickerListener.pickCancelled(pickReason)
                    }
                } else {
                    Toast.makeText(activity, R.string.error_no_image_selected, Toast.LENGTH_SHORT)
                        .show()
                    imagePickerListener.pickCancelled(pickReason)
                }
            } else {
                Toast.makeText(activity, R.string.error_no_image_selected, Toast.LENGTH_SHORT)
                    .show()
                imagePickerListener.pickCancelled(pickReason)
            }
        } else if (requestCode == PICK_IMAGE_REQUEST) {
            // The gallery chooser returns the picked image as the intent's data uri.
            if (resultCode == Activity.RESULT_OK &&
                data != null && data.data != null
            ) {

                val filePath = data.data
                if (filePath != null) {
                    if (!performCrop(filePath))
                        imagePickerListener.onImagePicked(filePath, pickReason)
                } else {
                    Toast.makeText(activity, R.string.error_no_image_selected, Toast.LENGTH_SHORT)
                        .show()
                    imagePickerListener.pickCancelled(pickReason)
                }
            } else {
                // Unlike the camera branch, a cancelled or empty gallery result reports
                // pickCancelled without a toast.
                imagePickerListener.pickCancelled(pickReason)
            }
        } else if (requestCode == CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            try {
                // The cropper's result parcel, which is null if the intent or extra is missing.
                val result =
                    data?.getParcelableExtra<CropImage.ActivityResult?>(CropImage.CROP_IMAGE_EXTRA_RESULT)
                if (resultCode == Activity.RESULT_OK) {
                    // result.uriContent is the uri reported by the crop screen. A null value is
                    // treated as a failed crop.
                    val resultUri = result!!.uriContent
                    if (resultUri != null) {
                        imagePickerListener.onImagePicked(resultUri, pickReason)
                    } else {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.error_image_cropping_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                        imagePickerListener.pickCancelled(pickReason)
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(
                        activity,
                        R.string.error_no_image_selected,
                        Toast.LENGTH_SHORT
                    ).show()
                    imagePickerListener.pickCancelled(pickReason)
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.error_image_cropping_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                    imagePickerListener.pickCancelled(pickReason)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns true once the crop screen has been started; the image itself arrives later through
     * the CROP_IMAGE_ACTIVITY_REQUEST_CODE branch of processActivityResult.
     */
    private fun performCrop(picUri: Uri): Boolean {
        var result: Boolean
        try {
            var mOutputUri: Uri? = null
            try {
                // If the output file cannot be made, the IOException is printed and a null output
                // uri is passed on in the options.
                mOutputUri = Uri.fromFile(Util.createImageFile(activity))
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // A 1000 px side with RESIZE_INSIDE scales larger crops down to fit within 1000x1000
            // while keeping the square.
            val options = squareCropOptions(mOutputUri, 1000)
            options.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
            options.allowRotation = true
            options.activityTitle = activity.getString(R.string.image)
            options.activityMenuIconColor = ContextCompat.getColor(activity, R.color.accent)
            startCrop(activity, picUri, options, CROP_IMAGE_ACTIVITY_REQUEST_CODE)
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                activity,
                R.string.error_image_cropping_not_supported,
                Toast.LENGTH_SHORT
            ).show()
            result = false
        }
        return result
    }


    /**
     * Reads the EXIF tag from a fresh stream on the same uri, because the streams used for
     * decoding are already consumed and closed.
     */
    @Throws(IOException::class)
    private fun rotateImageIfRequired(context: Context, img: Bitmap?, selectedImage: Uri): Bitmap? {
        val input = context.contentResolver.openInputStream(selectedImage)
        val ei = input!!.use { ExifInterface(it) }
        // EXIF orientation, 1 (normal) when absent
        val orientation = ei.getAttributeInt("Orientation", 1)
        // Standard EXIF codes: 6, 3 and 8 mean the camera was turned 90, 180 and 270 degrees;
        // mirrored codes and 1 return img unchanged.
        return when (orientation) {
            6 -> rotateImage(img, 90)
            3 -> rotateImage(img, 180)
            8 -> rotateImage(img, 270)
            else -> img
        }
    }

    /**
     * Recycles img once the rotated copy exists, so callers must use only the returned bitmap
     * afterwards.
     */
    private fun rotateImage(img: Bitmap?, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        val rotatedImg = Bitmap.createBitmap(img!!, 0, 0, img.width, img.height, matrix, true)
        img.recycle()
        return rotatedImg
    }

    /**
     * Decodes in two passes: first only the bounds to choose a sample size, then the real pixels
     * at that size, and finally EXIF rotation.
     */
    @Throws(IOException::class)
    fun handleSamplingAndRotationBitmap(context: Context, selectedImage: Uri): Bitmap? {
        val maxHeight = 1024
        val maxWidth = 1024

        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeStream returns null and only fills outWidth and
        // outHeight, so no pixel memory is used.
        options.inJustDecodeBounds = true
        var imageStream = context.contentResolver.openInputStream(selectedImage)
        var img: Bitmap? = BitmapFactory.decodeStream(imageStream, null, options)
        // The first stream has been read, so a second one is opened for the real decode; a null
        // stream from the resolver throws here.
        imageStream!!.close()
        options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight)
        options.inJustDecodeBounds = false
        imageStream = context.contentResolver.openInputStream(selectedImage)
        img = imageStream.use { BitmapFactory.decodeStream(it, null, options) }
        img = rotateImageIfRequired(context, img, selectedImage)
        return img
    }


    /**
     * createTempFile appends random digits after the prefix, so two calls in the same millisecond
     * still get distinct files.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.ENGLISH).format(
            Date()
        )
        val imageFileName = "JPEG_" + timeStamp + "_"
        // getExternalFilesDir returns null when shared storage is unavailable, and createTempFile
        // then falls back to the system temp directory.
        val storageDir: File? = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
        currentPhotoPath = image.absolutePath
        return image
    }

    /**
     * The configured builder itself is returned; alert builds and shows a new dialog from it.
     */
    private fun alertDialogBuilder(message: String): AlertDialog.Builder {
        return getDialogBuilder().apply {
            setMessage(message)
            setCancelable(true)
            setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            create()
        }
    }

    /**
     * Example: a 4000x3000 image with 1024 limits gives round(2.93)=3 and round(3.91)=4, keeps 3,
     * and 12,000,000/9 is under 2,097,152, so the result is 3.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int { // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        // Images already within both limits keep 1 and are decoded at full size.
        if (height > reqHeight || width > reqWidth) {
            // Take the smaller of the height and width ratios
            inSampleSize = Math.round(height.toFloat() / reqHeight.toFloat())
            val inSampleSizeWidth = Math.round(width.toFloat() / reqWidth.toFloat())
            if (inSampleSize >= inSampleSizeWidth) inSampleSize =
                inSampleSizeWidth
            val totalPixels =
                (width * height).toFloat() // Anything more than 2x the requested pixels we'll sample down further
            val stopPixels = (reqWidth * reqHeight * 2).toFloat()
            // Raises the size until the sampled pixel count is at most twice the requested area; a
            // 6000x1000 image starts at 1 and stops at 2 with 1,500,000 pixels.
            while (totalPixels / (inSampleSize * inSampleSize) > stopPixels) {
                inSampleSize++
            }
        }
        return inSampleSize
    }

    /**
     * The which mapping below assumes the list was built in the order gallery, camera, remove, as
     * pickImage does.
     */
    private fun showOptionDialog(optionList: List<ImagePickerType>, dialogTitle: String) {
        val itemList = ArrayList<ImageListItem>()
        for (pickerType in optionList) {
            itemList.add(getImageItemList(pickerType))
        }
        DialogFactory.getDialogBuilder(activity)
            .setTitle(dialogTitle)
            .setAdapter(
                ImageListAdapter(activity, itemList, false)
            ) { dialog, which ->
                // Items are: gallery, camera, then remove when offered
                when (which) {
                    0 -> handleGallerySelection()
                    1 -> handleCameraCapture()
                    2 -> handleRemoveImage()
                }
                dialog.dismiss()
            }
            .setPositiveButton(
                activity.getString(R.string.cancel)
            ) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Only camera, gallery and remove have a row; any other type throws, so callers must filter
     * before building the list.
     */
    private fun getImageItemList(imagePickerType: ImagePickerType): ImageListItem {
        return when (imagePickerType) {
            ImagePickerType.FROM_CAMERA -> ImageListItem(
                activity.getString(R.string.camera),
                R.drawable.ic_camera
            )
            ImagePickerType.FROM_GALLERY -> ImageListItem(
                activity.getString(R.string.gallery),
                R.drawable.ic_gallery
            )
            ImagePickerType.OPTION_REMOVE -> ImageListItem(
                activity.getString(R.string.remove),
                R.drawable.ic_remove
            )
            else -> {
                throw IllegalStateException("Unexpected value: $imagePickerType")
            }
        }
    }

    /**
     * The resolver may return null, which the caller treats as nothing to write.
     */
    private fun getOutputSteamFromUri(uri: Uri): OutputStream? {
        return activity.contentResolver.openOutputStream(uri)
    }

    /**
     * Returns Uri.EMPTY when the file cannot be created; otherwise a content uri whose authority
     * is the package name plus .fileprovider, which must match the provider the app declares.
     */
    private fun dispatchTakePictureIntent(): Uri {
        var photoURI: Uri = Uri.EMPTY
        val photoFile: File? = try {
            createImageFile()
        } catch (ex: IOException) {
            // Error occurred while creating the File
            Timber.d("Can Not Create File")
            null
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            photoURI = FileProvider.getUriForFile(
                activity,
                activity.packageName + ".fileprovider",
                photoFile
            )
            Timber.d(photoURI.toString())
        } else {
            Timber.d(photoURI.toString())
        }
        return photoURI
    }


    fun alert(message: String) {
        val alert = alertDialogBuilder(message)
        alert?.show()
    }

    private fun getDialogBuilder(): AlertDialog.Builder {
        return DialogFactory.getDialogBuilder(activity)
    }

    //=============================CAMERA=========================================================
    private fun handleCameraCapture() {
        // Offline, only an alert is shown and the listener gets no callback.
        if (Util.hasConnection(activity)) {

            // The permission message is a format string filled with the name from
            // AppContext.getAccess.
            CameraPermission.of(activity).showPermissionDialog(
                activity, object : PermissionCallback {
                    override fun onPermissionGranted() {
                        openCamera()
                    }

                    // A refused permission ends the pick as a cancellation.
                    override fun onPermissionRejected() {
                        imagePickerListener.pickCancelled(pickReason)
                    }
                }, java.lang.String.format(
                    Supplier.getString(
                        R.string.
                        to_capture_photo_and_video_permission_message_body
                    ),
                    AppContext.getAccess().name
                )
            )
        } else {
            val message = activity.getString(R.string.alert_check_internet_connection)
            alert(message)
        }
    }

    private fun handleGallerySelection() {
        if (Util.hasConnection(activity)) {
            openGallery()
        } else {
            val message = activity.getString(R.string.alert_check_internet_connection)
            alert(message)
        }
    }

    /**
     * Reports removal at once, without launching any screen or producing an activity result.
     */
    private fun handleRemoveImage() {
        imagePickerListener.onImageRemoved(null)
    }

    /**
     * Capturing Camera Image will launch camera app requested image capture
     */
    private fun openCamera() {
        // The uri from CameraUtils is used on API 29 and below; above that it is replaced by a
        // FileProvider uri, which can be Uri.EMPTY if file creation failed.
        photoUri = CameraUtils.getOutputMediaFileUri(CameraUtils.MediaFileType.IMAGE, activity)
        if (Build.VERSION.SDK_INT > 29) photoUri = dispatchTakePictureIntent()
        val builder = StrictMode.VmPolicy.Builder()
        // Installs a VM policy with no checks enabled, replacing the current one, so handing a
        // file-scheme uri to the camera app is not flagged.
        StrictMode.setVmPolicy(builder.build())
        Timber.d(" $photoUri")
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        // With no camera app available only a toast is shown; the listener is not called and
        // photoUri stays set.
        if (intent.resolveActivity(activity.packageManager) != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            activity.startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
            Timber.d("Tried $photoUri")
        } else {
            Toast.makeText(activity, R.string.noDefaultCameraFound, Toast.LENGTH_SHORT).show()
        }
    }

    ////==========================================GALLERY======================================
    private fun openGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        activity.startActivityForResult(
            Intent.createChooser(intent, "Select Picture"),
            PICK_IMAGE_REQUEST
        )
    }
}
