package com.solnetro.base.im.theWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.OnScreen;
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.elvalio.itelmobiledialer.util.ChatListItem;
import com.elvalio.itelmobiledialer.websocket.WebSocketSignallingManager;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.config.ViewConfig;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.repo.SubscriberRepo;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.chatList.picker.ChatItemPickerAdapter;
import com.solnetro.base.im.chat_window.memory.MessageHighlighter;
import com.solnetro.base.im.chat_window.memory.MessageMemory;
import com.solnetro.base.im.forward.ShareFromExternalAppActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** The chat window's jobs: status, read and seen, the long-press actions, search, the toolbar (presence, group name) and the notices. */
@RunWith(RobolectricTestRunner.class)
public class ChatWindowJobsTest {

    /** The app's store outlives a test here: each test has a chat of its own. */
    private static int chats;
    private static int stores;
    private static String PEER;
    private ChatWindowActivity window;
    private ActivityController<ChatWindowActivity> opened;

    private static <T> T onWorker(Supplier<T> work) throws InterruptedException {
        AtomicReference<T> result = new AtomicReference<>();
        Thread worker = new Thread(() -> result.set(work.get()));
        worker.start();
        worker.join();
        return result.get();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Message stored(String callerId, String content, int messageType, int deliveryStatus) throws InterruptedException {
        Message message = new Message();
        message.callerId = callerId;
        message.ocid = callerId;
        message.number = PEER;
        message.groupId = "";
        message.content = content;
        message.messageType = messageType;
        message.deliveryStatus = deliveryStatus;
        message.notification = messageType == 1 ? 1 : 0;
        message.isReadyToView = true;
        // Older than the other tests' chats, which their lists show on top.
        message.date = new Date(1_600_000_000_000L + 1000L * stores++);
        message.displayTime = message.date;
        onWorker(() -> {
            MessageRepo.get().createMessageLog(message);
            return null;
        });
        return message;
    }

    private static Message inStore(String callerId) throws InterruptedException {
        return onWorker(() -> MessageRepo.get().getMessageByCallId(callerId));
    }

    /** The window's row showing that text. */
    private View rowWith(String text) {
        for (int i = 0; i < window.rvMessages.getChildCount(); i++) {
            TextView shown = window.rvMessages.getChildAt(i).findViewById(R.id.tvMessage);
            if (shown != null && text.equals(shown.getText().toString())) {
                return window.rvMessages.getChildAt(i);
            }
        }
        return null;
    }

    private void openWindow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatWindowActivity.class).putExtra("KEY_NUMBER", PEER);
        opened = Robolectric.buildActivity(ChatWindowActivity.class, intent).setup();
        window = opened.get();
    }

    private static int statusIcon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.ivMessageStatus)).getDrawable()).getCreatedFromResId();
    }

    /** Work earlier tests queued on the app's one executor runs out first (twice: a task may queue another). */
    private static void drainExecutor() throws InterruptedException {
        for (int i = 0; i < 2; i++) {
            CountDownLatch drained = new CountDownLatch(1);
            Executor.ex(drained::countDown);
            assertTrue(drained.await(30, TimeUnit.SECONDS));
        }
    }

    @Before
    public void signIn() throws InterruptedException {
        drainExecutor();
        PEER = "88017444444" + (10 + chats++);
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        com.solnetro.base.apputil.arch.Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        ViewConfig.newBuilder().withChatList(GuiType.Alaap).build();
    }

    /** A window left open would go on hearing the store. */
    @After
    public void closeWindow() {
        if (opened != null) {
            opened.pause().stop().destroy();
        }
    }

    @Test
    public void aSentTextShowsItsStatusAsItChanges() throws InterruptedException {
        stored("sent-1", "are you there", 0, -1);
        openWindow();
        await(() -> rowWith("are you there") != null && statusIcon(rowWith("are you there")) == R.drawable.ic_scheduled_message);

        onWorker(() -> {
            MessageRepo.get().updateMessageDeliveryStatus("sent-1", 3210);
            return null;
        });
        await(() -> rowWith("are you there") != null && statusIcon(rowWith("are you there")) == R.drawable.ic_check_selected);
    }

    @Test
    public void openingAReceivedMessageClearsItsUnreadMarkAndSendsSeen() throws InterruptedException {
        List<JSONObject> sent = new CopyOnWriteArrayList<>();
        WebSocketManager socket = new WebSocketManager(null);
        socket.setWsCallManager(new WebSocketSignallingManager(new Handler(Looper.getMainLooper()), null, "", "") {
            @Override public void send(JSONObject message) { sent.add(message); }
            @Override public void connect(String wsUrl) { }
            @Override public void register(String imsi, String imei, String password) { }
            @Override public void disconnect(boolean waitForComplete) { }
        });
        BurnNoticeSender.getInstance().webSocketManager = socket;
        stored("received-1", "call me", 1, 0);

        openWindow();
        await(() -> sent.stream().anyMatch(m -> "received-1".equals(m.optString("msgId"))));
        assertEquals("seen", sent.stream().filter(m -> "received-1".equals(m.optString("msgId"))).findFirst().get().optString("sub"));
        assertEquals(0, inStore("received-1").notification);
    }

    @Test
    public void aLongPressStarsOrDeletesTheMessage() throws InterruptedException {
        stored("keep-1", "the meeting is at nine", 1, 0);
        stored("drop-1", "ignore this", 1, 0);
        openWindow();
        await(() -> rowWith("the meeting is at nine") != null && rowWith("ignore this") != null);

        rowWith("the meeting is at nine").performLongClick();
        assertEquals(View.VISIBLE, window.findViewById(R.id.selectionBar).getVisibility());
        window.findViewById(R.id.ivStar).performClick();
        await(() -> inStoreQuietly("keep-1").isImportantMessage && window.findViewById(R.id.selectionBar).getVisibility() == View.GONE);

        rowWith("ignore this").performLongClick();
        window.findViewById(R.id.ivDelete).performClick();
        await(() -> rowWith("ignore this") == null);
        assertNull(inStore("drop-1"));
    }

    @Test
    public void aForwardedMessageGoesToTheChatPickedByItsNumber() throws InterruptedException {
        stored("fwd-1", "pass this on", 1, 0);
        openWindow();
        await(() -> rowWith("pass this on") != null);
        rowWith("pass this on").performLongClick();
        window.findViewById(R.id.tvForward).performClick();

        Intent next = shadowOf(window).getNextStartedActivity();
        ShareFromExternalAppActivity picker = Robolectric.buildActivity(ShareFromExternalAppActivity.class, next).setup().get();
        RecyclerView chats = picker.findViewById(R.id.contactListFrame).findViewById(R.id.list);
        await(() -> rowOf(chats) != null);
        // The peer is no contact: the chat list names it by its number.
        assertEquals(PEER, ((ChatListItem) ((ChatItemPickerAdapter) chats.getAdapter()).snapshot().getItems().get(indexOf(chats))).name);
        rowOf(chats).performClick();
        picker.findViewById(R.id.fab).performClick();
        await(() -> onWorkerQuietly(() -> MessageRepo.get().getAll().stream().filter(m -> "pass this on".equals(m.content) && m.messageType == 0).count()) == 1L);
    }

    @Test
    public void searchFindsAWordInTheChat() throws InterruptedException {
        stored("s-1", "lunch at noon", 1, 0);
        stored("s-2", "the Ticket number is 42", 1, 0);
        openWindow();
        await(() -> rowWith("lunch at noon") != null && rowWith("the Ticket number is 42") != null);

        // The search reads the chat's texts, mime types and OCIDs the window keeps for it (three lists loaded apart).
        MessageMemory memory = MessageMemory.getInstance();
        await(() -> memory.getAllOCIDList().contains("s-2") && memory.getAllMessageContents().contains("the Ticket number is 42")
                && memory.getAllMimeTypeList().size() == memory.getAllOCIDList().size());
        window.findViewById(R.id.ivSearch).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, window.findViewById(R.id.searchToolbar).getVisibility());
        ((EditText) window.findViewById(R.id.etSearch)).setText("ticket");
        await(() -> MessageHighlighter.isHighlighted("s-2"));
    }

    @Test
    public void theToolbarShowsThePeersPresence() throws InterruptedException {
        onWorker(() -> {
            SubscriberRepo.get().createSubscriber(PEER);
            SubscriberRepo.get().updateSubscriber(PEER, 2, 1_650_000_000_000L);
            return null;
        });
        openWindow();
        await(() -> window.findViewById(R.id.presenceLayout).getVisibility() == View.VISIBLE);
        assertEquals(window.getString(R.string.busy), ((TextView) window.findViewById(R.id.tvLastOnline)).getText().toString());
    }

    @Test
    public void aRenamedGroupShowsItsNewName() throws InterruptedException {
        String group = "g-" + PEER;
        onWorker(() -> {
            GroupRepo.get().createGroup("8801711111111", group, "Lunch club", "8801711111111;" + PEER, "8801711111111", 1, "0", 0);
            return null;
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatWindowActivity.class).putExtra("KEY_GROUP_ID", group);
        opened = Robolectric.buildActivity(ChatWindowActivity.class, intent).setup();
        window = opened.get();
        await(() -> "Lunch club".equals(window.tvName.getText().toString()));
        onWorker(() -> {
            GroupRepo.get().updateGroupName(group, "Dinner club");
            return null;
        });
        await(() -> "Dinner club".equals(window.tvName.getText().toString()));
    }

    @Test
    public void aGroupChatsToolbarShowsTheGroupsPicture() throws Exception {
        String group = "gp-" + PEER;
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), group + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        onWorker(() -> {
            GroupRepo.get().createOrUpdateGroup(group, "Photo club", picture.getPath(), "8801711111111;" + PEER, "8801711111111", "8801711111111", 1, 0);
            return null;
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatWindowActivity.class).putExtra("KEY_GROUP_ID", group);
        opened = Robolectric.buildActivity(ChatWindowActivity.class, intent).setup();
        window = opened.get();
        ImageView shown = window.findViewById(R.id.ivProfilePicture);
        // The picture, fitted to the view, and not the name's letters (a 128-pixel image).
        await(() -> shown.getDrawable() != null && shown.getDrawable().getIntrinsicWidth() == shown.getWidth());
        OnScreen.inWindow(shown);
    }

    @Test
    public void tappingAGroupChatsTitleOpensTheGroupsDetails() throws InterruptedException {
        String group = "gd-" + PEER;
        onWorker(() -> {
            GroupRepo.get().createGroup("8801711111111", group, "Book club", "8801711111111;" + PEER, "8801711111111", 1, "0", 0);
            return null;
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatWindowActivity.class).putExtra("KEY_GROUP_ID", group);
        opened = Robolectric.buildActivity(ChatWindowActivity.class, intent).setup();
        window = opened.get();
        await(() -> "Book club".equals(window.tvName.getText().toString()));
        window.tvName.performClick();
        Intent details = shadowOf(window).getNextStartedActivity();
        assertEquals("com.solnetro.base.im.group.GroupDetailsActivity", details.getComponent().getClassName());
        assertEquals(group, details.getStringExtra("GROUP_ID"));
    }

    @Test
    public void anAtInAGroupChatListsTheMembersAndATapMentionsOne() throws InterruptedException {
        String group = "gm-" + PEER;
        onWorker(() -> {
            GroupRepo.get().createGroup("8801711111111", group, "Chess club", "8801711111111;" + PEER, "8801711111111", 1, "0", 0);
            return null;
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatWindowActivity.class).putExtra("KEY_GROUP_ID", group);
        opened = Robolectric.buildActivity(ChatWindowActivity.class, intent).setup();
        window = opened.get();
        ((EditText) window.findViewById(R.id.etMessage)).setText("@");
        // "All", then the other member.
        await(() -> window.findViewById(R.id.floatingFragmentHolder).findViewById(R.id.list) instanceof RecyclerView
                && ((RecyclerView) window.findViewById(R.id.list)).getChildCount() == 2);
        ((RecyclerView) window.findViewById(R.id.list)).getChildAt(1).performClick();
        assertEquals("@(" + PEER + ") ", window.chatWindowEditTextManager.getCoreString());
    }

    @Test
    public void tappingAOneToOneChatsTitleOpensTheContactsDetails() {
        openWindow();
        window.tvName.performClick();
        Intent details = shadowOf(window).getNextStartedActivity();
        assertEquals("com.elvalio.itelmobiledialer.contact.details.ContactDetailsActivity", details.getComponent().getClassName());
        assertEquals(PEER, details.getStringExtra("keyNumber"));
    }

    @Test
    public void aChatOpenedAtAMessageHighlightsIt() throws InterruptedException {
        stored("starred-1", "the starred one", 1, 0);
        for (int i = 0; i < 40; i++) {
            stored("later-" + PEER + i, "later " + i, 1, 0);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatWindowActivity.class).putExtra("KEY_NUMBER", PEER).putExtra("KEY_OCID_ID", "starred-1");
        opened = Robolectric.buildActivity(ChatWindowActivity.class, intent).setup();
        window = opened.get();
        // The window highlights it once its first page is in (and goes to it, unless a later page takes the list back to the newest).
        await(() -> MessageHighlighter.isHighlighted("starred-1"));
    }

    @Test
    public void theAttachmentDialogsCameraAsksForThePermissionThenOpensTheCamera() {
        // The shared storage as a phone has it: the app's media folder lies below its root.
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("emulated/0").toPath());
        openWindow();
        window.findViewById(R.id.ivAttachment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.openCamera).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(window).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        window.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = shadowOf(window).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertTrue(camera.hasExtra(MediaStore.EXTRA_OUTPUT));
    }

    /** The cleared-chat notice on top of a chat that has messages again is hidden once shown. */
    @Test
    public void aClearedChatNoticeGoesWhenTheChatHasMessages() throws InterruptedException {
        stored("cc-1", "said before the clearing", 1, 0);
        Message cleared = new Message();
        cleared.callerId = cleared.ocid = "cc-2";
        cleared.number = PEER;
        cleared.groupId = "";
        cleared.content = "";
        cleared.messageType = 2;
        cleared.mimeType = MimeType.ChatCleared;
        cleared.isReadyToView = true;
        cleared.date = cleared.displayTime = new Date(1_650_000_000_000L);
        onWorker(() -> {
            MessageRepo.get().createMessageLog(cleared);
            return null;
        });
        openWindow();
        await(() -> !inStoreQuietly("cc-2").isReadyToView);
        assertTrue(inStore("cc-1").isReadyToView);
    }

    /** The "not available for chat" notice of a number that is a subscriber again is deleted once shown. */
    @Test
    public void anAccountDeletedNoticeGoesWhenTheNumberIsASubscriberAgain() throws InterruptedException {
        stored("ud-1", "deleted", 1, 0);
        onWorker(() -> {
            MessageRepo.get().updateMessageMimeType("ud-1", MimeType.UserDeleted);
            SubscriberRepo.get().createSubscriber(PEER);
            return null;
        });
        openWindow();
        await(() -> inStoreQuietly("ud-1") == null);
    }

    /** An event whose place is a name rather than coordinates shows in the chat. */
    @Test
    public void anEventAtANamedPlaceShowsInTheChat() throws InterruptedException {
        stored("ev-1", "{\"message-type\":\"event\",\"message-data\":{\"title\":\"Team lunch\",\"time\":1600000000000,\"location\":\"Office\"}}", 1, 0);
        onWorker(() -> {
            MessageRepo.get().updateMessageMimeType("ev-1", MimeType.Event);
            return null;
        });
        openWindow();
        await(() -> window.rvMessages.getChildCount() > 0
                && "Team lunch".equals(((TextView) window.rvMessages.getChildAt(0).findViewById(R.id.eventTitle)).getText().toString()));
    }

    private Message inStoreQuietly(String callerId) {
        return onWorkerQuietly(() -> MessageRepo.get().getMessageByCallId(callerId));
    }

    private static <T> T onWorkerQuietly(Supplier<T> work) {
        try {
            return onWorker(work);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The picker's row of this test's chat, scrolled into view. */
    private static int indexOf(RecyclerView chats) {
        List<ChatListItem> items = ((ChatItemPickerAdapter) chats.getAdapter()).snapshot().getItems();
        for (int i = 0; i < items.size(); i++) {
            if (PEER.equals(items.get(i).number)) {
                chats.scrollToPosition(i);
                return chats.findViewHolderForAdapterPosition(i) == null ? -1 : i;
            }
        }
        return -1;
    }

    private static View rowOf(RecyclerView chats) {
        int i = indexOf(chats);
        return i < 0 ? null : chats.findViewHolderForAdapterPosition(i).itemView;
    }
}
