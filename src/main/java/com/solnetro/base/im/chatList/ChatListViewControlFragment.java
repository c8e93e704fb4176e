/*
 * Hosts the chat and SMS tabs with their unread badges and a view pager, and turns toolbar menu
 * items into contact-picker flows. onCreateView gives the views it finds to the helper, which sets
 * up the pager, the tab control and the unseen-message count; page selections are forwarded to the
 * helper as well. Each picker receives a ContactPickedHandler built with a mode number and this
 * fragment. The static methods give that handler a way into the private start methods, which open
 * a chat, start a chat with all picked numbers, or go through the ChatStarter broadcast path.
 */
package com.solnetro.base.im.chatList;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.state.FeatureFlags2;
import app.chat.ChatStarter2;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.chat.Controllable;
import com.solnetro.base.im.chatCreation.ChatStarter;
import com.elvalio.itelmobiledialer.base.BaseFragment;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.elvalio.itelmobiledialer.types.ContactType;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.MyAccountActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

public class ChatListViewControlFragment extends BaseFragment implements OnPageChangeListener, Controllable {

    ChatListViewControlFragmentHelper fragmentHelper = new ChatListViewControlFragmentHelper();

    public static ChatListViewControlFragment getInstance() {
        return new ChatListViewControlFragment();
    }


    // CHAT PICKER START
    private void startSingleChatWith(List<String> selectedNumbers, List<String> displayNames) {
        // Needs at least one number: only the first is used, and get(0) throws on an empty list.
        String number = selectedNumbers.get(0);
        ChatStarter2.openChat(getContext(), number, false, false, false, false);
    }

    /**
     * Display names are ignored. All picked numbers go to ChatStarter2.startChat.
     */
    private void shareContacts(List<String> selectedNumbers, List<String> displayNames) {
        ChatStarter2.startChat(requireActivity(), selectedNumbers);
    }

    private void sendContacts(List<String> selectedNumbers, List<String> displayNames) {
        // Goes through ChatStarter.createBroadcastGroupChat, so no numbers gives a toast, one
        // number opens a direct chat, and two or more open group creation as a broadcast.
        ChatStarter.createBroadcastGroupChat(requireActivity(), selectedNumbers);
    }

    private void startGroupChatWith(List<String> selectedNumbers, List<String> displayNames) {
        String number = selectedNumbers.get(0);
        // Same call as a single chat except that the third boolean flag is true. Only the first
        // number is used.
        ChatStarter2.openChat(getContext(), number, false, false, true, false);
    }
    // CHAT PICKER END

    static void openSingleChat(ChatListViewControlFragment fragment, ArrayList<String> numbers, ArrayList<String> names) {
        fragment.startSingleChatWith(numbers, names);
    }

    static void shareContactList(ChatListViewControlFragment fragment, ArrayList<String> numbers, ArrayList<String> names) {
        fragment.shareContacts(numbers, names);
    }

    static void sendContactList(ChatListViewControlFragment fragment, ArrayList<String> numbers, ArrayList<String> names) {
        fragment.sendContacts(numbers, names);
    }

    static void openGroupChat(ChatListViewControlFragment fragment, ArrayList<String> numbers, ArrayList<String> names) {
        fragment.startGroupChatWith(numbers, names);
    }

    // LIFE CYCLE METHODS START

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The field initializer also builds a helper, but this one replaces it before
        // super.onCreate, and the view and menu callbacks use this instance.
        fragmentHelper = new ChatListViewControlFragmentHelper();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_messages, menu);
        // The menu is inflated first so the helper can change the visibility of its items.
        fragmentHelper.handleActionMenuVisibility(menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View contactListControllerFragment = inflater.inflate(com.solnetro.base.im.R.layout.chat_list_controller_fragment, container, false);
        fragmentHelper.im = contactListControllerFragment.findViewById(com.solnetro.base.im.R.id.tvIM);
        fragmentHelper.sms = contactListControllerFragment.findViewById(com.solnetro.base.im.R.id.tvSMS);
        fragmentHelper.imBadge = contactListControllerFragment.findViewById(com.solnetro.base.im.R.id.tvTabBadgeIM);
        fragmentHelper.smsBadge = contactListControllerFragment.findViewById(com.solnetro.base.im.R.id.tvTabBadgeSMS);
        fragmentHelper.imContainer = contactListControllerFragment.findViewById(com.solnetro.base.im.R.id.imContainer);
        fragmentHelper.smsContainer = contactListControllerFragment.findViewById(com.solnetro.base.im.R.id.smsContainer);
        fragmentHelper.controller = contactListControllerFragment.findViewById(com.solnetro.base.im.R.id.chatSwitchController);
        fragmentHelper.viewPager = contactListControllerFragment.findViewById(com.solnetro.base.im.R.id.chatListViewPager);

        fragmentHelper.im.setText(Supplier.getString(R.string.chat));
        fragmentHelper.sms.setText(Supplier.getString(R.string.sms));

        fragmentHelper.setUpViewPager(this, FeatureFlags2.isSmsEnabled(), this);
        fragmentHelper.initControl();
        setHasOptionsMenu(false);
        fragmentHelper.unseenMessageCountView(this);
        fragmentHelper.viewPager.setSwipeLocked(false);
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        fragmentHelper.viewPager.setOffscreenPageLimit(2);
        return contactListControllerFragment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_single_chat) {
            // A single chat picks app contacts with 1 as the fourth argument, where the
            // multi-contact items below pass FeatureFlags2.maxPickCount; its handler uses mode 0.
            ContactPickerActivity.startPicker(
                    getActivity(),
                    ContactType.APP,
                    null,
                    1,
                    false,
                    false,
                    new ContactPickedHandler(0, this)
            );
            return true;
        } else if (item.getItemId() == R.id.action_new_group) {
            // New group and broadcast both pick app contacts up to maxPickCount and differ only in
            // handler mode, 1 versus 2.
            ContactPickerActivity.startPicker(
                    getActivity(),
                    ContactType.APP,
                    null,
                    FeatureFlags2.maxPickCount,
                    false,
                    false,
                    new ContactPickedHandler(1, this)
            );
            return true;
        } else if (item.getItemId() == R.id.action_account_show) {
            startActivity(new Intent(getActivity(), MyAccountActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_broadcast_message) {
            ContactPickerActivity.startPicker(
                    getActivity(),
                    ContactType.APP,
                    null,
                    FeatureFlags2.maxPickCount,
                    false,
                    false,
                    new ContactPickedHandler(2, this)
            );
            return true;
        } else if (item.getItemId() == R.id.action_send_sms) {
            // Send SMS is the only item that picks from ContactType.ALL rather than APP; its
            // handler uses mode 3.
            ContactPickerActivity.startPicker(
                    getActivity(),
                    ContactType.ALL,
                    null,
                    FeatureFlags2.maxPickCount,
                    false,
                    false,
                    new ContactPickedHandler(3, this)
            );
            return true;
        }
        // Items not matched above are left unhandled.
        return false;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        fragmentHelper.onPageSelectedWithHelper(i, this);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The account item's visibility follows FeatureFlags2.showMyAccount and is read again each
        // time the menu is prepared.
        menu.findItem(R.id.action_account_show).setVisible(FeatureFlags2.showMyAccount);
        super.onPrepareOptionsMenu(menu);
    }

    // LIFE CYCLE METHODS END

    @Override
    public void setupViews() {


    }

    @Override
    public void onControlRequest(Controllable.RequestType requestType) {

    }
}
