/*
 * Gson envelope for a package list reply: the items under "response" and an integer "status". Both
 * are reference types, so a key missing from the JSON leaves null and callers must check before
 * iterating or unboxing.
 */
package com.solnetro.base.data.api.roaming;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageResponseData {

    @Expose
    @SerializedName("response")
    private List<PackageItem> response;

    @Expose
    @SerializedName("status")
    private Integer status;

    /**
    * No args constructor for use in serialization
    * 
    */
    public PackageResponseData() {
    }


    public List<PackageItem> getResponse() {
        return response;
    }

    public Integer getStatus() {
        return status;
    }

    public void setResponse(List<PackageItem> response) {
        this.response = response;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
