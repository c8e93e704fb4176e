/*
 * Sets up client connections. applySocketParams copies no-delay, read-timeout and linger settings
 * from ConnectionParams onto a socket. requestConnection hands out the single ManagedConnection of
 * a SingleConnManager for one route, keeping its pooled entry when the route matches and replacing
 * it otherwise. The three fields are typed Object and are cast back by requestConnection.
 */
package app.http.conn;

import com.elvalio.commons.logging.impl.Jdk14Logger;

import app.common.MiscUtils;

import params.ConnectionParams;

import routing.Route;

import scheme.Registry;

import util.Checks;

import java.net.Socket;
import java.net.SocketException;
import java.util.concurrent.TimeUnit;

public final class ConnectionFactory {

    public final Object logger;
    public final Object schemeRegistry;
    public final Object connectionManager;

    public ConnectionFactory(Registry schemeRegistry){
        logger = new Jdk14Logger(ConnectionFactory.class.getName());
        this.schemeRegistry = schemeRegistry;
        connectionManager = new ConnectionOperator();
    }

    /**
     * Stores the route in the field named logger; requestConnection casts it back to Route, so it
     * serves instances built with this constructor.
     */
    public ConnectionFactory(SingleConnManager requestConnection, Route route, Object e) {
        this.connectionManager = requestConnection;
        this.logger = route;
        this.schemeRegistry = e;
    }


    public static void applySocketParams(Socket socket, ConnectionParams params) throws SocketException {

        Checks.notNull(params, "HTTP parameters");
        // Without a parameter, TCP no-delay defaults to on.
        boolean startNow = true;

// Disable Nagle's algorithm by default.
        socket.setTcpNoDelay(params.getBooleanParameter("http.tcp.nodelay", startNow));

// Set SO_TIMEOUT
        socket.setSoTimeout(params.getIntParameter("http.socket.timeout", 0));

// Set SO_LINGER
        int linger = params.getIntParameter("http.socket.linger", -1);
        // A linger of -1 leaves the socket untouched. A value of 0 calls setSoLinger(false, 0),
        // and 5 enables a 5-second linger.
        if (linger >= 0)
            socket.setSoLinger(linger > 0, linger);
    }

    public final ManagedConnection requestConnection() {

        SingleConnManager manager = (SingleConnManager)connectionManager;
        Route route = (Route)logger;
        Checks.notNull(route, "Route");
        // All checks and pool changes happen under the manager's lock, so two threads cannot both
        // allocate its connection.
        synchronized (manager) {
            MiscUtils.checkState(!manager.shutdown, "Connection manager has been shut down");
            if (manager.log.isDebugEnabled()) {
                manager.log.debug("Get connection for route " + route);
            }
            MiscUtils.checkState(manager.connection == null,
                    "Invalid use of BasicClientConnManager: connection still allocated.\n" +
                            "Make sure to release the connection before allocating another one.");

            // Drop a pooled entry that belongs to a different route
            if (manager.poolEntry != null && !manager.poolEntry.route.equals(route)) {
                // For example, a pooled entry for another host is closed and then rebuilt below
                // for the requested route.
                manager.poolEntry.close();
                manager.poolEntry = null;
            }
            if (manager.poolEntry == null)
                manager.poolEntry = new PoolEntry(manager.log,
                        Long.toString(SingleConnManager.COUNTER.getAndIncrement()),
                        route, new PooledConnection(), TimeUnit.MILLISECONDS);

            long now = System.currentTimeMillis();
            // An expired entry is closed and its tracker reset, but the same entry object is
            // reused for the new connection.
            if (manager.poolEntry.isExpired(now)) {
                manager.poolEntry.close();
                manager.poolEntry.tracker.reset();
            }

            // Stored on the manager, which marks the connection as allocated; the state check
            // above rejects further requests until it is released.
            manager.connection = new ManagedConnection(manager, manager.operator, manager.poolEntry);
            return manager.connection;
        }
    }
}
