/*
 * Shows the voicemail list. setupViews needs the binding from onCreateView. It gets
 * VoiceMailViewModel, wires a VoiceMailAdapter whose itemClickListener points back here, and
 * registers receiver for the app's message broadcast. It then starts loadVoiceMails and observes
 * the list and delete-result LiveData with VoiceMailObserver modes 0 and 1. onPause stops audio
 * playback, and onDestroy unregisters the receiver and drops every held reference.
 */
package com.elvalio.itelmobiledialer.ui.fragment.voicemail;

import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.m0_2;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.VoiceMailBinding2;

import com.alaap.app.R;
import com.huawei.hms.framework.common.ContextCompat;
import com.solnetro.base.apputil.broadcaster.SimpleBroadcaster;
import com.solnetro.base.apputil.chat.media.ChatMediaPlayer;
import com.elvalio.itelmobiledialer.base.BaseFragment;

public class VoiceMailFragment extends BaseFragment
{
    public static final int defaultMode = 0;
    public m0_2 receiver = new m0_2(this, 27);
    /**
     * VoiceMailObserver dismisses it, when set, after a delete result.
     */
    public DialogInterface dialog;
    // The row handlers reach this fragment through it (the holder that carried it is not in the
    // tree).
    public VoiceMailFragment rowClickListener = this;
    public VoiceMailViewModel viewModel;
    public VoiceMailAdapter adapter;
    public VoiceMailBinding2 binding;

    public VoiceMailFragment()
    {
        super();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        VoiceMailBinding2 vmb = this.binding
                = (VoiceMailBinding2) DataBindingUtil.inflate
                (inflater, R.layout.fragment_voicemail, container, false);
        return vmb.getRoot();
    }

    @Override
    public void onDestroy()
    {
        // Unregistered before the field is cleared, since the same instance that was registered is
        // needed here.
        ContextCompat.unregisterReceiver(getContext(), receiver);

        receiver = null;
        dialog = null;
        rowClickListener = null;

        VoiceMailAdapter adapter = this.adapter;
        // adapter is read without a null check, so onDestroy relies on setupViews having run.
        if (adapter.itemClickListener != null)
        {
            adapter.itemClickListener = null;
        }

        viewModel = null;
        this.adapter = null;

        // binding must still be non-null here; the adapter is cleared before the field is dropped.
        binding.setAdapter(null);
        binding = null;
        super.onDestroy();
    }


    @Override
    public void onPause()
    {
        ChatMediaPlayer.getInstance().finish();
        super.onPause();
    }

    @Override
    public final void setupViews()
    {
        viewModel = new ViewModelProvider(this).get(VoiceMailViewModel.class);

        // The lifecycle owner lets LiveData in the layout update the views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        VoiceMailFragment clickListener = rowClickListener;
        VoiceMailAdapter adapter = new VoiceMailAdapter(R.layout.voice_mail_item_row_alaap);
        adapter.itemClickListener = clickListener;
        this.adapter = adapter;

        SimpleBroadcaster.registerReceiver(requireActivity(), receiver,
                new IntentFilter("com.elvalio.itelmobiledialer.messageintent"));
        binding.setAdapter(adapter);

        VoiceMailViewModel viewModel = this.viewModel;
        // Loading starts before the observers attach; a LiveData hands its latest value to an
        // observer when it becomes active, so an early result is still delivered.
        viewModel.loadVoiceMails(requireActivity());
        // getViewLifecycleOwner stops both observers when the view is destroyed, before onDestroy
        // drops the fields they read.
        viewModel.voiceMailsLiveData.observe(getViewLifecycleOwner(),
                new VoiceMailObserver(this, 0));
        viewModel.voiceMailDetailsLiveData.observe(getViewLifecycleOwner(),
                new VoiceMailObserver(this, 1));
    }

}
