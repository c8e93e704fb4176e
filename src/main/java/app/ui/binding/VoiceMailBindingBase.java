package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base binding of a voicemail row: the sender's picture and name, the time, the player (play
 * button, seek bar, duration), the progress shown while the file is missing, and the share and
 * delete buttons.
 */
public abstract class VoiceMailBindingBase extends ViewDataBinding {
    public final ImageView deleteButton;
    public final ShapeableImageView profileImage;
    public final LinearLayout playerLayout;
    public final ImageView playButton;
    public final ProgressBar missingFileView;
    public final TextView durationText;
    public final TextView timeText;
    public final SeekBar seekBar;
    public final ImageView shareButton;
    public final TextView nameText;

    protected VoiceMailBindingBase(Object bindingComponent, View root, ImageView deleteButton,
            ShapeableImageView profileImage, LinearLayout playerLayout, ImageView playButton,
            ProgressBar missingFileView, TextView durationText, TextView timeText, SeekBar seekBar,
            ImageView shareButton, TextView nameText) {
        super(bindingComponent, root, 0);
        this.deleteButton = deleteButton;
        this.profileImage = profileImage;
        this.playerLayout = playerLayout;
        this.playButton = playButton;
        this.missingFileView = missingFileView;
        this.durationText = durationText;
        this.timeText = timeText;
        this.seekBar = seekBar;
        this.shareButton = shareButton;
        this.nameText = nameText;
    }
}
