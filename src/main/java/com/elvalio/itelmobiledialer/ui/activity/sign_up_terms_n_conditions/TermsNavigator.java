/*
 * Single callback for the user agreeing to the terms and conditions.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up_terms_n_conditions;

public interface TermsNavigator {
    void onAgreeTermsAndConditions();
}
