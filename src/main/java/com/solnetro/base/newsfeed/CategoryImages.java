/*
 * Static map from nine category names to small drawable resources, filled once when the class
 * loads. Keys are case-sensitive, unlike the equalsIgnoreCase matching in
 * CategoriesAdapter.setImage, so "sports" finds no entry.
 */
package com.solnetro.base.newsfeed;

import java.util.HashMap;

public class CategoryImages {
    public static HashMap<String, Integer> images = new HashMap<>();

    static {
        images.put("Bangladesh", R.drawable.bangladesh_small);
        images.put("International", R.drawable.international_small);
        images.put("Sports", R.drawable.sports_small);
        images.put("Technology", R.drawable.technology_small);
        images.put("Entertainment", R.drawable.entertainment_small);
        images.put("LifeStyle", R.drawable.lifestyle_small);
        images.put("Health", R.drawable.health_small);
        images.put("Business", R.drawable.business_small);
        images.put("Science", R.drawable.science_small);
    }
}
