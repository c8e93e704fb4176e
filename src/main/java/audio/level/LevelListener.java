package audio.level;

import app.call.counter.CallSession;

import app.call.listener.CallEventListener2;

public interface LevelListener extends CallEventListener2 {
    /**
     * Receives a level with the call session it belongs to.
     */
    void onLevel(float level, CallSession callSession);
}
