/*
 * Shows push-notification setup instructions and offers shortcuts into system settings. onCreate
 * fills three text views of the tutorial layout from string resources that are formatted with the
 * app name and parsed as HTML. The click handlers open this app's settings page or the general
 * Settings screen.
 */
package com.elvalio.itelmobiledialer.ui.activity.more_help;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import app.helper.AppUtils;

import app.ui.binding.SummaryItemBinding;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.AppContext;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import toolbar.ToolbarHelper;

import io.MediaExtensionUtil;

import androidx.core.text.HtmlCompat;

import java.util.Locale;

public final class TutorialActivity extends BaseDialerActivity {

    /**
     * Opens the system settings page for this app's own package.
     */
    public final void goToNotificationSettings(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        AppUtils.openAppSettings(this, this.getPackageName());
    }

    /**
     * Copies the text "Launch manager" to the clipboard with a vibration, then opens the general
     * Settings screen with that label still on the clipboard.
     */
    public final void goToSettingsLaunchManager(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Util.copyToClipboardAndVibrate(this, "Launch manager");
        Intent intent = new Intent("android.settings.SETTINGS");
        this.startActivity(intent);
    }

    /**
     * Same as the launch manager shortcut, with "Background pop ups" as the copied text.
     */
    public final void goToSettingsBackgroundPopUp(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Util.copyToClipboardAndVibrate(this, "Background pop ups");
        Intent intent = new Intent("android.settings.SETTINGS");
        this.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial);
        String title = this.getString(R.string.enable_push_notification);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        ToolbarHelper.setupToolbar(this, title, true);
        // The first body string takes the app name twice, so the argument count passed is 2. The
        // formatted result is parsed as HTML with flag 0, the legacy mode, and set as the title
        // text.
        Spanned text1 = HtmlCompat.fromHtml(
                MediaExtensionUtil.format(
                        new Object[] {AppContext.getAccess().getName(), AppContext.getAccess().getName()},
                        2,
                        Locale.getDefault(),
                        getString(R.string.instruction_body_1),
                        "format(locale, format, *args)"
                ),
                0
        );
        ((SummaryItemBinding)binding).titleText.setText(text1);

        // The second body string also takes the app name twice and fills the subtitle text.
        Spanned text2 = HtmlCompat.fromHtml(
                MediaExtensionUtil.format(
                        new Object[] {AppContext.getAccess().getName(), AppContext.getAccess().getName()},
                        2,
                        Locale.getDefault(),
                        getString(R.string.instruction_body_2),
                        "format(locale, format, *args)"
                ),
                0
        );
        ((SummaryItemBinding)binding).subtitleText.setText(text2);

        // The third body string takes the app name once, so one argument and a count of 1 are
        // passed; it fills the value text.
        Spanned text3 = HtmlCompat.fromHtml(
                MediaExtensionUtil.format(
                        new Object[] {AppContext.getAccess().getName()},
                        1,
                        Locale.getDefault(),
                        getString(R.string.instruction_body_3),
                        "format(locale, format, *args)"
                ),
                0
        );
        ((SummaryItemBinding)binding).valueText.setText(text3);


    }
}
