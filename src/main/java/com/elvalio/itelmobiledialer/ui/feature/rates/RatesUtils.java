package com.elvalio.itelmobiledialer.ui.feature.rates;

import com.solnetro.base.util.Country;

/**
 * Texts of the rate list rows.
 */
public final class RatesUtils {

    /** The name a country row shows, the same name the row passes on to the country's rates. */
    public static String countryName(Country country) {
        return country.name;
    }

    private RatesUtils() {
    }
}
