/*
 * Receives the two LiveData values VoiceMailFragment observes. Mode 0 gets the voicemail list,
 * logs each entry and submits it to the adapter. Any other mode gets the delete result and shows a
 * success or failure toast. It also dismisses the fragment's dialog if one is set, and after a
 * success reloads the list through rowClickListener.
 */
package com.elvalio.itelmobiledialer.ui.fragment.voicemail;

import androidx.lifecycle.Observer;

import com.solnetro.base.data.api.voicemail.VoiceMailModel;

import java.util.ArrayList;

import timber.log.Timber;

public final class VoiceMailObserver implements Observer
{
    public final int mode;
    public final VoiceMailFragment fragment;

    public VoiceMailObserver(VoiceMailFragment fragment, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj)
    {
        switch(mode)
        {
            case 0:
                // Voicemail list loaded
                ArrayList<VoiceMailModel> list = (ArrayList<VoiceMailModel>) obj;

                fragment.getClass();
                // The list must be non-null; each entry is logged with its file name and local
                // path before submitList.
                for (VoiceMailModel localModel : list)
                {
                    Timber.d("VoiceMailList:" + localModel.getFileName() + " " + localModel.getLocalFilePath());
                }
                fragment.adapter.submitList(list);
                break;
            default:
                // Result of a delete request
                final Boolean result = (Boolean) obj;

                fragment.getClass();
                // A null result does nothing: no toast, no dismiss and no reload.
                if (result != null)
                {
                    if (result.booleanValue())
                    {
                        fragment.toastShort("Successfully deleted");
                        if (fragment.dialog != null)
                        {
                            fragment.dialog.dismiss();
                        }
                        VoiceMailFragment target = fragment.rowClickListener;
                        // rowClickListener is this fragment until onDestroy sets it to null, so
                        // the reload needs the fragment still alive.
                        target.viewModel.loadVoiceMails(target.requireActivity());
                    }
                    else
                    {
                        fragment.toastLong("Deletion attempt failed. Please try again later.");
                        if (fragment.dialog != null)
                        {
                            fragment.dialog.dismiss();
                        }
                    }
                }
        }

    }
}
