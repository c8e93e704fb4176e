/*
 * Click handler for one message tile whose action is fixed at construction. Action 0 opens the
 * media details screen for the message's chat, keyed by group id or, for a one-to-one chat, by
 * sender. Any other action opens the message's content. A link opens its preview link. A file is
 * checked for existence and for an active download, then routed by MIME type to the GIF, image,
 * video or audio viewers, or to a system chooser.
 */
package com.elvalio.itelmobiledialer.contact.details;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.util.ChatUtil;
import com.solnetro.base.data.util.Message;
import com.solnetro.base.util.FileUtils;
import com.solnetro.base.util.I;
import com.elvalio.itelmobiledialer.ims.AudioPlayerActivity;

import java.io.File;

import kotlin.text.StringsKt;

import app.chat.ChatStarter2;

import timber.log.Timber;

import util.StringUtil;

public final class MessageClickListener implements View.OnClickListener {
    /**
     * 0 selects the media details screen; any other value opens the content. SharedMediaAdapter
     * passes 0 for its "more" tile and 1 for ordinary tiles.
     */
    public final int actionType;
    public final Message message;

    public MessageClickListener(int actionType, Message message) {
        this.actionType = actionType;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        Message message = this.message;
        switch (actionType) {
            case 0:
                // A null group id marks a one-to-one chat, so the sender number and contact name
                // are used. Otherwise the group id and group name are used, and is_group tells the
                // target which kind it got.
                if (message.groupId == null) {
                    // The target activity is named by a string and resolved at run time, not
                    // through a class reference.
                    Intent intent = new Intent().setClassName(view.getContext(), "com.solnetro.base.im.mediaDetails.MediaDetailsActivity");
                    intent.putExtra("CONTACT_NUMBER", message.sender);
                    intent.putExtra("CONTACT_NAME", NameResolver.getContactNameFromNumberOrEmail(message.sender));
                    intent.putExtra("is_group", false);
                    view.getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent().setClassName(view.getContext(), "com.solnetro.base.im.mediaDetails.MediaDetailsActivity");
                    intent.putExtra("CONTACT_NUMBER", message.groupId);
                    intent.putExtra("CONTACT_NAME", NameResolver.getGroupName(message.groupId));
                    intent.putExtra("is_group", true);
                    view.getContext().startActivity(intent);
                }
                return;
            default:
                Timber.Forest logTree = Timber.Forest;
                Object[] os = new Object[0];
                logTree.d("openFileContent message.content: " + message.content + ", message.mimeType: " + message.mimeType, os);
                // Links never touch the file system: they rely only on linkPreviewInfo, and a
                // missing preview gives a failure toast.
                if (message.mimeType == MimeType.Link) {
                    String linkPreviewInfo = message.linkPreviewInfo;
                    if (linkPreviewInfo == null) {
                        Toast.makeText(AppContext.getAccess().getContext(), Supplier.getString(R.string.failed_to_open_link), Toast.LENGTH_SHORT).show();
                    } else {
                        ChatStarter2.openLink(linkPreviewInfo);
                    }
                } else {
                    // A null local path becomes the text "null" here, which then meets the
                    // existence check below like any other path.
                    File file = new File("" + message.filePathLocal);
                    if (!file.exists()) {
                        I.toast(Supplier.getString(R.string.file_does_not_exist));
                    } else if (ChatUtil.isDownloadingNow(message)) {
                        I.toast(Supplier.getString(R.string.please_wait_attachment_is_downloading));
                    } else {
                        // The type comes from the file itself. The message's own mimeType can
                        // still select the image, video or audio viewers, but a null result here
                        // always ends in the can't-preview toast.
                        String mimeType = FileUtils.getMimeType(file);
                        logTree.d(StringUtil.concatAll("File Name ", file.getName(), " Type ", mimeType), new Object[0]);
                        if (mimeType != null) {
                            // Image is tested before video and video before audio, so a file whose
                            // type starts with "image" goes to the image branch even if the
                            // message is marked as video.
                            if (StringsKt.startsWith(mimeType, "image", false) || message.mimeType == MimeType.Image) {
                                // GIFs get the raw local path, while other images get the absolute
                                // path plus caller, sender and group ids.
                                if (message.mimeType == MimeType.GIF) {
                                    ChatStarter2.openGifPreview(message.filePathLocal);
                                } else {
                                    ChatStarter2.openImagePreview(file.getAbsolutePath(), message.callerId, message.sender, message.groupId);
                                }
                            } else if (StringsKt.startsWith(mimeType, "video", false) || message.mimeType == MimeType.Video) {
                                ChatStarter2.openVideoPlayer(file.getAbsolutePath());
                            } else if (!StringsKt.startsWith(mimeType, "audio", false) && message.mimeType != MimeType.Audio) {
                                Intent intent = new Intent("android.intent.action.VIEW");
                                // The URI authority is the package name plus ".provider".
                                // FileProvider.getUriForFile throws IllegalArgumentException when
                                // no provider with that authority covers the file, and nothing
                                // here catches it.
                                String h = StringUtil.concat(AppContext.getAccess().getContext().getPackageName(), ".provider");
                                intent.setDataAndType(FileProvider.getUriForFile(AppContext.getAccess().getContext(), h, file), mimeType);
                                intent.setFlags(1);
                                Intent chooser = Intent.createChooser(intent, Supplier.getString(R.string.open_file_with));
                                // setFlags replaces the chooser's flags, and addFlags then ORs
                                // NEW_TASK on top. NEW_TASK is needed because an application
                                // context, not an activity, starts it.
                                chooser.setFlags(1);
                                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                AppContext.getAccess().getContext().startActivity(chooser);
                            } else {
                                // Only the audio branch is wrapped; a failure is logged and the
                                // user sees no message.
                                try {
                                    Intent intent2 = new Intent(AppContext.getAccess().getContext(), AudioPlayerActivity.class);
                                    intent2.putExtra("AUDIO_FILE_PATH", file.getAbsolutePath());
                                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    AppContext.getAccess().getContext().startActivity(intent2);
                                } catch (Exception e) {
                                    Timber.Forest.e("Exception in opening audio file: %s", e.getMessage());
                                }
                            }
                        } else {
                            Toast.makeText(AppContext.getAccess().getContext(), Supplier.getString(R.string.can_not_preview_this_file), Toast.LENGTH_LONG).show();
                        }
                    }
                }
                return;
        }
    }
}
