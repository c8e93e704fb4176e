package standin;

/**
 * Stand-ins for the app's own servers, which cannot be had here: the signalling switch (UDP), the IM
 * web socket and the HTTP API (billing and file API). Each listens on this machine at the address that
 * the app's settings name, computes its answers from the requests and its own store, and runs until the
 * process that started it ends. The start (src/test/java/.../Start.java) and the tests start them.
 */
public final class StandIns {

    private StandIns() {
    }

    /** Starts each stand-in on the address that the app's settings name; returns once they listen. */
    public static synchronized void start() throws Exception {
        Switch.start().blocked = ImServer.startFromSettings().blocked;
        HttpApi api = HttpApi.startFromSettings();
        // The HTTP API checks the password digests against the users the switch signed up.
        api.passwords = Switch.start().users;
        // Its call history is that of the calls the switch routed.
        api.calls = Switch.start().calls();
        new TopUp(Integer.getInteger("dialer.topup.port", 8083), api.balances);
    }

    public static void main(String[] args) throws Exception {
        start();
        SwitchCalls.console(Switch.start());
        Thread.currentThread().join();
    }
}
