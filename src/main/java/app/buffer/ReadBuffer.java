/*
 * Holds a fixed-size byte array with public read, write and mark positions; the mark starts at -1.
 */
package app.buffer;

public final class ReadBuffer
{
    public int readIndex = 0;
    public int writeIndex = 0;
    public int capacity;
    public final byte[] buffer;
    public int maxLineLength = 18;
    public int markIndex = -1;

    public ReadBuffer(int capacity)
    {
        this.capacity = capacity;
        this.buffer = new byte[capacity];
    }
}
