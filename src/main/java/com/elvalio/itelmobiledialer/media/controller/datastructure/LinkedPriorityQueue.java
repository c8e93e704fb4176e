/*
 * Jitter buffer that keeps media packets in a linked list sorted by AudioFrame order, with a ring
 * of recent sequence numbers for duplicate checks. enqueue evicts the oldest frames when full,
 * inserts the new packet by scanning back from the tail, and clears waiting once jitterLength
 * packets are held. dequeue returns null and sets waiting while the list is empty or still
 * waiting, so output resumes only after the buffer refills. Changes to the list happen under a
 * lock on the list itself.
 */
package com.elvalio.itelmobiledialer.media.controller.datastructure;

import app.util7.AudioFrame;
import app.media.MediaPacket;
import app.media.PacketRange;

import com.elvalio.api.fileApi.imageProcessors.DateConverter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

public class LinkedPriorityQueue implements Serializable {

    private final LinkedList<MediaPacket> linkedList = new LinkedList<>();
    /**
     * Slot seq % size holds the last sequence number stored there, and -1 marks an empty slot.
     * Only enqueue and reset write to it.
     */
    private final int[] seqList;
    private final int maxSize;
    /**
     * Number of buffered packets that enqueue must reach before it clears waiting. updateJitter
     * can change it.
     */
    private int jitterLength;
    /**
     * Set by dequeue on an empty list. Cleared by enqueue at jitterLength packets, by reset, or by
     * setWaiting.
     */
    private boolean waiting;

    public LinkedPriorityQueue(int size, int jitter) {
        this.maxSize =  size;
        this.jitterLength = jitter;
        this.seqList = new int[size];
        Arrays.fill(this.seqList, -1);

        this.waiting = false;
    }

    public MediaPacket dequeue() {
        synchronized (linkedList) {
            // Once waiting is set, new arrivals are not handed out until the threshold is met. For
            // example, with jitter 3, after one null result the next two enqueues still leave
            // dequeue returning null, and the third releases it.
            if (linkedList.isEmpty() || waiting) {
                waiting = true;
                return null;
            }
            return linkedList.removeFirst();
        }
    }

    public void enqueue(MediaPacket packet) {
        AudioFrame audioFrame = null;

        synchronized (linkedList) {

            // If linked List full remove old element from head
            while (isFull()) {
                // Assumes every stored packet is an AudioFrame, and each evicted frame is passed
                // to AudioFrame.recycle.
                audioFrame = (AudioFrame) linkedList.removeFirst();
                AudioFrame.recycle(audioFrame);
            }

            // Insertion from the tail: j steps back while the new packet compares less than its
            // predecessor, so an in-order arrival costs one comparison and an equal one lands
            // after existing entries. For example, if the comparison follows sequence numbers, a
            // list 5,6,8 with a new 7 stops at j=2 and becomes 5,6,7,8.
            int j = linkedList.size();
            while (j > 0) {
                MediaPacket previous = linkedList.get(j - 1);
                if (((AudioFrame) packet).compareTo(previous) < 0) {
                    j--;
                } else {
                    break;
                }
            }
            linkedList.add(j, packet);
            // Records the sequence without checking it, so a caller that skips duplicates must ask
            // isUniqueSequence before enqueue.
            seqList[packet.sequenceNumber % seqList.length] = packet.sequenceNumber;
            if(linkedList.size() >= jitterLength) {
                waiting = false;
            }
        }
    }

    public MediaPacket getFirstElement()
    {
        synchronized (linkedList){
            if(!linkedList.isEmpty()){
                return linkedList.getFirst();
            }
        }
        return null;
    }

    /**
     * Treats the list as contiguous from its head, so the index is the sequence distance from the
     * first packet. For example, head 100 and seqFrame 103 give index 3. getFirstElement takes the
     * same lock again, which Java allows for the owning thread.
     */
    public MediaPacket getFrame(int seqFrame) {
        synchronized (linkedList){
            if(!isEmpty()){
                int pos = DateConverter.sequenceDistance(getFirstElement().sequenceNumber, seqFrame);
                if((pos >= 0) && (pos < linkedList.size())){
                    return this.linkedList.get(pos);
                }
            }
        }
        return null;
    }

    public MediaPacket getLastElement()
    {
        synchronized (linkedList){
            if(!linkedList.isEmpty()){
                return linkedList.getLast();
            }
        }
        return null;
    }

    /**
     * Walks the list in order and tracks the highest sequence seen, starting from previousSequence
     * or, if that is negative, from the first packet. Each jump larger than jitterPool and smaller
     * than 50 adds a range running from the sequence after tempSeq to the one before the current
     * packet. The method returns the last tracked sequence so the next call can continue from it.
     */
    public int getMissingRange(int previousSequence, ArrayList<PacketRange> mMissingSequenceNumberQueue, int jitterPool) {

        int startSeq, endSeq;
        int tempSeq = previousSequence;

        synchronized (linkedList) {

            for (MediaPacket mediaPacket : linkedList) {
                int currentSequence = mediaPacket.sequenceNumber;

                if (tempSeq < 0) {
                    tempSeq = currentSequence;
                }

                if (DateConverter.sequenceDistance(tempSeq, currentSequence) > jitterPool &&
                        DateConverter.sequenceDistance(tempSeq, currentSequence) < 50) {

                    startSeq = DateConverter.nextSequence(tempSeq);
                    DateConverter.isFirstSequence(currentSequence);
                    // A current sequence of 0 or 1 gives an end of 0xffff, the largest 16-bit
                    // value. Otherwise the end is one less than current, so with tempSeq 10 and
                    // current 15 the range ends at 14.
                    endSeq = currentSequence <= 1 ? 0xffff : (currentSequence - 1);

                    PacketRange packetRange = new PacketRange();
                    packetRange.startSequenceNumber = startSeq;
                    packetRange.endSequenceNumber = endSeq;
                    mMissingSequenceNumberQueue.add(packetRange);
                }

                // tempSeq only moves forward, so a late or repeated packet does not pull it back.
                if (DateConverter.sequenceDistance(tempSeq, currentSequence) > 0) {
                    tempSeq = currentSequence;
                }
            }
        }
        return tempSeq;
    }

    public int getSize() {
        return linkedList.size();
    }

    public boolean isEmpty() {
        return linkedList.isEmpty();
    }

    public boolean isFull() {
        return linkedList.size() >= maxSize;
    }

    /**
     * Only reads the ring and does not record anything, because enqueue records. For example, with
     * 100 slots, 205 and 105 share slot 5, so after 205 is stored, 105 counts as unique.
     */
    public boolean isUniqueSequence(int sequence) {
        return seqList[sequence % seqList.length] != sequence;
    }

    /**
     * Recycles every held frame before clearing, then clears waiting so a packet enqueued next can
     * be dequeued at once.
     */
    public void reset() {
        synchronized (linkedList) {

            Arrays.fill(seqList, -1);

            for (MediaPacket mediaPacket : linkedList) {
                AudioFrame audioFrame = (AudioFrame) mediaPacket;
                AudioFrame.recycle(audioFrame);
            }

            linkedList.clear();
            waiting = false;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("JitterBuffer: " + jitterLength + " dataCount: " + linkedList.size() + " Sequence number: ");

        synchronized (linkedList) {
            for (MediaPacket p : linkedList) {
                sb.append(p.sequenceNumber)
                        .append(" ");
            }
        }
        return sb.toString();
    }

    public int getJitter() {
        return jitterLength;
    }

    public boolean isWaiting() {
        return waiting;
    }

    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }

    /**
     * Only changes the threshold. It takes effect at the next enqueue, where waiting is rechecked.
     */
    public void updateJitter(int jitter) {
        this.jitterLength = jitter;
    }
}
