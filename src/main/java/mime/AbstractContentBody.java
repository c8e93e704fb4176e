/*
 * Base for MIME body parts that requires a non-null ContentType at construction and reports its
 * charset name, or null when the type has no charset.
 */
package mime;

import org.apache.http.entity.ContentType;

import java.nio.charset.Charset;

import org.apache.http.util.Args;

public abstract class AbstractContentBody implements ContentBody {
    public final ContentType contentType;

    public AbstractContentBody(final ContentType contentType) {
        super();
        Args.notNull(contentType, "Content type");
        this.contentType = contentType;
    }

    public final String getCharsetName() {
        final Charset charset = this.contentType.getCharset();
        return charset != null ? charset.name() : null;
    }
}
