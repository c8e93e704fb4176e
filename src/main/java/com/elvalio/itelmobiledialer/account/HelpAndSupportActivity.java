/*
 * Support screen with a fixed call number, email address and chat number held in fields. The three
 * public handlers take a View, the shape of a click handler, and each hands its value to another
 * app: the dialer, an email chooser, or a WhatsApp chat.
 */
package com.elvalio.itelmobiledialer.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.CallLauncher;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;

public class HelpAndSupportActivity extends BaseActivity {

    private String callNumber = "+1(555)555-0100";
    private String supportEmail = "support@helpline.example", chatNumber="+1(555)555-0100";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_support);
        ToolbarHelper.setupToolbar(this, getString(R.string.support));
    }

    /**
     * CallLauncher is used only when the number is non-empty; otherwise the tap does nothing.
     */
    public void onCallClicked(View v) {
        if (!TextUtils.isEmpty(callNumber)) {
            CallLauncher.dialNumber(this, callNumber);
        }
    }

    public void onEmailClicked(View v) {
        if (!TextUtils.isEmpty(supportEmail)) {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            // A mailto URI with ACTION_SENDTO limits the chooser to apps that handle email
            // addresses.
            emailIntent.setData(Uri.parse("mailto:" + supportEmail));
            startActivity(Intent.createChooser(emailIntent, "Send Mail"));
        }
    }

    public void onChatClicked(View v) {
        // The smsto URI is aimed only at the WhatsApp package. Unlike the other two handlers there
        // is no emptiness check, and the chooser gets an empty title.
        Uri uri = Uri.parse("smsto:" + chatNumber);
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.setPackage("com.whatsapp");
        startActivity(Intent.createChooser(i, ""));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            HelpAndSupportActivity.this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
