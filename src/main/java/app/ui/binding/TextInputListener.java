/*
 * Copies the text in the binding's amountView back into the DialpadViewModel's searchText
 * LiveData, the view-to-model half of a two-way binding. Nothing is written when the binding has
 * no headerPresenter or that presenter's searchText is null.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import app.dialpad.DialpadViewModel;

public final class TextInputListener implements InverseBindingListener {
    public final DialpadBinding binding;

    public TextInputListener(DialpadBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        NidCaptureFormBinding radioGroup = this.binding;
        String text = ((TextView)radioGroup.amountView).getText().toString();
        DialpadViewModel dialpadViewModel = radioGroup.headerPresenter;
        if (dialpadViewModel != null) {
            androidx.lifecycle.MutableLiveData searchText = dialpadViewModel.searchText;
            if (searchText != null) {
                // MutableLiveData.setValue must be called on the main thread.
                searchText.setValue(text);
            }
        }
    }
}
