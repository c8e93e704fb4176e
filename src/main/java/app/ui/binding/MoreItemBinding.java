/*
 * Shows one MoreItem as an icon and a label. Setting the item marks bit 1 and invalidateAll sets
 * bit 2. Under either bit, executeBindings copies the item's drawableRes into the icon and its
 * titleRes into the label. The flags are taken and cleared under the object lock before any view
 * is touched.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvalio.itelmobiledialer.ui.fragment.more.MoreItem;

public final class MoreItemBinding extends MoreFragmentBinding {
    public long dirtyFlags;
    public final AppCompatImageView icon;
    public final TextView label;

    public MoreItemBinding(View view) {
        this(view, mapBindings(null, view, 3, null, null));
    }

    private MoreItemBinding(View view, Object[] objArr) {
        super(null, view, 0);
        this.dirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag(null);
        this.icon = (AppCompatImageView) objArr[1];
        this.icon.setTag(null);
        this.label = (TextView) objArr[2];
        this.label.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        int i = 0;
        int drawableRes = 0;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MoreItem moreItem = this.moreViewModel;
        // Mask 3 covers both the item bit and the full-pass bit, so either one rebinds both views.
        if ((j & 3) != 0) {
            if (moreItem != null) {
                i = moreItem.titleRes;
                drawableRes = moreItem.drawableRes;
            }
        }
        if ((j & 3) != 0) {
            this.icon.setImageResource(drawableRes);
            this.label.setText(i);
        }
    }

    /**
     * Reports pending work while any flag bit is still set.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * No LiveData or observable fields are registered, so there is never anything to mark.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setMoreViewModel(MoreItem moreItem) {
        this.moreViewModel = moreItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Only variable id 33 is accepted. A value that is not a MoreItem fails the cast.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        if (33 != i) {
            return false;
        }
        setMoreViewModel((MoreItem) obj);
        return true;
    }
}
