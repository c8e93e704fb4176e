/*
 * Provides the invocation handler behind a CloseableResponse proxy wrapped around an HttpResponse.
 * The proxy class is resolved once, and its constructor is kept so that a proxy can be created by
 * passing it a handler instance. Every call on the proxy then arrives at invoke with the method
 * and its arguments.
 */
package app.http5;

import client.CloseableResponse;
import com.elvalio.http.HttpResponse;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import message.BasicHttpResponse;
import util.ResourceUtils;

public final class ClosingProxyHandler implements InvocationHandler {
    /**
     * Resolved in the static block at class load; calling it with a handler creates a proxy that
     * implements CloseableResponse.
     */
    public static final Constructor proxyConstructor;
    public final HttpResponse target;

    static {
        try {
            // If the lookup fails, it is rethrown as IllegalStateException, which makes class
            // initialization fail instead of leaving the constructor null.
            proxyConstructor = Proxy.getProxyClass(ClosingProxyHandler.class.getClassLoader(), CloseableResponse.class).getConstructor(InvocationHandler.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    public ClosingProxyHandler(HttpResponse target) {
        this.target = target;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // "close" releases the wrapped response's entity; every other call is forwarded.
        if (method.getName().equals("close")) {
            // Matching is by name only, so any method called close, whatever its parameters, takes
            // this branch. The cast requires the wrapped response to be a BasicHttpResponse.
            ResourceUtils.release(((BasicHttpResponse) this.target).entity);
            return null;
        }
        try {
            // Method.invoke wraps anything the target throws in InvocationTargetException, so the
            // cause is unwrapped and thrown to give callers the target's own exception.
            return method.invoke(this.target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            // If there is no cause, the wrapper itself is rethrown.
            throw e;
        }
    }
}
