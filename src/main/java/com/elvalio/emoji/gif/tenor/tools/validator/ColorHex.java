/*
 * Checks text against a hex color pattern (#RGB, #RRGGBB or #AARRGGBB) through one shared
 * instance, and converts valid codes into Android color ints, expanding the three-digit form
 * first. The String overload of parse falls back to a default code, and throws when that default
 * is invalid too.
 */
package com.elvalio.emoji.gif.tenor.tools.validator;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * <p>Validators and related utilities for hex color values.</p>
 *
 */
public class ColorHex extends AbstractValidator<CharSequence> {

    private static final long serialVersionUID = -5985057771273176145L;
    /*
     * A static constant for reusing the same instance
     */
    public static final ColorHex INSTANCE = new ColorHex("^#([A-Fa-f0-9]{8}|[A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$");

    public ColorHex(String regex) {
        super(regex);
    }

    @Override
    public boolean validate(CharSequence charSequence) {
        return get().matcher(charSequence).matches();
    }

    public static boolean isValid(CharSequence input) {
        return !TextUtils.isEmpty(input) && INSTANCE.validate(input);
    }

    /**
     * Returns input when it is valid, else defaultValue when that is valid; when neither is, it
     * throws.
     */
    public static String parse(String input, String defaultValue) {
        if (isValid(input)) {
            return input;
        } else if (isValid(defaultValue)) {
            return defaultValue;
        }
        throw new IllegalArgumentException("default value must be a valid hex color code");
    }

    /**
     * Invalid or empty input yields 0.
     */
    public static int parse(String input) {
        return parse(input, 0);
    }

    public static int parse(String input, int defaultValue) {
        if (!isValid(input)) {
            return defaultValue;
        }
        // Length 4 can only be the #RGB form, which Color.parseColor does not accept, so each
        // digit is doubled: #F0A becomes #FF00AA.
        if (input.length() == 4) {
            input = new StringBuilder("#")
                    .append(input.charAt(1)).append(input.charAt(1))
                    .append(input.charAt(2)).append(input.charAt(2))
                    .append(input.charAt(3)).append(input.charAt(3)).toString();
        }
        return Color.parseColor(input);
    }
}
