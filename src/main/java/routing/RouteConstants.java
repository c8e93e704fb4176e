package routing;

import org.apache.http.HttpHost;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.routing.RouteInfo;

public abstract class RouteConstants {
    /**
     * Placeholder host with port 0 and scheme no-host, serving as noRoute's target.
     */
    public static final HttpHost noHost = new HttpHost("127.0.0.255", 0, "no-host");
    public static final HttpRoute noRoute = new HttpRoute(noHost, null, new HttpHost[0], false, RouteInfo.TunnelType.PLAIN, RouteInfo.LayerType.PLAIN);
}
