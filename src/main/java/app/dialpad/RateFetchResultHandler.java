/*
 * Turns RateFetcher's answer into view-model updates. A usable rate goes to rateValue and
 * rateLoading follows DialpadOptions.showRate. Null, zero or failure only set rateLoading to
 * false.
 */
package app.dialpad;

import com.solnetro.base.data.api.rates.RateFetchListener;

/**
 * Handles the callback from RateFetcher.
 */
public final class RateFetchResultHandler implements RateFetchListener {

    public final DialpadViewModel viewModel;

    public RateFetchResultHandler(DialpadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onRateFound(Double rate) {
        if (rate == null || rate == 0.0) {
            viewModel.rateLoading.postValue(Boolean.FALSE);
        } else {
            viewModel.rateValue.postValue(rate);
            viewModel.rateLoading.postValue(DialpadOptions.showRate);
        }
    }

    @Override
    public final void onFailed() {
        viewModel.rateLoading.postValue(Boolean.FALSE);
    }
}
