/*
 * Reports the outcome of a package share or subscribe request to a listener and to the package
 * view model. The constructor's argument order picks the mode: handler first gives mode 0 (share),
 * view model first gives mode 1 (subscribe). Each result is logged, then passed to the listener's
 * onPackageBought with true for success or false for failure. Most paths also hide the
 * purchased-packages progress bar.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages;

import kotlin.jvm.internal.Intrinsics;

import callback.ResultCallback;

import timber.log.Timber;

public final class PackageCallback implements ResultCallback {
    public final PackageViewModel viewModel;
    public final PackageListener handler;
    // 0: share package, otherwise: subscribe package
    public final int mode;

    /**
     * Parameter order is the only thing that tells this constructor from the next one, so swapping
     * the arguments at a call site silently switches to subscribe mode.
     */
    public PackageCallback(PackageListener handler, PackageViewModel viewModel) {
        this.mode = 0;

        this.handler = handler;
        this.viewModel = viewModel;
    }

    /**
     * Any mode value other than 0 takes the default branches, so this constructor's 1 selects the
     * subscribe paths.
     */
    public PackageCallback(PackageViewModel viewModel, PackageListener handler) {
        this.mode = 1;

        this.viewModel = viewModel;
        this.handler = handler;
    }

    @Override
    public void onSuccess(String response) {
        // Both modes cast handler to PackageListenerImpl, so a handler of any other type
        // throws ClassCastException here.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(response, "response");

                Timber.Forest.d("sharePackageNow response: " + response, new Object[0]);

                ((PackageListenerImpl) handler).onPackageBought(response, true);

                viewModel.getVisibleProgressBarPurchasedPackages().setValue(Boolean.FALSE);
                break;
            default:
                Intrinsics.checkNotNullParameter(response, "response");
                Timber.Forest.d("subscribePackageNow response: " + response, new Object[0]);

                // A successful subscription asks the view model to reload subscribed packages
                // before telling the listener. This is the one path that does not set the
                // progress-bar flag to false.
                viewModel.requestSubscribedPackages();

                ((PackageListenerImpl) handler).onPackageBought(response, true);
                break;
        }
    }

    @Override
    public void onFailed(String error) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(error, "error");
                Timber.Forest.d("sharePackageNow error: " + error, new Object[0]);

                ((PackageListenerImpl) handler).onPackageBought(error, false);
                // The failure paths of both modes clear the progress bar after notifying the
                // listener, so the spinner stops even when the request fails.
                viewModel.getVisibleProgressBarPurchasedPackages().setValue(Boolean.FALSE);
                break;
            default:
                Intrinsics.checkNotNullParameter(error, "error");
                Timber.Forest.d("subscribePackageNow error: " + error, new Object[0]);

                ((PackageListenerImpl) handler).onPackageBought(error, false);
                viewModel.getVisibleProgressBarPurchasedPackages().setValue(Boolean.FALSE);
                break;
        }
    }
}
