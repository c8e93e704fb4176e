package com.elvalio.itelmobiledialer.signalling.listener;

/**
 * Told once how a login ended: the switch accepted the registration or refused it.
 */
public interface SignalListener {

    void onSuccess();

    void onFailure();
}
