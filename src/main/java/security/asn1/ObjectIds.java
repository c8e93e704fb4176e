package security.asn1;

import oid.DashboardActivity;

/**
 * Abstract and holding only a constant, so it is never instantiated directly.
 */
public abstract class ObjectIds {

    // 1.3.6.1.4.1.3029.1.5.1
    public static final DashboardActivity rootOid = new DashboardActivity("1",
            new DashboardActivity("5", new DashboardActivity("1", new DashboardActivity("1.3.6.1.4.1.3029"))));
}
