package com.solnetro.base.data.api.topup;

import java.util.ArrayList;

import app.chat.util.ChatCoreUtils;

public final class CountryListResponse {

    private ArrayList<NameID> countryList = new ArrayList<>();
    private String password = "";

    public final ArrayList<NameID> getCountryList() {
        return countryList;
    }

    public final String getPassword() {
        return password;
    }

    public final void setCountryList(ArrayList<NameID> countryList) {
        ChatCoreUtils.checkNotNullParam(countryList, "<set-?>");
        this.countryList = countryList;
    }

    public final void setPassword(String password) {
        ChatCoreUtils.checkNotNullParam(password, "<set-?>");
        this.password = password;
    }
}
