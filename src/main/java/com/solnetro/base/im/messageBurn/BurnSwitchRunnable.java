/*
 * Runs one of two burn actions on a single untyped argument, chosen by mode: 0 puts the picker's
 * loaded selection index into a BurnTimerListAdapter, and any other mode burns a Message now.
 */
package com.solnetro.base.im.messageBurn;

import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.chat_window.memory.MessageHighlighter;

public final class BurnSwitchRunnable implements Runnable {
    public final int mode;
    public final Object argument;

    public BurnSwitchRunnable(Object argument, int mode) {
        this.mode = mode;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object argument = this.argument;
        switch (mode) {
            case 0: {
                BurnTimePicker.applySelectedIndex((BurnTimerListAdapter)argument);
                return;
            }
        }
        // BurnHelper's delayed burn: its handleBurnBackEnd (private there) done here.
        BurnHelper.Companion.getBurnMap().put(((Message)argument).callerId, PreferenceDataManager.getAdjustedTime());
        MessageHighlighter.burn(((Message)argument).callerId);
    }
}
