/*
 * Declares an empty public class with no fields or methods.
 */
package com.solnetro.base.callrtc;

public class DataBindingTriggerClass {
    }
