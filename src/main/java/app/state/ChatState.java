package app.state;

/**
 * Whether chat is switched on and whether it is ready for use.
 */
public final class ChatState {
    public boolean isEnabled;
    public boolean isReady;
}
