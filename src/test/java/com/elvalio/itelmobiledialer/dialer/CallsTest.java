package com.elvalio.itelmobiledialer.dialer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.OnScreen;
import com.elvalio.itelmobiledialer.Phone;
import com.elvalio.itelmobiledialer.HttpStandIn;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.solnetro.base.data.api.call_log.CallLogFetchingApi;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.ui2.callog.callLogDetails.UserWiseFullCallLogActivity;
import com.elvalio.itelmobiledialer.ui2.dashboard.AgniDashboardActivity;
import com.elvalio.itelmobiledialer.util.CallLauncher;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.solnetro.base.callrtc.CallStates;
import com.solnetro.base.im.theWindow.ChatWindowActivity;
import com.solnetro.base.data.db.entities.callLog.CallLog;
import com.solnetro.base.data.db.repo.CallLogRepo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import app.calllog.CallLogListFragment;
import app.calllog.CallLogTabsFragment;
import android.widget.TableRow;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.elvalio.itelmobiledialer.AddressBook;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment;
import com.elvalio.itelmobiledialer.service.contact.ContactManagerService;
import com.elvalio.itelmobiledialer.ui2.dashboard.AgniDashboardActivity;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import org.robolectric.shadows.ShadowEnvironment;
import app.calllog2.CallLogItem;
import app.calllog2.CallLogViewHolder;
import app.ui.binding.RowBinding;
import standin.HttpApi;
import standin.Switch;

import java.io.File;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * One-to-one calls through the dialer service and the call screen, over the switch stand-in; the
 * other phone (registered as 2002 and 3003) is played by the test over UDP.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the call screen's keys measure their words as on a phone
public class CallsTest {

    private Application app;
    private Switch signallingSwitch;
    private DatagramSocket phone;
    private SIPProvider provider;

    @Before
    public void startTheDialer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.INTERNET);
        signallingSwitch = new Switch(new InetSocketAddress("127.0.0.1", 0));
        phone = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        phone.setSoTimeout(5000);
        System.setProperty("signalling.host", "127.0.0.1");
        System.setProperty("signalling.port", String.valueOf(signallingSwitch.socket.getLocalPort()));
        AbsCallStates.callStates = null; // an earlier test's call state would make the call screen take it for a running call
        provider = new SIPProvider(app);
        DialerService.sipProvider = provider;
        SIPProvider.userName = "1001";
        // Earlier tests' dialer services stay registered in the shared LocalBroadcastManager and would place this call too.
        Field localBroadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        localBroadcasts.setAccessible(true);
        localBroadcasts.set(null, null);
        Robolectric.buildService(DialerService.class).create();
        provider.start();
        provider.sendRegistration(3600);
        for (String user : new String[] {"2002", "3003"}) {
            send("REGISTER sip:127.0.0.1 SIP/2.0\r\nFrom: <sip:" + user + "@127.0.0.1>\r\nTo: <sip:" + user + "@127.0.0.1>\r\n"
                    + "Call-ID: reg-" + user + "\r\nCSeq: 1 REGISTER\r\nExpires: 3600\r\nContent-Length: 0\r\n\r\n");
            receive("SIP/2.0 200");
        }
        waitFor(provider::isRegistered);
    }

    @After
    public void stop() {
        provider.stop();
        phone.close();
        signallingSwitch.socket.close();
    }

    @Test
    public void anOutgoingCallRingsConnectsAndHangUpSendsByeClosesAndIsLogged() throws Exception {
        CallLauncher.startAudioCall(app, "2002");
        shadowOf(Looper.getMainLooper()).idle();
        String invite = receive("INVITE sip:2002@");
        String callId = header(invite, "Call-ID");
        // The switch answers at once, before the screen listens: the screen takes the state the call is in.
        answer(invite, "180 Ringing");
        answer(invite, "200 OK");
        receive("ACK sip:2002@");
        CallFrameGUIActivityAppRTC screen = openScreen();
        waitFor(() -> CallStates.getCallStates().callConnected);
        waitFor(() -> ((TextView) screen.findViewById(R.id.pip_call_duration)).getText().length() > 0);
        // Connected, the call's line reads its time.
        assertTrue(((TextView) OnScreen.inWindow(screen.findViewById(R.id.statustview))).getText().toString().matches("\\d\\d:\\d\\d"));
        // The type line above the name keeps the call's type after the ticks.
        assertEquals(screen.getString(R.string.voice_call_salam), ((TextView) screen.findViewById(R.id.call_info_text)).getText().toString());

        OnScreen.touch(screen.findViewById(R.id.endcall_button_space));
        assertEquals(callId, header(receive("BYE sip:2002@"), "Call-ID"));
        waitFor(screen::isFinishing);
        assertEquals(0, logged(callId).callLogType);
    }

    @Test
    public void aCallToASavedContactDialledInNationalFormIsNamedOnTheCallLogAndItsRowOpensTheContactsChat() throws Exception {
        PreferenceDataManager.setUserName("8801711000000");
        PreferenceDataManager.setUserPassword("secret");
        ShadowEnvironment.addExternalDir("media");
        // Nila is saved in the phone's address book; her text sits in her chat, keyed by her number with the country code.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        AddressBook addressBook = AddressBook.install();
        Robolectric.buildService(ContactManagerService.class).create();
        addressBook.add("Nila", "01912349033");
        waitFor(() -> ContactRepo.get().getByProcessedNumber("8801912349033") != null);
        Message text = new Message();
        text.callerId = text.ocid = "nila-1";
        text.number = "8801912349033";
        text.groupId = "";
        text.content = "See you at six";
        text.messageType = 1;
        text.isReadyToView = true;
        text.displayTime = text.date;
        MessageRepo.get().createMessageLog(text);
        AgniDashboardActivity dashboard = Robolectric.buildActivity(AgniDashboardActivity.class).setup().get();
        ViewPager pager = dashboard.findViewById(R.id.viewPager);
        OnScreen.touch(dashboard.dialpadTab.view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        DialpadFragment dialpad = (DialpadFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(3);
        for (char digit : "01912349033".toCharArray()) {
            TableRow keys = (TableRow) dialpad.binding.detailsTable.getChildAt("123456789*0#".indexOf(digit) / 3);
            OnScreen.touch(keys.getChildAt("123456789*0#".indexOf(digit) % 3));
        }
        OnScreen.touch(dialpad.binding.infoIcon);
        shadowOf(Looper.getMainLooper()).idle();
        // The switch answers the number itself; the call screen names her.
        CallFrameGUIActivityAppRTC screen = openScreen();
        assertTrue(shows(screen.getWindow().getDecorView(), "Nila"));
        OnScreen.touch(screen.findViewById(R.id.endcall_button_space));
        waitFor(screen::isFinishing);
        logged(screen.callStates.callID);

        // On the call log tab the call reads as hers, and its row opens her chat with her text.
        OnScreen.touch(dashboard.callTab.view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        CallLogTabsFragment tabs = (CallLogTabsFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        CallLogListFragment calls = (CallLogListFragment) tabs.getChildFragmentManager().getFragments().get(0);
        waitFor(() -> calls.binding.recyclerView.getChildCount() > 0);
        View row = OnScreen.inWindow(calls.binding.recyclerView.getChildAt(0));
        assertTrue(shows(row, "Nila"));
        OnScreen.touch(row);
        Intent[] chat = new Intent[1];
        waitFor(() -> (chat[0] = shadowOf(app).getNextStartedActivity()) != null && chat[0].hasExtra("KEY_NUMBER"));
        ChatWindowActivity window = Robolectric.buildActivity(ChatWindowActivity.class, chat[0]).setup().get();
        waitFor(() -> shows(window.rvMessages, "See you at six"));
        AppDatabase.get().clearAllTables(); // the next tests start from an empty database
    }

    @Test
    public void aVideoCallAnsweredWhileItsScreenAsksForPermissionOpensConnectedOnceAllowed() throws Exception {
        // The phone's front camera, not yet allowed: the screen asks first, and the call is answered while it asks.
        Phone.addFrontCamera(app);
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        CallLauncher.startVideoCall(app, "2002");
        shadowOf(Looper.getMainLooper()).idle();
        String invite = receive("INVITE sip:2002@");
        CallFrameGUIActivityAppRTC screen = openScreen();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        answer(invite, "200 OK");
        receive("ACK sip:2002@");
        waitFor(() -> CallStates.getCallStates().callConnected);
        shadowOf(Looper.getMainLooper()).idle();

        OnScreen.touch(ShadowDialog.getLatestDialog().findViewById(R.id.allowPermission));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.callStates.videoCall && !screen.isFinishing());
        TextView status = OnScreen.inWindow(screen.findViewById(R.id.statustview));
        assertEquals(app.getString(R.string.connected), status.getText().toString());

        OnScreen.touch(screen.findViewById(R.id.endcall_button_space));
        receive("BYE sip:2002@");
        waitFor(screen::isFinishing);
    }

    @Test
    public void theVideoKeyOfAConnectedVoiceCallAsksForTheCameraAndOnceAllowedOffersVideoToTheOtherPhone() throws Exception {
        Phone.addFrontCamera(app);
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        CallFrameGUIActivityAppRTC screen = connectedCallTo2002();
        OnScreen.touch(screen.findViewById(R.id.video_switch_button));
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, asked.requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(receive("INVITE sip:2002@").contains("m=video"));

        OnScreen.touch(screen.findViewById(R.id.endcall_button_space));
        receive("BYE sip:2002@");
        waitFor(screen::isFinishing);
    }

    @Test
    public void onAConnectedVideoCallTheCallersNameNeverShowsOverTheCallsTime() throws Exception {
        Phone.addFrontCamera(app);
        CallLauncher.startVideoCall(app, "2002");
        shadowOf(Looper.getMainLooper()).idle();
        answer(receive("INVITE sip:2002@"), "200 OK");
        receive("ACK sip:2002@");
        CallFrameGUIActivityAppRTC screen = openScreen();
        waitFor(() -> CallStates.getCallStates().callConnected);
        View info = screen.findViewById(R.id.call_info_container);
        // Five seconds on, the screen slides the caller's name and status away for the video.
        for (int i = 0; i < 100 && (screen.controlsAnimation == null || !screen.controlsAnimation.hasStarted()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Animation slide = screen.controlsAnimation;
        assertTrue(slide.hasStarted());
        // The other phone sends no video, so they stay: the name and the time read one above the other.
        View name = OnScreen.inWindow(screen.findViewById(R.id.nametview));
        View time = OnScreen.inWindow(screen.findViewById(R.id.pip_call_duration));
        int[] nameAt = new int[2];
        int[] timeAt = new int[2];
        int[] frameAt = new int[2];
        name.getLocationInWindow(nameAt);
        time.getLocationInWindow(timeAt);
        View frame = (View) info.getParent(); // what of the slide shows: the part inside its frame
        frame.getLocationInWindow(frameAt);
        assertTrue(nameAt[1] + name.getHeight() <= timeAt[1]);
        // The slide drawn frame by frame as the phone draws it: no frame shows the name over the time.
        slide.initialize(info.getWidth(), info.getHeight(), frame.getWidth(), frame.getHeight());
        slide.setStartTime(0);
        Transformation drawn = new Transformation();
        float[] matrix = new float[9];
        for (long t = 0; t <= slide.getDuration(); t += 16) {
            slide.getTransformation(t, drawn);
            drawn.getMatrix().getValues(matrix);
            float top = Math.max(nameAt[1] + matrix[Matrix.MTRANS_Y], frameAt[1]);
            float bottom = Math.min(nameAt[1] + matrix[Matrix.MTRANS_Y] + name.getHeight(), frameAt[1] + frame.getHeight());
            assertTrue(bottom <= Math.max(top, timeAt[1]) || top >= timeAt[1] + time.getHeight());
        }

        OnScreen.touch(screen.findViewById(R.id.endcall_button_space));
        receive("BYE sip:2002@");
        waitFor(screen::isFinishing);
    }

    @Test
    public void onAnOutgoingCallMuteShowsItsStateAndToneKeysSendTelephoneEventsToTheOtherPhonesMediaPort() throws Exception {
        try (DatagramSocket media = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            media.setSoTimeout(5000);
            CallLauncher.startAudioCall(app, "2002");
            shadowOf(Looper.getMainLooper()).idle();
            String invite = receive("INVITE sip:2002@");
            answer(invite, "200 OK", "v=0\r\no=2002 0 0 IN IP4 127.0.0.1\r\ns=-\r\nc=IN IP4 127.0.0.1\r\nt=0 0\r\n"
                    + "m=audio " + media.getLocalPort() + " RTP/AVP 120 101\r\na=rtpmap:101 telephone-event/8000\r\n");
            receive("ACK sip:2002@");
            CallFrameGUIActivityAppRTC screen = openScreen();
            waitFor(() -> CallStates.getCallStates().callConnected);

            OnScreen.touch(screen.findViewById(R.id.mute_button));
            assertEquals(app.getString(R.string.mikeOff), ((TextView) screen.findViewById(R.id.tvMicOnOff)).getText().toString());

            OnScreen.touch(screen.findViewById(R.id.dtmf_button));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            OnScreen.touch(screen.findViewById(R.id.cp_five));
            OnScreen.touch(screen.findViewById(R.id.cp_hash));
            // Each digit goes as RFC 2833 events of payload type 101 (three end packets): 5, then # (event 11).
            List<Integer> events = new ArrayList<>();
            while (events.size() < 6) {
                DatagramPacket packet = new DatagramPacket(new byte[100], 100);
                media.receive(packet);
                assertEquals(101, packet.getData()[1] & 0x7f);
                events.add((int) packet.getData()[12]);
            }
            assertEquals(List.of(5, 5, 5, 11, 11, 11), events);

            OnScreen.touch(screen.findViewById(R.id.endcall_button_space));
            receive("BYE sip:2002@");
            waitFor(screen::isFinishing);
        }
    }

    @Test
    public void anIncomingCallRingsIsAnsweredWith200AndTheCallersByeEndsIt() throws Exception {
        send(request("INVITE", "in-1", 1) + "Content-Length: 0\r\n\r\n");
        receive("SIP/2.0 180");
        CallFrameGUIActivityAppRTC screen = openScreen();
        assertTrue(screen.getIntent().getBooleanExtra("is_incoming_call", false));

        OnScreen.touch(screen.findViewById(R.id.accept_button));
        assertTrue(receive("SIP/2.0 200").contains("CSeq: 1 INVITE"));
        assertTrue(screen.callStates.callConnected);
        OnScreen.inWindow(screen.findViewById(R.id.endcall_button_space));
        // The screen hands on to connected as an answered outgoing call does: its timer runs.
        waitFor(() -> ((TextView) screen.findViewById(R.id.pip_call_duration)).getText().length() > 0);

        send(request("BYE", "in-1", 2) + "Content-Length: 0\r\n\r\n");
        while (!receive("SIP/2.0 200").contains("CSeq: 2 BYE")) {
            // the answers to the INVITE came first
        }
        waitFor(screen::isFinishing);
        assertEquals(1, logged("in-1").callLogType);
    }

    @Test
    public void aChatWindowBackInFrontDuringACallShowsItsCallBarUntilTheCallersByeEndsTheCall() throws Exception {
        ActivityController<ChatWindowActivity> chat = Robolectric.buildActivity(ChatWindowActivity.class,
                new Intent(app, ChatWindowActivity.class).putExtra("KEY_NUMBER", "3003")).setup();
        send(request("INVITE", "in-4", 1) + "Content-Length: 0\r\n\r\n");
        receive("SIP/2.0 180");
        chat.pause();
        CallFrameGUIActivityAppRTC screen = openScreen();
        OnScreen.touch(screen.findViewById(R.id.accept_button));
        assertTrue(receive("SIP/2.0 200").contains("CSeq: 1 INVITE"));
        // The person goes back to the chat while the call runs.
        chat.resume();
        shadowOf(Looper.getMainLooper()).idle();
        View bar = OnScreen.inWindow(ChatWindowActivity.getCallStatusLayout(chat.get()));

        send(request("BYE", "in-4", 2) + "Content-Length: 0\r\n\r\n");
        waitFor(() -> bar.getVisibility() == View.GONE);
        chat.pause().stop().destroy();
    }

    @Test
    public void duringAConnectedCallTheDashboardsRunningCallBarShowsTheCallsTimeTicking() throws Exception {
        CallFrameGUIActivityAppRTC screen = connectedCallTo2002();
        // The person goes back to the dashboard while the call runs.
        ShadowEnvironment.addExternalDir("media");
        AgniDashboardActivity dashboard = Robolectric.buildActivity(AgniDashboardActivity.class).setup().get();
        TextView time = dashboard.callDurationView;
        waitFor(() -> time.getText().toString().matches("\\d\\d:\\d\\d"));
        String first = time.getText().toString();
        waitFor(() -> time.getText().toString().compareTo(first) > 0);
        OnScreen.inWindow(time);

        // The far end hangs up: the bar goes, and nothing escapes the app's worker threads.
        List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try {
            send(request("BYE", screen.callStates.callID, 2) + "Content-Length: 0\r\n\r\n");
            waitFor(() -> dashboard.runningCallIndicator.getVisibility() == View.GONE);
            // The end's status goes to the hook from the app's one worker thread, a task after the one that hands it on.
            AtomicBoolean drained = new AtomicBoolean();
            Executor.ex(() -> Executor.ex(() -> drained.set(true)));
            waitFor(drained::get);
            assertTrue(uncaught.toString(), uncaught.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void aRejectedIncomingCallSends486AndIsLoggedMissed() throws Exception {
        send(request("INVITE", "in-2", 1) + "Content-Length: 0\r\n\r\n");
        receive("SIP/2.0 180");
        CallFrameGUIActivityAppRTC screen = openScreen();

        OnScreen.touch(screen.findViewById(R.id.decline_button));
        assertTrue(receive("SIP/2.0 486").contains("Call-ID: in-2"));
        assertEquals(2, logged("in-2").callLogType);
        waitFor(screen::isFinishing);
    }

    @Test
    public void aCallToANumberThatBlockedTheUserIsRefusedAndEnds() throws Exception {
        signallingSwitch.blocked = Map.of("2002", Set.of("1001"));
        long before = CallLogRepo.get().getAll().stream().filter(log -> "2002".equals(log.number)).count();
        CallLauncher.startAudioCall(app, "2002");
        shadowOf(Looper.getMainLooper()).idle();
        // The switch answers 403 at once: the call ends and is logged without reaching the other phone.
        waitFor(() -> CallLogRepo.get().getAll().stream().filter(log -> "2002".equals(log.number)).count() > before);
        assertTrue(provider.dialogs.isEmpty());
        // The screen that opens after the refusal takes the ended state and closes.
        CallFrameGUIActivityAppRTC screen = openScreen();
        waitFor(screen::isFinishing);
    }

    @Test
    public void aCallTheSwitchRoutedComesFromTheServerHistoryIntoTheCallLog() throws Exception {
        // The user's other phone (the test's socket) calls a number the switch answers itself, then hangs up.
        String invite = "INVITE sip:8801712345999@127.0.0.1 SIP/2.0\r\nFrom: <sip:1001@127.0.0.1>;tag=f9\r\n"
                + "To: <sip:8801712345999@127.0.0.1>\r\nCall-ID: out-9\r\nCSeq: 1 INVITE\r\nContent-Length: 0\r\n\r\n";
        send(invite);
        receive("SIP/2.0 200");
        send(invite.replace("INVITE sip", "BYE sip").replace("1 INVITE", "2 BYE"));
        while (!receive("SIP/2.0 200").contains("CSeq: 2 BYE")) {
            // the answers to the INVITE came first
        }
        HttpApi billing = HttpStandIn.start("1001");
        billing.calls = signallingSwitch.calls();

        // What the app fetches at prepare and on the dashboard: the server's history lands in the call log.
        CallLogFetchingApi.fetchCallLog();
        CallLog log = logged("out-9");
        assertEquals("8801712345999", log.number);
        assertEquals(0, log.callLogType);
        billing.server.stop(0);
    }

    @Test
    public void recordOnAConnectedCallRecordsItIntoANewFileOfTheAppAndTheCallsLogRowPlaysIt() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CallFrameGUIActivityAppRTC screen = connectedCallTo2002();
        String recordedCall = screen.callStates.callID;
        OnScreen.touch(screen.findViewById(R.id.record_button));
        waitFor(() -> recorder() != null);
        ShadowMediaRecorder recorder = shadowOf(recorder());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        File file = new File(recorder.getOutputPath());
        assertTrue(file.getPath().startsWith(app.getFilesDir().getPath()) && !file.exists());
        OnScreen.touch(screen.findViewById(R.id.record_button));
        waitFor(() -> recorder() == null);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        OnScreen.touch(screen.findViewById(R.id.endcall_button_space));
        receive("BYE sip:2002@");
        waitFor(screen::isFinishing);
        assertEquals(file.getPath(), logged(recordedCall).recorderFilePath);
        // The next call prepares a new file; not recorded, it is logged without one.
        screen = connectedCallTo2002();
        String otherCall = screen.callStates.callID;
        assertNotEquals(file.getPath(), provider.recordingPath);
        OnScreen.touch(screen.findViewById(R.id.endcall_button_space));
        receive("BYE sip:2002@");
        waitFor(screen::isFinishing);
        logged(otherCall);

        // In the contact's full call log the recorded call's row shows its player, the other's none.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UserWiseFullCallLogActivity.start(from, "2002", null);
        UserWiseFullCallLogActivity callLog = Robolectric.buildActivity(UserWiseFullCallLogActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView list = callLog.findViewById(R.id.recyclerView);
        Map<String, CallLogViewHolder> rows = new HashMap<>();
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                CallLogViewHolder row = (CallLogViewHolder) list.getChildViewHolder(list.getChildAt(i));
                rows.put(((CallLogItem) callLog.adapter.snapshot().get(row.getAbsoluteAdapterPosition())).callId, row);
            }
            return rows.containsKey(recordedCall) && rows.containsKey(otherCall);
        });
        RowBinding other = rows.get(otherCall).binding;
        assertTrue(other.getRoot().isShown());
        assertFalse(other.actionIcon.isShown() || other.seekBar.isShown() || other.amount.isShown() || other.badge.isShown());
        // A person scrolls to the recorded call.
        list.scrollToPosition(rows.get(recordedCall).getAbsoluteAdapterPosition());
        shadowOf(Looper.getMainLooper()).idle();
        OnScreen.inWindow(rows.get(recordedCall).binding.actionIcon);
        OnScreen.inWindow(rows.get(recordedCall).binding.seekBar);
        // Each call reads as a row, not a pile of full-width lines: both calls' rows lie in the list's room at once.
        for (String call : new String[] {recordedCall, otherCall}) {
            assertTrue(rows.get(call).itemView.getTop() >= 0 && rows.get(call).itemView.getBottom() <= list.getHeight());
        }
    }

    /** A call from the user to 2002, answered there, on its connected screen. */
    private CallFrameGUIActivityAppRTC connectedCallTo2002() throws Exception {
        CallLauncher.startAudioCall(app, "2002");
        shadowOf(Looper.getMainLooper()).idle();
        answer(receive("INVITE sip:2002@"), "200 OK");
        receive("ACK sip:2002@");
        CallFrameGUIActivityAppRTC screen = openScreen();
        waitFor(() -> CallStates.getCallStates().callConnected);
        return screen;
    }

    /** The recorder the dialer runs for the call, null when none runs. */
    private MediaRecorder recorder() {
        return ReflectionHelpers.getField(provider, "callRecorder");
    }

    /** The call screen the dialer service opened, once it listens to the dialer. */
    private CallFrameGUIActivityAppRTC openScreen() throws Exception {
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null
                && CallFrameGUIActivityAppRTC.class.getName().equals(opened[0].getComponent().getClassName()));
        CallFrameGUIActivityAppRTC screen = Robolectric.buildActivity(CallFrameGUIActivityAppRTC.class, opened[0]).setup().get();
        waitFor(() -> ((TextView) screen.findViewById(R.id.call_permission_name)).getText().length() > 0);
        return screen;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private CallLog logged(String callId) throws Exception {
        CallLog[] found = new CallLog[1];
        waitFor(() -> {
            for (CallLog log : CallLogRepo.get().getAll()) {
                if (callId.equals(log.callId)) {
                    found[0] = log;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String request(String method, String callId, int cseq) {
        return method + " sip:1001@127.0.0.1 SIP/2.0\r\nFrom: <sip:3003@127.0.0.1>;tag=f3\r\nTo: <sip:1001@127.0.0.1>\r\n"
                + "Call-ID: " + callId + "\r\nCSeq: " + cseq + " " + method + "\r\n";
    }

    private void answer(String invite, String status) throws Exception {
        answer(invite, status, "");
    }

    /** The other phone's answer to {@code invite}, with its session description {@code sdp}. */
    private void answer(String invite, String status, String sdp) throws Exception {
        send("SIP/2.0 " + status + "\r\nFrom: " + header(invite, "From") + "\r\nTo: " + header(invite, "To") + ";tag=t2\r\n"
                + "Call-ID: " + header(invite, "Call-ID") + "\r\nCSeq: 1 INVITE\r\nContent-Length: " + sdp.length() + "\r\n\r\n" + sdp);
    }

    private void send(String text) throws Exception {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        phone.send(new DatagramPacket(data, data.length, signallingSwitch.socket.getLocalSocketAddress()));
    }

    /** The next message the switch brings the other phone that starts with {@code start}. */
    private String receive(String start) throws Exception {
        while (true) {
            DatagramPacket packet = new DatagramPacket(new byte[8192], 8192);
            phone.receive(packet);
            String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
            if (text.startsWith(start)) {
                return text;
            }
        }
    }

    private static String header(String text, String name) {
        for (String line : text.split("\r\n")) {
            if (line.startsWith(name + ":")) {
                return line.substring(name.length() + 1).trim();
            }
        }
        return "";
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 200 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }
}
