/*
 * Lets one Observer class serve ten differently typed LiveData streams for a ChatWindowActivity.
 * The kind picks the handler and also fixes the type the emitted value is cast to, from
 * Subscriber, String, Integer, List, BurnTimer, connection state and Boolean to the db entity
 * Group. Each change calls exactly one static handler with the stored activity and the cast value.
 */
package com.solnetro.base.im.theWindow;

import androidx.lifecycle.Observer;

import com.solnetro.base.data.db.entities.Group;
import com.solnetro.base.data.db.entities.burn.BurnTimer;
import com.solnetro.base.data.db.entities.subscribe.Subscriber;
import com.elvalio.itelmobiledialer.websocket.WebSocketSignallingManager;

import java.util.List;

public final class ChatWindowLiveDataObserver implements Observer {
    public final ChatWindowActivity activity;
    /**
     * Must match the type of the LiveData being observed: a mismatch, e.g. kind 2 on a String
     * stream, throws ClassCastException on the first change, while a null value passes every cast.
     */
    public final int kind;

    public ChatWindowLiveDataObserver(ChatWindowActivity chatWindowActivity, int kind) {
        this.kind = kind;
        this.activity = chatWindowActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        ChatWindowActivity chatWindowActivity = this.activity;
        switch (kind) {
            case 0:
                ChatWindowActivity.onSubscriberChanged(chatWindowActivity, (Subscriber) obj);
                return;
            case 1:
                ChatWindowActivity.onStringChanged(chatWindowActivity, (String) obj);
                return;
            case 2:
                ChatWindowActivity.onIntegerChanged(chatWindowActivity, (Integer) obj);
                return;
            case 3:
                ChatWindowActivity.onListChanged3(chatWindowActivity, (List) obj);
                return;
            case 4:
                ChatWindowActivity.onListChanged4(chatWindowActivity, (List) obj);
                return;
            case 5:
                ChatWindowActivity.onBurnTimerChanged(chatWindowActivity, (BurnTimer) obj);
                return;
            case 6:
                ChatWindowActivity.onConnectionStateChanged(chatWindowActivity, (WebSocketSignallingManager.WebSocketConnectionState) obj);
                return;
            case 7:
                ChatWindowActivity.onListChanged7(chatWindowActivity, (List) obj);
                return;
            case 8:
                ChatWindowActivity.onBooleanChanged(chatWindowActivity, (Boolean) obj);
                return;
            // Every kind from 9 up, and any negative kind, is treated as a Group stream, so a
            // wrong kind paired with a non-Group value fails on this cast.
            default:
                ChatWindowActivity.onGroupChanged(chatWindowActivity, (Group) obj);
                return;
        }
    }
}
