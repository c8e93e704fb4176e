/*
 * Wraps an HTTP entity in one of two modes chosen by the constructor. Mode 0 makes the body
 * repeatable by reading a non-repeatable or unknown-length entity fully into memory and serving
 * later reads from those bytes. Mode 1 passes everything through but flags a ConsumableResponse as
 * consumed whenever the body is read or written.
 */
package http.entity;

import org.apache.http.HttpEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.http5.ConsumableResponse;

import org.apache.http.util.Args;

public final class BufferedEntity extends HttpEntityWrapper
{
	public final int mode;
	// mode 0: buffered bytes (or null when the wrapped entity is repeatable); mode 1: the response to mark as consumed
	public final Object content;
	
	@Override
	public final InputStream getContent() throws IOException
	{
		switch(mode)
		{
			case 0:
				final byte[] bytes = (byte[]) content;
				return bytes != null ? new ByteArrayInputStream(bytes) : this.wrappedEntity.getContent();
			default:
				((ConsumableResponse) content).consumed = true;
				return this.wrappedEntity.getContent();
		}
	}

	@Override
	public final long getContentLength()
	{
		switch(mode)
		{
			case 0:
				final byte[] bytes = (byte[]) content;
				return bytes != null ? (long) bytes.length : this.wrappedEntity.getContentLength();
			default:
				return this.wrappedEntity.getContentLength();
		}
	}

	@Override
	public final boolean isChunked()
	{
		switch(mode)
		{
			// Buffered bytes are neither chunked nor streaming; only a delegated entity keeps its
			// own flags.
			case 0: return content == null && this.wrappedEntity.isChunked();
			default: return this.wrappedEntity.isChunked();
		}
	}

	@Override
	public final boolean isRepeatable()
	{
		switch(mode)
		{
			// Either the bytes or a repeatable wrapped entity can be read again.
			case 0: return true;
			default: return this.wrappedEntity.isRepeatable();
		}
	}

	@Override
	public final boolean isStreaming()
	{
		switch(mode)
		{
			case 0: return content == null && this.wrappedEntity.isStreaming();
			default: return this.wrappedEntity.isStreaming();
		}
	}

	@Override
	public final void writeTo(OutputStream out) throws IOException
	{
		switch(mode)
		{
			case 0:
				Args.notNull(out, "Output stream");
				final byte[] bytes = (byte[]) this.content;
				if(bytes != null)
					out.write(bytes);
				else
					super.writeTo(out);
			break;
			default:
				((ConsumableResponse) content).consumed = true;
				super.writeTo(out);
			break;
		}
	}

	public BufferedEntity(final HttpEntity entity) throws IOException
	{
		super(entity);
		mode = 0;

		// An entity stays unbuffered only if it is repeatable and reports a length; for example, a
		// repeatable entity with length -1 is still copied.
		if(entity.isRepeatable() && entity.getContentLength() >= 0L)
			content = null;
		else
		{
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			// The whole body is read into memory at construction, and an IOException from the read
			// propagates out of the constructor.
			entity.writeTo(output);
			output.flush();
			this.content = output.toByteArray();
		}
	}
	public BufferedEntity(final ConsumableResponse res, final HttpEntity e)
	{
		super(e);
		mode = 1;
		content = res;
	}
}
