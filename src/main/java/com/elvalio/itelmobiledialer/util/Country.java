package com.elvalio.itelmobiledialer.util;

/**
 * A country: its English name, its two-letter code (nameCode, also code) and its calling code
 * (phoneCode, also dialCode), such as "Bangladesh", "BD", "880".
 */
public class Country {

    public final String name;
    public final String nameCode;
    public final String code;
    public final String phoneCode;
    public final String dialCode;

    public Country(String name, String nameCode, String phoneCode) {
        this.name = name;
        this.nameCode = nameCode;
        this.code = nameCode;
        this.phoneCode = phoneCode;
        this.dialCode = phoneCode;
    }
}
