/*
 * Binds one contact row to a ContactListItem. setViewModel stores the item, marks dirty bit 1 and
 * requests a rebind, and executeBindings later copies the item's fields into the row's text and
 * image views. invalidateAll sets bit 2 for a full pass, and both bits are tested through mask 3.
 * The fields are read directly rather than observed, so a change inside an already bound item
 * shows only after setViewModel or invalidateAll is called again.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alaap.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.elvalio.itelmobiledialer.contact.list.ContactListItem;

public final class ContactItemBinding extends ContactListItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivProfileImage, 5);
        sViewsWithIds.put(R.id.selected, 6);
        sViewsWithIds.put(R.id.tvUnblock, 7);
        sViewsWithIds.put(R.id.ivAudioCall, 8);
        sViewsWithIds.put(R.id.ivOutCall, 9);
        sViewsWithIds.put(R.id.vSubscriberIndicator, 10);
    }

    /**
     * Only stores the views. Unlike the View constructor below, it neither clears tags nor calls
     * invalidateAll, so no bind is scheduled.
     */
    public ContactItemBinding(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ShapeableImageView shapeableImageView, ImageView imageView4, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, constraintLayout, imageView, imageView2, imageView3, shapeableImageView, imageView4, textView, textView2, textView3);
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        int i2;
        // The flags are read and cleared under the same lock, so a bit that setViewModel sets
        // during this pass survives and triggers another pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContactListItem contactListItem = this.mViewModel;
        int i3 = 0;
        int i4 = 0;
        // With no item, each text is set to null, the image resource to 0 and both visibilities to
        // 0 (View.VISIBLE).
        if ((j & 3) == 0 || contactListItem == null) {
            str = null;
            i2 = 0;
            str3 = null;
            str2 = null;
        } else {
            int i5 = contactListItem.presenceIconRes;
            String str4 = contactListItem.separator;
            // The email is used unless TextUtils.isEmpty finds it null or zero-length; for
            // example, email "" and number "100" give "100".
            str2 = TextUtils.isEmpty(contactListItem.email) ? contactListItem.number : contactListItem.email;
            i4 = contactListItem.iconSize;
            i2 = contactListItem.photoSize;
            String displayName = contactListItem.getDisplayName();
            i3 = i5;
            str = str4;
            str3 = displayName;
        }
        if ((j & 3) != 0) {
            this.callIcon.setImageResource(i3);
            this.callIcon.setVisibility(i2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, str);
            this.nameText.setVisibility(i4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, str3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, str2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 30 is accepted; any other id returns false and leaves the row
        // untouched.
        if (30 == i) {
            setViewModel((ContactListItem) obj);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(ContactListItem contactListItem) {
        this.mViewModel = contactListItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // The bit is set before the rebind request, so the coming executeBindings sees (j & 3) !=
        // 0.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public ContactItemBinding(View root) {
        this(root, mapBindings(null, root, 11, null, sViewsWithIds));
    }

    private ContactItemBinding(View root, Object[] bindings) {
        // Slots 5, 6, 8 and 9 come from the id table. The views in slots 0 to 4 are not in it and
        // have their tags cleared below.
        this(null, root, (ConstraintLayout) bindings[0], (ImageView) bindings[8], (ImageView) bindings[2], (ImageView) bindings[9], (ShapeableImageView) bindings[5], (ImageView) bindings[6], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ImageView) bindings[2]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        ((TextView) bindings[3]).setTag(null);
        ((TextView) bindings[4]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
