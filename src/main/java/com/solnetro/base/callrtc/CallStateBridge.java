/*
 * Adapts the LevelListener callback to CallStates: each onLevel passes its level and session
 * straight to dispatchConnectionStatus.
 */
package com.solnetro.base.callrtc;

import app.call.counter.CallSession;
import audio.level.LevelListener;

/**
 * Forwards level updates to {@link CallStates}.
 */
public final class CallStateBridge implements LevelListener {

    @Override
    public final void onLevel(float audioLevel, CallSession peerConn) {
        CallStates.dispatchConnectionStatus(audioLevel, peerConn);
    }
}
