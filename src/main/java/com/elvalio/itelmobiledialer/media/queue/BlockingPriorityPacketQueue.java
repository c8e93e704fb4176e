/*
 * Bounded priority queue of ReadBuffers ordered by markIndex, using this object's monitor for
 * blocking. dequeue waits when the queue is empty, and enqueue notifies once at least jitter
 * buffers are queued. When full, enqueue drops the head, which is the lowest markIndex rather than
 * the oldest arrival. A separate ring of sequence numbers backs duplicate checks.
 */
package com.elvalio.itelmobiledialer.media.queue;

import app.buffer.ReadBuffer;

import java.io.Serializable;
import java.util.Arrays;
import java.util.PriorityQueue;

import timber.log.Timber;

public class BlockingPriorityPacketQueue implements Serializable {
	private static final long serialVersionUID = -7652859439130948553L;
	private PriorityQueue<ReadBuffer> queue;
	private int[] seqList;
	private int duplicateSize;
	private int size;
	private int jitter;
	private boolean waiting;

	public BlockingPriorityPacketQueue(int size, int length) {
		this.size = size;
		this.duplicateSize = size;
		seqList = new int[size];
		Arrays.fill(seqList, -1);

		queue = new PriorityQueue<>(this.size, (first, second) -> Integer.compare(first.markIndex, second.markIndex));

		this.jitter = 1;
		this.waiting = false;

	}

	/**
	 * A jitter above size is cut to size - 1. For example, size 10 and jitter 15 give 9, while a
	 * jitter equal to size is kept.
	 */
	public BlockingPriorityPacketQueue(int size, int duplicateSize, int length, int jitter) {
		this.size = size;
		this.duplicateSize = duplicateSize;
		seqList = new int[duplicateSize];
		Arrays.fill(seqList, -1);

		queue = new PriorityQueue<>(this.size, (first, second) -> Integer.compare(first.markIndex, second.markIndex));
		if (jitter > size) {
			jitter = size - 1;
		}
		this.jitter = jitter;
		this.waiting = false;
		Timber.d("initializing queue with size: " + size + " and jitter: " + jitter);

	}

	public synchronized void addToTail(ReadBuffer payload) {
		enqueue(payload);
	}

	public synchronized ReadBuffer dequeue() {
		// Waits only once: after a wake-up or an interrupt it polls anyway, and poll returns null
		// on an empty queue.
		if (isEmpty()) {
			waiting = true;
			try {
				Timber.d("Queue is empty going to wait %s", System.currentTimeMillis());
				wait();
			} catch (InterruptedException e) {
				Timber.e(e);
			}

		}
		Timber.d("Queue Size dequeue: %s", queue.size());
		return queue.poll();
	}

	public synchronized void enqueue(ReadBuffer payload) {
		if (isFull()) {
			Timber.d("Queue is Full going to remove old elem");
			// remove takes the head, which holds the smallest markIndex.
			queue.remove();
		}

		Timber.d("Queue Size: %s", queue.size());
		queue.add(payload);

		// Notifies only a waiting reader, and only once jitter buffers are queued. The first
		// constructor sets jitter to 1, so there the first add wakes the reader.
		if (waiting && !isEmpty() && shouldNotify(jitter)) {
			waiting = false;
			Timber.d("Got data notifying to read %s %s", jitter, System.currentTimeMillis());
			notify();
		}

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
	 * Checks and marks in one step. For example, with 50 slots, 7 and then 57 share slot 7, so 57
	 * replaces 7 and a later 7 counts as unique again.
	 */
	public boolean isUniqueSequence(int seq) {
		int index = seq % seqList.length;
		if (seqList[index] == seq) {
			return false;
		}
		seqList[index] = seq;
		return true;
	}

	/**
	 * Leaves waiting unchanged.
	 */
	public synchronized void reset() {
		Arrays.fill(seqList, -1);
		queue.clear();
	}

	public boolean shouldNotify(int jitter) {
		return (queue.size() >= jitter);
	}
}
