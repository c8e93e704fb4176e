/*
 * Concrete binding for the poll creation layout, which has no variables or bound expressions. The
 * constructor resolves 35 slots, the root FrameLayout in slot 0 and the 34 views listed in
 * sViewsWithIds. It then passes the views to the superclass in that class's name order.
 * invalidateAll and executeBindings only set and clear a single dirty bit, so a bind pass changes
 * no view.
 */
package com.solnetro.base.im.databinding;

import android.view.View;

import com.solnetro.base.im.R;

public class ActivityPollCreationBindingImpl extends ActivityPollCreationBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order: option set n (1 to 10) takes slots 3n, 3n+1 and 3n+2 for
        // layoutN, textN and ivRemoveN; set 4 gets 12, 13 and 14. Slots 1, 2, 33 and 34 hold the
        // close icon, title, add-option text and fab.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.poll_title, 2);
        sViewsWithIds.put(R.id.layout1, 3);
        sViewsWithIds.put(R.id.text1, 4);
        sViewsWithIds.put(R.id.ivRemove1, 5);
        sViewsWithIds.put(R.id.layout2, 6);
        sViewsWithIds.put(R.id.text2, 7);
        sViewsWithIds.put(R.id.ivRemove2, 8);
        sViewsWithIds.put(R.id.layout3, 9);
        sViewsWithIds.put(R.id.text3, 10);
        sViewsWithIds.put(R.id.ivRemove3, 11);
        sViewsWithIds.put(R.id.layout4, 12);
        sViewsWithIds.put(R.id.text4, 13);
        sViewsWithIds.put(R.id.ivRemove4, 14);
        sViewsWithIds.put(R.id.layout5, 15);
        sViewsWithIds.put(R.id.text5, 16);
        sViewsWithIds.put(R.id.ivRemove5, 17);
        sViewsWithIds.put(R.id.layout6, 18);
        sViewsWithIds.put(R.id.text6, 19);
        sViewsWithIds.put(R.id.ivRemove6, 20);
        sViewsWithIds.put(R.id.layout7, 21);
        sViewsWithIds.put(R.id.text7, 22);
        sViewsWithIds.put(R.id.ivRemove7, 23);
        sViewsWithIds.put(R.id.layout8, 24);
        sViewsWithIds.put(R.id.text8, 25);
        sViewsWithIds.put(R.id.ivRemove8, 26);
        sViewsWithIds.put(R.id.layout9, 27);
        sViewsWithIds.put(R.id.text9, 28);
        sViewsWithIds.put(R.id.ivRemove9, 29);
        sViewsWithIds.put(R.id.layout10, 30);
        sViewsWithIds.put(R.id.text10, 31);
        sViewsWithIds.put(R.id.ivRemove10, 32);
        sViewsWithIds.put(R.id.addNewOption, 33);
        sViewsWithIds.put(R.id.fab, 34);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public ActivityPollCreationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 35 slots: the root plus the 34 mapped ids; the count must grow with the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityPollCreationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass's name order, not slot order, so ivRemove10 takes
        // bindings[32] right after ivRemove1's bindings[5]; a mismatch pairs views with the wrong
        // fields or fails a cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[33]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[34]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[28]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is reset, before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the bit invalidateAll set, so hasPendingBindings turns false after one pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
