/*
 * Declares the binding for an empty-state layout: a button, a container, a permission layout and
 * an EmptyView, plus variables for visibility, image, title and description.
 * PermissionEmptyBinding extends this class, implements the setters and pushes the variables into
 * emptyView and permissionLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elvalio.itelmobiledialer.ui.other.EmptyView;

public abstract class EmptyStateBinding extends ViewDataBinding {

    // variables
    public boolean visible;
    public int emptyImage;
    public String emptyDesc;
    /**
     * No setter is declared for emptyTitle; PermissionEmptyBinding writes it through setVariable
     * id 19.
     */
    public String emptyTitle;

    // views
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RelativeLayout permissionLayout;
    @NonNull
    public final EmptyView emptyView;

    public EmptyStateBinding(@Nullable Object bindingComponent, @NonNull View root,
            @NonNull MaterialButton button,
            @NonNull LinearLayout container,
            @NonNull RelativeLayout permissionLayout,
            @NonNull EmptyView emptyView) {
        // 0 observable local fields, so subclasses get no field-change callbacks to react to.
        super(bindingComponent, root, 0);

        this.button = button;
        this.container = container;
        this.permissionLayout = permissionLayout;
        this.emptyView = emptyView;
    }


    public abstract void setEmptyImage(int emptyImage);

    public abstract void setEmptyDesc(String emptyDesc);

    public abstract void setVisible(boolean visible);
}
