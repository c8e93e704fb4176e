/*
 * A Gson-mapped WSBaseMessage subclass carrying two strings, the old number from key oldpin and
 * the new one from key nuid, with plain getters and setters.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSNumberChangeMessage extends WSBaseMessage {

    /**
     * Both fields stay null when their keys are absent.
     */
    @SerializedName("oldpin")
    private String oldNumber;

    @SerializedName("nuid")
    private String newNumber;

    public final String getNewNumber() {
        return this.newNumber;
    }

    public final String getOldNumber() {
        return this.oldNumber;
    }

    public final void setNewNumber(String newNumber) {
        this.newNumber = newNumber;
    }

    public final void setOldNumber(String oldNumber) {
        this.oldNumber = oldNumber;
    }
}
