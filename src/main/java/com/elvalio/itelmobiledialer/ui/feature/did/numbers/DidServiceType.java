package com.elvalio.itelmobiledialer.ui.feature.did.numbers;

import android.graphics.drawable.Drawable;

/** How a DID's call and SMS features are shown: a colour and an icon each. */
public final class DidServiceType {
    public final int callColor;
    public final int smsColor;
    public final Drawable callDrawable;
    public final Drawable smsDrawable;

    public DidServiceType(int callColor, int smsColor, Drawable callDrawable, Drawable smsDrawable) {
        this.callColor = callColor;
        this.smsColor = smsColor;
        this.callDrawable = callDrawable;
        this.smsDrawable = smsDrawable;
    }

    public int getCallColor() {
        return callColor;
    }

    public int getSmsColor() {
        return smsColor;
    }

    public Drawable getCallDrawable() {
        return callDrawable;
    }

    public Drawable getSmsDrawable() {
        return smsDrawable;
    }
}
