package com.huawei.location.router;

/**
 * Stands in for Huawei Location Kit's answer to a routed location call (HMS Core is never present
 * here, so none arrives).
 */
public class RouterResponse {
}
