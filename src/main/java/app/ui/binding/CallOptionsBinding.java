/*
 * Binds a call-options layout that has no variables and no bound expressions. The constructor maps
 * 28 views, binds an included layout and casts each mapped view. After that the single dirty bit
 * only records that an invalidate is pending, and executeBindings clears it without touching any
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.IncludedLayoutBinding;


import com.alaap.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class CallOptionsBinding extends ViewDataBindingBase {
    /**
     * Maps view ids to array slots 2 to 27 for views that carry no binding tag. Slot 0 is the root
     * and slot 1 the included layout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.ivProfilePhoto, 2);
        viewIdMap.put(R.id.tvUserName, 3);
        viewIdMap.put(R.id.tvPhoneNumber, 4);
        viewIdMap.put(R.id.last_presence_tv, 5);
        viewIdMap.put(R.id.subscriberCallOption, 6);
        viewIdMap.put(R.id.ivAudioCall, 7);
        viewIdMap.put(R.id.ivVideoCall, 8);
        viewIdMap.put(R.id.ivChat, 9);
        viewIdMap.put(R.id.vNotification, 10);
        viewIdMap.put(R.id.ivMute, 11);
        viewIdMap.put(R.id.tvMute, 12);
        viewIdMap.put(R.id.vBlock, 13);
        viewIdMap.put(R.id.ivBlock, 14);
        viewIdMap.put(R.id.tvBlock, 15);
        viewIdMap.put(R.id.vUnBlock, 16);
        viewIdMap.put(R.id.ivUnBlock, 17);
        viewIdMap.put(R.id.tvUnBlock, 18);
        viewIdMap.put(R.id.vMute, 19);
        viewIdMap.put(R.id.paidCallOption, 20);
        viewIdMap.put(R.id.phone_text, 21);
        viewIdMap.put(R.id.tvNumber, 22);
        viewIdMap.put(R.id.ivOutCall, 23);
        viewIdMap.put(R.id.ivSMS, 24);
        viewIdMap.put(R.id.paid_call_text, 25);
        viewIdMap.put(R.id.recyclerView, 26);
        viewIdMap.put(R.id.progressView, 27);
    }

    public CallOptionsBinding(View view) {
        // The array size 28 must cover the highest slot in viewIdMap (27) plus one.
        this(view, ViewDataBinding.mapBindings(null, view, 28, null, viewIdMap));
    }

    private CallOptionsBinding(View view, Object[] objs) {
        // Zero local field slots are reserved because nothing here is observed.
        super(null, view, 0);
        this.dirtyFlags = -1;

        // Views of the layout that this binding does not expose
        LinearLayout boundView7 = (LinearLayout) objs[7];
        LinearLayout boundView8 = (LinearLayout) objs[8];
        LinearLayout boundView9 = (LinearLayout) objs[9];
        FloatingActionButton boundView11 = (FloatingActionButton) objs[11];
        LinearLayout boundView6 = (LinearLayout) objs[6];
        FloatingActionButton boundView14 = (FloatingActionButton) objs[14];
        FloatingActionButton boundView17 = (FloatingActionButton) objs[17];
        ConstraintLayout boundView20 = (ConstraintLayout) objs[20];
        TextView boundView21 = (TextView) objs[21];
        RecyclerView boundView26 = (RecyclerView) objs[26];
        TextView boundView18 = (TextView) objs[18];
        TextView boundView15 = (TextView) objs[15];
        TextView boundView12 = (TextView) objs[12];
        TextView boundView22 = (TextView) objs[22];
        TextView boundView4 = (TextView) objs[4];
        LinearLayout boundView16 = (LinearLayout) objs[16];
        LinearLayout boundView13 = (LinearLayout) objs[13];
        LinearLayout boundView19 = (LinearLayout) objs[19];
        LinearLayout boundView10 = (LinearLayout) objs[10];
        FloatingActionButton boundView23 = (FloatingActionButton) objs[23];
        FloatingActionButton boundView24 = (FloatingActionButton) objs[24];
        ShapeableImageView boundView2 = (ShapeableImageView) objs[2];
        LinearLayout boundView27 = (LinearLayout) objs[27];
        TextView boundView25 = (TextView) objs[25];
        TextView boundView3 = (TextView) objs[3];
        TextView boundView5 = (TextView) objs[5];

        // The included layout is optional. When slot 1 is null, no nested binding is made.
        Object boundView1 = objs[1];
        if (boundView1 != null) {
            IncludedLayoutBinding.bind((View) boundView1);
        }

        ((LinearLayout) objs[0]).setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. Assigning it marks a pending pass that executeBindings
            // clears.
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
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id and stores nothing, as this binding has no variable fields to
        // set.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // With no observed fields, no field change can dirty the binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag makes hasPendingBindings false. No view is updated because no
        // expressions are bound.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
