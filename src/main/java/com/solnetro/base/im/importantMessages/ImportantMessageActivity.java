/*
 * Shows the messages marked important for one contact or group as a paged list. onCreate reads the
 * number, name and group flag from the intent extras, builds the adapter, sets up the toolbar,
 * then observes paged LiveData from ImportantChatViewModel through a DispatchObserver. The screen
 * shares static state with MessageSelection: it registers itself as listener and turns
 * important-view selection on in initView and onResume, off in onPause and onDestroy. Selecting a
 * message opens the chat window for that conversation and finishes this screen.
 */
package com.solnetro.base.im.importantMessages;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagingData;

import app.chat.ChatStarter2;

import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.im.R;
import com.solnetro.base.im.chatList.picker.DispatchObserver;
import com.solnetro.base.im.chat_window.interfaces.MessageSelectionInteractionListener;
import com.solnetro.base.im.chat_window.memory.MessageSelection;
import com.solnetro.base.im.databinding.ActivityImportantMessageBinding;
import com.solnetro.base.im.theWindow.ChatWindowActivity;
import com.solnetro.base.im.theWindow.JetPackChatAdapter;
import com.solnetro.base.im.values.MessageType;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import java.util.List;
import kotlin.Unit;

public class ImportantMessageActivity extends BaseDialerActivity implements MessageSelectionInteractionListener {
    ActivityImportantMessageBinding binding;
    JetPackChatAdapter chatAdapter;
    boolean isGroup;
    ImportantChatViewModel model;
    private String name;
    /**
     * Read as the group id when isGroup is true and as the contact number otherwise, which decides
     * which argument of ChatWindowActivity.start receives it.
     */
    private String phoneNumberOrGroupNumber;

    /**
     * Called with each new PagingData. 8 and 0 are GONE and VISIBLE. The empty view is shown here
     * while no item has arrived; the pages listener set in initView hides it once items do.
     */
    public static void onImportantMessagesLoaded(ImportantMessageActivity importantMessageActivity, PagingData pagingData) {
        // The first delivery of data ends the loading state, even when the page set is empty.
        importantMessageActivity.binding.loadingProgress.setVisibility(8);
        importantMessageActivity.chatAdapter.submitData(importantMessageActivity.getLifecycle(), pagingData);
        if (importantMessageActivity.chatAdapter.getItemCount() == 0) {
            importantMessageActivity.binding.noImportantChat.setVisibility(0);
        }
        // Empties the list that MessageSelection.getAll returns on each delivery;
        // onSelectOrDeselect opens a chat for that list's first element.
        List<Message> all = MessageSelection.getAll();
        all.clear();
    }

    private void handleToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(this.name);
            supportActionBar.setSubtitle(getString(com.alaap.app.R.string.important_message));
        }
    }

    private void initView() {
        JetPackChatAdapter jetPackChatAdapter = new JetPackChatAdapter(false, MessageType.REGULAR, null);
        this.chatAdapter = jetPackChatAdapter;
        this.binding.chatList.setAdapter(jetPackChatAdapter);
        // Pages arrive after submitData returns, so the empty view follows each update of the list.
        jetPackChatAdapter.addOnPagesUpdatedListener(() -> {
            this.binding.noImportantChat.setVisibility(jetPackChatAdapter.getItemCount() == 0 ? 0 : 8);
            return Unit.INSTANCE;
        });
        // Registering here makes this activity receive onSelectOrDeselect; the selection flag is
        // also set again in onResume.
        MessageSelection.attachListener(this);
        MessageSelection.setSelectForImportantMessageView(true);
    }

    public static void start(Activity activity, String number, String name, boolean isGroup) {
        ChatStarter2.openImportantMessages(activity, number, name, isGroup);
    }

    private void watchViewModel() {
        this.model = (ImportantChatViewModel) new ViewModelProvider(this).get(ImportantChatViewModel.class);
        // Observed with this activity as owner, so updates stop once it is destroyed; each
        // onCreate calls loadImportantMessage again and builds a new Pager.
        this.model.loadImportantMessage(this.phoneNumberOrGroupNumber, this.isGroup).observe(this, new DispatchObserver(this, 2));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = (ActivityImportantMessageBinding) DataBindingUtil.setContentView(this, R.layout.activity_important_message);
        // getExtras() must not be null here; an intent without extras would throw before the
        // screen is set up.
        this.phoneNumberOrGroupNumber = getIntent().getExtras().getString("CONTACT_NUMBER");
        this.name = getIntent().getExtras().getString("CONTACT_NAME");
        this.isGroup = getIntent().getExtras().getBoolean("is_group", false);
        // initView runs before watchViewModel so chatAdapter exists before any data can arrive;
        // onImportantMessagesLoaded uses it.
        initView();
        handleToolbar();
        watchViewModel();
    }

    @Override
    public void onDestroy() {
        MessageSelection.setSelectForImportantMessageView(false);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The toolbar's up arrow closes this screen; the item still reaches super.
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        MessageSelection.setSelectForImportantMessageView(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        MessageSelection.setSelectForImportantMessageView(true);
        super.onResume();
    }

    @Override
    public void onSelectOrDeselect(boolean isSelected) {
        // With nothing selected the call is ignored; with several, only the first entry decides
        // which chat and message open.
        if (MessageSelection.getAll().size() > 0) {
            Message message = (Message) MessageSelection.getAll().get(0);
            // For a group the number argument is empty and the id goes in the group slot; for a
            // single chat it is the reverse.
            ChatWindowActivity.start(this, this.isGroup ? "" : this.phoneNumberOrGroupNumber, this.isGroup ? this.phoneNumberOrGroupNumber : "", message.messageType == 3, false, message.isEncrypted, message.ocid);
            finish();
        }
    }
}
