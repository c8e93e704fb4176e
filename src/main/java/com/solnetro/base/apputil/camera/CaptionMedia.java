/*
 * Pairs a media file path with a caption and gives each distinct path a sequence number from a
 * counter shared by all instances, so sorting orders items by when their path was first seen.
 */
package com.solnetro.base.apputil.camera;

import android.os.Bundle;

public class CaptionMedia implements Comparable<CaptionMedia> {

    public static int currentSequenceNumber = 0;
    // Sequence number assigned to each file path, so a path keeps its place
    public static Bundle sequenceNumberBundle = new Bundle();

    public String filePath;
    public String caption;
    public int sequenceNumber;

    public CaptionMedia(String filePath, String caption) {
        this.filePath = filePath;
        this.caption = caption;
        // A known path reuses its number: paths A, B, A get 0, 1, 0, so a rewrapped A still sorts
        // before B.
        if (sequenceNumberBundle.containsKey(filePath)) {
            sequenceNumber = sequenceNumberBundle.getInt(filePath);
        } else {
            sequenceNumber = currentSequenceNumber;
            sequenceNumberBundle.putInt(filePath, currentSequenceNumber++);
        }
    }

    @Override
    public int compareTo(CaptionMedia o) {
        return Integer.compare(sequenceNumber, o.sequenceNumber);
    }

    @Override
    public String toString() {
        return "\nCaptionMedia{" +
                "filePath='" + filePath + '\'' +
                ", caption='" + caption + '\'' +
                ", sequenceNumber=" + sequenceNumber +
                '}';
    }
}
