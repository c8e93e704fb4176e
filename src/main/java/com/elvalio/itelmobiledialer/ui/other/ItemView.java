/*
 * Draws a row with an icon, a title, a secondary title, a trailing arrow icon and a horizontal
 * rule, all configured once from ItemView XML attributes. The constructor inflates
 * item_view_layout into itself, looks up the five child views and copies the attribute values onto
 * them. No view is kept in a field, so this class offers no way to change the row after
 * construction.
 */
package com.elvalio.itelmobiledialer.ui.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alaap.app.R;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;


import router.ActivityRouter;

public final class ItemView extends ConstraintLayout {

    /**
     * XML constructor; it forwards a default style attribute of 0.
     */
    public ItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");

        View.inflate(getContext(), R.layout.item_view_layout, this);
        // These lookups are not null-checked, so item_view_layout must contain all five ids or the
        // calls below throw NullPointerException.
        TextView itemTitle = findViewById(R.id.itemTitle);
        TextView itemNextTitle = findViewById(R.id.itemNextTitle);
        ImageView itemIcon = findViewById(R.id.itemIcon);
        ImageView itemArrowIcon = findViewById(R.id.itemArrowIcon);
        View horizontalRuler = findViewById(R.id.hr);

        TypedArray obtainStyledAttributesForItemView = getContext().obtainStyledAttributes(attributeSet, R.styleable.ItemView);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributesForItemView, "obtainStyledAttributes(...)");
        try {
            // Styleable indices: 4 is the title, 3 the secondary title, 2 the icon resource, 0 the
            // arrow resource and 1 the rule style string.
            String title = obtainStyledAttributesForItemView.getString(4);
            String nextTitle = obtainStyledAttributesForItemView.getString(3);
            int icon = obtainStyledAttributesForItemView.getResourceId(2, 0);
            int arrowIcon = obtainStyledAttributesForItemView.getResourceId(0, 0);
            // The comparison below is case-sensitive, so "Gone" or an absent value (null) leaves
            // the rule visible.
            String style = obtainStyledAttributesForItemView.getString(1);


            // Resource id 0 means the attribute is absent, so each image keeps whatever the layout
            // defines.
            if (icon != 0) {
                Drawable drawable = ActivityRouter.getDrawable(getContext(), icon);
                itemIcon.setImageDrawable(drawable);
            }
            if (arrowIcon != 0) {
                Drawable drawable = ActivityRouter.getDrawable(getContext(), arrowIcon);
                itemArrowIcon.setImageDrawable(drawable);
            }
            itemTitle.setText(title);
            itemNextTitle.setText(nextTitle);
            // The rule is hidden only when the style equals "gone"; in every other case it stays
            // visible.
            horizontalRuler.setVisibility(StringsKt.equals(style, "gone", false) ? View.GONE : View.VISIBLE);
        } finally {
            // Recycled in finally, so the array is released even if a call above failed.
            obtainStyledAttributesForItemView.recycle();
        }
    }
}
