/*
 * Collects the parts of multipart messages keyed by timestamp; each part holds its sequence
 * number, bytes, call ID and edit count. put adds a part and records the first call ID seen for
 * that timestamp. getCallId resolves the call ID for a timestamp, and getMessage joins the parts
 * in sequence order. checkCompletion reports whether the expected number of parts has arrived and,
 * if so, drops the timestamp from both maps.
 */
package com.elvalio.itelmobiledialer.signalling.newMessaging;

import com.elvalio.itelmobiledialer.signalling.model.ListMap;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class MultiPartMessages implements Serializable {

    public class MyMessage implements Comparable<MyMessage>, Serializable {
        int sequence;
        ByteArray message;
        String callId;
        int editCount;

        public MyMessage(int sequence, ByteArray message, String callId, int editCount) {
            this.sequence = sequence;
            this.message = message;
            this.callId = callId;
            this.editCount = editCount;
        }

        /**
         * Sorts by ascending sequence, so sorting puts part 1 before part 2.
         */
        @Override
        public int compareTo(MyMessage another) {
            return (this.sequence - another.sequence);
        }
    }

    public ListMap<Long, MyMessage> map = new ListMap<>();
    /**
     * Holds the first call ID recorded for each timestamp; later parts with a different call ID do
     * not replace it.
     */
    private HashMap<Long, String> timeStampToCallIDMap = new HashMap<>();


    public boolean isAvailable(Long key) {
        return map.containsKey(key);
    }


    public void put(Long timestamp, int sequence, ByteArray message, String callid, int editCount) {
        MyMessage msg = new MyMessage(sequence, message, callid, editCount);
        map.put(timestamp, msg);


        if (!timeStampToCallIDMap.containsKey(timestamp)){
            timeStampToCallIDMap.put(timestamp, callid);
        }

    }


    /**
     * With no parts stored for the timestamp, defaultid is recorded and returned, replacing any
     * earlier entry. Otherwise the recorded ID wins, falling back to the first stored part's call
     * ID.
     */
    public String getCallId(String defaultid, long timestamp) {
        List<MyMessage> messages = map.get(timestamp);

        if (messages == null || messages.size()==0){
            timeStampToCallIDMap.put(timestamp, defaultid);
            return defaultid;
        }

        if(timeStampToCallIDMap.containsKey(timestamp)){
            return timeStampToCallIDMap.get(timestamp);
        }else {
            return messages.get(0).callId;
        }
    }


    /**
     * The timestamp must have parts, since the list is used without a null check. Parts with an
     * older edit count are removed from that list in place; e.g. parts with counts 0, 1, 1 read
     * with editCount 1 keep only the two at 1.
     */
    public ByteArray getMessage(Long timestamp, int editCount) {
        List<MyMessage> messages = map.get(timestamp);

        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).editCount < editCount) messages.remove(i);
        }

        Collections.sort(messages);

        // Sized at 1024 per remaining part before the parts are appended in sequence order.
        ByteArray message = new ByteArray(messages.size() * 1024);
        for (MyMessage msg : messages) {
            message.append(msg.message);
        }
        return message;
    }


    /**
     * Counts list entries, not distinct sequences, so a repeated part counts twice. For example,
     * count 3 with two parts returns false and leaves both maps unchanged. Like getMessage, this
     * needs parts stored under key.
     */
    public boolean checkCompletion(Long key, int count) {

        List<MyMessage> obj = map.get(key);
        if (obj.size() == count) {
            map.remove(key);
            Timber.i("From Map removed for timestamp "+key);

            if(timeStampToCallIDMap.containsKey(key)){
                timeStampToCallIDMap.remove(key);
                Timber.i("From timeStampToCallIDMap removed for timestamp "+key);
            }

            return true;
        }

        return false;
    }

}
