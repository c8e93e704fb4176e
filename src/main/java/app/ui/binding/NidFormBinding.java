/*
 * Binds a form layout of entry fields, image previews with capture icons, a submit button, a
 * progress bar and an info text, and the layout has no data variables. The constructor maps the
 * views into fourteen slots, checks each view's type and clears the root's tag. The dirty-flag
 * methods only record whether the first pass has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alaap.app.R;
import com.google.android.material.button.MaterialButton;

public final class NidFormBinding extends ViewDataBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        // Thirteen ids take slots 1 to 13; slot 0 is kept for the root ScrollView, so mapBindings
        // is asked for 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvFullName, 2);
        sViewsWithIds.put(R.id.tvDay, 3);
        sViewsWithIds.put(R.id.tvMon, 4);
        sViewsWithIds.put(R.id.tvYear, 5);
        sViewsWithIds.put(R.id.tvNidNo, 6);
        sViewsWithIds.put(R.id.ivNidFront, 7);
        sViewsWithIds.put(R.id.captureNIDfront, 8);
        sViewsWithIds.put(R.id.ivNidBack, 9);
        sViewsWithIds.put(R.id.captureNIDback, 10);
        sViewsWithIds.put(R.id.submit_button, 11);
        sViewsWithIds.put(R.id.progress, 12);
        sViewsWithIds.put(R.id.info, 13);
    }

    public NidFormBinding(View root) {
        this(root, mapBindings(null, root, 14, null, sViewsWithIds));
    }

    private NidFormBinding(View root, Object[] bindings) {
        super(null, root, 0);
        dirtyFlags = -1;
        // The casts check the view types of the mapped layout
        ImageView captureNidBack = (ImageView) bindings[10];
        ImageView captureNidFront = (ImageView) bindings[8];
        TextView info = (TextView) bindings[13];
        ImageView ivNidBack = (ImageView) bindings[9];
        ImageView ivNidFront = (ImageView) bindings[7];
        ProgressBar progress = (ProgressBar) bindings[12];
        MaterialButton submitButton = (MaterialButton) bindings[11];
        TextView tvDay = (TextView) bindings[3];
        // tvFullName and tvNidNo are cast to EditText rather than TextView, so the layout must
        // hold editable fields at slots 2 and 6 or construction throws ClassCastException.
        EditText tvFullName = (EditText) bindings[2];
        TextView tvMon = (TextView) bindings[4];
        EditText tvNidNo = (EditText) bindings[6];
        TextView tvTitle = (TextView) bindings[1];
        TextView tvYear = (TextView) bindings[5];
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with 0x1, which hasPendingBindings reports as pending until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, yet every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
