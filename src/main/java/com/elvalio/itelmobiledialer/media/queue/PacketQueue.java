/*
 * Fixed ring of preallocated ReadBuffers with a blocking reader. enqueue advances lastIndex and
 * returns the buffer now at lastIndex. dequeue waits on this object while both indexes are equal,
 * then returns the buffer at firstIndex and advances it. addToTail puts a buffer just before
 * firstIndex, deleteLast steps lastIndex back, and reorder runs one swap pass on markIndex.
 */
package com.elvalio.itelmobiledialer.media.queue;

import app.buffer.ReadBuffer;

import java.io.Serializable;
import java.util.Arrays;

import timber.log.Timber;

public class PacketQueue implements Serializable {
	private static final long serialVersionUID = -7652859439130948553L;
	private ReadBuffer[] queue;
	private int firstIndex;
	private int lastIndex;
	private int[] seqList;
	private int size;
	private int jitter;
	private boolean waiting;

	public PacketQueue(int size, int length) {
		this.size = size;
		seqList = new int[size];
		Arrays.fill(seqList, -1);

		queue = new ReadBuffer[size];
		for (int i = 0; i < size; i++) {
			queue[i] = new ReadBuffer(length);
		}
		lastIndex = 0;
		firstIndex = 0;
		this.jitter = 1;
		this.waiting = false;

	}

	public PacketQueue(int size, int length, int jitter) {
		this.size = size;
		seqList = new int[size];
		Arrays.fill(seqList, -1);

		queue = new ReadBuffer[size];
		for (int i = 0; i < size; i++) {
			queue[i] = new ReadBuffer(length);
		}
		lastIndex = 0;
		firstIndex = 0;
		this.jitter = jitter;
		this.waiting = false;

	}

	public synchronized void addToTail(ReadBuffer rb) {
		// Wraps backward, so with size 8 a firstIndex of 0 becomes 7. The woken reader resumes
		// only after this method leaves the monitor, by which time rb is stored.
		firstIndex = (firstIndex - 1 + size) % size;
		if (waiting && !isEmpty()) {
			waiting = false;
			notify();
		}
		queue[firstIndex] = rb;
	}

	public synchronized void deleteLast() {
		// Wraps backward, so with size 8 a lastIndex of 0 becomes 7.
		lastIndex = (lastIndex - 1 + size) % size;
	}

	public synchronized ReadBuffer dequeue() {
		// Loops so a wake-up with nothing queued waits again. On interrupt it restores the
		// thread's interrupt flag and returns null.
		while (isEmpty()) {
			waiting = true;
			try {
				wait();
			} catch (InterruptedException e) {
				Timber.e(e);
				Thread.currentThread().interrupt();
				return null;
			}

		}
		ReadBuffer b = queue[firstIndex];
		firstIndex = (firstIndex + 1) % size;
		return b;
	}

	public synchronized ReadBuffer enqueue() {
		lastIndex = (lastIndex + 1) % size;
		// Checked before the overflow step. shouldNotify counts (lastIndex - firstIndex + size) %
		// size, so size 8 with first 6 and last 1 gives 3.
		if (waiting && !isEmpty() && shouldNotify(jitter)) {
			waiting = false;
			notify();
		}
		if (lastIndex == firstIndex) {
			// When lastIndex wraps onto firstIndex, firstIndex moves to just past lastIndex, discarding the oldest entry.
			firstIndex = (lastIndex + 1) % size;
		}
		return queue[lastIndex];
	}

	public boolean isEmpty() {
		return lastIndex == firstIndex;
	}

	/**
	 * Full means the indexes are size - 1 apart. For example, with size 8, last 7 and first 0 give
	 * 7, and last 2 and first 3 give -1.
	 */
	public boolean isFull() {
		int k = lastIndex - firstIndex;
		return ((k == -1) || (k == (size - 1)));
	}

	public boolean isUniqueSequence(int seq) {
		// Uses size as the ring length and records seq when the slot does not already hold it.
		int index = seq % size;
		if (seqList[index] == seq) {
			return false;
		}
		seqList[index] = seq;
		return true;
	}

	/**
	 * One pass from firstIndex up to the slot before lastIndex, wrapping with % size, swaps
	 * neighbours whose markIndex is out of order. For example, 3,1,2 becomes 1,2,3, but a buffer
	 * that belongs further forward moves back only one slot per call.
	 */
	public synchronized void reorder() {
		int i = firstIndex;
		while (((lastIndex > firstIndex) && (i < (lastIndex - 1))) || ((lastIndex < firstIndex) && (i < (lastIndex + size - 1)))) {
			int a = i % size;
			i++;
			int b = i % size;
			ReadBuffer r = queue[a];
			if (r.markIndex > queue[b].markIndex) {
				queue[a] = queue[b];
				queue[b] = r;
			}
		}
	}

	public void reset() {
		// Clears only the duplicate ring, so indexes and buffers stay as they are.
		Arrays.fill(seqList, -1);
	}

	public boolean shouldNotify(int jitter) {
		int k = (lastIndex - firstIndex + size) % size;
		return (k >= jitter);
	}
}
