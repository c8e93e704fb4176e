/*
 * Holds the views of an account options screen (three SettingsItemView rows inside a LinearLayout)
 * plus a mutable AccountOptionsListener, which concrete subclasses bind through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import account.AccountOptionsListener;

import com.elvalio.itelmobiledialer.ui.other.SettingsItemView;

public abstract class AccountOptionsBaseBinding extends ViewDataBinding {

    public final SettingsItemView backgroundItem;

    public final LinearLayout container;

    public AccountOptionsListener viewModel;

    public final SettingsItemView smartReplyItem;

    public final SettingsItemView textSizeItem;

    /**
     * The parameters come in a different order from the fields: text size, smart reply,
     * background, then container. The 0 passed on declares no observable local fields.
     */
    public AccountOptionsBaseBinding(Object obj, View root, SettingsItemView textSizeItem2, SettingsItemView smartReplyItem2, SettingsItemView backgroundItem2, LinearLayout container2) {
        super(obj, root, 0);
        this.textSizeItem = textSizeItem2;
        this.smartReplyItem = smartReplyItem2;
        this.backgroundItem = backgroundItem2;
        this.container = container2;
    }

    public abstract void setViewModel(AccountOptionsListener listener);
}
