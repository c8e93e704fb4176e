/*
 * Reads the most recent dialed number from the call log and, if there is one, hands it to
 * Gui.get().run to show on the dial pad. Kind 0 and the other kinds do the same work. They differ
 * only in the SubscriberCheckRunnable kind they pass, 1 or 2, and both of those call
 * showLastNumber. DialNumberHandler runs this through Executor.ex when the number field is empty.
 */
package app.dialpad;

import kotlin.jvm.internal.Intrinsics;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.repo.CallLogRepo;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment;

public final class LastDialedNumberRunnable implements Runnable {
    public final int kind;
    public final DialNumberHandler presenter;
    public final DialpadFragment fragment;

    public LastDialedNumberRunnable(DialNumberHandler dialNumberHandler, DialpadFragment dialpadFragment, int i) {
        this.kind = i;
        this.presenter = dialNumberHandler;
        this.fragment = dialpadFragment;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                DialNumberHandler dialNumberHandler = this.presenter;
                DialpadFragment dialpadFragment = this.fragment;
                Intrinsics.checkNotNullParameter(dialNumberHandler, "this$0");
                Intrinsics.checkNotNullParameter(dialpadFragment, "$this_apply");
                dialNumberHandler.viewModel.getClass();
                String lastNumber = CallLogRepo.get().lastDialerNumber();
                // A null or empty result does nothing, so an empty call log leaves the dial pad
                // unchanged.
                if (lastNumber != null && lastNumber.length() != 0) {
                    Gui.get().run(new SubscriberCheckRunnable(dialpadFragment, lastNumber, 1));
                }

                return;
            default:
                DialNumberHandler dialNumberHandler2 = this.presenter;
                DialpadFragment dialpadFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(dialNumberHandler2, "this$0");
                Intrinsics.checkNotNullParameter(dialpadFragment2, "$this_apply");
                dialNumberHandler2.viewModel.getClass();

                String lastNumber2 = CallLogRepo.get().lastDialerNumber();
                if (lastNumber2 != null && lastNumber2.length() != 0) {
                    Gui.get().run(new SubscriberCheckRunnable(dialpadFragment2, lastNumber2, 2));
                }

                return;
        }
    }
}
