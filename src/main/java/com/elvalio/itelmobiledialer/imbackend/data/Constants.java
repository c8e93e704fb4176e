/*
 * Holds preference key names, a device description, message status codes and a key count, all
 * implicitly public static final because they are interface fields.
 */
package com.elvalio.itelmobiledialer.imbackend.data;

import android.os.Build;

import util.StringUtil;

public interface Constants {
    public static final String userName = "userName",
            localRegistrationId = "localRegistrationId",
            localIdentityKeyPair = "localIdentityKeyPair",
            localIdentityPrivateKey = "localIdentityPrivateKey",
            localIdentityPublickKey = "localIdentityPublicKey",
            localSignaturekey = "localSignatureKey",
            lastImHistoryFetchTime = "lastImHistoryFetchTime",
            oldestMessageThreadTime = "oldestMessageThreadTime",
            oldestThreadFetched = "oldestThreadFetched",
            totalOtpkCount = "totalOtpkCount";


    String model = Build.MODEL;
    String manufacturer = Build.MANUFACTURER;
    /**
     * Evaluated once when the interface initializes: the model, then a comma and space, then the
     * manufacturer.
     */
    String deviceDes = StringUtil.join(model, ", ", manufacturer);

    //status values
    int MESSAGE_STATUS_FAILED = -1,
            MESSAGE_STATUS_UN_DECRYPTABLE = 2,
            MESSAGE_STATUS_DECRYPTED = 3,
            MESSAGE_STATUS_PENDING = 102,
            MESSAGE_STATUS_SENT = 103,
            MESSAGE_STATUS_SESSION_ALLOCATED = 104;

    Integer optKeyCount = 10;
}
