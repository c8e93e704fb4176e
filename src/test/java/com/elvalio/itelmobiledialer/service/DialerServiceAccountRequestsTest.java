package com.elvalio.itelmobiledialer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.account.DeleteMyAccountActivity;
import com.elvalio.itelmobiledialer.imbackend.ImChatTest;
import com.elvalio.itelmobiledialer.imbackend.ImRequestsTest;
import com.elvalio.itelmobiledialer.imbackend.ImSocketRecorder;
import com.elvalio.itelmobiledialer.ui.activity.settings_change_number.ChangeNumberActivity;
import com.elvalio.itelmobiledialer.ui.feature.splash.SplashScreenActivity;
import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account requests the screens hand to the service, and the IM server's answers to them. */
@RunWith(RobolectricTestRunner.class)
public class DialerServiceAccountRequestsTest {

    @Test
    public void aConfirmedDeletionIsSentAndTheServersYesLogsOutToTheStart() throws Exception {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        ImSocketRecorder socket = new ImSocketRecorder(Robolectric.buildService(DialerService.class).create().get());
        DeleteMyAccountActivity activity = Robolectric.buildActivity(DeleteMyAccountActivity.class).setup().get();

        activity.findViewById(R.id.delete_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(socket.sentOfType(48) != null);

        Dialog deleting = ShadowDialog.getLatestDialog();
        socket.answer("{\"rType\":48,\"sts\":200}");
        // The logout shows its own progress and dismisses it when it is done (its thread posts nothing after that).
        Dialog latest = deleting;
        for (int i = 0; i < 200 && (latest == deleting || latest.isShowing()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            latest = ShadowDialog.getLatestDialog();
        }
        assertTrue(latest != deleting && !latest.isShowing());
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVerifiedNewNumberIsSentAndTheServersAnswerClosesTheScreen() throws Exception {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        ImSocketRecorder socket = new ImSocketRecorder(Robolectric.buildService(DialerService.class).create().get());
        ChangeNumberActivity activity = Robolectric.buildActivity(ChangeNumberActivity.class).setup().get();

        activity.viewModel.onChangePinResponseSuccess("+8801799999999");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("8801711111111", socket.sentOfType(47).getString("oldpin"));

        socket.answer("{\"rType\":47,\"sts\":200}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBuddysNewNumberIsStoredOnTheirContact() throws Exception {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        Contact contact = new Contact();
        contact.name = "Peer";
        contact.number = contact.processedNumber = contact.lookupKey = contact.phoneNumber = "8801722222222";
        contact.contactId = "22";
        ImRequestsTest.onWorker(() -> ContactRepo.get().insert(contact));
        ImSocketRecorder socket = new ImSocketRecorder(Robolectric.buildService(DialerService.class).create().get());

        socket.answer("{\"type\":47,\"oldpin\":\"8801722222222\",\"nuid\":\"8801733333333\"}");
        String[] stored = new String[1];
        ImChatTest.until(() -> {
            ImRequestsTest.onWorker(() -> stored[0] = ContactRepo.get().getByProcessedNumber("8801722222222").phoneNumber);
            return "8801733333333".equals(stored[0]);
        });
    }
}
