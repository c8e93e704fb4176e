/*
 * Holds static news-category state shared by all callers: a string-to-array map and the saved
 * category list.
 */
package com.solnetro.base.newsfeed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class NewsCategories {

    private static HashMap<String, String[]> types = new HashMap<>();
    private static ArrayList<String> savedCategoryList = new ArrayList<>();

    public static void setSavedCategoryList(ArrayList<String> mSavedCategoryList) {
        // Copying first means that passing the list from getSavedCategoryList back in is not
        // emptied by clear(); the stored list object stays the same, so earlier references see the
        // new contents.
        ArrayList<String> copy = new ArrayList<>(mSavedCategoryList);
        NewsCategories.savedCategoryList.clear();
        NewsCategories.savedCategoryList.addAll(copy);
        Log.i("NewsFeed", "NewsCategories savedCategoryList "+Arrays.asList(NewsCategories.savedCategoryList).toString());
    }

    public static void setTypes(HashMap<String, String[]> types) {
        // Merges rather than replaces: keys absent from the argument keep their previous arrays,
        // and keys present are overwritten.
        NewsCategories.types.putAll(types);
    }

    public static ArrayList<String> getSavedCategoryList() {
        return savedCategoryList;
    }


    public static HashMap<String, String[]> getTypes() {
        return types;
    }
}
