package tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * A result that comes later. Listeners added before it is settled hear it when it is; listeners
 * added afterwards hear it at once.
 */
public class PendingTask {

    private final List<OnDoneListener> successListeners = new ArrayList<>();
    private final List<OnFailureListener2> failureListeners = new ArrayList<>();
    private boolean settled;
    private Object result;
    private Exception failure;

    public synchronized PendingTask addOnSuccessListener(OnDoneListener listener) {
        if (!settled) {
            successListeners.add(listener);
        } else if (failure == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public synchronized PendingTask addOnFailureListener(OnFailureListener2 listener) {
        if (!settled) {
            failureListeners.add(listener);
        } else if (failure != null) {
            listener.onFailure(failure);
        }
        return this;
    }

    public synchronized void setResult(Object result) {
        if (settled) {
            return;
        }
        settled = true;
        this.result = result;
        for (OnDoneListener listener : successListeners) {
            listener.onSuccess(result);
        }
    }

    public synchronized void setException(Exception failure) {
        if (settled) {
            return;
        }
        settled = true;
        this.failure = failure;
        for (OnFailureListener2 listener : failureListeners) {
            listener.onFailure(failure);
        }
    }
}
