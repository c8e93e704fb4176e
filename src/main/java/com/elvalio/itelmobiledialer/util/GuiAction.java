package com.elvalio.itelmobiledialer.util;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.other.helper_chat.MessageQuoteInfo;
import com.solnetro.base.util.I;

/** What the chat does on the main thread after sending a quote: 11 tells it failed, 12 closes the quote. */
public final class GuiAction implements Runnable {

    public final int kind;

    public GuiAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 11) {
            I.toast(Supplier.getString(R.string.failed));
        } else if (kind == 12) {
            MessageQuoteInfo.clear();
        }
    }
}
