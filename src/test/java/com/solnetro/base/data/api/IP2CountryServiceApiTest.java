package com.solnetro.base.data.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class IP2CountryServiceApiTest {

    @After
    public void forgetTheFeatureList() throws Exception {
        for (String name : new String[]{"iP2CountryServiceData", "dataFetched"}) {
            Field field = IP2CountryServiceApi.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("dataFetched") ? Boolean.FALSE : null);
        }
    }

    @Test
    public void aFeatureListThatAllowsPaidCallsButNoSmsIsReportedSo() {
        JsonObject reply = JsonParser.parseString("{\"status\":200,\"ip\":\"-1\",\"osType\":\"ANDROID\","
                + "\"featureList\":[{\"paidCall\":1,\"sms\":0}],\"countryDetails\":[]}").getAsJsonObject();
        IP2CountryServiceApi.handleUrlFetchResult(RuntimeEnvironment.getApplication(), 0, null, reply);

        assertTrue(IP2CountryServiceApi.INSTANCE.isPaidCallAllowed());
        assertFalse(IP2CountryServiceApi.INSTANCE.isSMSAllowed());
    }
}
