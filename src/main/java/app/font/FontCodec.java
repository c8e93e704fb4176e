/*
 * Contract for reporting whether a value can be encoded and its encoded size.
 */
package app.font;

public interface FontCodec {

    public int encodedSize(Object value);

    public boolean isEncodable(Object value);
}
