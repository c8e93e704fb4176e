/*
 * Binds the prepare-dialer screen so that a TextView shows the view model's waiting text.
 * setViewModel and changes to that LiveData set dirty bits and request a rebind, and
 * executeBindings reads the current text and writes it to the label. A progress image is exposed
 * through the superclass but never updated here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerViewModel;

public final class PrepareDialerBinding2 extends PrepareDialerBinding {

    public static final SparseIntArray viewIdMap;

    /**
     * Bits: 0x1 waiting text changed, 0x2 new view model, 0x4 full invalidation. The initial -1
     * marks all of them pending.
     */
    public long dirtyFlags = -1;

    public PrepareDialerBinding2(View root) {
        this(root, mapBindings(null, root, 6, null, viewIdMap));
    }

    private PrepareDialerBinding2(View root, Object[] bindings) {
        // Slot 5 holds the progressBar id but is passed as an ImageView; slots 2 to 4 are kept in
        // no field.
        super(null, root, (ImageView) bindings[5],
                (TextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.linearLayout4, 2);
        viewIdMap.put(R.id.im_logo, 3);
        viewIdMap.put(R.id.linearLayout3, 4);
        viewIdMap.put(R.id.progressBar, 5);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // This local shadows the labelText field, so the TextView is reached below as
        // this.labelText.
        androidx.lifecycle.LiveData labelText = null;
        java.lang.String viewModelLabelText = null;

        PrepareDialerViewModel viewModel =
                mViewModel;

        // Mask 0x7 covers all three bits, so any change re-reads the text. Example: after
        // setViewModel the flags are 0x2, and the LiveData is re-registered for the new model and
        // its value copied to the label.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {

                // The cast throws ClassCastException if getWaitingText returns a LiveData that is
                // not a MutableLiveData.
                labelText = (androidx.lifecycle.MutableLiveData) viewModel.getWaitingText();
            }
            // Local field 0 routes later text changes to onChangeViewModelLabelText. With no view
            // model, the label gets null text.
            updateLiveDataRegistration(0, labelText);


            java.lang.String viewModelLabelText1 = labelText != null ? (java.lang.String) labelText.getValue() : null;
            viewModelLabelText = viewModelLabelText1;
        }

        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelLabelText);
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
            dirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only slot 0 is registered, so other slots report no change.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelLabelText(((androidx.lifecycle.MutableLiveData) object), fieldId);
            }
        }
        return false;
    }


    // field id 0 stands for a change of all properties
    private boolean onChangeViewModelLabelText(androidx.lifecycle.MutableLiveData ViewModelLabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }

            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;

        if (39 == variableId) {
            setViewModel(((PrepareDialerViewModel) object));
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrepareDialerViewModel ViewModel) {

        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(39);
        super.requestRebind();
    }

}
