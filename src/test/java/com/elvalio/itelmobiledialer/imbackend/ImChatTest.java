package com.elvalio.itelmobiledialer.imbackend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.solnetro.base.im.databinding.MessageQuoteFragmentViewBinding;
import com.solnetro.base.im.databinding.MessageQuoteViewBinding;
import android.widget.EditText;
import android.widget.TextView;
import android.view.ViewGroup;

import com.alaap.app.R;
import com.elvalio.api.fileApi.ApiClient;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.repo.BurnTimerRepo;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.im.group.GroupDetailsActivity;
import com.solnetro.base.im.groupcreation.GroupChatCreationActivity;
import com.elvalio.itelmobiledialer.OnScreen;
import com.elvalio.itelmobiledialer.notification.notification_intent_receiver.MessageNotificationIntentReceiver;
import app.chat.ChatStarter2;
import com.solnetro.base.im.theWindow.ChatWindowActivity;
import com.elvalio.itelmobiledialer.contact.list.ContactListItem;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerUtil;
import com.elvalio.itelmobiledialer.ims.LocationSendActivity;
import com.google.android.gms.maps.model.LatLng;

import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.IMHistoryResponseHandler;
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.model.HistoryMessage;
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.WebSocketHistoryEventHock;
import com.elvalio.itelmobiledialer.ui2.dashboard.AgniDashboardActivity;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerActivity;
import com.elvalio.itelmobiledialer.util.AppConstants;
import com.elvalio.itelmobiledialer.signalling.data.MessageDeliveryStatus;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.elvalio.itelmobiledialer.util.ChatRefresher;
import com.elvalio.itelmobiledialer.util.ForwardCallback;
import com.elvalio.itelmobiledialer.websocket.WebSocketSignallingManager.WebSocketConnectionState;
import com.solnetro.base.data.api.json.JsonFileMessage;
import com.solnetro.base.data.api.json.JsonMessageBuilder;
import com.solnetro.base.data.api.json.JsonMessageParser;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.media.MediaUploadManager;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import standin.HttpApi;
import standin.ImServer;

/** Chat over the IM web socket, against the IM stand-in, from the IM login that the prepare screen starts on. */
@RunWith(RobolectricTestRunner.class)
public class ImChatTest {

    static final String ME = "8801711000001";
    static ImServer server;
    ServiceController<DialerService> controller;
    DialerService service;

    @Before
    public void logInToTheImServer() throws Exception {
        controller = logIn(ME);
        service = controller.get();
    }

    /** Starts the dialer service as the given user against the shared IM stand-in and waits for its IM login. */
    static ServiceController<DialerService> logIn(String user) throws Exception {
        startImServer();
        // The provisioning keeps the IM address an earlier test's registration took (GroupCallTest's stand-in).
        SIPProvider.getInstance().imServerInfo.reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // The phone's shared storage, where the prepare screen sets up the media folders (as Phone gives it).
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("emulated/0").toPath());
        PreferenceDataManager.setUserName(user);
        PreferenceDataManager.setUserPassword("secret");
        ServiceController<DialerService> controller = Robolectric.buildService(DialerService.class).create();
        // The app starts the IM login itself: the prepare screen, once the contact manager says the contacts are loaded.
        ActivityController<PrepareDialerActivity> prepare = Robolectric.buildActivity(PrepareDialerActivity.class).create();
        app.sendBroadcast(AppConstants.createBroadcastIntent(app.getPackageName()));
        BurnNoticeSender sender = BurnNoticeSender.getInstance();
        // The log-in waits behind the prepare screen's own work on the app's executor (two seconds and more);
        // on a busy two-core machine that has taken over ten seconds, so it gets thirty.
        until(() -> sender.webSocketManager != null && sender.webSocketManager.getState() == WebSocketConnectionState.REGISTERED, 30_000,
                () -> "no IM login: manager " + (sender.webSocketManager == null ? "none" : sender.webSocketManager.getState())
                        + ", IM server '" + SIPProvider.getInstance().imServerInfo + "', connected " + Util.hasConnection(app));
        prepare.destroy();
        return controller;
    }

    /** Starts the IM stand-in the tests share (one for the run) where dialer.im.url then points, unless it runs. */
    public static void startImServer() throws Exception {
        if (server == null) {
            try (ServerSocket free = new ServerSocket(0)) {
                System.setProperty("dialer.im.url", "ws://127.0.0.1:" + free.getLocalPort());
            }
            server = ImServer.startFromSettings();
        }
    }

    @After
    public void disconnect() throws InterruptedException {
        // A log-in that failed left no service (or no manager); the rest still ends with the test.
        if (DialerService.webSocketManager != null) {
            if (service != null) {
                DialerService.webSocketManager.removeCallBacks(service);
            }
            DialerService.webSocketManager.disconnectWebSocket(false);
        }
        // Each test is a new process: no socket, service or chat kept for the next one.
        DialerService.webSocketManager = null;
        BurnNoticeSender.getInstance().webSocketManager = null;
        if (controller != null) {
            controller.destroy();
        }
        endHistoryFetchTimeOuts();
        Thread worker = new Thread(() -> AppDatabase.get().clearAllTables());
        worker.start();
        worker.join();
    }

    /**
     * Ends with the test what ends with the app's process: an IM history fetch waits 30 s for its answer in an
     * AsyncTask (one that an earlier test's closed socket took never gets it), which holds the process's serial
     * AsyncTasks, so a later test's task (InternationalCallInterceptDialogTest's request) would not run. Each is
     * kept by task too: fetches of one chat in one millisecond share a key, and only the last stays under it. The
     * stand-in forgets the test's messages, which the next test's history fetch would bring.
     */
    public static void endHistoryFetchTimeOuts() {
        WebSocketHistoryEventHock.Companion.getTimeStampResponseTimerOutAsyncTaskHashMap().keySet().forEach(timeOut -> timeOut.cancel(true));
        if (server != null) {
            server.forgetHistory();
        }
    }

    @Test
    public void aTextIsAckedByTheServerAndTheRecipientsReceiptsMarkItDeliveredThenSeen() throws Exception {
        Peer peer = new Peer("8801711000002");
        ForwardCallback chat = ChatRefresher.getInstance().obtainCallback();
        chat.target = peer.user;
        chat.apply();
        ChatRefresher.getInstance().sendText("hello");

        JSONObject relayed = peer.next();
        assertEquals(100, relayed.getInt("type"));
        assertEquals(ME, relayed.getString("from"));
        assertEquals("hello", relayed.getJSONObject("msg").getJSONObject("msgData").getString("text"));
        String msgId = relayed.getString("msgId");
        until(() -> MessageRepo.get().getDeliveryStatus(msgId) == 100);

        peer.send(new JSONObject().put("type", 102).put("msgId", msgId).put("sub", "delivered"));
        until(() -> MessageRepo.get().getDeliveryStatus(msgId) == MessageDeliveryStatus.Successful.getValue());
        peer.send(new JSONObject().put("type", 102).put("msgId", msgId).put("sub", "seen"));
        until(() -> MessageRepo.get().getDeliveryStatus(msgId) == MessageDeliveryStatus.Seen.getValue());
        peer.close();
    }

    @Test
    public void aMessageFromAnotherNumberIsStoredAndReportedDelivered() throws Exception {
        Peer peer = new Peer("8801711000003");
        peer.send(new JSONObject().put("type", 100).put("to", ME).put("msgId", "m-1").put("ecnt", 0)
                .put("msg", new JSONObject().put("to", ME).put("msgData", new JSONObject().put("type", 5001).put("text", "hi"))));

        JSONObject receipt = peer.next();
        while (receipt.has("rType")) {
            receipt = peer.next();
        }
        assertEquals(102, receipt.getInt("type"));
        assertEquals("m-1", receipt.getString("msgId"));
        assertEquals("delivered", receipt.getString("sub"));
        assertEquals(ME, receipt.getString("from"));
        until(() -> MessageRepo.get().getMessageByCallId("m-1") != null);
        Message stored = MessageRepo.get().getMessageByCallId("m-1");
        assertEquals(peer.user, stored.number);
        assertTrue(stored.content.contains("hi"));
        peer.close();
    }

    @Test
    public void aGroupCreatedInTheCreationScreenGetsItsIdFromTheServerAndOpens() throws Exception {
        Peer member = new Peer("8801711000004");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, GroupChatCreationActivity.class).putExtra("KEY_SELECTED_MEMBERS", new String[]{member.user});
        GroupChatCreationActivity screen = Robolectric.buildActivity(GroupChatCreationActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.etGroupName)).setText("Friends");
        screen.findViewById(R.id.btnCreateGroup).performClick();

        until(() -> !member.frames.isEmpty());
        JSONObject created = member.next();
        assertEquals(8, created.getInt("type"));
        String groupId = String.valueOf(created.getLong("gid"));
        until(screen::isFinishing);
        assertEquals("Friends", GroupRepo.get().getGroupById(groupId).groupName);
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.solnetro.base.im.theWindow.ChatWindowActivity", chat.getComponent().getClassName());
        assertEquals(groupId, chat.getStringExtra("KEY_GROUP_ID"));
        member.close();
    }

    @Test
    public void aPhotoIsUploadedToTheFileApiAndThePeerFetchesItWholeByItsMessagesServerPath() throws Exception {
        HttpApi fileApi = startFileApi();
        Peer peer = new Peer("8801711000005");
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ForwardCallback chat = ChatRefresher.getInstance().obtainCallback();
        chat.target = peer.user;
        chat.apply();
        ChatRefresher.getInstance().sendFile(photo.getAbsolutePath());

        until(() -> !peer.frames.isEmpty());
        JSONObject relayed = peer.next();
        assertEquals(100, relayed.getInt("type"));
        JsonFileMessage file = (JsonFileMessage) JsonMessageParser.parse(relayed.getJSONObject("msg").getJSONObject("msgData").getString("text"));
        HttpURLConnection download = (HttpURLConnection) new URL(DialerService.fileApiUrl + "/UploadDownloadFile.do").openConnection();
        download.setDoOutput(true);
        download.getOutputStream().write(("requestType=download&user=" + peer.user + "&nonce=n&filename="
                + URLEncoder.encode(file.serverFilePath, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        assertArrayEquals(new byte[]{1, 2, 3}, download.getInputStream().readAllBytes());
        peer.close();
        fileApi.server.stop(0);
    }

    /** The file API stand-in, named to the app as its file API: it checks the app's signature with its user's password; the peer's downloads carry the nonce "n". */
    static HttpApi startFileApi() throws Exception {
        HttpApi fileApi = HttpApi.start(0);
        fileApi.passwords.put(PreferenceDataManager.getUserName(), "secret");
        fileApi.nonces.add("n");
        DialerService.fileApiUrl = "http://127.0.0.1:" + fileApi.port();
        MediaUploadManager.initMediaUpload();
        return fileApi;
    }

    /** The window of a chat with the peer, its attachment dialog open and the named item tapped. */
    static ChatWindowActivity tapAttachment(ActivityController<ChatWindowActivity> window, int item) {
        window.get().findViewById(R.id.ivAttachment).performClick();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        return window.get();
    }

    /** The chat window with the peer; the device has its shared storage (logIn), where the app keeps the files it sends. */
    static ActivityController<ChatWindowActivity> chatWindow(String peer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatWindowActivity.class).putExtra("KEY_NUMBER", peer);
        return Robolectric.buildActivity(ChatWindowActivity.class, intent).setup();
    }

    /** What the file API holds under the file message's server path, fetched as the peer does. */
    static byte[] fetch(Peer peer, JSONObject relayed) throws Exception {
        JsonFileMessage file = (JsonFileMessage) JsonMessageParser.parse(relayed.getJSONObject("msg").getJSONObject("msgData").getString("text"));
        HttpURLConnection download = (HttpURLConnection) new URL(DialerService.fileApiUrl + "/UploadDownloadFile.do").openConnection();
        download.setDoOutput(true);
        download.getOutputStream().write(("requestType=download&user=" + peer.user + "&nonce=n&filename="
                + URLEncoder.encode(file.serverFilePath, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        return download.getInputStream().readAllBytes();
    }

    @Test
    public void aPhotoPickedThroughTheAttachmentDialogsGalleryReachesThePeerWhole() throws Exception {
        HttpApi fileApi = startFileApi();
        Peer peer = new Peer("8801711000007");
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.jpg");
        Files.write(photo.toPath(), new byte[]{4, 5, 6, 7});
        ActivityController<ChatWindowActivity> window = chatWindow(peer.user);
        ChatWindowActivity activity = tapAttachment(window, R.id.openGallery);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        until(() -> !peer.frames.isEmpty());
        assertArrayEquals(new byte[]{4, 5, 6, 7}, fetch(peer, peer.next()));
        // The sender's own window shows it as a picture row, not as its file message's text, and keeps its file.
        until(() -> row(window.get(), R.id.ivMedia) != null);
        assertTrue(MessageRepo.get().getMessageListByCallId("%").stream().allMatch(m -> new File("" + m.filePath).exists()));
        window.pause().stop().destroy();
        peer.close();
        fileApi.server.stop(0);
    }

    @Test
    public void aDocumentPickedInTheChatWindowReachesThePeerUnderItsOwnName() throws Exception {
        HttpApi fileApi = startFileApi();
        Peer peer = new Peer("8801711000017");
        File document = new File(RuntimeEnvironment.getApplication().getFilesDir(), "minutes.pdf");
        Files.write(document.toPath(), "%PDF-2".getBytes(StandardCharsets.UTF_8));
        ActivityController<ChatWindowActivity> window = chatWindow(peer.user);
        ChatWindowActivity activity = tapAttachment(window, R.id.sendDocument);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The document picker answers with its provider's content uri, which names the file by its display name.
        Uri picked = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", document);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));

        until(() -> !peer.frames.isEmpty());
        JSONObject relayed = peer.next();
        JsonFileMessage file = (JsonFileMessage) JsonMessageParser.parse(relayed.getJSONObject("msg").getJSONObject("msgData").getString("text"));
        assertEquals("minutes.pdf", file.originalFileName);
        assertEquals("%PDF-2", new String(fetch(peer, relayed), StandardCharsets.UTF_8));
        until(() -> row(window.get(), R.id.tvFileDescription) != null);
        assertEquals("minutes.pdf", ((TextView) row(window.get(), R.id.tvFileDescription)).getText().toString());
        window.pause().stop().destroy();
        peer.close();
        fileApi.server.stop(0);
    }

    @Test
    public void aPhotoSentLastReadsAsAnImageInItsRowOnTheChatsTab() throws Exception {
        HttpApi fileApi = startFileApi();
        Peer peer = new Peer("8801711000014");
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sent.jpg");
        Files.write(photo.toPath(), new byte[]{8, 9});
        ActivityController<ChatWindowActivity> window = chatWindow(peer.user);
        ChatWindowActivity activity = tapAttachment(window, R.id.openGallery);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        until(() -> !peer.frames.isEmpty());
        window.pause().stop().destroy();

        ActivityController<AgniDashboardActivity> dashboard = Robolectric.buildActivity(AgniDashboardActivity.class).setup();
        OnScreen.touch(dashboard.get().chatTab.view);
        View chats = dashboard.get().findViewById(R.id.rvMessagesSwipeToRefresh);
        // The row's last message reads as a word for the photo, not as its file message's JSON.
        until(() -> texts(chats).contains("Image"));
        assertTrue(texts(chats).toString(), texts(chats).stream().noneMatch(text -> text.contains("message-type")));
        dashboard.pause().stop().destroy();
        peer.close();
        fileApi.server.stop(0);
    }

    /** The texts the view and the views in it show. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void aDocumentThePeerSendsShowsItsTypeIsFetchedFromTheFileApiOnATapAndOpensOnTheNext() throws Exception {
        HttpApi fileApi = startFileApi();
        // The app holds the nonce its earlier requests to the API got.
        ApiClient.nonce = "n";
        Peer peer = new Peer("8801711000009");
        // The peer's app uploads the document and sends the path the upload's answer gives as the file message's server path.
        HttpURLConnection upload = (HttpURLConnection) new URL(DialerService.fileApiUrl
                + "/UploadDownloadFile.do?requestType=upload&nonce=n&filename=notes.pdf&user=" + peer.user).openConnection();
        upload.setDoOutput(true);
        upload.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
        upload.getOutputStream().write("--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"notes.pdf\"\r\n\r\n%PDF-1\r\n--b--\r\n".getBytes(StandardCharsets.UTF_8));
        JsonFileMessage file = new JsonFileMessage();
        file.originalFileName = "notes.pdf";
        file.serverFilePath = new JSONObject(new String(upload.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("filename");
        file.length = 6L;
        peer.send(new JSONObject().put("type", 100).put("to", ME).put("msgId", "doc-1").put("ecnt", 0).put("msg", new JSONObject().put("to", ME)
                .put("msgData", new JSONObject().put("type", 5001).put("text", JsonMessageBuilder.getE2EFileMessage(file)))));
        until(() -> MessageRepo.get().getMessageByCallId("doc-1") != null);
        ActivityController<ChatWindowActivity> window = chatWindow(peer.user);
        until(() -> row(window.get(), R.id.documentHolder) != null);
        // Before it is fetched, the row shows the document's type, which its server path tells.
        assertEquals("pdf", ((TextView) row(window.get(), R.id.tvGenericFileType)).getText().toString());
        row(window.get(), R.id.documentHolder).performClick();

        until(() -> window.get().chatAdapter.snapshot().stream().anyMatch(m -> m != null && new File("" + m.filePath).exists()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("%PDF-1", new String(Files.readAllBytes(Path.of(MessageRepo.get().getMessageByCallId("doc-1").filePath)), StandardCharsets.UTF_8));
        row(window.get(), R.id.documentHolder).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        ApiClient.nonce = "";
        window.pause().stop().destroy();
        peer.close();
        fileApi.server.stop(0);
    }

    @Test
    public void aMessageSwipedInTheChatWindowIsQuotedAndTheReplyReachesThePeerWithItsQuote() throws Exception {
        Peer peer = new Peer("8801711000014");
        peer.send(new JSONObject().put("type", 100).put("to", ME).put("msgId", "q-1").put("ecnt", 0)
                .put("msg", new JSONObject().put("to", ME).put("msgData", new JSONObject().put("type", 5001).put("text", "lunch?"))));
        until(() -> MessageRepo.get().getMessageByCallId("q-1") != null);
        ActivityController<ChatWindowActivity> window = chatWindow(peer.user);
        // The window marks the message it shows read, and its list shows that as a new row in the old one's place (an
        // animation): the person swipes the row that then stands. A swipe of the old row is dropped (ItemTouchHelper).
        RecyclerView list = window.get().rvMessages;
        until(() -> row(window.get(), R.id.tvMessage) != null && window.get().chatAdapter.snapshot().get(0).notification == 0
                && !list.hasPendingAdapterUpdates() && !list.isAnimating());
        swipe(window.get().rvMessages, window.get().rvMessages.findContainingItemView(row(window.get(), R.id.tvMessage)));
        MessageQuoteFragmentViewBinding bar = quoteBar(window.get());
        until(() -> bar.tvQuotedTextMessage.getText().toString().contains("lunch?"));
        ((EditText) window.get().findViewById(R.id.etMessage)).setText("at one");
        OnScreen.touch(window.get().findViewById(R.id.ivSend));

        JSONObject sent = peer.next();
        while (sent.optInt("type") != 100) {
            sent = peer.next();
        }
        JSONObject reply = sent.getJSONObject("msg").getJSONObject("msgData");
        assertEquals("at one", reply.getString("text"));
        assertEquals("q-1", reply.getString("qcid"));
        assertEquals(peer.user, reply.getString("quoteFromUser"));
        assertTrue(reply.getString("qcid_data").contains("lunch?"));
        until(() -> closeKey(window.get()) == null);

        // The reply's row shows its quote above its text (the quoted row none); a swipe on it, the user's own, names "You".
        String replyId = sent.getString("msgId");
        until(() -> MessageRepo.get().getDeliveryStatus(replyId) == 100 && list.getChildCount() == 2
                && window.get().chatAdapter.snapshot().stream().allMatch(m -> m != null && m.deliveryStatus != -1) && !list.hasPendingAdapterUpdates() && !list.isAnimating());
        View replyRow = list.getChildAt(0);
        assertEquals("at one", ((TextView) replyRow.findViewById(R.id.tvMessage)).getText().toString());
        MessageQuoteViewBinding inRow = DataBindingUtil.getBinding(OnScreen.inWindow(replyRow.findViewById(R.id.messageQuoteView)));
        assertEquals(NameResolver.getContactNameFromNumberOrEmail(peer.user) + " lunch?", inRow.tvNameOfQuotee.getText() + " " + inRow.tvQuotedTextMessage.getText());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.messageQuoteView).getVisibility());
        swipe(list, replyRow);
        MessageQuoteFragmentViewBinding own = quoteBar(window.get());
        until(() -> own.tvQuotedTextMessage.getText().toString().contains("at one"));
        assertEquals("You", own.tvNameOfQuotee.getText().toString());
        OnScreen.touch(closeKey(window.get()));
        until(() -> closeKey(window.get()) == null);
        window.pause().stop().destroy();
        peer.close();
    }

    /** The quote bar that a swipe opens: the row slides back (on the looper's clock), then the message is selected off the main thread. */
    static MessageQuoteFragmentViewBinding quoteBar(ChatWindowActivity window) throws InterruptedException {
        for (int i = 0; i < 150 && closeKey(window) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        OnScreen.inWindow(closeKey(window));
        return DataBindingUtil.getBinding(((ViewGroup) window.findViewById(R.id.quoteHolder)).getChildAt(0));
    }

    /** The quote bar's close key (the rows' quotes hold a hidden one of the same id), or null while no bar is open. */
    static View closeKey(ChatWindowActivity window) {
        return window.findViewById(R.id.quoteHolder).findViewById(R.id.ivCloseQuote);
    }

    /** A person's swipe to the right across the row, on the list that holds it. */
    static void swipe(RecyclerView list, View row) {
        OnScreen.inWindow(row);
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, 10 + step * row.getWidth() * 0.08f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, 10 + row.getWidth() * 0.8f, y, 0));
    }

    /** The first view with this id in the rows the chat window shows, or null. */
    static View row(ChatWindowActivity window, int id) {
        for (int c = 0; c < window.rvMessages.getChildCount(); c++) {
            View view = window.rvMessages.getChildAt(c).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void theAttachmentDialogSendsALocationThroughTheLocationScreenAndAContactAsItsCard() throws Exception {
        HttpApi fileApi = startFileApi();
        Peer peer = new Peer("8801711000008");
        ActivityController<ChatWindowActivity> window = chatWindow(peer.user);
        Application app = RuntimeEnvironment.getApplication();
        tapAttachment(window, R.id.sendLocation);
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        LocationSendActivity location = Robolectric.buildActivity(LocationSendActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        location.selectedLocation = new LatLng(23.8, 90.4);
        location.findViewById(R.id.sendLocation).performClick();
        JSONObject sent = new JSONObject(peer.next().getJSONObject("msg").getJSONObject("msgData").getString("text"));
        assertEquals(23.8, sent.getJSONObject("message-data").getDouble("lat"), 0);

        tapAttachment(window, R.id.sendContact);
        ContactPickerActivity picker = Robolectric.buildActivity(ContactPickerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ContactListItem saved = new ContactListItem();
        saved.number = "01711000102";
        saved.processedNumber = "8801711000102";
        ContactPickerUtil.selectedContacts.add(saved);
        picker.done(null);
        until(() -> !peer.frames.isEmpty());
        assertTrue(new String(fetch(peer, peer.next()), StandardCharsets.UTF_8).contains("TEL:8801711000102"));
        window.pause().stop().destroy();
        peer.close();
        fileApi.server.stop(0);
    }

    @Test
    public void aBurnTimerSetByTheOtherSideIsKeptForTheirChat() throws Exception {
        Peer peer = new Peer("8801711000006");
        peer.send(new JSONObject().put("type", 45).put("to", ME)
                .put("body", new JSONObject().put("from", peer.user).put("to", ME).put("bts", 3_600_000L).put("e2e", 0)));

        until(() -> BurnTimerRepo.get().getBurnTimerForTarget(peer.user) != null);
        peer.close();
    }

    @Test
    public void leavingAGroupFromItsDetailsReachesTheOtherMemberAndTheGroupShowsAsLeft() throws Exception {
        Peer peer = new Peer("8801711000010");
        peer.send(new JSONObject().put("type", 8).put("body", new JSONObject().put("gn", "Friends").put("mem", new JSONArray().put(ME))));
        String gid = String.valueOf(peer.next().getLong("gid"));
        until(() -> GroupRepo.get().getGroupById(gid) != null);
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        ChatStarter2.openGroupDetails(chat, gid, false, false);
        ActivityController<GroupDetailsActivity> screen = Robolectric.buildActivity(GroupDetailsActivity.class, shadowOf(chat).getNextStartedActivity()).setup();
        GroupDetailsActivity details = screen.get();
        until(details::isUserGroupMember);
        details.binding.tvDeleteOrExit.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        until(() -> !peer.frames.isEmpty());
        JSONObject left = peer.next();
        assertEquals(9, left.getInt("type"));
        assertEquals("groupRemoveMember", left.getString("sub"));
        assertEquals(ME, left.getString("uid"));
        assertEquals("\"" + peer.user + "\"", left.getJSONObject("body").getJSONArray("mem").join(","));
        until(() -> GroupRepo.get().hasLeftGroup(gid) && !GroupRepo.get().getGroupById(gid).number.contains(ME));
        screen.pause().stop().destroy();
        peer.close();
    }

    @Test
    public void twoRemovalsByOneMemberEachLeaveTheirLineInTheGroup() throws Exception {
        Peer peer = new Peer("8801711000030");
        List<String> removed = List.of("8801711000031", "8801711000032");
        peer.send(new JSONObject().put("type", 8).put("body", new JSONObject().put("gn", "Team").put("mem", new JSONArray().put(ME).put(removed.get(0)).put(removed.get(1)))));
        long gid = peer.next().getLong("gid");
        String group = String.valueOf(gid);
        until(() -> GroupRepo.get().getGroupById(group) != null && GroupRepo.get().getGroupById(group).number.contains(removed.get(1)));
        long ts = System.currentTimeMillis();
        for (String member : removed) {
            peer.send(new JSONObject().put("type", 9).put("gid", gid).put("sub", "groupRemoveMember").put("ts", ts++)
                    .put("body", new JSONObject().put("mem", new JSONArray().put(member))));
            until(() -> !GroupRepo.get().getGroupById(group).number.contains(member));
        }
        for (String member : removed) {
            assertEquals(1, MessageRepo.get().getAll().stream().filter(m -> group.equals(m.groupId) && m.content.contains(member)).count());
        }
        peer.close();
    }

    @Test
    public void anotherMembersNewGroupPictureIsKeptWithItsLineInTheGroupAndTheNameStays() throws Exception {
        Peer peer = new Peer("8801711000033");
        peer.send(new JSONObject().put("type", 8).put("body", new JSONObject().put("gn", "Team").put("mem", new JSONArray().put(ME))));
        long gid = peer.next().getLong("gid");
        String group = String.valueOf(gid);
        until(() -> GroupRepo.get().getGroupById(group) != null);
        // The member sends the group's new picture; the group's name stays.
        peer.send(new JSONObject().put("type", 9).put("gid", gid).put("sub", "groupImageChange").put("ts", System.currentTimeMillis())
                .put("body", new JSONObject().put("gi", "team.jpg")));
        String line = JsonMessageBuilder.getJsonSystemMessageOnGroupImageChange(peer.user);
        until(() -> MessageRepo.get().getAll().stream().anyMatch(m -> group.equals(m.groupId) && line.equals(m.content)));
        assertEquals("team.jpg", GroupRepo.get().getGroupById(group).groupImage);
        assertEquals("Team", GroupRepo.get().getGroupById(group).groupName);
        peer.close();
    }

    @Test
    public void aGroupStoredBlankFromTheHistoryGetsItsNameAndMembersFromItsInfo() throws Exception {
        Peer rina = new Peer("8801711000015");
        rina.send(new JSONObject().put("type", 8).put("body", new JSONObject().put("gn", "Book club").put("mem", new JSONArray().put(ME).put("8801711000016"))));
        String group = String.valueOf(rina.next().getLong("gid"));
        until(() -> GroupRepo.get().getGroupById(group) != null);
        // The creation's task (the app's executor) ends before the wipe: its last update would restore the name.
        CountDownLatch created = new CountDownLatch(1);
        Executor.ex(created::countDown);
        assertTrue(created.await(10, TimeUnit.SECONDS));
        // A new phone, which meets the group first in a history page: the history reader stores it blank.
        Thread wipe = new Thread(() -> AppDatabase.get().clearAllTables());
        wipe.start();
        wipe.join();
        HistoryMessage message = new HistoryMessage();
        message.setCallID("gh-1");
        message.setGroupID(Long.parseLong(group));
        message.setSender(rina.user);
        message.setRcvr(group);
        message.setContent("chapter one?");
        message.setTime(System.currentTimeMillis());
        IMHistoryResponseHandler.Companion.getHistoryHandler().addHistoryMessage(new ArrayList<>(List.of(message)), ME, false);
        until(() -> GroupRepo.get().getGroupById(group) != null);
        assertEquals("", GroupRepo.get().getGroupById(group).groupName);

        // The group's info, as the app asks for a group it lacks, fills it in.
        BurnNoticeSender.getInstance().handleGroup(group, false);
        until(() -> "Book club".equals(GroupRepo.get().getGroupById(group).groupName));
        assertTrue(GroupRepo.get().getGroupById(group).number.contains("8801711000016"));
        rina.close();
    }

    @Test
    public void aHistoryPageKeepsTheMessagesAfterOneOfOurOwnSecretTexts() throws Exception {
        HistoryMessage ours = new HistoryMessage();
        ours.setCallID("hs-1");
        ours.setSender(ME);
        ours.setRcvr("8801711000017");
        ours.setItelInfo("e2e=1");
        ours.setContent("sealed");
        ours.setTime(System.currentTimeMillis());
        HistoryMessage theirs = new HistoryMessage();
        theirs.setCallID("hs-2");
        theirs.setSender("8801711000017");
        theirs.setRcvr(ME);
        theirs.setContent("see you at five");
        theirs.setTime(System.currentTimeMillis());
        IMHistoryResponseHandler.Companion.getHistoryHandler().addHistoryMessage(new ArrayList<>(List.of(ours, theirs)), ME, false);
        until(() -> MessageRepo.get().getMessageByCallId("hs-2") != null);
        assertEquals("see you at five", MessageRepo.get().getMessageByCallId("hs-2").content);
    }

    @Test
    public void ourOwnGroupTextScheduledForLaterStaysScheduledWhenTheHistoryBringsIt() throws Exception {
        long sent = System.currentTimeMillis();
        HistoryMessage ours = new HistoryMessage();
        ours.setCallID("hf-1");
        ours.setGroupID(4711);
        ours.setSender(ME);
        ours.setRcvr("4711");
        ours.setContent("happy birthday");
        ours.setTime(sent);
        ours.setSendFutureTime(sent + 3_600_000);
        IMHistoryResponseHandler.Companion.getHistoryHandler().addHistoryMessage(new ArrayList<>(List.of(ours)), ME, false);
        until(() -> MessageRepo.get().getMessageByCallId("hf-1") != null);
        assertEquals(sent + 3_600_000, MessageRepo.get().getMessageByCallId("hf-1").futureSendTime);
        assertEquals(sent, MessageRepo.get().getMessageByCallId("hf-1").date.getTime());
    }

    @Test
    public void ourOwnTextScheduledForLaterStaysScheduledWhenTheServerHistoryBringsIt() throws Exception {
        long sent = System.currentTimeMillis();
        com.solnetro.base.data.api.processor.HistoryMessage ours = new com.solnetro.base.data.api.processor.HistoryMessage();
        ours.setCallID("hf-2");
        ours.setSender(ME);
        ours.setRcvr("8801711000018");
        ours.setContent("good luck tomorrow");
        ours.setTime(sent);
        ours.setSendFutureTime(sent + 3_600_000);
        com.solnetro.base.data.api.processor.imhistory.IMHistoryResponseHandler.Companion.getHistoryHandler()
                .addHistoryMessage(new ArrayList<>(List.of(ours)));
        until(() -> MessageRepo.get().getMessageByCallId("hf-2") != null);
        assertEquals(sent + 3_600_000, MessageRepo.get().getMessageByCallId("hf-2").futureSendTime);
        assertEquals(sent, MessageRepo.get().getMessageByCallId("hf-2").date.getTime());
    }

    @Test
    public void aSecretTextFromAnotherPersonInTheServerHistoryIsKeptBesideThePlainOnes() throws Exception {
        com.solnetro.base.data.api.processor.HistoryMessage secret = new com.solnetro.base.data.api.processor.HistoryMessage();
        secret.setCallID("hs-3");
        secret.setSender("8801711000019");
        secret.setRcvr(ME);
        secret.setItelInfo("e2e=1");
        secret.setContent("sealed");
        secret.setTime(System.currentTimeMillis());
        com.solnetro.base.data.api.processor.HistoryMessage plain = new com.solnetro.base.data.api.processor.HistoryMessage();
        plain.setCallID("hs-4");
        plain.setSender("8801711000019");
        plain.setRcvr(ME);
        plain.setContent("and one more");
        plain.setTime(System.currentTimeMillis());
        com.solnetro.base.data.api.processor.imhistory.IMHistoryResponseHandler.Companion.getHistoryHandler()
                .addHistoryMessage(new ArrayList<>(List.of(secret, plain)));
        until(() -> MessageRepo.get().getMessageByCallId("hs-4") != null);
        // A one-to-one message is no group's: this phone has no own keys here, so it stays as received, as a live one does.
        assertEquals("sealed", MessageRepo.get().getMessageByCallId("hs-3").content);
    }

    @Test
    public void clearingAGroupsChatFromItsDetailsClearsItsMessagesOnThisPhone() throws Exception {
        Peer peer = new Peer("8801711000012");
        peer.send(new JSONObject().put("type", 8).put("body", new JSONObject().put("gn", "Lunch").put("mem", new JSONArray().put(ME))));
        long gid = peer.next().getLong("gid");
        peer.send(new JSONObject().put("type", 100).put("gid", gid).put("to", String.valueOf(gid)).put("msgId", "gm-1").put("ecnt", 0)
                .put("msg", new JSONObject().put("to", String.valueOf(gid)).put("msgData", new JSONObject().put("type", 5001).put("text", "at one?"))));
        until(() -> MessageRepo.get().getMessageByCallId("gm-1") != null);
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        ChatStarter2.openGroupDetails(chat, String.valueOf(gid), false, false);
        ActivityController<GroupDetailsActivity> screen = Robolectric.buildActivity(GroupDetailsActivity.class, shadowOf(chat).getNextStartedActivity()).setup();
        GroupDetailsActivity details = screen.get();
        until(details::isUserGroupMember);
        // The row lies below the members: the person scrolls down to it.
        View clear = details.findViewById(R.id.tvClearChat);
        details.binding.sv.scrollTo(0, clear.getBottom());
        shadowOf(Looper.getMainLooper()).idle();
        OnScreen.touch(clear);
        OnScreen.touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        until(() -> MessageRepo.get().getMessageByCallId("gm-1") == null);
        screen.pause().stop().destroy();
        peer.close();
    }

    @Test
    public void twoRepliesInARowFromAChatsNotificationEachReachThePeer() throws Exception {
        Peer peer = new Peer("8801711000011");
        Application app = RuntimeEnvironment.getApplication();
        PreferenceDataManager.quickPut("USER_READY_FOR_NOTIFICATION", true);
        service.showMessageNotification(peer.user, "lunch?", peer.user);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        until(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Notification.Action reply = shadowOf(notifications).getAllNotifications().get(0).actions[0];
        for (String text : new String[]{"at one", "or at two"}) {
            Intent replied = new Intent(shadowOf(reply.actionIntent).getSavedIntent());
            Bundle typed = new Bundle();
            typed.putCharSequence(reply.getRemoteInputs()[0].getResultKey(), text);
            RemoteInput.addResultsToIntent(reply.getRemoteInputs(), replied, typed);
            // The app's executor is still busy with other work when the receiver queues the reply there.
            CountDownLatch busy = new CountDownLatch(1);
            Executor.ex(() -> {
                try {
                    busy.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            });
            new MessageNotificationIntentReceiver().onReceive(app, replied);
            // The phone hands the service its start once the receiver is done.
            Intent start = shadowOf(app).getNextStartedService();
            while (!start.getBooleanExtra("push", false)) {
                start = shadowOf(app).getNextStartedService();
            }
            service.onStartCommand(start, 0, 2);
            // What the start left on the service's own thread has run by then.
            CountDownLatch handled = new CountDownLatch(1);
            DialerService.getServiceHandler(service).post(handled::countDown);
            assertTrue(handled.await(10, TimeUnit.SECONDS));
            busy.countDown();
            JSONObject sent = peer.frames.poll(5, TimeUnit.SECONDS);
            while (sent != null && sent.optInt("type") != 100) {
                sent = peer.frames.poll(5, TimeUnit.SECONDS);
            }
            assertTrue("no reply " + text, sent != null);
            assertEquals(text, sent.getJSONObject("msg").getJSONObject("msgData").getString("text"));
        }
        PreferenceDataManager.quickPut("USER_READY_FOR_NOTIFICATION", false);
        peer.close();
    }

    /** Turns the main looper until the condition holds, for at most ten seconds (or the given time, failing with the given text). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        until(condition, 10_000, () -> "timed out");
    }

    static void until(BooleanSupplier condition, long millis, Supplier<String> failure) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) {
                throw new AssertionError(failure.get());
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A second client logged in to the stand-in as another number; it keeps the frames it gets. */
    public static class Peer extends WebSocketClient {
        public final String user;
        public final BlockingQueue<JSONObject> frames = new LinkedBlockingQueue<>();

        public Peer(String user) throws Exception {
            super(URI.create(System.getProperty("dialer.im.url", "ws://127.0.0.1:8090")));
            this.user = user;
            assertTrue(connectBlocking(5, TimeUnit.SECONDS));
            send(new JSONObject().put("type", 0).put("uid", user).put("nonce", ""));
            String nonce = next().getString("nonce");
            send(new JSONObject().put("type", 0).put("uid", user).put("nonce", nonce));
            assertEquals(200, next().getInt("sts"));
        }

        public void send(JSONObject frame) {
            send(frame.toString());
        }

        public JSONObject next() throws InterruptedException {
            JSONObject frame = frames.poll(10, TimeUnit.SECONDS);
            assertTrue("no frame", frame != null);
            return frame;
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            try {
                frames.add(new JSONObject(message));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }
}
