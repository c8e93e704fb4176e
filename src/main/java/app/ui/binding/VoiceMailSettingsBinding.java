/*
 * Maps a voicemail settings form into fourteen slots: the root LinearLayout and thirteen views
 * covering the enable switch, the email, password and forward-number fields with their layouts, a
 * condition label and layout, a type spinner and a save button. It has no variables and no
 * observed fields. Executing bindings only clears the dirty flag, and hasPendingBindings reports
 * true from invalidateAll until the next execution.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;


import com.alaap.app.R;

public final class VoiceMailSettingsBinding extends ViewDataBindingBase {

    /**
     * Slots 1 to 13 follow the form's order, from the settings header to the save button.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.settings_voicemail, 1);
        viewIdMap.put(R.id.thumb_voicemail, 2);
        viewIdMap.put(R.id.swtVoiceMailEnable, 3);
        viewIdMap.put(R.id.lnlEmail, 4);
        viewIdMap.put(R.id.edtEmail, 5);
        viewIdMap.put(R.id.lnlPassword, 6);
        viewIdMap.put(R.id.edtPassword, 7);
        viewIdMap.put(R.id.lnlForwardNumber, 8);
        viewIdMap.put(R.id.edtNumber, 9);
        viewIdMap.put(R.id.tvCondition, 10);
        viewIdMap.put(R.id.lnlCondition, 11);
        viewIdMap.put(R.id.spnType, 12);
        viewIdMap.put(R.id.btnSave, 13);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1.
     */
    public long dirtyFlags = -1;

    public VoiceMailSettingsBinding(View root) {
        // mapBindings walks the root and places each mapped view in its slot; slot 0 holds the
        // root.
        this(root, ViewDataBinding.mapBindings(null, root, 14, null, viewIdMap));
    }

    private VoiceMailSettingsBinding(View root, Object[] views) {
        // Zero local observable fields, so no field id is ever routed to onFieldChange.
        super(null, root, 0);
        AppCompatButton saveButton = (AppCompatButton) views[13];
        EditText emailEdit = (EditText) views[5];
        EditText numberEdit = (EditText) views[9];
        EditText passwordEdit = (EditText) views[7];
        LinearLayout conditionLayout = (LinearLayout) views[11];
        LinearLayout emailLayout = (LinearLayout) views[4];
        LinearLayout forwardNumberLayout = (LinearLayout) views[8];
        LinearLayout passwordLayout = (LinearLayout) views[6];
        RelativeLayout voicemailSettingsLayout = (RelativeLayout) views[1];
        AppCompatSpinner typeSpinner = (AppCompatSpinner) views[12];
        SwitchCompat voiceMailSwitch = (SwitchCompat) views[3];
        ImageView voicemailThumb = (ImageView) views[2];
        TextView conditionText = (TextView) views[10];
        final LinearLayout mboundView0 = (LinearLayout) views[0];
        // Clears the root's tag so that it is set by setRootTag instead.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since no view is bound to data.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
