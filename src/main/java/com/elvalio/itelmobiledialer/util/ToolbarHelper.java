package com.elvalio.itelmobiledialer.util;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The toolbar helper under the name these screens use: their toolbar always shows the up arrow.
 */
public final class ToolbarHelper extends toolbar.ToolbarHelper {

    private ToolbarHelper() {
    }

    public static void setupToolbar(AppCompatActivity activity, String title) {
        setupToolbar(activity, title, true);
    }

    public static void setup(AppCompatActivity activity, String title) {
        setupToolbar(activity, title);
    }

    /**
     * Keeps the title the activity already has (its label).
     */
    public static void setup(AppCompatActivity activity) {
        setupToolbar(activity, String.valueOf(activity.getTitle()));
    }

    public static void setUpToolbar(AppCompatActivity activity, String title) {
        setupToolbar(activity, title);
    }

    public static void setTitle(AppCompatActivity activity, String title) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        } else {
            activity.setTitle(title);
        }
    }

    public static void setToolbarTitle(AppCompatActivity activity, String title) {
        setTitle(activity, title);
    }
}
