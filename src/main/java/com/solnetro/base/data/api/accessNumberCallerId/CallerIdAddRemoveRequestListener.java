package com.solnetro.base.data.api.accessNumberCallerId;

/**
 * Told when an add or remove request of CallerIdApi ended; the exception is null when it succeeded.
 */
public interface CallerIdAddRemoveRequestListener {

    void onDone(Exception exception);
}
