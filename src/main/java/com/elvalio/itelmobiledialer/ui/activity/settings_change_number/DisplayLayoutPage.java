package com.elvalio.itelmobiledialer.ui.activity.settings_change_number;

/**
 * The pages of the change-number screen, one shown at a time: the instructions, the new number's
 * input, the OTP check and the change in progress.
 */
public enum DisplayLayoutPage {
    INSTRUCTION,
    NUMBER_INPUT,
    OTP_VERIFICATION,
    CHANGE_ON_PROGRESS
}
