/*
 * Carries one unit of encoded bytes with its id, timestamp, marker bit and FFmpeg flag.
 */
package com.solnetro.base.video.encoding;

public class Frame {

    public byte[] frameData;
    public boolean ffmpeg = false;
    public boolean mark = false;// marker bit
    public int id;
    public long timestamp;

    public Frame(int id) {
        this.id = id;
    }


}
