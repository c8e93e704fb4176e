/*
 * Lets the user choose or remove the chat wallpaper for one key, showing the choices as a grid of
 * image resources supplied by the view model. onCreate inflates the data-bound layout before
 * calling init, because init writes the view model, the key and the adapter into that binding. The
 * view model's two boolean LiveData values close the screen with a toast once a removal or a
 * selection reports true. The remove menu item asks the view model to clear the background for the
 * same key the binding uses.
 */
package com.solnetro.base.im.chatBackground;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alaap.app.R;
import com.solnetro.base.im.databinding.ActivityChatBackgroundBinding;
import com.solnetro.base.im.util.ImViewSetup;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

public class ChatBackgroundActivity extends BaseDialerActivity {

    private ActivityChatBackgroundBinding binding;
    private ChatBackgroundViewModel viewModel;
    String keyBackground;

    private void handleBackgroundRemoved(Boolean isRemoved) {
        if (isRemoved) {
            toastShort(R.string.successful);
            finish();
        }
    }

    private void handleWallpaperChanged(Boolean isChanged) {
        if (isChanged) {
            toastShort(R.string.wallpaper_changed);
            finish();
        }
    }

    public void init() {
        ImViewSetup.setUpToolbar(this, getString(R.string.background), true);

        viewModel = new ViewModelProvider(this).get(ChatBackgroundViewModel.class);
        binding.setViewModel(viewModel);
        // Without the extra, the key falls back to the default for all chats. Either way the
        // suffix is then appended, so a pick for "X" gives "X_chat_background" to both the binding
        // and the remove action.
        keyBackground = getIntent().getStringExtra("KEY_CHAT_BACKGROUND_PICK_FOR") != null
                ? getIntent().getStringExtra("KEY_CHAT_BACKGROUND_PICK_FOR") : "ALL_CHAT_DEFAULT_BACKGROUND_KEY";
        keyBackground += "_chat_background";
        binding.setKeyBackground(keyBackground);
        binding.setAdapter(new ChatBackgroundImageGridAdapter(this, 0, viewModel.chatBackgrounds()));
        viewModel.isChatBackgroundRemoved().observe(this, this::handleBackgroundRemoved);
        // Each signal only acts on true. A false value neither shows a toast nor closes the
        // screen.
        viewModel.isChatBackgroundSelected().observe(this, this::handleWallpaperChanged);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, com.solnetro.base.im.R.layout.activity_chat_background);
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.solnetro.base.im.R.menu.background_activity_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == com.solnetro.base.im.R.id.actionBackgroundRemove) {
            viewModel.onMenuRemoveBackgroundCLick(keyBackground);
        }
        return false;
    }
}
