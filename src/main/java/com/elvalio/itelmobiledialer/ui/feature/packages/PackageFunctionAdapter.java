/*
 * Wraps a Kotlin Function1 as a java.util.function.Function by forwarding apply to invoke and
 * casting the result to String, so a result that is not a String throws ClassCastException.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages;

import kotlin.jvm.functions.Function1;

import java.util.function.Function;

public final class PackageFunctionAdapter implements Function {
    public final Function1 function;

    public PackageFunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override public final java.lang.Object apply(java.lang.Object value) {
        return (String) function.invoke(value);
    }
}
