/*
 * Compiles the given regex once in the constructor and rejects a null or empty pattern with
 * IllegalArgumentException. It exposes the compiled Pattern through get(), which subclasses use to
 * implement validate.
 */
package com.elvalio.emoji.gif.tenor.tools.validator;

import android.text.TextUtils;

import com.elvalio.emoji.gif.tenor.tools.interfaces.IValidator;

import java.util.regex.Pattern;

/**
 * A base class for regex based validators.
 *
 */
public abstract class AbstractValidator<T> implements IValidator<T> {

    private static final long serialVersionUID = 1605380452419139489L;
    private final Pattern mPattern;

    public AbstractValidator(String regex) {
        if (TextUtils.isEmpty(regex)) {
            throw new IllegalArgumentException("regex cannot be empty");
        }
        mPattern = Pattern.compile(regex);
    }

    @Override
    public Pattern get() {
        return mPattern;
    }
}
