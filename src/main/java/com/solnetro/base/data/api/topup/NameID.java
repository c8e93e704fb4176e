package com.solnetro.base.data.api.topup;

import app.chat.util.ChatCoreUtils;

public final class NameID {

    private int id;
    private String name;

    public NameID() {
        name = "";
        id = 0;
    }

    public NameID(int id, String name) {
        ChatCoreUtils.checkNotNullParam(name, "name");
        this.name = name;
        this.id = id;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        ChatCoreUtils.checkNotNullParam(name, "<set-?>");
        this.name = name;
    }
}
