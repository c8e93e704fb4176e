/*
 * Links background lookups to the dial pad UI. Kind 0, made by the two-argument constructor,
 * checks SubscriberRepo for the number and hands a CallingDialogRunnable carrying the result to
 * Gui.get().run. Kinds 1 and 2 just show the number as the last dialed one.
 */
package app.dialpad;

import kotlin.jvm.internal.Intrinsics;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.repo.SubscriberRepo;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment;

public final class SubscriberCheckRunnable implements Runnable {
    public final int kind;
    public final DialpadFragment fragment;
    public final String number;

    /**
     * The two-argument form always sets kind 0, the subscriber-check path.
     */
    public SubscriberCheckRunnable(DialpadFragment dialpadFragment, String str) {
        this.kind = 0;
        this.number = str;
        this.fragment = dialpadFragment;
    }

    public SubscriberCheckRunnable(DialpadFragment dialpadFragment, String str, int i) {
        this.kind = i;
        this.fragment = dialpadFragment;
        this.number = str;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                String str = this.number;
                DialpadFragment dialpadFragment = this.fragment;
                Intrinsics.checkNotNullParameter(str, "$processedNumber");
                Intrinsics.checkNotNullParameter(dialpadFragment, "$this_apply");
                // The result decides which call options are enabled in the sheet; the number
                // passed on is the processed one.
                boolean checkForSubscriber = SubscriberRepo.get().checkForSubscriber(str);
                Gui.get().run(new CallingDialogRunnable(dialpadFragment, str, checkForSubscriber, 0));

                return;
            case 1:
                DialpadFragment dialpadFragment2 = this.fragment;
                String str2 = this.number;
                Intrinsics.checkNotNullParameter(dialpadFragment2, "$this_apply");

                dialpadFragment2.showLastNumber(str2);
                return;
            default:
                DialpadFragment dialpadFragment3 = this.fragment;
                String str3 = this.number;
                Intrinsics.checkNotNullParameter(dialpadFragment3, "$this_apply");
                dialpadFragment3.showLastNumber(str3);
                return;
        }
    }
}
