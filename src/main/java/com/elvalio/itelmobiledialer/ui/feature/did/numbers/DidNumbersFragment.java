package com.elvalio.itelmobiledialer.ui.feature.did.numbers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alaap.app.R;
import com.solnetro.base.data.db.repo.DIDRepo;
import com.elvalio.itelmobiledialer.base.BaseFragment;

import app.ui.binding.DIDNumbersBinding;

/**
 * Lists the account's active DIDs from DIDRepo (fragment_did_numbers). A tap on a row opens the
 * number by its status (ClickActionListener 4), a long press copies it, and the add button goes to
 * DidNumbersClickHandler. The empty view shows while the list is empty.
 */
public final class DidNumbersFragment extends BaseFragment {

    public DIDNumbersViewModel viewModel;
    public DidNumbersAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(DIDNumbersViewModel.class);
        adapter = new DidNumbersAdapter(this);
        DIDNumbersBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_did_numbers, container, false);
        binding.setViewModel(viewModel);
        binding.setDidItemHandler(adapter);
        binding.setNumbersHandler(new DidNumbersClickHandler(this, viewModel));
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DIDRepo.get().getAllActive().observe(getViewLifecycleOwner(), dids -> {
            adapter.setItems(dids);
            viewModel.isUploadEnabled.setValue(dids == null || dids.isEmpty());
        });
        // The document upload ClickActionListener starts for a pending number ends here.
        viewModel.getDidFileUploadApiResponse().observe(getViewLifecycleOwner(), result -> {
            if (result == null) {
                return;
            }
            dismissProgress();
            if (!result.isSuccess) {
                alert(getString(R.string.error), result.response);
            }
        });
    }
}
