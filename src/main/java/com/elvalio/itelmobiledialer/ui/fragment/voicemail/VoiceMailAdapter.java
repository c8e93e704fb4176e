/*
 * Lists VoiceMailModel rows through a data binding list adapter. The two diff methods decide which
 * rows match. bindItem fills the name, picture and time, and adds the duration and play handler
 * only when the downloaded file is on disk. The share and delete buttons get
 * VoiceMailItemClickListener modes 0 and 1, which reach the fragment through itemClickListener;
 * VoiceMailFragment sets that field in setupViews and clears it in onDestroy.
 */
package com.elvalio.itelmobiledialer.ui.fragment.voicemail;

import android.view.View;

import app.snackbar.ClickActionListener;
import app.ui.binding.VoiceMailBindingBase;

import com.solnetro.base.apputil.chat.media.ChatMediaUtil;
import com.solnetro.base.apputil.utils.date_time.DateUtil;
import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.ProfilePictureDataProvider;
import com.solnetro.base.data.api.voicemail.VoiceMailModel;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.base.DataBindingListAdapter;
import com.elvalio.itelmobiledialer.base.DataBindingViewHolder;

import timber.log.Timber;

import java.io.File;

public final class VoiceMailAdapter extends DataBindingListAdapter
{
    public VoiceMailFragment itemClickListener;

    public VoiceMailAdapter(int layoutResId)
    {
        super(layoutResId);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2)
    {
        // Rows match only when both the URL and the local path are equal, so a row whose local
        // path changes is removed and inserted rather than updated; both getters must return
        // non-null values.
        return ((VoiceMailModel) obj).getFileURL().equals(((VoiceMailModel) obj2).getFileURL())
                && ((VoiceMailModel) obj).getLocalFilePath().equals(((VoiceMailModel) obj2).getLocalFilePath());
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2)
    {
        // Only the URL is compared; a change in any other field alone does not count as new
        // content.
        return ((VoiceMailModel) obj).getFileURL().equals(((VoiceMailModel) obj2).getFileURL());
    }

    @Override
    public final void bindItem(DataBindingViewHolder dataBindingViewHolder, int position, Object obj)
    {
        final VoiceMailModel item = (VoiceMailModel) obj;
        final VoiceMailBindingBase binding = (VoiceMailBindingBase) dataBindingViewHolder.binding;


        String name = NameResolver.getContactNameFromNumberOrEmail(item.getSender());
        binding.nameText.setText(name);

        // Fall back to the contact's photo when no profile picture is stored
        String imagePath = ProfilePictureDataProvider.getProfilePicturePath(item.getSender().trim());

        // A null stored path picks the contact photo found from the sender instead.
        ImageUtil.setImageButTextImageOnException(imagePath == null
                ? NameResolver.getProfilePhoto(item.getSender()) : imagePath, binding.profileImage, name);


        String time = DateUtil.INSTANCE.voiceMailTime(item.getReceivedTimeStamp());
        binding.timeText.setText(time);


        // Playback controls are shown only when the downloaded file exists
        boolean fileLocalFilePathValid = item.getLocalFilePath().length() > 0;
        if (fileLocalFilePathValid)
        {
            // An empty path skips the disk check and counts as missing.
            fileLocalFilePathValid = new File(item.getLocalFilePath()).exists();
        }

        Timber.v("VoicemailApi FilePathValid %s %s", item.getLocalFilePath(), fileLocalFilePathValid);

        binding.playerLayout.setVisibility(fileLocalFilePathValid ? View.VISIBLE : View.GONE);
        binding.playButton.setVisibility(fileLocalFilePathValid ? View.VISIBLE : View.GONE);
        binding.missingFileView.setVisibility(!fileLocalFilePathValid ? View.VISIBLE : View.GONE);

        if (fileLocalFilePathValid)
        {
            String duration = ChatMediaUtil.getAudioFileDuration(item.getLocalFilePath());
            binding.durationText.setText(duration);


            // Only rows with a file get a play handler; on other rows the play button is GONE, so
            // a handler left from a recycled row cannot be clicked.
            binding.playButton.setOnClickListener(new ClickActionListener(10, item, binding));
        }

        VoiceMailItemClickListener shareListener = new VoiceMailItemClickListener(this, item, 0);
        binding.shareButton.setOnClickListener(shareListener);

        VoiceMailItemClickListener deleteListener = new VoiceMailItemClickListener(this, item, 1);
        binding.deleteButton.setOnClickListener(deleteListener);


    }
}
