/*
 * Holds a single constant, _all, fixed at 0.
 */
package com.solnetro.base.newsfeed;

public class BR {
  public static final int _all = 0;
}
