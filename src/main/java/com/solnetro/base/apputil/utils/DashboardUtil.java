package com.solnetro.base.apputil.utils;

import com.elvalio.itelmobiledialer.types.DashboardType;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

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
        String input = nonce + username + password;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(input.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(Integer.toString((b & 0xFF) + 0x100, 16).substring(1));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
