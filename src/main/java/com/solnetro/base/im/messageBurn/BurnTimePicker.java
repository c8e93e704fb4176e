/*
 * Shows a dialog listing burn-timer choices for a chat target and saves the chosen one. Opening
 * the dialog loads the target's stored selection index on the executor, then applies it to the
 * list adapter on the GUI thread through the shared static index. Choosing a row replaces the
 * stored timer, tells the peer through BurnNoticeSender and refreshes the chat.
 */
package com.solnetro.base.im.messageBurn;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.entities.burn.BurnTimer;
import com.solnetro.base.data.db.repo.BurnTimerRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.R;
import com.elvalio.itelmobiledialer.ui.feature.topup.confirm.ActionTask;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.elvalio.itelmobiledialer.util.ChatRefresher;

public class BurnTimePicker {
    /**
     * Written on the executor by loadBurnTimerSelection and read on the GUI thread by
     * applySelectedIndex, which is posted right after the write.
     */
    private static int burnTimerSelectionIndex;

    /**
     * Falls back to index 0, the row that stores no timer, when the target has none saved.
     */
    public static void loadBurnTimerSelection(String target, BurnTimerListAdapter adapter) {
        BurnTimer burnTimer = BurnTimerRepo.get().getBurnTimerForTarget(target);
        if (burnTimer == null) {
            burnTimerSelectionIndex = 0;
        } else {
            burnTimerSelectionIndex = burnTimer.getBurnTimerSelectionIndex();
        }
        Gui.get().run(new BurnSwitchRunnable(adapter, 0));
    }

    public static void applySelectedIndex(BurnTimerListAdapter adapter) {
        adapter.setSelectedIndexPosition(burnTimerSelectionIndex);
    }

    public static void showBurnTimePicker(
            Context context, final String target,
            final boolean sendToTarget,
            final boolean clearMessage)
    {
        final Dialog dialog = new Dialog(context);
        final String[] displayValue = context.getResources().getStringArray(R.array.burn_time_display_value);
        final RecyclerView bContent;
        final BurnTimerListAdapter adapter;

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.burn_timer_dialog);
        bContent = (RecyclerView) dialog.findViewById(R.id.burn_timer_list);
        bContent.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new BurnTimerListAdapter(context);
        // The dialog closes first, and the storage and notice work then runs off the GUI thread;
        // it deletes any existing timer so that a new choice replaces the old one.
        adapter.setOnItemClickListener(position -> {
            dialog.dismiss();
            Executor.ex(() -> {
                BurnTimerRepo.get().deleteBurnTimerForTargetIfExists(target);
                // Row 0 saves no timer and sends an update with 0 ms, leaving the target with no
                // stored timer.
                if (position == 0) {
                    BurnNoticeSender.getInstance()
                            .sendBurnTimerUpdate((sendToTarget ? target : null), PreferenceDataManager.getUserName(), target, clearMessage ? 1 : 0, 0L);
                    ChatRefresher chatRef = ChatRefresher.getInstance();
                    Executor.ex(new ActionTask(chatRef, 13));
                } else {
                    // containing seconds
                    long burnTimerMillis = Long.parseLong(displayValue[position]) * 1000L;
                    BurnTimer burnTimer = BurnTimer.BurnTimerBuilder.newBuilder()
                            .withTarget(target)
                            .withBurnTimerSelectionIndex(position)
                            .withBurnTimeMillis(burnTimerMillis)
                            .build();
                    BurnTimerRepo.get().insert(burnTimer);
                    BurnNoticeSender.getInstance()
                            .sendBurnTimerUpdate((sendToTarget ? target : ""), PreferenceDataManager.getUserName(), target, clearMessage ? 1 : 0, burnTimerMillis);
                    ChatRefresher chatRef = ChatRefresher.getInstance();
                    Executor.ex(new ActionTask(chatRef, 13));
                }
            });
        });
        bContent.setAdapter(adapter);

        // The stored selection loads on the executor while the dialog shows at once, so the
        // checked row may update just after the dialog appears.
        Executor.ex(new BurnDispatchRunnable(0, target, adapter));

        dialog.show();
    }
}
