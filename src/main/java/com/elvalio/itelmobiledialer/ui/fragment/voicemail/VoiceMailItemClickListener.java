/*
 * Handles one row's share and delete buttons for a VoiceMailModel. Mode 0 pauses playback and
 * opens a chooser for a SEND intent carrying the voicemail file as a FileProvider content URI. Any
 * other mode, 1 from the adapter, stops playback and shows a delete confirmation whose positive
 * button is a MultiActionClickListener given the fragment and model. Both modes reach the fragment
 * through the adapter's itemClickListener, so clicks must come before onDestroy clears it.
 */
package com.elvalio.itelmobiledialer.ui.fragment.voicemail;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.signup.MultiActionClickListener;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.chat.media.ChatMediaPlayer;
import com.solnetro.base.data.api.voicemail.VoiceMailModel;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;

import java.io.File;
import java.net.URLConnection;

import timber.log.Timber;

import ui.settings.notification.GenericDismissListener;

public final class VoiceMailItemClickListener implements View.OnClickListener
{
    public final VoiceMailAdapter adapter;
    public final VoiceMailModel model;
    public final int mode;


    public VoiceMailItemClickListener(VoiceMailAdapter voiceMailAdapter, final VoiceMailModel VoiceMailModel, int mode)
    {
        this.mode = mode;
        this.adapter = voiceMailAdapter;
        this.model = VoiceMailModel;
    }

    @Override
    public final void onClick(View v)
    {
        VoiceMailModel itemModel = model;

        switch (mode)
        {
            case 0:
                // Share the voicemail file
                adapter.getClass();


                ChatMediaPlayer.getInstance().pauseAudioMessage();

                VoiceMailFragment fragment = adapter.itemClickListener;
                // The file is located from the model's file name, not from its local path.
                File file = ProfilePicUploadDownloadHelper.getVoiceMailDirectory(itemModel.getFileName());

                Intent shareIntent = new Intent("android.intent.action.SEND");
                // guessContentTypeFromName returns null for names it doesn't know, leaving the
                // intent without a type.
                shareIntent.setType(URLConnection.guessContentTypeFromName(file.getName()));

                try
                {
                    // The authority is the package name plus ".provider" and must match the
                    // FileProvider declared for the app, or getUriForFile throws.
                    String packageName = AppContext.getAccess().getContext().getPackageName() + ".provider";
                    shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile
                            (AppContext.getAccess().getContext(), packageName, file));
                }
                catch (Exception e)
                {
                    Timber.e(e);
                }

                // If getUriForFile threw, the chooser still opens, with no stream attached.
                fragment.startActivity(Intent.createChooser(shareIntent, "Share File"));
                break;
            default:
                // Ask for confirmation before deleting the voicemail
                adapter.getClass();

                // Uses finish() where the share path only pauses.
                ChatMediaPlayer.getInstance().finish();
                VoiceMailFragment viewClickListener = adapter.itemClickListener;

                AlertDialog.Builder dialogBuilder = viewClickListener.getDialogBuilder();

                dialogBuilder.setMessage(R.string.are_you_sure_you_want_to_delete_this_voicemail);
                dialogBuilder.setPositiveButton(R.string.delete, new MultiActionClickListener(8,
                        viewClickListener, itemModel));
                dialogBuilder.setNegativeButton(viewClickListener
                        .getString(R.string.cancel), new GenericDismissListener(18));

                dialogBuilder.create().show();
        }
    }
}
