/*
 * Wraps the list of Users sent under the "user" key; the list starts empty, so a payload without
 * that key yields an empty list rather than null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class SubUnsubUsers {

    @SerializedName("user")
    private ArrayList<Users> users = new ArrayList<>();

    public final ArrayList<Users> getUsers() {
        return this.users;
    }

    public final void setUsers(ArrayList<Users> users) {
        this.users = users;
    }
}
