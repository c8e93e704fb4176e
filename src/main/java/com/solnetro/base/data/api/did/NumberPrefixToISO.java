/*
 * Maps a phone number that begins with its country code digits to a two-letter region code by
 * looking up its prefix in one of two tables. getInstance creates the singleton and fills both
 * tables once. getCountryISO then looks only at the first digit. Numbers starting with 1 are
 * looked up by four-character prefix and fall back to "US". All others try a two-character prefix
 * and then a three-character one, and return "--" if neither matches. A leading "+" or "00"
 * matches no key. The getters and setters hand out and replace the live maps, so changes affect
 * every later lookup through the shared instance.
 */
package com.solnetro.base.data.api.did;

import java.util.HashMap;
import java.util.Map;

/**
 * The class has the implicit public constructor, so an instance made with new has null maps until
 * both fill methods have been called.
 */
public class NumberPrefixToISO {
    private static NumberPrefixToISO instance = null;
    /**
     * Keys are "1" followed by a three-digit area code; only numbers whose first digit is 1 are
     * looked up here.
     */
    public Map<String, String> fourDigitCodes;
    /**
     * Every key has two or three characters, because getCountryISO only tries prefixes of those
     * lengths; a key of any other length would never match.
     */
    public Map<String, String> countryCodes;


    /**
     * Both tables are filled only on the first call; later calls return the same instance with
     * whatever the maps hold by then.
     */
    public static NumberPrefixToISO getInstance(){
        if (instance==null){
            instance = new NumberPrefixToISO();
            instance.fillFourDigitCcodes();
            instance.fillRemainingCcodes();
        }
        return instance;
    }

    /**
     * Builds a new map on every call and assigns it to the field, discarding entries added through
     * the getter or a setter; it returns that same map.
     */
    public Map<String,String> fillFourDigitCcodes(){
        fourDigitCodes = new HashMap<>();

        // Entries before the Canada block map "1" plus an area code to regions other than the US;
        // for example, "12425551234" gives "1242" and then "BS".
        fourDigitCodes.put("1242","BS");

        fourDigitCodes.put("1246","BB");

        fourDigitCodes.put("1264","AI");

        fourDigitCodes.put("1268","AG");

        fourDigitCodes.put("1284","VG");

        fourDigitCodes.put("1340","VI");

        fourDigitCodes.put("1345","KY");

        fourDigitCodes.put("1441","BM");

        fourDigitCodes.put("1473","GD");

        fourDigitCodes.put("1649","TC");

        fourDigitCodes.put("1664","MS");

        fourDigitCodes.put("1670","MP");

        fourDigitCodes.put("1671","GU");

        fourDigitCodes.put("1684","AS");

        fourDigitCodes.put("1721","SX");

        fourDigitCodes.put("1758","LC");

        fourDigitCodes.put("1767","DM");

        fourDigitCodes.put("1784","VC");

        // Several prefixes can share a region: "PR" comes from both 1787 and 1939, and "DO" from
        // 1809, 1829 and 1849.
        fourDigitCodes.put("1787","PR");

        fourDigitCodes.put("1809","DO");

        fourDigitCodes.put("1829","DO");

        fourDigitCodes.put("1849","DO");

        fourDigitCodes.put("1868","TT");

        fourDigitCodes.put("1869","KN");

        fourDigitCodes.put("1876","JM");

        fourDigitCodes.put("1939","PR");

        //Canada
        fourDigitCodes.put("1204","CA");

        // All Canadian area codes map to "CA". Any "1" prefix missing from the table, such as
        // "1212", falls through to "US" in getCountryISO.
        fourDigitCodes.put("1226","CA");

        fourDigitCodes.put("1236","CA");

        fourDigitCodes.put("1249","CA");

        fourDigitCodes.put("1250","CA");

        fourDigitCodes.put("1289","CA");

        fourDigitCodes.put("1306","CA");

        fourDigitCodes.put("1343","CA");

        fourDigitCodes.put("1365","CA");

        fourDigitCodes.put("1403","CA");

        fourDigitCodes.put("1416","CA");

        fourDigitCodes.put("1418","CA");

        fourDigitCodes.put("1431","CA");

        fourDigitCodes.put("1437","CA");

        fourDigitCodes.put("1438","CA");

        fourDigitCodes.put("1450","CA");

        fourDigitCodes.put("1506","CA");

        fourDigitCodes.put("1514","CA");

        fourDigitCodes.put("1519","CA");

        fourDigitCodes.put("1579","CA");

        fourDigitCodes.put("1581","CA");

        fourDigitCodes.put("1587","CA");

        fourDigitCodes.put("1604","CA");

        fourDigitCodes.put("1613","CA");

        fourDigitCodes.put("1639","CA");

        fourDigitCodes.put("1647","CA");

        fourDigitCodes.put("1705","CA");

        fourDigitCodes.put("1709","CA");

        fourDigitCodes.put("1778","CA");

        fourDigitCodes.put("1780","CA");

        fourDigitCodes.put("1807","CA");

        fourDigitCodes.put("1819","CA");

        fourDigitCodes.put("1867","CA");

        fourDigitCodes.put("1873","CA");

        fourDigitCodes.put("1902","CA");

        fourDigitCodes.put("1905","CA");


        // The result is also stored in the field, so callers of getInstance see the filled map
        // without using this return value.
        return fourDigitCodes;
    }

    /**
     * Like the four-digit fill, this makes a new map on each call and assigns it to countryCodes
     * before returning it.
     */
    public Map<String, String> fillRemainingCcodes(){

        countryCodes = new HashMap<>();

        // The two-character check runs first, so a number starting "20" resolves here without a
        // three-character lookup. Two-character keys must not be prefixes of three-character keys,
        // or those longer keys would never be reached; none of the present keys collide this way.
        countryCodes.put("20", "EG");

        countryCodes.put("211", "SS");

        countryCodes.put("212", "MA");

        countryCodes.put("213", "DZ");

        countryCodes.put("216", "TN");

        countryCodes.put("218", "LY");

        countryCodes.put("220", "GM");

        countryCodes.put("221", "SN");

        countryCodes.put("222", "MR");

        countryCodes.put("223", "ML");

        countryCodes.put("224", "GN");

        countryCodes.put("225", "CI");

        countryCodes.put("226", "BF");

        countryCodes.put("227", "NE");

        countryCodes.put("228", "TG");

        countryCodes.put("229", "BJ");

        countryCodes.put("230", "MU");

        countryCodes.put("231", "LR");

        countryCodes.put("232", "SL");

        countryCodes.put("233", "GH");

        // Most 2xx regions need three characters: "2348031234567" misses "23", then matches "234"
        // and gives "NG".
        countryCodes.put("234", "NG");

        countryCodes.put("235", "TD");

        countryCodes.put("236", "CF");

        countryCodes.put("237", "CM");

        countryCodes.put("238", "CV");

        countryCodes.put("239", "ST");

        countryCodes.put("240", "GQ");

        countryCodes.put("241", "GA");

        countryCodes.put("242", "CG");

        countryCodes.put("243", "CD");

        countryCodes.put("244", "AO");

        countryCodes.put("245", "GW");

        countryCodes.put("246", "IO");

        // "SH" is reached from both "247" and "290".
        countryCodes.put("247", "SH");

        countryCodes.put("248", "SC");

        countryCodes.put("249", "SD");

        countryCodes.put("250", "RW");

        countryCodes.put("251", "ET");

        countryCodes.put("252", "SO");

        countryCodes.put("253", "DJ");

        countryCodes.put("254", "KE");

        countryCodes.put("255", "TZ");

        countryCodes.put("256", "UG");

        countryCodes.put("257", "BI");

        countryCodes.put("258", "MZ");

        countryCodes.put("260", "ZM");

        countryCodes.put("261", "MG");

        countryCodes.put("262", "RE");

        countryCodes.put("263", "ZW");

        countryCodes.put("264", "NA");

        countryCodes.put("265", "MW");

        countryCodes.put("266", "LS");

        countryCodes.put("267", "BW");

        countryCodes.put("268", "SZ");

        countryCodes.put("269", "KM");

        // "27" is one of only two two-character keys in the 2 range, together with "20".
        countryCodes.put("27", "ZA");

        countryCodes.put("290", "SH");

        countryCodes.put("291", "ER");

        countryCodes.put("297", "AW");

        countryCodes.put("298", "FO");

        countryCodes.put("299", "GL");

        // From here, the single-digit country code blocks mix two- and three-character keys, for
        // example "30" to "34" next to "350" to "359".
        countryCodes.put("30", "GR");

        countryCodes.put("31", "NL");

        countryCodes.put("32", "BE");

        countryCodes.put("33", "FR");

        countryCodes.put("34", "ES");

        countryCodes.put("350", "GI");

        countryCodes.put("351", "PT");

        countryCodes.put("352", "LU");

        countryCodes.put("353", "IE");

        countryCodes.put("354", "IS");

        countryCodes.put("355", "AL");

        countryCodes.put("356", "MT");

        countryCodes.put("357", "CY");

        countryCodes.put("358", "FI");

        countryCodes.put("359", "BG");

        countryCodes.put("36", "HU");

        countryCodes.put("370", "LT");

        countryCodes.put("371", "LV");

        countryCodes.put("372", "EE");

        countryCodes.put("373", "MD");

        countryCodes.put("374", "AM");

        countryCodes.put("375", "BY");

        countryCodes.put("376", "AD");

        countryCodes.put("377", "MC");

        countryCodes.put("378", "SM");

        countryCodes.put("379", "VA");

        countryCodes.put("380", "UA");

        countryCodes.put("381", "RS");

        countryCodes.put("382", "ME");

        countryCodes.put("383", "KS");

        countryCodes.put("385", "HR");

        countryCodes.put("386", "SI");

        countryCodes.put("387", "BA");

        countryCodes.put("388", "EU");

        countryCodes.put("389", "MK");

        countryCodes.put("39", "IT");

        countryCodes.put("40", "RO");

        countryCodes.put("41", "CH");

        countryCodes.put("420", "CZ");

        countryCodes.put("421", "SK");

        countryCodes.put("423", "LI");

        countryCodes.put("43", "AT");

        countryCodes.put("44", "GB");

        countryCodes.put("45", "DK");

        countryCodes.put("46", "SE");

        countryCodes.put("47", "NO");

        countryCodes.put("48", "PL");

        countryCodes.put("49", "DE");

        countryCodes.put("500", "FK");

        countryCodes.put("501", "BZ");

        countryCodes.put("502", "GT");

        countryCodes.put("503", "SV");

        countryCodes.put("504", "HN");

        countryCodes.put("505", "NI");

        countryCodes.put("506", "CR");

        countryCodes.put("507", "PA");

        countryCodes.put("508", "PM");

        countryCodes.put("509", "HT");

        // "51" to "58" resolve in two characters, while the 59x codes need three because there is
        // no "59" key.
        countryCodes.put("51", "PE");

        countryCodes.put("52", "MX");

        countryCodes.put("53", "CU");

        countryCodes.put("54", "AR");

        countryCodes.put("55", "BR");

        countryCodes.put("56", "CL");

        countryCodes.put("57", "CO");

        countryCodes.put("58", "VE");

        countryCodes.put("590", "GP");

        countryCodes.put("591", "BO");

        countryCodes.put("592", "GY");

        countryCodes.put("593", "EC");

        countryCodes.put("594", "GF");

        countryCodes.put("595", "PY");

        countryCodes.put("596", "MQ");

        countryCodes.put("597", "SR");

        countryCodes.put("598", "UY");

        countryCodes.put("599", "BQ");

        countryCodes.put("60", "MY");

        countryCodes.put("61", "AU");

        countryCodes.put("62", "ID");

        countryCodes.put("63", "PH");

        countryCodes.put("64", "NZ");

        countryCodes.put("65", "SG");

        countryCodes.put("66", "TH");

        countryCodes.put("670", "TL");

        countryCodes.put("672", "NF");

        countryCodes.put("673", "BN");

        countryCodes.put("674", "NR");

        countryCodes.put("675", "PG");

        countryCodes.put("676", "TO");

        countryCodes.put("677", "SB");

        countryCodes.put("678", "VU");

        countryCodes.put("679", "FJ");

        countryCodes.put("680", "PW");

        countryCodes.put("681", "WF");

        countryCodes.put("682", "CK");

        countryCodes.put("683", "NU");

        countryCodes.put("685", "WS");

        countryCodes.put("686", "KI");

        countryCodes.put("687", "NC");

        countryCodes.put("688", "TV");

        countryCodes.put("689", "PF");

        countryCodes.put("690", "TK");

        countryCodes.put("691", "FM");

        countryCodes.put("692", "MH");

        // Russia and Kazakhstan share the leading 7 and are split by the second digit: "77" gives
        // "KZ" and every other "7x" gives "RU". The bare "7" is never looked up.
        countryCodes.put("70", "RU");

        countryCodes.put("71", "RU");

        countryCodes.put("72", "RU");

        countryCodes.put("73", "RU");

        countryCodes.put("74", "RU");

        countryCodes.put("75", "RU");

        countryCodes.put("76", "RU");

        countryCodes.put("77", "KZ");

        countryCodes.put("78", "RU");

        countryCodes.put("79", "RU");

        // Three-character keys such as "800" and "808" work only because there is no "80" key to
        // match first.
        countryCodes.put("800", "XT");

        countryCodes.put("808", "XS");

        countryCodes.put("81", "JP");

        countryCodes.put("82", "KR");

        countryCodes.put("84", "VN");

        countryCodes.put("850", "KP");

        countryCodes.put("852", "HK");

        countryCodes.put("853", "MO");

        countryCodes.put("855", "KH");

        countryCodes.put("856", "LA");

        countryCodes.put("86", "CN");

        countryCodes.put("870", "XN");

        countryCodes.put("878", "XP");

        countryCodes.put("880", "BD");

        countryCodes.put("881", "XG");

        // "882" and "883" both give "XV".
        countryCodes.put("882", "XV");

        countryCodes.put("883", "XV");

        countryCodes.put("886", "TW");

        countryCodes.put("888", "XD");

        countryCodes.put("90", "TR");

        countryCodes.put("91", "IN");

        countryCodes.put("92", "PK");

        countryCodes.put("93", "AF");

        countryCodes.put("94", "LK");

        countryCodes.put("95", "MM");

        countryCodes.put("960", "MV");

        countryCodes.put("961", "LB");

        countryCodes.put("962", "JO");

        countryCodes.put("963", "SY");

        countryCodes.put("964", "IQ");

        countryCodes.put("965", "KW");

        countryCodes.put("966", "SA");

        countryCodes.put("967", "YE");

        countryCodes.put("968", "OM");

        countryCodes.put("970", "PS");

        countryCodes.put("971", "AE");

        countryCodes.put("972", "IL");

        countryCodes.put("973", "BH");

        countryCodes.put("974", "QA");

        countryCodes.put("975", "BT");

        countryCodes.put("976", "MN");

        countryCodes.put("977", "NP");

        countryCodes.put("979", "XR");

        countryCodes.put("98", "IR");

        countryCodes.put("991", "XC");

        //Tajikistan
        countryCodes.put("992", "TJ");

        countryCodes.put("993", "TM");

        //Azerbaijan
        countryCodes.put("994", "AZ");

        countryCodes.put("995", "GE");

        //Kyrgyzstan
        countryCodes.put("996", "KG");

        countryCodes.put("998", "UZ");

        countryCodes.put("388","EU");

        return countryCodes;

    }


    /**
     * Throws for null input, and throws StringIndexOutOfBoundsException when the number is shorter
     * than the prefix being cut. That means an empty string, a "1" number with fewer than four
     * characters, or a two-character number that misses the two-character table. Example:
     * "14165550100" gives "1416" and then "CA"; "442071234567" gives "44" and then "GB"; "9999"
     * misses both "99" and "999" and returns "--".
     */
    public String getCountryISO(String phoneNumber){
        String twoDigitCcode;
        String threeDigitCcode;
        String fourDigitCcode;
        String iso;
        // Any number starting with 1 is looked up only in the four-character table and never in
        // countryCodes.
        if (phoneNumber.substring(0,1).equals("1")){
            fourDigitCcode = phoneNumber.substring(0,4);
            if (fourDigitCodes.containsKey(fourDigitCcode)){
                iso = fourDigitCodes.get(fourDigitCcode);
            }else {
                // Every "1" prefix that is not listed is treated as the US, whatever the following
                // digits are.
                iso = "US";
            }
        }else {
            twoDigitCcode = phoneNumber.substring(0,2);
            if (countryCodes.containsKey(twoDigitCcode)){
                iso = countryCodes.get(twoDigitCcode);
            }else {
                threeDigitCcode = phoneNumber.substring(0,3);
                if (countryCodes.containsKey(threeDigitCcode)){
                    iso = countryCodes.get(threeDigitCcode);
                }else {
                    // Marker returned when neither a two- nor a three-character prefix matches.
                    iso = "--";
                }
            }
        }

        return iso;
    }

    /**
     * Both getters return the live maps, not copies, so changes made through them alter every
     * later lookup.
     */
    public Map<String, String> getCountryCodes() {
        return countryCodes;
    }

    public Map<String, String> getFourDigitCodes() {
        return fourDigitCodes;
    }

    /**
     * Replaces the map used by getCountryISO for all holders of the singleton; setting it to null
     * makes any later lookup of a number not starting with 1 throw.
     */
    public void setCountryCodes(Map<String, String> countryCodes) {
        this.countryCodes = countryCodes;
    }

    public void setFourDigitCodes(Map<String, String> fourDigitCodes) {
        this.fourDigitCodes = fourDigitCodes;
    }
}
