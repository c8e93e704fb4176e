/*
 * Runs CameraX frames through an ML Kit face detector and uses the results to step a liveness
 * check: a single face, then both eyes closed, then both eyes open again, then a cropped face
 * bitmap. analyze turns each frame into an InputImage and passes it to detectFaces together with a
 * completion listener that closes that frame. detectFaces reports progress to faceDetectorListener
 * and moves currentStage forward. currentStage is shared by both methods. Once it reaches
 * IMAGE_CAPTURED, analyze closes every later frame without detecting, until currentStage is
 * changed from outside this class.
 */
package com.solnetro.base.apputil.face

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.SystemClock
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.common.internal.Preconditions
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.solnetro.base.apputil.utils.image.BitmapUtils
import timber.log.Timber

class FaceAnalyzer(private val faceDetectorListener: FaceDetectorListener) :ImageAnalysis.Analyzer{
    /**
     * Changed only inside detectFaces callbacks and its catch block. analyze reads it to decide
     * whether to run detection at all.
     */
    var currentStage: FaceDetectionStage = FaceDetectionStage.NO_FACE
    /**
     * Wall-clock time, set when a blink completes. The crop waits until more than 50 ms have
     * passed since then.
     */
    var blinkDetectedTimeStamp:Long = 0

    /**
     * Built on the first call to detectFaces. Classification mode supplies the eye-open
     * probabilities the blink logic depends on, and faces smaller than 0.15 of the image are
     * ignored.
     */
    private val detector by lazy {
        //configure mlkit face detector
        val options = FaceDetectorOptions.Builder()
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
            .enableTracking()
            .setMinFaceSize(0.15f)
            .build()
        FaceDetection.getClient(options)
    }

    /**
     * imageProxy must stay open until the crop is done, because the bitmap is read from it.
     * listener.onFaceAnalyzeComplete is what closes it.
     */
    private fun detectFaces(inputImage: InputImage,imageProxy:ImageProxy,listener: FaceAnalyzeCompletionListener){

        Timber.d("SelfieXcurrent stage = $currentStage")

        detector.process(inputImage)
            .addOnSuccessListener { faces ->
                if(faces.size ==0){
                    // With no face, the sequence resets, so a returning face has to start over
                    // from FACE_DETECTED.
                    currentStage = FaceDetectionStage.NO_FACE
                    faceDetectorListener.onFaceRemoved()
                }
                if(faces.size >1){
                    // With several faces the stage is NO_FACE, so in the loop below no blink
                    // branch matches and only eye probabilities are reported.
                    currentStage = FaceDetectionStage.NO_FACE
                    faceDetectorListener.multipleFaceDetected()
                }

                // This fires only on the change from NO_FACE, so onFaceDetected is called once
                // each time a single face appears.
                if(faces.size ==1 && currentStage == FaceDetectionStage.NO_FACE){
                    currentStage = FaceDetectionStage.FACE_DETECTED
                    faceDetectorListener.onFaceDetected()
                }

                for (face in faces){
                    try{

                        // probabilities outside 0..1 count as 0
                        val right = face.rightEyeOpenProbability ?: 0f
                        val left = face.leftEyeOpenProbability ?: 0f
                        // Examples: null gives 0, 1.2 gives 0, and 0.55 stays 0.55.
                        val rightEyeOpenProb = if (!(right < 0f) && !(right > 1f)) right else 0f
                        val leftEyeOpenProb = if (!(left < 0f) && !(left > 1f)) left else 0f
                        faceDetectorListener.eyeProbability(leftEyeOpenProb,rightEyeOpenProb  )

                        // The two thresholds give hysteresis. For example, 0.3 and 0.35 move
                        // FACE_DETECTED to EYE_CLOSED, and later 0.8 and 0.75 move it to
                        // BLINK_DETECTED. Values between 0.4 and 0.7 leave the stage as it is.
                        if(currentStage == FaceDetectionStage.FACE_DETECTED
                            && rightEyeOpenProb < 0.4
                            && leftEyeOpenProb < 0.4){
                            currentStage = FaceDetectionStage.EYE_CLOSED
                        }else if(currentStage == FaceDetectionStage.EYE_CLOSED
                            && rightEyeOpenProb > 0.7
                            && leftEyeOpenProb > 0.7){
                            currentStage = FaceDetectionStage.BLINK_DETECTED
                            blinkDetectedTimeStamp = System.currentTimeMillis()
                        }else if(currentStage == FaceDetectionStage.BLINK_DETECTED){
                            // The crop happens on a later frame than the one that completed the
                            // blink.
                            if((System.currentTimeMillis() - blinkDetectedTimeStamp) > 50 ){
                                val box = face.boundingBox
                                val source =  BitmapUtils.getBitmap(imageProxy)
                                Timber.d("SelfieXsource=${source?.width} ${source?.height}")
                                Timber.d("SelfieX","${box.left} ${box.top} ${box.width()} ${box.height()}")


                                /** 0 <= rectangle.left < width
                                (left >= 0) and (left < bitmap.width)
                                 *
                                 0 <= rectangle.top < height
                                (top >= 0) and (top < bitmap.height)
                                 *
                                 0 < rectangle.width <= width - rectangle.left
                                width + left <= bitmap.width
                                 *
                                 0 < rectangle.height <= height - rectangle.top
                                height + top <= bitmap.height
                                 */


                                if( source == null){
                                    // The stage stays at BLINK_DETECTED, so the next frame tries
                                    // the crop again.
                                    listener.onFaceAnalyzeComplete()
                                    continue
                                }else{
                                    if (source.width > 0 && source.height > 0) {
                                    }else{
                                        // An empty bitmap resets the whole sequence, and the
                                        // return skips the completion call after the loop.
                                        currentStage = FaceDetectionStage.NO_FACE
                                        listener.onFaceAnalyzeComplete()
                                        return@addOnSuccessListener
                                    }
                                }

                                // This clamps the box to the bitmap. Example: with box.left -10,
                                // box width 200 and a 180-wide bitmap, left becomes 0, and since
                                // 0+200 > 180, width becomes 180.
                                val left = if(box.left >= 0) box.left else 0
                                val top = if(box.top >= 0) box.top else 0
                                val width = if((left + box.width()) <= source.width) box.width()  else source.width -  left
                                val height =  if((top + box.height()) <= source.height) box.height()  else source.height -  top


                                // The stage is set before createBitmap. If createBitmap throws,
                                // the catch block resets the stage to NO_FACE.
                                currentStage = FaceDetectionStage.IMAGE_CAPTURED
                                val croppedFace = android.graphics.Bitmap.createBitmap(source,left ,top,width ,height)
                                Timber.d("SelfieX crop =${croppedFace}")
                                // The frame is released before the cropped face goes to the
                                // listener.
                                listener.onFaceAnalyzeComplete()
                                faceDetectorListener.blinkDetected(croppedFace)

                            }else{
                                listener.onFaceAnalyzeComplete()
                            }
                        }
                    }catch (e:Exception){
                        Timber.e("SelfieX Exception ${e.message}")
                        // Any failure while handling a face restarts the sequence from NO_FACE.
                        currentStage = FaceDetectionStage.NO_FACE
                        e.printStackTrace()
                    }

                }
                // This runs after every successful detection, so the frame is closed even on paths
                // that did not call the listener.
                listener.onFaceAnalyzeComplete()
            }
            .addOnFailureListener { e -> forwardFailure(listener, e) }
    }
    companion object {
        // A failed detection still ends the frame
        @JvmStatic
        fun forwardFailure(listener: FaceAnalyzeCompletionListener, e: Exception) {
            listener.onFaceAnalyzeComplete()
            e.printStackTrace()
        }
    }

    override fun getDefaultTargetResolution(): Size?  = null

    override fun getTargetCoordinateSystem(): Int = 0

    /**
     * The matrix is ignored, so the crop uses box coordinates exactly as ML Kit returns them.
     */
    override fun updateTransform(matrix: Matrix?) {}

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
            val mediaImage = image.image
            // A proxy with no underlying image is closed at once.
            if (mediaImage != null) {
                val rotationDegrees = image.imageInfo.rotationDegrees
                val startMs = SystemClock.elapsedRealtime()

                // A bad rotation or format throws here, before any detection starts.
                Preconditions.checkArgument(rotationDegrees == 0 || rotationDegrees == 90 || rotationDegrees == 180 || rotationDegrees == 270,
                    "Invalid rotation. Only 0, 90, 180, 270 are supported currently.")
                Preconditions.checkArgument(mediaImage.format == 256 || mediaImage.format == 35,
                    "Only JPEG and YUV_420_888 are supported now")
                val planes = mediaImage.planes

                val imageByteBuffer: Int
                // JPEG frames are decoded to a bitmap from their single plane. rewind makes the
                // read start at byte 0.
                val inputImage = if(mediaImage.format == 256){
                    imageByteBuffer = mediaImage.planes[0].buffer.limit()
                    Preconditions.checkArgument(mediaImage.format == 256, "Only JPEG and YUV_420_888 are supported now")
                    val jpegPlanes = mediaImage.planes
                    if (jpegPlanes == null || jpegPlanes.size != 1) {
                        throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
                    }
                    val buffer = jpegPlanes[0].buffer
                    buffer.rewind()
                    val remaining = buffer.remaining()
                    val bytes = ByteArray(remaining)
                    buffer.get(bytes)
                    InputImage.fromBitmap(BitmapFactory.decodeByteArray(bytes, 0, remaining), rotationDegrees)
                }else{
                    // YUV plane buffers are rewound so ML Kit reads each one from its start.
                    planes.forEach{
                        if (it.buffer != null) {
                            it.buffer.rewind()
                        }
                    }
                    val yuvImage = InputImage.fromMediaImage(mediaImage, rotationDegrees)
                    imageByteBuffer = mediaImage.planes[0].buffer.limit() * 3 / 2
                    yuvImage
                }


                // After a capture, frames are dropped without detection.
                if(currentStage != FaceDetectionStage.IMAGE_CAPTURED){
                    detectFaces(inputImage,image, object : FaceAnalyzeCompletionListener {
                        override fun onFaceAnalyzeComplete() {
                            image.close()
                       }
                    })
                }else{
                    image.close()
                }

            }else{
                image.close()
            }
    }

}
