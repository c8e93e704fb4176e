/*
 * Declares the binding variable ids; the only id is _all, valued 0.
 */
package com.solnetro.base.callrtc;

public class BR {
  public static final int _all = 0;
}
