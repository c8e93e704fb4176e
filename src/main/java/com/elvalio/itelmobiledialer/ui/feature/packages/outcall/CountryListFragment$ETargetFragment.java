/*
 * Declares five plain constants; their declaration order fixes their ordinals.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages.outcall;

public enum CountryListFragment$ETargetFragment {
    OutcallPackageFragment,
    AjuraGlobalPackageList,
    ChangeForwardNumber,
    SetCountryforAjura,
    ChooseCountryFragment,
}
