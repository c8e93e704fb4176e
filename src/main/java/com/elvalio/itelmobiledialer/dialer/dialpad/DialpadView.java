package com.elvalio.itelmobiledialer.dialer.dialpad;

/** A dial pad view that shows the balance and the registration state (AlaapDashboardActivity's). */
public interface DialpadView {

    void updateBalance();

    void updateRegistrationStatus(boolean isRegistered, boolean animate);
}
