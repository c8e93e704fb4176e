package app.callback;

/**
 * A no-argument action.
 */
public interface ActionCallback {
    /**
     * Takes no input, so any needed state must be held by the implementer.
     */
    void execute();
}
