/*
 * Declares the binding for the scanned-information screen: two TextViews held for direct access,
 * plus listener and view-model variables that subclasses store through the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalio.itelmobiledialer.ui.feature.nid.scanned_info.ScannedInformationListener;
import com.elvalio.itelmobiledialer.ui.feature.nid.scanned_info.ScannedInformationViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class ScannedInformationBinding extends ViewDataBinding {
    @NonNull
    public final TextView mNameText;
    @NonNull
    public final TextView mDobText;
    public ScannedInformationListener mListener;
    public ScannedInformationViewModel mViewModel;

    public ScannedInformationBinding(View view, TextView mNameText,
                                     TextView mDobText, Object object) {
        // Passes 7 as the number of observable local fields a subclass can register; object is the
        // binding component.
        super(object, view, 7);
        this.mNameText = mNameText;
        this.mDobText = mDobText;
    }

    public abstract void setListener(@Nullable ScannedInformationListener listener);

    public abstract void setViewModel(@Nullable ScannedInformationViewModel viewModel);
}
