/*
 * Copies message files into an app-private temp folder or a profile image folder, and downloads
 * end-to-end file messages while keeping each message row's file status up to date. A download
 * first adds the message id to DialerServiceValues.fileUploadDownloadProgressQueue. On a new
 * thread it then marks the row DOWNLOADING, saves it, and passes the server path and key material
 * to FileTransferHelper along with a listener. The listener's callbacks remove the id from that
 * queue and from FileProgressHook's size map, then write SUCCESSFUL or DOWNLOAD_FAILED back to the
 * row through Executor.ex. Progress goes both to FileProgressHook and to a broadcast scoped to
 * this package. Errors raised before the hand-off go through markDownloadFailed, which writes the
 * same failure status.
 */
package com.solnetro.base.data.websocketim.fileExchange

import android.content.Intent
import android.text.TextUtils
import com.solnetro.base.apputil.arch.AppContext
import com.solnetro.base.apputil.dialer.DialerServiceValues
import app.filetransfer.FileTransferHelper
import com.solnetro.base.data.api.json.JsonFileMessage
import com.solnetro.base.data.api.json.JsonFileStatus
import com.solnetro.base.data.api.json.JsonMessageBuilder
import com.solnetro.base.data.api.json.JsonMessageData
import com.solnetro.base.data.api.json.JsonMessageParser
import com.solnetro.base.data.db.Executor
import com.solnetro.base.data.db.repo.MessageRepo
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper
import com.solnetro.base.other.FileProgressHook
import encryption.EncryptionParams
import download.FileDownloadListener
import download.FileDownloadProgressListener
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import timber.log.Timber

/**
 * Holds no instance state; every member sits in the companion object and is called like a static
 * helper.
 */
class E2EFileExchangeInterface {
    
    companion object {
        /**
         * Streams sourcePath into targetPath; FileOutputStream creates the target or truncates an
         * existing one.
         */
        @Throws(IOException::class)
        private fun copyFileFromNativeDir(sourcePath: String, targetPath: String) {
            val inStream: InputStream = FileInputStream(sourcePath)
            val outStream = FileOutputStream(targetPath)
            val buffer = ByteArray(1024)
            var len: Int = 0
            // read returns -1 at end of stream, and len holds each read's count so only the filled
            // part of the buffer is written. For example, a 2500-byte file is written as 1024,
            // 1024 and 452 bytes.
            while (inStream.read(buffer).also { len = it } != -1) {
                outStream.write(buffer, 0, len)
            }
            outStream.flush()
            outStream.close()
            inStream.close()
        }

        /**
         * Runtime.exec(String) splits the command on whitespace and runs chmod without a shell.
         * Closing the child's stdin first means it gets no input, and waitFor blocks until it
         * exits. The exit code is not read.
         */
        private fun runChmod(runtime: Runtime, path: String) {
            val process = runtime.exec("chmod +rw $path")
            process.outputStream.close()
            process.waitFor()
            process.inputStream.close()
            process.errorStream.close()
        }

        /** Saves DOWNLOAD_FAILED for a file message row and returns whether the row has a group id. */
        private fun markDownloadFailed(messageId: String): Boolean {
            // The id leaves the progress queue before the lookup, so it is cleared even when the
            // lookup or parse below throws.
            DialerServiceValues.fileUploadDownloadProgressQueue.remove(messageId)
            return try {
                // A missing row returns false and writes nothing.
                val message = MessageRepo.get().getMessageByCallId(messageId) ?: return false
                // as? yields null for a non-file message, so that row is left unchanged but its
                // group id is still reported.
                val jsonFileMessage = JsonMessageParser.parse(message.content) as? JsonFileMessage
                if (jsonFileMessage != null) {
                    jsonFileMessage.fileStatus = JsonFileStatus.DOWNLOAD_FAILED
                    message.content = JsonMessageBuilder.getE2EFileMessage(jsonFileMessage)
                    message.deliveryStatus = 404
                    MessageRepo.get().updateMessage(message)
                }
                !TextUtils.isEmpty(message.groupId)
            } catch (e: Exception) {
                Timber.e(e)
                false
            }
        }

        /**
         * Copies the file into tempMessageFileDir under the app's /data/data folder, keeps the
         * source name, and returns the new path. The source stays in place, and a file of the same
         * name already there is overwritten: /sdcard/a/photo.jpg becomes
         * .../tempMessageFileDir/photo.jpg.
         */
        @Throws(IOException::class)
        fun copyFileToNativeDir(originalFilePath: String): String {
            val runtime = Runtime.getRuntime()
            val newDir =
                "/data/data/" + AppContext.getAccess().context.packageName + "/tempMessageFileDir/"
            val directory = File(newDir)
            // mkdirs returns false when the folder already exists; the result is ignored, so a
            // folder that cannot be created shows up as an exception from FileOutputStream below.
            directory.mkdirs()
            // Make the directory readable and writable
            runChmod(runtime, newDir)
            val srcFile = File(originalFilePath)
            val fileName = srcFile.name
            val inStream: InputStream = FileInputStream(srcFile)
            val newFilePath = newDir + fileName
            val newFile = File(newFilePath)
            val outStream = FileOutputStream(newFile)
            val buffer = ByteArray(1024)
            var len: Int = 0
            while (inStream.read(buffer).also { len = it } != -1) {
                outStream.write(buffer, 0, len)
            }
            outStream.flush()
            outStream.close()
            inStream.close()
            // The chmod process is waited on and its streams are closed before the path is
            // returned.
            runChmod(runtime, newFilePath)
            return newFilePath
        }

        /**
         * Works like the one-argument copy but prefixes the file name with identifier and an
         * underscore. Identifier m1 and photo.jpg give .../tempMessageFileDir/m1_photo.jpg, so two
         * sources both named photo.jpg land in separate files when their identifiers differ.
         */
        @Throws(IOException::class)
        fun copyFileToNativeDir(originalFilePath: String, identifier: String): String {
            val runtime = Runtime.getRuntime()
            val newDir =
                "/data/data/" + AppContext.getAccess().context.packageName + "/tempMessageFileDir/"
            val directory = File(newDir)
            directory.mkdirs()
            runChmod(runtime, newDir)
            val srcFile = File(originalFilePath)
            val fileName = srcFile.name
            val inStream: InputStream = FileInputStream(srcFile)
            val newFilePath = newDir + identifier + "_" + fileName
            val newFile = File(newFilePath)
            val outStream = FileOutputStream(newFile)
            val buffer = ByteArray(1024)
            var len: Int = 0
            while (inStream.read(buffer).also { len = it } != -1) {
                outStream.write(buffer, 0, len)
            }
            outStream.flush()
            outStream.close()
            inStream.close()
            runChmod(runtime, newFilePath)
            return newFilePath
        }

        /**
         * Moves a file by copying it and then deleting the source. Before the copy, the group
         * image folder from ProfilePicUploadDownloadHelper is created and its permissions opened,
         * whatever folder profileFilePath points into.
         */
        fun moveFileToProfileDirectory(originalFilePath: String, profileFilePath: String): String {
            val runtime = Runtime.getRuntime()
            val newDir =
                ProfilePicUploadDownloadHelper.getGroupImageFolderDirectory().getAbsolutePath()
            val directory = File(newDir)
            directory.mkdirs()
            runChmod(runtime, newDir)
            val srcFile = File(originalFilePath)
            val inStream = try {
                // An open failure is logged and rethrown, so no target is written and the source
                // is kept.
                FileInputStream(srcFile)
            } catch (e: Exception) {
                Timber.e("moveFileToProfileDirectory error: " + e.message)
                throw e
            }
            // The bytes are written to profileFilePath, and that path is returned.
            val newFile = File(profileFilePath)
            val outStream = FileOutputStream(newFile)
            val buffer = ByteArray(1024)
            var len: Int = 0
            while (inStream.read(buffer).also { len = it } != -1) {
                outStream.write(buffer, 0, len)
            }
            outStream.flush()
            outStream.close()
            inStream.close()
            runChmod(runtime, profileFilePath)
            // The source is deleted only after the copy and chmod finish. delete's boolean result
            // is ignored, so the path is returned even when the source could not be removed.
            srcFile.delete()
            return profileFilePath
        }

        /**
         * Carries the message id as CALLER_ID and the percentage as a string, such as "42" or the
         * final "100". setPackage limits delivery to receivers in this app's own package.
         */
        fun sendIntentMessageOfProgress(callerId: String, progress: String) {
            val intent = Intent("com.elvalio.itelmobiledialer.progressintent")
            intent.putExtra("CALLER_ID", callerId)
            intent.putExtra("PROGRESS", progress)
            intent.setPackage(AppContext.getAccess().context.packageName)
            AppContext.getAccess().context.sendBroadcast(intent)
        }

        /**
         * The id is queued on the caller's thread before the worker starts, so it is already in
         * the queue when this returns. This entry point always takes the encrypted path.
         */
        fun receiveFile(messageId: String) {
            DialerServiceValues.fileUploadDownloadProgressQueue.add(messageId)
            Thread { receiveFileMessage(messageId, true) }.start()
        }

        /**
         * The download of a received file message, run off the main thread. A file message of a
         * chat without end-to-end encryption ([encrypted] false) carries no key and is fetched as
         * it is.
         */
        fun receiveFileMessage(messageId: String, encrypted: Boolean) {
                try {
                    // An unknown id does nothing: no status is written and no listener is created.
                    var message = MessageRepo.get().getMessageByCallId(messageId)
                    if (message != null) {
                        val abstractJSONMessage: JsonMessageData? =
                            JsonMessageParser.parse(message.content)
                        // The cast is unchecked, so a row holding any other message type throws
                        // here before any status is written.
                        val jsonFileMessage = abstractJSONMessage as JsonFileMessage
                        jsonFileMessage.fileStatus = JsonFileStatus.DOWNLOADING
                        Timber.d("DownloadingReceiveFile mgid: " + jsonFileMessage.mgid + "\n content: " + message.content + "\n originalFileName: " + jsonFileMessage.originalFileName)
                        var groupId = message.groupId

                        // Fall back to the message group id when the message has no group id
                        if (TextUtils.isEmpty(message.groupId)) {
                            // mgid is used only when positive. With an empty row group id and mgid
                            // 57, groupId becomes "57"; an mgid that is null or 0 leaves the row's
                            // empty value.
                            if (jsonFileMessage.mgid != null && jsonFileMessage.mgid > 0) {
                                groupId = jsonFileMessage.mgid.toString() + ""
                            }
                        }
                        // DOWNLOADING is stored in the row before FileTransferHelper is called, so
                        // the saved state changes before any callback can fire.
                        message.content = JsonMessageBuilder.getE2EFileMessage(
                            jsonFileMessage
                        )
                        MessageRepo.get().updateMessage(message)

                        // When encrypted is false, null is passed and the key and vector fields of
                        // the message are not read.
                        val encryptionParams = if (encrypted) EncryptionParams(
                            jsonFileMessage.encryptionKey, jsonFileMessage.initializeVector
                        ) else null
                        // groupId here may be the mgid-based value computed above rather than
                        // message.groupId.
                        FileTransferHelper.e2eFileDownloadListener<Any?>(messageId,
                            groupId,
                            jsonFileMessage.serverFilePath,
                            jsonFileMessage.originalFileName,
                            encryptionParams,
                            object : E2EFileDownloadListener {
                                override fun onDownloadProgress(progress: String, messageId: String) {
                                    FileProgressHook.publishProgress(messageId, progress)
                                    Timber.i("Download CallerID: Percentage: $progress")
                                    sendIntentMessageOfProgress(messageId, progress)
                                }

                                override fun onDownloadFailed(
                                    reason: String,
                                    messageId: String
                                ) {
                                    // Bookkeeping is cleared on the callback's thread, while the
                                    // row write is queued on Executor.ex. The write uses the
                                    // message and jsonFileMessage objects captured at the start of
                                    // this call.
                                    FileProgressHook.removeFromSizeMap(messageId)
                                    DialerServiceValues.fileUploadDownloadProgressQueue.remove(
                                        messageId
                                    )
                                    Executor.ex(Runnable {
                                        jsonFileMessage.fileStatus = JsonFileStatus.DOWNLOAD_FAILED
                                        message.content = JsonMessageBuilder.getE2EFileMessage(
                                            jsonFileMessage
                                        )
                                        message.deliveryStatus = 404
                                        MessageRepo.get().updateMessage(message)
                                    })
                                }

                                override fun onDownloadSuccessful(
                                    localTempDownloadPath: String,
                                    messageId: String
                                ) {
                                    // The row is reloaded on the callback thread before the write,
                                    // but its content is still rebuilt from the jsonFileMessage
                                    // parsed at the start.
                                    message = MessageRepo.get().getMessageByCallId(messageId)
                                    FileProgressHook.removeFromSizeMap(messageId)
                                    DialerServiceValues.fileUploadDownloadProgressQueue.remove(
                                        messageId
                                    )
                                    Executor.ex(Runnable {
                                        jsonFileMessage.fileStatus = JsonFileStatus.SUCCESSFUL
                                        message.content = JsonMessageBuilder.getE2EFileMessage(
                                            jsonFileMessage
                                        )
                                        // This first save stores only the SUCCESSFUL status; the
                                        // second save below adds the file path and the adjusted
                                        // delivery status.
                                        MessageRepo.get().updateMessage(message)
                                        Timber.d(
                                            "On Receive File\n" + "nativeSrcFile %s \n",
                                            localTempDownloadPath
                                        )

                                        jsonFileMessage.fileStatus = JsonFileStatus.SUCCESSFUL
                                        message.filePath = localTempDownloadPath
                                        message.content = (JsonMessageBuilder.getE2EFileMessage(jsonFileMessage))
                                        // Adjust the delivery status by message type
                                        when (message.messageType) {
                                            // Type 0 turns a stored 404 into -1 and keeps any
                                            // other value, type 1 always becomes 200, and other
                                            // types keep their status. For example, type 0 with
                                            // 404 saves -1, while type 0 with 200 stays 200.
                                            0 -> {
                                                if (message.deliveryStatus.toShort() == 404.toShort()) {
                                                    message.deliveryStatus = -1
                                                }
                                            }

                                            1 -> {
                                                message.deliveryStatus = 200
                                            }
                                        }
                                        MessageRepo.get().updateMessage(message)
                                        // "100" is published only after the final updateMessage
                                        // call in this task.
                                        FileProgressHook.publishProgress(messageId, "100")
                                        sendIntentMessageOfProgress(messageId, "100")
                                    })
                                }
                            })
                    }
                } catch (e: Exception) {
                    // Parse, cast and repository errors end up here. A failure status is written
                    // for them when the row holds a file message.
                    Timber.e(e)
                    e.printStackTrace()
                    markDownloadFailed(messageId)
                }
        }

        /**
         * Follows the receiveFile flow with encryption always on, run on its own thread. It passes
         * the row's own groupId with no mgid fallback and gives FileTransferHelper no original
         * file name. It then reports to the caller's FileDownloadListener with a success flag and
         * whether the row has a group id.
         */
        fun downLoadFile(
            messageId: String,
            fileDownloadListener: FileDownloadListener,
            fileDownloadProgresListener: FileDownloadProgressListener
        ) {
            DialerServiceValues.fileUploadDownloadProgressQueue.add(messageId)
            Thread {
                try {
                    var message = MessageRepo.get().getMessageByCallId(messageId)
                    if (message != null) {
                        val jsonFileMessage =
                            JsonMessageParser.parse(message.content) as JsonFileMessage
                        jsonFileMessage.fileStatus = JsonFileStatus.DOWNLOADING
                        message.content = JsonMessageBuilder.getE2EFileMessage(jsonFileMessage)

                        // DOWNLOADING is saved before the transfer is handed off, the same order
                        // as in receiveFileMessage.
                        MessageRepo.get().updateMessage(message)

                        val encryptionParams = EncryptionParams(
                            jsonFileMessage.encryptionKey, jsonFileMessage.initializeVector
                        )

                        FileTransferHelper.e2eFileDownloadListener<Any?>(messageId,
                            message.groupId,
                            jsonFileMessage.serverFilePath,
                            encryptionParams,
                            object : E2EFileDownloadListener {
                                override fun onDownloadFailed(
                                    reason: String,
                                    messageId: String
                                ) {
                                    // As in receiveFileMessage, the queue and size-map entries are
                                    // removed on the callback thread before the row write is
                                    // queued.
                                    FileProgressHook.removeFromSizeMap(messageId)
                                    DialerServiceValues.fileUploadDownloadProgressQueue.remove(
                                        messageId
                                    )
                                    Executor.ex(Runnable {
                                        jsonFileMessage.fileStatus = JsonFileStatus.DOWNLOAD_FAILED
                                        message.content = JsonMessageBuilder.getE2EFileMessage(
                                            jsonFileMessage
                                        )
                                        message.deliveryStatus = 404
                                        MessageRepo.get().updateMessage(message)
                                        // Called inside the Executor task once the failure is
                                        // saved; the group flag comes from the message captured at
                                        // the start.
                                        fileDownloadListener.onDownloadFinished(
                                            messageId, false, !TextUtils.isEmpty(
                                                message.groupId
                                            )
                                        )
                                    })
                                }

                                override fun onDownloadProgress(progress: String, messageId: String) {
                                    FileProgressHook.publishProgress(messageId, progress)
                                    Timber.i("Download CallerID: Percentage: $progress")
                                    sendIntentMessageOfProgress(messageId, progress)
                                }

                                override fun onDownloadSuccessful(
                                    localTempDownloadPath: String,
                                    messageId: String
                                ) {
                                    FileProgressHook.removeFromSizeMap(messageId)
                                    DialerServiceValues.fileUploadDownloadProgressQueue.remove(
                                        messageId
                                    )
                                    Executor.ex(Runnable {
                                        // Here the reload runs inside the Executor task, whereas
                                        // receiveFileMessage reloads on the callback thread before
                                        // queuing.
                                        message = MessageRepo.get().getMessageByCallId(messageId)

                                        jsonFileMessage.fileStatus = JsonFileStatus.SUCCESSFUL
                                        message.content = JsonMessageBuilder.getE2EFileMessage(
                                            jsonFileMessage
                                        )
                                        Timber.d(
                                            "On Receive File\n" + "nativeSrcFile %s \n",
                                            localTempDownloadPath
                                        )

                                        jsonFileMessage.fileStatus = JsonFileStatus.SUCCESSFUL
                                        message.filePath = localTempDownloadPath
                                        message.content = JsonMessageBuilder.getE2EFileMessage(jsonFileMessage)
                                        // Same delivery-status rule as in receiveFileMessage: type
                                        // 0 maps 404 to -1, type 1 becomes 200, and any other type
                                        // keeps its value.
                                        when (message.messageType) {
                                            0 -> if (message.deliveryStatus.toShort() == 404.toShort()) {
                                                message.deliveryStatus = -1
                                            }

                                            1 -> message.deliveryStatus = 200
                                        }
                                        MessageRepo.get().updateMessage(message)
                                        // The listener hears success after the row is saved and
                                        // before "100" is published and broadcast.
                                        fileDownloadListener.onDownloadFinished(
                                            messageId, true, !TextUtils.isEmpty(
                                                message.groupId
                                            )
                                        )
                                        FileProgressHook.publishProgress(messageId, "100")
                                        sendIntentMessageOfProgress(messageId, "100")
                                    })
                                }
                            })
                    }
                } catch (exception: Exception) {
                    Timber.e(exception)
                    exception.printStackTrace()
                    // Errors before the hand-off still reach the listener once, with false and the
                    // group flag from markDownloadFailed, which is false when the row is missing
                    // or unreadable.
                    val isGroup = markDownloadFailed(messageId)
                    fileDownloadListener.onDownloadFinished(messageId, false, isGroup)
                }
            }.start()
        }
    }
}
