/*
 * Voicemail screen that initializes the app, shows a VoiceMailListFragment and offers a switch for
 * forwarding voicemail to email. Each tap goes to handleVoiceMailToEmail. It refuses to enable
 * forwarding without a valid stored email. Otherwise it stores the choice in UserSession and, when
 * the voicemail condition is "voicemail", sends a status change through VoiceMailApiClient.
 * Afterwards the switch is reset from UserSession, so the session value, not the widget, decides
 * what is shown.
 */
package com.elvalio.itelmobiledialer.voicemail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alaap.app.R;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.dashboard.AlaapDashboardActivity;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.init.AppInitializer;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.Logger;
import com.elvalio.itelmobiledialer.util.StringUtils;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceMailActivity extends BaseActivity {
    Switch emailSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so app-wide setup is done before BaseActivity's own onCreate.
        AppInitializer.initialize(getBaseContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voicemail);

        String title = getString(R.string.voicemail_title);
        ToolbarHelper.setupToolbar(this, title);

        VoiceMailListFragment voiceMailListFragment = VoiceMailListFragment.newInstance();
        getSupportFragmentManager().a().a(R.id.containerOne, voiceMailListFragment, "voicemail_frag").b();

        // The email row is made visible only when the dashboard's isFirstResume flag is false;
        // otherwise it keeps its layout visibility.
        if (!AlaapDashboardActivity.isFirstResume) {
            View receive_in_email_layout = findViewById(R.id.receive_in_email_layout);
            receive_in_email_layout.setVisibility(View.VISIBLE);
        }


        emailSwitch = findViewById(R.id.emailSwitch);

        // Starts from the stored setting, not from any saved widget state.
        emailSwitch.setChecked(UserSession.isVoiceMailToEmailEnabled());

        // A click listener, not a checked-change listener, so the setChecked calls inside
        // handleVoiceMailToEmail do not trigger this handler again.
        emailSwitch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleVoiceMailToEmail(emailSwitch.isChecked());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Handles three cases. Enabling with an invalid email shows an alert and leaves the setting
     * unchanged. Enabling with a valid email stores true, and disabling stores false. In both of
     * those, the server is called only when the voicemail condition equals "voicemail", ignoring
     * case, so "VoiceMail" also matches.
     */
    void handleVoiceMailToEmail(boolean enable) {
        Logger.log("VoiceMailActivity", "handleVoiceMailToEmail");

        if (enable && !StringUtils.isValidEmail(UserSession.getEmail())) {
            String exception_msg = getString(R.string.alert_voicemail_to_email);

            // If building or showing the dialog throws, the error is printed and the switch is
            // still reset below.
            try {
                final AlertDialog.Builder viewBuilder = DialogFactory.getDialogBuilder(VoiceMailActivity.this);
                viewBuilder.b(exception_msg);
                viewBuilder.a(getBaseContext().getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                viewBuilder.a().show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The tap has already flipped the switch to checked; this puts it back to the stored
            // value before returning.
            emailSwitch.setChecked(UserSession.isVoiceMailToEmailEnabled());
            return;
        } else if (enable && StringUtils.isValidEmail(UserSession.getEmail())) {
            UserSession.setVoiceMailToEmailEnabled(true);

            if (UserSession.getVoiceMailCondition().equalsIgnoreCase("voicemail")) {
                changeVoiceMailSettings();
            }

        } else {
            UserSession.setVoiceMailToEmailEnabled(false);

            if (UserSession.getVoiceMailCondition().equalsIgnoreCase("voicemail")) {
                changeVoiceMailSettings();

            }
        }
        emailSwitch.setChecked(UserSession.isVoiceMailToEmailEnabled());
    }

    private void changeVoiceMailSettings() {
        Log.i("VoiceMailActivity", "changeVoiceMailSettings enable true");
        // Sends "1" whichever way forwarding was just set. The session's voicemail flag is set
        // true only when the reply has statusCode 0.
        VoiceMailApiClient.getInstance().changeVoiceMailStatus("1", new VoiceMailApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String rawResponse) {
                try {
                    JSONObject statObject = new JSONObject(rawResponse);
                    int statusCode = statObject.getInt("statusCode");
                    if (statusCode == 0) {
                        UserSession.setVoiceMailEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(VoiceMailActivity.this, "Failed to change VoiceMail status", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailed(String reason) {
                Toast.makeText(VoiceMailActivity.this, "Failed to change VoiceMail status", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Starts this activity from any context, with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, VoiceMailActivity.class);
        context.startActivity(starter);
    }

}
