/*
 * Combines separate HttpParams sources into one read-only view. Reads fall through the sources and
 * return the first non-null value, and every write is refused, so callers can only query the
 * values the sources already hold.
 */
package app.http5;

import params.AbstractHttpParams;
import params.HttpParams;
import v5.Args;

public final class ChainedParams extends AbstractHttpParams {
    public final HttpParams defaultParams = null;
    public final HttpParams requestParams;
    public final HttpParams appParams;
    public final HttpParams localParams;

    /**
     * Either argument may be null, because getParameter checks each source for null before asking
     * it. Only the request and app sources are set here.
     */
    public ChainedParams(HttpParams requestParams, HttpParams appParams) {
        this.requestParams = requestParams;
        this.appParams = appParams;
        this.localParams = null;
    }

    // Looks the name up in local, app, request and default params, in that order.
    @Override
    public final Object getParameter(String name) {
        Args.notNull(name, "Parameter name");
        HttpParams httpParams = this.localParams;
        Object parameter = httpParams != null ? httpParams.getParameter(name) : null;
        // Each later source is asked only while no value has been found. Example: if app maps
        // "timeout" to 5 and request maps it to 7, the result is 5 and request is never consulted.
        if (parameter == null) {
            HttpParams httpParams2 = this.appParams;
            parameter = httpParams2 != null ? httpParams2.getParameter(name) : null;
        }
        if (parameter == null) {
            HttpParams httpParams3 = this.requestParams;
            parameter = httpParams3 != null ? httpParams3.getParameter(name) : null;
        }
        // When every source misses, this branch returns null.
        if (parameter == null) {
            HttpParams httpParams4 = this.defaultParams;
            return httpParams4 != null ? httpParams4.getParameter(name) : parameter;
        }
        return parameter;
    }

    @Override
    public final HttpParams setParameter(String name, Object value) {
        // This always throws, so the view never changes; values can come only from the sources
        // given to the constructor.
        throw new UnsupportedOperationException("Setting parameters in a stack is not supported.");
    }
}
