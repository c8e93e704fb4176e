package com.elvalio.itelmobiledialer.signalling.data;

/**
 * Progress of a call as the call event screens show it.
 */
public enum CallStatus {
    OnProgress
}
