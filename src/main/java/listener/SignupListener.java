package listener;

/**
 * Sign-up events the signalling side passes to the dialer service (SignupCallback).
 */
public interface SignupListener {

    /** The switch acknowledged the sign-up SMS; the screen is told after {@code delay}. */
    void sendSmsAck(int delay);
}
