/*
 * Derives an HTTP message's body length, throwing ProtocolException when it cannot.
 */
package http.entity;

import org.apache.http.HttpMessage;
import org.apache.http.ProtocolException;

public interface ContentLengthStrategy
{
    long determineLength(HttpMessage message) throws ProtocolException;
}
