package com.elvalio.itelmobiledialer.base;

/**
 * Has no state or behaviour of its own.
 */
public final class EmptyMarker {
}
