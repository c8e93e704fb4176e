package com.android.billingclient.api;

/**
 * The state of one block (type 5) or unblock (type 6) request that BlockRequestTask stores on
 * BlockListManager: the contact it is for (c) and the status its reply carried (b).
 */
public final class a {
    public final int type;
    public int b;
    public String c;

    public a(int type) {
        this.type = type;
    }
}
