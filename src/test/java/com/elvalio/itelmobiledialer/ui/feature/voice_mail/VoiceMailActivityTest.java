package com.elvalio.itelmobiledialer.ui.feature.voice_mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaUploadManager;
import app.ui.binding.VoiceMailBindingBase;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.DataBindingViewHolder;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.ui.fragment.voicemail.VoiceMailFragment;
import com.solnetro.base.data.api.voicemail.VoiceMailModel;
import com.solnetro.base.data.db.entities.VoiceMail;
import com.solnetro.base.data.db.repo.VoiceMailRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.apputil.chat.media.ChatMediaPlayer;
import com.sun.net.httpserver.HttpServer;
import com.elvalio.itelmobiledialer.HttpStandIn;
import com.elvalio.itelmobiledialer.ui.fragment.voicemail.VoiceMailViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import standin.HttpApi;

@RunWith(RobolectricTestRunner.class)
public class VoiceMailActivityTest {

    @Test
    public void aWrongPasswordIsRefusedAndTheStatusReportedAsFailed() throws Exception {
        // The list loads on the executor: nothing may end a thread on the way.
        List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        HttpApi billing = HttpStandIn.start("8801711111111");
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The app signs each request with this password; the server holds another.
            PreferenceDataManager.setUserPassword("wrong");
            MediaUploadManager.initMediaUpload();
            VoiceMailActivity activity = Robolectric.buildActivity(VoiceMailActivity.class).setup().get();
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.containerOne) instanceof VoiceMailFragment);

            for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(app.getString(R.string.failed_to_get_voicemail_status), ShadowToast.getTextOfLatestToast());
            assertTrue(uncaught.toString(), uncaught.isEmpty());
        } finally {
            billing.server.stop(0);
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }

    @Test
    public void aListedVoiceMailsRowShowsThePlayerOnceItsFileIsFetched() throws Exception {
        ShadowEnvironment.addExternalDir("media");
        CountDownLatch listed = new CountDownLatch(1);
        HttpServer billing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String root = "http://127.0.0.1:%d/";
        billing.createContext("/", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer = !form.contains("voiceMailDetails") ? "{\"statusCode\":1}"
                    : "{\"statusCode\":0,\"voiceMails\":[{\"voiceMailID\":\"vm7\",\"Sender\":\"8801722222222\","
                    + "\"FileName\":\"vm7.amr\",\"FileURL\":\"" + String.format(root, billing.getAddress().getPort())
                    + "files/vm7.amr\",\"ReceivedTimeStamp\":\"1700000000000\",\"ReadTimeStamp\":\"0\",\"Receiver\":\"8801711111111\"}]}";
            try {
                // The file comes once the row has been shown without it.
                if (exchange.getRequestURI().getPath().startsWith("/files/")) listed.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        billing.start();
        try {
            PreferenceDataManager.setUserName("8801711111111");
            PreferenceDataManager.setUserPassword("secret");
            DialerService.fileApiUrl = String.format(root, billing.getAddress().getPort());
            MediaUploadManager.initMediaUpload();
            // The stored voice mails are read before the server's answer comes (an empty store
            // shows the progress until then), as on a phone whose database is open.
            VoiceMailRepo.get().getStaticVoiceMails();
            VoiceMailActivity activity = Robolectric.buildActivity(VoiceMailActivity.class).setup().get();
            VoiceMailFragment fragment = (VoiceMailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.containerOne);

            assertEquals(View.VISIBLE, waitForRow(fragment, row -> row.missingFileView.getVisibility() == View.VISIBLE).missingFileView.getVisibility());
            listed.countDown();
            assertEquals(View.VISIBLE, waitForRow(fragment, row -> row.playerLayout.getVisibility() == View.VISIBLE).playerLayout.getVisibility());
        } finally {
            listed.countDown();
            billing.stop(0);
        }
    }

    @Test
    public void theStandInsVoiceMailsAreListedAndOnePlays() throws Exception {
        ShadowEnvironment.addExternalDir("media");
        HttpApi billing = HttpStandIn.start("8801712345678");
        try {
            VoiceMailRepo.get().getStaticVoiceMails();
            VoiceMailActivity activity = Robolectric.buildActivity(VoiceMailActivity.class).setup().get();
            VoiceMailFragment fragment = (VoiceMailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.containerOne);

            VoiceMailBindingBase row = waitForRow(fragment, r -> r.playerLayout.getVisibility() == View.VISIBLE);
            assertEquals(2, fragment.adapter.getItemCount());
            File sound = VoiceMailViewModel.resolveVoiceMailFile(fragment.viewModel.voiceMails.get(0));
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
            row.playButton.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            assertTrue(row.seekBar.getProgress() > 0);
        } finally {
            ChatMediaPlayer.getInstance().finish();
            billing.server.stop(0);
        }
    }

    @Test
    public void aStoredVoiceMailsModelTakesItsStatus() {
        ShadowEnvironment.addExternalDir("media");
        VoiceMail stored = new VoiceMail();
        stored.setSender("8801722222222");
        stored.setReceiver("8801711111111");
        stored.setFileName("vm7.amr");
        stored.setFileURL("http://127.0.0.1/files/vm7.amr");
        stored.setReceivedTimeStamp("1700000000000");
        stored.ReadTimeStamp = "0";
        stored.voiceMailID = "vm7";
        stored.status = "1";
        assertEquals("1", new VoiceMailModel().clone(stored).getStatus());
    }

    private static VoiceMailBindingBase waitForRow(VoiceMailFragment fragment, Predicate<VoiceMailBindingBase> shown) throws InterruptedException {
        VoiceMailBindingBase row = null;
        for (int i = 0; i < 200 && (row == null || !shown.test(row)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView list = findList(fragment.getView(), fragment.adapter);
            RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(0);
            row = holder == null ? null : (VoiceMailBindingBase) ((DataBindingViewHolder) holder).binding;
        }
        return row;
    }

    private static RecyclerView findList(View view, Object adapter) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() == adapter) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = findList(((ViewGroup) view).getChildAt(i), adapter);
            if (found != null) return found;
        }
        return null;
    }
}
