/*
 * Contract for a MIME body part: its length, filename, transfer encoding and byte output.
 */
package mime;

import java.io.IOException;
import java.io.OutputStream;

public interface ContentBody {
    long getContentLength();

    String getFilename();

    String getTransferEncoding();

    void writeTo(OutputStream outputStream) throws IOException;
}
