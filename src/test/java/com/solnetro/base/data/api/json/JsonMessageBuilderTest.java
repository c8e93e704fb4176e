package com.solnetro.base.data.api.json;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsonMessageBuilderTest {

    @Test
    public void demotedAdminsAreAnnouncedAsRemovedAndPromotedOnesAsAdded() throws Exception {
        JSONObject demoted = new JSONObject(JsonMessageBuilder.getJsonSystemMessageOnGroupAdminChanged(
                "8801711111111", List.of("a", "b", "c"), List.of("a"))).getJSONObject("message-data");
        assertEquals(13, demoted.getInt("systemMessageType"));
        assertEquals("b;c", demoted.getString("modification"));

        JSONObject promoted = new JSONObject(JsonMessageBuilder.getJsonSystemMessageOnGroupAdminChanged(
                "8801711111111", List.of("a"), List.of("a", "b"))).getJSONObject("message-data");
        assertEquals(12, promoted.getInt("systemMessageType"));
        assertEquals("b", promoted.getString("modification"));
    }
}
