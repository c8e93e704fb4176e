/*
 * Binds a date-picker dialog layout. The public constructor maps the root into four slots and
 * hands the picker and the two buttons to the parent constructor. A single initial-bind bit is
 * then set, and executeBindings later clears it without writing to any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;
import com.google.android.material.button.MaterialButton;

public final class DatePickerDialogBinding extends AppBarBinding3 {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdToIndex.put(R.id.datePicker, 1);
        viewIdToIndex.put(R.id.cancel, 2);
        viewIdToIndex.put(R.id.ok, 3);
    }

    public DatePickerDialogBinding(View rootView) {
        // The array is built before the private constructor runs because the parent constructor
        // needs the views, and Java requires the super call to come first.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 4, null, viewIdToIndex));
    }

    private DatePickerDialogBinding(View rootView, Object[] bindings) {
        // Following viewIdToIndex, slot 2 is the cancel button, slot 1 the picker and slot 3 the
        // ok button. The parent's parameter order differs from the slot order.
        super(null, rootView, (MaterialButton) bindings[2], (DatePicker) bindings[1], (MaterialButton) bindings[3]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Claims every variable id while keeping none.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
