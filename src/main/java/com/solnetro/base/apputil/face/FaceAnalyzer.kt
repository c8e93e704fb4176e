package com.solnetro.base.apputil.face

import aa.b_2
import aa.f_2
import aa.g_2
import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.SystemClock
import android.util.Size
import androidx.camera.core.w_2
import androidx.camera.core.x0_2
import com.google.android.gms.internal.mlkit_vision_common.zzig
import com.google.android.gms.internal.mlkit_vision_common.zzii
import com.google.android.gms.internal.mlkit_vision_face.zzit
import com.google.android.gms.internal.mlkit_vision_face.zziv
import com.google.android.gms.internal.mlkit_vision_face.zzjh
import com.google.android.gms.internal.mlkit_vision_face.zzld
import com.google.android.gms.internal.mlkit_vision_face.zzll
import com.google.mlkit.common.sdkinternal.h_2
import com.google.mlkit.vision.common.internal.MobileVisionBase
import com.google.mlkit.vision.face.internal.FaceDetectorImpl
import com.solnetro.base.apputil.utils.image.BitmapUtils
import java.util.concurrent.Executor
import timber.log.Timber
import z9.d_2

/**
 * Runs a blink check as stages: NO_FACE, FACE_DETECTED, EYE_CLOSED, BLINK_DETECTED,
 * IMAGE_CAPTURED. After IMAGE_CAPTURED, frames are closed without detection.
 */
class FaceAnalyzer(private val faceDetectorListener: FaceDetectorListener) :w_2{
    var currentStage: FaceDetectionStage = FaceDetectionStage.NO_FACE
    var blinkDetectedTimeStamp:Long = 0

    private fun detectFaces(inputImage: x9.a,imageProxy:x0_2,listener: FaceAnalyzeCompletionListener){

        //configure mlkit face detector
        val options = d_2(2, 2, 2, true, 0.15f)
        val detectorFactory = h_2.c().a(b_2::class.java) as b_2
        val detectorCore = detectorFactory.a.get(options) as f_2
        val executor = detectorFactory.b.a.get() as Executor
        val logger = zzll.zzb(g_2.b())
        val detector: MobileVisionBase<List<z9.a>> = FaceDetectorImpl(detectorCore, executor)
        // log the detector creation with ML Kit
        val createLog = zziv()
        val createOptionsLog = zzjh()
        createOptionsLog.zze(g_2.a(options))
        createLog.zzf(createOptionsLog.zzi())
        logger.zzd(zzld.zze(createLog, 1), zzit.ON_DEVICE_FACE_CREATE)
        Timber.d("SelfieXcurrent stage = $currentStage")

        detector.a(inputImage)
            .addOnSuccessListener { faces ->
                if(faces.size ==0){
                    currentStage = FaceDetectionStage.NO_FACE
                    faceDetectorListener.onFaceRemoved()
                }
                // With several faces the stage drops to NO_FACE. The loop below then only reports
                // eye probabilities, since no branch handles NO_FACE.
                if(faces.size >1){
                    currentStage = FaceDetectionStage.NO_FACE
                    faceDetectorListener.multipleFaceDetected()
                }

                // Only the move from NO_FACE fires onFaceDetected, so it fires once each time a
                // single face appears.
                if(faces.size ==1 && currentStage == FaceDetectionStage.NO_FACE){
                    currentStage = FaceDetectionStage.FACE_DETECTED
                    faceDetectorListener.onFaceDetected()
                }

                for (face in faces){
                    try{

                        // probabilities outside 0..1 count as 0
                        val rightEyeOpenProb = if (!(face.c < 0f) && !(face.c > 1f)) face.c else 0f
                        val leftEyeOpenProb = if (!(face.e < 0f) && !(face.e > 1f)) face.d else 0f
                        faceDetectorListener.eyeProbability(leftEyeOpenProb,rightEyeOpenProb  )

                        // Hysteresis: both eyes must fall below 0.4 to count as closed and rise
                        // above 0.7 to count as reopened. Values in between keep the stage, so
                        // noise near one threshold can't fake a blink.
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
                            // The capture waits more than 50 ms after the eyes reopen. With a
                            // blink at 1000 ms, a frame at 1030 is skipped and one at 1060 is
                            // cropped.
                            if((System.currentTimeMillis() - blinkDetectedTimeStamp) > 50 ){
                                val box = face.a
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
                                    // The stage stays BLINK_DETECTED, so the next frame retries
                                    // the capture.
                                    listener.onFaceAnalyzeComplete()
                                    continue
                                }else{
                                    if (source.width > 0 && source.height > 0) {
                                    }else{
                                        // An empty bitmap restarts the whole check from NO_FACE.
                                        currentStage = FaceDetectionStage.NO_FACE
                                        listener.onFaceAnalyzeComplete()
                                        return@addOnSuccessListener
                                    }
                                }

                                // createBitmap throws if the rectangle leaves the bitmap, so the
                                // box is clamped. On a 480-wide source, left 400 with width 120
                                // becomes width 80. Left -10 becomes 0 and keeps width 120.
                                val left = if(box.left >= 0) box.left else 0
                                val top = if(box.top >= 0) box.top else 0
                                val width = if((left + box.width()) <= source.width) box.width()  else source.width -  left
                                val height =  if((top + box.height()) <= source.height) box.height()  else source.height -  top


                                // Set before cropping so later frames skip detection. If the crop
                                // throws, the catch resets to NO_FACE.
                                currentStage = FaceDetectionStage.IMAGE_CAPTURED
                                val b2 = android.graphics.Bitmap.createBitmap(source,left ,top,width ,height)
                                Timber.d("SelfieX crop =${b2}")
                                listener.onFaceAnalyzeComplete()
                                faceDetectorListener.blinkDetected(b2)

                            }else{
                                listener.onFaceAnalyzeComplete()
                            }
                        }
                    }catch (e:Exception){
                        Timber.e("SelfieX Exception ${e.message}")
                        // Any failure while handling a face restarts from NO_FACE.
                        currentStage = FaceDetectionStage.NO_FACE
                        e.printStackTrace()
                    }

                }
                listener.onFaceAnalyzeComplete()
            }
            .addOnFailureListener { e ->
                listener.onFaceAnalyzeComplete()
                e.printStackTrace()
            }
    }
    override fun getDefaultTargetResolution(): Size?  = null

    override fun getTargetCoordinateSystem(): Int = 0

    override fun updateTransform(matrix: Matrix?) {}

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: x0_2) {
            // Frames without a media image are closed at once so the camera can deliver the next
            // one.
            val mediaImage = image.x()
            if (mediaImage != null) {
                val rotationDegrees = image.p().b()
                val startMs = SystemClock.elapsedRealtime()

                zh.c_2.b(rotationDegrees == 0 || rotationDegrees == 90 || rotationDegrees == 180 || rotationDegrees == 270,
                    "Invalid rotation. Only 0, 90, 180, 270 are supported currently.")
                // 256 and 35 are the ImageFormat values for JPEG and YUV_420_888.
                zh.c_2.b(mediaImage.format == 256 || mediaImage.format == 35,
                    "Only JPEG and YUV_420_888 are supported now")
                val planes = mediaImage.planes

                val imageByteBuffer: Int
                val inputImage = if(mediaImage.format == 256){
                    imageByteBuffer = mediaImage.planes[0].buffer.limit()
                    zh.c_2.b(mediaImage.format == 256, "Only JPEG and YUV_420_888 are supported now")
                    val jpegPlanes = mediaImage.planes
                    if (jpegPlanes == null || jpegPlanes.size != 1) {
                        throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
                    }
                    val buffer = jpegPlanes[0].buffer
                    // Rewind so the whole JPEG is read even if the buffer position moved.
                    buffer.rewind()
                    val remaining = buffer.remaining()
                    val bytes = ByteArray(remaining)
                    buffer.get(bytes)
                    val bitmap = fe.b_2.Y(BitmapFactory.decodeByteArray(bytes, 0, remaining), rotationDegrees,
                        mediaImage.width, mediaImage.height)
                    x9.a(bitmap)
                }else{
                    planes.forEach{
                        if (it.buffer != null) {
                            it.buffer.rewind()
                        }
                    }
                    val yuvImage = x9.a(mediaImage, mediaImage.width, mediaImage.height, rotationDegrees)
                    // YUV 4:2:0 size is estimated as 1.5 times the Y plane. A Y limit of 307200
                    // gives 460800.
                    imageByteBuffer = mediaImage.planes[0].buffer.limit() * 3 / 2
                    yuvImage
                }

                // ML Kit input image logging
                zzii.zza(zzig.zzb("vision-common"), mediaImage.format, 5, startMs, mediaImage.height,
                    mediaImage.width, imageByteBuffer, rotationDegrees)

                // Every path closes the frame, because analysis stalls until the current frame is
                // closed.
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
