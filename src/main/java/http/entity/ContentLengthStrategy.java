package http.entity;

import com.elvalio.http.HttpMessage;
import com.elvalio.http.ProtocolException;

/**
 * Works out the body length of a message, or throws ProtocolException.
 */
public interface ContentLengthStrategy
{
    long determineLength(HttpMessage message) throws ProtocolException;
}
