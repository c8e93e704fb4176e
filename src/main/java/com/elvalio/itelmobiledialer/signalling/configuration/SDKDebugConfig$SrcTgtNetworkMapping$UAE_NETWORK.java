/*
 * Two constants with no fields or methods; callers compare them by identity or name().
 */
package com.elvalio.itelmobiledialer.signalling.configuration;

public enum SDKDebugConfig$SrcTgtNetworkMapping$UAE_NETWORK {
    ETISALAT,
    DU
}
