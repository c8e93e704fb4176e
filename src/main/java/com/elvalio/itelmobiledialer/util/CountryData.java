package com.elvalio.itelmobiledialer.util;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Every country libphonenumber knows, sorted by name, with look-ups by two-letter code, by
 * calling code and by name. A calling code several countries share (such as "1") finds the
 * country libphonenumber names as its main one.
 */
public final class CountryData {

    public static final ArrayList<Country> countries = new ArrayList<>();
    /**
     * By two-letter code, upper case ("BD") or lower case as the SIM and network report it ("bd").
     */
    public static final HashMap<String, Country> byNameCode = new HashMap<>();
    public static final HashMap<String, Country> countryByIso = byNameCode;
    public static final HashMap<String, Country> byIsoCode = byNameCode;
    /** By calling code, such as "880". */
    public static final HashMap<String, Country> byPhoneCode = new HashMap<>();
    public static final HashMap<String, Country> byDialCode = byPhoneCode;
    /** By English name. */
    public static final HashMap<String, Country> countryMap = new HashMap<>();

    static {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        for (String region : util.getSupportedRegions()) {
            String name = new Locale("", region).getDisplayCountry(Locale.ENGLISH);
            String phoneCode = String.valueOf(util.getCountryCodeForRegion(region));
            countries.add(new Country(name, region, phoneCode));
        }
        Collections.sort(countries, (a, b) -> a.name.compareToIgnoreCase(b.name));
        for (Country country : countries) {
            byNameCode.put(country.nameCode, country);
            byNameCode.put(country.nameCode.toLowerCase(Locale.ROOT), country);
            countryMap.put(country.name, country);
            String mainRegion = util.getRegionCodeForCountryCode(Integer.parseInt(country.phoneCode));
            if (country.nameCode.equals(mainRegion)) {
                byPhoneCode.put(country.phoneCode, country);
            }
        }
    }

    private CountryData() {
    }

    /**
     * The names of the countries, in the order of countries.
     */
    public static List<String> getCountryNames() {
        ArrayList<String> names = new ArrayList<>();
        for (Country country : countries) {
            names.add(country.name);
        }
        return names;
    }
}
