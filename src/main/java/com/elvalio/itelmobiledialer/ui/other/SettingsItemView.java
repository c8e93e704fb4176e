/*
 * Builds a settings entry made of an icon and a title from SettingsItemView XML attributes,
 * inflated from settings_item_view_layout into this LinearLayout. All the work happens once in the
 * constructor, and no view is kept in a field.
 */
package com.elvalio.itelmobiledialer.ui.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alaap.app.R;

import kotlin.jvm.internal.Intrinsics;


import router.ActivityRouter;

public final class SettingsItemView extends LinearLayout {

    public SettingsItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public SettingsItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");

        View.inflate(getContext(), R.layout.settings_item_view_layout, this);
        TextView settingsItemTitle = findViewById(R.id.settingsItemTitle);
        ImageView settingsItemIcon = findViewById(R.id.settingsItemIcon);

        TypedArray obtainStyledAttributesForItemView = getContext().obtainStyledAttributes(attributeSet, R.styleable.SettingsItemView);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributesForItemView, "obtainStyledAttributes(...)");
        try {
            // Styleable indices: 2 is the title, 1 the icon resource and 0 the removeFilter flag,
            // which defaults to false.
            String title = obtainStyledAttributesForItemView.getString(2);
            int icon = obtainStyledAttributesForItemView.getResourceId(1, 0);
            boolean removeFilter = obtainStyledAttributesForItemView.getBoolean(0, false);

             settingsItemTitle.setText(title);
            // Without an icon attribute, the icon view is set to GONE, so it takes no space in the
            // row.
            if (icon != 0) {
                Drawable drawable = ActivityRouter.getDrawable(getContext(), icon);
                settingsItemIcon.setImageDrawable(drawable);
            } else {
                settingsItemIcon.setVisibility(GONE);
            }
            // This runs whether or not the icon is visible, and it replaces the view's current
            // color filter with one built from Color.TRANSPARENT.
            if (removeFilter) {
                settingsItemIcon.setColorFilter(Color.TRANSPARENT);
            }
        } finally {
            // Recycled in finally, so the array is released even if a call above throws.
            obtainStyledAttributesForItemView.recycle();
        }
    }
}
