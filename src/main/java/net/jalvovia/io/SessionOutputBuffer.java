package net.jalvovia.io;

import org.apache.http.io.HttpTransportMetrics;

import org.apache.http.util.CharArrayBuffer;

import java.io.IOException;

/**
 * Output buffer of an HTTP session.
 */
public interface SessionOutputBuffer {

    /**
     * Writes {@code len} bytes from the specified byte array starting
     * at offset {@code off} to this session buffer.
     *
     * @param b the array to write from.
     * @param off the start offset in the array.
     * @param len the number of bytes to write.
     *
     * @throws IOException in case of an I/O error.
     */
    void write(byte[] b, int off, int len) throws IOException;

    /**
     * Writes the specified byte to this session buffer.
     *
     * @param b the byte to write from.
     *
     * @throws IOException in case of an I/O error.
     */
    void write(int b) throws IOException;

    /**
     * Writes the line of characters to this session buffer.
     *
     * @param s the line to output
     * @throws IOException in case of an I/O error.
     */
    void writeLine(String s) throws IOException;

    /**
     * Writes the content of the given buffer to this session buffer.
     *
     * @param buffer the data line to output
     * @throws IOException in case of an I/O error.
     */
    void writeBuffer(CharArrayBuffer buffer) throws IOException;

    /**
     * Flushes this buffer.
     *
     * @throws IOException in case of an I/O error.
     */
    void flush() throws IOException;

    /**
     * Provides the metrics for this session buffer.
     *
     * @return metrics for this session buffer.
     */
    HttpTransportMetrics getMetrics();

}
