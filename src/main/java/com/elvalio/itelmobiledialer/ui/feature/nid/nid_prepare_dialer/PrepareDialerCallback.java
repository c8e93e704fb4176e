package com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer;

/**
 * Told how the contact sync with the server goes.
 */
public interface PrepareDialerCallback
{
    void onStateChanged(String status, int messageType);

    void onSuccess(long uploadTime);

    void onFailed();
}
