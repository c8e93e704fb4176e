/*
 * Loads a per-country feature list and answers feature questions from it. fetchData or
 * forceFetchData start at the first of three fixed URLs, and each Ion reply runs onUrlFetched. On
 * an error, a bad parse or a non-200 status it tries the next URL. On success it keeps the parsed
 * data, saves the raw JSON to preferences and marks the fetch done. When every URL fails, the
 * saved JSON is reloaded but used only if its first feature entry allows the last location. The
 * static flags and data are shared by all callers of INSTANCE, and the query methods return false
 * or null until data is present.
 */
package com.solnetro.base.data.api;

import android.content.Context;


import app.state.AppGlobals;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.solnetro.base.data.db.entities.CountryDetails;
import com.solnetro.base.data.db.entities.FeatureList;
import com.solnetro.base.data.db.entities.IP2CountryServiceResponseData;
import com.solnetro.base.data.preference.PreferenceDataManager;

import java.util.List;


import timber.log.Timber;

public final class IP2CountryServiceApi {
    public static final IP2CountryServiceApi INSTANCE = new IP2CountryServiceApi();
    /**
     * True from the first URL attempt until success or until the URLs run out, so a second
     * fetchData or forceFetchData call during that time does nothing.
     */
    private static boolean isDataFetching;
    /**
     * Set only on a successful live fetch, not when saved data is restored, so fetchData still
     * retries after a fallback.
     */
    private static boolean dataFetched;
    private static List<String> urls;

    private static IP2CountryServiceResponseData iP2CountryServiceData;

    static {
        urls = kotlin.collections.CollectionsKt.listOf("https://billing-test.example:3181/api/getFeatureList?ip=-1&osType=ANDROID", "https://staging.example:2181/api/getFeatureList?ip=-1&osType=ANDROID", "https://ipfeature.example:1181/api/getFeatureList?ip=-1&osType=ANDROID");
    }

    private IP2CountryServiceApi() {
    }

    public final boolean hasPiP2CountryServiceData() {
        return iP2CountryServiceData != null;
    }

    // Tries the feature URLs one after another; falls back to the saved data when all fail.
    private final void fetchDataFromUrls(Context context, int currentUrlIndex) {
        // An index past the end of the list means every URL failed. For example, with three URLs
        // the call with index 3 clears the busy flag and falls back to saved data.
        if (currentUrlIndex >= urls.size()) {
            isDataFetching = false;
            getSavedData();
            return;
        }
        isDataFetching = true;

        String uri = (String) urls.get(currentUrlIndex);
        Object[] logArgs = new Object[]{uri};
        Timber.Forest.d("handleIP2CountryServiceApi Request uri: %s", logArgs);
        Builders.Any.B builder = Ion.with(context).load(uri);
        builder.setHeader("Content-Type", "application/json");
        // The callback carries the index so that onUrlFetched can resume at currentUrlIndex + 1.
        // The chain advances asynchronously, one request at a time.
        builder.asJsonObject().setCallback((e, result) -> handleUrlFetchResult(context, currentUrlIndex, e, result));
    }

    public static void handleUrlFetchResult(Context context, int currentUrlIndex, Exception e, JsonObject result) {
        onUrlFetched(context,currentUrlIndex, e, result);
    }

    private static final void onUrlFetched(Context context, int currentUrlIndex, Exception e, JsonObject result) {
        if (e != null) {
            Timber.Forest.e("handleIP2CountryServiceApi error: %s", new Object[]{e.getMessage()});
            INSTANCE.fetchDataFromUrls(context, currentUrlIndex + 1);
            return;
        }
        try {
            Object[] logArgs = new Object[1];
            IP2CountryServiceResponseData responseData = (new Gson()).fromJson(result, IP2CountryServiceResponseData.class);
            logArgs[0] = responseData;
            Timber.Forest.d("handleIP2CountryServiceApi onSuccess: %s", logArgs);
            // A reply that parses but whose status is not 200 counts as a failure and moves on to
            // the next URL, the same as a network error.
            if (responseData != null && responseData.getStatus() == 200) {
                iP2CountryServiceData = responseData;
                // Saves the raw reply text rather than the parsed object, so getSavedData can
                // parse it again with the same Gson mapping.
                INSTANCE.saveDataToSharedPreferences(String.valueOf(result));
                dataFetched = true;
                isDataFetching = false;
                Timber.Forest.d("handleIP2CountryServiceApi onSuccess", new Object[0]);
            } else {
                Timber.Forest.e("handleIP2CountryServiceApi skip", new Object[0]);
                INSTANCE.fetchDataFromUrls(context, currentUrlIndex + 1);
            }

        } catch (Exception exception) {
            Timber.Forest.e("handleIP2CountryServiceApi error: %s", new Object[]{exception.getMessage()});
            INSTANCE.fetchDataFromUrls(context, currentUrlIndex + 1);
        }
    }

    private final void getSavedData() {
        try {
            Object[] logArgs = new Object[1];
            IP2CountryServiceResponseData responseData = (new Gson()).fromJson(PreferenceDataManager.getIP2CountryServiceData(), IP2CountryServiceResponseData.class);
            logArgs[0] = responseData;
            Timber.Forest.d("handleIP2CountryServiceApi savedData: %s", logArgs);
            // A missing or unparsable saved value, or an empty feature list, throws here and lands
            // in the catch, which leaves the current data unchanged.
            if (responseData.getFeatureList().get(0).getUseLastLocation() == 1) {
                iP2CountryServiceData = responseData;
                Timber.Forest.d("handleIP2CountryServiceApi savedData onSuccess", new Object[0]);
            } else {
                Timber.Forest.e("handleIP2CountryServiceApi savedData skip", new Object[0]);
            }

        } catch (Exception exception) {
            Timber.Forest.e("handleIP2CountryServiceApi savedData error: %s", new Object[]{exception.getMessage()});
        }
    }

    public final void fetchData(Context context) {
        if (AppGlobals.ip2CountryServiceEnabled && PreferenceDataManager.isReadyForUse() && !isDataFetched() && !isDataFetching) {
            this.fetchDataFromUrls(context, 0);
        }
    }

    public final void forceFetchData(Context context) {
        // Unlike fetchData, this ignores dataFetched, so it fetches again even after a success. It
        // still will not start while a fetch is running.
        if (AppGlobals.ip2CountryServiceEnabled && PreferenceDataManager.isReadyForUse() && !isDataFetching) {
            this.fetchDataFromUrls(context, 0);
        }
    }

    private final void saveDataToSharedPreferences(String data) {
        Timber.Forest.d("saveDataToSharedPreferences: %s", new Object[]{data});
        PreferenceDataManager.setIP2CountryServiceData(data);
    }

    /**
     * Only the first FeatureList entry is read, and an empty list throws IndexOutOfBoundsException
     * instead of returning false. The two checks below follow the same pattern with their own
     * fields.
     */
    public final boolean isSMSAllowed() {
        IP2CountryServiceResponseData data = iP2CountryServiceData;
        boolean allowed = false;
        if (data != null) {
            List<FeatureList> list = data.getFeatureList();
            if (list != null) {
                FeatureList featureList = list.get(0);
                if (featureList != null && featureList.getSms() == 1) {
                    allowed = true;
                }
            }
        }
        return allowed;
    }

    public final boolean isDataFetched() {
        return dataFetched;
    }

    public final boolean isPaidCallAllowed() {
        IP2CountryServiceResponseData data = iP2CountryServiceData;
        boolean allowed = false;
        if (data != null) {
            List<FeatureList> list = data.getFeatureList();
            if (list != null) {
                FeatureList featureList = list.get(0);
                if (featureList != null && featureList.getPaidCall() == 1) {
                    allowed = true;
                }
            }
        }
        return allowed;
    }

    public final boolean canAddPaidCallUserInConfAllowed() {
        IP2CountryServiceResponseData data = iP2CountryServiceData;
        boolean allowed = false;
        if (data != null) {
            List<FeatureList> list = data.getFeatureList();
            if (list != null) {
                FeatureList featureList = list.get(0);
                if (featureList != null && featureList.getAddPaidCallUserInConf() == 1) {
                    allowed = true;
                }
            }
        }
        return allowed;
    }

    /**
     * Joins seven fields of the first country entry with semicolons and adds a trailing one, for
     * example Name;City;Region;1.5;2.5;ISO;Code; . With a null location the coordinates are empty,
     * giving Name;City;Region;;;ISO;Code; . An empty country list throws rather than returning
     * null.
     */
    public final String getXiTelLocation(LatLng location) {
        IP2CountryServiceResponseData data = iP2CountryServiceData;
        String xiTelLocation;
        if (data != null) {
            String countryName = ((CountryDetails) data.getCountryDetails().get(0)).getCountryName();
            String countryCity = ((CountryDetails) data.getCountryDetails().get(0)).getCountryCity();
            String countryRegion = ((CountryDetails) data.getCountryDetails().get(0)).getCountryRegion();
            Object latitude = location != null ? Double.valueOf(location.latitude) : "";
            Object longitude = location != null ? Double.valueOf(location.longitude) : "";

            String countryIso = ((CountryDetails) data.getCountryDetails().get(0)).getCountryISO();
            String countryCode = ((CountryDetails) data.getCountryDetails().get(0)).getCountryCode();
            StringBuilder builder = new StringBuilder();
            builder.append(countryName);
            builder.append(";");
            builder.append(countryCity);
            builder.append(";");
            builder.append(countryRegion);
            builder.append(";");
            builder.append(latitude);
            builder.append(";");
            builder.append(longitude);
            builder.append(";").append(countryIso).append(";").append(countryCode);
            xiTelLocation = builder.append(";").toString();
        } else {
            xiTelLocation = null;
        }

        return xiTelLocation;
    }
}
