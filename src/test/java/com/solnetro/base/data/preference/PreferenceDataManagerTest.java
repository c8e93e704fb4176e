package com.solnetro.base.data.preference;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored password is read back from the preferences it was written to. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceDataManagerTest {

    @Test
    public void theEncryptedPasswordReadsTheStoredPassword() {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        // The app's encryption key is empty, so the stored password comes back as it is.
        assertEquals("secret", PreferenceDataManager.getEncryptedUserPassword());
    }
}
