package tasks;

/** Hears that a PendingTask succeeded, with its result. */
public interface OnDoneListener {

    void onSuccess(Object result);
}
