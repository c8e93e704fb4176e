/*
 * Shows the app version, a terms/licence link and social-media links, with the layout chosen by
 * GUI type. onCreate reads the version from the package manager and, in the same try block, builds
 * an underlined terms text whose taps reach onClick through the view's click listener. onClick
 * then decides by dialer variant whether to open the terms in the in-app web view or hand the
 * licence link to an external viewer.
 */
package com.elvalio.itelmobiledialer.account;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.alaap.app.R;
import app.startup.AppSpecificChecks;
import com.elvalio.itelmobiledialer.Config.AppConfig3;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;
import com.elvalio.itelmobiledialer.util.WebViewActivity;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    TextView licencesView;
    TextView versionView;

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        // NEW_TASK is required when the context passed in is not an activity, such as a service or
        // the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default layout; Amber, ExpressCloudTalk and STV each swap in their own variant.
        int resourceId = R.layout.activity_about;
        if (AppConfig3.getGuiType()== GuiType.Amber) {
            resourceId = R.layout.activity_about_amber;
        } else if (AppConfig3.getGuiType() == GuiType.ExpressCloudTalk) {
            resourceId = R.layout.activity_about_cloudtalkexpress;
        } else if (AppConfig3.getGuiType() == GuiType.STV) {
            resourceId = R.layout.activity_about_stv;
        }

        setContentView(resourceId);

        String title = getString(R.string.about);
        ToolbarHelper.setup(this, title);

        licencesView = (TextView) findViewById(R.id.textLicences);
        versionView = (TextView) findViewById(R.id.textVersion);


        String versionName = "";
        // A NameNotFoundException skips everything after the failed lookup, so neither the version
        // text nor the terms link or its click listener is set.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;

            versionView.setText(versionName);
            SpannableString spanText = new SpannableString(getString(R.string.terms_of_use));
            // The span covers the whole terms string and only forces an underline in
            // updateDrawState; its onClick opens the terms page in WebViewActivity.
            ClickableSpan clickText = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebViewActivity.openUrl(AboutActivity.this, getString(R.string.term_and_conditions), null,
                            getString(R.string.termsAndConditionLink), true);

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                }
            };
            spanText.setSpan(clickText, 0, spanText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            licencesView.setText(spanText);
            // Taps on the text reach onClick below through this view listener.
            licencesView.setOnClickListener(this);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.textLicences) {
            // The SALAM variant shows the terms in the in-app web view; every other variant hands
            // the licence link to whichever app handles ACTION_VIEW.
            if (AppSpecificChecks.dialerVariant == DialerService.DialerVariant.SALAM) {
                WebViewActivity.openUrl(this, getString(R.string.termsAndConditionLink), null, getString(R.string.term_and_conditions), true);
            }else {
                Intent licenseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.licenseLink)));
                startActivity(licenseIntent);
            }
        }

    }

    /**
     * Each social link is opened by the system's ACTION_VIEW handler for the URL stored in
     * resources.
     */
    public void openFacebookPage(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.appFacebookLink))));
    }

    public void openTwitterPage(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.appTwitterLink))));
    }

    public void openLinkedInPage(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.appLinkedInLink))));
    }

    public void openYoutubePage(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.appYoutubeLink))));
    }
}
