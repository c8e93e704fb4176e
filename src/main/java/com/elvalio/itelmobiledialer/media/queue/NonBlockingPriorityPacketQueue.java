/*
 * Bounded priority queue of AudioFrames ordered by their compareTo, with no blocking, so dequeue
 * returns null when empty. When full, enqueue polls off the head, the lowest-ordered frame, before
 * offering the new one. Duplicate detection uses a ring of sequence numbers that isUniqueSequence
 * both checks and fills.
 */
package com.elvalio.itelmobiledialer.media.queue;

import app.util7.AudioFrame;

import java.io.Serializable;
import java.util.Arrays;
import java.util.PriorityQueue;

import timber.log.Timber;

public class NonBlockingPriorityPacketQueue implements Serializable {
	private static final long serialVersionUID = -7652859439130948553L;
	private volatile PriorityQueue<AudioFrame> queue;
	private int[] seqList;
	private int duplicateSize;
	private int size;

	public NonBlockingPriorityPacketQueue(int size, int length) {
		this.size = size;
		this.duplicateSize = size;
		seqList = new int[size];
		Arrays.fill(seqList, -1);

		queue = new PriorityQueue<>(this.size, (first, second) -> first.compareTo(second));
	}

	/**
	 * duplicateSize sets the ring length separately from the queue capacity.
	 */
	public NonBlockingPriorityPacketQueue(int size, int duplicateSize, int dataType, int length) {
		this.size = size;
		this.duplicateSize = duplicateSize;
		seqList = new int[duplicateSize];
		Arrays.fill(seqList, -1);

		queue = new PriorityQueue<>(this.size, (first, second) -> first.compareTo(second));
	}

	public synchronized void addToTail(AudioFrame payload) {
		enqueue(payload);
	}

	public synchronized AudioFrame dequeue() {
		Timber.d("Queue Size dequeue: %s", queue.size());
		return queue.poll();
	}

	public void dumpSeqArray() {
		Timber.w("dump seq array: %s", Arrays.toString(seqList));
	}

	public synchronized void enqueue(AudioFrame payload) {
		if (isFull()) {
			// The dropped frame is only logged.
			AudioFrame packet = queue.poll();
			if (packet != null) {
				Timber.e("Queue is Full going to remove old seq No %s", packet.sequenceNumber);
			}
		}

		Timber.d("Queue Size: %s", queue.size());
		queue.offer(payload);
	}

	public int getSize() {
		return queue.size();
	}

	public boolean isEmpty() {
		return queue.size() == 0;
	}

	public boolean isFull() {
		return (queue.size() >= size);
	}

	/**
	 * Checks and records in one step. For example, with 50 slots, 7 and then 57 share slot 7, so
	 * after 57 a repeated 7 is reported unique.
	 */
	public boolean isUniqueSequence(int seq) {
		int index = seq % seqList.length;
		if (seqList[index] == seq) {
			return false;
		}
		seqList[index] = seq;
		return true;
	}

	public synchronized void reset() {
		Arrays.fill(seqList, -1);
		queue.clear();
	}

	/**
	 * True once the queued count reaches the threshold, for example 3 frames against jitter 3.
	 */
	public boolean shouldNotify(int jitter) {
		return (queue.size() >= jitter);
	}
}
