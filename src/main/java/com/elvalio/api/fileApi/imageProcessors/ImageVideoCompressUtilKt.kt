/*
 * Shrinks an image for upload: it decodes the file, turns it upright from its EXIF orientation,
 * scales it down to a fixed width and writes a JPEG into a temp directory. The finished file goes
 * back through ImageProcessorCallback. If the image is already narrow enough, cannot be decoded,
 * or an exception is thrown, the original file is returned instead. Videos are passed to
 * VideoCompressor, and CompressionCallback handles the result.
 */
package com.elvalio.api.fileApi.imageProcessors

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.util.Log

import com.abedelazizshe.lightcompressorlibrary.VideoCompressor

import java.io.File
import java.io.FileOutputStream

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val LOG_TAG = "ImageVideoCompress"

internal suspend fun compressImageInBackground(
    uploadingFile: File,
    compressionCompleteListener: ImageProcessorCallback,
    tempFileDirectory: File
) {
    // Decoding, rotating and writing files all block, so they run on the IO dispatcher. The
    // listener is called on that same IO thread.
    withContext(Dispatchers.IO) {
        try {
            var imagePath = uploadingFile.absolutePath
            // The marker is removed only from the path used for decoding. The fallback branches
            // still return the unchanged uploadingFile.
            if (imagePath.contains("[{#")){
                imagePath = imagePath.replace("[{#", "")
            }
            var bitmap = BitmapFactory.decodeFile(imagePath)
            val exif = ExifInterface(imagePath)
            // When the tag is missing, 1 (normal orientation) is used. Flip orientations also
            // leave the angle at 0.
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
            var rotationAngle = 0f
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotationAngle = 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> rotationAngle = 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> rotationAngle = 270f
            }
            if (rotationAngle != 0f) {
                val matrix = Matrix()
                matrix.postRotate(rotationAngle)
                // Rotating by 90 or 270 swaps width and height, so the later aspect ratio uses the
                // upright size.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
            Log.d(LOG_TAG, "rotation angle $rotationAngle")
            bitmap?.let {
                Log.d(LOG_TAG, it.height.toString() + " " + it.width)
                // Example: a 3000x4000 bitmap with a target width of 1000 gives a ratio of 1.333
                // and a height of 1333.
                val aspectRatio = it.height.toFloat() / it.width
                // Images narrower than the target width are passed through unchanged
                if (it.width >= ImageCompressionSettings.width) {
                    val width = ImageCompressionSettings.width
                    val height = (width * aspectRatio).toInt()

                    // With filter false, Android scales without bilinear filtering.
                    val resizedBitmap = Bitmap.createScaledBitmap(it, width, height, false)
                    val convertedName =
                        uploadingFile.nameWithoutExtension + ".jpg"
                    // The output keeps the source's base name, so a file of the same name in
                    // tempFileDirectory is overwritten.
                    val out = File(tempFileDirectory.absolutePath, convertedName)
                    FileOutputStream(out).use { fOut ->
                        resizedBitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            ImageCompressionSettings.quality,
                            fOut
                        )
                        fOut.flush()
                    }
                    // The stream is already flushed and closed, so the listener gets a complete
                    // file.
                    compressionCompleteListener.onImageReady(out)
                } else {
                    compressionCompleteListener.onImageReady(uploadingFile)
                }
            } ?: let {
                compressionCompleteListener.onImageReady(uploadingFile)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // If anything fails, the caller still gets the original, uncompressed file.
            compressionCompleteListener.onImageReady(uploadingFile)
        }
    }
}

internal fun compressWithLightCompressor(
    applicationContext: Context,
    newUploadingFile: File,
    filePath: Ref.ObjectRef<String>,
    compressedFile: File,
    compressionCompleteListener: ImageProcessorCallback,
    uploadingFile: File
) {
    // Completion and failure are reported through CompressionCallback, which holds the listener
    // and both the source and output files.
    VideoCompressor.start(
        applicationContext,
        Uri.fromFile(newUploadingFile),
        CompressionCallback(
            newUploadingFile,
            compressionCompleteListener,
            uploadingFile,
            compressedFile
        ),
        ImageCompressionSettings.videoConfiguration,
        filePath.element, compressedFile.absolutePath
    )
}
