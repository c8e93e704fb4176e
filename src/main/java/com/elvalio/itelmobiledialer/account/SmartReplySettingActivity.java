/*
 * Settings screen for smart reply with a main switch and a contacts switch, both stored in
 * PreferenceStore. The contacts option depends on the main one: whenever smart reply is off, on
 * opening or when switched off, the contacts row is disabled, dimmed to 0.4 alpha and its
 * preference is forced to false. The contacts row is hidden when its feature flag is off or the
 * contact option is locked; while locked, toggling the main switch also writes the same value to
 * the contacts preference.
 */
package com.elvalio.itelmobiledialer.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.alaap.app.R;
import com.bumptech.glide.Glide;
import com.elvalio.app.databinding.SmartReplySettingBinding;
import com.elvalio.itelmobiledialer.Config.DialerConfig;
import com.elvalio.itelmobiledialer.Config.FeatureFlags;
import com.elvalio.itelmobiledialer.data.PreferenceStore;
import com.elvalio.itelmobiledialer.util.BaseActivity;

public class SmartReplySettingActivity extends BaseActivity {
    SmartReplySettingBinding binding;

    public static void start(Context context) {
        Intent starter = new Intent(context, SmartReplySettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_reply_setting);
        Glide.with(this)
                .load(Uri.parse("file:///android_asset/smart_reply.gif"))
                .into(binding.smartReplyGif);
        // If the action bar exists, this title is replaced below by the smart reply title.
        binding.toolbar.setTitle(getString(R.string.blockedContacts));
        a(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getString(R.string.smart_reply));
        }
        boolean isSmartReplyEnable = PreferenceStore.isSmartReplyEnabled();
        boolean isSmartReplyContacts = PreferenceStore.isSmartReplyContactsEnabled();
        binding.smartReplySwitch.setChecked(isSmartReplyEnable);
        binding.smartReplyContactsSwitch.setChecked(isSmartReplyContacts);
        if (!FeatureFlags.isSmartReplyContactOptionEnabled() || DialerConfig.isContactOptionLocked()) {
            binding.smartReplyContactsLayout.setVisibility(View.GONE);
        }
        // The contacts option only applies while smart reply itself is on
        if (!isSmartReplyEnable) {
            // The stored contacts preference is also forced to false, so a stale true left from
            // earlier is cleared when the screen opens.
            binding.smartReplyContactsLayout.setEnabled(false);
            binding.smartReplyContactsSwitch.setChecked(false);
            PreferenceStore.setSmartReplyContactsEnabled(false);
            binding.smartReplyContactsLayout.setAlpha(0.4f);
        }
        // The listeners are attached only after the saved states are applied, so restoring the
        // switches writes nothing back to PreferenceStore.
        binding.smartReplySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSmartReplyToggled(buttonView, isChecked));
        binding.smartReplyContactsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onContactsToggled(buttonView, isChecked));
    }

    private void onSmartReplyToggled(CompoundButton buttonView, boolean checked) {
        PreferenceStore.setSmartReplyEnabled(checked);
        // With the contact option locked, the contacts preference follows the main switch in both
        // directions, even though its row is hidden.
        if (DialerConfig.isContactOptionLocked()) {
            PreferenceStore.setSmartReplyContactsEnabled(checked);
        }
        if (checked) {
            binding.smartReplyContactsLayout.setEnabled(true);
            binding.smartReplyContactsLayout.setAlpha(1f);
        } else {
            binding.smartReplyContactsLayout.setEnabled(false);
            // Unchecking the contacts switch fires onContactsToggled, which already stores false;
            // the explicit write below repeats the same value.
            binding.smartReplyContactsSwitch.setChecked(false);
            PreferenceStore.setSmartReplyContactsEnabled(false);
            binding.smartReplyContactsLayout.setAlpha(0.4f);
        }
    }

    private static void onContactsToggled(CompoundButton buttonView, boolean checked) {
        PreferenceStore.setSmartReplyContactsEnabled(checked);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only this one item id is handled by finishing; every other item returns false and is
        // left unhandled.
        if (item.getItemId() != 16908332) {
            return false;
        }
        finish();
        return true;
    }
}
