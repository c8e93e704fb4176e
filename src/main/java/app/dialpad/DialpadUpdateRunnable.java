/*
 * Runs two deferred dial pad tasks chosen by kind. Kind 0 hides the keyboard if the fragment is
 * still added, then hands the current search text and the view model to Executor.ex. Any other
 * kind acts as a forwarding timeout check: if forwardingPending is still false, it dismisses
 * progress and shows the network error toast.
 */
package app.dialpad;

import kotlin.jvm.internal.Intrinsics;
import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.db.Executor;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment;

import java.util.Objects;

import timber.log.Timber;

public final class DialpadUpdateRunnable implements Runnable {
    public final int kind;
    public final DialpadFragment fragment;

    public DialpadUpdateRunnable(DialpadFragment dialpadFragment, int i) {
        this.kind = i;
        this.fragment = dialpadFragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DialpadFragment dialpadFragment = fragment;
                int i = DialpadFragment.initialValue;
                Objects.requireNonNull(dialpadFragment);
                Timber.d("hideKeyboard called again", new Object[0]);
                // isAdded guards requireActivity, which would throw on a detached fragment.
                if (dialpadFragment.isAdded()) {
                    Util.hideKeyboard(dialpadFragment.requireActivity());
                }

                DialpadViewModel dialpadViewModel = dialpadFragment.viewModel;
                // Prepending the empty string turns a null search value into the text "null"
                // rather than a null reference, so the later not-null check passes.
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append((String) dialpadFragment.viewModel.searchText.getValue());
                String sb2 = sb.toString();
                Objects.requireNonNull(dialpadViewModel);
                Intrinsics.checkNotNullParameter(sb2, "text");
                Executor.ex(new com.google.firebase.concurrent.a(24, (Object) sb2, (Object) dialpadViewModel));

                return;
            default:
                DialpadFragment dialpadFragment2 = fragment;
                // Relies on DialpadActionReceiver kind 0 having set the flag first; once it is
                // set, this branch does nothing.
                if (!dialpadFragment2.forwardingPending) {
                    dialpadFragment2.dismissProgress();
                    dialpadFragment2.toastShort(R.string.network_dialog_title);
                    return;
                }
                return;
        }
    }
}
