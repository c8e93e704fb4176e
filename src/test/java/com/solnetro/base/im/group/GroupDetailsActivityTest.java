package com.solnetro.base.im.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatStarter2;

import com.elvalio.itelmobiledialer.OnScreen;
import com.google.android.material.imageview.ShapeableImageView;
import com.solnetro.base.im.broadCastChat.BroadcastChatDetailsActivity;
import com.solnetro.base.im.databinding.GroupDetailsGroupMemberSingleItemKtBinding;
import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupDetailsActivityTest {

    private static RecyclerView membersOf(String groupId, int expected, List<Throwable> uncaught) throws InterruptedException {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        ChatStarter2.openGroupDetails(chat, groupId, false, false);
        GroupDetailsActivity details = Robolectric.buildActivity(GroupDetailsActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        RecyclerView members = details.binding.rvGroupMember;
        for (int i = 0; i < 200 && uncaught.isEmpty() && members.getAdapter().getItemCount() != expected; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(uncaught.toString(), uncaught.isEmpty());
        assertTrue(members.getChildCount() > 0);
        return members;
    }

    @Test
    public void aScreenOpenedWithoutAGroupClosesAndIsDestroyedWithoutACrash() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        ActivityController<GroupDetailsActivity> screen = Robolectric.buildActivity(GroupDetailsActivity.class).setup();
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    @Test
    public void listsTheMembersOfAStoredGroupAndOfOneNotStoredYet() throws Exception {
        List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppContext.getAccess().setContext(app);
            Supplier.initialize(app);
            PreferenceDataManager.register(app);
            PreferenceDataManager.setUserName("8801711111111");
            PreferenceDataManager.setUserPassword("secret");
            Thread worker = new Thread(() -> GroupRepo.get().createOrUpdateGroup("g1", "Friends", "",
                    "8801711111111;8801722222222", "8801711111111", "8801711111111", 0, 0));
            worker.start();
            worker.join();

            RecyclerView members = membersOf("g1", 2, uncaught);
            assertEquals(2, members.getAdapter().getItemCount());
            // The person scrolls down to the members: a row shows the member's name (its contact's, else
            // the number) with a small picture beside it.
            ((GroupDetailsActivity) members.getContext()).binding.sv.scrollTo(0, members.getTop());
            shadowOf(Looper.getMainLooper()).idle();
            GroupDetailsGroupMemberSingleItemKtBinding row =
                    ((GroupMemberListAdapter.GroupMemberViewHolder) members.findViewHolderForAdapterPosition(1)).getBinding();
            assertEquals(NameResolver.getContactNameFromNumberOrEmail("8801722222222"),
                    OnScreen.inWindow(row.tvGroupMemberName).getText().toString());
            int[] picture = new int[2];
            int[] name = new int[2];
            OnScreen.inWindow(row.ivPhoneContactImage).getLocationInWindow(picture);
            row.tvGroupMemberName.getLocationInWindow(name);
            assertTrue(picture[0] + row.ivPhoneContactImage.getWidth() <= name[0]
                    && row.ivPhoneContactImage.getHeight() <= row.rootView.getHeight());
            // The group picture's upload reports its progress, and the screen's bar shows it.
            app.sendBroadcast(new Intent("com.elvalio.itelmobiledialer.progressintent").putExtra("PROGRESS", "40%")
                    .setPackage(app.getPackageName()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(40, ((GroupDetailsActivity) members.getContext()).binding.groupImageUploadingProgress.getProgress());
            // A group whose row is not stored yet shows the placeholder group and its one empty member.
            assertEquals(1, membersOf("g2", 1, uncaught).getAdapter().getItemCount());

            // A broadcast list's details open the broadcast screen with the list's name and its first message's date.
            Message sent = new Message();
            sent.callerId = "b-1";
            sent.groupId = "g1";
            sent.content = "hello";
            sent.date = new Date(1_700_000_000_000L);
            sent.displayTime = sent.date;
            worker = new Thread(() -> MessageRepo.get().createMessageLog(sent));
            worker.start();
            worker.join();
            Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
            ChatStarter2.openGroupDetails(chat, "g1", true, false);
            ActivityController<BroadcastChatDetailsActivity> screen = Robolectric.buildActivity(BroadcastChatDetailsActivity.class, shadowOf(chat).getNextStartedActivity()).setup();
            BroadcastChatDetailsActivity broadcast = screen.get();
            for (int i = 0; i < 200 && uncaught.isEmpty() && !"Friends".contentEquals(broadcast.binding.groupName.getText()); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(25);
            }
            assertTrue(uncaught.toString(), uncaught.isEmpty());
            assertEquals("Friends", broadcast.binding.groupName.getText().toString());
            assertTrue(broadcast.binding.creationDate.getText().toString().contains("2023"));
            // An event without data (a call ends) passes the open screen by.
            DialerEventHook.getInstance().dispatchEvent(DialerEvent.endCall, null);
            shadowOf(Looper.getMainLooper()).idle();
            // An open screen stays a listener of the dialer's events, for the later test classes too.
            screen.pause().stop().destroy();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }

    private static GroupMemberListAdapter adapterTelling(List<String> tapped) {
        return new GroupMemberListAdapter(new GroupMemberListAdapter.Callback() {
            @Override
            public void setImageButTextImageOnException(AdapterGroupMemberItem member, ShapeableImageView image) {
            }

            @Override
            public void onItemClick(AdapterGroupMemberItem item) {
                tapped.add(item.getPhoneNumber());
            }

            @Override
            public void onPhoneContactImageClick(String number) {
                tapped.add(number);
            }
        });
    }

    @Test
    public void theOwnRowShownInARowThatHeldAnotherMemberOpensNoOneWhenTapped() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> tapped = new ArrayList<>();
        GroupMemberListAdapter adapter = adapterTelling(tapped);
        adapter.addMember(new AdapterGroupMemberItem("8801722222222", "Bob", false, null, View.GONE, false, View.GONE));
        adapter.addMember(new AdapterGroupMemberItem("8801711111111", "You", false, null, View.GONE, true, View.GONE));
        GroupMemberListAdapter.GroupMemberViewHolder row = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        adapter.onBindViewHolder(row, 0);
        // The list is rebuilt and the row that showed Bob now shows the user.
        adapter.onBindViewHolder(row, 1);

        row.getBinding().rootView.performClick();
        row.getBinding().ivPhoneContactImage.performClick();
        assertTrue(tapped.toString(), tapped.isEmpty());
    }

    @Test
    public void aMemberAddedToTheShownListIsToldAsAnInsertedRow() {
        GroupMemberListAdapter adapter = adapterTelling(new ArrayList<>());
        adapter.addMember(new AdapterGroupMemberItem("8801711111111", "You", false, null, View.GONE, true, View.GONE));
        List<String> told = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                told.add("changed " + positionStart);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told.add("inserted " + positionStart);
            }
        });

        adapter.addMember(new AdapterGroupMemberItem("8801722222222", "Bob", false, null, View.GONE, false, View.GONE));
        assertEquals(Collections.singletonList("inserted 1"), told);
    }
}
