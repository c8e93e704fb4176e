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
        // A null or zero rate counts as not found: loading is cleared and rateValue keeps its
        // previous value.
        if (rate == null || rate == 0.0) {
            viewModel.rateLoading.i(Boolean.FALSE);
        } else {
            viewModel.rateValue.i(rate);
            viewModel.rateLoading.i(com.bumptech.glide.e_2.f);
        }
    }

    @Override
    public final void onFailed() {
        viewModel.rateLoading.i(Boolean.FALSE);
    }
}
