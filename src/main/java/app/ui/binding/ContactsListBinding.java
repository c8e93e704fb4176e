/*
 * Binds a contacts list layout that has nine repeated rows of six views plus an included layout,
 * with no variables or expressions. The public constructor maps the views into a 56-slot array,
 * binds the included layout and marks everything dirty. executeBindings then only clears the dirty
 * state, so the binding locates the views but never writes to them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import viewbinding.IncludedLayoutBinding;
import com.alaap.app.R;

public final class ContactsListBinding extends ViewDataBindingBase {

    /**
     * Maps each view id to its slot in the bindings array. Slots 2 to 55 hold the nine rows at six
     * ids per row; slots 0 and 1 are not listed here.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true until the first
     * executeBindings call.
     */
    public long dirtyFlags = -1;

    public ContactsListBinding(View root) {
        // 56 is the array size, since the highest mapped slot is 55.
        this(root, mapBindings(null, root, 56, null, viewIdMap));
    }

    private ContactsListBinding(View root, Object[] bindings) {
        super(null, root, 0);

        // Slot 1 holds the included layout's root, and it is bound through IncludedLayoutBinding
        // only when the mapping found it.
        if (bindings[1] != null) {
            IncludedLayoutBinding.bind((View) bindings[1]);
        }

        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty with flag 1 and asks for a rebind, which here only resets the
        // flags.
        invalidateAll();
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.viewRelativeLayout1, 2);
        viewIdMap.put(R.id.indexTextView1, 3);
        viewIdMap.put(R.id.removeImageView1, 4);
        viewIdMap.put(R.id.userImageView1, 5);
        viewIdMap.put(R.id.nameTextView1, 6);
        viewIdMap.put(R.id.numberTextView1, 7);
        viewIdMap.put(R.id.viewRelativeLayout2, 8);
        viewIdMap.put(R.id.indexTextView2, 9);
        viewIdMap.put(R.id.removeImageView2, 10);
        viewIdMap.put(R.id.userImageView2, 11);
        viewIdMap.put(R.id.nameTextView2, 12);
        viewIdMap.put(R.id.numberTextView2, 13);
        viewIdMap.put(R.id.viewRelativeLayout3, 14);
        viewIdMap.put(R.id.indexTextView3, 15);
        viewIdMap.put(R.id.removeImageView3, 16);
        viewIdMap.put(R.id.userImageView3, 17);
        viewIdMap.put(R.id.nameTextView3, 18);
        viewIdMap.put(R.id.numberTextView3, 19);
        viewIdMap.put(R.id.viewRelativeLayout4, 20);
        viewIdMap.put(R.id.indexTextView4, 21);
        viewIdMap.put(R.id.removeImageView4, 22);
        viewIdMap.put(R.id.userImageView4, 23);
        viewIdMap.put(R.id.nameTextView4, 24);
        viewIdMap.put(R.id.numberTextView4, 25);
        viewIdMap.put(R.id.viewRelativeLayout5, 26);
        viewIdMap.put(R.id.indexTextView5, 27);
        viewIdMap.put(R.id.removeImageView5, 28);
        viewIdMap.put(R.id.userImageView5, 29);
        viewIdMap.put(R.id.nameTextView5, 30);
        viewIdMap.put(R.id.numberTextView5, 31);
        viewIdMap.put(R.id.viewRelativeLayout6, 32);
        viewIdMap.put(R.id.indexTextView6, 33);
        viewIdMap.put(R.id.removeImageView6, 34);
        viewIdMap.put(R.id.userImageView6, 35);
        viewIdMap.put(R.id.nameTextView6, 36);
        viewIdMap.put(R.id.numberTextView6, 37);
        viewIdMap.put(R.id.viewRelativeLayout7, 38);
        viewIdMap.put(R.id.indexTextView7, 39);
        viewIdMap.put(R.id.removeImageView7, 40);
        viewIdMap.put(R.id.userImageView7, 41);
        viewIdMap.put(R.id.nameTextView7, 42);
        viewIdMap.put(R.id.numberTextView7, 43);
        viewIdMap.put(R.id.viewRelativeLayout8, 44);
        viewIdMap.put(R.id.indexTextView8, 45);
        viewIdMap.put(R.id.removeImageView8, 46);
        viewIdMap.put(R.id.userImageView8, 47);
        viewIdMap.put(R.id.nameTextView8, 48);
        viewIdMap.put(R.id.numberTextView8, 49);
        viewIdMap.put(R.id.viewRelativeLayout9, 50);
        viewIdMap.put(R.id.indexTextView9, 51);
        viewIdMap.put(R.id.removeImageView9, 52);
        viewIdMap.put(R.id.userImageView9, 53);
        viewIdMap.put(R.id.nameTextView9, 54);
        viewIdMap.put(R.id.numberTextView9, 55);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on any variable, so a pass just clears the dirty flags.
            // hasPendingBindings then stays false until invalidateAll runs again.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so no change can dirty this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Every id is reported as set, and the object is not stored anywhere.
        boolean variableSet = true;

        return variableSet;
    }

}
