package com.solnetro.base.im.chat_window.memory;

import com.solnetro.base.im.R;

/**
 * Returns drawable resource IDs, not drawables; callers resolve them.
 */
public class MessageBubbleBackgroundResourceProvider {
    public static int getOutGoingCornerLessDrawable() {
        return R.drawable.ic_outgoing_message_bubble;
    }


    public static int getOutGoingCorneredDrawable() {
        return R.drawable.ic_outgoing_message_bubble_cornered;
    }

    public static int getIncomingCornerLessDrawable() {
        return R.drawable.ic_incoming_message_bubble;
    }

    public static int getIncomingCorneredDrawable() {
        return R.drawable.ic_incoming_message_bubble_cornered;
    }

}
