/*
 * Help screen that labels six text rows from string resources and sets click handlers for chat,
 * email, call, FAQ, terms and about. Chat and call both read SUPPORT_EXTENSION from the
 * SIPProvider config but parse it differently: chat needs exactly two ';'-separated entries and
 * uses the second, while call uses the first entry or the whole value. Email goes only through
 * Gmail and puts the user number and the device maker and model in the subject. FAQ and terms open
 * links from string resources in WebViewActivity, and about starts AboutHelpActivity.
 */
package com.elvalio.itelmobiledialer.account;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alaap.app.R;
import com.solnetro.base.im.theWindow.ChatWindowActivity;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.CallLauncher;
import com.elvalio.itelmobiledialer.util.Logger;
import com.elvalio.itelmobiledialer.util.StringUtils;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;
import com.elvalio.itelmobiledialer.util.WebViewActivity;

public class HelpActivity extends BaseActivity {

    TextView chatText, callUsText, emailUsText, faqText,termsText, aboutText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ToolbarHelper.setupToolbar(this, getBaseContext().getResources().getString(R.string.help_helptext));
        chatText = (TextView) findViewById(R.id.chat_text);
        callUsText = (TextView) findViewById(R.id.call_us_text);
        emailUsText = (TextView) findViewById(R.id.email_us_text);
        faqText = (TextView) findViewById(R.id.faq_text);
        termsText = (TextView) findViewById(R.id.terms_text);
        aboutText = (TextView) findViewById(R.id.about_text);
        chatText.setText(getBaseContext().getResources().getString(R.string.help_contact_support));
        callUsText.setText(getBaseContext().getResources().getString(R.string.help_call));
        emailUsText.setText(getBaseContext().getResources().getString(R.string.help_email));
        faqText.setText(getBaseContext().getResources().getString(R.string.help_faq));
        termsText.setText(getBaseContext().getResources().getString(R.string.help_terms));
        aboutText.setText(getBaseContext().getResources().getString(R.string.help_about));

        findViewById(R.id.chatSupport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String supportInfo = SIPProvider.getConfig().SUPPORT_EXTENSION.toString();
                Logger.log("HelpActivity", "chatWithSupport supportInfo " + supportInfo);
                // The chat target is the second ';'-separated entry of the support info
                String[] supportInfoData = supportInfo.split(";");
                // Any other count shows the not-found toast. "1001" gives one entry and "a;b;c"
                // gives three. "1001;" also gives one entry, because split drops trailing empty
                // strings.
                if (supportInfoData.length == 2) {
                    ChatWindowActivity.start(HelpActivity.this,
                                          supportInfoData[1].trim(),
                                          null,
                                          false,
                                          false,
                                          false,
                                          null);
                } else {
                    Toast.makeText(HelpActivity.this, getString(R.string.no_support_no_found), Toast.LENGTH_LONG).show();
                }
            }
        });
        findViewById(R.id.emailSupport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager packageManager = HelpActivity.this.getPackageManager();
                try {
                    // The email intent is bound to the Gmail package, so when Gmail is not
                    // installed the user only sees a toast asking to install it.
                    if (StringUtils.isPackageInstalled("com.google.android.gm", packageManager)) {
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.setPackage("com.google.android.gm");
                        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                        String  mNub= UserSession.getUserNumber();
                        String manufacturer = Build.MANUFACTURER;
                        String model = Build.MODEL;
                        // Whitespace becomes underscores, so a maker "Acme Phones" with model "X
                        // 10" yields the device string "Acme_Phones/X_10".
                        manufacturer=manufacturer.replaceAll("\\s","_");
                        model=model.replaceAll("\\s","_");
                        String phone_Info=manufacturer+"/"+model;
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Alaap Number "+mNub+"and Device Info "+phone_Info);
                        sendIntent.putExtra(Intent.EXTRA_TEXT,"");
                        startActivity(sendIntent);
                    } else {
                        Toast.makeText(HelpActivity.this, R.string.install_gmail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Logger.log("HelpActivity", "emailSupport failed " + e);
                    Toast.makeText(HelpActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.callSupport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is trimmed before the emptiness test, so a value made only of spaces
                // counts as missing and shows the not-found toast.
                String supportInfo = SIPProvider.getConfig().SUPPORT_EXTENSION.toString().trim();
                Logger.log("HelpActivity", "chatWithSupport supportInfo " + supportInfo);
                if (supportInfo == null || supportInfo.length() == 0) {
                    Toast.makeText(HelpActivity.this, getString(R.string.no_support_no_found), Toast.LENGTH_LONG).show();
                } else {
                    // With several ';'-separated entries, the first one is called
                    if (supportInfo.contains(";")) {
                        String[] supportNumbers = supportInfo.split(";");
                        // This check matters for input such as ";", which splits to an empty
                        // array: then nothing is called and no toast appears. "1001;2002" calls
                        // 1001.
                        if (supportNumbers.length > 0) {
                            CallLauncher.callNumber(HelpActivity.this, supportNumbers[0].trim());
                        }
                    } else {
                        CallLauncher.callNumber(HelpActivity.this, supportInfo.trim());
                    }
                }
            }
        });
        findViewById(R.id.help_faq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.openUrl(HelpActivity.this, getString(R.string.faqLink), null,
                                        getString(R.string.help_faq),
                                        true);
            }
        });
        findViewById(R.id.help_terms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.openUrl(HelpActivity.this, getString(R.string.termsAndConditionLink), null,
                                        getString(R.string.term_and_conditions),
                                        true);
            }
        });
        findViewById(R.id.help_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HelpActivity.this, AboutHelpActivity.class));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            HelpActivity.this.finish();
        }
        // Home finishes the activity but still passes the item to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
