/*
 * Negative action for the success alert; invoking it does nothing, leaving the alert's own
 * dismissal.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.profile

object ProfileActivityValidationSuccessAlert2 :
    () -> Unit {
                override fun invoke() {
    }
}
