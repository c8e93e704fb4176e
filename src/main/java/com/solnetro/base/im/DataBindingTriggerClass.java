package com.solnetro.base.im;

/**
 * An empty class with no members; nothing in it runs or holds state.
 */
public class DataBindingTriggerClass {
}
