/*
 * Binds a country list row. Two String variables, set through setVariable or the setters, are
 * written to two TextViews by executeBindings. Each setter has its own dirty bit, so only the
 * changed text is rewritten. A flag image and an expand/collapse icon are mapped by id and passed
 * to the superclass with the two text views. Setters store the value, mark their bit, notify
 * property listeners and request a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CountryItemBinding extends UserProfileBinding {

    public long dirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public CountryItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    // The bound views are mapped once and handed to the superclass.
    private CountryItemBinding(View root, Object[] objArray) {
        // Slots 1 and 2 are the text views and slots 3 and 4 the two images mapped by id; the last
        // superclass argument is null.
        super(root,
              (ImageView) objArray[4],
              (TextView) objArray[2],
              (TextView) objArray[1],
              (ShapeableImageView) objArray[3],
              null);
        LinearLayout linearLayout = (LinearLayout) objArray[0];
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        linearLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long bindingDirtyFlags;
        synchronized (this) {
            bindingDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String localSubTitle = this.subtitle;
        String localTitle = this.title;
        // Mask 6 is bit 2 (setSubtitle) plus bit 4 (invalidateAll); mask 5 below is bit 1
        // (setTitle) plus bit 4.
        long dirtyFlagCopy = bindingDirtyFlags & 6L;
        if ((bindingDirtyFlags & 5L) != 0L) {
            // Example: setVariable(20, "A") runs setTitle, which stores "A" in the subtitle field
            // and sets bit 1. The next pass sees 1 & 5 != 0 and writes "A" to titleView, while 1 &
            // 6 == 0 leaves subtitleView untouched.
            TextViewBindingAdapter.setText(this.titleView, localSubTitle);
        }
        if (dirtyFlagCopy != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, localTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls in both masks, so a full invalidation rewrites both text views.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // A value that is not a String for id 20 or 21 throws ClassCastException. Any other id
        // returns false, telling the framework the variable is not handled here.
        if (20 == n) {
            this.setTitle((String) object);
        } else if (21 == n) {
            this.setSubtitle((String) object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setTitle(String closePeer) {
        // The value goes into the subtitle field, which executeBindings writes to titleView under
        // bit 1.
        this.subtitle = closePeer;
        synchronized (this) {
            this.dirtyFlags = dirtyFlags | 1L;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(String peer) {
        // The value goes into the title field, which executeBindings writes to subtitleView under
        // bit 2.
        this.title = peer;
        synchronized (this) {
            this.dirtyFlags = dirtyFlags | 2L;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    static {
        sViewsWithIds.put(R.id.ivFlag, 3);
        sViewsWithIds.put(R.id.ivExpandCollapseIcon, 4);
    }

}
