/*
 * Fills the permission empty state: it pushes emptyTitle, emptyDesc and emptyImage into the
 * EmptyView and shows or hides permissionLayout from visible. The setters and setVariable each OR
 * one bit into dirtyFlags (1 title, 2 visible, 4 image, 8 description) and request a rebind.
 * executeBindings snapshots and clears the bits and touches only the matching views; bit 16 from
 * invalidateAll refreshes all four.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.ui.widgets.ViewVisibilityUtils;

import com.alaap.app.R;
import com.google.android.material.button.MaterialButton;
import com.elvalio.itelmobiledialer.ui.other.EmptyView;

public final class PermissionEmptyBinding extends EmptyStateBinding {

    // variables
    public long dirtyFlags;

    // sparse array
    public static final SparseIntArray emptyIds = new SparseIntArray();

    static {
        // These ids fill slots 2 and 3 of the 4-slot array from mapBindings, which the private
        // constructor casts to LinearLayout and MaterialButton.
        emptyIds.put(R.id.directory_search_section, 2);
        emptyIds.put(R.id.allowPermission, 3);
    }

    public PermissionEmptyBinding(Object bindingComponent, View root, MaterialButton button, LinearLayout container, RelativeLayout permissionLayout, EmptyView emptyView) {
        super(bindingComponent, root, button, container, permissionLayout, emptyView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the setters' lock keeps a concurrent setter's bit for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // variables
        String title = this.emptyTitle;
        boolean visible = this.visible;
        int emptyImage = this.emptyImage;
        String emptyDesc = this.emptyDesc;

        // Example: setVisible sets bit 2, and 2 & 0x12 is nonzero while 2 & 0x18, 2 & 0x14 and 2 &
        // 0x11 are zero, so only permissionLayout changes.
        if ((dirtyFlags & 0x12L) != 0L) {
            ViewVisibilityUtils.setVisibleOrGone(this.permissionLayout, visible);
        }

        if ((dirtyFlags & 0x18L) != 0L) {
            this.emptyView.setEmptyDesc(emptyDesc);
        }

        if ((dirtyFlags & 0x14L) != 0L) {
            this.emptyView.setEmptyImage(emptyImage);
        }

        if ((dirtyFlags & 0x11L) != 0L) {
            this.emptyView.setEmptyTitle(title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int value) {
        return false;
    }

    @Override
    public final void setEmptyDesc(String desc) {
        this.emptyDesc = desc;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        // 17 is the same id that setVariable maps to emptyDesc.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {

        // The title has no setter of its own, so id 19 stores emptyTitle and sets bit 1 inline,
        // then falls through to the final return true. Ids 25, 18 and 17 delegate to setters and
        // need non-null values, because the Boolean and Integer are unboxed.
        if (19 == variableId) {
            this.emptyTitle = (String) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(19);
            super.requestRebind();
        } else if (25 == variableId) {
            setVisible((Boolean) value);
            return true;
        } else if (18 == variableId) {
            setEmptyImage((Integer) value);
            return true;
        } else if (17 == variableId) {
            setEmptyDesc((String) value);
            return true;
        } else {
            // Unknown ids report false so the caller knows the variable does not belong here.
            return false;
        }
        return true;
    }

    @Override
    public final void setEmptyImage(int state) {
        this.emptyImage = state;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void setVisible(boolean state) {
        this.visible = state;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public PermissionEmptyBinding(View root) {
        this(root, mapBindings(null, root, 4, null, emptyIds));
    }

    private PermissionEmptyBinding(View root, Object[] bindings) {
        // Slot 0, the root RelativeLayout, becomes permissionLayout, and slot 1 becomes emptyView.
        this(null, root, (MaterialButton) bindings[3], (LinearLayout) bindings[2], (RelativeLayout) bindings[0], (EmptyView) bindings[1]);
        // -1 marks every bit, but invalidateAll just below replaces it with 16, which still
        // matches all four checks.
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        ((EmptyView) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
