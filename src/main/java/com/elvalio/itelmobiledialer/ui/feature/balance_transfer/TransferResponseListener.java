/*
 * Routes balance transfer results into the view model: kind 0 sends both outcomes of the transfer
 * request to the OTP response LiveData, any other kind sends both outcomes of the OTP submission
 * to the OTP submit LiveData.
 */
package com.elvalio.itelmobiledialer.ui.feature.balance_transfer;

import androidx.lifecycle.MutableLiveData;

import callback.ResultCallback;

import com.solnetro.base.util.DataUtil;

import timber.log.Timber;

/**
 * Kind 0 handles the transfer request, any other kind the OTP submission.
 */
public final class TransferResponseListener implements ResultCallback {
    public final int kind;
    public final BalanceTransferViewModel viewModel;

    public TransferResponseListener(BalanceTransferViewModel balanceTransferViewModel, int kind) {
        this.kind = kind;
        this.viewModel = balanceTransferViewModel;
    }

    @Override
    public final void onFailed(String error) {
        int kind = this.kind;
        BalanceTransferViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                Timber.e("makeTransferRequest onFailed: ".concat(error));
                ((MutableLiveData) viewModel.getBalanceTransferOTPResponse()).setValue(DataUtil.parseApiResponse(error));
                return;
            default:
                Timber.e("transferWithOtp onFailed: ".concat(error));
                ((MutableLiveData) viewModel.getOnBalanceTransferOTPSubmitResponse()).setValue(DataUtil.parseApiResponse(error));
                return;
        }
    }

    @Override
    public final void onSuccess(String response) {
        int kind = this.kind;
        BalanceTransferViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                Timber.d("makeTransferRequest onSuccess: ".concat(response));
                ((MutableLiveData) viewModel.getBalanceTransferOTPResponse()).setValue(DataUtil.parseApiResponse(response));
                return;
            default:
                Timber.d("transferWithOtp onSuccess: ".concat(response));
                ((MutableLiveData) viewModel.getOnBalanceTransferOTPSubmitResponse()).setValue(DataUtil.parseApiResponse(response));
                return;
        }
    }
}
