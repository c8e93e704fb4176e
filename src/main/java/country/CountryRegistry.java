package country;

import com.alaap.app.R;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.solnetro.base.util.Country;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Every country the app offers, built once from the platform's ISO country list and the dialing
 * codes of libphonenumber: the list in name order, and the lookups by ISO code (either case), by
 * dialing code and by name.
 */
public final class CountryRegistry {

    public static final ArrayList<Country> countries = new ArrayList<>();
    public static final ArrayList<Country> countryList = countries;
    public static final HashMap<String, Country> countriesByIso = new HashMap<>();
    public static final HashMap<String, Country> countriesByIsoCode = countriesByIso;
    public static final HashMap<String, Country> countryMap = countriesByIso;
    public static final HashMap<String, Country> countriesByCode = new HashMap<>();
    public static final HashMap<String, Country> countriesByName = new HashMap<>();

    static {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        for (String iso : Locale.getISOCountries()) {
            int code = phoneNumberUtil.getCountryCodeForRegion(iso);
            if (code == 0) {
                continue;
            }
            Locale locale = new Locale("", iso);
            Country country = new Country(locale.getDisplayCountry(Locale.ENGLISH), iso, String.valueOf(code), R.drawable.noflag);
            country.isoCode3 = locale.getISO3Country();
            countries.add(country);
        }
        countries.sort((a, b) -> a.name.compareToIgnoreCase(b.name));
        for (Country country : countries) {
            countriesByIso.put(country.isoCode, country);
            countriesByIso.put(country.isoCode.toLowerCase(Locale.ROOT), country);
            countriesByCode.putIfAbsent(country.dialingCode, country);
            countriesByName.put(country.name, country);
        }
    }
}
