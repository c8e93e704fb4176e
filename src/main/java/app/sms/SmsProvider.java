/*
 * Builds an outgoing SMS request from the stored user credentials and hands it to an
 * SmsSendThread, which encodes and sends the packet using this object's sipProvider and
 * pendingLog.
 */
package app.sms;

import com.solnetro.base.data.db.entities.sms.SmsLogEntry;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import app.startup.AppSpecificChecks;

import timber.log.Timber;

public final class SmsProvider {
    public static SmsProvider instance;
    public SIPProvider sipProvider;
    public ByteArray buffer;
    public SmsLogEntry pendingLog;


    public final void sendSms(String number, String message, String groupId, String requestId) {
        // Double quotes are stripped from the stored phone number before it is encoded.
        String phone_number = PreferenceDataManager.getUserPhoneNo().replaceAll("\"", "");
        // Messages longer than 1000 characters are cut, so a 1500-character text sends only its
        // first 1000.
        if (message.length() > 1000) {
            message = message.substring(0, 1000);
        }

        DialerService.DialerVariant dialerVariant = AppSpecificChecks.dialerVariant;
        String shortCode = "14319";

        String password = PreferenceDataManager.getUserPassword();
        String username = PreferenceDataManager.getUserName();
        Timber.e("from sms provider");
        ByteArray shortcode_ba = new ByteArray(shortCode);
        ByteArray username_ba = new ByteArray(username);
        ByteArray number_ba = new ByteArray(number);
        ByteArray password_ba = new ByteArray(password);
        ByteArray phone_number_ba = new ByteArray(phone_number);
        ByteArray message_ba = new ByteArray(message);
        ByteArray ba_request_id = new ByteArray(requestId);
        // An empty destination number sends nothing. Otherwise the shared buffer is reset and a
        // new thread is started for each call, so several sends may run at once.
        if (number_ba.length != 0) {
            this.buffer.reset();
            Timber.e("sendSms", new Object[0]);
            (new SmsSendThread(this, shortcode_ba, username_ba, number_ba, password_ba, phone_number_ba, message_ba, groupId, ba_request_id)).start();
        }

    }
}
