/*
 * Receives text or files that another app shares into this one, lets the user pick contacts or
 * groups, and sends the shared content to each of them. onCreate reads the incoming intent: text
 * is kept in sharedText, while each stream URI goes through handleSharedUri (after a permission
 * request), which resolves it to a readable path or copies it into a local file and adds that path
 * to sharedFilePaths. Taps on list rows come back through updateSelection, which toggles the
 * shared ForwardSelectionManager selection and shows the send panel. forwardMessage then sends the
 * text and every file to every selected contact, opens the next screen and finishes.
 */
package com.elvalio.itelmobiledialer.chat.forward;

import android.app.ActivityManager;
import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.iftalab.runtimepermission.PermissionCallback2;
import com.iftalab.runtimepermission.PermissionManager.PermissionManagerProvider;
import com.elvalio.itelmobiledialer.appDatabase.DatabaseExecutor;
import com.elvalio.itelmobiledialer.appDatabase.dao2.GroupDao2;
import com.elvalio.itelmobiledialer.braodcast.DialerIntentBroadcaster;
import com.elvalio.itelmobiledialer.braodcast.SignalBroadcaster;
import com.elvalio.itelmobiledialer.chat.chatWindow.theWindow.ChatWindowActivity;
import com.elvalio.itelmobiledialer.dashboard.BaseDashboardActivity;
import com.elvalio.itelmobiledialer.data.ContactNameResolver;
import com.elvalio.itelmobiledialer.search.listener.SearchQueryListener;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.service.dialerService.MessageBag;
import com.elvalio.itelmobiledialer.signalling.model.MessageModel;
import com.elvalio.itelmobiledialer.storage.ImageFileStore;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.FileMessageSender;
import com.elvalio.itelmobiledialer.util.IntentUtil;
import com.elvalio.itelmobiledialer.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ShareFromExternalAppActivity extends BaseActivity implements ContactSelectionListener, SearchQueryListener {

    protected SearchView searchView;
    /**
     * Absolute paths of files to send, filled by handleSharedUri and read in forwardMessage;
     * created empty in onCreate before any permission callback can add to it.
     */
    ArrayList<String> sharedFilePaths;
    ContactListViewModel otherViewModel;
    RecentContactListViewModel recentViewModel;
    ForwardContactAdapter otherListAdapter;
    ForwardContactAdapter recentListAdapter;
    TextView selectionText;
    /**
     * Set only for a single ACTION_SEND whose MIME type starts with "text/"; stays null for file
     * shares, so forwardMessage skips the text loop then.
     */
    String sharedText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers this activity with ContactNameResolver before any list is built, then starts
        // DialerService; a failure to start the service is only printed, so the screen still
        // opens.
        super.onCreate(savedInstanceState);

        ContactNameResolver.register(this, this);

        setContentView(R.layout.message_forward_activity_layout);
        Intent ms = new Intent(ShareFromExternalAppActivity.this, DialerService.class);
        try {
            startService(ms);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Get intent, action and MIME type
        final Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        sharedFilePaths = new ArrayList<>();

        Log.w("ShareExternalData", "handleDataFromOtherApps: Type :" + type);

        // Only ACTION_SEND and ACTION_SEND_MULTIPLE with a non-null MIME type are handled; any
        // other intent still shows the contact lists, but with nothing to send.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if (type.startsWith("text/")) {

                Log.w("ShareExternalData", "handleDataFromOtherApps: Text: " + intent.getStringExtra(Intent.EXTRA_TEXT));

                sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
            } else {

                // A single non-text stream is resolved only once the permission is granted; on
                // denial the user sees the failure toast and the screen closes.
                PermissionManagerProvider.with(this).request(ShareFromExternalAppActivity.this, new PermissionCallback2() {
                    @Override
                    public void onGranted() {
                        notifyStoragePermissionLacking();
                        ShareFromExternalAppActivity.this.handleSharedUri((Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM));
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(ShareFromExternalAppActivity.this, R.string.sorry_file_sending_failed, Toast.LENGTH_SHORT).show();
                        closeShareScreen();
                    }
                });


            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {

            // Each URI in the EXTRA_STREAM list is handled in order, so sharedFilePaths keeps the
            // sender's order; an exception while reading the list is printed and any URIs after it
            // are skipped.
            PermissionManagerProvider.with(this).request(ShareFromExternalAppActivity.this, new PermissionCallback2() {
                @Override
                public void onGranted() {
                    notifyStoragePermissionLacking();
                    try {
                        ArrayList<Parcelable> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                        if (imageUris != null) {

                            for (int i = 0; i < imageUris.size(); i++) {
                                ShareFromExternalAppActivity.this.handleSharedUri((Uri) imageUris.get(i));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDenied() {
                    Toast.makeText(ShareFromExternalAppActivity.this, R.string.sorry_file_sending_failed, Toast.LENGTH_SHORT).show();
                    closeShareScreen();
                }
            });

        }


        selectionText = findViewById(R.id.selectionName);

        // Both adapters report row taps back to this activity through updateSelection.
        otherListAdapter = new ForwardContactAdapter(this);
        recentListAdapter = new ForwardContactAdapter(this);

        RecyclerView otherList = findViewById(R.id.otherList);
        otherList.setAdapter(otherListAdapter);

        RecyclerView recentList = findViewById(R.id.recentList);
        recentList.setAdapter(recentListAdapter);

        // The send panel and its button stay hidden until at least one contact is selected.
        findViewById(R.id.forwardingPanel).setVisibility(View.GONE);
        findViewById(R.id.fabForward).setVisibility(View.GONE);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.b(true);
            actionBar.a(true);
            actionBar.a(getString(R.string.forward_to));
        }


        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        otherViewModel = viewModelProvider.get(ContactListViewModel.class);
        recentViewModel = viewModelProvider.get(RecentContactListViewModel.class);

        // Each view model's paged data feeds its own adapter; only the "other" list is filtered by
        // search.
        otherViewModel.getPagedData().observe(this, this::submitOtherList);
        recentViewModel.getPagedData().observe(this, this::submitRecentList);

        // Clears the selection in the shared ForwardSelectionManager instance so no choice from an
        // earlier use of it carries into this screen.
        ForwardSelectionManager.getInstance().clear();

    }

    private void submitOtherList(PagedList pagedList) {
        otherListAdapter.submitList(pagedList);
    }

    private void submitRecentList(PagedList pagedList) {
        recentListAdapter.submitList(pagedList);
    }

    @Override

    public final void onSearchTextChanged(String newText) {
        // Filters the "other" list on every change, and shows the recent list only while the query
        // is non-empty; both null and "" hide it.
        otherViewModel.filter(newText);

        if ((newText != null) && (newText.length() != 0)) {
            findViewById(R.id.recentListLayout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.recentListLayout).setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dashboard, menu);

        // Search Option
        MenuItem myActionMenuItem = menu.findItem(R.id.app_bar_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = null;
        if (myActionMenuItem != null) {
            searchView = (SearchView) myActionMenuItem.getActionView();
            // Sets the search field's private mCursorDrawableRes field on TextView by reflection
            // so it uses R.drawable.cursor; if that field can't be set, the error is printed and
            // the default cursor remains.
            AutoCompleteTextView searchText = searchView.findViewById(com.facebook.R.id.search_src_text);
            try {
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(searchText, R.drawable.cursor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (null != searchView) {
            searchView.setSearchableInfo(
                    searchManager.getSearchableInfo(getComponentName()));
            searchView.setIconifiedByDefault(true);

            // Every text change is passed on to onSearchTextChanged; the other callback returns
            // false and does nothing else.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean a(String query) {

                    return false;
                }

                @Override
                public boolean b(String newText) {
                    ShareFromExternalAppActivity.this.onSearchTextChanged(newText);
                    return true;
                }
            });
        }

        return true;
    }

    @Override
    public final void updateSelection(ForwardContact contact) {
        // Toggles the tapped contact, so a second tap on the same row removes it again.
        ForwardSelectionManager.getInstance().toggleSelection(contact);

        List<ForwardContact> selectionList = ForwardSelectionManager.getInstance().selectedContacts;

        StringBuilder selectionNameList = new StringBuilder();

        int size = selectionList.size();

        // The send panel and button show only while the selection is non-empty, hiding again when
        // the last contact is removed.
        if (size > 0) {
            findViewById(R.id.forwardingPanel).setVisibility(View.VISIBLE);
            findViewById(R.id.fabForward).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.forwardingPanel).setVisibility(View.GONE);
            findViewById(R.id.fabForward).setVisibility(View.GONE);

        }

        // Joins names with ", " and no trailing separator; for selected A, B, C the label reads
        // "A, B, C", and with no selection it becomes empty.
        for (int i = 0; i < selectionList.size(); ++i) {
            selectionNameList.append(selectionList.get(i).getName());
            if (i < selectionList.size() - 1) selectionNameList.append(", ");
        }

        selectionText.setText(selectionNameList.toString());
        // Both lists are refreshed after every toggle, since the same contact's row may appear in
        // both.
        recentListAdapter.notifyDataSetChanged();
        otherListAdapter.notifyDataSetChanged();


    }

    void closeShareScreen() {

        // Looks at the top running task: if it holds exactly one activity and that activity is
        // this class, the "last_activity_share" signal is sent before finishing.
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(10);
        boolean closeApp;

        if (taskInfo.get(0).numActivities == 1 && taskInfo.get(0).topActivity.getClassName().equals(this.getClass().getName())) {
            closeApp = true;
        } else {
            closeApp = false;
        }


        if (closeApp) {
            SignalBroadcaster.send("last_activity_share");
        }

        finish();
    }


    /**
     * Runs on DatabaseExecutor from sendSharedFile to store the outgoing file message.
     */
    private static void saveMessage(MessageModel messageModel) {
        GroupDao2.getInstance();
        GroupDao2.insert(messageModel);
    }

    static void notifyStoragePermissionLacking() {
        // Sends a GUI intent with the process_un_downlad_file_lack_of_storage_permission flag set
        // to true through DialerIntentBroadcaster.
        Intent fileDownloadIntentService = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        fileDownloadIntentService.putExtra("process_un_downlad_file_lack_of_storage_permission", true);
        DialerIntentBroadcaster.send(fileDownloadIntentService);
    }

    public void forwardMessage(View view) {
        Log.i("ShareExternalData", "forwardMessageAndExit ++");
        // With no selection nothing is sent and the method goes straight to finish().
        if (ForwardSelectionManager.getInstance().selectedContacts.size() > 0) {
            for (ForwardContact contactInfo : ForwardSelectionManager.getInstance().selectedContacts) {
                // Text goes to each selected entry once: entries with a groupId get a group
                // message bag, all others a bag addressed to their number, both with E2E set to 0.
                if (sharedText != null && sharedText.length() > 0) {
                    if (contactInfo.groupId != null) {
                        Intent groupMessageIntent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
                        MessageBag.Builder groupMessageBuilder = MessageBag.builder();
                        groupMessageBuilder.message = sharedText;
                        groupMessageBuilder.sendToGroupId = contactInfo.groupId;
                        groupMessageIntent.putExtra("outgoinggroupmessage", groupMessageBuilder.setE2E(0).build());
                        LocalBroadcastManager.getInstance(this).a(groupMessageIntent);
                        // The chat window opens only when exactly one contact is selected, so a
                        // single share lands in that conversation.
                        if (ForwardSelectionManager.getInstance().selectedContacts.size() == 1)
                            ChatWindowActivity.startChat(getApplicationContext(), null, contactInfo.groupId);
                    } else {
                        Intent messageIntent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
                        MessageBag.Builder messageBuilder = MessageBag.builder();
                        messageBuilder.message = sharedText;
                        messageBuilder.sendToNumber = contactInfo.number;
                        messageIntent.putExtra("outgoingmessage", messageBuilder.setE2E(0).build());
                        LocalBroadcastManager.getInstance(this).a(messageIntent);
                        if (ForwardSelectionManager.getInstance().selectedContacts.size() == 1)
                            ChatWindowActivity.startChat(getApplicationContext(), contactInfo.number, null);
                    }
                }
            }

            if (sharedFilePaths != null && sharedFilePaths.size() > 0) {
                // Files are sent only after a fresh permission grant, once for each pair of file
                // and contact: 2 files and 3 contacts give 6 sends. Group entries go through
                // sendSharedFile and others through FileMessageSender, all with an empty caption;
                // a denial sends nothing.
                PermissionManagerProvider.with(this).request(ShareFromExternalAppActivity.this, new PermissionCallback2() {
                    @Override
                    public void onGranted() {
                        notifyStoragePermissionLacking();
                        for (String filePath : sharedFilePaths) {
                            for (ForwardContact contactInfo : ForwardSelectionManager.getInstance().selectedContacts) {
                                if (contactInfo.groupId != null) {
                                    sendSharedFile(filePath, contactInfo.groupId, "");
                                    if (ForwardSelectionManager.getInstance().selectedContacts.size() == 1)
                                        ChatWindowActivity.startChat(getApplicationContext(), null, contactInfo.groupId);
                                } else {
                                    FileMessageSender.sendFile(ShareFromExternalAppActivity.this, contactInfo.number, filePath, "");
                                    if (ForwardSelectionManager.getInstance().selectedContacts.size() == 1)
                                        ChatWindowActivity.startChat(getApplicationContext(), contactInfo.number, null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onDenied() {

                    }
                });

            }

            // With more than one contact and no dashboard running, the app's launch activity is
            // restarted in a new task with the chat tab selected; every other case, including a
            // single contact, opens chat history.
            if (!BaseDashboardActivity.isRunning && ForwardSelectionManager.getInstance().selectedContacts.size() > 1) {
                Intent i = Intent.makeRestartActivityTask(getPackageManager().getLaunchIntentForPackage(this.getPackageName()).getComponent());
                i.putExtra("chatTabSelected", true);
                startActivity(i);
            } else {

                Log.i("ShareExternalData", "move to chat history page");
                IntentUtil.openChatHistory(getApplicationContext());
            }

        }

        // Runs whether or not anything was sent, so the share screen always closes after the send
        // button.
        finish();
        Log.i("ShareExternalData", "forwardMessageAndExit --");
    }

    private void handleSharedUri(Uri uri) {

        try {
            if (!uri.toString().startsWith("content://")) {

                try {

                    Log.w("ShareExternalData", "handleDataFromOtherApps: FileURI:  Received data:  "+uri);
                    String uriPath = null;
                    if (uri.toString().startsWith("file://")) {
                        uriPath = uri.getPath();
                    }else{
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = ShareFromExternalAppActivity.this.managedQuery(uri, proj, null, null, null);
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        uriPath = cursor.getString(columnIndex);
                    }

                    // A resolved path is kept only when it lies outside this app's data directory;
                    // either way the method returns without copying, so a rejected or null path
                    // adds nothing.
                    if (uriPath != null && !isInsideAppDataDir(uriPath)) {
                        sharedFilePaths.add(uriPath);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // When no path could be read, the content is copied into a local file instead
            try {

                ContentResolver cr = this.getContentResolver();
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                // Extension comes from MimeTypeMap for the resolver's MIME type; when that has
                // none, the subtype is used and any ";" parameters are cut off, so
                // "application/x-custom;v=1" gives "x-custom".
                String extension = mime.getExtensionFromMimeType(cr.getType(uri));

                if (extension == null) {
                    if (cr.getType(uri).split("/").length == 2) {
                        extension = cr.getType(uri).split("/")[1];
                    }

                    if (extension.contains(";")) {
                        extension = extension.split(";")[0];
                    }

                }


                // The copy is named by the current time in milliseconds plus the extension, for
                // example "1700000000000.x-custom", inside ImageFileStore's directory.
                File fileToGenerate = new File(ImageFileStore.getFileDirectory(), System.currentTimeMillis() + "." + extension);
                try (InputStream is = this.getContentResolver().openInputStream(uri);
                     OutputStream os = new FileOutputStream(fileToGenerate)) {

                    // Copies the stream in 1024-byte chunks until read returns -1;
                    // try-with-resources closes both streams even when a read or write fails.
                    byte[] bytes = new byte[1024];
                    int count;
                    while ((count = is.read(bytes)) != -1) {
                        os.write(bytes, 0, count);
                    }
                }

                ShareFromExternalAppActivity.this.sharedFilePaths.add(fileToGenerate.getAbsolutePath());
                Log.w("ShareExternalData", "handleDataFromOtherApps: ContentURI: " + uri + " Extension: " + extension + " generated file path: " + fileToGenerate.getAbsolutePath());

            } catch (Exception e) {
                e.printStackTrace();

                Toast.makeText(this, R.string.sorry_file_sending_failed, Toast.LENGTH_SHORT).show();
                closeShareScreen();

                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.sorry_file_sending_failed, Toast.LENGTH_SHORT).show();
            closeShareScreen();

            return;
        }
    }

    /**
     * Compares canonical paths so links and ".." segments can't hide where a file lies. For
     * dataDir "/data/user/0/pkg", "/data/user/0/pkg/files/a" is inside, while
     * "/data/user/0/pkg2/a" is not because a separator is added to the prefix. An IOException
     * counts as inside, so that path is dropped.
     */
    private boolean isInsideAppDataDir(String path) {
        try {
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String canonical = new File(path).getCanonicalPath();
            return canonical.equals(dataDir) || canonical.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    private void sendSharedFile(String filePath, String groupId, String caption) {
        MessageModel messageModel = new MessageModel();
        // Content has the form "senderSendFILESender:{{{" + path + ":::::" + caption + "}}}"; with
        // path "/x/a.jpg" and an empty caption it is "senderSendFILESender:{{{/x/a.jpg:::::}}}".
        messageModel.content = "senderSendFILESender:{{{" + filePath + ":::::" + caption + "}}}";
        messageModel.number = "";
        messageModel.time = System.currentTimeMillis();
        messageModel.messageType = 0;
        messageModel.readStatus = 0;
        messageModel.deliveryStatus = -1;
        // callId joins the current millis, the empty number and a random string; the same value is
        // stored in the saved message and set as uniqueCallId in the upload bag.
        messageModel.callId = System.currentTimeMillis() + messageModel.number + StringUtils.randomString();
        messageModel.filePath = filePath;
        messageModel.groupId = groupId;

        messageModel.e2e = 0;
        // The database insert is handed to DatabaseExecutor, and the method goes on to build the
        // upload intent without waiting for it to finish.
        DatabaseExecutor.execute(() -> saveMessage(messageModel));

        String callId = messageModel.callId;
        Log.d("Jorin", "File TransfersendIntentMessageFileUploadToDialer");
        // The upload intent carries group id, file path, callId and caption in a MessageBag under
        // the "fileupload" key, with E2E set to 0.
        Intent requestedToAvailable = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        MessageBag.Builder fileUploadBuilder = MessageBag.builder();
        fileUploadBuilder.sendToGroupId = groupId;
        fileUploadBuilder.filePath = filePath;
        fileUploadBuilder.uniqueCallId = callId;
        fileUploadBuilder.caption = caption;
        requestedToAvailable.putExtra("fileupload", fileUploadBuilder.setE2E(0).build());
        LocalBroadcastManager.getInstance(this).a(requestedToAvailable);

    }

}
