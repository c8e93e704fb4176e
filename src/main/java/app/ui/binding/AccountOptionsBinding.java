/*
 * Binds an account-options screen of three settings rows to an AccountOptionsListener. The
 * constructor maps the root's five slots and hands them to the base class. It then creates three
 * ClickListener objects with source ids 1 to 3 and marks the binding dirty. executeBindings wires
 * those listeners to the rows and sets each row's visibility from AppHelper flags. A click comes
 * back through _internalCallbackOnClick, which uses the source id to pick the activity to start on
 * the current listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import account.AccountOptionsListener;
import callback.ClickHandler;
import callback.ClickListener;

import com.elvalio.itelmobiledialer.ui.activity.settings_account_options.AccountOptionsActivity;
import com.elvalio.itelmobiledialer.ui.activity.settings_account_privacy.AccountPrivacyActivity;
import com.elvalio.itelmobiledialer.ui.activity.settings_change_number.ChangeNumberActivity;
import com.elvalio.itelmobiledialer.account.DeleteMyAccountActivity;
import com.elvalio.itelmobiledialer.ui.other.SettingsItemView;

import viewbinding.IncludedLayoutBinding;
import app.misc.AppHelper;
import app.ui.widgets.ViewVisibilityUtils;

public final class AccountOptionsBinding extends AccountOptionsBaseBinding implements ClickHandler {

    public final ClickListener deleteAccountListener;
    public final ClickListener changeNumberListener;
    public final ClickListener accountPrivacyListener;
    /**
     * Pending-work bits. The field starts with every bit set, and the constructor's invalidateAll
     * replaces that with 2, the only bit executeBindings acts on.
     */
    public long mDirtyFlags = -1L;

    public AccountOptionsBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, null));
    }

    private AccountOptionsBinding(View root, Object[] bindings) {
        super(null, root, ((SettingsItemView) bindings[3]), ((SettingsItemView) bindings[2]),
                ((SettingsItemView) bindings[1]), (LinearLayout) bindings[0]);
        this.textSizeItem.setTag(null);
        this.smartReplyItem.setTag(null);
        final View accountOptionsView = ((View) bindings[4]);
        // Slot 4 may be null. Only a view that is present is passed to IncludedLayoutBinding.bind.
        if (accountOptionsView != null) {
            IncludedLayoutBinding.bind(accountOptionsView);
        }
        this.backgroundItem.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // The second argument is the source id that comes back to _internalCallbackOnClick: 2
        // opens account deletion, 3 opens change number and 1 opens account privacy.
        this.deleteAccountListener = new ClickListener(this, 2);
        this.changeNumberListener = new ClickListener(this, 3);
        this.accountPrivacyListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under one lock, so a bit set by another thread after
            // this point is kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2 enters this block, so listeners and visibilities are applied after
        // invalidateAll. setViewModel's bit 1 alone does not enter it, since clicks read the view
        // model when they happen.
        if ((dirtyFlags & 2) != 0) {
            // textSizeItem gets source id 3, the change-number screen, and its visibility comes
            // from enableChangeNumberFeature.
            this.textSizeItem.setOnClickListener(changeNumberListener);
            ViewVisibilityUtils.setVisibleOrGone(textSizeItem, AppHelper.enableChangeNumberFeature);
            this.smartReplyItem.setOnClickListener(this.deleteAccountListener);
            ViewVisibilityUtils.setVisibleOrGone(smartReplyItem, AppHelper.enableDeleteAccountFeature);
            this.backgroundItem.setOnClickListener(accountPrivacyListener);
            ViewVisibilityUtils.setVisibleOrGone(backgroundItem, AppHelper.enableAccountPrivacySettings);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 32 is accepted; for example setVariable(32, listener) stores it and returns
        // true, while any other id returns false and changes nothing.
        if (32 == variableId) {
            setViewModel(((AccountOptionsListener) variable));
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(AccountOptionsListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // The field is copied once, so the null check and the call use the same reference.
                // With no listener set the click does nothing. A listener that is not an
                // AccountOptionsActivity makes the cast throw ClassCastException.
                final AccountOptionsListener viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ((AccountOptionsActivity) viewModel).startSpecificActivity(AccountPrivacyActivity.class);
                }
                break;
            }
            case 2: {
                final AccountOptionsListener viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ((AccountOptionsActivity) viewModel).startSpecificActivity(DeleteMyAccountActivity.class);
                }
                break;
            }
            case 3: {
                final AccountOptionsListener viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ((AccountOptionsActivity) viewModel).startSpecificActivity(ChangeNumberActivity.class);
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change marks this binding dirty.
        return false;
    }

}
