/*
 * Tracks messages waiting to burn in static registries and polls them from one background thread,
 * which putBurnTime starts when none is running. Each second the thread reads the adjusted clock
 * and, on the executor, fetches messages due for the timer. A registered message past its time is
 * burned and leaves callerIds; one not yet due gets its remaining time on its TextView via the GUI
 * thread. The loop ends once callerIds is empty.
 */
package com.solnetro.base.im.messageBurn;

import android.widget.TextView;

import app.helper.AppUtils;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.chat_window.memory.MessageHighlighter;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class BurnHookNew {
    public static HashMap<String, Long> burnTimeMap = new HashMap<>();
    /**
     * Keyed by message id; the polling loop acts on a message only if its id is a key here.
     */
    public static HashMap<String, TextView> burnTextViewMap = new HashMap<>();
    /**
     * Ids still to burn; the polling loop keeps running while this holds any.
     */
    public static ArrayList<String> callerIds = new ArrayList<>();
    /**
     * True while a polling thread is live; putBurnTime sets it before starting one, and the thread
     * clears it when its loop ends.
     */
    static boolean isRunning = false;

    /**
     * Emptying callerIds here also lets a running loop exit at its next size check.
     */
    public static void clearAll() {
        BurnHookNew.burnTimeMap.clear();
        BurnHookNew.burnTextViewMap.clear();
        BurnHookNew.callerIds.clear();
    }

    /**
     * Registering the same id again keeps one entry for it in callerIds, so that its burn removes
     * it.
     */
    public static void putBurnTime(String message, long burnScheduledTimeStamp, TextView view) {
        BurnHookNew.burnTimeMap.put(message, burnScheduledTimeStamp);
        BurnHookNew.burnTextViewMap.put(message, view);
        callerIds.remove(message);
        callerIds.add(message);
        // The isRunning flag stops a second loop from starting. The loop runs on its own thread,
        // so this returns at once; the loop ends after callerIds empties.
        if (!isRunning) {
            isRunning = true;
            new Thread(new BurnTimeThread()).start();
        }
    }

    public static class BurnTimeThread implements Runnable {
        @Override
        public void run() {
            isRunning = true;
            try {
                while (callerIds.size() > 0) {
                    Thread.sleep(1000);
                    final long now = PreferenceDataManager.getAdjustedTime();
                    ArrayList<String> callers = new ArrayList<>();
                    // The query and the per-message work run on the executor, so the loop does not
                    // wait for them; the one-second sleep alone paces each pass.
                    Executor.ex(()->{
                        List<Message> messages = MessageRepo.get().getAlreadyShouldBeBurntMessagesForTimer(now);
                        if(messages!=null && !messages.isEmpty()){
                            for(Message m:messages){
                                Timber.d("BurnTimeMap >> %s %s",new SimpleDateFormat("hh:mm:ss.SSS").format(m.burnScheduledTimeStamp),m.content);
                                // A due message registered with no view is burned all the same;
                                // only the countdown needs the view.
                                TextView textView = burnTextViewMap.getOrDefault(m.callerId,null);
                                final long burnSchedule = m.burnScheduledTimeStamp;
                                if(burnSchedule>0 && burnTextViewMap.containsKey(m.callerId)) {
                                    // With now at 10000 and burnSchedule at 13500, nothing burns
                                    // yet and the view shows a duration of 3500 ms; once now
                                    // reaches 13500 the message burns.
                                    if (now >= burnSchedule) {
                                        BurnNoticeSender.getInstance().sendBurnNotice(m.callerId, true);
                                        MessageHighlighter.burn(m.callerId);
                                        callerIds.remove(m.callerId);
                                    } else if (textView != null) {
                                        Gui.get().run(() -> textView.setText(AppUtils.formatDurationShort(burnSchedule - now)));
                                    }
                                }
                            }
                        }
                    });
                }
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            isRunning = false;
        }
    }
}
