package com.elvalio.itelmobiledialer.ui.activity.settings_chats;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import app.ui.binding.ChatSettingsBinding;
import toolbar.ToolbarHelper;

/**
 * Chat settings: background, clearing all chats, backups, text size and smart reply. The layout's
 * binding sends its row clicks back here as its handler.
 */
public class ChatSettingsActivity extends BaseDialerActivity implements ChatSettingsActionHandler {

    // Read by DialogButtonListener without using the value.
    public static int DEFAULT_VALUE;

    public ChatSettingsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_settings);
        binding.setHandler(this);
        ToolbarHelper.setup(this, getString(R.string.chat_settings), true);
    }
}
