/*
 * Runnable that applies one end-to-end related update for a phone number, chosen by an integer
 * action. It is built with all inputs up front and does its work only in run, so it can be handed
 * to an executor.
 */
package com.solnetro.base.data.websocketim.fileExchange;

import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.db.repo.SubscriberRepo;

public final class E2eUpdateTask implements Runnable {

    public final int action;
    public final String number;
    public final String payload;
    public final String detail;

    /**
     * Argument order differs from field order: phoneNumber becomes number, param becomes detail
     * and msgAction becomes action.
     */
    public E2eUpdateTask(String phoneNumber, String payload, String param, int msgAction) {
        this.action = msgAction;
        this.number = phoneNumber;
        this.payload = payload;
        this.detail = param;
    }

    @Override
    public void run() {
        int action = this.action;
        String detail = this.detail;
        String payload = this.payload;
        String number = this.number;
        // Action 0 publishes progress and 1 stores a public key and seed. Any other value, such as
        // 2 or -1, updates the subscriber with payload. It then updates the profile picture under
        // the processed form of the number, with detail and payload.
        switch (action) {
            case 0:
                WsFileExchangeInterface.Companion.publishBroadCastProgress(number, payload, detail);
                break;
            case 1:
                SubscriberRepo.get().updateE2EPublicKeyAndSeedForBuddy(number, payload, detail);
                break;
            default:
                SubscriberRepo.get().updateSubscriber(number, payload);
                // The contact lookup needs the processed number, not the raw one passed in.
                String processedNumber = ContactRepo.get().getProcessedNumberByNumber(number);
                ContactRepo.get().updateProfilePicture(processedNumber, detail, payload);
        }

    }
}
