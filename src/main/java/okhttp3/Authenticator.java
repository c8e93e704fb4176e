/*
 * Declares a callback that answers an authentication challenge with a request.
 */
package okhttp3;

import java.io.IOException;

public interface Authenticator {
    m_2 d = new m_2(0);

    Request authenticate(Route route, Response response) throws IOException;
}
