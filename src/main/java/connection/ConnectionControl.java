package connection;

/**
 * A connection that can be started, stopped and switched active, and asked whether it is ready:
 * DialerSetupManager is one, and DelegatingSession hands every call on to it.
 */
public interface ConnectionControl {
    boolean isReady();

    void start();

    void setActive(boolean active);

    void stop();
}
