/*
 * Packs a target, an argument and an integer kind into one Runnable. When run executes, it uses
 * the kind to pick a static helper in ChatWindowActivity or ChatWindowViewManager and passes it
 * the target and argument, cast to the types that helper takes. Only this switch ties each kind to
 * its types, so whoever constructs the runnable must pass matching objects.
 */
package com.solnetro.base.im.theWindow;

import android.view.View;
import android.widget.TextView;

import com.solnetro.base.data.db.TaskFinishListener;

import java.util.List;

public final class ChatArgRunnable implements Runnable {


    public final Object target;

    public final int kind;

    public final Object argument;

    public ChatArgRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Kinds 0 to 4 each have their own helper, and any other value, negatives included, falls
        // to default, so 5 and -1 both call setTextValue. A target or argument of the wrong type
        // throws ClassCastException here, when run executes, not at construction.
        switch(kind) {
            case 0:
                ChatWindowActivity.SnackbarError.runOnSuccess((ChatWindowActivity.SnackbarError) target, (String) argument);
                break;
            case 1:
                ChatWindowViewManager.TextBindCallback.bindViewToText((TextView) target, (View) argument);
                break;
            case 2:
                ChatWindowActivity.showMessageList((ChatWindowActivity) target, (List) argument);
                break;
            case 3:
                ChatWindowActivity.setTaskFinishListener((ChatWindowActivity) target, (TaskFinishListener) argument);
                break;
            case 4:
                ChatWindowViewManager.updateTextView((ChatWindowViewManager) target, (TextView) argument);
                break;
            default:
                ChatWindowViewManager.setTextValue((TextView) target, (String) argument);
        }
    }
}
