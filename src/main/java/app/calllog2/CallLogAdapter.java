/*
 * Pages CallLogItem rows into call_log_detail_individual views and wires each row's recording
 * controls to share, email or play. A recording whose path starts with /data is first handed with
 * an action code to CallLogBackgroundTask through startRecordingUpload. The playing,
 * playingPosition and playingPath fields hold a pending action: on a later bind of the row whose
 * path equals playingPath, playingPosition picks play (1), email (2) or share (3). Each of those
 * actions clears the fields first, so a pending action runs once.
 */
package app.calllog2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagingDataAdapter;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.chat.media.AudioMessage;
import com.solnetro.base.apputil.chat.media.ChatMediaPlayer;
import com.solnetro.base.apputil.chat.media.ChatMediaUtil;
import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.apputil.dialer.EmailCallRecordingData;
import com.solnetro.base.apputil.utils.AppUtil;
import com.solnetro.base.data.db.Executor;

import app.listeners2.ActionClickListener;
import app.ui.binding.RowBinding;
import com.elvalio.itelmobiledialer.contact.picker.PickerDiffCallback;

import java.io.File;
import java.net.URLConnection;

import timber.log.Timber;

public final class CallLogAdapter extends PagingDataAdapter<CallLogItem, CallLogViewHolder> {
    public static final PickerDiffCallback DIFF_CALLBACK = new PickerDiffCallback(1);
    /**
     * Set from the parent in onCreateViewHolder and needed by shareCallRecording and the colour
     * lookups in onBindViewHolder, so it is null until the first holder is created.
     */
    public Context context;
    /**
     * Only onBindViewHolder reads these three fields; this class itself only ever resets them to
     * false, -1 and null.
     */
    public boolean playing = false;
    public int playingPosition = -1;
    public String playingPath = null;

    public CallLogAdapter() {
        super(DIFF_CALLBACK);
        new Handler();
    }

    /**
     * Swaps the row's action icon, badge and thumbnail for the progress bar, then runs
     * CallLogBackgroundTask with this adapter, the holder, the action code and isPlay via
     * Executor.ex; nothing here restores those views.
     */
    public final void startRecordingUpload(CallLogViewHolder holder,int mode, boolean isPlay) {
        holder.binding.progressBar.setVisibility(View.VISIBLE);
        holder.binding.actionIcon.setVisibility(View.GONE);
        holder.binding.badge.setVisibility(View.GONE);
        holder.binding.thumbnail.setVisibility(View.GONE);
    Executor. ex(new CallLogBackgroundTask(this,holder,mode,isPlay));
}

/**
 * Builds a content URI for the item's recording under the authority packageName + ".provider" and
 * dispatches it, together with the item's dateText, as an EmailCallRecordingEvent.
 */
public final void emailCallRecording(int position) {
    playing = false;
    playingPosition=-1;
    playingPath =null;
    try {
        String authority;
        File recordingFile = new File(getItem(position).recordingPath);
        Uri fileUri;

        authority = AppContext.getAccess().getContext().getPackageName() + ".provider";
        fileUri = FileProvider.getUriForFile(AppContext.getAccess().getContext(), authority, recordingFile);

        // Any failure, including an unmatched provider path, is logged and told to the user.
        DialerEventHook.getInstance().dispatchEvent(DialerEvent.EmailCallRecordingEvent,
                new EmailCallRecordingData(getItem(position).dateText, fileUri));
    } catch (Exception e) {
        Timber.e(e, "emailCallRecording error: %s", e.getMessage());
        Toast.makeText(AppContext.getAccess().getContext(), R.string.email_sending_failed, Toast.LENGTH_SHORT).show();
    }
}

public final void shareCallRecording(int position) {

    playing = false;
    playingPosition=-1;
    playingPath =null;

    try {
        File file = new File(getItem(position).recordingPath);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The type is guessed from the file name's extension and can be null for an unknown one,
        // which leaves the intent untyped.
        intent.setType(URLConnection.guessContentTypeFromName(file.getName()));

        String authority = AppContext.getAccess().getContext().getPackageName()+".provider";

        intent.putExtra(Intent.EXTRA_STREAM,FileProvider.getUriForFile(AppContext.getAccess().getContext(), authority, file)) ;
        context.startActivity(Intent.createChooser(intent, "Share File"));

    } catch (Exception e) {
        // Unlike emailCallRecording, a failure here is only logged, with no toast.
        Timber.e("shareCallRecording error: %s",e.getMessage());
    }
}

    public final void playAudio(CallLogViewHolder holder) {
        playing = false;
        playingPosition=-1;
        playingPath =null;

        // The same recordingPath is passed for both path arguments, along with the row's seekBar,
        // amount and actionIcon views.
        AudioMessage audioMessage = new AudioMessage(getItem(holder.getAbsoluteAdapterPosition()).recordingPath,
                getItem(holder.getAbsoluteAdapterPosition()).recordingPath, holder.binding.seekBar,
                holder.binding.amount, holder.binding.actionIcon);

        ChatMediaPlayer.getInstance().handleAudioClick(audioMessage);
    }
    @Override
    public CallLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context=parent.getContext();
        RowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.call_log_detail_individual, parent, false);
        CallLogViewHolder holder = new CallLogViewHolder(binding.getRoot());
        // The holder's constructor takes only the view, so binding must be attached here before
        // any bind reads it.
        holder.binding=binding;
        return holder;
    }

    @Override
    public void onBindViewHolder(CallLogViewHolder holder, int position) {
        String recordingPath;

        // The item is looked up by the holder's absolute position, not the position argument; a
        // null placeholder still reaches setViewModel but skips everything inside the null check.
        CallLogItem pagingResponseData = getItem(holder.getAbsoluteAdapterPosition());
        RowBinding binding = holder.binding;

        binding.setViewModel(pagingResponseData);

        if (pagingResponseData != null) {
            // A recording still under /data is copied out on bind, with no follow-up action
            // (-1).
            if (getItem(holder.getAbsoluteAdapterPosition()).recordingPath != null &&
                    getItem(holder.getAbsoluteAdapterPosition()).recordingPath.startsWith("/data")) {
                holder.getAbsoluteAdapterPosition();
                startRecordingUpload(holder, -1, false);
            }
            // callType 2 is the missed case from CallLogItem.fromCallLog: it shows the missed-call
            // label in colorError, and every other type shows durationText in colorOnSurface.
            if (pagingResponseData.callType==2) {
                binding.subtitle.setText(Supplier.getString(R.string.missed_call));
                holder.binding.subtitle.setTextColor(AppUtil.getAttributeColor(context, R.attr.colorError));
            } else {
                binding.subtitle.setText(pagingResponseData.durationText);
                binding.subtitle.setTextColor(AppUtil.getAttributeColor(context, R.attr.colorOnSurface));
            }
            // Hidden unless startRecordingUpload above has just shown it.
            if (pagingResponseData.recordingPath == null || !pagingResponseData.recordingPath.startsWith("/data")) {
                binding.progressBar.setVisibility(View.GONE);
            }
            // The value stored in recordingPath here is the duration text from
            // getAudioFileDuration, which is shown in amount.
            recordingPath = ChatMediaUtil.getAudioFileDuration(pagingResponseData.recordingPath);
            binding.amount.setText(recordingPath);
            // Fresh listeners on each bind capture the current holder: thumbnail (0) shares, arrow
            // (1) emails and actionIcon (2) plays.
            RecordingClickListener recordingClickListener = new RecordingClickListener(this, holder, 0);
            binding.thumbnail.setOnClickListener(recordingClickListener);

            ActionClickListener actionClickListener=new ActionClickListener(this, 3,pagingResponseData,holder);
            binding. badge.setOnClickListener(actionClickListener);

            RecordingClickListener recordingClickListener2 = new RecordingClickListener(this, holder, 1);
            binding.arrow.setOnClickListener(recordingClickListener2);
            RecordingClickListener recordingClickListener3 = new RecordingClickListener(this, holder, 2);
            binding.actionIcon.setOnClickListener(recordingClickListener3);
        }

        // finish the action that was waiting for the recording to be copied
        if (playing && pagingResponseData != null) {
            // Only the row whose recordingPath equals playingPath runs the pending action; the
            // codes match those RecordingClickListener passes to startRecordingUpload, and the -1
            // used on bind matches no case.
            if (pagingResponseData.recordingPath != null && pagingResponseData.recordingPath.equals(playingPath)) {
                switch (playingPosition) {

                    case 1:
                        holder.getAbsoluteAdapterPosition();
                        playAudio(holder);
                        break;
                    case 2:
                        emailCallRecording(holder.getAbsoluteAdapterPosition());
                        break;
                    case 3:
                        shareCallRecording(holder.getAbsoluteAdapterPosition());
                        break;

                    default:
                        break;
                }
            }
        }
    }



}
