/*
 * Pairs the top-up activity with its view model so tasks reach both. Only viewModel is
 * null-checked; activity may be null.
 */
package app.topup;

import com.elvalio.itelmobiledialer.ui.feature.topup.mobile.MobileTopUpActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TopUpScreenState {

    public final MobileTopUpActivity activity;

    public final TopUpViewModel viewModel;

    public TopUpScreenState(MobileTopUpActivity activity, TopUpViewModel viewModel) {

        Intrinsics.checkNotNullParameter(viewModel, "viewModel");

        this.activity = activity;
        this.viewModel = viewModel;
    }

}
