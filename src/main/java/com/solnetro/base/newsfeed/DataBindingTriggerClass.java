/*
 * Empty class with no fields or methods.
 */
package com.solnetro.base.newsfeed;

public class DataBindingTriggerClass {
}
