/*
 * Base for entities that delegate to another HttpEntity, forwarding every method it defines to the
 * wrapped one. Content encoding and type are final, while length, chunking, streaming, writing and
 * consuming can be overridden. getContent and isRepeatable are left for subclasses.
 */
package http.entity;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.util.Args;

public abstract class HttpEntityWrapper implements HttpEntity
{
    public final HttpEntity wrappedEntity;

    public HttpEntityWrapper(HttpEntity entity)
    {
        // A null entity fails here with IllegalArgumentException, so wrappedEntity is never null.
        Args.notNull(entity, "Wrapped entity");
        this.wrappedEntity = entity;
    }

    @Override
    public final Header getContentEncoding()
    {
        return this.wrappedEntity.getContentEncoding();
    }

    @Override
    public long getContentLength()
    {
        return this.wrappedEntity.getContentLength();
    }

    @Override
    public final Header getContentType()
    {
        return this.wrappedEntity.getContentType();
    }

    @Override
    public boolean isChunked()
    {
        return this.wrappedEntity.isChunked();
    }

    @Override
    public boolean isStreaming()
    {
        return this.wrappedEntity.isStreaming();
    }

    @Override
    public void writeTo(OutputStream output) throws IOException
    {
        this.wrappedEntity.writeTo(output);
    }

    @Override
    @Deprecated
    public void consumeContent() throws IOException
    {
        this.wrappedEntity.consumeContent();
    }
}
