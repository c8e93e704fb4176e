/*
 * A standalone main that configures a WebSocketManager and prints sample requests as Gson JSON. It
 * also prints a map wrapped as "body" and parses a literal JSON string into WSLoginResponse.
 */
package com.elvalio.itelmobiledialer.imbackend.test;

import com.google.gson.Gson;
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.imbackend.WebSocketUserConfiguration;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSBaseRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSDeleteMyAccountRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSLoginRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSLoginResponse;

public class TestRun {
    static Gson gson = new Gson();

    public static void main(String[] args) {

        WebSocketUserConfiguration.Builder builder = new WebSocketUserConfiguration.Builder();
        builder.setUsername("demo_user");
        builder.setPassword("pass");
        builder.setImei("1234");
        // Builds the configuration and passes it to the manager factory; the returned manager is
        // not kept.
        WebSocketManager.Companion.getManager(builder.build());


        WSLoginRequest request = new WSLoginRequest();
        request.setPassword("pass");
        request.setNonce("nonce");

        printRequest(request);


        TestMessage testMessage = new TestMessage();
        testMessage.hashMap.put("note", "hello note");
        testMessage.hashMap.put("status", 1);

        System.out.println(gson.toJson(testMessage));


        // Declared as WSBaseRequest, so printRequest shows that the subclass type still
        // serializes.
        WSBaseRequest wsLogoutRequest = new WSDeleteMyAccountRequest();
        printRequest(wsLogoutRequest);

        {
            String json = "{\"nt\":\"hello\",\"rType\":0,\"sts\":200}";
            // Gson fills the fields of WSLoginResponse that match the JSON keys and ignores keys
            // that have no matching field.
            WSLoginResponse jsonObject = gson.fromJson(json, WSLoginResponse.class);

            System.out.println(jsonObject);
        }
    }

    public static void printRequest(WSBaseRequest request) {
        // toJson(Object) uses the runtime class, so fields declared in a subclass such as
        // WSDeleteMyAccountRequest appear in the output.
        String s = gson.toJson(request);
        System.out.println(s);
    }
}
