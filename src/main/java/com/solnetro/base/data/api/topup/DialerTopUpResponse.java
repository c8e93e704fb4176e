/*
 * Mutable holder for a dialer top-up reply: top-up ID, status ID, status type and status message,
 * all kept as strings.
 */
package com.solnetro.base.data.api.topup;

import kotlin.jvm.internal.Intrinsics;

public final class DialerTopUpResponse {

    /**
     * All four fields start as empty strings, so reading a field before it is set gives "" rather
     * than null.
     */
    private String topUpID = "";
    private String statusID = "";
    private String statusType = "";
    private String statusMessage = "";

    public final String getStatusID() {
        return statusID;
    }

    public final String getStatusMessage() {
        return statusMessage;
    }

    public final String getStatusType() {
        return statusType;
    }

    public final String getTopUpID() {
        return topUpID;
    }

    /**
     * Each setter throws NullPointerException through Kotlin's Intrinsics check when given null,
     * so the non-null invariant holds for every field.
     */
    public final void setStatusID(String statusID) {
        Intrinsics.checkNotNullParameter(statusID, "<set-?>");
        this.statusID = statusID;
    }

    public final void setStatusMessage(String statusMessage) {
        Intrinsics.checkNotNullParameter(statusMessage, "<set-?>");
        this.statusMessage = statusMessage;
    }

    public final void setStatusType(String statusType) {
        Intrinsics.checkNotNullParameter(statusType, "<set-?>");
        this.statusType = statusType;
    }

    public final void setTopUpID(String topUpID) {
        Intrinsics.checkNotNullParameter(topUpID, "<set-?>");
        this.topUpID = topUpID;
    }
}
