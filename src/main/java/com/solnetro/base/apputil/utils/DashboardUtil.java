package com.solnetro.base.apputil.utils;

import com.elvalio.itelmobiledialer.types.DashboardType;
import com.elvalio.itelmobiledialer.util.StringUtils;

/**
 * The stored names of the dashboard types, and the MD5 password that payment requests carry.
 */
public class DashboardUtil {

    public static String getDashboardName(DashboardType dashboardType) {
        return dashboardType.name();
    }

    /** @return the type of that name, or null for a name that is none. */
    public static DashboardType getDashboardTypeByName(String name) {
        for (DashboardType type : DashboardType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }

    /**
     * @return the lower-case hex MD5 of nonce, username and password joined, as the file API's
     * md5Password builds it.
     */
    public static String createMD5Password(String nonce, String username, String password) {
        return StringUtils.hashPassword(nonce, username, password);
    }
}
