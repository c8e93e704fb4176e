package com.google.android.material.datepicker;

import android.view.View;

import app.chat.ChatStarter2;
import com.elvalio.itelmobiledialer.ui2.callog.callLogDetails.UserWiseFullCallLogActivity;

/**
 * R8 holder of the app's lambdas (one class, an int kind, a switch): kind 12 is
 * UserWiseFullCallLogActivity's profile-photo click.
 */
public final class t_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public t_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 12:
                UserWiseFullCallLogActivity activity = (UserWiseFullCallLogActivity) target;
                // As the screen's other copy does: only an all-digit number opens its chat.
                if (activity.number.matches("[0-9]+")) {
                    ChatStarter2.openChat(activity, activity.number, false, false, false, false);
                }
                break;
        }
    }
}
