package com.solnetro.base.data.api.login;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.jvm.internal.Ref;

@RunWith(RobolectricTestRunner.class)
public class LoginCallbackTest {

    @Test
    public void aCallbackHoldingThePinDetailsInputsCompletesWithoutACrash() {
        // As the login screen builds it for the PIN details lookup: the number's holder, the button, the progress bar.
        Ref.ObjectRef<String> number = new Ref.ObjectRef<>();
        number.element = "8801711111111";
        LoginCallback callback = new LoginCallback(number, null, null, "secret", null, "");

        callback.onCompleted(null, null);

        assertEquals("8801711111111", number.element);
    }
}
