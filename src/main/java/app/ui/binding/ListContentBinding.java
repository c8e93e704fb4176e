/*
 * Abstract binding base shared by three layout shapes, each constructor storing different view
 * types into the same loosely typed fields: a FrameLayout, a progress bar and two lists; two
 * included bindings and one list; or a ConstraintLayout with two images and two texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding extends ViewDataBinding {

    /**
     * Typed Object because the constructors store a FrameLayout, an EmptyStateBinding or a
     * ConstraintLayout here; callers must cast to the type their layout provides.
     */
    public final Object rootContainer;

    public final Object iconView;

    public final View listView;

    public Object headerText;
    public Object secondaryList;

    public ListContentBinding(Object _bindingComponent, View _root, FrameLayout rootContainer, ProgressBar iconView, RecyclerView listView, RecyclerView secondaryList, TextView headerText) {
        super(_bindingComponent, _root, 0);
        this.rootContainer = rootContainer;
        this.iconView = iconView;
        this.listView = listView;
        this.secondaryList = secondaryList;
        this.headerText = headerText;
    }

    public ListContentBinding(Object _bindingComponent, View _root, EmptyStateBinding rootContainer, ProfileSummaryBinding iconView, RecyclerView listView) {
        // This shape declares six observable local fields while the other two declare none, and it
        // leaves headerText and secondaryList null.
        super(_bindingComponent, _root, 6);
        this.rootContainer = rootContainer;
        this.iconView = iconView;
        this.listView = listView;
    }

    public ListContentBinding(Object _bindingComponent, View _root, ConstraintLayout rootContainer, AppCompatImageView iconView, AppCompatImageView listView, TextView headerText, TextView secondaryList) {
        super(_bindingComponent, _root, 0);
        this.rootContainer = rootContainer;
        this.iconView = iconView;
        this.listView = listView;
        this.headerText = headerText;
        this.secondaryList = secondaryList;
    }
}
