package callbacks;

/**
 * An action the chat window is told to take, with no arguments.
 */
public interface ActionCallback {
    void onAction();
}
