/*
 * Encodes one SMS into a binary packet and sends it through the SIP provider on its own thread.
 * run first logs the message through the executor, where task 21 reads the provider's pendingLog.
 * It then turns a number with a lone trailing comma into the plain number. It builds a
 * tag-length-value packet behind a four-byte header and sends it three times, one second apart.
 */
package app.sms;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.sms.SmsLogEntry;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import app.dialer.task.ServiceTaskRunner;
import io.MediaExtensionUtil;

import java.util.ArrayList;

import timber.log.Timber;

public final class SmsSendThread extends Thread {
    /**
     * Zero, used both for the two placeholder length bytes of the header and as the loop's first
     * attempt.
     */
    public static final int DEFAULT_FLAG = 0;
    public final SmsProvider provider;
    public ByteArray number;
    public final ByteArray body;
    public final ByteArray shortCode;
    public final ByteArray userName;
    public final ByteArray password;
    public final ByteArray userPhone;
    public final ByteArray requestId;
    public final long futureTime;
    public final String groupId;
    public final boolean skipParse;


    public SmsSendThread(SmsProvider smsProvider, ByteArray shortCode, ByteArray userName, ByteArray number, ByteArray password, ByteArray userPhone, ByteArray body, String groupId, ByteArray requestId) {
        this.provider = smsProvider;
        this.number = number;
        this.body = body;
        this.shortCode = shortCode;
        this.userName = userName;
        this.password = password;
        this.userPhone = userPhone;
        this.requestId = requestId;
        // The constructor always sets skipParse false and futureTime 0, so the number parse always
        // runs and the scheduled-time field is sent as "0".
        this.futureTime = 0;
        this.groupId = groupId;
        this.skipParse = false;
    }

    @Override
    public final void run() {
        SmsProvider smsProvider = this.provider;
        // The log entry starts with status 100 and the time of this run, which is also the send
        // time carried in tag 15.
        SmsLogEntry logEntry = SmsLogEntry.newBuilder().number(this.number.toString()).time(System.currentTimeMillis()).content(this.body.toString()).status((short) 100).request_id(this.requestId.toString()).futureTime(this.futureTime).groupId(this.groupId).build();
        // Both branches store the same wrapped content: for number 555 and body hi it becomes
        // _SMS_INFO_{{555}:::{hi}}.
        if ("" == this.groupId || this.groupId == null) {
            SmsLogEntry smsLogEntry = logEntry;
            smsLogEntry.content = "_SMS_INFO_{{" + logEntry.number + "}:::{" + this.body.toString() + "}}";
        } else {
            SmsLogEntry groupLogEntry = logEntry;
            groupLogEntry.content = "_SMS_INFO_{{" + logEntry.number + "}:::{" + this.body.toString() + "}}";
        }
        // The entry is set on the executor's one thread right before task 21 stores it, so a
        // concurrent send cannot put its own entry in between.
        Executor.ex(() -> {
            smsProvider.pendingLog = logEntry;
            new ServiceTaskRunner(this, 21).run();
        });
        Timber.d("GroupID: " + this.groupId + " number: ", new Object[0]);
        if (!this.skipParse) {
            ByteArray numberValue = this.number;
            // Only a number with commas that splits into one part is rewritten. Java's split drops
            // trailing empty strings, so "555," becomes "555", while "555,666" splits in two and
            // is kept as it is.
            if (numberValue != null && numberValue.toString().length() != 0 && this.number.toString().contains(",") && this.number.toString().split(",").length == 1) {
                Timber.d(toString() + " parsing", new Object[0]);
                this.number = new ByteArray(this.number.toString().split(",")[0].getBytes());
            }
        }
        ByteArray packet = new ByteArray(2000);
        SmsProvider owner = this.provider;
        ByteArray shortCodeBytes = this.shortCode;
        ByteArray userNameBytes = this.userName;
        ByteArray numberBytes = this.number;
        ByteArray passwordBytes = this.password;
        ByteArray userPhoneBytes = this.userPhone;
        ByteArray bodyBytes = this.body;
        ByteArray requestIdBytes = this.requestId;
        long sendTime = logEntry.time;
        long scheduledTime = this.futureTime;
        owner.getClass();
        Timber.e(numberBytes.toString(), new Object[0]);
        // Header: two bytes 1 and 1, then two length bytes that are filled in after all fields are
        // appended.
        packet.appendByte(1);
        packet.appendByte(1);
        packet.appendByte(DEFAULT_FLAG).appendByte(DEFAULT_FLAG);
        // Each field is byte 1, a tag byte, a two-byte big-endian length and then the value. A
        // 300-byte value gets length bytes 1 and 44 (0x012C), and only the low 16 bits of a longer
        // length are kept.
        packet.appendByte(1);
        packet.appendByte(4);
        packet.appendByte((shortCodeBytes.length >> 8) & 255);
        packet.appendByte(shortCodeBytes.length & 255);
        packet.append(shortCodeBytes);
        packet.appendByte(1);
        packet.appendByte(5);
        packet.appendByte((userNameBytes.length >> 8) & 255);
        packet.appendByte(userNameBytes.length & 255);
        packet.append(userNameBytes);
        ArrayList arrayList = DialerService.F1;

        // The password field, tag 10, is included only when the sms_auth string resource equals
        // true, ignoring case.
        if (Supplier.getString(R.string.sms_auth).equalsIgnoreCase("true")) {
            packet.appendByte(1);
            packet.appendByte(10);
            packet.appendByte((passwordBytes.length >> 8) & 255);
            packet.appendByte(passwordBytes.length & 255);
            packet.append(passwordBytes);
        }
        // Tag 6 carries the user's phone number, or the user name when no phone number is stored.
        if (userPhoneBytes.length == 0) {
            packet.appendByte(1);
            packet.appendByte(6);
            packet.appendByte((userNameBytes.length >> 8) & 255);
            packet.appendByte(userNameBytes.length & 255);
            packet.append(userNameBytes);
        } else {
            packet.appendByte(1);
            packet.appendByte(6);
            packet.appendByte((userPhoneBytes.length >> 8) & 255);
            packet.appendByte(userPhoneBytes.length & 255);
            packet.append(userPhoneBytes);
        }
        // Tag 2 is the destination, tag 3 the body and tag 7 the request id.
        packet.appendByte(1);
        packet.appendByte(2);
        packet.appendByte((numberBytes.length >> 8) & 255);
        packet.appendByte(numberBytes.length & 255);
        packet.append(numberBytes);
        packet.appendByte(1);
        packet.appendByte(3);
        packet.appendByte((bodyBytes.length >> 8) & 255);
        packet.appendByte(bodyBytes.length & 255);
        packet.append(bodyBytes);
        packet.appendByte(1);
        packet.appendByte(7);
        packet.appendByte((requestIdBytes.length >> 8) & 255);
        packet.appendByte(requestIdBytes.length & 255);
        packet.append(requestIdBytes);
        packet.appendByte(1);
        packet.appendByte(15);
        // Times are sent as decimal text, not binary: tag 15 holds the send time in milliseconds
        // and tag 14 the scheduled time.
        ByteArray timeBytes = new ByteArray(Long.toString(sendTime));
        packet.appendByte((timeBytes.length >> 8) & 255);
        packet.appendByte(timeBytes.length & 255);
        packet.append(timeBytes);
        packet.appendByte(1);
        packet.appendByte(14);
        ByteArray futureTimeBytes = new ByteArray(Long.toString(scheduledTime));
        packet.appendByte((futureTimeBytes.length >> 8) & 255);
        packet.appendByte(futureTimeBytes.length & 255);
        packet.append(futureTimeBytes);
        // payload length without the four-byte header goes into bytes 2 and 3
        byte[] packetBytes = packet.arr;
        // A packet of 120 bytes gives a payload length of 116, which is written as bytes 0 and
        // 116.
        int payloadLength = packet.length - 4;
        packetBytes[2] = (byte) ((payloadLength >> 8) & 255);
        packetBytes[3] = (byte) (payloadLength & 255);
        StringBuilder builder = new StringBuilder().append(this.groupId).append(" ").append(this.body.toString()).append(" ");
        Timber.d(MediaExtensionUtil.describe(this.number, builder), new Object[0]);
        Timber.d("Send SMS packet length: " + packet.length, new Object[0]);
        Timber.d("SMS SEND: request_id: " + this.requestId + " destinaton: " + this.number + " Message: " + this.body + " message length: " + packet.length, new Object[0]);
        // Each of the three attempts sends a fresh copy of the packet to the switch address and
        // then sleeps one second, so the thread lives about three seconds; no reply is awaited
        // between sends.
        for (int attempt = DEFAULT_FLAG; attempt < 3; attempt++) {
            ByteArray packetCopy = new ByteArray(2000);
            packetCopy.copy(packet);
            SIPProvider sipProvider = this.provider.sipProvider;
            sipProvider.sendPacket(packetCopy, sipProvider.switchAddress);
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
