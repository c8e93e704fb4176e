/*
 * Observes LiveData carrying a List and forwards each update to one of three static
 * ChatWindowActivity handlers picked by kind. No activity is held, so those handlers receive only
 * the list.
 */
package com.solnetro.base.im.theWindow;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ChatWindowListObserver implements Observer {
    public final int kind;

    public ChatWindowListObserver(int kind) {
        this.kind = kind;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        // An emitted value that is not a List throws ClassCastException here, while null passes
        // the cast.
        List list = (List) obj;
        switch (kind) {
            case 0:
                ChatWindowActivity.onListUpdated0(list);
                return;
            case 1:
                ChatWindowActivity.onListUpdated1(list);
                return;
            default:
                ChatWindowActivity.onDefaultListUpdated(list);
                return;
        }
    }
}
