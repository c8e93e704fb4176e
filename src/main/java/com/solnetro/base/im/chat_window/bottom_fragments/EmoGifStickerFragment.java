/*
 * Shows a bar of emoji, static sticker, store sticker and GIF buttons, hiding each one whose
 * FeatureFlags2 flag is off, and turns taps into Controllable requests to the host activity. When
 * exactly one option is enabled, that request is sent right away and all four buttons are hidden.
 * getInstance hands out one shared static instance.
 */
package com.solnetro.base.im.chat_window.bottom_fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.state.FeatureFlags2;

import com.solnetro.base.apputil.chat.Controllable;
import com.solnetro.base.im.R;

public class EmoGifStickerFragment extends Fragment {
    /**
     * Created on the first getInstance call; every later call returns this same object.
     */
    static private Fragment fragment;
    private Controllable parentActivity = null;

    public EmoGifStickerFragment() {}

    public static Fragment getInstance() {
        if (fragment == null) {
            fragment = new EmoGifStickerFragment();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.emo_gif_sticker_fragment_layout, container, false);
        TextView emoji = (TextView) v.findViewById(R.id.tvEmoji);
        View sticker = v.findViewById(R.id.tvSticker);
        View gif = v.findViewById(R.id.tvGIF);
        View bSticker = v.findViewById(R.id.tvBSticker);

        // parentActivity stays null when the host does not implement Controllable, and taps then
        // do nothing.
        if (getActivity() instanceof Controllable) {
            parentActivity = (Controllable) getActivity();
        }

        // Each enabled flag bumps count and overwrites showOnlyThis, so with one enabled it names
        // that one; with only gif enabled, count is 1 and the request is ShowGif.
        Controllable.RequestType showOnlyThis = null;
        int count = 0;

        if (!FeatureFlags2.emoji) {
            emoji.setVisibility(View.GONE);
        } else {
            count++;
            showOnlyThis = Controllable.RequestType.ShowEmojiKeyboard;
        }

        if (!FeatureFlags2.sticker) {
            bSticker.setVisibility(View.GONE);
        } else {
            count++;
            showOnlyThis = Controllable.RequestType.ShowStaticStickers;
        }

        if (!FeatureFlags2.chatStoreSticker) {
            sticker.setVisibility(View.GONE);
        } else {
            count++;
            showOnlyThis = Controllable.RequestType.ShowStickers;
        }

        if (!FeatureFlags2.gif) {
            gif.setVisibility(View.GONE);
        } else {
            count++;
            showOnlyThis = Controllable.RequestType.ShowGif;
        }

        // With a single option the bar is skipped: its request goes out at once and all four
        // buttons are hidden.
        if (count == 1) {
            parentActivity.onControlRequest(showOnlyThis);

            emoji.setVisibility(View.GONE);
            bSticker.setVisibility(View.GONE);
            sticker.setVisibility(View.GONE);
            gif.setVisibility(View.GONE);
        }

        // One listener serves all four buttons; handleClick dispatches on the view id.
        View.OnClickListener pickEmojiOnClickListener = view -> handleClick(emoji, view);

        emoji.setOnClickListener(pickEmojiOnClickListener);
        sticker.setOnClickListener(pickEmojiOnClickListener);
        gif.setOnClickListener(pickEmojiOnClickListener);
        bSticker.setOnClickListener(pickEmojiOnClickListener);

        return v;
    }

    private void handleClick(TextView emoji, View view) {
        if (parentActivity == null)
            return;

        if (view.getId() == R.id.tvEmoji) {
            // Each tap toggles the emoji button's label between the emoji and keyboard strings,
            // while the request sent is always ShowEmojiKeyboard.
            if (emoji.getText().toString().equals(getString(com.alaap.app.R.string.emoji))) {
                emoji.setText(getString(com.alaap.app.R.string.keyboard));
            } else {
                emoji.setText(getString(com.alaap.app.R.string.emoji));
            }

            parentActivity.onControlRequest(Controllable.RequestType.ShowEmojiKeyboard);
        } else if (view.getId() == R.id.tvSticker) {
            parentActivity.onControlRequest(Controllable.RequestType.ShowStickers);
        } else if (view.getId() == R.id.tvBSticker) {
            parentActivity.onControlRequest(Controllable.RequestType.ShowStaticStickers);
        } else if (view.getId() == R.id.tvGIF) {
            parentActivity.onControlRequest(Controllable.RequestType.ShowGif);
        }
    }
}
