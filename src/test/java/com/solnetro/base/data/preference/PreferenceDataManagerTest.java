package com.solnetro.base.data.preference;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored password and date of birth are read back from the preferences they were written to. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceDataManagerTest {

    @Test
    public void theEncryptedPasswordReadsTheStoredPassword() {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        // The app's encryption key is empty, so the stored password comes back as it is.
        assertEquals("secret", PreferenceDataManager.getEncryptedUserPassword());
    }

    @Test
    public void aDateOfBirthSavedAsTextLeavesTheDateOfBirthInMillisReadable() {
        PreferenceDataManager.setUserDOB(631238400000L);
        PreferenceDataManager.setDOB("1990-01-02");
        assertEquals(631238400000L, PreferenceDataManager.getUserDOB());
        assertEquals("1990-01-02", PreferenceDataManager.getDOB());
    }
}
