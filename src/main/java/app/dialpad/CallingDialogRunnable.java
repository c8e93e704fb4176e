/*
 * Builds and shows the bottom call-options sheet for a number, or opens a chat with it, depending
 * on kind. SubscriberCheckRunnable creates kind 0 after checking SubscriberRepo for the number,
 * then hands it to Gui.get().run, so the subscriber flag is already known when run starts. In the
 * sheet, that flag enables the two free call buttons and restores the app-call option's opacity.
 * The out-call and callback buttons are wired for every number. Any kind other than 0 opens a chat
 * with the translated number instead.
 */
package app.dialpad;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.chat.ChatStarter2;
import kotlin.jvm.internal.Intrinsics;
import app.helper.AppUtils;
import app.listeners2.MultiActionClickListener;
import com.alaap.app.R;
import com.solnetro.base.apputil.utils.number.PhoneNumberUtil;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment;

import app.ui.binding.CallbackLayout;

import dialog.DialogActionClickListener;
import dialog.DismissListener;
import dialog.StyledDialog;

import timber.log.Timber;

import java.util.Objects;

public final class CallingDialogRunnable implements Runnable {
    /**
     * 0 shows the call-options sheet; any other value opens a chat.
     */
    public final int kind;
    public final DialpadFragment fragment;
    public final String number;
    /**
     * Whether the number belongs to a subscriber. In the sheet it gates the free call buttons; in
     * the chat branch its negation is passed to openChat.
     */
    public final boolean subscribed;

    public  CallingDialogRunnable(DialpadFragment dialpadFragment, String str, boolean z, int i) {
        this.kind = i;
        this.fragment = dialpadFragment;
        this.number = str;
        this.subscribed = z;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Fragment fragment = this.fragment;
                boolean z = this.subscribed;
                String str = number;
                // Both checks throw NullPointerException before any UI is built if the fragment or
                // number is null.
                Intrinsics.checkNotNullParameter(fragment, "$this_apply");
                Intrinsics.checkNotNullParameter(str, "$processedNumber");
                Timber.Forest.d("MakingCall");
                final FragmentActivity activity = fragment.getActivity();
                final StyledDialog styledDialog = new StyledDialog(activity, R.style.DialogSlideAnim);
                // Inflated without a parent; its root becomes the dialog content on the next line.
                CallbackLayout dialogBinding = (CallbackLayout) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.calling_pption_slideup_dialog, null, false);
                styledDialog.setContentView(dialogBinding.getRoot());
                Window window = styledDialog.getWindow();
                Objects.requireNonNull(window);
                // The dialog spans the full width and is only as tall as its content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                Window window2 = styledDialog.getWindow();
                Objects.requireNonNull(window2);
                window2.setGravity(Gravity.BOTTOM);
                // For a non-subscriber, appCallOption is only dimmed to 0.3 opacity, not disabled.
                // The two free call buttons are disabled and also get no click listener below.
                View view = dialogBinding.appCallOption;
                View view2 = dialogBinding.freeVideoCall;

                View view3 = dialogBinding.freeAudioCall;

                // options only usable when the number belongs to a subscriber
                if (z) {
                    view.setAlpha(1.0f);
                    view3.setEnabled(true);
                    view2.setEnabled(true);
                } else {
                    view.setAlpha(0.3f);
                    view3.setEnabled(false);
                    view2.setEnabled(false);
                }
                if (z) {
                    // Codes 0, 1 and 2 go to the free audio, free video and out-call buttons. Each
                    // listener gets the dialog, activity and number together with its code.
                    view3.setOnClickListener(new DialogActionClickListener(styledDialog, activity, str, 0));
                }
                if (z) {
                    view2.setOnClickListener(new DialogActionClickListener(styledDialog, activity, str, 1));
                }
                dialogBinding.ajuraOutCall.setOnClickListener(new DialogActionClickListener(styledDialog, activity, str, 2));
                View view5 = dialogBinding.gsmCallBackCalll;
                // The callback button's listener also receives the binding, and uses
                // MultiActionClickListener with code 1.
                view5.setOnClickListener(new MultiActionClickListener(styledDialog, dialogBinding, activity,str, 1));
                Window window3 = styledDialog.getWindow();
                Objects.requireNonNull(window3);
                window3.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                styledDialog.getWindow().setGravity(Gravity.BOTTOM);
                if (styledDialog.isShowing()) {
                    AppUtils.hideKeyboard(activity);
                }
                // The listener is registered before show, so it also covers a dismissal that
                // follows immediately.
                styledDialog.setOnDismissListener(new DismissListener(activity, 0));
                styledDialog.show();
                return;
            default:
                // Chat branch. requireActivity throws IllegalStateException if the fragment is not
                // attached; case 0 uses getActivity instead.
                DialpadFragment dialpadFragment = this.fragment;
                String str2 = this.number;
                boolean z2 = this.subscribed;
                Intrinsics.checkNotNullParameter(dialpadFragment, "$this_apply");
                Intrinsics.checkNotNullParameter(str2, "$number");
                FragmentActivity requiredActivity = dialpadFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requiredActivity, "requireActivity(...)");

                // The number is translated with PhoneNumberUtil before the chat opens. The fifth
                // flag is true exactly when the number is not a subscriber.
                ChatStarter2.openChat(requiredActivity, PhoneNumberUtil.translateNumber(str2), false, false, !z2, false);

        }
    }
}
