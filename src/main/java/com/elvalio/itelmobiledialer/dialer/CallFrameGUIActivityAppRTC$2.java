/*
 * Click listener for one keypad key. Its index picks a DTMF string, which is broadcast for the
 * current call, appended to numberView, and played as a tone.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.view.View;

final class CallFrameGUIActivityAppRTC$2 implements View.OnClickListener {
    final CallFrameGUIActivityAppRTC activity;

    final int digit;

CallFrameGUIActivityAppRTC$2(CallFrameGUIActivityAppRTC this$0, int index) {
this.activity = this$0;

this.digit = index;
}

@Override
public final void onClick(View view) {
String str = "";
int key = 0;
// Indices 0 to 9 give the digit text with the same tone key. 10 gives "*" with key 10, 11 gives
// "0" with key 0, and 12 gives "#" with key 11. Any other index sends an empty string with key 0.
if (digit <= 9) {
str  = Integer.toString(digit);
key = digit;
} else if (digit == 10) {
str  = "*";
key = digit;
} else if (digit == 11) {
str  = "0";
} else if (digit == 12) {
str = "#";
key = 11;
}
activity.broadcastDtmf(activity.callStates.callID, str);

activity.numberView.append(str);
activity.callStateTracker.playTone(key);
}
}
