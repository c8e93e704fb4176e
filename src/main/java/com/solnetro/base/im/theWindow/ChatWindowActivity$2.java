/*
 * Keeps the chat window's call status bar in step with call events. A call-end status or a
 * CALL_END event hides the bar, and a duration event refreshes its text while a call is active.
 * Every path that hides the bar also calls onCallStatusClosed, and all view work runs on the UI
 * thread.
 */
package com.solnetro.base.im.theWindow;

import android.view.View;

import com.alaap.app.R;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventData;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventListener;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventStatusData;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventType;

class ChatWindowActivity$2 implements CallEventListener {

   private final ChatWindowActivity activity;

   public ChatWindowActivity$2(ChatWindowActivity activity) {
      this.activity = activity;
   }

   @Override
   public void performOnEvent(CallEventType eventType, CallEventData data) {
      if (eventType == CallEventType.BROADCAST_MESSAGE_DISPLAY_STATUS_CALLID) {
         // The status is matched case-insensitively against the localized call-end string, and any
         // other status is ignored; the cast requires this event type to carry
         // CallEventStatusData.
         if (((CallEventStatusData)data).getStatus().equalsIgnoreCase(activity.getString(R.string.call_end))) {
            activity.runOnUiThread(() -> {
               ChatWindowActivity.getCallStatusLayout(activity).setVisibility(View.GONE);
               ChatWindowActivity.getCallStatusTextView(activity).setText("");
               ChatWindowActivity.onCallStatusClosed(activity);
            });
         }
      } else if (eventType == CallEventType.BROADCAST_MESSAGE_DISPLAY_DURATION_CALLID) {
         activity.runOnUiThread(() -> {
            // Call state is shared static state; when it is null or has no active call, a duration
            // tick hides the bar instead of updating its text.
            if(AbsCallStates.callStates != null && AbsCallStates.callStates.getHasActiveCall()){
               ChatWindowActivity.getCallStatusTextView(activity).setText(AbsCallStates.callStates.getGetCallStatusAndDurationText());
            }else {
               ChatWindowActivity.getCallStatusLayout(activity).setVisibility(View.GONE);
               ChatWindowActivity.onCallStatusClosed(activity);
            }
         });
      } else if (eventType == CallEventType.CALL_END) {
         activity.runOnUiThread(() -> {
            ChatWindowActivity.getCallStatusLayout(activity).setVisibility(View.GONE);
            ChatWindowActivity.getCallStatusTextView(activity).setText("");
            // Only CALL_END tears down the shared call state, and the null check skips that when
            // no call state exists.
            if (AbsCallStates.callStates != null) {
               AbsCallStates.callStates.destroyCallStateNow();
            }
            ChatWindowActivity.onCallStatusClosed(activity);
         });
      }
   }
}
