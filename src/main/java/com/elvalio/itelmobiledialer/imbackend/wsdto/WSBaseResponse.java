/*
 * Base for responses, with a return type under "rType", a description under "desc" and a status
 * under "sts".
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public class WSBaseResponse {
    @SerializedName("rType")
    private int returnType;

    @SerializedName("desc")
    private String description;

    /**
     * Reads -111 when the reply has no "sts" key, so a missing status differs from a reported
     * status of 0. returnType has no such default and reads 0.
     */
    @SerializedName("sts")
    private int status = -111;

    public final String getDescription() {
        return this.description;
    }

    public final int getReturnType() {
        return this.returnType;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
