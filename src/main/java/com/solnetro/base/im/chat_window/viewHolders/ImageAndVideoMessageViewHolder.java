/*
 * Binds an image or video chat row through the media base class and adds a play badge for videos.
 */
package com.solnetro.base.im.chat_window.viewHolders;

import android.view.View;
import android.widget.ImageView;

import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.im.R;

public class ImageAndVideoMessageViewHolder extends MediaMessageViewHolder {

    private final ImageView ivPlayButton;
    public ImageAndVideoMessageViewHolder(View itemView) {
        super(itemView);
        ivPlayButton = itemView.findViewById(R.id.ivPlayButton);
    }

    @Override
    public void bindView(Message message, boolean loadMessage, boolean loadSelf, boolean playVoicePlayAnimation) {
        super.bindView(message,loadMessage,loadSelf, playVoicePlayAnimation);

        // Set on every bind so a recycled row that showed a video does not keep the badge for an
        // image.
        this.ivPlayButton.setVisibility(message.mimeType == MimeType.Video ? View.VISIBLE : View.GONE);
    }


}
