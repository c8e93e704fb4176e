package com.elvalio.itelmobiledialer.signalling.sipUtil;

import java.util.ArrayList;

/**
 * A list that keeps each element once: adding one it already holds changes nothing.
 */
public class UniqueArrayList<E> extends ArrayList<E> {

    @Override
    public boolean add(E e) {
        if (contains(e)) {
            return false;
        }
        return super.add(e);
    }
}
