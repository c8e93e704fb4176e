/*
 * Decides what happens when the user presses dial, based on the text in the fragment's numberView.
 * An exact secret code shows a toast, and a "*22*<number>*1#" code requests call forwarding. An
 * empty field recalls the last dialed number from the call log, and anything else is validated and
 * then dialed. The dial pad GUI type picks between two dialing paths. One type checks subscription
 * in the background and then shows the call-options sheet. The other types call through
 * CallLauncher, choosing the method by dialer type, DialpadOptions and GUI type.
 */
package app.dialpad;

import android.text.Editable;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import app.state.AppGlobals;
import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.config.ViewConfig;
import com.solnetro.base.apputil.utils.number.PhoneNumberUtil;
import com.solnetro.base.data.common.CommonData;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment;
import com.elvalio.itelmobiledialer.types.DialerType;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.elvalio.itelmobiledialer.util.CallLauncher;

import kotlin.text.StringsKt;

import timber.log.Timber;

public final class DialNumberHandler {
    public final DialpadFragment fragment;
    public final DialpadViewModel viewModel;
    /**
     * Compared exactly against the typed text; a match shows secretMessage instead of dialing.
     */
    public final String secretCode = "***#**##*###";
    public final String secretMessage = "Hi from the DEVS";

    public DialNumberHandler(DialpadFragment dialpadFragment, DialpadViewModel dialpadViewModel) {
        Intrinsics.checkNotNullParameter(dialpadFragment, "fragment");
        Intrinsics.checkNotNullParameter(dialpadViewModel, "viewModel");

        this.fragment = dialpadFragment;
        this.viewModel = dialpadViewModel;
    }

    public final void dialNumber() {

        DialpadFragment dialpadFragment = this.fragment;
        Editable text = dialpadFragment.numberView.getText();
        String str = this.secretMessage;
        // Checked before any parsing, so this code is never validated or dialed.
        if (text != null && String.valueOf(dialpadFragment.numberView.getText()).equals(this.secretCode)) {
            dialpadFragment.toastShort(str);
            return;
        }
        // Null text is treated as empty, which leads to the last-number path below.
        String valueOf = dialpadFragment.numberView.getText() != null ? String.valueOf(dialpadFragment.numberView.getText()) : "";
        // "*22*<number>*1#" requests call forwarding to <number>
        boolean isForwardingCode;
        try {
            // Example: "*22*12345*1#" leaves "12345*1#" after the four-character prefix, length 8,
            // so it counts as a forwarding code. "*22*1#" leaves "1#", length 2, so it does not.
            if (StringsKt.startsWith(valueOf, "*22*", false) && StringsKt.endsWith(valueOf, "*1#", false)) {
                String substring = valueOf.substring(4);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                isForwardingCode = substring.length() > 3;
            } else {
                isForwardingCode = false;
            }
        } catch (Exception unused) {
            isForwardingCode = false;
        }
        String forwardingNumber;
        try {
            // Computed for every input but used only when isForwardingCode is true. It drops the
            // prefix and the last three characters, so "*22*12345*1#" yields "12345". Text shorter
            // than seven characters makes substring throw, and the whole text is used instead.
            String substring2 = valueOf.substring(4);
            Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
            String substring3 = valueOf.substring(4);
            Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String).substring(startIndex)");

            forwardingNumber = substring2.substring(0, substring3.length() - 3);
            Intrinsics.checkNotNullExpressionValue(forwardingNumber, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        } catch (Exception unused2) {
            forwardingNumber = valueOf;
        }
        // One GUI type checks subscription in the background and shows the options sheet; every
        // other type dials directly.
        if (ViewConfig.getDialPad() == GuiType.Ajura) {
            DialpadViewModel dialpadViewModel = this.viewModel;
            if (!TextUtils.isEmpty(valueOf)) {
                if (Intrinsics.areEqual(valueOf, "***#**##*###")) {
                    dialpadFragment.toastShort(str);
                    return;
                }
                if (isForwardingCode) {
                    dialpadFragment.sendCallForwardingRequest(forwardingNumber);
                    return;
                }

                // This path rejects only invalid numbers; the other path also refuses the user's
                // own number.
                if (!dialpadViewModel.isValidDialNumber(valueOf)) {
                    dialpadFragment.toastShort(dialpadFragment.getString(R.string.sorryInvalidNumber));
                    return;
                }
                // Translated with the user's country code before the lookup, so the sheet and its
                // actions get the processed form.
                String processedNumber = PhoneNumberUtil.translateNumber(valueOf, dialpadViewModel.getUserCountryCode());
                // SubscriberCheckRunnable kind 0 looks the number up in SubscriberRepo and then
                // hands a CallingDialogRunnable to Gui.get().run.
                Executor.ex(new SubscriberCheckRunnable(dialpadFragment, processedNumber));

            } else {
                // Empty field: kind 0 fetches the last dialed number and has the fragment show it.
                Executor.ex(new LastDialedNumberRunnable(this, dialpadFragment, 0));
                return;
            }
        } else {
            DialpadViewModel dialpadViewModel = this.viewModel;
            if (!TextUtils.isEmpty(valueOf)) {
                if (Intrinsics.areEqual(valueOf, "***#**##*###")) {
                    dialpadFragment.toastShort(str);
                    return;
                }
                if (isForwardingCode) {
                    dialpadFragment.sendCallForwardingRequest(forwardingNumber);
                    return;
                }

                // Dialing one's own account is refused: if the translated number equals the user
                // name, it counts as invalid.
                if (!dialpadViewModel.isValidDialNumber(valueOf) || Intrinsics.areEqual(PhoneNumberUtil.translateNumber(valueOf), dialpadViewModel.getUserName())) {
                    dialpadFragment.toastShort(dialpadFragment.getString(R.string.sorryInvalidNumber));
                    return;
                } else if (AppGlobals.dialerType == DialerType.Express) {
                    CallLauncher.makeExpressCall(dialpadFragment.getActivity(), valueOf);
                } else if (DialpadOptions.plainNumberCall) {
                    // A leading plus is stripped for plain calls; for example, "+123" becomes
                    // "123".
                    if (StringsKt.startsWith(valueOf, "+", false)) {
                        valueOf = valueOf.substring(1);
                        Intrinsics.checkNotNullExpressionValue(valueOf, "this as java.lang.String).substring(startIndex)");
                    }
                    CallLauncher.makePlainNumberCall(dialpadFragment.getActivity(), valueOf, false);
                } else if (ViewConfig.getDialPad() != GuiType.Vertex && ViewConfig.getDialPad() != GuiType.CallMama && ViewConfig.getDialPad() != GuiType.Agni) {
                    if (ViewConfig.getDialPad() == GuiType.Alaap) {
                        Timber.Forest.d("dialNumber: " + valueOf + ", " + Util.isSpecialPrefixNumber(valueOf) + ", " + Util.getTranslatedAlaapNumber(valueOf), new Object[0]);
                        // Special-prefix numbers are translated by Util before the call; other
                        // numbers are called by subscription status.
                        if (Util.isSpecialPrefixNumber(valueOf)) {
                            CallLauncher.makeSpecialPrefixCall(dialpadFragment.getActivity(), Util.getTranslatedAlaapNumber(valueOf));
                        } else {
                            // Subscription is looked up on the number translated with the stored
                            // country code, while the call itself receives the raw typed text.
                            CallLauncher.makeCallBySubscription(dialpadFragment.getActivity(), valueOf, CommonData.isSubscriber(PhoneNumberUtil.translateNumber(valueOf, PreferenceDataManager.getUserCountryCode())));
                        }
                    } else {
                        CallLauncher.makeCall(dialpadFragment.getActivity(), valueOf);
                    }
                } else {
                    CallLauncher.makeCallBySubscription(dialpadFragment.getActivity(), valueOf, CommonData.isSubscriber(PhoneNumberUtil.translateNumber(valueOf, PreferenceDataManager.getUserCountryCode())));
                }

            } else {
                // Kind 1 of LastDialedNumberRunnable; both kinds end in showLastNumber.
                Executor.ex(new LastDialedNumberRunnable(this, dialpadFragment, 1));
            }
        }
    }
}
