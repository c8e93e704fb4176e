/*
 * Static list shared across the app, indexed by category id and written by CategoriesAdapter
 * clicks.
 */
package com.solnetro.base.newsfeed;

import java.util.ArrayList;

public class CategoryStatus {
    public static ArrayList<Integer> status = new ArrayList<>();
}
