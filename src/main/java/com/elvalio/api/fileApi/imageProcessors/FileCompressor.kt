package com.elvalio.api.fileApi.imageProcessors

import android.content.Context
import java.io.File
import java.net.URLConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

/**
 * Compresses one file picked for upload into outputDirectory, an image by scaling it down and a
 * video through the light compressor; any other file is handed back as it is.
 */
object FileCompressor {

    @JvmStatic
    fun compress(context: Context, uploadingFile: File, outputDirectory: File, callback: ImageProcessorCallback) {
        val filePath = Ref.ObjectRef<String>()
        filePath.element = uploadingFile.absolutePath.replace("[{#", "")
        val type = URLConnection.guessContentTypeFromName(filePath.element)
        when {
            type == null -> callback.onImageReady(uploadingFile)
            type.startsWith("image/") -> runBlocking {
                compressImageInBackground(uploadingFile, callback, outputDirectory)
            }
            type.startsWith("video/") -> {
                val newUploadingFile = File(filePath.element)
                compressWithLightCompressor(
                    context.applicationContext, newUploadingFile, filePath,
                    File(outputDirectory, newUploadingFile.name), callback, uploadingFile
                )
            }
            else -> callback.onImageReady(uploadingFile)
        }
    }
}
