/*
 * Turns one of three voice-record overlay clicks into a call on a static handler of
 * VoiceMessageTouchAndAnimationManager, which receives the manager instance and the clicked view.
 */
package com.solnetro.base.im.chat_window.voiceRecordAnim;

import android.view.View;

// Click listener wrapping an action (cancel/delete/send) on the voice-record overlay.
public final class VoiceRecordClickListener implements View.OnClickListener {
    public final VoiceMessageTouchAndAnimationManager manager;
    public final int action;

    public VoiceRecordClickListener(VoiceMessageTouchAndAnimationManager manager, int action) {
        this.action = action;
        this.manager = manager;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 cancels and 1 deletes; any other value, such as 2, goes to invokeSendClick.
        switch (action) {
            case 0:
                VoiceMessageTouchAndAnimationManager.invokeCancelClick(manager, view);
                return;
            case 1:
                VoiceMessageTouchAndAnimationManager.invokeDeleteClick(manager, view);
                return;
            default:
                VoiceMessageTouchAndAnimationManager.invokeSendClick(manager, view);
                return;
        }
    }
}
