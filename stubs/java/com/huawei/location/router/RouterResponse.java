package com.huawei.location.router;

/**
 * Stand-in for the Huawei location kit's routed-call answer (the Huawei location service cannot be had
 * here). The tree only passes it to location.LocationCallback; no member of it is called.
 */
public class RouterResponse {
}
