/*
 * Adapts five callback interfaces (file download, image processing, password check, date picking
 * and a future's completion) onto one object whose four untyped slots are cast to whatever each
 * callback expects. Each callback reads primary through quaternary as different types, so an
 * instance must be built with slot values matching the callback that will actually fire, or the
 * casts throw. Only onDone looks at kind, choosing how the user name is read. The download, image
 * and voicemail callbacks forward results to a broadcast helper, a result map plus a chained
 * callback, or a view model's LiveData.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.alaap.app.R
import com.koushikdutta.async.future.FutureCallback
import com.solnetro.base.data.api.json.JsonFileMessage
import com.solnetro.base.data.api.login.PasswordListener
import com.solnetro.base.data.api.voicemail.VoiceMailModel
import com.solnetro.base.data.db.entities.message.Message
import com.solnetro.base.data.preference.PreferenceDataManager
import com.solnetro.base.data.websocketim.fileExchange.WsFileExchangeInterface
import com.elvalio.api.fileApi.CompressorThread
import com.elvalio.api.fileApi.imageProcessors.ImageProcessorCallback
import com.elvalio.itelmobiledialer.base.BaseDialerActivity
import com.elvalio.itelmobiledialer.ui.activity.sign_up_login.LoginViewModel
import com.elvalio.itelmobiledialer.ui.fragment.voicemail.VoiceMailViewModel
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import download.FileDownloadListener
import util.StringUtil
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * The slots carry no fixed type; every method casts them on entry, so a mismatched slot fails with
 * ClassCastException at callback time.
 */
class g2_2(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val kind: Int
) : FileDownloadListener, ImageProcessorCallback, PasswordListener, DatePickerDialog.OnDateSetListener,
    FutureCallback<Any?> {

    override fun onDownloadFinished(text: String?, state: Boolean, flag: Boolean) {
        // The four slots go first, then the listener's own arguments, in the order the helper
        // takes them.
        WsFileExchangeInterface.runBroadCastFileDownload(
            primary as String?,
            secondary as File?,
            tertiary as JsonFileMessage?,
            quaternary as Message?,
            text,
            state,
            flag
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun onImageReady(file: File) {
        // The map entry under key ends up holding the same file that is handed to the chained
        // callback, so both always agree.
        val map = primary as MutableMap<Any?, Any?>
        val key = secondary as String?
        val originalFile = tertiary as File
        val callback = quaternary as ImageProcessorCallback
        // Reading this field makes sure CompressorThread is initialized.
        val mode = CompressorThread.DEFAULT_MODE
        // Processed files under 300 bytes are discarded in favour of the original.
        if (file.length() < 300L) {
            map[key] = originalFile
            callback.onImageReady(originalFile)
        } else {
            map[key] = file
            callback.onImageReady(file)
        }
    }

    override fun onDateSet(datePickerDialog: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val textView = primary as TextView
        val textView2 = secondary as TextView
        val activity = tertiary as androidx.appcompat.app.AppCompatActivity
        val timePicker = quaternary as com.wdullaer.materialdatetimepicker.time.TimePickerDialog
        // Adds one to the picker's month, so 11 becomes 12, before building the text.
        val month = monthOfYear + 1
        try {
            // Builds unpadded text such as "Y-3-5"; the yyyy-MM-dd pattern still parses single
            // digits, and the line below rewrites it as "05/03/Y".
            val date = "$year-$month-$dayOfMonth"
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            textView.setText(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(format.parse(date)))
            // The time picker opens only while the second view still shows the not-set
            // placeholder, so an already chosen time is not asked for again.
            if (textView2.text.toString() == activity.resources.getString(R.string.not_set_yet)) {
                timePicker.show(activity.supportFragmentManager, "TimePickerDialog")
            }
        } catch (e: Exception) {
            // A parse failure is logged here and the first view keeps its old text.
            Timber.e(e, "error")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCompleted(e: Exception?, result: Any?) {
        val voiceMailViewModel = primary as VoiceMailViewModel
        val voiceMailModel = secondary as VoiceMailModel
        val activity: Context = tertiary as Activity
        val file = quaternary as File
        val response = result as com.koushikdutta.ion.Response<*>?
        if (e == null && response != null) {
            Timber.Forest.d(StringUtil.join("VoicemailApi download successful: ", voiceMailModel.fileName, " "))
            val intent = StringUtil.createIntent(
                "com.elvalio.itelmobiledialer.messageintent", "voice_mail_download",
                voiceMailModel.voiceMailID
            )
            // Limiting the broadcast to this app's package keeps it from reaching other apps.
            intent.setPackage(activity.packageName)
            activity.sendBroadcast(intent)
            val voiceMails = voiceMailViewModel.voiceMails
            for (model in voiceMails as ArrayList<VoiceMailModel>) {
                // Matching on both ID and URL means every list entry for that exact file gets the
                // local path, duplicates included.
                if (model.voiceMailID == voiceMailModel.voiceMailID && model.fileURL == voiceMailModel.fileURL) {
                    model.localFilePath = file.absolutePath
                }
            }
            // Posts the same list after editing it in place, so observers receive the updated
            // paths.
            voiceMailViewModel.voiceMailsLiveData.postValue(voiceMails)
        } else if (e != null) {
            Timber.Forest.e(StringUtil.concat("VoicemailApi error: ", e.message))
            (activity as BaseDialerActivity).toastLong("Sorry, voicemail download error: " + e.message)
        } else {
            Timber.Forest.e("VoicemailApi error: result null")
            (activity as BaseDialerActivity).toastLong("Sorry, voicemail result null")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDone(e: Exception?, z: Boolean) {
        // Kind 5 takes the user name as a plain String; any other kind reads it from a Ref's
        // element at callback time, so a value set after construction is used.
        when (kind) {
            5 -> {
                val loginViewModel = primary as LoginViewModel
                val password = secondary as String?
                val userName = tertiary as String?
                val authUser = quaternary as String
                // The result is posted whether or not it succeeded; credentials are saved only on
                // success.
                loginViewModel.loginResponse.postValue(z)
                if (z) {
                    loginViewModel.pendingInput = password.orEmpty()
                    PreferenceDataManager.setUserName(userName)
                    PreferenceDataManager.setUserPassword(password)
                    // An empty authUser makes the phone number fall back to the user name, so ""
                    // with user name "bob" stores "bob".
                    PreferenceDataManager.setUserPhoneNo(if (authUser.length != 0) authUser else userName)
                }
            }
            else -> {
                val loginViewModel = primary as LoginViewModel
                val password = secondary as String?
                val updatedUsername = tertiary as Ref.ObjectRef<String?>
                val authUser = quaternary as String
                loginViewModel.loginResponse.postValue(z)
                if (z) {
                    loginViewModel.pendingInput = password.orEmpty()
                    PreferenceDataManager.setUserName(updatedUsername.element)
                    PreferenceDataManager.setUserPassword(password)
                    // Same fallback with the test inverted: an empty authUser stores the
                    // referenced user name.
                    PreferenceDataManager.setUserPhoneNo(if (authUser.length == 0) updatedUsername.element else authUser)
                }
            }
        }
    }
}
