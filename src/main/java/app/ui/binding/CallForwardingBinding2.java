/*
 * Binds a call-forwarding layout. The constructor maps the layout's views into an array, binds an
 * included layout if one is found, tags the root and schedules a first bind. setVariable accepts a
 * callbacks object and a view model but stores neither, and executeBindings only clears the dirty
 * flags, so the views keep their inflated state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.activity.settings_call_forward.CallForwardingCallbacks;
import com.elvalio.itelmobiledialer.ui.activity.settings_call_forward.CallForwardingViewModel;
import viewbinding.IncludedLayoutBinding;

public final class CallForwardingBinding2 extends BaseBinding3 {

    /**
     * Maps view ids to slots in the array built by mapBindings; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.include, 1);
        VIEW_IDS.put(R.id.callForwardingHolder, 2);
    }

    public long dirtyFlags = -1L;

    public CallForwardingBinding2(View _root) {
        // mapBindings walks the view tree under _root and fills three slots, placing each view
        // listed in VIEW_IDS at its mapped index; the private constructor then reads those slots.
        this(_root, mapBindings(null, _root, 3, null,
                VIEW_IDS));
    }

    private CallForwardingBinding2(View _root, Object[] _bindings) {
        super(null, _root, 0);
        final FrameLayout mboundView2 = (FrameLayout) _bindings[2];
        final Object mboundView1 = _bindings[1];
        // bind is called only when the include was found in slot 1.
        if (mboundView1 != null) {
            IncludedLayoutBinding.bind((View) mboundView1);
        }

        ((RelativeLayout) _bindings[0]).setTag(null);
        // Stores this binding on the root view's tag, so DataBindingUtil.getBinding on that view
        // returns it.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (CallForwardingBinding2.this) {
            // 4L is the only flag used here; any non-zero value makes hasPendingBindings report
            // true until executeBindings resets it.
            dirtyFlags = 4L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (CallForwardingBinding2.this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // both variables are accepted (and type-checked) but nothing is bound to them
        if (32 == variableId) {
            // The cast throws ClassCastException if an object of another type arrives under id 32.
            CallForwardingCallbacks callback = (CallForwardingCallbacks) variable;
        } else if (39 == variableId) {
            CallForwardingViewModel viewModel = (CallForwardingViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (CallForwardingBinding2.this) {
            this.dirtyFlags = 0;
        }
    }
}
