/*
 * Screen that shows the user name and password kept by PreferenceDataManager in two text views,
 * under a note whose string resource is rendered as HTML.
 */
package com.elvalio.itelmobiledialer.setting;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import toolbar.ToolbarHelper;

public class UserCredentialsActivity extends BaseDialerActivity {

    public TextView noteView;
    public TextView usernameView;
    public TextView passwordView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_user_credentials);
        ToolbarHelper.setup(this, getBaseContext().getResources().getString(R.string.user_credentials), true);
        usernameView = (TextView) findViewById(R.id.username);
        passwordView = (TextView) findViewById(R.id.password);
        noteView = (TextView) findViewById(R.id.note_user_credential);
        // The values are read once in onCreate, so changes made while the screen is open show only
        // after it is recreated.
        usernameView.setText(PreferenceDataManager.getUserName());
        passwordView.setText(PreferenceDataManager.getUserPassword());
        // Flag 0 is the legacy HTML mode of this overload, which needs API 24 or higher; markup in
        // the note string is shown styled rather than as raw tags.
        Spanned fromHtml = Html.fromHtml(getString(R.string.note_user_credential), 0);
        this.noteView.setText(fromHtml);
    }
}
