package com.solnetro.base.data.websocketim.fileExchange

import app.filetransfer.FileTransferHelper
import com.solnetro.base.apputil.dialer.DialerServiceValues
import com.solnetro.base.data.api.json.JsonFileMessage
import com.solnetro.base.data.api.json.JsonFileStatus
import com.solnetro.base.data.api.json.JsonMessageBuilder
import com.solnetro.base.data.api.json.JsonMessageParser
import com.solnetro.base.data.db.Executor
import com.solnetro.base.data.db.entities.message.Message
import com.solnetro.base.data.db.repo.MessageRepo
import com.solnetro.base.other.FileProgressHook
import download.FileDownloadProgressListener
import java.io.File

/**
 * The file exchange of chats without end-to-end encryption, beside E2EFileExchangeInterface: their
 * file messages carry no key, so their files are fetched as they are.
 */
class WsFileExchangeInterface {

    companion object {
        fun runReceiveFile(messageId: String) = E2EFileExchangeInterface.receiveFileMessage(messageId, false)

        fun runDownloadProgress(listener: FileDownloadProgressListener, fileName: String, progress: String) {
            listener.onDownloadProgress(fileName, progress)
        }

        /**
         * A broadcast file's download progress is published on the database executor.
         */
        fun queueBroadCastFileDownload(messageId: String, fileName: String, progress: String) {
            Executor.ex(E2eUpdateTask(messageId, fileName, progress, 0))
        }

        fun publishBroadCastProgress(messageId: String, fileName: String, progress: String) {
            FileProgressHook.publishProgress(messageId, progress)
            E2EFileExchangeInterface.sendIntentMessageOfProgress(messageId, progress)
        }

        /**
         * The download of a broadcast file that a push tells of, for the message saved under
         * [messageId]: the file at [serverFilePath] is fetched as it is (a broadcast file carries no
         * key); its progress and its end go through queueBroadCastFileDownload and
         * runBroadCastFileDownload.
         */
        fun downLoadBroadCastFile(serverFilePath: String, messageId: String, groupId: String?, isToGroup: Boolean) {
            DialerServiceValues.fileUploadDownloadProgressQueue.add(messageId)
            Thread {
                val message = MessageRepo.get().getMessageByCallId(messageId) ?: return@Thread
                val jsonFileMessage = JsonMessageParser.parse(message.content) as? JsonFileMessage ?: return@Thread
                FileTransferHelper.e2eFileDownloadListener<Any?>(messageId, groupId, serverFilePath, null,
                    object : E2EFileDownloadListener {
                        override fun onDownloadProgress(progress: String, messageId: String) =
                            queueBroadCastFileDownload(messageId, File(serverFilePath).name, progress)

                        override fun onDownloadFailed(reason: String, messageId: String) =
                            runBroadCastFileDownload(messageId, null, jsonFileMessage, message, messageId, false, isToGroup)

                        override fun onDownloadSuccessful(localTempDownloadPath: String, messageId: String) =
                            runBroadCastFileDownload(messageId, File(localTempDownloadPath), jsonFileMessage, message, messageId, true, isToGroup)
                    })
            }.start()
        }

        /**
         * The end of a broadcast file's download: its file message is saved as downloaded, with the
         * local file, or as failed with delivery status 404.
         */
        fun runBroadCastFileDownload(
            messageId: String?,
            file: File?,
            jsonFileMessage: JsonFileMessage?,
            message: Message?,
            callerId: String?,
            success: Boolean?,
            isToGroup: Boolean
        ) {
            FileProgressHook.removeFromSizeMap(messageId)
            DialerServiceValues.fileUploadDownloadProgressQueue.remove(messageId)
            Executor.ex(Runnable {
                if (success == true) {
                    jsonFileMessage!!.fileStatus = JsonFileStatus.SUCCESSFUL
                    message!!.filePath = file!!.absolutePath
                } else {
                    jsonFileMessage!!.fileStatus = JsonFileStatus.DOWNLOAD_FAILED
                    message!!.deliveryStatus = 404
                }
                message.content = JsonMessageBuilder.getE2EFileMessage(jsonFileMessage)
                MessageRepo.get().updateMessage(message)
                if (success == true) {
                    publishBroadCastProgress(messageId!!, file!!.name, "100")
                }
            })
        }
    }
}
