/*
 * SessionHandle that forwards readiness checks, start, stop and setActive straight to the
 * DialerSetupManager given to its constructor, which it keeps as its ConnectionControl delegate;
 * no other constructor argument is stored.
 */
package app.session;

import app.misc.BuildConfig;
import app.setup.DialerSetupManager;
import app.signup.SignupVerifier;
import connection.ConnectionControl;

public final class DelegatingSession implements SessionHandle
{
    public final ConnectionControl delegate;

    public DelegatingSession(SignupVerifier verifier, DialerSetupManager dialer, BuildConfig env)
    {
        delegate = dialer;
    }

    @Override
    public final boolean isReady()
    {
        return delegate.isReady();
    }

    @Override
    public final void start()
    {
        delegate.start();
    }

    @Override
    public final void setActive(boolean ac)
    {
        delegate.setActive(ac);
    }

    @Override
    public final void stop()
    {
        delegate.stop();
    }
}
