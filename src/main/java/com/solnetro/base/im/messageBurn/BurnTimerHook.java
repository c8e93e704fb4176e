/*
 * Shows per-message burn countdowns in chat rows by keeping static maps between message ids, their
 * last remaining-time text and the view holders showing them. Binding a holder through either
 * watchBurnRemainingTimeWith unlinks it from its previous id and links the new one. It then posts
 * a GUI task that shows the cached text or a default from the timer length.
 * updateBurnRemainingTime caches fresh text and posts an update to the linked holder, which also
 * starts the fire animation when the value is 0.
 */
package com.solnetro.base.im.messageBurn;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.solnetro.base.apputil.utils.TimeFormat;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.util.Message;
import com.solnetro.base.im.chat_window.viewHolders.TextMessageViewHolder;

import java.util.HashMap;

public class BurnTimerHook {

    public static HashMap<String, String> mapCallerIDRemainingTime = new HashMap<>();
    public static HashMap<String, TextMessageViewHolder> mapCallerIdTextMessageViewHolder = new HashMap<>();
    /**
     * Reverse of mapCallerIdTextMessageViewHolder, so a reused holder can be unlinked from the id
     * it showed before.
     */
    public static HashMap<TextMessageViewHolder, String> mapTextMessageViewHolderToCallerId = new HashMap<>();

    public static void showRemainingTimeForCaller(String callerId, TextMessageViewHolder holder, long burnTimerMillis) {
        if (BurnTimerHook.mapCallerIDRemainingTime.containsKey(callerId)) {
            holder.tvBurnRemainingTime.setText(BurnTimerHook.mapCallerIDRemainingTime.get(callerId));
        } else {
            // sets a default value
            holder.tvBurnRemainingTime.setText(processTimeMillisInMinuteSeconds(burnTimerMillis));
        }
    }

    /**
     * Brings the fire view to full alpha and full horizontal scale over 1500 ms.
     */
    private static void animateViewHolder(TextMessageViewHolder holder) {
        //Putting some fire effect here.
        holder.fireAnimationHolder.setVisibility(View.VISIBLE);
        final ViewPropertyAnimator easeInOut =
                holder.fireSourceController
                        .animate()
                        .alpha(1F)
                        .scaleX(1f)
                        .setDuration(1500);
        easeInOut.start();
    }

    public static void showRemainingTimeForMessage(Message message, TextMessageViewHolder holder) {
        if (BurnTimerHook.mapCallerIDRemainingTime.containsKey(message.callerId)) {
            holder.tvBurnRemainingTime.setText(BurnTimerHook.mapCallerIDRemainingTime.get(message.callerId));
        } else {
            // sets a default value
            holder.tvBurnRemainingTime.setText(processTimeMillisInMinuteSeconds(message.burnTimerMillis));
        }
    }

    /**
     * Does nothing for an id that no holder is watching.
     */
    public static void updateRemainingTimeView(final long burnTimerMillis, final String callerId, final String remainingTime) {
        final TextMessageViewHolder viewHolder = mapCallerIdTextMessageViewHolder.get(callerId);
        if (viewHolder != null) {
            viewHolder.tvBurnRemainingTime.setText(remainingTime);
            viewHolder.tvBurnRemainingTime.invalidate();

            if (burnTimerMillis == 0) {
                animateViewHolder(viewHolder);
            }
        }
    }

    public static void clearAll() {
        BurnTimerHook.mapCallerIDRemainingTime.clear();
        BurnTimerHook.mapCallerIdTextMessageViewHolder.clear();
    }

    private static String processTimeMillisInMinuteSeconds(long burnTimerMillis) {
        return TimeFormat.getTimeInSeconds(burnTimerMillis);
    }

    /**
     * The value is formatted as a duration and also passed on as the time, so calling this with 0
     * makes the GUI task both set the text and start the animation.
     */
    public static void updateBurnRemainingTime(final String callerId, final long burnScheduledTimeStamp) {
        final String remainingTimeStr = processTimeMillisInMinuteSeconds(burnScheduledTimeStamp);
        mapCallerIDRemainingTime.put(callerId, remainingTimeStr);

        Gui.get().run(new BurnTimerRunnable(callerId, remainingTimeStr, burnScheduledTimeStamp, 0));
    }

    /**
     * The old id is unlinked only while it still points to this holder. If holder H showed A and
     * now binds B, later updates for A no longer write into H, but A stays linked if another
     * holder already took it.
     */
    public static void watchBurnRemainingTimeWith(TextMessageViewHolder holder, Message message) {
        String callerId = mapTextMessageViewHolderToCallerId.get(holder);
        if (callerId != null && mapCallerIdTextMessageViewHolder.get(callerId) == holder) {
            mapCallerIdTextMessageViewHolder.remove(callerId);
        }
        mapCallerIdTextMessageViewHolder.put(message.callerId, holder);
        mapTextMessageViewHolderToCallerId.put(holder, message.callerId);

        Gui.get().run(new BurnDispatchRunnable(1, message, holder));
    }

    public static void watchBurnRemainingTimeWith(final TextMessageViewHolder holder,
                                                  final String callerId,
                                                  final long burnTimerMillis) {
        final String lastCallerId = mapTextMessageViewHolderToCallerId.get(holder);
        if (lastCallerId != null && mapCallerIdTextMessageViewHolder.get(lastCallerId) == holder) {
            BurnTimerHook.mapCallerIdTextMessageViewHolder.remove(lastCallerId);
        }

        mapCallerIdTextMessageViewHolder.put(callerId, holder);
        mapTextMessageViewHolderToCallerId.put(holder, callerId);

        Gui.get().run(new BurnTimerRunnable(callerId, holder, burnTimerMillis, 1));
    }
}
