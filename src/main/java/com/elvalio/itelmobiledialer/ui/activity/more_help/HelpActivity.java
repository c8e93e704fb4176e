/*
 * Help screen that binds a device-info view model and an email sender to its layout and turns a
 * numeric support option into a contact action. The support configuration holds entries separated
 * by semicolons. The first entry is used for in-app and WhatsApp messages, and the second for app,
 * outgoing and WhatsApp calls. showSupportOptionsDialog lists a given set of option codes as
 * icons, and handleSupportOption carries out one code, both using the same codes 0 to 5. onCreate
 * must run before either, because it sets the view model and the email sender.
 */
package com.elvalio.itelmobiledialer.ui.activity.more_help;

import support.DeviceInfoViewModel;
import support.HelpEmailSender;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.chat.ChatStarter2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.SettingsBinding;

import app.signup.MultiActionClickListener;

import com.alaap.app.R;
import com.solnetro.base.apputil.DialogButtonListener;
import com.solnetro.base.apputil.utils.image.imageListDialog.ImageListAdapter;
import com.solnetro.base.apputil.utils.image.imageListDialog.ImageListItem;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.AppConstants;

import toolbar.ToolbarHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.text.Regex;

import timber.log.Timber;

public final class HelpActivity extends BaseDialerActivity {
    /**
     * Code 0, which handleSupportOption maps to an outgoing call to the second support number.
     */
    public static final int DEFAULT_SUPPORT_OPTION = 0;
    public DeviceInfoViewModel viewModel;
    public HelpEmailSender supportAdapter;

    /**
     * Throws when read before onCreate has assigned the view model.
     */
    public final DeviceInfoViewModel getViewModel() {
        DeviceInfoViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * The number goes into the wa.me path unchanged with a fixed Hello text, and the link is
     * opened through a VIEW intent.
     */
    public final void openWhatsAppChat(String targetNumber) {
        String url = "https://wa.me/" + targetNumber + "?text=Hello";
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        this.startActivity(intent);
    }

    public final void handleSupportOption(int option) {
        // The result is unused; the call only throws if onCreate has not yet set the view model.
        this.getViewModel();
        String supportNumbers = SIPProvider.getConfig().SUPPORT_EXTENSION.toString();
        Intrinsics.checkNotNullExpressionValue(supportNumbers, "toString(...)");
        Timber.Forest.d("supportNumbers %s", new Object[]{supportNumbers});

        Regex separator = new Regex(";");
        // For example "100; 200" splits into "100" and " 200", and any entries after the second
        // are ignored.
        Collection parts = (Collection) separator.split(supportNumbers, 0);
        String[] supportNumber = (String[]) parts.toArray(new String[0]);

        // With no semicolon there is only one entry, so the user gets a toast and no action runs
        // for any option.
        if(supportNumber.length < 2){
            toastLong(R.string.no_support_no_found);
            return;
        }

        // Trim characters <= ' ' from both ends
        String first = supportNumber[0];
        int end = first.length() - 1;
        int start = 0;
        boolean startFound = false;

        // Scans forward until the first character above a space, then walks end backward. For
        // example " 200 " leaves start 1 and end 3, giving "200". An all-blank entry ends with
        // start past end and gives an empty string.
        while (start <= end) {
            int index;
            if (!startFound) {
                index = start;
            } else {
                index = end;
            }

            boolean isWhitespace = Intrinsics.compare(first.charAt(index), 32) <= 0;
            if (startFound) {
                if (!isWhitespace) {
                    break;
                }

                --end;
            } else if (!isWhitespace) {
                startFound = true;
            } else {
                ++start;
            }
        }

        String supportNumber1 = first.subSequence(start, end + 1).toString();
        String second = supportNumber[1];
        end = second.length() - 1;
        start = 0;
        startFound = false;

        // Same trim as for the first entry, with start, end and the flag reset.
        while (start <= end) {
            int index;
            if (!startFound) {
                index = start;
            } else {
                index = end;
            }

            boolean isWhitespace = Intrinsics.compare(second.charAt(index), 32) <= 0;
            if (startFound) {
                if (!isWhitespace) {
                    break;
                }

                --end;
            } else if (!isWhitespace) {
                startFound = true;
            } else {
                ++start;
            }
        }

        String supportNumber2 = second.subSequence(start, end + 1).toString();
        // Codes 0 to 2 use the second number and codes 3 and 4 use the first; an unknown code does
        // nothing.
        switch (option) {
            case 1: {
                AppConstants.makeAppCall(this, supportNumber2);

                return;
            }

            case 0: {
                AppConstants.makeOutCall(this, supportNumber2);

                return;
            }

            case 2: {
                this.openWhatsAppChat(supportNumber2);
                return;
            }

            case 3: {
                ChatStarter2.openChat(this, supportNumber1, false, false, false, false);
                return;
            }

            case 4: {
                this.openWhatsAppChat(supportNumber1);
                return;
            }
            case 5: {
                // The sender is null until onCreate runs, and in that case code 5 does nothing.
                HelpEmailSender sender = this.supportAdapter;
                if (sender != null) {
                    sender.sendFeedbackEmail();
                }
                return;
            }

            default:
                break;
        }
    }

    /**
     * Builds one list item per code, in list order, with a label and icon matching the meaning
     * handleSupportOption gives that code; the list elements must be Numbers. The dialog uses the
     * message as its title and has a cancel button. Taps go to a MultiActionClickListener that
     * holds the same item list.
     */
    public final void showSupportOptionsDialog(ArrayList availableOptionList, String message) {

        ArrayList<ImageListItem> icns = new ArrayList<>();

        Iterator iterator = availableOptionList.iterator();
        while (iterator.hasNext()) {
            int onlineOption = ((Number) iterator.next()).intValue();

            switch (onlineOption) {
                case 1: {
                    icns.add(new ImageListItem(this.getString(R.string.call_in_app), R.drawable.call_app_support, onlineOption));
                    break;
                }
                case 0: {
                    icns.add(new ImageListItem(this.getString(R.string.appOutCall), R.drawable.paid_call_support, onlineOption));
                    break;
                }
                case 2: {
                    icns.add(new ImageListItem(this.getString(R.string.whatsapp_call), R.drawable.call_whatsapp_support, onlineOption));
                    break;
                }
                case 3: {
                    icns.add(new ImageListItem(this.getString(R.string.in_app_message), R.drawable.send_msg_support, onlineOption));
                    break;
                }
                case 4: {
                    icns.add(new ImageListItem(this.getString(R.string.whatsapp_message), R.drawable.call_whatsapp_support, onlineOption));
                    break;
                }
                case 5: {
                    icns.add(new ImageListItem(getString(R.string.send_us_a_mail), R.drawable.mail_us_support, onlineOption));
                    break;
                }
                default: {
                    // A null placeholder keeps item positions aligned with the codes in the input
                    // list.
                    icns.add(null);
                    break;
                }
            }
        }

        this.getDialogBuilder()
                .setTitle(message)
                .setAdapter(new ImageListAdapter(this, icns, false),
                        new MultiActionClickListener(1, this, icns))
                .setPositiveButton(this.getString(R.string.cancel), new DialogButtonListener(22))
                .show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = new ViewModelProvider(this).get(DeviceInfoViewModel.class);
        // Must follow the view model assignment, since getViewModel throws while it is unset.
        this.supportAdapter = new HelpEmailSender(this, this.getViewModel());
        // The inflated binding is used as a SettingsBinding. The view model is its settings
        // action, the email sender its listener, and the activity its lifecycle owner, so bound
        // live data updates.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_help);
        ((SettingsBinding)binding).setSettingsAction(this.getViewModel());
        ((SettingsBinding)binding).setSettingsListener(this.supportAdapter);
        ((SettingsBinding)binding).setLifecycleOwner(this);
        Intrinsics.checkNotNullExpressionValue(binding, "apply(...)");
        String title = this.getString(R.string.menu_support);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        ToolbarHelper.setupToolbar(this, title, true);
    }
}
