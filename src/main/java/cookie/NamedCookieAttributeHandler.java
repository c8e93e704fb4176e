/*
 * An attribute handler that also reports the name of the attribute it handles.
 */
package cookie;

public interface NamedCookieAttributeHandler extends CookieAttributeHandler {
    String getAttributeName();
}
