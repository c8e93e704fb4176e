/*
 * Binds one contact list row to a ContactListItem. setAdapter stores the item and flags a rebind.
 * executeBindings then reads the display name, encrypted flag and photo path, and pushes them to a
 * text view, to the visibility helper for imageView, and to ImageUtil for userImage. Bit 0x1 marks
 * a new item and bit 0x2 a full rebind; a pass with either bit set applies all three views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alaap.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.contact.list.ContactListItem;
import app.ui.widgets.ViewVisibilityUtils;

public final class ContactListItemBinding2 extends ContactItemBinding2 {

    public static final SparseIntArray VIEW_IDS;

    static {
        // Only frameLayout2 and flRemove are found by id, at slots 4 and 5; slots 1 to 3 come from
        // binding tags on the views.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.frameLayout2, 4);
        VIEW_IDS.put(R.id.flRemove, 5);
    }

    /**
     * Kept as a field because executeBindings writes the display name into it on each rebind.
     */
    public final TextView mboundView3;

    public long dirtyFlags = -1L;

    public ContactListItemBinding2(View _root) {
        this(_root, mapBindings(null, _root, 6, null,
                VIEW_IDS));
    }

    private ContactListItemBinding2(View _root, Object[] _bindings) {
        // Slot 5 (flRemove) goes first, then slot 2 as imageView and slot 1 as userImage, in the
        // ContactItemBinding2 constructor's order.
        super(null, _root, (FrameLayout) _bindings[5], (AppCompatImageView) _bindings[2],
         (ShapeableImageView) _bindings[1]);
        final ConstraintLayout mboundView4 = (ConstraintLayout) _bindings[4];

        imageView.setTag(null);
        ((LinearLayout) _bindings[0]).setTag(null);
        mboundView3 = (TextView) _bindings[3];
        mboundView3.setTag(null);
        userImage.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (ContactListItemBinding2.this) {
            // 2L is the full-rebind bit; executeBindings tests it together with the item bit
            // through mask 0x3.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (ContactListItemBinding2.this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (30 == variableId) {
            // Id 30 is the only one accepted; the cast throws ClassCastException for any other
            // type.
            setAdapter((ContactListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setAdapter(ContactListItem adapter) {
        this.mAdapter = adapter;
        synchronized (ContactListItemBinding2.this) {
            // OR-ing keeps a full rebind (0x2) that is already queued.
            dirtyFlags |= 0x1L;
        }
        // Notifies any property-change callbacks registered on this binding that variable 30
        // changed.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (ContactListItemBinding2.this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String adapterDisplayName = null;
        boolean adapterEncrypted = false;
        java.lang.String adapterPhotoPath = null;
        ContactListItem adapter = this.mAdapter;
        boolean adapterEncrypted1 = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item, the name and photo path stay null and encrypted stays false, and
            // these defaults are still applied below, which clears the row.
            if (adapter != null) {
                // read adapter.displayName
                adapterDisplayName = adapter.getDisplayName();
                // read adapter.encrypted
                adapterEncrypted = adapter.encrypted;
                // read adapter.photoPath
                adapterPhotoPath = adapter.photoPath;
            }

            adapterEncrypted1 = adapterEncrypted;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.imageView, adapterEncrypted1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, adapterDisplayName);
            // The display name is passed as a third argument, alongside the photo path and the
            // target view.
            ImageUtil.setImageButTextImageOnException(adapterPhotoPath, this.userImage, adapterDisplayName);
        }
    }
}
