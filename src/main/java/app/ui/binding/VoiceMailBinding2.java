/*
 * Abstract data binding for the voicemail screen holding an adapter and a view model, which
 * concrete subclasses set through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elvalio.itelmobiledialer.ui.fragment.voicemail.VoiceMailAdapter;
import com.elvalio.itelmobiledialer.ui.fragment.voicemail.VoiceMailViewModel;

public abstract class VoiceMailBinding2 extends ViewDataBinding {

    public VoiceMailAdapter adapter;

    public VoiceMailViewModel viewModel;

    public VoiceMailBinding2(final Object bindingComponent, final View root, final int localFieldCount) {
        // The subclass chooses how many observable local fields to reserve.
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setAdapter(VoiceMailAdapter adapter);

    public abstract void setViewModel(VoiceMailViewModel viewModel);
}
