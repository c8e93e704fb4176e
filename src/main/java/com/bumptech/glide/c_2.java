package com.bumptech.glide;

/**
 * The balance-transfer switches BalanceTransferBinding, BalanceTransferViewModel and
 * BalanceTransferWithOTPVerificationApi read; nothing in the tree sets them, so all stay false.
 */
public final class c_2 {
    public static boolean d, e, f, g, h, i;
}
