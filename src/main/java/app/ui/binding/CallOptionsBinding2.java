/*
 * Binds a call options layout whose eight LinearLayout, ProgressBar and TextView children are
 * handed to the CallbackLayout constructor. No variables are bound: setVariable accepts any id,
 * and executeBindings only clears the dirty flag, so the views keep whatever state other code
 * gives them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alaap.app.R;

public final class CallOptionsBinding2 extends CallbackLayout {

    /**
     * Fills slots 1 to 8 of the mapped view array; the private constructor reads them in a
     * different order to match the CallbackLayout constructor.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.appCallOption, 1);
        VIEW_IDS.put(R.id.free_audio_call, 2);
        VIEW_IDS.put(R.id.free_video_call, 3);
        VIEW_IDS.put(R.id.progress, 4);
        VIEW_IDS.put(R.id.progress_text, 5);
        VIEW_IDS.put(R.id.ajuraOutCall, 6);
        VIEW_IDS.put(R.id.gsmCallBackCalll, 7);
        VIEW_IDS.put(R.id.gsmOutCall, 8);
    }

    public long dirtyFlags = -1L;

    public CallOptionsBinding2(View _root) {
        this(_root, mapBindings(null, _root, 9, null,
                VIEW_IDS));
    }

    private CallOptionsBinding2(View _root, Object[] _bindings) {
        // Arguments pick slots by their VIEW_IDS numbers. For example, ajuraOutCall maps to 6 and
        // is passed first, and gsmOutCall maps to 8 and is passed last, so changing a mapping
        // means changing this call too.
        super(null, _root, (LinearLayout) _bindings[6], (LinearLayout) _bindings[1],
         (LinearLayout) _bindings[2], (LinearLayout) _bindings[3], (LinearLayout) _bindings[7],
         (ProgressBar) _bindings[4], (TextView) _bindings[5], (LinearLayout) _bindings[8]);
        final LinearLayout mboundView8 = (LinearLayout) _bindings[8];

        ((LinearLayout) _bindings[0]).setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (CallOptionsBinding2.this) {
            // 1L is the single full-rebind flag, and executeBindings sets it back to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (CallOptionsBinding2.this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // every variable id is accepted; nothing is bound
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever schedules a rebind; this binding registers no
        // observed fields.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (CallOptionsBinding2.this) {
            this.dirtyFlags = 0;
        }
    }
}
