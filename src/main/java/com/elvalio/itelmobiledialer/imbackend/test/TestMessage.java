/*
 * Gson-serializable holder whose map is written out under the JSON key "body".
 */
package com.elvalio.itelmobiledialer.imbackend.test;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

class TestMessage {
    @SerializedName("body")
    Map<String,Object> hashMap = new HashMap<>();

    public TestMessage() {}
}
