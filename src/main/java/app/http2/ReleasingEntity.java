/*
 * Entity wrapper that ties an HTTP connection to its content and releases that connection once the
 * content is written out, or once its stream is closed or fully read. getContent hands out a
 * ReleasingInputStream that points back here and calls closeStream or releaseConnection. The
 * reusable flag decides whether the connection is marked keep-alive before release.
 */
package app.http2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

import app.common.EntityHelper;
import app.http.conn.HttpConnectionImpl;

public final class ReleasingEntity extends kg.e_2
{
    /**
     * Set to null by releaseConnection, after which every later release step does nothing.
     */
    public ManagedConnection connection;
    public final boolean reusable;

    public ReleasingEntity(com.elvalio.http.g_2 entity, ManagedConnection connection, boolean reusable)
    {
        super(entity);
        v5.a.Q(connection, "Connection");
        this.connection = connection;
        this.reusable = reusable;
    }

    @Override
    public final boolean isRepeatable()
    {
        return false;
    }

    /**
     * Shuts the connection down and clears the field even if shutdown throws, so a second call
     * does nothing.
     */
    public final void releaseConnection()
    {
        if(connection != null) {
            try {
                ((HttpConnectionImpl) connection).shutdown();
            } finally {
                connection = null;
            }
        }
    }

    @Override
    public final InputStream getContent() throws IOException
    {
        // Wraps the stream from a_3.getContent() so that closing it, or reading it to the end,
        // releases this entity's connection.
        return new ReleasingInputStream(a_3.getContent(), this);
    }

    @Override
    public final void writeTo(OutputStream outstream) throws IOException
    {
        super.writeTo(outstream);
        if(connection != null) {
            try {
                if(reusable) {
                    EntityHelper.consume(a_3);
                    ((HttpConnectionImpl) connection).keepAlive = true;
                } else {
                    ((HttpConnectionImpl) connection).keepAlive = false;
                }
            } finally {
                releaseConnection();
            }
        }
    }

    /**
     * When reusable, the connection's open state is read before closing. A SocketException from
     * close is rethrown only if the connection was open, and swallowed otherwise; the connection
     * is released in every case.
     */
    public final void closeStream(InputStream instream) throws IOException
    {
        try {
            if(connection != null) {
                if(reusable) {
                    boolean reuse = ((HttpConnectionImpl) connection).isOpen();
                    try {
                        instream.close();
                        ((HttpConnectionImpl) connection).keepAlive = true;
                    } catch (SocketException ex) {
                        if(reuse) {
                            throw ex;
                        }
                    }
                } else {
                    ((HttpConnectionImpl) connection).keepAlive = false;
                }
            }
        } finally {
            releaseConnection();
        }
    }
}
