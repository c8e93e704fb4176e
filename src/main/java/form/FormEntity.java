/*
 * Builds a URL-encoded form request body once, in the constructor, and serves every later read
 * from that in-memory byte array. This is why the entity reports itself as repeatable and
 * non-streaming. Parameters are encoded with the given charset, or HTTP.DEF_CONTENT_CHARSET when
 * it is null. The Content-Type header carries the charset as given.
 */
package form;

import org.apache.http.client.utils.URLEncodedUtils;

import org.apache.http.entity.ContentType;
import org.apache.http.message.BasicHeader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.apache.http.protocol.HTTP;
import org.apache.http.util.Args;

public final class FormEntity extends org.apache.http.entity.AbstractHttpEntity implements Cloneable {

    public final byte[] content;

    public FormEntity(ArrayList parameters, Charset charset) {
        super();

        String url = URLEncodedUtils.format(parameters, charset != null ? charset : HTTP.DEF_CONTENT_CHARSET);

        // The content type keeps the charset as given, which may be null
        ContentType contentType = ContentType.create("application/x-www-form-urlencoded", charset);

        Args.notNull(url, "Source string");
        Charset cs = contentType != null ? contentType.getCharset() : null;
        // With a null charset this falls back to the same default used by format, so the encoded
        // text and its bytes agree.
        if (cs == null) {
            cs = HTTP.DEF_CONTENT_CHARSET;
        }
        this.content = url.getBytes(cs);
        if (contentType != null) {
            String value = contentType.toString();
            // For UTF-8 the header reads "application/x-www-form-urlencoded; charset=UTF-8"; with
            // no charset it is the bare MIME type.
            this.contentType = value != null ? new BasicHeader("Content-Type", value) : null;
        }
    }

    public boolean isRepeatable() {
        return true;
    }

    public long getContentLength() {
        return this.content.length;
    }

    /**
     * Each call wraps the same array in a new stream, so the body can be read again from the
     * start.
     */
    public InputStream getContent() {
        return new ByteArrayInputStream(this.content);
    }

    public void writeTo(OutputStream outstream) throws IOException {
        Args.notNull(outstream, "Output stream");
        // The whole array is written and then flushed; the caller's stream is left open.
        outstream.write(this.content);
        outstream.flush();
    }

    public boolean isStreaming() {
        return false;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
