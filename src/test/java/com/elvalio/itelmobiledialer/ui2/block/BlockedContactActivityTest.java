package com.elvalio.itelmobiledialer.ui2.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.solnetro.base.data.preference.PreferenceDataManager;

import com.elvalio.itelmobiledialer.contact.list.ContactListItem;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerUtil;
import com.elvalio.itelmobiledialer.imbackend.ImSocketRecorder;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.repo.ContactRepo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlockedContactActivityTest {

    @Test
    public void listsTheBlockedContactsAndAddOpensThePicker() {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        BlockedContactActivity activity = Robolectric.buildActivity(BlockedContactActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity.contactListFragment, activity.getSupportFragmentManager().findFragmentById(R.id.blockedContactHolder));

        activity.findViewById(R.id.addBlockedContact).performClick();
        assertEquals(ContactPickerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static int listed(BlockedContactActivity activity, int expected) throws InterruptedException {
        for (int i = 0; i < 100 && activity.contactListFragment.adapter.getItemCount() != expected; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity.contactListFragment.adapter.getItemCount();
    }

    @Test
    public void aPickedContactIsSentForBlockingListedOnTheAnswerAndUnlistedOnTheUnblockAnswer() throws Exception {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        Contact contact = new Contact();
        contact.name = "Rahim";
        contact.number = contact.processedNumber = contact.phoneNumber = contact.lookupKey = contact.contactId = "8801722222222";
        ContactListItem[] picked = new ContactListItem[1];
        // Room refuses the main thread, which is the test's under Robolectric.
        Thread worker = new Thread(() -> {
            ContactRepo.get().insert(contact);
            picked[0] = ContactListItem.fromContact(contact);
        });
        worker.start();
        worker.join();
        ImSocketRecorder socket = new ImSocketRecorder(Robolectric.buildService(DialerService.class).get());
        BlockedContactActivity activity = Robolectric.buildActivity(BlockedContactActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.addBlockedContact).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        ContactPickerActivity picker = Robolectric.buildActivity(ContactPickerActivity.class, pick).setup().get();
        ContactPickerUtil.selectedContacts.add(picked[0]);
        picker.done(null);
        JSONObject request = socket.sentOfType(4);
        assertEquals("8801722222222", request.getJSONObject("body").getJSONArray("mems").getString(0));

        socket.answer("{\"rType\":4,\"sts\":200,\"body\":{\"mems\":[\"8801722222222\"]}}");
        assertEquals(1, listed(activity, 1));
        socket.answer("{\"rType\":5,\"sts\":200,\"body\":{\"mems\":[\"8801722222222\"]}}");
        assertEquals(0, listed(activity, 0));
    }
}
