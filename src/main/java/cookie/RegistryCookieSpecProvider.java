/*
 * Resolves a cookie spec by a fixed name from a registry of factories and builds it with the
 * current request's parameters.
 */
package cookie;

import org.apache.http.HttpRequest;

import app.http.RequestWrapper;

import org.apache.http.util.Args;

import org.apache.http.params.HttpParams;

import registry.CookieSpecRegistry;

import java.util.Locale;

public final class RegistryCookieSpecProvider implements CookieSpecProvider {

    public final String name;
    public final CookieSpecRegistry registry;

    public RegistryCookieSpecProvider(CookieSpecRegistry cookieSpecRegistry, String name) {
        this.registry = cookieSpecRegistry;
        this.name = name;
    }

    @Override // cookie.CookieSpecProvider
    public final CookieSpec getCookieSpec(RequestWrapper context) {
        // Reads the request stored under "http.request" in the wrapper's attributes; if none is
        // stored, getParams throws NullPointerException.
        HttpRequest request = (HttpRequest) context.getAttribute("http.request");
        HttpParams params = request.getParams();
        CookieSpecRegistry cookieSpecRegistry = this.registry;
        // Throws NullPointerException here if no registry was supplied.
        cookieSpecRegistry.getClass();
        String name = this.name;
        Args.notNull(name, "Name");
        // The name is lowercased with Locale.ENGLISH before the lookup, so only lowercase keys in
        // factories can match; for example "Compat" looks up "compat".
        CookieSpecFactory cookieSpecFactory = (CookieSpecFactory) cookieSpecRegistry.factories.get(name.toLowerCase(Locale.ENGLISH));
        if (cookieSpecFactory == null) {
            throw new IllegalStateException("Unsupported cookie spec: ".concat(name));
        }
        // Every call creates a new spec from the factory and the request's params.
        return cookieSpecFactory.create(params);
    }
}
