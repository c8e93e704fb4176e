/*
 * Binds a row of icon and title inside a LinearLayout container, driven by four variables. Each
 * setter stores its value, sets one dirty bit, notifies its property id and requests a rebind.
 * executeBindings then updates only the views whose bit, or the full-invalidation bit 0x10, is
 * set. The expanded flag controls the icon's visibility and the visible flag controls the whole
 * container's visibility.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.ui.widgets.ViewVisibilityUtils;

public final class ToggleItemBinding extends ImageTextBinding {

    public long dirtyFlags = -1;
    /**
     * Root view kept so its visibility can be switched by the visible flag.
     */
    public final LinearLayout container;

    public ToggleItemBinding(View root) {
        // Three slots filled from binding tags: container, icon, title.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private ToggleItemBinding(View root, Object[] views) {
        super(null, root, (TextView) views[2], (AppCompatImageView) views[1]);
        titleView.setTag(null);
        iconView.setTag(null);
        container = (LinearLayout) views[0];
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setExpanded(boolean expanded) {
        // Stored in flagVisible; bit 0x1, property id 28.
        this.flagVisible = expanded;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public final void setIcon(Drawable icon) {
        // Bit 0x2, property id 5.
        this.icon = icon;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setVisible(boolean visible) {
        // Stored in flagEnabled; bit 0x4, property id 27.
        this.flagEnabled = visible;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public final void setText(String text) {
        // Bit 0x8, property id 6.
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter called during execution
            // marks the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean expanded = this.flagVisible;
        Drawable icon = this.icon;
        boolean flagEnabled = this.flagEnabled;
        String text = this.text;
        // Each mask pairs one variable bit with 0x10. For example, after only setIcon the flags
        // are 0x2, so only iconDirty is non-zero. After invalidateAll the flags are 0x10, so all
        // four updates run.
        long expandedDirty = dirtyFlags & 0x11L;
        long iconDirty = dirtyFlags & 0x12L;
        long visibleDirty = dirtyFlags & 0x14L;
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, text);
        }
        if (expandedDirty != 0) {
            // Shows or hides the icon depending on the expanded flag.
            ViewVisibilityUtils.setVisibleOrGone(iconView, expanded);
        }
        if (iconDirty != 0) {
            iconView.setImageDrawable(icon);
        }
        if (visibleDirty != 0) {
            // Shows or hides the whole row depending on the visible flag.
            ViewVisibilityUtils.setVisibleOrGone(container, flagEnabled);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 alone forces every view update, since each mask includes it.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // These ids match the ids each setter notifies; an unknown id returns false.
        if (28 == variableId) {
            // The cast unboxes a Boolean, so a null value throws NullPointerException for both
            // flag variables.
            setExpanded((boolean) variable);
        }
        else if (5 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (27 == variableId) {
            setVisible((boolean) variable);
        }
        else if (6 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
