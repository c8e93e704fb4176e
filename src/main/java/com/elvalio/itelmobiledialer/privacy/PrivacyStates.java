package com.elvalio.itelmobiledialer.privacy;

/** Who may see a profile item: stored as 0, 1 and 2 in this order of choices. */
public enum PrivacyStates {
    EveryOne,
    MyContacts,
    NoBody
}
