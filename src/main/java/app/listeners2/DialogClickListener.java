/*
 * Routes a click in an AlertDialog to one of many screen-specific actions, chosen by the integer
 * code fixed at construction. Each branch casts target to a different type, so whoever creates the
 * listener must pair the code with a matching target; a mismatched pair throws ClassCastException
 * on click. Some branches also read which, the clicked item or button index, to pick a sub-action.
 * Any code without its own case, such as 16 or a negative value, goes to the default branch and is
 * treated as a call-log fragment.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.JsResult;

import androidx.appcompat.app.AlertDialog;

import app.calllog.CallLogTabsFragment;
import app.signup.MultiActionClickListener;
import app.state.PresenceValues;
import app.util.AutoStartHelper;

import com.alaap.app.R;
import com.solnetro.base.apputil.DialogButtonListener;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.config.ITelPaymentApiType;
import com.elvalio.itelmobiledialer.email.SendEmailActivity;
import com.elvalio.itelmobiledialer.ims.AudioPlayerActivity;
import settings.CallSettingsFragment;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioCodecs;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioSampleRate;
import com.elvalio.itelmobiledialer.signalling.data.PresenceState;
import com.elvalio.itelmobiledialer.ui.activity.about.AboutActivity;
import com.elvalio.itelmobiledialer.ui.activity.more_help.TutorialActivity;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.MyAccountActivity;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.PresenceStatusController;
import com.elvalio.itelmobiledialer.ui.activity.settings_account_privacy.AccountPrivacyActivity;
import com.elvalio.itelmobiledialer.account.DeleteMyAccountActivity;
import com.elvalio.itelmobiledialer.ui.feature.balance_transfer.BalanceTransferFragment;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.card.debit_credit.CardRechargeSubmitter;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.mpesa.MpesaRechargeActivity;
import com.elvalio.itelmobiledialer.ui.feature.splash.SplashScreenActivity;
import com.elvalio.itelmobiledialer.ui.feature.topup.confirm.ActionTask;
import com.elvalio.itelmobiledialer.ui2.backup.ChatBackupSettingsActivity;

import java.util.ArrayList;
import java.util.HashSet;

import timber.log.Timber;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; it never changes after construction.
     */
    public final int code;
    /**
     * Receiver of the action; its runtime type must match the type the chosen code casts to.
     */
    public final Object target;

    public DialogClickListener(Object target, int code) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (this.code) {
            // Negative button of a permission prompt: reports rejection to the waiting callback,
            // then cancels rather than dismisses, so any cancel listener on the dialog also runs.
            case 0: {
                PermissionCallback cb = (PermissionCallback) this.target;
                cb.onPermissionRejected();
                dialog.cancel();
                break;
            }

            case 1: {
                Activity activity = (Activity) this.target;
                dialog.dismiss();

                // Stores "autoStart" = "yes" with a synchronous commit before the tutorial screen
                // is opened.
                AutoStartHelper.prefsEditor.putString("autoStart", "yes").commit();
                Intent intent1 = new Intent(activity, TutorialActivity.class);
                activity.startActivity(intent1);
                break;
            }

            case 2: {
                SendEmailActivity activity = (SendEmailActivity) this.target;

                dialog.dismiss();
                activity.finish();
                break;
            }

            case 3: {
                AudioPlayerActivity activity = (AudioPlayerActivity) this.target;

                dialog.dismiss();
                activity.finish();
                break;
            }

            case 4: {
                // Confirms the pending JavaScript dialog of a WebView; the page's script waits
                // until the result is confirmed or cancelled.
                JsResult result = (JsResult) this.target;
                result.confirm();
                break;
            }

            case 5: {
                AboutActivity activity = (AboutActivity) this.target;
                dialog.dismiss();
                Intent intent2 = null;
                // Builds a market: link to this app's store page; if that throws, the web store
                // address for the same package id is used instead, and either intent goes to
                // startSpecificActivity.
                try {
                    Uri parse = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    // NO_HISTORY keeps the store page off the back stack, and MULTIPLE_TASK with
                    // NEW_DOCUMENT opens it as a separate document task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    intent2 = intent;
                } catch (Exception unused) {
                    Uri parse2 = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    intent2 = new Intent("android.intent.action.VIEW",parse2);
                }
                activity.startSpecificActivity(intent2);
                break;
            }

            case 6: {
                MyAccountActivity activity = (MyAccountActivity) this.target;

                // Item 0 calls confirmLogout with false and item 1 with true; any other index does
                // nothing.
                if (which != 0) {
                    if (which == 1) {
                        activity.confirmLogout(dialog, true);
                    }
                } else {
                    activity.confirmLogout(dialog, false);
                }
                break;
            }

            case 7: {
                DialogInterface targetDialog = (DialogInterface) this.target;
                targetDialog.dismiss();
                break;
            }

            case 8: {
                PresenceStatusController controller = (PresenceStatusController) this.target;

                // which indexes two parallel lists in PresenceValues: hasDuration says whether the
                // chosen presence needs a time span, and presenceStates holds its numeric state,
                // which PresenceState.getState turns into the text passed on.
                if ((Boolean) PresenceValues.hasDuration.get(which)) {
                    String text = PresenceState.getState(
                            ((Number) PresenceValues.presenceStates.get(which)).intValue()).getText();
                    
                    // Six duration labels, from half an hour up to one month; their order defines
                    // the index that MultiActionClickListener with code 2 receives along with the
                    // presence text.
                    ArrayList arrayList = new ArrayList<>();
                    arrayList.add(Supplier.getString(R.string.half_hour));
                    arrayList.add(Supplier.getString(R.string.one_hour));
                    arrayList.add(Supplier.getString(R.string.six_hour));
                    arrayList.add(Supplier.getString(R.string.one_day));
                    arrayList.add(Supplier.getString(R.string.one_week));
                    arrayList.add(Supplier.getString(R.string.one_month));

                    AlertDialog.Builder dialogBuilder = DialogFactory
                            .getDialogBuilder(controller.activity);
                    dialogBuilder.setTitle(Supplier.getString(R.string.select_status_time));

                    dialogBuilder.setItems((CharSequence[]) arrayList.toArray(new String[0]),
                            new MultiActionClickListener(2,controller,text));
                    dialogBuilder.setNegativeButton(Supplier.getString(R.string.cancel),
                            new DialogButtonListener(26));
                    dialogBuilder.create().show();
                } else {
                    String text = PresenceState.getState(
                            ((Number) PresenceValues.presenceStates.get(which)).intValue()).getText();
                    // Presences without a duration are applied at once, with no second dialog.
                    controller.setPresenceStatus(text);
                }
                break;
            }

            case 9: {
                AccountPrivacyActivity activity = (AccountPrivacyActivity) this.target;

                // Only records the chosen index on the activity; nothing is saved here.
                activity.selectedIndex = which;
                break;
            }

            case 10: {
                DeleteMyAccountActivity activity = (DeleteMyAccountActivity) this.target;

                // Shows progress, then requests account deletion through a
                // SendDeleteMyAccountWsMessage dialer event with a null payload; this branch does
                // not dismiss the dialog.
                activity.showProgress(activity.getString(R.string.deleting_account_msg));

                DialerEventHook.getInstance()
                        .dispatchEvent(DialerEvent.SendDeleteMyAccountWsMessage,null);
                break;
            }

            case 11: {
                BalanceTransferFragment fragment = (BalanceTransferFragment) this.target;

                dialog.dismiss();
                // Dismisses first, so the confirmation is gone before the view model submits the
                // transfer.
                fragment.getViewModel().submitTransfer();
                break;
            }
            case 12: {
                CallSettingsFragment fragment = (CallSettingsFragment) this.target;
                CallConstants$AudioCodecs[] all;
                CallConstants$AudioCodecs[] all2;
                int sampleRate;
                // Resets call settings to fixed defaults in the "<package>_preferences" file, the
                // name Android uses for default shared preferences, then refreshes the fragment.
                Context context = AppContext.getAccess().getContext();
                SharedPreferences defaultSharedPreferences = context
                        .getSharedPreferences(
                        context.getPackageName() +
                                "_preferences", Context.MODE_PRIVATE
                );
                SharedPreferences.Editor edit = defaultSharedPreferences.edit();

                //set default values in the settings
                //audio codecs for free call
                HashSet<String> hashSet = new HashSet<>();

                // Free calls allow OPUS, G729, G711 A-law and G711 u-law, stored as a set of enum
                // names.
                all = new CallConstants$AudioCodecs[] {
                        CallConstants$AudioCodecs.CODEC_OPUS,
                        CallConstants$AudioCodecs.CODEC_G729,
                        CallConstants$AudioCodecs.CODEC_G711_ALAW,
                        CallConstants$AudioCodecs.CODEC_G711_ULAW
                };

                for (CallConstants$AudioCodecs audioCodecs : all) {
                    hashSet.add(audioCodecs.name());
                }

                Timber.d("KEY_AUDIO_CODECS_FOR_FREE_CALL: %s", hashSet);

                edit.putStringSet(CallSettingsFragment.audioCodecsFreeCallKey, hashSet);

                //audio codecs for paid call
                hashSet.clear();

                // Paid calls get the same list without OPUS; the same set object is cleared and
                // refilled rather than recreated.
                all2 = new CallConstants$AudioCodecs[] {
                        CallConstants$AudioCodecs.CODEC_G729,
                        CallConstants$AudioCodecs.CODEC_G711_ALAW,
                        CallConstants$AudioCodecs.CODEC_G711_ULAW
                };

                for (CallConstants$AudioCodecs audioCodecs2 : all2) {
                    hashSet.add(audioCodecs2.name());
                }

                Timber.d("KEY_AUDIO_CODECS_FOR_PAID_CALL: %s", hashSet);

                edit.putStringSet(
                        CallSettingsFragment.audioCodecsPaidCallKey, hashSet);

                // 16000 is mapped through CallConstants$AudioSampleRate.getSampleRate and stored
                // as the string of its value(); the bit rate 32000 is stored as the string
                // "32000".
                sampleRate = 16000;
                Timber.d("KEY_OPUS_SAMPLE_RATE: %s",
                        CallConstants$AudioSampleRate.getSampleRate(sampleRate).value()
                );

                String index = String.valueOf(CallConstants$AudioSampleRate
                        .getSampleRate(sampleRate).value());
                edit.putString(CallSettingsFragment.opusSampleRateKey, index);
                int rate = 32000;
                Timber.d("KEY_OPUS_BIT_RATE: %s",rate);
                String rate2 = String.valueOf(rate);
                edit.putString(CallSettingsFragment.opusBitRateKey, rate2);

                Timber.d("KEY_CARD_PAYMENT_API_TYPE: %s",
                        ITelPaymentApiType.CybersourceCard
                );

                // The card payment type is stored as the enum name "CybersourceCard"; call merge
                // and lip sync both default to true.
                String cardPaymentIndex = ITelPaymentApiType.CybersourceCard.name();
                edit.putString(CallSettingsFragment.cardPaymentApiTypeKey, cardPaymentIndex);
                Timber.d("KEY_AUTO_CALL_MERGE: %s",true);
                edit.putBoolean(CallSettingsFragment.callMergeKey, true);
                Timber.d("KEY_AUTO_CALL_MERGE: %s",true);
                edit.putBoolean(CallSettingsFragment.lipSyncKey, true);

                // apply updates the in-memory preferences at once and writes to disk in the
                // background; the fragment is then refreshed through three calls in this order.
                edit.apply();
                fragment.updateLocalList(null);
                fragment.updatePreferences();
                fragment.setupPreferences();

                dialog.dismiss();
                break;
            }
            case 13: {
                CardRechargeSubmitter submitter = (CardRechargeSubmitter) this.target;

                dialog.dismiss();
                submitter.submitRecharge();
                break;
            }

            case 14: {
                MpesaRechargeActivity activity = (MpesaRechargeActivity) this.target;

                dialog.dismiss();
                activity.finish();
                break;
            }

            case 15: {
                SplashScreenActivity activity = (SplashScreenActivity) this.target;

                dialog.dismiss();
                activity.finish();
                break;
            }
            
            case 17: {
                ChatBackupSettingsActivity activity = (ChatBackupSettingsActivity) this.target;

                // The position is saved before acting on it. Item 0 maps to
                // schedulePeriodicBackup(1), item 1 to 7 and item 2 to 30; item 3 cancels the
                // periodic work, and any other index only saves the position.
                PreferenceDataManager.quickPut("AUTO_BACKUP_SELECTION_POSITION", which);

                if (which != 0) {
                    if (which != 1) {
                        if (which != 2) {
                            if (which == 3) {
                                activity.cancelPeriodicBackupWork();
                            }
                        } else {
                            ChatBackupSettingsActivity.schedulePeriodicBackup(30L);
                        }
                    } else {
                        ChatBackupSettingsActivity.schedulePeriodicBackup(7L);
                    }
                } else {
                    ChatBackupSettingsActivity.schedulePeriodicBackup(1L);
                }

                // Any index below 3 starts sign-in when activity.signedIn is false; item 3 never
                // does.
                if (which < 3 && !activity.signedIn) {
                    activity.startGoogleSignIn();
                }
                activity.updateView();

                dialog.dismiss();
                break;
            }

            default: {
                CallLogTabsFragment fragment = (CallLogTabsFragment) this.target;

                // Runs ActionTask with code 7 for the call-log fragment through Executor, then
                // dismisses the dialog.
                Executor.ex(new ActionTask(fragment, 7));
                dialog.dismiss();
                break;
            }
        }
    }
}
