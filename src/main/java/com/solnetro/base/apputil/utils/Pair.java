package com.solnetro.base.apputil.utils;

import com.elvalio.itelmobiledialer.util.EventParam;

/** An analytics event's parameter under the name these callers use. */
public class Pair extends EventParam {

    public Pair(String name, String value) {
        super(name, value);
    }
}
