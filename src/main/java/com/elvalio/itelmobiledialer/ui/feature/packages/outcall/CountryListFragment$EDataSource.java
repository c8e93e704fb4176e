/*
 * Declares two constants with no fields or behaviour.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages.outcall;

public enum CountryListFragment$EDataSource {
    AZURE_PACKAGE,
    CHOOSE_COUTRY,
}
