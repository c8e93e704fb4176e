package app.forwarding;

import app.chat.util.ChatCoreUtils;

/**
 * Gives layout bindings access to the fragment for returnNumber and to the view model. Both
 * arguments are checked before being stored.
 */
public final class ForwardingBindingContext {
    public final ForwardingNumberFragment fragment;
    public final ForwardingViewModel viewModel;

    public ForwardingBindingContext(ForwardingNumberFragment fragment, ForwardingViewModel viewModel) {
        ChatCoreUtils.checkNotNullParam(fragment, "fragment");
        ChatCoreUtils.checkNotNullParam(viewModel, "viewModel");
        this.fragment = fragment;
        this.viewModel = viewModel;
    }
}
