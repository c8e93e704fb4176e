/*
 * Dispatches clicks for several screens through one listener: an integer kind picks a branch in
 * onClick, and target and argument are cast to the types that branch expects. The constructor
 * stores all three values and onClick reads them on every click, so a wrong pairing of kind and
 * objects fails with a ClassCastException at click time, not at construction. Branches act on
 * views directly, start activities or navigation destinations, hand work to Executor, or pass a
 * voicemail to the shared media player. The More page branch also switches on the ordinal of the
 * item's option enum.
 */
package app.snackbar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.chat.media.AudioMessage;
import com.solnetro.base.apputil.chat.media.ChatMediaPlayer;
import com.solnetro.base.data.api.did.api.DIDApiV3;
import com.solnetro.base.data.api.rates.RateApi;
import com.solnetro.base.data.api.voicemail.VoiceMailModel;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.ScheduleRoamingItem;
import com.solnetro.base.data.model.did.DIDV3;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.util.Country;
import com.elvalio.itelmobiledialer.config.MorePageItemsConfigurator$MorePageOptions;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment;
import com.elvalio.itelmobiledialer.imbackend.ImBackendTask;
import com.elvalio.itelmobiledialer.permissions.ShowingPermissionDetailsActivity;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.ui.activity.WebViewActivity;
import com.elvalio.itelmobiledialer.ui.activity.about.AboutActivity;
import com.elvalio.itelmobiledialer.ui.activity.more_help.HelpActivity;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.MyAccountActivity;
import com.elvalio.itelmobiledialer.ui.activity.settings.SettingsActivity;
import com.elvalio.itelmobiledialer.ui.feature.balance_transfer.BalanceTransferActivity;
import com.elvalio.itelmobiledialer.ui.feature.billpay.BillPayActivity;
import com.elvalio.itelmobiledialer.ui.feature.did.add.AvailAbleDidAdapter;
import com.elvalio.itelmobiledialer.ui.feature.did.callerid.CallerIDSelectionActivity;
import com.elvalio.itelmobiledialer.ui.feature.did.info.DIDInfoActivity;
import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DIDNumbersActivity;
import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DIDNumbersViewModel;
import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DidNumbersAdapter;
import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DidNumbersFragment;
import com.elvalio.itelmobiledialer.ui.feature.did.settings.DIDNumberSettingsActivity;
import com.elvalio.itelmobiledialer.ui.feature.invite.InviteFriendActivity;
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageActivity;
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageHomeActivity;
import com.elvalio.itelmobiledialer.ui.feature.rates.CountryAdapter;
import com.elvalio.itelmobiledialer.ui.feature.rates.CountryViewHolder;
import com.elvalio.itelmobiledialer.ui.feature.rates.RatesActivity;
import com.elvalio.itelmobiledialer.ui.feature.rates.RatesFragment;
import com.elvalio.itelmobiledialer.ui.feature.rates.RatesResponseHandler;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.RechargeOptionsActivity;
import com.elvalio.itelmobiledialer.ui.feature.referral.ReferralActivity;
import com.elvalio.itelmobiledialer.ui.feature.roaming.schedule_roaming_list.ScheduleRoamingViewHolder;
import com.elvalio.itelmobiledialer.ui.feature.roaming.schedule_roaming_list.ScheduledRoamingListDelegate;
import com.elvalio.itelmobiledialer.ui.feature.topup.confirm.ActionTask;
import com.elvalio.itelmobiledialer.ui.feature.voice_mail.VoiceMailActivity;
import com.elvalio.itelmobiledialer.ui.fragment.more.MoreFragment;
import com.elvalio.itelmobiledialer.ui.fragment.more.MoreItem;
import com.elvalio.itelmobiledialer.ui.fragment.more.MoreItemViewHolder;
import com.elvalio.itelmobiledialer.ui.fragment.more.MoreNavigator;
import com.elvalio.itelmobiledialer.util.CallLauncher;
import com.elvalio.itelmobiledialer.util.CallLauncher;

import app.chat.ChatStarter2;
import app.helper.AppUtils;
import app.ui.binding.RateCountryItemBinding;
import app.ui.binding.VoiceMailBindingBase;
import app.ui.settings.LogoutHelper;
import app.util.MiscUtils;
import io.MediaExtensionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.StringsKt;

import timber.log.Timber;

/**
 * Click listener shared by several screens; {@code kind} selects the action and
 * {@code target} / {@code argument} carry the objects it works on.
 */
public final class ClickActionListener implements View.OnClickListener {

    /**
     * The object the chosen branch acts on, such as a fragment, adapter, view holder, activity or
     * voicemail model. Its expected type depends on kind.
     */
    public final Object target;

    /**
     * Secondary input for the branch: the tapped key's TextView, the dialog to dismiss, the DID,
     * country or roaming item, the picker dialog, the More item, or the voicemail binding.
     */
    public final Object argument;

    /**
     * 1 dialpad key, 2 permission exit dialog, 3 DID restriction, 4 DID number
     * row, 5 rate country row, 6 scheduled roaming row, 7 date picker, 8 time picker, 9 More page
     * item. Any other value plays a voicemail.
     */
    public final int kind;

    /**
     * Values are stored as given and never checked, so the caller must pair each kind with the
     * target and argument types described on kind.
     */
    public ClickActionListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The clicked view is ignored, and every input comes from the three fields fixed at
     * construction.
     */
    @Override
    public final void onClick(View interceptor) {
        switch (this.kind) {
            case 1:
                DialpadFragment dialpadFragment = (DialpadFragment) this.target;
                TextView textView = (TextView) this.argument;
                // The key's label text is inserted into the number field, and focus then returns
                // to that field so typing continues there.
                dialpadFragment.numberView.insertDigits(textView.getText().toString());
                dialpadFragment.numberView.requestFocus();
                break;
            case 2:
                ShowingPermissionDetailsActivity showingPermissionDetailsActivity = (ShowingPermissionDetailsActivity) this.target;
                Dialog dialog = (Dialog) this.argument;
                int i = ShowingPermissionDetailsActivity.PERMISSION_REQUEST_CODE;
                // The dialog is dismissed before the app is torn down.
                dialog.dismiss();
                Intent intent = new Intent("splash_intent");
                intent.putExtra("exit", "");
                // Limiting the broadcast to this app's own package means only receivers inside the
                // app see the exit request.
                intent.setPackage(showingPermissionDetailsActivity.getPackageName());
                showingPermissionDetailsActivity.sendBroadcast(intent);
                showingPermissionDetailsActivity.finishAffinity();
                // System.exit ends the process right after finishAffinity closes the task's
                // activities, so the break below is never reached.
                System.exit(0);
                break;
            case 3:
                AvailAbleDidAdapter.showRestriction((AvailAbleDidAdapter) this.target, (DIDV3) this.argument);
                break;
            case 4:
                DidNumbersAdapter didNumbersAdapter = (DidNumbersAdapter) this.target;
                DIDV3 didV3 = (DIDV3) this.argument;
                DidNumbersFragment fragment = didNumbersAdapter.listener;
                // Status matching ignores case, so both "ACTIVE" and "active" open the number
                // settings screen.
                String verificationStatus = didV3.getVerificationStatus();
                if (verificationStatus.equalsIgnoreCase("Active")) {
                    // An active DID goes to its settings screen, serialized under the "did" key.
                    Intent intent2 = new Intent(fragment.requireActivity(), DIDNumberSettingsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("did", didV3);
                    intent2.putExtras(bundle);
                    fragment.startActivity(intent2);
                } else if (verificationStatus.equalsIgnoreCase("Expired")) {
                    // An expired DID opens the info screen, which also receives RENEW_DID under
                    // "purchaseType".
                    Intent intent3 = new Intent(fragment.requireActivity(), DIDInfoActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("did", didV3);
                    bundle2.putSerializable("purchaseType", DIDApiV3.PURCHASE_TYPE.RENEW_DID);
                    intent3.putExtras(bundle2);
                    fragment.startActivity(intent3);
                } else if (verificationStatus.equalsIgnoreCase("Pending") || verificationStatus.equalsIgnoreCase("Waiting for Approval") || verificationStatus.equalsIgnoreCase("Rejected")) {
                    // The loading message is shown before the backend task is queued, so the user
                    // gets feedback while it runs. The task receives the DID and the fragment's
                    // view model.
                    fragment.showProgress(fragment.getString(R.string.loading));
                    DIDNumbersViewModel viewModel = fragment.viewModel;
                    Timber.Forest.d("didFileUpload", new Object[0]);
                    Executor.ex(new ImBackendTask(27, didV3, viewModel));
                } else {
                    // Any other status, for example "Suspended", is only logged, and the click
                    // does nothing else.
                    Timber.e("Invalid verification status found, verificationStatus: %s", verificationStatus);
                }
                break;
            case 5:
                CountryViewHolder countryViewHolder = (CountryViewHolder) this.target;
                Country country = (Country) this.argument;
                RateCountryItemBinding rateCountryItemBinding = countryViewHolder.binding;
                // Visibility 0 is View.VISIBLE. Tapping an expanded row collapses it: the progress
                // bar, rate list and both rate views are hidden, and the drop-down arrow is
                // restored.
                if (rateCountryItemBinding.sublist.getVisibility() == 0) {
                    rateCountryItemBinding.progressBar.setVisibility(View.GONE);
                    rateCountryItemBinding.sublist.setVisibility(View.GONE);
                    rateCountryItemBinding.rateHolder.setVisibility(View.GONE);
                    rateCountryItemBinding.drawUpButton.setVisibility(View.GONE);
                    rateCountryItemBinding.dropDownButton.setVisibility(View.VISIBLE);
                } else {
                    CountryAdapter adapter = countryViewHolder.adapter;
                    // Without a connection an alert is shown and the row stays collapsed.
                    if (!Util.hasConnection(adapter.activity)) {
                        AppUtils.showNoInternetAlert(adapter.activity);
                    } else if (MiscUtils.isApiManaged) {
                        // Opens the separate rate screen for the selected country
                        RatesFragment ratesFragment = (RatesFragment) adapter.listener;
                        String countryName = country.name;
                        Timber.Forest.d("showSingleRate: %s", countryName);
                        NavController ratesNavController = NavHostFragment.findNavController(ratesFragment);
                        // The country name travels to the rate item destination as the
                        // "countryName" navigation argument.
                        ratesNavController.navigate(R.id.toRateItem, BundleKt.bundleOf(new Pair[]{new Pair<>("countryName", countryName)}));
                    } else if (rateCountryItemBinding.sublist.getVisibility() == 0) {
                        rateCountryItemBinding.progressBar.setVisibility(View.GONE);
                        rateCountryItemBinding.sublist.setVisibility(View.GONE);
                        rateCountryItemBinding.rateHolder.setVisibility(View.GONE);
                        rateCountryItemBinding.dropDownButton.setVisibility(View.VISIBLE);
                    } else {
                        // The progress bar replaces the drop-down arrow while rates load. The
                        // callback built from this view holder and country is handed to the
                        // response handler.
                        rateCountryItemBinding.progressBar.setVisibility(View.VISIBLE);
                        rateCountryItemBinding.dropDownButton.setVisibility(View.GONE);
                        String countryName = country.name;
                        com.koushikdutta.ion.k_2 callback = new com.koushikdutta.ion.k_2(countryViewHolder, country);
                        Activity activity = adapter.activity;
                        // Rates are only loaded while the activity still holds its view model
                        Unit result = null;
                        // This cast requires the adapter's activity to be a RatesActivity.
                        if (((RatesActivity) activity).viewModel != null) {
                            ArrayList rates = new ArrayList<>();
                            rates.clear();
                            // The request is keyed by country name. The handler gets the new list
                            // together with the callback and activity.
                            RateApi.getAllRates(countryName, new RatesResponseHandler(rates, callback, activity));
                            result = Unit.INSTANCE;
                        }
                        // The result stays null only when the view model check failed, and that is
                        // what triggers this log.
                        if (result == null) {
                            Timber.Forest.e("View model null");
                        }
                    }
                }
                break;
            case 6:
                ScheduleRoamingViewHolder viewHolder = (ScheduleRoamingViewHolder) this.target;
                ScheduleRoamingItem item = (ScheduleRoamingItem) this.argument;
                ScheduledRoamingListDelegate scheduledRoamingListDelegate = viewHolder.adapter.delegate;
                // The item's id is passed as the long "ROAMING_ID" argument, so the destination
                // receives which entry was tapped.
                long roamingId = item.getId();
                NavController navController = NavHostFragment.findNavController(scheduledRoamingListDelegate.fragment);
                navController.navigate(R.id.toScheduleRoamingFragment, BundleKt.bundleOf(new Pair[]{new Pair<>("ROAMING_ID", roamingId)}));
                break;
            // Both picker branches require the target to be an AppCompatActivity, because the
            // dialog is shown through its support fragment manager.
            case 7:
                ((com.wdullaer.materialdatetimepicker.date.DatePickerDialog) this.argument).show(((AppCompatActivity) this.target).getSupportFragmentManager(), "DatePickerDialog");
                break;
            case 8:
                ((com.wdullaer.materialdatetimepicker.time.TimePickerDialog) this.argument).show(((AppCompatActivity) this.target).getSupportFragmentManager(), "TimePickerDialog");
                break;
            case 9:
                MoreItemViewHolder itemViewHolder = (MoreItemViewHolder) this.target;
                MoreItem moreItem = (MoreItem) this.argument;
                int itemType = MoreItemViewHolder.TYPE_ITEM;
                MoreFragment moreFragment = (MoreFragment) itemViewHolder.clickListener;
                MorePageItemsConfigurator$MorePageOptions type = moreItem.type;
                MoreNavigator navigator = moreFragment.getBinding().adapter;
                // If no navigator is bound yet, the tap is ignored.
                if (navigator != null) {
                    // Branches follow the declaration order of the option enum, so reordering or
                    // inserting enum constants changes which screen each item opens. Ordinals
                    // without a case, such as 17 to 22 or 30, reach default and open
                    // AboutActivity, as ordinal 12 does.
                    switch (type.ordinal()) {
                        case 0:
                            navigator.openScreen(AboutActivity.class);
                            break;
                        case 1:
                            navigator.openScreen(MyAccountActivity.class);
                            break;
                        case 2:
                            navigator.openScreen(VoiceMailActivity.class);
                            break;
                        case 3:
                            navigator.openScreen(BalanceTransferActivity.class);
                            break;
                        case 4:
                            navigator.openScreen(InviteFriendActivity.class);
                            break;
                        case 5:
                            navigator.openScreen(ReferralActivity.class);
                            break;
                        case 6:
                            navigator.openScreen(AboutActivity.class);
                            break;
                        case 7:
                            // Logout shows a confirmation on the fragment's activity instead of
                            // opening a screen.
                            LogoutHelper.showLogoutConfirmation(navigator.moreFragment.requireActivity());
                            break;
                        case 8:
                            navigator.openScreen(SettingsActivity.class);
                            break;
                        case 9:
                            // Caller ID and DID numbers start through the fragment's
                            // startSpecificActivity, not the navigator's openScreen.
                            navigator.moreFragment.startSpecificActivity(CallerIDSelectionActivity.class);
                            break;
                        case 10:
                            navigator.moreFragment.startSpecificActivity(DIDNumbersActivity.class);
                            break;
                        case 11:
                            navigator.openScreen(RechargeOptionsActivity.class);
                            break;
                        case 12:
                        default:
                            navigator.openScreen(AboutActivity.class);
                            break;
                        case 13:
                            if (ChatStarter2.isEnabled) {
                                navigator.openScreen(PackageActivity.class);
                            } else {
                                navigator.openScreen(PackageHomeActivity.class);
                            }
                            break;
                        case 14:
                            navigator.openScreen(RatesActivity.class);
                            break;
                        case 15:
                            navigator.openScreen(HelpActivity.class);
                            break;
                        case 16:
                            navigator.openScreen(AboutActivity.class);
                            break;
                        case 23:
                            // Support extension is either "number" or "label;number"
                            MoreFragment moreFragment2 = navigator.moreFragment;
                            String srtSupportExtension = SIPProvider.getConfig().SUPPORT_EXTENSION.toString();
                            // Limit 0 puts no cap on the number of parts. Example: "Support;1234"
                            // gives two parts and dials "1234"; "1234" alone dials itself; "a;b;c"
                            // gives three parts and shows the not-found toast.
                            List parts = StringsKt.split(srtSupportExtension, new String[]{";"}, false, 0);
                            String supportNumber;
                            if (parts.size() != 2) {
                                if (parts.size() != 1) {
                                    moreFragment2.toastLong(moreFragment2.requireActivity().getString(R.string.no_support_no_found));
                                    // This break leaves only the option switch, so the dial call
                                    // is skipped.
                                    break;
                                }
                                supportNumber = ((String) parts.get(0)).trim();
                            } else {
                                // Surrounding spaces are trimmed, so "Help ; 1234" still dials
                                // "1234".
                                supportNumber = ((String) parts.get(1)).trim();
                            }
                            CallLauncher.dial(moreFragment2.getActivity(), supportNumber);
                            break;
                        case 24:
                            MoreFragment moreFragment3 = navigator.moreFragment;
                            // A short toast tells the user they are being sent to email
                            // composition before the mail intent starts.
                            moreFragment3.toastShort(moreFragment3.requireActivity().getString(R.string.rerouting_to_email_composition));
                            String[] strArr = {moreFragment3.getString(R.string.supportEmailAddress)};
                            Locale locale = Locale.getDefault();
                            String string2 = moreFragment3.getString(R.string.mail_support_subject);
                            // The subject template takes full name, app name and user name in that
                            // order. The body template takes the same three plus the version
                            // string, so the string resources must keep matching placeholders.
                            String subject = String.format(locale, string2, PreferenceDataManager.getFullName(), moreFragment3.getString(R.string.app_name), PreferenceDataManager.getUserName());
                            Locale locale2 = Locale.getDefault();
                            String string3 = moreFragment3.getString(R.string.email_support_composition);
                            String body = String.format(locale2, string3, PreferenceDataManager.getFullName(), moreFragment3.getString(R.string.app_name), PreferenceDataManager.getUserName(), "2.2.7");
                            // SENDTO with a bare mailto URI targets apps that handle the mailto
                            // scheme. The recipient comes from EXTRA_EMAIL rather than from the
                            // URI.
                            Intent intent4 = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "", null));
                            intent4.putExtra("android.intent.extra.SUBJECT", subject);
                            intent4.putExtra("android.intent.extra.TEXT", body);
                            intent4.putExtra("android.intent.extra.EMAIL", strArr);
                            moreFragment3.startActivity(intent4);
                            break;
                        case 25:
                            // The store listing URL opens in whatever app handles VIEW for it.
                            navigator.moreFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=APP_PACKAGE_ID")));
                            break;
                        case 26:
                            MoreFragment moreFragment4 = navigator.moreFragment;
                            // The IVR extension is used whole, without the ";" splitting applied
                            // to the support number.
                            CallLauncher.startCall(moreFragment4.getActivity(), SIPProvider.getConfig().IVR_EXTENSION.toString());
                            break;
                        case 27:
                            MoreFragment moreFragment5 = navigator.moreFragment;
                            Locale locale3 = Locale.getDefault();
                            String string4 = moreFragment5.getString(R.string.appNidVerificaionLink);
                            // The verification link template is formatted with the user name under
                            // the default locale, and the resulting URL opens in WebViewActivity.
                            moreFragment5.startWebViewActivity(WebViewActivity.class, MediaExtensionUtil.format(new Object[]{PreferenceDataManager.getUserName()}, 1, locale3, string4, "format(locale, format, *args)"), null, moreFragment5.getString(R.string.nid_verification), false);
                            break;
                        case 28:
                            MoreFragment moreFragment6 = navigator.moreFragment;
                            String string5 = moreFragment6.requireActivity().getString(R.string.faqLink);
                            moreFragment6.startWebViewActivity(WebViewActivity.class, string5, null, moreFragment6.requireActivity().getString(R.string.help_faq), true);
                            break;
                        case 29:
                            // Queues an ActionTask of type 2 for this navigator on Executor
                            // instead of opening a screen directly.
                            Executor.ex(new ActionTask(navigator, 2));
                            break;
                        case 31:
                            MoreFragment moreFragment7 = navigator.moreFragment;
                            // These screens are named by string, so renaming or moving those
                            // classes is not caught at compile time and must be mirrored in these
                            // strings.
                            Intent className = new Intent().setClassName(moreFragment7.requireActivity(), "com.solnetro.base.newsfeed.NewsfeedActivityNew");
                            moreFragment7.startSpecificActivity(className);
                            break;
                        case 32:
                            navigator.moreFragment.startSpecificActivity(BillPayActivity.class);
                            break;
                        case 33:
                            MoreFragment moreFragment8 = navigator.moreFragment;
                            Intent className2 = new Intent().setClassName(moreFragment8.requireActivity(), "com.solnetro.base.videoadvertisement.EarnCreditActivity");
                            moreFragment8.startSpecificActivity(className2);
                            break;
                        case 34:
                            MoreFragment moreFragment9 = navigator.moreFragment;
                            Intent className3 = new Intent().setClassName(moreFragment9.requireActivity(), "com.solnetro.base.videostream.VideoStreamingActivity");
                            moreFragment9.startSpecificActivity(className3);
                            break;
                        }
                    }
                break;
            default:
                // Kind values not listed in the switch land here and require a VoiceMailModel
                // target and a VoiceMailBindingBase argument.
                VoiceMailModel voiceMailModel = (VoiceMailModel) this.target;
                VoiceMailBindingBase binding2 = (VoiceMailBindingBase) this.argument;
                // The AudioMessage bundles the voicemail's id and local file path with the row's
                // seek bar, duration text and play button. The shared ChatMediaPlayer instance
                // then handles the click with it.
                ChatMediaPlayer.getInstance().handleAudioClick(new AudioMessage(voiceMailModel.getVoiceMailID(), voiceMailModel.getLocalFilePath(), binding2.seekBar, binding2.durationText, binding2.playButton));
                break;
        }
    }
}
