/*
 * Pairs a ForwardingNumberFragment with its ForwardingViewModel so the layout binding can hold
 * both. PhoneNumberClickListener reaches the fragment through it. The constructor throws at once
 * if either argument is null.
 */
package app.forwarding;

import kotlin.jvm.internal.Intrinsics;

public final class ForwardingBindingContext {
    public final ForwardingNumberFragment fragment;
    public final ForwardingViewModel viewModel;

    public ForwardingBindingContext(ForwardingNumberFragment fragment, ForwardingViewModel viewModel) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.fragment = fragment;
        this.viewModel = viewModel;
    }
}
