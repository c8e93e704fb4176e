package com.elvalio.emoji.gif.tenor.tools.interfaces;

import java.io.Serializable;
import java.util.regex.Pattern;

/** A check of a value against a pattern. */
public interface IValidator<T> extends Serializable {

    Pattern get();

    boolean validate(T value);
}
