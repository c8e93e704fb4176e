package tasks;

/** Hears that a PendingTask failed, with the reason. */
public interface OnFailureListener2 {

    void onFailure(Exception exception);
}
