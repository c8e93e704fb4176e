/*
 * Shows a full-screen preview of one chat attachment and lets the user swipe through the other
 * attachments of the same conversation. Nothing is laid out until the storage permission request
 * succeeds, and a denial closes the screen. Once permission is granted, the attachment list for
 * the group or one-to-one conversation is loaded. onItemsLoaded then picks the item whose id
 * matches callerId, and updatePreview renders it. Swipes call showItem, which moves currentItem,
 * callerId and filePath together, so updatePreview, openFile and playVideo all act on the same
 * attachment. Items that are not yet stored locally show a progress spinner or a manual download
 * button instead of the image.
 */
package com.elvalio.itelmobiledialer.chat.preview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.m;

import com.alaap.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.iftalab.runtimepermission.PermissionCallback2;
import com.iftalab.runtimepermission.PermissionManager;
import com.elvalio.itelmobiledialer.account.extras.DataUsageRestrictedFileLoadType;
import com.elvalio.itelmobiledialer.braodcast.BroadcastSender;
import com.elvalio.itelmobiledialer.chat.chatWindow.ChatWindowLauncher;
import com.elvalio.itelmobiledialer.chat.chatWindow.bridge.ChatWindowBridge;
import com.elvalio.itelmobiledialer.chat.chatWindow.bridge.ChatWindowEvent;
import com.elvalio.itelmobiledialer.chat.chatWindow.helper.ChatHelper;
import com.elvalio.itelmobiledialer.chat.mimeType.MimeType;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.solnetro.base.apputil.arch.AppContext;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.GenericFileProvider;
import com.elvalio.itelmobiledialer.util.StringUtils;
import com.elvalio.itelmobiledialer.util.UrlUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ImagePreviewAndDownloadActivity extends BaseActivity implements m {
    View rootView;
    /**
     * filePath and callerId describe the attachment on screen. They start empty, are overwritten
     * from the launch extras, and are replaced on every swipe by showItem. A null filePath makes
     * updatePreview show the broken-file icon.
     */
    String filePath = "";
    String callerId = "";
    String number;
    /**
     * A non-null groupId marks a group chat and is used as the conversation id; otherwise number
     * is used.
     */
    String groupId;
    private ImageView imageView;
    /**
     * currentItem is the displayed entry of items. Swipe handling looks up its index in items, so
     * it must be an element of that list.
     */
    PreviewItem currentItem;
    List<PreviewItem> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature has to be requested before any content view is set, which only
        // happens later in onGranted.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            filePath = b.getString("FILE_PATH");
            callerId = b.getString("CALLER_ID");
            number = b.getString("NUMBER");
            groupId = b.getString("GROUP_ID");
        }
        // All layout and loading happen only after the permission callback reports success.
        // onDenied closes the activity, so no views are ever created without the permission.
        PermissionManager.PermissionManagerProvider.with(this).request(this, new PermissionCallback2() {
                    @Override
                    public void onGranted() {
                        setContentView(R.layout.activity_image_dialog);
                        rootView = findViewById(R.id.root_view);
                        imageView = (ImageView) findViewById(R.id.image_view);
                        imageView.setVisibility(View.GONE);

                        findViewById(R.id.video_indicator).setOnClickListener(v -> {
                            playVideo(v);
                        });

                        boolean isGroupChat = groupId != null;
                        String convId = isGroupChat ? groupId : number;
                        ViewModelProviders.of(ImagePreviewAndDownloadActivity.this)
                                .get(PreviewViewModel.class);
                        // The list loaded for this conversation is handed to onItemsLoaded, which
                        // replaces the items field and renders the matching entry.
                        PreviewViewModel.loadItems(convId, isGroupChat).a(ImagePreviewAndDownloadActivity.this, items -> {
                            onItemsLoaded(items);
                        });

                        imageView.setOnTouchListener(new SwipeGestureListener(ImagePreviewAndDownloadActivity.this) {
                            @Override
                            public void showPrevious() {
                                // Swiping back from the first item computes index -1, which
                                // showItem ignores. If currentItem is not in the list, nothing
                                // happens.
                                if (items != null && items.contains(currentItem)) {
                                    int prevIndex = items.indexOf(currentItem) - 1;
                                    showItem(prevIndex);
                                }
                            }

                            @Override
                            public void showNext() {
                                if (items != null && items.contains(currentItem)) {
                                    // On the last item the index equals items.size(), which
                                    // showItem also rejects, so swiping does not wrap around.
                                    int nextIndex = items.indexOf(currentItem) + 1;
                                    showItem(nextIndex);
                                }
                            }

                            @Override
                            public void onBack() {
                                finish();
                            }

                            @Override
                            public void onCloseRequest() {
                                finish();
                            }
                        });

                        // The open-with button stays hidden until updatePreview finds a local file
                        // to open.
                        findViewById(R.id.open_with_button).setVisibility(View.GONE);
                        ((ImageView) findViewById(R.id.open_with_button)).setOnClickListener(view -> openFile(view));

                        // Once permission is granted, a broadcast asks for downloads that were
                        // held back for lack of storage permission to be processed, and the chat
                        // window is notified through its bridge.
                        Intent processIntent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
                        processIntent.putExtra("process_un_downlad_file_lack_of_storage_permission", true);
                        BroadcastSender.send(processIntent);
                        ChatWindowBridge.post(ChatWindowEvent.GrantedStoragePermission);
                    }

                    @Override
                    public void onDenied() {
                        finish();
                    }
                });
    }

    /**
     * Requires currentItem to be set. The buttons are hidden first so state from the previous
     * item does not carry over.
     */
    private void updatePreview() {
        findViewById(R.id.open_with_button).setVisibility(View.GONE);
        findViewById(R.id.video_indicator).setVisibility(View.GONE);
        findViewById(R.id.downloadAnywayBtn).setVisibility(View.GONE);
        // the local file is shown only for the current item and when its status is not one of these
        if (!currentItem.id.equals(callerId) ||
                currentItem.status == 4137 ||
                currentItem.status == 7347 ||
                currentItem.status == 2
        ) {
            // If auto-download is allowed, the spinner is shown while the file arrives; otherwise
            // the user must request it with the download button.
            if (StringUtils.isAutoDownloadAllowed(this)) {
                findViewById(R.id.image_preview_progress).setVisibility(View.VISIBLE);
            } else {
                Button downloadAnywayBtn = findViewById(R.id.downloadAnywayBtn);
                downloadAnywayBtn.setVisibility(View.VISIBLE);
                downloadAnywayBtn.setOnClickListener(v -> downloadAnyway(downloadAnywayBtn, v));
            }
        } else if (filePath == null) {
            imageView.setImageDrawable(getDrawable(R.drawable.ic_file_broken));
        } else {
            findViewById(R.id.open_with_button).setVisibility(View.VISIBLE);
            ChatHelper.clear();
            ChatHelper.open(callerId);
            File f = new File(filePath);
            findViewById(R.id.image_preview_progress).setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            long fileSize = f.length();
            float sampleSize;
            // The sample size depends on file length. Above 4 MiB (1 << 22 bytes) it is fixed at
            // 0.25, below 1 MiB it is 1, and in between it is 1 MiB divided by the length.
            if (fileSize > 1 << 22) {
                sampleSize = .25f;
            } else if (fileSize < 1 << 20) {
                sampleSize = 1f;
            } else {
                // For example, a 2 MiB file (2097152 bytes) gives 1048576 / 2097152 = 0.5. A file
                // of exactly 4 MiB gives 0.25, which matches the upper branch.
                sampleSize = (1 << 20) / (float) fileSize;
            }
            ((RequestBuilder) Glide.with(AppContext.context)
                    .load(f)
                    .transition(new DrawableTransitionOptions().crossFade(new DrawableCrossFadeFactory.Builder(100)))
                    .a(R.drawable.ic_file_broken))
                    .a(sampleSize)
                    .into(imageView);
            // For video items the play indicator is shown over the image, and tapping it calls
            // playVideo.
            if (currentItem.mimeType == MimeType.Video) {
                findViewById(R.id.video_indicator).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the spinner in place of the button and broadcasts a forced single-file load for
     * callerId. This lets the download run even though auto-download is not allowed.
     */
    private void downloadAnyway(Button downloadAnywayBtn, View v) {
        findViewById(R.id.image_preview_progress).setVisibility(View.VISIBLE);
        downloadAnywayBtn.setVisibility(View.GONE);

        Intent intent = new Intent("com.elvalio.itelmobiledialer.datausageintent");
        intent.putExtra("caller_id", callerId);
        intent.putExtra("loading_type", DataUsageRestrictedFileLoadType.LOAD_SINGLE_FORCED);
        BroadcastSender.send(intent);
    }

    /**
     * If several items share callerId, the loop keeps the last match because it does not stop at
     * the first. The items parameter replaces the field, so later swipes index into this list.
     */
    private void onItemsLoaded(final List<PreviewItem> items) {
        this.items = items;
        for (PreviewItem item : items) {
            if (item.id.equals(callerId)) {
                this.currentItem = item;
            }
        }
        updatePreview();
    }

    /**
     * Out-of-range indexes are ignored. callerId and filePath are updated together with
     * currentItem because updatePreview compares the item id with callerId and reads filePath to
     * load the image.
     */
    public final void showItem(int index) {
        if (index >= 0 && index < items.size()) {
            currentItem = items.get(index);
            callerId = currentItem.id;
            filePath = currentItem.path;
            updatePreview();
        }
    }

    /**
     * Only video items are launched, using filePath, which showItem keeps in step with
     * currentItem.
     */
    private void playVideo(View v) {
        if (currentItem != null && currentItem.mimeType == MimeType.Video) {
            ChatWindowLauncher.launchVideo(filePath);
        }
    }

    /**
     * Opens the file in another app through a content URI from the file provider, whose authority
     * is the package name plus ".provider". The read-permission flag lets the receiving app read
     * that URI. If no MIME type is found, an alert is shown instead.
     */
    private void openFile(View v) {
        File file = new File(filePath);
        String mimeType = determineMimeType(file);
        Log.d("PreviewLog", "File Name " + file.getName() + " Type " + mimeType);

        if (mimeType != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String packageName = AppContext.context.getPackageName() + ".provider";
            Uri fileUri = GenericFileProvider.getUriForFile(AppContext.context, packageName, file);
            Log.d("fileUri", "openDocument: fileUri " + fileUri);
            intent.setDataAndType(fileUri, mimeType);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(intent);
        } else {
            AlertDialog.Builder builder = DialogFactory.getDialogBuilder(this);
            builder.b("Can not determine file type")
                    .c("OK", null);
            Log.d("PreviewLog", "Showing alert dialog: can not determine file type");
            builder.a().show();
        }
    }

    /**
     * Takes the extension from the file's URL form and maps it through Android's MimeTypeMap,
     * which returns null for an unknown extension. Errors are logged and also yield null, which
     * openFile turns into the alert.
     */
    private static String determineMimeType(File file) {
        String type = null;
        try {
            URL u = file.toURI().toURL();
            String ext = UrlUtils.getExtension(u.toString());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        } catch (MalformedURLException e) {
            Log.e("MimeLog", "Exception in determineFileMimeType");
            e.printStackTrace();
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            Log.e("MimeLog", "Exception in determineFileMimeType");
        }

        return type;
    }

    /**
     * Closes the preview. The View parameter matches the signature of click handlers declared in
     * layout XML.
     */
    public void onClose(View view) {
        finish();
    }
}
