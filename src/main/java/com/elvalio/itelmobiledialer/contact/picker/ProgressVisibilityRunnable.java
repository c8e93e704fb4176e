/*
 * Sets the owner's progress bar visibility: type 0 shows it and any other type hides it.
 * ContactSyncResponseHandler posts it through Gui.get().run with 0 while the list is empty and 1
 * once rows exist.
 */
package com.elvalio.itelmobiledialer.contact.picker;

import android.view.View;

public final class ProgressVisibilityRunnable implements Runnable {
    public final int type;
    public final TabClickListener owner;

    public ProgressVisibilityRunnable(TabClickListener owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int type = this.type;
        TabClickListener owner1 = this.owner;
        switch (type) {
            case 0:
                owner1.binding.progressBar.setVisibility(View.VISIBLE);
                return;
            default:
                owner1.binding.progressBar.setVisibility(View.GONE);
                return;
        }
    }
}
