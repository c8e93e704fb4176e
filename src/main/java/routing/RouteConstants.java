package routing;

import com.elvalio.http.HttpHost;
import com.elvalio.http.conn.routing.RouteInfo$LayerType;
import com.elvalio.http.conn.routing.RouteInfo$TunnelType;

import java.util.Collections;

import route.ConnectionRoute;

public abstract class RouteConstants {
    /**
     * Placeholder host with port 0 and scheme no-host, serving as noRoute's target.
     */
    public static final HttpHost noHost = new HttpHost("127.0.0.255", 0, "no-host");
    public static final ConnectionRoute noRoute = new ConnectionRoute(noHost, null, Collections.emptyList(), false, RouteInfo$TunnelType.PLAIN, RouteInfo$LayerType.PLAIN);
}
