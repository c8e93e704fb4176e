package com.elvalio.itelmobiledialer.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Sets the toolbar of an activity's layout as its action bar, with a title and the up arrow.
 * The activity's home item then reaches onOptionsItemSelected as android.R.id.home.
 */
public final class ToolbarHelper {

    private ToolbarHelper() {
    }

    public static void setupToolbar(AppCompatActivity activity, String title) {
        Toolbar toolbar = findToolbar(activity.findViewById(android.R.id.content));
        if (toolbar != null) {
            activity.setSupportActionBar(toolbar);
        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        setTitle(activity, title);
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

    /**
     * The first Toolbar in the view tree, depth first.
     */
    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar toolbar = findToolbar(group.getChildAt(i));
                if (toolbar != null) {
                    return toolbar;
                }
            }
        }
        return null;
    }
}
