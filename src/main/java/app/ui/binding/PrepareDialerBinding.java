/*
 * Declares an abstract binding base that keeps an icon view, a label view and a view-model slot,
 * which subclasses set through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerViewModel;

public abstract class PrepareDialerBinding extends ViewDataBinding {

    public static final int defaultFlag = 0;
    public final ImageView iconView;
    public final TextView labelText;

    public PrepareDialerViewModel mViewModel;

    public abstract void setViewModel(PrepareDialerViewModel viewModel);

    public PrepareDialerBinding(Object bindingComponent, View root, ImageView imageView, TextView textView) {
        // Reserves one observable-field slot for subclasses.
        super(bindingComponent, root, 1);
        this.iconView = imageView;
        this.labelText = textView;
    }
}
