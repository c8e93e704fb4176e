/*
 * InputStream wrapper that hands its owner's connection back when the wrapped stream reaches end
 * of data, is closed, or fails. Every read goes through ensureOpen. End of stream triggers
 * releaseOnEof, close passes the stream to the owner's closeStream, and an IOException during a
 * read or available aborts the connection through releaseResources. After any of these,
 * wrappedStream is null and reads return -1, while reads after close throw instead.
 */
package app.http2;

import java.io.IOException;
import java.io.InputStream;

import app.http.conn.HttpConnectionImpl;

public final class ReleasingInputStream extends InputStream
{
    /**
     * Nulled once released; from then on, reads report end of data.
     */
    public InputStream wrappedStream;
    public final ReleasingEntity owner;
    /**
     * Set by close and never reset, which separates an explicit close from a release at end of
     * data.
     */
    public boolean closed = false;

    public ReleasingInputStream(InputStream in, ReleasingEntity owner)
    {
        v5.a.Q(in, "Wrapped stream");
        wrappedStream = in;
        this.owner = owner;
        this.closed = false;
    }

    /**
     * Throws after close; otherwise reports whether a stream is still held.
     */
    public final boolean ensureOpen() throws IOException
    {
        if(this.closed) {
            throw new IOException("Attempted read on closed stream.");
        }
        return wrappedStream != null;
    }

    @Override
    public final int read() throws IOException
    {
        if(!ensureOpen()) {
            return -1;
        }
        int l = -1;
        try {
            l = wrappedStream.read();
            releaseOnEof(l);
            return l;
        } catch (IOException ex) {
            releaseResources();
            throw ex;
        }
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException
    {
        if(!ensureOpen()) {
            return -1;
        }
        int l = -1;
        try {
            l = wrappedStream.read(b, off, len);
            releaseOnEof(l);
            return l;
        } catch (IOException ex) {
            releaseResources();
            throw ex;
        }
    }

    @Override
    public final int read(byte[] b) throws IOException
    {
        return read(b, 0, b.length);
    }

    /**
     * Acts only on a negative count, so a read of zero bytes does not release. On -1, a reusable
     * owner's stream is closed and its connection kept alive, while a non-reusable one is marked
     * not to be kept alive; the owner releases the connection either way.
     */
    public final void releaseOnEof(int bytesRead) throws IOException
    {
        if(wrappedStream != null) {
            if(bytesRead < 0) {
                try {
                    if(owner != null) {
                        try {
                            if(owner.connection != null) {
                                if(owner.reusable) {
                                    wrappedStream.close();
                                    ((HttpConnectionImpl) owner.connection).keepAlive = true;
                                } else {
                                    ((HttpConnectionImpl) owner.connection).keepAlive = false;
                                }
                            }
                        } finally {
                            owner.releaseConnection();
                        }
                    } else {
                        wrappedStream.close();
                    }
                } finally {
                    wrappedStream = null;
                }
            }
        }
    }

    @Override
    public final int available() throws IOException
    {
        int a = 0;
        if(ensureOpen()) {
            try {
                a = wrappedStream.available();
            } catch (IOException ex) {
                releaseResources();
                throw ex;
            }
        }
        return a;
    }

    @Override
    public final void close() throws IOException
    {
        // Marked closed before the release, so later reads throw even if the release itself
        // throws.
        closed = true;
        if(wrappedStream != null) {
            try {
                if(owner != null) {
                    owner.closeStream(wrappedStream);
                } else {
                    wrappedStream.close();
                }
            } finally {
                wrappedStream = null;
            }
        }
    }

    /**
     * With an owner, the connection is aborted rather than the stream closed; with no owner, only
     * the stream is closed.
     */
    public final void releaseResources() throws IOException
    {
        if(wrappedStream != null) {
            try {
                if(owner != null) {
                    if(owner.connection != null)
                        ((HttpConnectionImpl) owner.connection).abort();
                } else {
                    wrappedStream.close();
                }
            } finally {
                wrappedStream = null;
            }
        }
    }
}
