/*
 * Adds authentication to outgoing HTTP requests by calling the inherited authenticate with an auth
 * state taken from the request context. Mode 0 handles proxy authentication through the
 * "http.auth.proxy-scope" attribute; every other mode handles target-server authentication through
 * "http.auth.target-scope". When the needed context attribute is missing, the request is only
 * logged at debug level and passed on unchanged.
 */
package app.http;

import androidx.appcompat.app.n0_2;

import app.http.auth.AuthScopeState;
import app.http.conn.RoutedConnection;
import app.http.protocol.HttpRequestContext;
import app.http2.ManagedConnection;

import com.elvalio.http.HttpRequest;

public final class AuthInterceptor extends AbstractAuthInterceptor{

    /**
     * Chooses the branch in process: 0 for proxy authentication, and any other value for target
     * authentication.
     */
    public final int mode;

    public AuthInterceptor(int mode) {

        super();
        this.mode = mode;
    }

    @Override
    public final void process(HttpRequest request, HttpRequestContext context) {

        String method;
        ManagedConnection managed;
        AuthScopeState targetState;

        switch (this.mode) {

            case 0:

                // Proxy credentials are added only when d reports false for "Proxy-Authorization".
                if ( !((n0_2) request).d ( "Proxy-Authorization" ) ) {

                    managed = (ManagedConnection) context.getAttribute("http.connection");
                    if (managed == null) {
                        this.logger.debug("HTTP connection not set in the context");
                    } else if (!((RoutedConnection) managed).getRoute().isTunnelled() ) {

                        targetState = (AuthScopeState) context.getAttribute("http.auth.proxy-scope");
                        if ( targetState == null ) {
                            this.logger.debug("Proxy auth state not set in the context");
                        } else {
                            if ( this.logger.isDebugEnabled() ) {
                                // The string is built only when debug logging is on, so the state
                                // is not formatted for nothing.
                                this.logger.debug ( new StringBuilder("Proxy auth state: ").append(targetState.state).toString());
                            }
                            this.authenticate( targetState, request, context);
                        }
                    }
                }
                break;

            default:

                method = request.getRequestLine().getMethod();

                // CONNECT requests are skipped in this branch, and so are requests for which d
                // reports true for "Authorization".
                if ( !method.equalsIgnoreCase ( "CONNECT" ) ) {

                    if ( !((n0_2) request).d ( "Authorization" ) ) {

                        targetState = (AuthScopeState) context.getAttribute("http.auth.target-scope");
                        if ( targetState == null ) {
                            this.logger.debug("Target auth state not set in the context");
                        } else {
                            if ( this.logger.isDebugEnabled() ) {
                                this.logger.debug( new StringBuilder("Target auth state: ").append( targetState.state ).toString() );
                            }
                            this.authenticate( targetState, request, context);
                        }
                    }
                }
        }
    }
}
