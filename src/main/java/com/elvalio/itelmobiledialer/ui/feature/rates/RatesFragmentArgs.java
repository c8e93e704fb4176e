/*
 * Reads the fragment's single argument, countryName, from a Bundle into a map, and provides
 * value-based equals, hashCode and toString over it.
 */
package com.elvalio.itelmobiledialer.ui.feature.rates;

import android.os.Bundle;

import java.util.HashMap;

public final class RatesFragmentArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static RatesFragmentArgs fromBundle(Bundle bundle) {
        RatesFragmentArgs __result = new RatesFragmentArgs();
        // Set so that values read from the bundle resolve with this class's loader.
        bundle.setClassLoader(RatesFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("countryName")) {
            String countryName;
            countryName = bundle.getString("countryName");
            // A key that is present but holds null is rejected, while an absent key falls back to
            // an empty name instead of an exception.
            if (countryName == null) {
                throw new IllegalArgumentException("Argument \"countryName\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("countryName", countryName);
        } else {
            __result.arguments.put("countryName", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getCountryName() {
        return (String) arguments.get("countryName");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RatesFragmentArgs that = (RatesFragmentArgs) object;
        // Key presence is compared first, then the names, with two nulls counted as equal.
        if (arguments.containsKey("countryName") != that.arguments.containsKey("countryName")) {
            return false;
        }
        if (getCountryName() != null ? !getCountryName().equals(that.getCountryName()) : that.getCountryName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only the name feeds the hash, so objects that are equal also hash alike.
        result = 31 * result + (getCountryName() != null ? getCountryName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RatesFragmentArgs{"
            + "countryName=" + getCountryName()
            + "}";
    }
}
