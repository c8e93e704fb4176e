/*
 * Sends content chosen through an Intent into a chat, either at once or scheduled for a later
 * time. sendFileFromIntentData is the entry point: a single data Uri gets a yes/no confirmation,
 * then, when FeatureFlags2.enabled, a send-now or send-later list; a clipData selection gets a
 * confirmation and the same list, applied to every item. processFileFromIntentData reads the name
 * and size from the content provider, rejects files over 50 MB or when space is short, and passes
 * the rest to copyFileToTempFileAndSend. That method copies the bytes to a temp file on Executor
 * and hands the path to ChatRefresher. A timestamp of -1 means send now, and a positive one means
 * schedule; currentReceiver is shared state read into both confirmation messages.
 */
package com.solnetro.base.im.util

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.alaap.app.R
import com.solnetro.base.apputil.Util
import com.solnetro.base.apputil.arch.AppContext
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.apputil.dialog.DialogFactory
import com.solnetro.base.apputil.utils.image.imageListDialog.ImageListAdapter
import com.solnetro.base.apputil.utils.image.imageListDialog.ImageListItem
import com.solnetro.base.data.db.Executor
import com.solnetro.base.data.db.Gui
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper
import com.solnetro.base.data.preference.PreferenceDataManager
import com.solnetro.base.util.I
import com.elvalio.itelmobiledialer.util.ChatRefresher

import datetime.showDateTimePicker
import app.state.FeatureFlags2

import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Date

import timber.log.Timber

/**
 * Has no instance members; every entry point lives in the companion object, so callers use it
 * without creating an instance.
 */
class FileSendingHelper {

    companion object {

        /**
         * Only read in this file, as the second format argument of both confirmation messages, so
         * callers assign it before a send dialog is built.
         */
        var currentReceiver: String = ""

        fun dismissFutureOptionsDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        fun dismissUriSendDialog(
            dialog: DialogInterface,
            which: Int,
        ) {
            dialog.dismiss()
        }

        /**
         * Positive-button handler of the single-file confirmation. Only exceptions thrown on this
         * thread reach the catch here; copy and send failures happen later on Executor and are
         * reported by copyFileToTempFileAndSend.
         */
        fun confirmSingleFileSend(
            activity: AppCompatActivity,
            uri: Uri,
            isRaw: Boolean,
            dialog: DialogInterface,
            which: Int,
        ) {
            dialog.dismiss()
            try {
                if (FeatureFlags2.enabled) {
                    Timber.d("showFileSendingConfirmationDialog called 2")
                    showFutureOptionsDialog(activity, uri, isRaw)
                } else {
                    processFileFromIntentData(activity, uri, isRaw, -1)
                }
            } catch (e: Exception) {
                Timber.e(e, "File send error: ")
                I.toast(activity.getString(R.string.ft_sending_failed))
            }
        }

        /**
         * which is the row index in the list built by showFutureOptionsDialog, in optionTitles
         * order: 0 sends now with -1, and 1 opens a picker to schedule. Any other index only
         * dismisses.
         */
        fun onFutureOptionSelected(
            activity: AppCompatActivity,
            uri: Uri,
            isRaw: Boolean,
            dialog: DialogInterface,
            which: Int,
        ) {
            when (which) {
                0 -> {
                    try {
                        processFileFromIntentData(activity, uri, isRaw, -1)
                    } catch (e: Exception) {
                        Timber.e(e, "File send error: ")
                        I.toast(activity.getString(R.string.ft_sending_failed))
                    }
                }

                1 -> {
                    // The picker callback runs after this method has returned and dismissed the
                    // dialog, so it relies only on the captured activity, uri and isRaw.
                    activity.showDateTimePicker { date, _ ->
                        var futureDate = date
                        // A past time is not refused: the user is told, and the time moves to one
                        // minute after the adjusted clock. For example, a clock of 1,000,000 ms
                        // and a pick of 900,000 schedule the send at 1,060,000.
                        if (futureDate.time < PreferenceDataManager.getAdjustedTime()) {
                            showInfo(Supplier.getString(R.string.future_error_message_time))
                            val currentTime = PreferenceDataManager.getAdjustedTime()
                            futureDate = Date(currentTime + (60 * 1000))
                        }

                        try {
                            processFileFromIntentData(activity, uri, isRaw, futureDate.time)
                        } catch (e: Exception) {
                            Timber.e(e, "File send error: ")
                            I.toast(activity.getString(R.string.ft_sending_failed))
                        }
                    }
                }
            }

            // Runs for every index, including 1, where the picker is already showing on its own.
            dialog.dismiss()
        }

        fun dismissIntentSendDialog(
            dialog: DialogInterface,
            which: Int,
        ) {
            dialog.dismiss()
        }

        /**
         * getColumnIndex can return -1 when a column is absent, and lint flags passing that to a
         * getter; the annotation silences that check for both column reads below.
         */
        @SuppressLint("Range")
        private fun processFileFromIntentData(
            context: Context,
            intentData: Uri,
            isRaw: Boolean,
            futureMessageTimestamp: Long,
        ) {
            if (ContentResolver.SCHEME_CONTENT == intentData.scheme) {
                val cursor: Cursor? =
                    context.contentResolver.query(intentData, null, null, null, null)
                if (cursor != null) cursor.use {
                    cursor.moveToFirst()
                    var fileName =
                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    // Keeps only the last path segment for either separator, so "a/b\c.pdf"
                    // becomes "c.pdf".
                    fileName = fileName.substringAfterLast('/').substringAfterLast('\\')
                    // Commas and equals signs become spaces, so "a,b=c.pdf" becomes "a b c.pdf".
                    fileName = fileName.replace(",", " ").replace("=", " ")
                    val fileExtension = getFileExtensionFromUri(context, intentData)
                    // This is a substring check, not a suffix check: "photo" with image/jpeg
                    // becomes "photo.jpg", but "jpgnotes" is left unchanged.
                    if (!fileName.contains(fileExtension)) {
                        fileName += ".$fileExtension"
                    }
                    // SIZE is in bytes. The limit is 52,428,800 bytes, and a file of exactly that
                    // size still passes.
                    val fileSize = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
                    // 50 MB limit per file
                    if (fileSize > 50 * 1024 * 1024) {
                        I.toast(
                            Supplier.getString(R.string.sending_file_size_warning)
                        )
                        cursor.close()
                        return
                    }
                    // Checked after the size limit, so a too-large file shows only the size
                    // warning.
                    if (!hasStorageEnoughSpace(fileSize)) {
                        I.toast(Supplier.getString(R.string.sending_file_not_enough_space))
                        cursor.close()
                        return
                    }
                    copyFileToTempFileAndSend(
                        context,
                        intentData,
                        fileName,
                        isRaw,
                        futureMessageTimestamp
                    )
                }
                cursor?.close()
            } else {
                I.toast(context.getString(R.string.ft_sending_failed))
            }
        }

        /**
         * Returns at once; the copy and the send both run inside Executor.ex. The current
         * millisecond count is prefixed to the name, so sending "report.pdf" twice gives two
         * distinct temp files, for example "12345_report.pdf" and "12399_report.pdf".
         */
        private fun copyFileToTempFileAndSend(
            context: Context,
            intentData: Uri,
            fileName: String,
            isRaw: Boolean,
            futureTimestamp: Long,
        ) {
            // Only FileNotFoundException and IOException are caught here. FileNotFoundException is
            // an IOException, so it must stay first. Both log the error and show the failure
            // toast.
            Executor.ex {
                try {
                    val cacheDir = ProfilePicUploadDownloadHelper.getTempSendFile(
                        context,
                        System.currentTimeMillis().toString() + "_" + fileName
                    )
                    // openInputStream may return null; the null check inside the loop then skips
                    // the copy, leaving the temp file empty.
                    val inputStream: InputStream? = context.contentResolver.openInputStream(intentData)
                    inputStream.use { _ ->
                        FileOutputStream(cacheDir).use { outputStream ->
                            val buff = ByteArray(1024)
                            var len: Int
                            if (inputStream != null) {
                                // Reads up to 1024 bytes at a time until read returns -1, and
                                // writes only len bytes each time. A 2,500-byte source is written
                                // as 1024, 1024 and 452 bytes.
                                while ((inputStream.read(buff, 0, buff.size)).also { len = it } != -1) {
                                    outputStream.write(buff, 0, len)
                                }
                            }
                            outputStream.flush()
                        }
                    }


                    // A positive timestamp goes to sendFutureFile, and isRaw is not passed on
                    // there. The -1 used for send now reaches the immediate branch, where isRaw
                    // picks sendRawFile or sendFile.
                    if (futureTimestamp > 0) {
                        ChatRefresher.getInstance()
                            .sendFutureFile(cacheDir.absolutePath, "", futureTimestamp, false, true)
                    } else {
                        if (isRaw) {
                            ChatRefresher.getInstance().sendRawFile(cacheDir.absolutePath, "")
                        } else {
                            ChatRefresher.getInstance().sendFile(cacheDir.absolutePath)
                        }
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    I.toast(
                        context.getString(R.string.ft_sending_failed)
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                    I.toast(
                        context.getString(R.string.ft_sending_failed)
                    )
                }
            }
        }

        /**
         * Confirmation for a multi-item selection. The !! depends on sendFileFromIntentData
         * calling this only when clipData is non-null. The message is formatted with the item
         * count and currentReceiver.
         */
        private fun showFileSendingConfirmationDialog(activity: AppCompatActivity, intent: Intent) {
            Timber.d("showFileSendingConfirmationDialog called 5")
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(
                String.format(
                    activity.getString(R.string.do_you_want_to_send_selected_attachments_to_someone),
                    intent.clipData!!.itemCount,
                    currentReceiver
                )
            )
                .setPositiveButton(
                    Supplier.getString(R.string.yes_button)
                ) { dialog, which -> confirmMultipleFileSend(activity, intent, dialog, which) }
                .setNegativeButton(
                    Supplier.getString(R.string.no)
                ) { dialog, which -> dismissIntentSendDialog(dialog, which) }

            val alert: AlertDialog = builder.create()
            alert.show()
        }

        /**
         * Confirmation for a single Uri. The file name shown comes from Util.getFileNameFromUri,
         * not from the cleaned-up name that processFileFromIntentData later builds.
         */
        private fun showFileSendingConfirmationDialog(
            activity: AppCompatActivity,
            data: Uri,
            isRaw: Boolean,
        ) {
            Timber.d("showFileSendingConfirmationDialog called 1")
            val builder = AlertDialog.Builder(activity)
            val fileName = Util.getFileNameFromUri(activity, data)
            Timber.d("showFileSendingConfirmationDialog called 3")
            builder.setMessage(
                String.format(
                    activity.getString(R.string.do_you_want_to_send_this_file_to_someone),
                    fileName,
                    currentReceiver
                )
            )
                .setPositiveButton(
                    Supplier.getString(R.string.yes_button)
                ) { dialog, which -> confirmSingleFileSend(activity, data, isRaw, dialog, which) }
                .setNegativeButton(
                    Supplier.getString(R.string.no)
                ) { dialog, which -> dismissUriSendDialog(dialog, which) }

            val alert: AlertDialog = builder.create()
            alert.show()
        }

        /**
         * The list rows follow optionTitles order, and onFutureOptionSelected maps row indexes to
         * actions by that same order. Reordering one without the other swaps send-now and
         * schedule. Cancel sits on the positive button.
         */
        private fun showFutureOptionsDialog(activity: AppCompatActivity, uri: Uri, isRaw: Boolean) {
            val optionTitles = arrayOf(
                Supplier.getString(R.string.Send),
                Supplier.getString(R.string.send_in_future)
            )
            val fileName = Util.getFileNameFromUri(activity, uri)


            val actions = ArrayList<ImageListItem>()

            for (option in optionTitles) {
                actions.add(getImageItemList(option))
            }
            DialogFactory.getDialogBuilder(activity)
                .setTitle(Supplier.getString(R.string.choose_send_option))
                .setAdapter(
                    ImageListAdapter(activity, actions, false)
                ) { dialog, which -> onFutureOptionSelected(activity, uri, isRaw, dialog, which) }
                .setPositiveButton(
                    Supplier.getString(R.string.cancel)
                ) { dialog, which -> dismissFutureOptionsDialog(dialog, which) }
                .show()
        }


        /**
         * Same two-option list as showFutureOptionsDialog, but each choice is applied to every
         * clipData item. The item count is taken once, when the dialog is built.
         */
        private fun showFutureOptionsDialogForMultipleFile(activity: AppCompatActivity, intent: Intent) {
            val clipData = intent.clipData

            val totalFileSelected = clipData!!.itemCount

            val optionTitles = arrayOf(
                Supplier.getString(R.string.Send),
                Supplier.getString(R.string.send_in_future)
            )

            val actions = ArrayList<ImageListItem>()

            for (option in optionTitles) {
                actions.add(getImageItemList(option))
            }

            DialogFactory.getDialogBuilder(activity)
                .setTitle(Supplier.getString(R.string.choose_send_option))
                .setAdapter(
                    ImageListAdapter(activity, actions, false)
                ) { dialog: DialogInterface,
                    which: Int,
                    ->
                    when (which) {
                        0 -> {
                            // Items are processed in order. A synchronous exception breaks the
                            // loop, so the remaining items are skipped while earlier ones are
                            // already queued. A size or space rejection only toasts and returns,
                            // so the loop goes on to the next item.
                            for (i in 0 until totalFileSelected) {
                                try {
                                    var uri = intent.clipData!!.getItemAt(i).uri
                                    // The "raw" extra applies to the whole intent, so every item
                                    // gets the same isRaw, which is false when the extras or the
                                    // key are missing.
                                    val isRaw = intent.extras != null && intent.extras!!
                                        .getBoolean("raw", false)
                                    processFileFromIntentData(activity, uri, isRaw, -1)
                                } catch (e: Exception) {
                                    Timber.e(e, "File send error: ")
                                    I.toast(activity.getString(R.string.ft_sending_failed))
                                    break
                                }
                            }
                        }

                        1 -> {
                            activity.showDateTimePicker { dateTime, dateTimeSelected ->
                                var futureTimeStamp = dateTime
                                // Same past-time rule as the single-file path: the schedule moves
                                // to the adjusted clock plus 60,000 ms, and that one timestamp is
                                // shared by all items.
                                if (dateTime.time < PreferenceDataManager.getAdjustedTime()) {
                                    showInfo(Supplier.getString(R.string.future_error_message_time))
                                    val currentTime = PreferenceDataManager.getAdjustedTime()
                                    futureTimeStamp = Date(currentTime + (60 * 1000))
                                }

                                for (i in 0 until totalFileSelected) {
                                    try {
                                        val uri = intent.clipData!!.getItemAt(i).uri
                                        val isRaw = intent.extras != null && intent.extras!!
                                            .getBoolean("raw", false)
                                        processFileFromIntentData(activity, uri, isRaw, futureTimeStamp.time)
                                    } catch (e: Exception) {
                                        Timber.e(e, "File send error: ")
                                        I.toast(activity.getString(R.string.ft_sending_failed))
                                        break
                                    }
                                }
                            }
                        }
                    }
                    dialog.dismiss()
                }
                .setPositiveButton(
                    Supplier.getString(R.string.cancel)
                ) { dialog, which -> dismissMultipleFileDialog(dialog, which) }
                .show()
        }

        /**
         * Positive-button handler of the multi-file confirmation. It closes that dialog before
         * building the option list.
         */
        fun confirmMultipleFileSend(
            activity: AppCompatActivity,
            intent: Intent,
            dialog: DialogInterface,
            which: Int,
        ) {
            dialog.dismiss()
            try {
                showFutureOptionsDialogForMultipleFile(activity, intent)
            } catch (e: Exception) {
                Timber.e("File send error: $e")
                I.toast(activity.getString(R.string.ft_sending_failed))
            }
        }

        fun dismissMultipleFileDialog(
            dialog: DialogInterface,
            which: Int,
        ) {
            dialog.dismiss()
        }


        /**
         * Picks the icon by comparing the title with the same two Supplier strings used to build
         * optionTitles, so both callers always match a branch. Any other title throws
         * IllegalStateException.
         */
        private fun getImageItemList(actionTitle: String): ImageListItem {
            return when (actionTitle) {
                Supplier.getString(R.string.Send) -> ImageListItem(
                    actionTitle,
                    R.drawable.ic_send
                )
                Supplier.getString(R.string.send_in_future) -> ImageListItem(
                    actionTitle,
                    com.solnetro.base.im.R.drawable.ic_scheduled_message
                )
                else -> {
                    throw IllegalStateException("Unexpected value: $actionTitle")
                }
            }
        }

        // keeps at least 50 MB free after the file is stored
        private fun hasStorageEnoughSpace(fileSize: Long): Boolean {
            // If getExternalFilesDir returns null, the !! throws here. Every caller of
            // processFileFromIntentData wraps it in a catch, which turns this into the failure
            // toast.
            val path = AppContext.getAccess().context.getExternalFilesDir(null)
            val freeSpace = path!!.freeSpace
            // With 100 MB free, a 40 MB file passes (60 MB remain), while a 50 MB file fails
            // because exactly 50 MB left is not greater than the limit.
            return freeSpace - fileSize > 50 * 1024 * 1024
        }

        /**
         * Used by the schedule path to show why a past time was moved. The toast is issued inside
         * Gui.get().run.
         */
        fun showInfo(message: String) {
            Gui.get().run { I.toast(message) }
        }

        /**
         * MimeTypeMap is tried first, for example "image/jpeg" gives "jpg"; the existing fallback
         * handles types that it does not map.
         */
        fun getFileExtensionFromUri(context: Context, uri: Uri): String {
            val mime = context.contentResolver.getType(uri)
            var fileExtension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(mime)
            if (fileExtension == null) {
                // This fallback applies when MimeTypeMap has no mapping. It takes the subtype
                // after the single '/' and drops any parameters after ';', so "application/x-foo;
                // charset=utf-8" gives "x-foo". A null type, or one without exactly one '/',
                // gives "".
                if (mime?.split("/")?.size == 2) {
                    fileExtension = mime.split("/")[1]
                }
                if (fileExtension != null && fileExtension.contains(";")) {
                    fileExtension = fileExtension.split(";")[0]
                }
            }
            return fileExtension ?: ""
        }

        /**
         * clipData takes priority over data, so an intent with both goes down the multi-item path.
         * An intent with neither does nothing. isRaw is false unless extras hold "raw" set to
         * true.
         */
        fun sendFileFromIntentData(context: AppCompatActivity, data: Intent) {
            Timber.d("FILE_TRACK $data -- ${data.extras}")
            if (data.clipData != null) {
                showFileSendingConfirmationDialog(context, data)
            } else if (data.data != null) {
                val uri: Uri = data.data!!
                showFileSendingConfirmationDialog(
                    context,
                    uri,
                    data.extras != null && data.extras!!
                        .getBoolean("raw", false)
                )
            }
        }
    }
}
