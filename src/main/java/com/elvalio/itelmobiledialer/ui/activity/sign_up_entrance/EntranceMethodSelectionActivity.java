/*
 * Inflates the entrance-method layout through data binding, keeps the binding in a public field,
 * applies window insets to its root and sets this activity, which implements EntranceHandler, as
 * the binding's item.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up_entrance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.SingleItemBinding;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseWithoutCredentialActivity;

import entrance.EntranceHandler;

import toolbar.ToolbarHelper;

public final class EntranceMethodSelectionActivity extends BaseWithoutCredentialActivity implements EntranceHandler {
    public static final int $stable;
    public SingleItemBinding binding;

    static {
        $stable = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with a null parent and attachToParent false, so the root view carries no parent
        // layout params until something attaches it.
        SingleItemBinding inflate = (SingleItemBinding) DataBindingUtil.inflate(layoutInflater,
                R.layout.activity_entrance_method_selection, null, false);
        binding = inflate;
        View root = inflate.getRoot();
        ToolbarHelper.applyWindowInsets(this, root);
        SingleItemBinding it = binding;
        it.setItem(this);
        ViewDataBinding dataBinding = binding;
        // Setting the lifecycle owner lets LiveData used in the layout's expressions refresh the
        // views while this activity is active.
        dataBinding.setLifecycleOwner(this);
    }
}
