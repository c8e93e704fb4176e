/*
 * Renders a chat row for a shared document and routes taps on it. bindView fills the type badge,
 * tint, file name and size from the message's file path and its JSON content. For PDFs it also
 * shows a page count and a thumbnail. It then installs fresh click and long-click listeners on the
 * body, preview and quick-forward views. Taps reach static entry points, which either toggle the
 * message in the shared MessageSelection state or open the file, fetching it through the inherited
 * retry path when it is not on disk.
 */
package com.solnetro.base.im.chat_window.viewHolders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.broadcaster.SimpleBroadcaster;
import com.solnetro.base.apputil.chat.GenericFilePreview;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.data.util.ChatUtil;
import com.solnetro.base.im.R;
import app.chat.ChatStarter2;
import com.solnetro.base.im.chat_window.memory.MessageSelection;
import com.solnetro.base.im.forward.ShareFromExternalAppActivity;
import com.solnetro.base.other.helper_chat.ChatWindowEventHook;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSMessageBody;
import com.elvalio.itelmobiledialer.types.ChatWindowEvent;
import com.elvalio.itelmobiledialer.util.MessageCountClearer;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class DocumentMessageViewHolder extends RetryAndProgressMessageViewHolder {

    private final ImageView ivGenericFileTypeBg;
    private final TextView tvGenericFileType,fileInfo;
    private final TextView tvFileDescription;
    private final View documentHolder, ivFilePreview;
    private final ImageView quickForward;
    /**
     * Cached from the item view for string lookups in bindView.
     */
    private final Context context;

    public DocumentMessageViewHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();
        ivGenericFileTypeBg = itemView.findViewById(R.id.ivGenericFileTypeBg);
        tvGenericFileType = itemView.findViewById(R.id.tvGenericFileType);
        tvFileDescription = itemView.findViewById(R.id.tvFileDescription);
        // Middle ellipsis keeps both the start of a long file name and its extension visible.
        tvFileDescription.setEllipsize(TextUtils.TruncateAt.MIDDLE);

        documentHolder = itemView.findViewById(R.id.documentHolder);
        ivFilePreview = itemView.findViewById(R.id.ivFilePreview);
        quickForward = itemView.findViewById(R.id.messageQuickForward);
        fileInfo = itemView.findViewById(R.id.tvFileInfo);
    }

    /**
     * Each static entry point forwards one interaction to an instance or static helper; the body
     * and preview variants behave the same.
     */
    public static void openDocumentFromPreview(DocumentMessageViewHolder viewHolder, Message message, View v) {
        viewHolder.openOrSelectDocumentFromPreview(message, v);
    }

    public static void forwardDocument(DocumentMessageViewHolder viewHolder, Message message, View v) {
        viewHolder.forwardSelectedDocument(message, v);
    }

    public static void openDocumentOnClick(DocumentMessageViewHolder viewHolder, Message message, View v) {
        viewHolder.openOrSelectDocument(message, v);
    }

    public static boolean selectOnLongClick(Message message, View v) {
        return DocumentMessageViewHolder.selectDocument(message, v);
    }

    public static boolean selectOnPreviewLongClick(Message message, View v) {
        return DocumentMessageViewHolder.selectDocumentFromPreview(message, v);
    }

    /**
     * In selection mode a tap toggles the message in the shared selection instead of opening it;
     * the view argument is not read.
     */
    private void openOrSelectDocument(Message message, View view) {
        Timber.d("DocumentMessageViewHolder isInSelectionMode: %s", MessageSelection.isInSelectionMode);

        if (MessageSelection.isInSelectionMode) {
            MessageSelection.addOrRemove(message);
        } else {
            openDocument(message);
        }
    }


    private void openOrSelectDocumentFromPreview(Message message, View view) {
        Timber.d("DocumentMessageViewHolder isInSelectionMode: %s", MessageSelection.isInSelectionMode);

        if (MessageSelection.isInSelectionMode) {
            MessageSelection.addOrRemove(message);
        } else {
            openDocument(message);
        }
    }

    /**
     * Toggles the message's selection and returns true in every case.
     */
    private static boolean selectDocument(Message message, View view) {
        MessageSelection.addOrRemove(message);

        return true;
    }

    private static boolean selectDocumentFromPreview(Message message, View view) {
        MessageSelection.addOrRemove(message);

        return true;
    }

    /**
     * Selection mode is exited before this message is toggled, and the forward screen is started
     * only after that, using the item view's context.
     */
    private void forwardSelectedDocument(Message message, View view) {
        MessageSelection.exitSelection();
        MessageSelection.addOrRemove(message);
        ShareFromExternalAppActivity.startForwardActivity(itemView.getContext());
    }

    /**
     * Acts only on Document messages that are not mid-download; the unread count is cleared before
     * the file is opened or fetched, so it is cleared even when a download starts instead.
     */
    private void openDocument(Message message) {
        if (message.mimeType == MimeType.Document && !ChatUtil.isDownloadingNow(message)) {
            MessageCountClearer.getInstance().clearCount(message);
            // A received document not yet on the device is fetched first, as the voice-note row does.
            if (TextUtils.isEmpty(message.filePath) || !new File(message.filePath).exists()) {
                onRetryClick(this, message, itemView);
                return;
            }
            ChatStarter2.openDocument(message.filePath);
        }
    }

    /**
     * Reads page_count and image from the message's linkPreviewInfo JSON. A page_count of 1 picks
     * the singular string and any other value the plural one, so 3 is formatted into pagecounts.
     * The thumbnail is decoded only when its file exists. A missing key raises JSONException,
     * which is printed and ends the preview.
     */
    private void previewPdf(Message message) {
        if (message.linkPreviewInfo != null) {
            try {
                JSONObject previewObj;
                previewObj = new JSONObject(message.linkPreviewInfo);
                TextView txt = itemView.findViewById(R.id.tvFileInfo);
                txt.setVisibility(View.VISIBLE);

                int pgCount  = previewObj.getInt("page_count");
                if (pgCount == 1) {
                    txt.setText(String.format(itemView.getContext().getString(com.alaap.app.R.string.pagecount),pgCount));
                } else
                    txt.setText(String.format(itemView.getContext().getString(com.alaap.app.R.string.pagecounts),pgCount));

                String imgPath = previewObj.getString("image");
                File imgFile = new File(imgPath);
                if (imgFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgPath);
                    ImageView myImage = itemView.findViewById(R.id.ivFilePreview);
                    myImage.setImageBitmap(myBitmap);
                    myImage.setVisibility(View.VISIBLE);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void bindView(Message message, boolean loadMessage, boolean loadSelf, boolean playVoicePlayAnimation) {
        super.bindView(message, loadMessage, loadSelf, playVoicePlayAnimation);

        // The null check comes after super.bindView, so the base class receives a null message
        // first.
        if (((message) == null)) {
            return;
        }

        // message type 1: the file came from the other party, so their number is used
        String myName = message.messageType == 1 ? message.number : PreferenceDataManager.getUserName();
        // GenericFilePreview supplies the fallback description, the extension badge text and the
        // tint colour.
        GenericFilePreview genericFilePreview = new GenericFilePreview(message.filePath, myName);
        tvGenericFileType.setText(genericFilePreview.fileExtension);


        String fileName = genericFilePreview.fileDescription;
        // Hidden by default and shown only when size metadata is found, so a recycled row does not
        // keep an earlier file's size.
        fileInfo.setVisibility(View.GONE);
        try {

            // Content is expected to be JSON whose message-data key holds a serialized
            // WSMessageBody; when that key is present, its original file name replaces the preview
            // description and its size is formatted for display.
            JSONObject attachment  = new JSONObject(message.content);
            if (attachment.has("message-data")) {
                String metaDataStr = attachment.getString("message-data");
                final Gson gson = new Gson();
                WSMessageBody metaData = gson.fromJson(metaDataStr, WSMessageBody.class);

                fileName = metaData.getOriginalFileName();
                String info = Util.getStyledByteCountFromLong(metaData.getFileSize());

                fileInfo.setText(info);
                fileInfo.setVisibility(View.VISIBLE);
            }


        } catch (Exception e) {
            // Any failure, such as content that is not JSON, is logged and leaves the
            // GenericFilePreview description and the hidden size in place.
            Timber.e(e,"Error");
        }

        // TextUtils.isEmpty covers both an empty description and an original name from the
        // metadata that is empty or null.
        if (TextUtils.isEmpty(fileName)) {
            fileName = context.getString(com.alaap.app.R.string.Document);
        }

        tvFileDescription.setText(fileName);

        // SRC_IN keeps the background's shape and alpha and replaces its colour with the file
        // type's tint.
        ivGenericFileTypeBg.setColorFilter(genericFilePreview.tintColor, PorterDuff.Mode.SRC_IN);
      // Listeners are rebuilt on every bind with the current message because holders are recycled
      // across rows; the integer argument is handed to the listener along with this holder and the
      // message.
      documentHolder.setOnClickListener(new DocumentMessageClickListener(this,message,0));
      ivFilePreview.setOnClickListener(new DocumentMessageClickListener(this,message,1));
      documentHolder.setOnLongClickListener(new MessageLongClickListener(message,4));
      ivFilePreview.setOnLongClickListener(new MessageLongClickListener(message,5));
      // Hidden before the PDF check, so only a PDF with an existing thumbnail shows a preview; the
      // comparison with pdf is exact and case-sensitive.
      ivFilePreview.setVisibility(View.GONE);
        if (genericFilePreview.fileExtension.equals("pdf"))
          previewPdf(message);

      quickForward.setOnClickListener(new DocumentMessageClickListener(this,message,2));
    }

    /**
     * Broadcasts an intent flagged to process downloads held back for lack of storage permission,
     * then dispatches the GrantedStoragePermission chat-window event.
     */
    public void downloadUnDownloadedFile() {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        intent.putExtra("process_un_downlad_file_lack_of_storage_permission", true);
        SimpleBroadcaster.broadcast(intent);

        ChatWindowEventHook.dispatchEvent(ChatWindowEvent.GrantedStoragePermission);

    }

}
