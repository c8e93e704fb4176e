/*
 * Shows a grid of fixed background drawables and saves the one the user picks in PreferenceStore
 * under a key for one chat, or for the all-chat default when no chat is named. Both picking a
 * background and removing it post BackgroundChanged through ChatWindowBridge and then close the
 * screen, so an open chat window can redraw.
 */
package com.elvalio.itelmobiledialer.account;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.adapter.BackgroundAdapter;
import com.elvalio.itelmobiledialer.chat.chatWindow.bridge.ChatWindowBridge;
import com.elvalio.itelmobiledialer.chat.chatWindow.bridge.ChatWindowEvent;
import com.elvalio.itelmobiledialer.data.PreferenceStore;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;

public class ChatBackgroundSelectionActivity extends BaseActivity {
    GridView backgroundGrid;
    String chatKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ims_background_selection_layout);
        ToolbarHelper.setupToolbar(this, getString(R.string.background));
        chatKey = getIntent().getStringExtra("KEY_CHAT_BACKGROUND_PICK_FOR");
        if (chatKey == null) {
            chatKey = "ALL_CHAT_DEFAULT_BACKGROUND_KEY";
        }
        // For example, an extra of "abc" gives the key "abc_chat_background", and a missing extra
        // gives "ALL_CHAT_DEFAULT_BACKGROUND_KEY_chat_background".
        chatKey = chatKey + "_chat_background";

        backgroundGrid = (GridView) findViewById(R.id.gvBackgroundDisplay);
        // The backgrounds field below is already filled here, because field initializers run when
        // the activity is constructed, before onCreate.
        BackgroundAdapter adapter = new BackgroundAdapter(this, backgrounds);
        backgroundGrid.setAdapter(adapter);
        backgroundGrid.setOnItemClickListener(this::onBackgroundSelected);
    }

    private void onBackgroundSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The drawable resource id is stored for the chat key, while the grid position goes under
        // "selected", a single key that is not tied to any chat.
        PreferenceStore.putInt(chatKey, backgrounds[position]);
        PreferenceStore.putInt("selected", position);
        ChatWindowBridge.post(ChatWindowEvent.BackgroundChanged);
        finish();
    }

    Integer[] backgrounds = new Integer[]{
            R.drawable.chat_background_alaap,
            R.drawable.bg0,
            R.drawable.bg1,
            R.drawable.bg2,
            R.drawable.bg3,
            R.drawable.bg4,
            R.drawable.bg5
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.background_activity_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.actionBackgroundRemove) {
            // Removal stores 0 under the chat key instead of a drawable id; "selected" is left
            // unchanged.
            PreferenceStore.putInt(chatKey, 0);
            ChatWindowBridge.post(ChatWindowEvent.BackgroundChanged);
            finish();
            return true;
        } else if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Other items return false so the default menu handling can run.
        return false;
    }
}
