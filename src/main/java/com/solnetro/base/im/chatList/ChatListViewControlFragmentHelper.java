package com.solnetro.base.im.chatList;

import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import app.state.FeatureFlags2;

import com.alaap.app.R;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.elvalio.itelmobiledialer.customview.LockableViewPager;

import java.util.Locale;

import pager.CallLogPagerAdapter;

/**
 * The views of the chat list's tab pager (ChatListViewControlFragment fills them in): the chat
 * and SMS tabs with their badges over a pager of chat lists, and the new-chat menu of the tab shown.
 */
public class ChatListViewControlFragmentHelper {
    TextView im;
    TextView sms;
    TextView imBadge;
    TextView smsBadge;
    View imContainer;
    View smsContainer;
    View controller;
    LockableViewPager viewPager;
    private Menu menu;
    private int currentTab = 0;

    /** With SMS on, the pager holds the chat list (1) and the SMS list (2); else one list of all chats, no tabs. */
    void setUpViewPager(Fragment fragment, boolean isSmsEnabled, OnPageChangeListener listener) {
        CallLogPagerAdapter adapter = new CallLogPagerAdapter(fragment.getChildFragmentManager());
        if (isSmsEnabled) {
            adapter.addFragment(ChatListFragment.getInstance(1));
            adapter.addFragment(ChatListFragment.getInstance(2));
        } else {
            adapter.addFragment(ChatListFragment.getInstance(0));
            controller.setVisibility(View.GONE);
        }
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(listener);
    }

    /** The chat tab shows first; a tab tap turns the pager to its page. */
    void initControl() {
        imContainer.setSelected(true);
        smsContainer.setSelected(false);
        imContainer.setOnClickListener(new ChatListHelperClickListener(this, 0));
        smsContainer.setOnClickListener(new ChatListHelperClickListener(this, 1));
    }

    /** The chat tab's badge counts the chats with unseen messages. */
    void unseenMessageCountView(Fragment fragment) {
        MessageRepo.get().getUnseenMessagesWindowCountLiveData().observe(fragment, count -> {
            if (count != null && count > 0) {
                imBadge.setVisibility(View.VISIBLE);
                imBadge.setText(String.format(Locale.getDefault(), "%d", count));
            } else {
                imBadge.setVisibility(View.GONE);
            }
        });
    }

    void handleActionMenuVisibility(Menu menu) {
        this.menu = menu;
        updateMenu();
    }

    void onPageSelectedWithHelper(int position, Fragment fragment) {
        currentTab = position;
        imContainer.setSelected(position == 0);
        smsContainer.setSelected(position != 0);
        updateMenu();
    }

    /** The chat tab offers the chat actions (broadcast when enabled), the SMS tab only send SMS. */
    private void updateMenu() {
        if (menu == null) return;
        boolean chatTab = currentTab == 0;
        menu.findItem(R.id.action_broadcast_message).setVisible(chatTab && FeatureFlags2.broadcastEnabled);
        menu.findItem(R.id.action_send_sms).setVisible(!chatTab && FeatureFlags2.isSmsEnabled());
        menu.findItem(R.id.action_single_chat).setVisible(chatTab);
        menu.findItem(R.id.action_new_group).setVisible(chatTab);
    }

    static void onPrimaryClick(ChatListViewControlFragmentHelper helper, View view) {
        helper.viewPager.setCurrentItem(0);
    }

    static void onSecondaryClick(ChatListViewControlFragmentHelper helper, View view) {
        helper.viewPager.setCurrentItem(1);
    }
}
