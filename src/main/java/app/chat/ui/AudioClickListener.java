/*
 * Forwards a click on an audio message view to the shared ChatMediaPlayer instance, passing the
 * message captured at construction, so the player decides what the click does.
 */
package app.chat.ui;

import android.view.View;

import com.solnetro.base.apputil.chat.media.AudioMessage;
import com.solnetro.base.apputil.chat.media.ChatMediaPlayer;

public final class AudioClickListener implements View.OnClickListener {
	public final AudioMessage audioMessage;

	public AudioClickListener(AudioMessage audioMessage) {
		this.audioMessage = audioMessage;
	}

	@Override
	public void onClick(View view) {
		ChatMediaPlayer.getInstance().handleAudioClick(audioMessage);
	}
}
