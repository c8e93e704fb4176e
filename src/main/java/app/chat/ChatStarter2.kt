/*
 * Starts chat screens, previews, details pages and outside viewers by building intents that name
 * their activities by class-name strings and pass data as string-keyed extras. startChat and
 * openChat decide which screen a selection leads to. Every chat-window path in this object ends in
 * openChatWindow, where end-to-end encryption can force the encrypted flag on. Methods given a
 * Context start the activity from it. The rest use AppContext's context and add
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from outside an
 * Activity.
 */
package app.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import app.gps.GpsServiceProvider
import app.helper.AppUtils
import app.state.AppGlobals
import app.state.ChatState

import com.alaap.app.R
import com.solnetro.base.apputil.Util
import com.solnetro.base.apputil.arch.AppContext
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.data.db.Executor
import com.solnetro.base.util.I
import com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment

import java.io.File

import org.json.JSONObject

import timber.log.Timber

object ChatStarter2 {
    @JvmField
    var isEnabled: Boolean = true
    @JvmField
    var isInitialized = false;

    /**
     * Picks the screen from the selection size. Zero entries only shows a toast. Two or more open
     * group creation. Exactly one opens a one-to-one chat through openChat.
     */
    @JvmStatic
    fun startChat(context: Context, numbers: MutableList<*>) {
        val countOfSelectedNumbers = numbers.size

        if (countOfSelectedNumbers<1) {
            Toast.makeText(context, context.getString(R.string.pleaseSelectOneContact), Toast.LENGTH_LONG).show()
        } else if (countOfSelectedNumbers>1) {
            // For example, ["111", "222"] becomes a two-slot String array under
            // KEY_SELECTED_MEMBERS, with KEY_IS_BROADCAST false.
            val intent = Intent().setClassName(context, "com.solnetro.base.im.groupcreation.GroupChatCreationActivity")
            val selectedMembersNumber = arrayOfNulls<String>(numbers.size)
            Timber.i("[ChatStarter] selectedMembersNumber length ${numbers.size}")
            for (i in 0..numbers.size-1) {
                // The nullable cast keeps null entries as null but throws ClassCastException for a
                // non-String entry.
                selectedMembersNumber[i] = numbers[i] as String?
                Timber.i("[ChatStarter] selectedNumbersNumber ${selectedMembersNumber[i]}")
            }
            intent.putExtra("KEY_SELECTED_MEMBERS", selectedMembersNumber)
            intent.putExtra("KEY_IS_BROADCAST", false)
            context.startActivity(intent)
        } else {
            // The non-null cast throws if the single entry is null or not a String. The false
            // flags send it down openChat's one-to-one, non-SMS path.
            openChat(context, numbers[0] as String, false, false, false, false)
        }
    }

    /**
     * Loads the chat list by reflection, which needs a public no-argument constructor. Any
     * failure, such as a missing class or a result that is not a Fragment, is logged and falls
     * back to a DialpadFragment.
     */
    @JvmStatic
    fun createChatListFragment(): Fragment {
        return try {
            Class.forName("com.solnetro.base.im.chatList.ChatListViewControlFragment").newInstance() as Fragment
        } catch (e:Exception) {
            Timber.e(e, "Exception: ${e.message}")
            DialpadFragment()
        }
    }

    @JvmStatic
    fun createDefaultState(): ChatState {
        val appGlobals = ChatState()
        appGlobals.isEnabled = false
        appGlobals.isReady = false
        return appGlobals
    }

    @JvmStatic
    fun openDocument(path: String) {
        try {
            Timber.d("openDocument path: %s", path)
            val document = File(path)
            if (document.exists()) {
                val photoFullPath = Intent(Intent.ACTION_VIEW)
                val type = Util.determineFileMimeType(document)

                // The authority is the package name plus ".provider", so a provider with exactly
                // that authority must be declared for the content Uri to be built.
                val fileUri = FileProvider.getUriForFile(AppContext.getAccess().context,
                    AppContext.getAccess().context.packageName + ".provider", document)
                Timber.d("openDocument: fileUri %s", fileUri)
                photoFullPath.setDataAndType(fileUri, type)
                // The read grant on the view intent lets the chosen app read the content Uri
                // without file access of its own.
                photoFullPath.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                val chooser = Intent.createChooser(photoFullPath, Supplier.getString(R.string.open_file_with))
                // Assigning flags on the chooser replaces its earlier flags, so the read grant is
                // set first and NEW_TASK is then added on top.
                chooser.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                AppContext.getAccess().context.startActivity(chooser)
            } else {
                I.toast(Supplier.getString(R.string.file_does_not_exist))
            }
        } catch (e: Exception) {
            Timber.e("openDocument: error %s", e.message)
            I.toast(Supplier.getString(R.string.failed_to_open_this_file))
        }
    }

    @JvmStatic
    fun openLink(linkPreviewInfo: String) {
        try {
            var link = ""
            val linkPreviewInfoObject = JSONObject(linkPreviewInfo)
            val linkInfo = linkPreviewInfoObject.getString("url")
            link += linkInfo
            Timber.d("LinkHolder url %s", link)

            if (!link.startsWith("http")) {
                link = "https://$link"
            }

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(link)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            AppContext.getAccess().context.startActivity(intent)
        } catch (e: Exception) {
            Timber.e("link error: %s", e.message)
            I.toast(Supplier.getString(R.string.failed_to_open_link))
        }
    }

    @JvmStatic
    fun openChatWindow(context: Context, number: String?, groupID: String?, isSmsChat: Boolean, isBroadcast: Boolean, isEncryptSetForThisChat: Boolean, ocidId: String?) {
        var isEncryptSetForThisChat = isEncryptSetForThisChat
        // When AppGlobals reports E2E enabled, the flag is forced true for every caller. Otherwise
        // the caller's value passes through.
        isEncryptSetForThisChat = if (AppGlobals.isE2eEnabled()) true else isEncryptSetForThisChat

        try {
            context.startActivity(Intent().setClassName(context, "com.solnetro.base.im.theWindow.ChatWindowActivity")
                .putExtra("KEY_NUMBER", number)
                .putExtra("KEY_GROUP_ID", groupID)
                .putExtra("KEY_IS_SMS_CHAT", isSmsChat)
                .putExtra("KEY_IS_BROADCAST", isBroadcast)
                .putExtra("KEY_IS_ENCRYPTED", isEncryptSetForThisChat)
                .putExtra("KEY_OCID_ID", ocidId))

        } catch (e: Exception) {
            Timber.e("class error: ${e.message}")
        }
    }

    // The contact's details screen, found by its number.
    @JvmStatic
    fun openContactDetails(context: Context, number: String?) {
        // Unlike openChatWindow, this call has no catch, so a failed start propagates to the
        // caller.
        context.startActivity(Intent().setClassName(context, "com.elvalio.itelmobiledialer.contact.details.ContactDetailsActivity")
            .putExtra("keyNumber", number))
    }

    @JvmStatic
    fun openImportantMessages(activity: Activity, phoneNumberOrGroupNumber: String, name: String, isGroup: Boolean) {
        val intent = Intent()
        val className = "com.solnetro.base.im.importantMessages.ImportantMessageActivity"
        intent.setClassName(activity,className)
        intent.putExtra("CONTACT_NUMBER", phoneNumberOrGroupNumber)
        intent.putExtra("CONTACT_NAME", name)
        intent.putExtra("is_group", isGroup)
        activity.startActivity(intent)
    }

    /**
     * For groups, name is used as the group ID (the group's or broadcast list's details). Otherwise
     * it is the number whose contact details open.
     */
    @JvmStatic
    fun openChatDetails(context: Context, name: String?, isGroup: Boolean, isBroadcast: Boolean, isEncryptSetForThisChat: Boolean) {
        // isBroadcast and the encryption flag only affect the group branch. The contact branch
        // passes only the name.
        if (isGroup)
            openGroupDetails(context, name, isBroadcast, isEncryptSetForThisChat)
        else
            openContactDetails(context, name)

    }

    @JvmStatic
    fun openChat(context: Context, number: String?, isGroup: Boolean, isBroadcast: Boolean, isSmsChat: Boolean, isEncryptSetForThisChat: Boolean) {
        var getSmsEncryptList = isEncryptSetForThisChat
        // While the country is undetected, only the GPS alert appears and no chat opens. The
        // context must then be an Activity, or the cast throws.
        if (GpsServiceProvider.isCountryUndetected()) {
            AppUtils.showGpsAlert(context as Activity)
        } else {
            // Encryption is forced on only for non-SMS chats when E2E is enabled. SMS chats keep
            // the caller's value here.
            getSmsEncryptList =
                if (AppGlobals.isE2eEnabled() && !isSmsChat) true else getSmsEncryptList
            // One-to-one non-SMS chats open from Executor. Groups and SMS chats open the window
            // directly.
            if (!isGroup && !isSmsChat) {
                // One-to-one, non-SMS chats go through Executor.ex, with no group ID and the SMS
                // flag known to be false.
                Executor.ex { openChatWindow(context, number, null, false, isBroadcast, getSmsEncryptList, null) }
            } else {
                // The single id is routed by isGroup. For example, isGroup true with "g42" sends
                // number null and groupID "g42". Otherwise it is sent as the number with groupID
                // null.
                openChatWindow(context, if (isGroup) null else number, if (isGroup) number else null, isSmsChat, isBroadcast, getSmsEncryptList, null)
            }
        }
    }

    @JvmStatic
    fun openChatAsync(context: Context, ocidId: String?, isBroadcast: Boolean) {
        // The OCID value is passed in the number slot, so it reaches the window under KEY_NUMBER
        // with encryption false before openChatWindow's E2E override.
        Executor.ex { openChatWindow(context, ocidId, null, false, isBroadcast, false, null) }
    }

    @JvmStatic
    fun openGifPreview(gifUrl: String?) {
        val intent = Intent()

        val className = "com.solnetro.base.im.preview.GifAndStickerPreviewActivity"
        intent.setClassName(AppContext.getAccess().context, className)
        intent.putExtra("KEY_GIF_URL", gifUrl)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppContext.getAccess().context.startActivity(intent)
    }

    @JvmStatic
    fun openGroupDetails(context: Context, groupID: String?, isBroadcast: Boolean, isEncryptSetForThisChat: Boolean) {
        // Broadcast lists and groups use different detail activities but receive the same two
        // extras.
        val intent = if (isBroadcast)
            Intent().setClassName(context, "com.solnetro.base.im.broadCastChat.BroadcastChatDetailsActivity")
        else
            Intent().setClassName(context, "com.solnetro.base.im.group.GroupDetailsActivity")
        intent.putExtra("GROUP_ID", groupID)
        intent.putExtra("is_encrypted_group", isEncryptSetForThisChat)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openImagePreview(filePath: String?, callerId: String?, number: String?, groupId: String?) {
        val intent = Intent()

        val className = "com.solnetro.base.im.preview.ImagePreviewAndDownloadActivity"
        intent.setClassName(AppContext.getAccess().context, className)
        // each assignment replaces the previous flags
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.flags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS

        intent.putExtra("FILE_PATH", filePath)
        intent.putExtra("CALLER_ID", callerId)
        intent.putExtra("NUMBER", number)
        intent.putExtra("GROUP_ID", groupId)
        // Only the flag from this final assignment is in effect when the activity starts.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        AppContext.getAccess().context.startActivity(intent)
    }

    @JvmStatic
    fun openVideoPlayer(filePath: String?) {
        val intent = Intent()

        val className = "com.solnetro.base.im.preview.VideoPlayerActivity"
        intent.setClassName(AppContext.getAccess().context, className)
        intent.putExtra("FILE_PATH", filePath)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppContext.getAccess().context.startActivity(intent)
    }
}
