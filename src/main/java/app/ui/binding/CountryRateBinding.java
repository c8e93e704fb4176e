/*
 * Binds one country rate row and shows or hides the row's root layout from a single boolean, the
 * `expanded` variable. `setExpanded` and `invalidateAll` each record a dirty bit and request a
 * rebind, and `executeBindings` later reads and clears those bits under the object's lock before
 * applying the visibility. The other views are only held as references.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alaap.app.R;
import app.ui.widgets.ViewVisibilityUtils;

public final class CountryRateBinding extends ProfileSummaryBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is set by `setExpanded` and bit 2 by `invalidateAll`; `executeBindings` clears the
     * whole field.
     */
    public long mDirtyFlags;

    static {
        viewsWithIds.put(R.id.rateTextView, 1);
        viewsWithIds.put(R.id.talkTimeTextView, 2);
        viewsWithIds.put(R.id.ivFlagIcon, 3);
        viewsWithIds.put(R.id.tvCountryName, 4);
    }

    public CountryRateBinding(Object bindingComponent,
                              View root,

                              ImageView ivFlagIcon,
                              ConstraintLayout rootLayout,
                              TextView atRateTextView,
                              TextView tvCountryName,
                              TextView talkTimeTextView

    ) {
        super(bindingComponent, root,
                ivFlagIcon,
                rootLayout,
                atRateTextView,
                tvCountryName,
                talkTimeTextView
        );
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean canChangeTalkTime = this.selected;
        // Mask 3 covers both bits. For example, after construction the flags are 2, so 2 & 3 = 2
        // and the visibility is applied from `selected` even though `setExpanded` was never
        // called.
        if ((dirtyFlags & 3) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.rootLayout, canChangeTalkTime);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 26 is the only variable id this layout accepts; any other id returns false so the caller
        // can tell it was not bound.
        if (26 != variableId) {
            return false;
        }
        setExpanded((Boolean) variable);
        return true;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.selected = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of property 26 before the rebind is scheduled; the rebind runs later
        // through `executeBindings`.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public CountryRateBinding(View root) {
        this(root, mapBindings(null, root, 5, null, viewsWithIds));
    }

    private CountryRateBinding(View root, Object[] bindings) {
        // Slot 0 is the root `ConstraintLayout`, which doubles as the row layout that gets hidden.
        // Slots 1 to 4 come from the id table above.
        this(null, root, (ImageView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        // The -1 is overwritten to 2 by `invalidateAll` two lines later.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
