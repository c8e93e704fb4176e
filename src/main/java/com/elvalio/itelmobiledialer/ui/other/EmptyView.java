/*
 * Shows an empty-state panel made of an image, a title and a description, inflated from
 * empty_layout into this ConstraintLayout. The constructor inflates the layout, binds the three
 * child views to final fields, and then applies the EmptyView XML attributes once. After that, the
 * three public setters replace the image or the text at runtime. The image is swapped only when a
 * drawable attribute is given. A blank description hides its view and gives the title the normal
 * typeface style. No setter changes visibility, so a description hidden at inflation stays hidden
 * even after setEmptyDesc puts text in it.
 */
package com.elvalio.itelmobiledialer.ui.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alaap.app.R;

import kotlin.jvm.internal.Intrinsics;


import router.ActivityRouter;

public final class EmptyView extends ConstraintLayout {

    /**
     * Bound once in the constructor to the views of empty_layout; the not-null checks there ensure
     * they are non-null once construction finishes.
     */
    public final ImageView ivEmptyImage;
    public final TextView tvEmptyTitle;
    public final TextView tvEmptyDesc;

    /**
     * XML constructor; it forwards a default style attribute of 0, so only the XML attributes and
     * the theme apply.
     */
    public EmptyView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * A null argument shows empty text instead of failing, and the view's visibility is left as it
     * is.
     */
    public final void setEmptyDesc(String title) {

        TextView tvEmptyDesc = this.tvEmptyDesc;
        if (tvEmptyDesc != null) {
            if (title == null) {
                title = "";
            }
            tvEmptyDesc.setText(title);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvEmptyDesc");
            throw null;
        }
    }

    /**
     * A null resource id falls back to R.drawable.empty_transparent instead of keeping the
     * previous image.
     */
    public final void setEmptyImage(Integer num) {
        ImageView imageView = this.ivEmptyImage;
        if (imageView != null) {
            int i;
            if (num != null) {
                i = num;
            } else {
                i = R.drawable.empty_transparent;
            }
            imageView.setImageResource(i);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ivEmptyImage");
        throw null;
    }

    /**
     * Handles null the same way as setEmptyDesc: null becomes empty text.
     */
    public final void setEmptyTitle(String title) {
        TextView textView = this.tvEmptyTitle;
        if (textView != null) {
            if (title == null) {
                title = "";
            }
            textView.setText(title);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvEmptyTitle");
        throw null;
    }

    public EmptyView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        EmptyView emptyView = this;

        // Inflating with this view as the root attaches the layout's children directly to it,
        // which is why the findViewById calls below can find them.
        View.inflate(getContext(), R.layout.empty_layout, emptyView);

        View findViewByIdForLabel = findViewById(R.id.ivEmptyImage);
        // Throws NullPointerException if the id is absent, so empty_layout must keep ivEmptyImage,
        // tvEmptyTitle and tvEmptyDesc.
        Intrinsics.checkNotNullExpressionValue(findViewByIdForLabel, "findViewById(...)");
        ivEmptyImage = (ImageView) findViewByIdForLabel;

        View findViewByIdForLabel1 = findViewById(R.id.tvEmptyTitle);
        Intrinsics.checkNotNullExpressionValue(findViewByIdForLabel1, "findViewById(...)");
        tvEmptyTitle = (TextView) findViewByIdForLabel1;
        View findViewByIdForLabel2 = findViewById(R.id.tvEmptyDesc);
        Intrinsics.checkNotNullExpressionValue(findViewByIdForLabel2, "findViewById(...)");
        tvEmptyDesc = (TextView) findViewByIdForLabel2;

        // Indices below are positions in the EmptyView styleable: 2 is used as the title, 0 as the
        // description and 1 as the image resource.
        TypedArray obtainStyledAttributesForEmptyView = getContext().obtainStyledAttributes(attributeSet, R.styleable.EmptyView);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributesForEmptyView, "obtainStyledAttributes(...)");
        try {
            String string = obtainStyledAttributesForEmptyView.getString(2);
            String string2 = obtainStyledAttributesForEmptyView.getString(0);
            Drawable drawable = null;
            // A value of 0 means no image attribute was given, and the layout's own image is then
            // left in place.
            int resourceId = obtainStyledAttributesForEmptyView.getResourceId(1, 0);
            if (resourceId != 0) {
                drawable = ActivityRouter.getDrawable(getContext(), resourceId);
                ImageView imageView = this.ivEmptyImage;
                if (imageView != null) {
                    imageView.setImageDrawable(drawable);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ivEmptyImage");
                    throw null;
                }
            }
            TextView textView = this.tvEmptyTitle;
            if (textView != null) {
                // A missing title attribute yields null, which TextView shows as empty text.
                textView.setText(string);
                TextView textView2 = this.tvEmptyDesc;
                if (textView2 != null) {
                    textView2.setText(string2);
                    // TextUtils.isEmpty is true for both null and "", so an omitted or empty
                    // description hides the description view and sets the title to style 0
                    // (normal) with no explicit font family.
                    boolean isEmpty = TextUtils.isEmpty(string2);
                    if (isEmpty) {
                        TextView tvEmptyDesc = this.tvEmptyDesc;
                        if (tvEmptyDesc != null) {
                            tvEmptyDesc.setVisibility(View.GONE);
                            TextView tvEmptyTitle = this.tvEmptyTitle;
                            if (tvEmptyTitle != null) {
                                tvEmptyTitle.setTypeface(null, 0);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("tvEmptyTitle");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tvEmptyDesc");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvEmptyDesc");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvEmptyTitle");
                throw null;
            }
        } finally {
            // Recycling in finally releases the TypedArray even if a view call above throws; it
            // must not be read after this point.
            obtainStyledAttributesForEmptyView.recycle();
        }
    }
}
