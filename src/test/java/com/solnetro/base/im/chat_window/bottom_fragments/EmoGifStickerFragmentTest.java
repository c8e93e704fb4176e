package com.solnetro.base.im.chat_window.bottom_fragments;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.state.FeatureFlags2;

import com.solnetro.base.apputil.chat.Controllable;
import com.solnetro.base.im.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmoGifStickerFragmentTest {

    /** The chat window's part: it opens the panel the fragment asks for. */
    public static class ChatWindow extends FragmentActivity implements Controllable {
        final List<RequestType> requests = new ArrayList<>();

        @Override
        public void onControlRequest(RequestType type) {
            requests.add(type);
        }
    }

    private static ChatWindow show(EmoGifStickerFragment fragment) {
        ChatWindow chat = Robolectric.buildActivity(ChatWindow.class).setup().get();
        chat.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return chat;
    }

    @Test
    public void theTabsOfTheEnabledPanelsAskTheChatToOpenThem() {
        ChatWindow chat = show(new EmoGifStickerFragment());
        TextView emoji = chat.findViewById(R.id.tvEmoji);
        assertEquals(View.GONE, chat.findViewById(R.id.tvSticker).getVisibility());

        emoji.performClick();
        assertEquals(chat.getString(com.alaap.app.R.string.keyboard), emoji.getText().toString());
        emoji.performClick();
        assertEquals(chat.getString(com.alaap.app.R.string.emoji), emoji.getText().toString());
        chat.findViewById(R.id.tvGIF).performClick();
        chat.findViewById(R.id.tvBSticker).performClick();

        assertEquals(List.of(Controllable.RequestType.ShowEmojiKeyboard, Controllable.RequestType.ShowEmojiKeyboard,
                Controllable.RequestType.ShowGif, Controllable.RequestType.ShowStaticStickers), chat.requests);
    }

    @Test
    public void aSingleEnabledPanelOpensAtOnceWithNoTabs() {
        FeatureFlags2.emoji = false;
        FeatureFlags2.sticker = false;
        try {
            ChatWindow chat = show(new EmoGifStickerFragment());
            assertEquals(List.of(Controllable.RequestType.ShowGif), chat.requests);
            assertEquals(View.GONE, chat.findViewById(R.id.tvGIF).getVisibility());
        } finally {
            FeatureFlags2.emoji = true;
            FeatureFlags2.sticker = true;
        }
    }
}
