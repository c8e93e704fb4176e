/*
 * Shared file separator and charset constants; the default charset is UTF-8.
 */
package graphics;

import java.io.File;
import java.nio.charset.Charset;

public abstract class IoConstants {

    public static final String separator = File.separator;
    public static final Charset utf8Charset = Charset.forName("UTF-8");
    public static final Charset defaultCharset = utf8Charset;
}
