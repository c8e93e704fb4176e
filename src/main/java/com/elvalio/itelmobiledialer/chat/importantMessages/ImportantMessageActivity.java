/*
 * Shows one conversation's important messages in a list and can jump from a selected one into the
 * full chat window. Callers launch it through start. onCreate reads its three extras, binds the
 * adapter, registers itself as ChatWindowState's listener and asks ImportantMessageViewModel for
 * the list, whose deliveries go to showMessages. ChatWindowState's active flag is set on create
 * and resume and cleared on pause and destroy. The selection lives in ChatWindowState's shared
 * list: openChatWindow reads it and showMessages clears it.
 */
package com.elvalio.itelmobiledialer.chat.importantMessages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.m;

import com.alaap.app.R;
import com.elvalio.app.databinding.ActivityImportantMessageBinding;
import com.elvalio.itelmobiledialer.chat.chatWindow.ChatMessage;
import com.elvalio.itelmobiledialer.chat.chatWindow.interfaces.ChatWindowListener;
import com.elvalio.itelmobiledialer.chat.chatWindow.state.ChatWindowState;
import com.elvalio.itelmobiledialer.chat.chatWindow.theWindow.ChatWindowActivity;
import com.elvalio.itelmobiledialer.chat.chatWindow.theWindow.JetPackChatAdapter;
import com.elvalio.itelmobiledialer.util.BaseActivity;

public class ImportantMessageActivity extends BaseActivity implements m,ChatWindowListener {

    private String contactNumber;
    private String contactName;

    ActivityImportantMessageBinding binding;
    JetPackChatAdapter adapter;
    ImportantMessageViewModel viewModel;
    boolean isGroup;


    /**
     * The extra keys here must match the reads in onCreate, which dereferences getExtras()
     * directly and so needs an intent built like this one.
     */
    public static void start(Activity activity, String contactNumber, String contactName, boolean isGroup) {
        Intent intent = new Intent(activity, ImportantMessageActivity.class);
        intent.putExtra("CONTACT_NUMBER", contactNumber);
        intent.putExtra("CONTACT_NAME", contactName);
        intent.putExtra("is_group", isGroup);
        activity.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_important_message);

        contactNumber = getIntent().getExtras().getString("CONTACT_NUMBER");
        contactName = getIntent().getExtras().getString("CONTACT_NAME");
        // isGroup falls back to false when its key is absent, while the two strings would simply
        // be null.
        isGroup = getIntent().getExtras().getBoolean("is_group", false);
        adapter = new JetPackChatAdapter(false, JetPackChatAdapter.MessageType.REGULAR);

        binding.recyclerView.setAdapter(adapter);

        // Registers this screen so the shared state can call openChatWindow on it.
        ChatWindowState.setListener((ChatWindowListener) this);

        ChatWindowState.setActive(true);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.b(true);
            actionBar.a(true);
            actionBar.a(contactName);
            actionBar.b(getString(R.string.important_message));
        }

        viewModel = ViewModelProviders.of(this).get(ImportantMessageViewModel.class);

        // Called on the class rather than on viewModel; every list it delivers reaches
        // showMessages, with this activity passed alongside.
        ImportantMessageViewModel.loadImportantMessages(contactNumber, isGroup)

                .a(this, this::showMessages);

    }

    @Override
    public void onDestroy() {
        ChatWindowState.setActive(false);
        super.onDestroy();
    }



    @Override
    public void onPause() {
        ChatWindowState.setActive(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        ChatWindowState.setActive(true);
        super.onResume();
    }




    /**
     * The loading view is hidden on every delivery. The empty view is shown for an empty list
     * and hidden for a non-empty one. Clearing the selection drops any
     * pick made before this list arrived.
     */
    private void showMessages(androidx.h.g messages){
        binding.loadingView.setVisibility(View.GONE);
        if (messages.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }

        adapter.submitList(messages);

        ChatWindowState.getSelectedMessages().clear();
    }

    @Override
    public final void openChatWindow() {

        // With nothing selected the call does nothing; with several selected, only the first
        // decides the target and the message id.
        if (ChatWindowState.getSelectedMessages().size() > 0) {

            ChatMessage data = (ChatMessage) ChatWindowState.getSelectedMessages().get(0);

            boolean isIMessage = data.isIMessage;
            // A messageType of 3 is treated as a group message.
            boolean isGroupMessage = data.messageType == 3;
            String msgId = data.messageId;

            // The number changes slot with isGroup: false with "123" gives start(this, "123", "",
            // ...), true with "g1" gives start(this, "", "g1", ...).
            String ON = isGroup ? "" : contactNumber;
            String contactName1 = isGroup ? contactNumber : "";

            ChatWindowActivity.start(this, ON, contactName1, isGroupMessage, false, isIMessage, msgId);

            // Finishing removes this list from the back stack, so leaving the chat window does not
            // return here.
            finish();


        }

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen; super still runs and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
