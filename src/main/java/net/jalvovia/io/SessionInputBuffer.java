package net.jalvovia.io;

import org.apache.http.io.HttpTransportMetrics;

import org.apache.http.util.CharArrayBuffer;

import java.io.IOException;

/**
 * Input buffer of an HTTP session.
 */
public interface SessionInputBuffer {

    /**
     * Reads a single byte from the session buffer.
     *
     * @throws IOException in case of an I/O error.
     */
    int read() throws IOException;

    /**
     * Reads bytes from the session buffer into the given array.
     *
     * @param b the byte array to fill.
     * @param off offset into the byte array.
     * @param len maximum number of bytes to read.
     * @return the number of bytes read.
     *
     * @throws IOException in case of an I/O error.
     */
    int read(byte[] b, int off, int len) throws IOException;

    /**
     * Reads a line of characters from the session buffer into the given buffer.
     *
     * @param charbuffer the destination buffer.
     * @throws IOException in case of an I/O error.
     */
    int readLine(CharArrayBuffer charbuffer) throws IOException;

    /**
     * Checks, whether data is available from this session buffer.
     *
     * @param timeout The maximum time to wait for data
     * 
     * @return {@code true} If data is available or
     * {@code false} otherwise.
     * @throws IOException in case of an I/O error.
     */
    boolean isDataAvailable(int timeout) throws IOException;

    /**
     * Provides the metrics for this session buffer.
     *
     * @return metrics for this session buffer.
     */
    HttpTransportMetrics getMetrics();


}
