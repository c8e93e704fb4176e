package com.elvalio.itelmobiledialer.signalling;

import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends in-call requests (INFO, REFER, merge) again every half second until they are taken back
 * or have been sent {@link #MAX_SENDS} times.
 */
public class InCallRetransmissionThread extends Thread {

    /** Which request of the call is being repeated. */
    public enum State {
        INFO, REFER, MERGE
    }

    private static final int MAX_SENDS = 7;
    private static final long INTERVAL_MS = 500;

    private static final class Pending {
        final ByteArray message;
        int sends;

        Pending(ByteArray message) {
            this.message = message;
        }
    }

    private final SIPProvider provider;
    private final ConcurrentHashMap<String, Pending> pending = new ConcurrentHashMap<>();
    private volatile boolean running = true;

    public InCallRetransmissionThread(SIPProvider provider) {
        super("InCallRetransmission");
        this.provider = provider;
        setDaemon(true);
    }

    private static String key(String callId, State state) {
        return callId + "/" + state;
    }

    /** Sends {@code message} now and repeats it until {@link #e} takes it back. */
    public void addMessage(String callId, ByteArray message, State state) {
        Pending p = new Pending(new ByteArray(message));
        pending.put(key(callId, state), p);
        provider.sendMessage(p.message);
        p.sends = 1;
    }

    public void scheduleRetransmission(String callId, ByteArray message, State state) {
        addMessage(callId, message, state);
    }

    public void f(String callId, ByteArray message, State state) {
        addMessage(callId, message, state);
    }

    /** Stops repeating the call's request of this kind. */
    public void e(String callId, State state) {
        pending.remove(key(callId, state));
    }

    public void close() {
        running = false;
        pending.clear();
        interrupt();
    }

    @Override
    public void run() {
        while (running) {
            try {
                Thread.sleep(INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
            Iterator<Map.Entry<String, Pending>> it = pending.entrySet().iterator();
            while (it.hasNext()) {
                Pending p = it.next().getValue();
                if (p.sends >= MAX_SENDS) {
                    it.remove();
                    continue;
                }
                provider.sendMessage(p.message);
                p.sends++;
            }
        }
    }
}
