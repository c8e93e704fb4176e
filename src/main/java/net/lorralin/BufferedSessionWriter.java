/*
 * Buffers bytes for an HTTP session output stream in lineBuffer and pushes them to outputStream
 * when the buffer fills, on flush, or ahead of large writes; every byte sent is counted in
 * metrics. In ASCII mode, text lines are copied byte by byte. Otherwise they go through a lazily
 * built CharsetEncoder that stages encoded bytes in a 1024-byte buffer. Every line ends with CRLF.
 * lineBuffer, outputStream and metrics are used without null checks and must be set before any
 * write; charset and the two coding actions are needed only when asciiOnly is false.
 */
package net.lorralin;

import org.apache.http.impl.io.HttpTransportMetricsImpl;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.CharArrayBuffer;

import net.jalvovia.io.Sized;
import net.jalvovia.io.SessionOutputBuffer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

public final class BufferedSessionWriter implements SessionOutputBuffer, Sized {
    /**
     * CR LF terminator written after every line.
     */
    public static final byte[] CRLF = new byte[]{(byte) 13, (byte) 10};
    public CharsetEncoder encoder;
    public ByteBuffer encodeBuffer;
    public OutputStream outputStream;
    public ByteArrayBuffer lineBuffer;
    /**
     * Writes longer than this bypass lineBuffer.
     */
    public int directWriteLimit;
    public HttpTransportMetricsImpl metrics;
    public Charset charset;
    public CodingErrorAction malformedInputAction;
    public CodingErrorAction unmappableCharAction;
    public boolean asciiOnly;

    @Override
    public final void writeBuffer(CharArrayBuffer charArrayBuffer) throws IOException {
        if (charArrayBuffer != null) {
            if (this.asciiOnly) {
                int len = charArrayBuffer.length();
                int offset = 0;
                while (len > 0) {
                    int capacity = this.lineBuffer.capacity() - this.lineBuffer.length();
                    int l = Math.min(capacity, len);
                    // l is 0 only when the buffer is already full; the isFull flush below then
                    // frees space for the next pass.
                    if (l > 0) {
                        this.lineBuffer.append(charArrayBuffer, offset, l);
                    }
                    if (this.lineBuffer.isFull()) {
                        flushLineBuffer();
                    }
                    offset += l;
                    len -= l;
                }
            } else {
                encodeChars(CharBuffer.wrap(charArrayBuffer.buffer(), 0, charArrayBuffer.length()));
            }
            write(CRLF, 0, 2);
        }
    }

    /**
     * Metrics count only bytes handed to outputStream, and only after that write returns.
     */
    public final void flushLineBuffer() throws IOException {
        int len = this.lineBuffer.length();
        if (len > 0) {
            outputStream.write(this.lineBuffer.buffer(), 0, len);
            this.lineBuffer.clear();
            HttpTransportMetricsImpl metrics = this.metrics;
            metrics.incrementBytesTransferred(len);
        }
    }

    /**
     * Overflow is not an error, so a full encodeBuffer is drained and encoding continues. Drained
     * bytes go one at a time through write(int), so they also pass through lineBuffer.
     */
    public final void handleEncoderResult(CoderResult coderResult) throws IOException {
        if (coderResult.isError()) {
            coderResult.throwException();
        }
        ((Buffer) this.encodeBuffer).flip();
        while (this.encodeBuffer.hasRemaining()) {
            write(this.encodeBuffer.get());
        }
        this.encodeBuffer.compact();
    }

    public final void encodeChars(CharBuffer charBuffer) throws IOException {
        if (charBuffer.hasRemaining()) {
            if (this.encoder == null) {
                this.encoder = this.charset.newEncoder();
                this.encoder.onMalformedInput(this.malformedInputAction);
                this.encoder.onUnmappableCharacter(this.unmappableCharAction);
            }
            if (this.encodeBuffer == null) {
                this.encodeBuffer = ByteBuffer.allocate(1024);
            }
            // reset lets the cached encoder start a new input. encode is called with endOfInput
            // true because the whole CharBuffer is one complete input, and flush emits any final
            // bytes the charset needs.
            this.encoder.reset();
            while (charBuffer.hasRemaining()) {
                handleEncoderResult(this.encoder.encode(charBuffer, this.encodeBuffer, true));
            }
            handleEncoderResult(this.encoder.flush(this.encodeBuffer));
            ((Buffer) this.encodeBuffer).clear();
        }
    }

    @Override
    public final void flush() throws IOException {
        // Buffered bytes go out first so outputStream receives them before its own flush.
        flushLineBuffer();
        this.outputStream.flush();
    }

    @Override
    public final HttpTransportMetricsImpl getMetrics() {
        return this.metrics;
    }

    @Override
    public final int length() {
        return this.lineBuffer.length();
    }

    @Override
    public final void write(int b) throws IOException {
        if (this.lineBuffer.isFull()) {
            flushLineBuffer();
        }
        this.lineBuffer.append(b);
    }

    @Override
    public final void write(byte[] bArr, int off, int len) throws IOException {
        if (bArr != null) {
            // Large writes, over directWriteLimit or larger than the whole buffer, first flush
            // what is buffered to keep byte order, then go straight to the stream. With a limit of
            // 512, a 600-byte write bypasses the buffer. Smaller writes flush only if they would
            // not fit.
            if (len > this.directWriteLimit || len > this.lineBuffer.capacity()) {
                flushLineBuffer();
                this.outputStream.write(bArr, off, len);
                HttpTransportMetricsImpl metrics = this.metrics;
                metrics.incrementBytesTransferred(len);
            } else {
                if (len > this.lineBuffer.capacity() - this.lineBuffer.length()) {
                    flushLineBuffer();
                }
                this.lineBuffer.append(bArr, off, len);
            }
        }
    }

    @Override
    public final void writeLine(String string) throws IOException {
        // A null string writes nothing; an empty one writes only CRLF.
        if (string != null) {
            if (string.length() > 0) {
                int i;

                if (this.asciiOnly) {
                    for (i = 0; i < string.length(); i++) {
                        // Each char is passed as an int and stored as one byte, so chars above 255
                        // lose their high bits.
                        write(string.charAt(i));
                    }
                } else {
                    encodeChars(CharBuffer.wrap(string));
                }
            }
            write(CRLF, 0, 2);
        }
    }
}
