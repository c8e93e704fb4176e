package app.runnable;

/**
 * A step handed to the GUI runner or the executor with one number for its target: 4 the message
 * notification receiver (is_encrypted), 5 the in-app purchase screen (result code), 6 the dashboard
 * (missed-call count).
 */
public final class DeferredUiAction implements Runnable {
    public final int value;
    public final int action;
    public final Object target;

    public DeferredUiAction(int value, int action, Object target) {
        this.value = value;
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        switch (action) {
            case 6 -> ((app.dashboard.DashboardActivity) target).closeTab(value);
            // 4 and 5: nothing in the tree shows what they did with the value
            default -> { }
        }
    }
}
