package com.solnetro.base.im.forward;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.elvalio.itelmobiledialer.contact.picker.ContactPickerUtil;
import com.elvalio.itelmobiledialer.util.ChatRefresher;
import com.elvalio.itelmobiledialer.util.ForwardCallback;
import com.elvalio.itelmobiledialer.util.ShareTarget;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.entities.chat.MessageForwardSingleItem;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;
import com.solnetro.base.apputil.utils.file.FileUtil;
import com.solnetro.base.im.chat_window.memory.MessageSelection;
import com.solnetro.base.im.theWindow.ChatWindowActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import share.ShareItemTask;
import timber.log.Timber;

/**
 * The work of the share screen: it reads what another app shared (a text, one or more files),
 * sends it or the selected chat messages to every picked chat through ChatRefresher on the
 * shared executor, then closes the screen (opening the chat when exactly one was picked).
 */
public class ShareFromExternalAppActivityHelper {

    private String sharedText;
    private final ArrayList<String> sharedFilePaths = new ArrayList<>();

    /** Reads the share intent: SEND gives a text or one stream, SEND_MULTIPLE several streams. */
    public void handleDataFromOtherApps(AppCompatActivity activity, String fileSendingFailed) {
        Intent intent = activity.getIntent();
        String type = intent.getType();
        Timber.d("handleDataFromOtherApps: Type : %s", type);
        if (Intent.ACTION_SEND.equals(intent.getAction()) && type != null) {
            if (type.startsWith("text/")) {
                sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
            } else {
                handleSharedUri(activity, intent.getParcelableExtra(Intent.EXTRA_STREAM), fileSendingFailed);
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction()) && type != null) {
            ArrayList<Parcelable> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (uris != null) {
                for (Parcelable uri : uris) {
                    if (!handleSharedUri(activity, uri, fileSendingFailed)) break;
                }
            }
        }
    }

    /**
     * A file:// path outside the app's data directory is sent as it is; any other stream is copied
     * to a temporary send file first. A stream that cannot be read closes the screen.
     */
    private boolean handleSharedUri(AppCompatActivity activity, Parcelable parcel, String fileSendingFailed) {
        try {
            Uri uri = (Uri) parcel;
            if ("file".equals(uri.getScheme())) {
                String path = uri.getPath();
                String dataDir = new File(activity.getApplicationInfo().dataDir).getCanonicalPath();
                String canonical = new File(path).getCanonicalPath();
                if (!canonical.equals(dataDir) && !canonical.startsWith(dataDir + File.separator)) {
                    sharedFilePaths.add(path);
                }
                return true;
            }
            ContentResolver cr = activity.getContentResolver();
            String mimeType = cr.getType(uri);
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (extension == null && mimeType != null && mimeType.split("/").length == 2) {
                extension = mimeType.split("/")[1].split(";")[0];
            }
            File file = ProfilePicUploadDownloadHelper.getTempSendFile(activity, System.currentTimeMillis() + "." + extension);
            if (!FileUtil.copyFile(activity, uri, file)) {
                throw new IOException("cannot read " + uri);
            }
            sharedFilePaths.add(file.getAbsolutePath());
            return true;
        } catch (IOException | RuntimeException e) {
            Timber.e(e);
            Toast.makeText(activity, fileSendingFailed, Toast.LENGTH_SHORT).show();
            activity.finish();
            return false;
        }
    }

    /** After a pick, a typed search is cleared and the selection count shows again. */
    public void clearSearchIfExists(String count, SearchView searchView, Toolbar toolbar, String countFormat) {
        if (searchView != null && !TextUtils.isEmpty(searchView.getQuery())) {
            searchView.setQuery("", false);
            toolbar.setSubtitle(String.format(Locale.getDefault(), countFormat, ContactPickerUtil.getSelectedContactLabel(), count));
        }
    }

    /** Sends the shared text and files to every picked chat, then closes the screen. */
    public void shareAndExit(AppCompatActivity activity) {
        List<MessageForwardSingleItem> targets = new ArrayList<>(MessageForwardSelectedItems.getInstance().getSelectedItemList());
        if (targets.isEmpty()) {
            activity.finish();
            return;
        }
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.show();
        for (MessageForwardSingleItem item : targets) {
            ForwardCallback callback = toCallback(item);
            if (!TextUtils.isEmpty(sharedText)) {
                Executor.ex(new ShareItemTask(8, new ShareTarget(callback.target, callback.isGroup), sharedText));
            }
            for (String filePath : sharedFilePaths) {
                Executor.ex(() -> {
                    callback.apply();
                    ChatRefresher.getInstance().sendFile(filePath);
                });
            }
        }
        ForwardCallback last = toCallback(targets.get(targets.size() - 1));
        Executor.ex(() -> Gui.get().run(new ShareActionRunnable(progressDialog, activity, last, 3)));
    }

    /** Forwards the messages selected in the chat to every picked chat, one executor task each. */
    public void forwardMessage(AppCompatActivity activity, String couldNotResolveKeys, String resolvingKeys, String fileSendingFailed) {
        List<MessageForwardSingleItem> targets = new ArrayList<>(MessageForwardSelectedItems.getInstance().getSelectedItemList());
        if (targets.isEmpty()) {
            activity.finish();
            return;
        }
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(resolvingKeys);
        progressDialog.setCancelable(false);
        progressDialog.show();
        for (int i = 0; i < targets.size() - 1; i++) {
            Executor.ex(new ShareActionRunnable(activity, progressDialog, toCallback(targets.get(i)), 1));
        }
        Executor.ex(new ShareActionRunnable(activity, progressDialog, toCallback(targets.get(targets.size() - 1)), 2));
    }

    /** A picked chat as send settings: its group id or number, and whether it is encrypted. */
    private static ForwardCallback toCallback(MessageForwardSingleItem item) {
        ForwardCallback callback = ChatRefresher.getInstance().obtainCallback();
        callback.isGroup = !TextUtils.isEmpty(item.getGroupId());
        callback.target = callback.isGroup ? item.getGroupId() : item.getNumber();
        callback.setEncrypted(item.getEncryptMessage() == 1);
        return callback;
    }

    /** Sends every selected message to the callback's chat: files as files, the rest as texts. */
    static void forwardSelectedMessages(ProgressDialog progressDialog, AppCompatActivity activity, ForwardCallback callback) {
        callback.apply();
        for (Message message : new ArrayList<>(MessageSelection.getAll())) {
            if (!TextUtils.isEmpty(message.filePath)) {
                ChatRefresher.getInstance().forwardFile(message.filePath, new File(message.filePath).getName(), "", null, message.mimeType, null);
            } else {
                ChatRefresher.getInstance().sendText(message.content);
            }
        }
    }

    static void forwardSelectedMessagesAndFinish(ProgressDialog progressDialog, AppCompatActivity activity, ForwardCallback callback) {
        forwardSelectedMessages(progressDialog, activity, callback);
        Gui.get().run(new ShareActionRunnable(progressDialog, activity, callback, 0));
    }

    /** Ends the selection and closes the screen; a forward to one chat opens that chat. */
    static void dismissAndFinishForward(ProgressDialog progressDialog, AppCompatActivity activity, ForwardCallback callback) {
        MessageSelection.exitSelection(true);
        dismissAndFinishShare(progressDialog, activity, callback);
    }

    /** Closes the screen; when exactly one chat was picked (the callback's), that chat opens. */
    static void dismissAndFinishShare(ProgressDialog progressDialog, AppCompatActivity activity, ForwardCallback callback) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (MessageForwardSelectedItems.getInstance().getSelectedItemList().size() == 1) {
            ChatWindowActivity.start(activity, callback.isGroup ? null : callback.target, callback.isGroup ? callback.target : null,
                    false, false, callback.encrypted, null);
        }
        activity.finish();
    }
}
