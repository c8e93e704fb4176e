package app.signalling;

import app.config2.AccountInfo;

/**
 * What the signalling and the IM web socket ask the service for while they run: the push token and
 * its provider, whether the service and the subscription are ready, the account to register with,
 * and whether the start may go on.
 */
public interface DynamicDataHook {

    String getPushToken();

    String getPushProvider();

    boolean isServiceReady();

    boolean isSubscribeReady();

    void readVariant();

    AccountInfo buildAccountInfo();

    boolean canContinueStartup();
}
