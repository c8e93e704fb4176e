/*
 * Shows two paged, searchable recipient lists (recent and other) plus a strip of chosen
 * recipients, and forwards ChatWindowManager's pending message to each one chosen. Taps arrive in
 * onSelectionChanged, which updates the shared ForwardSelection singleton and the visible panels.
 * Search text reaches both view models through onQueryChanged. forwardMessage shows a blocking
 * progress dialog and then, on DatabaseExecutor, marks each recipient in ChatWindowState. When E2E
 * is on, missing encryption keys are first fetched over the network. An AtomicInteger counter
 * holds back completion until every key lookup has reported; onForwardComplete then hands the
 * pending forward back to ChatWindowManager and closes the screen. While a file is being sent,
 * this work starts only after storage permission is granted.
 */
package com.elvalio.itelmobiledialer.chat.forward;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.iftalab.runtimepermission.PermissionCallback2;
import com.iftalab.runtimepermission.PermissionManager;
import com.elvalio.itelmobiledialer.Config.DialerConfig;
import com.elvalio.itelmobiledialer.appDatabase.DatabaseExecutor;
import com.elvalio.itelmobiledialer.appDatabase.dao2.ContactDao;
import com.elvalio.itelmobiledialer.appDatabase.dao2.GroupDao;
import com.elvalio.itelmobiledialer.appDatabase.entities.Group;
import com.elvalio.itelmobiledialer.appDatabase.entities.Subscriber;
import com.elvalio.itelmobiledialer.braodcast.BroadcastHelper;
import com.elvalio.itelmobiledialer.chat.chatWindow.bridge.ChatWindowBridge;
import com.elvalio.itelmobiledialer.chat.chatWindow.bridge.ChatWindowEvent;
import com.elvalio.itelmobiledialer.chat.chatWindow.state.ChatWindowState;
import com.elvalio.itelmobiledialer.chat.chatWindow.manager.ChatWindowManager;
import com.elvalio.itelmobiledialer.chat.group.keys.GroupKeyResolver;
import com.elvalio.itelmobiledialer.contact.api.ContactApiClient;
import com.elvalio.itelmobiledialer.search.listener.SearchQueryListener;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.Logger;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MessageForwardActivity extends BaseActivity implements ForwardSelectionListener, SearchQueryListener {

    ForwardRecipientAdapter recentAdapter;
    ForwardRecipientAdapter otherAdapter;
    SelectedRecipientAdapter selectedAdapter;
    RecentContactsViewModel groupsViewModel;
    OtherContactsViewModel contactsViewModel;
    TextView selectionView;
    protected SearchView searchView;
    /**
     * Picks which panel onSelectionChanged reveals for a non-empty selection: forwardingPanel when
     * true, selectedRecipientView when false.
     */
    boolean forwarding = false;

    /**
     * NEW_TASK lets a context that is not an activity start this screen. SINGLE_TOP with CLEAR_TOP
     * reuses an open instance and clears the activities above it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MessageForwardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_forward_activity_layout);

        selectionView = findViewById(R.id.selectionName);
        otherAdapter = new ForwardRecipientAdapter(this);
        recentAdapter = new ForwardRecipientAdapter(this);

        RecyclerView otherList = findViewById(R.id.otherList);
        otherList.setAdapter(otherAdapter);
        RecyclerView recentList = findViewById(R.id.recentList);
        recentList.setAdapter(recentAdapter);

        // Both stay hidden until onSelectionChanged finds a non-empty selection.
        findViewById(R.id.forwardingPanel).setVisibility(View.GONE);
        findViewById(R.id.fabForward).setVisibility(View.GONE);

        selectedAdapter = new SelectedRecipientAdapter(this);
        RecyclerView selectedList = findViewById(R.id.selectedRecipientList);
        selectedList.setAdapter(selectedAdapter);

        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);
        ActionBar actionBar = d().a();
        if (actionBar != null) {
            actionBar.b(true);
            actionBar.a(true);
            String forwardTo = getString(R.string.forward_to);
            actionBar.a(forwardTo);
        }

        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        contactsViewModel = viewModelProvider.get(OtherContactsViewModel.class);
        groupsViewModel = viewModelProvider.get(RecentContactsViewModel.class);

        // submitOtherList and submitRecentList are passed as the receivers of each view model's
        // paged data, so every new page set goes to the matching adapter.
        contactsViewModel.getPagedData().a(this, this::submitOtherList);
        groupsViewModel.getPagedData().a(this, this::submitRecentList);

        // ForwardSelection is a shared singleton. Picks left from an earlier use are cleared here
        // before any tap arrives.
        ForwardSelection.getInstance().clear();
    }

    private void submitOtherList(androidx.h.g recipients) {
        otherAdapter.submitList(recipients);
    }

    private void submitRecentList(androidx.h.g recipients) {
        recentAdapter.submitList(recipients);
    }

    @Override
    public final void onSelectionChanged(ForwardRecipient selectedItem) {

        // Every tapped item goes to add. The size check below reads the list after this call, so
        // the state left by add decides which panels show.
        ForwardSelection.getInstance().add(selectedItem);
        List<ForwardRecipient> recipients = ForwardSelection.getInstance().recipients;
        StringBuilder recipientNames = new StringBuilder();
        // A non-empty selection shows the forward button and one panel picked by forwarding. An
        // empty one hides the button and both panels.
        if (recipients.size() > 0) {
            if (forwarding) {
                findViewById(R.id.forwardingPanel).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.selectedRecipientView).setVisibility(View.VISIBLE);
            }

            findViewById(R.id.fabForward).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.selectedRecipientView).setVisibility(View.GONE);
            findViewById(R.id.forwardingPanel).setVisibility(View.GONE);
            findViewById(R.id.fabForward).setVisibility(View.GONE);
        }
        // Names are joined with ", " and no trailing separator, so three picks X, Y and Z give "X,
        // Y, Z".
        for (int i = 0; i < recipients.size(); i++) {
            recipientNames.append(recipients.get(i).getDisplayName());
            if (i < recipients.size() - 1)
                recipientNames.append(", ");
        }
        selectionView.setText(recipientNames.toString());
        // All three adapters refresh after each change, so every list redraws against the updated
        // selection.
        recentAdapter.differ.refresh();
        otherAdapter.differ.refresh();
        selectedAdapter.differ.refresh();
    }

    @Override
    public final void onQueryChanged(String query) {
        // Both view models get the same query, so the recent and other lists stay filtered alike.
        contactsViewModel.filter(query);
        groupsViewModel.filter(query);
    }

    /**
     * Takes a View so it can serve as a click handler. With nothing selected it only shows a
     * toast. While a file send is in progress it asks for storage permission first; otherwise
     * forwarding starts at once.
     */
    public void forwardMessage(View view) {
        if (ForwardSelection.getInstance().recipients.size() > 0) {
            // When ChatWindowState reports a file send in progress, forwarding waits for the
            // storage permission result.
            if (ChatWindowState.isFileSending()) {
                PermissionManager.PermissionManagerProvider.with(this).request(this, new PermissionCallback2() {
                    @Override
                    public void onGranted() {
                        // Other listeners learn about the grant, through a broadcast and through
                        // ChatWindowBridge, before forwarding starts.
                        broadcastStoragePermissionGranted();

                        ProgressDialog dialog = new ProgressDialog(MessageForwardActivity.this);
                        dialog.setTitle("Forwarding message...");
                        // Not cancelable, so the user cannot dismiss it; only onForwardComplete
                        // closes it.
                        dialog.setCancelable(false);
                        dialog.show();

                        // Read on the UI thread before the background work starts, so the same
                        // pending forward is the one completed at the end.
                        ChatWindowManager.PendingForward pendingForward = ChatWindowManager.getInstance().pendingForward;

                        DatabaseExecutor.execute(() -> sendToRecipients(dialog, pendingForward));
                    }

                    private void sendToRecipients(ProgressDialog dialog, ChatWindowManager.PendingForward pendingForward) {
                        // Same counting scheme as sendForwardedMessages: start at 1, add one per
                        // lookup, release one per lookup callback and one after the loop.
                        AtomicInteger pending = new AtomicInteger(1);
                        Runnable complete = () -> onForwardComplete(dialog, pendingForward);
                        for (ForwardRecipient recipient : ForwardSelection.getInstance().recipients) {
                            if (DialerConfig.isE2eEnabled() && SIPProvider.getInstance().e2eSupport == 1) {
                                if (SIPProvider.getInstance().e2eSupport == 1) {
                                    // A null groupId marks a single contact; otherwise the
                                    // recipient is a group and its keys come from GroupDao.
                                    if (recipient.groupId == null) {
                                        ContactDao.getInstance();
                                        Subscriber buddy = ContactDao.findSubscriber(recipient.contactNumber);
                                        // Keys are fetched only when the contact is not stored
                                        // locally or has an empty seed or public key. With both
                                        // stored it is selected at once.
                                        if (buddy == null || TextUtils.isEmpty(buddy.buddySeed) || TextUtils.isEmpty(buddy.buddyPublicKey)) {
                                            ContactApiClient contactApiClient = ContactApiClient.getInstance();
                                            // Counted before the request is sent, so a fast
                                            // callback cannot bring the counter to zero while the
                                            // loop is still running.
                                            pending.incrementAndGet();
                                            contactApiClient.resolveContact(recipient.contactNumber, (throwable, contact) -> {
                                                if (throwable == null && contact != null) {
                                                    if (!TextUtils.isEmpty(contact.seed) && !TextUtils.isEmpty(contact.publicKey)) {
                                                        // Received keys are saved and the recipient selected
                                                        // on DatabaseExecutor; only after that does this
                                                        // lookup release its count.
                                                        DatabaseExecutor.execute(() -> {
                                                            ContactDao.getInstance();
                                                            ContactDao.updateContactKeys(contact.processedNumber, contact.publicKey, contact.seed);
                                                            ChatWindowState.selectRecipient(recipient.contactNumber, false, true);
                                                            finishWhenResolved(pending, complete);
                                                        });
                                                    } else {
                                                        // The recipient is skipped, logged and the user is
                                                        // told. Other recipients are still handled.
                                                        Logger.error(getString(R.string.couldNotResolveKeys));
                                                        runOnUiThread(() -> Toast.makeText(MessageForwardActivity.this, R.string.couldNotResolveKeys, Toast.LENGTH_LONG).show());
                                                        finishWhenResolved(pending, complete);
                                                    }
                                                } else {
                                                    Logger.error(getString(R.string.couldNotResolveKeys));
                                                    runOnUiThread(() -> Toast.makeText(MessageForwardActivity.this, R.string.couldNotResolveKeys, Toast.LENGTH_LONG).show());
                                                    finishWhenResolved(pending, complete);
                                                }


                                            });
                                        } else {
                                            // Keys are already stored, so the contact is selected
                                            // with E2E on and the counter is not touched.
                                            ChatWindowState.selectRecipient(recipient.contactNumber, false, true);

                                        }
                                    } else {
                                        GroupDao.getInstance();
                                        Group group = GroupDao.findGroup(recipient.groupId);
                                        // A group needs all three keys. If the group is missing
                                        // locally or any key is empty, GroupKeyResolver is asked
                                        // for all three.
                                        if (group == null || TextUtils.isEmpty(group.buddyPublicKey) || TextUtils.isEmpty(group.buddySeed) || TextUtils.isEmpty(group.groupPrivateKey)) {

                                            Logger.debug(getString(R.string.resolvingEndToEndEncryptionKeys));
                                            GroupKeyResolver groupKeyResolver = GroupKeyResolver.getInstance();
                                            pending.incrementAndGet();
                                            groupKeyResolver.resolveGroupKeys(recipient.groupId, (throwable, keys) -> {
                                                if (throwable == null && keys != null && !TextUtils.isEmpty(keys.groupPrivateKey) &&
                                                        !TextUtils.isEmpty(keys.buddyPublicKey) &&
                                                        !TextUtils.isEmpty(keys.buddySeed)) {

                                                /**
                                                 * keys are resolved and should be saved
                                                 * */
                                                    DatabaseExecutor.execute(() -> {
                                                        GroupDao.getInstance();
                                                        GroupDao.updateGroupKeys(recipient.groupId, keys.buddyPublicKey, keys.buddySeed, keys.groupPrivateKey);
                                                        ChatWindowState.selectRecipient(recipient.groupId, true, true);
                                                        finishWhenResolved(pending, complete);
                                                    });
                                                } else {
                                                /**
                                                 * since keys are not resolved, this message should not be sent
                                                 * */
                                                    Logger.error(getString(R.string.couldNotResolveKeys));
                                                    runOnUiThread(() -> Toast.makeText(MessageForwardActivity.this, R.string.couldNotResolveKeys, Toast.LENGTH_LONG).show());
                                                    finishWhenResolved(pending, complete);
                                                }
                                            });

                                        } else {
                                            ChatWindowState.selectRecipient(recipient.groupId, true, true);
                                        }
                                    }
                                }
                            } else {
                                // Without E2E each recipient is selected with the last argument
                                // false. Nothing asynchronous starts, so the counter is not
                                // touched.
                                if (recipient.groupId == null) {
                                    ChatWindowState.selectRecipient(recipient.contactNumber, false, false);
                                } else {

                                    ChatWindowState.selectRecipient(recipient.groupId, true, false);
                                }
                            }
                        }
                        // Releases the starting 1. If no lookups were started this reaches zero
                        // and completes right away.
                        finishWhenResolved(pending, complete);
                    }

                    // Reached on the UI thread through finishWhenResolved. It closes the dialog,
                    // clears ChatWindowState's selection, passes the forward read earlier to
                    // completeForward and closes the screen.
                    private void onForwardComplete(ProgressDialog dialog, ChatWindowManager.PendingForward pendingForward) {
                        dialog.dismiss();
                        Toast.makeText(MessageForwardActivity.this, "Message forwarded", Toast.LENGTH_LONG).show();
                        ChatWindowState.clearSelection();
                        ChatWindowManager.getInstance().completeForward(pendingForward);
                        finish();
                    }

                    @Override
                    public void onDenied() {
                        // On denial nothing is sent. The user gets a failure toast, the selection
                        // is cleared and the screen closes.
                        Toast.makeText(MessageForwardActivity.this, R.string.sorry_file_sending_failed, Toast.LENGTH_LONG).show();
                        ChatWindowState.clearSelection();
                        finish();
                    }
                });
            } else {
                // No file send is in progress, so the same dialog and background run as the
                // permission path start without asking.
                ProgressDialog dialog = new ProgressDialog(this);
                dialog.setTitle("Forwarding message...");
                dialog.setCancelable(false);
                dialog.show();

                ChatWindowManager.PendingForward pendingForward = ChatWindowManager.getInstance().pendingForward;

                // The recipient loop does database reads, so it runs on DatabaseExecutor instead
                // of the UI thread.
                DatabaseExecutor.execute(() -> sendForwardedMessages(dialog, pendingForward));
            }
        } else {
            Toast.makeText(this, "No one is selected to forward this message", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs on DatabaseExecutor. It walks ForwardSelection's recipients and marks each one in
     * ChatWindowState, with E2E when both checks pass, then completes once all key lookups have
     * reported back.
     */
    private void sendForwardedMessages(ProgressDialog dialog, ChatWindowManager.PendingForward pendingForward) {
        // Starts at 1 so completion cannot fire during the loop. For two contacts that both need
        // lookups: 1, then 2 and 3 as the requests go out; the final release makes it 2, and the
        // two callbacks bring it to 1 and then 0, which runs complete.
        AtomicInteger pending = new AtomicInteger(1);
        Runnable complete = () -> onForwardComplete(dialog, pendingForward);
        for (ForwardRecipient recipient : ForwardSelection.getInstance().recipients) {
            // The E2E path needs both the config flag and e2eSupport == 1 from SIPProvider. With
            // the flag on but e2eSupport not 1, the recipient is selected as without E2E.
            if (DialerConfig.isE2eEnabled() && SIPProvider.getInstance().e2eSupport == 1) {
                if (SIPProvider.getInstance().e2eSupport == 1) {
                    if (recipient.groupId == null) {
                        ContactDao.getInstance();
                        // A local lookup by the recipient's number; null means the contact is not
                        // stored.
                        Subscriber buddy = ContactDao.findSubscriber(recipient.contactNumber);
                        if (buddy == null || TextUtils.isEmpty(buddy.buddySeed) || TextUtils.isEmpty(buddy.buddyPublicKey)) {
                            ContactApiClient contactApiClient = ContactApiClient.getInstance();
                            // Counted before the request so a quick reply cannot reach zero early.
                            pending.incrementAndGet();
                            // Network lookup. Database writes in its callback go through
                            // DatabaseExecutor and toasts through runOnUiThread.
                            contactApiClient.resolveContact(recipient.contactNumber, (throwable, contact) -> {
                                if (throwable == null && contact != null) {
                                    if (!TextUtils.isEmpty(contact.seed) && !TextUtils.isEmpty(contact.publicKey)) {
                                        DatabaseExecutor.execute(() -> {
                                            ContactDao.getInstance();
                                            // Keys are saved under the processed number the server
                                            // returned, while selection uses the recipient's own
                                            // number.
                                            ContactDao.updateContactKeys(contact.processedNumber, contact.publicKey, contact.seed);
                                            ChatWindowState.selectRecipient(recipient.contactNumber, false, true);
                                            finishWhenResolved(pending, complete);
                                        });
                                    } else {
                                        // The server returned the contact but with an empty seed
                                        // or key; the recipient is skipped and the count is still
                                        // released.
                                        Logger.error(getString(R.string.couldNotResolveKeys));
                                        runOnUiThread(() -> Toast.makeText(this, R.string.couldNotResolveKeys, Toast.LENGTH_LONG).show());
                                        finishWhenResolved(pending, complete);
                                    }
                                } else {
                                    // A failed lookup or an empty seed or key leaves this
                                    // recipient unselected. It is logged and the user is told.
                                    Logger.error(getString(R.string.couldNotResolveKeys));
                                    runOnUiThread(() -> Toast.makeText(this, R.string.couldNotResolveKeys, Toast.LENGTH_LONG).show());
                                    finishWhenResolved(pending, complete);
                                }


                            });
                        } else {
                            // Stored keys are complete, so the contact is selected with E2E on and
                            // no count is added.
                            ChatWindowState.selectRecipient(recipient.contactNumber, false, true);

                        }
                    } else {
                        GroupDao.getInstance();
                        // Local group lookup by id; a null result also sends the group to key
                        // resolution.
                        Group group = GroupDao.findGroup(recipient.groupId);
                        if (group == null || TextUtils.isEmpty(group.buddyPublicKey) || TextUtils.isEmpty(group.buddySeed) || TextUtils.isEmpty(group.groupPrivateKey)) {

                            Logger.debug(getString(R.string.resolvingEndToEndEncryptionKeys));
                            GroupKeyResolver groupKeyResolver = GroupKeyResolver.getInstance();
                            // Counted before the request, as for contacts.
                            pending.incrementAndGet();
                            groupKeyResolver.resolveGroupKeys(recipient.groupId, (throwable, keys) -> {
                                if (throwable == null && keys != null && !TextUtils.isEmpty(keys.groupPrivateKey) &&
                                        !TextUtils.isEmpty(keys.buddyPublicKey) &&
                                        !TextUtils.isEmpty(keys.buddySeed)) {

                                    /**
                                     * keys are resolved and should be saved
                                     * */
                                    DatabaseExecutor.execute(() -> {
                                        GroupDao.getInstance();
                                        // All three group keys are stored before the group is
                                        // selected, so selection sees them.
                                        GroupDao.updateGroupKeys(recipient.groupId, keys.buddyPublicKey, keys.buddySeed, keys.groupPrivateKey);
                                        ChatWindowState.selectRecipient(recipient.groupId, true, true);
                                        finishWhenResolved(pending, complete);
                                    });
                                } else {
                                    /**
                                     * since keys are not resolved, this message should not be sent
                                     * */
                                    Logger.error(getString(R.string.couldNotResolveKeys));
                                    // Each failure path still releases its count, so one failed
                                    // recipient cannot hold back completion for the rest.
                                    runOnUiThread(() -> Toast.makeText(this, R.string.couldNotResolveKeys, Toast.LENGTH_LONG).show());
                                    finishWhenResolved(pending, complete);
                                }
                            });
                        } else {
                            // All three keys are already present, so the group is selected with
                            // E2E on.
                            ChatWindowState.selectRecipient(recipient.groupId, true, true);
                        }
                    }
                }
            } else {
                // This branch also covers E2E enabled with e2eSupport not 1. Each recipient is
                // selected with the last argument false.
                if (recipient.groupId == null) {
                    ChatWindowState.selectRecipient(recipient.contactNumber, false, false);
                } else {

                    ChatWindowState.selectRecipient(recipient.groupId, true, false);
                }
            }
        }
        // Releases the starting count after the loop; pending lookups still hold the rest.
        finishWhenResolved(pending, complete);
    }

    private void onForwardComplete(ProgressDialog dialog, ChatWindowManager.PendingForward pendingForward) {
        dialog.dismiss();
        Toast.makeText(MessageForwardActivity.this, "Message forwarded", Toast.LENGTH_LONG).show();
        ChatWindowState.clearSelection();
        ChatWindowManager.getInstance().completeForward(pendingForward);
        finish();
    }

    /**
     * Each caller releases one count. Only the call that brings it to zero posts completion to the
     * UI thread, so onForwardComplete runs once per forward.
     */
    private void finishWhenResolved(AtomicInteger pending, Runnable completion) {
        if (pending.decrementAndGet() == 0) {
            runOnUiThread(completion);
        }
    }

    /**
     * Static and free of activity state, so it can be called without an instance. It tells
     * listeners both by intent and through ChatWindowBridge.
     */
    public static void broadcastStoragePermissionGranted() {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        intent.putExtra("process_un_downlad_file_lack_of_storage_permission", true);
        BroadcastHelper.send(intent);
        ChatWindowBridge.dispatch(ChatWindowEvent.GrantedStoragePermission);
    }

    @Override
    public void onDestroy() {
        // Clears ChatWindowState's selection on every exit, including when the user leaves before
        // forwarding starts.
        ChatWindowState.clearSelection();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dashboard, menu);
        MenuItem menuItem = menu.findItem(R.id.app_bar_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // Reset first, so a missing search item leaves it null and the setup block below is
        // skipped.
        searchView = null;

        if (menuItem != null) {
            searchView = (SearchView) (menuItem.getActionView());
            // The text field is found by an id from the Facebook SDK's resources.
            AutoCompleteTextView searchEditText = searchView.findViewById(com.facebook.R.id.search_src_text);
            int queryCursorDrawable = R.drawable.cursor;
            // Swap the search field's cursor drawable through reflection
            try {
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(searchEditText, queryCursorDrawable);
            } catch (Exception e) {
                // Any failure here keeps the default cursor; the error is only printed and setup
                // goes on.
                e.printStackTrace();
            }

        }

        if (searchView != null) {
            searchView.findViewById(com.facebook.R.id.search_button);

            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            // The search view starts collapsed to an icon until tapped.
            searchView.setIconifiedByDefault(true);


            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean a(String newText) {
                    return false;
                }

                @Override
                public boolean b(String query) {
                    MessageForwardActivity.this.onQueryChanged(query);
                    return true;
                }
            });

        }
        // Returns true even without a search item, so the menu still shows.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes the screen; every item, handled or not, returns true.
            case android.R.id.home: {
                finish();
            }
        }

        return true;
    }
}
