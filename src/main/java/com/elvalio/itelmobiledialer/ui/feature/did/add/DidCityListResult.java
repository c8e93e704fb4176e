/*
 * Wraps a city-list reply: the City objects plus a response string. Observer type 3 treats a
 * non-null response as an error even when cities arrived too, so a reply can both fill the city
 * spinner and show the error state.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.add;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DidCityListResult {
    public final List cities;
    public final String response;

    public DidCityListResult(List cities, String response) {
        this.cities = cities;
        this.response = response;
    }

    /**
     * Compares cities and then response; either may be null, and nulls match each other.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DidCityListResult)) {
            return false;
        }
        DidCityListResult otherCityList = (DidCityListResult) obj;

        List otherCities = otherCityList.cities;
        List thisCities = this.cities;
        if (!Intrinsics.areEqual(thisCities, otherCities)) {
            return false;
        }
        String otherResponse = otherCityList.response;
        String thisResponse = this.response;
        return Intrinsics.areEqual(thisResponse, otherResponse);
    }

    /**
     * Uses 31 times the city-list hash plus the response hash, with null as 0, matching the fields
     * equals compares.
     */
    @Override
    public final int hashCode() {
        List list = this.cities;
        int htemp = (list == null ? 0 : list.hashCode()) * 31;
        String str = this.response;

        return htemp + ((str != null) ? str.hashCode() : 0);
    }

    /**
     * Logs under the label DidCityList.
     */
    @Override
    public final String toString() {
        return "DidCityList(cities=" + this.cities + ", response=" + this.response + ")";
    }
}
