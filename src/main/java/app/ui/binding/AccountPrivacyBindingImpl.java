/*
 * Binds an account-privacy layout. It shows two privacy strings from a view model's live data in
 * two text views, and sends clicks on two rows to a listener that opens a privacy dialog. Setters
 * and live-data change handlers OR bits into dirtyFlags and request a rebind. executeBindings
 * takes and clears those bits, then refreshes only the views whose bits are set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import viewbinding.IncludedLayoutBinding;
import callback.ClickCallback;
import callback.ClickListener;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.activity.settings_account_privacy.AccountPrivacyActivity;
import com.elvalio.itelmobiledialer.ui.activity.settings_account_privacy.AccountPrivacyListener;
import com.elvalio.itelmobiledialer.ui.activity.settings_account_privacy.AccountPrivacyViewModel;

public final class AccountPrivacyBindingImpl extends AccountPrivacyBinding implements ClickCallback {
    /**
     * Bit meanings: 1 profile-picture live data, 2 status live data, 4 listener, 8 view model, 16
     * full invalidate. Every read and write happens under the instance lock except the
     * constructor's first assignment.
     */
    public long dirtyFlags;
    public final LinearLayout mboundView1;
    public final TextView mboundView2;
    public final LinearLayout mboundView3;
    public final TextView mboundView4;
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    public AccountPrivacyBindingImpl(View view) {
        // mapBindings returns six slots indexed by binding tag. No include list or view-id map is
        // passed, so only tagged views are found.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, null));
    }

    private AccountPrivacyBindingImpl(View view, Object[] objArr) {
        // Two local field slots are reserved, matching the live-data registrations at indices 0
        // and 1 in executeBindings.
        super(null, view, 2);
        this.dirtyFlags = -1;
        // objArr[5] is optional and may be null
        Object includedView = objArr[5];
        // Slot 5 holds the included layout's root. Its binding is created but not kept.
        if (includedView != null) {
            IncludedLayoutBinding.bind((View) includedView);
        }
        ((LinearLayout) objArr[0]).setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) objArr[1];
        this.mboundView1 = linearLayout2;
        linearLayout2.setTag(null);
        TextView textView = (TextView) objArr[2];
        this.mboundView2 = textView;
        textView.setTag(null);
        LinearLayout linearLayout3 = (LinearLayout) objArr[3];
        this.mboundView3 = linearLayout3;
        linearLayout3.setTag(null);
        TextView textView2 = (TextView) objArr[4];
        this.mboundView4 = textView2;
        textView2.setTag(null);
        setRootTag(view);
        // The ids 1 and 2 given here are the ids _internalCallbackOnClick switches on, so the
        // first row opens the profile-photo dialog and the second the status dialog.
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced. Bit 16 alone still
            // passes every mask in executeBindings (16 & 25 and 16 & 26 are nonzero), so every
            // view is refreshed.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // 32 and 39 are the binding-resource ids for the two variables. Any other id returns false
        // so the caller knows it was not handled.
        if (32 == i) {
            setPrivacySettings((AccountPrivacyListener) obj);
            return true;
        } else if (39 != i) {
            return false;
        } else {
            setViewModel((AccountPrivacyViewModel) obj);
            return true;
        }
    }

    @Override
    public final void setPrivacySettings(AccountPrivacyListener accountPrivacyListener) {
        this.privacySettings = accountPrivacyListener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Property observers of this binding are told the variable changed before the rebind is
        // scheduled.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(AccountPrivacyViewModel accountPrivacyViewModel) {
        this.viewModel = accountPrivacyViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Field ids 0 and 1 are the slots used by updateLiveDataRegistration for profile-picture
        // and status live data. Any other id reports no change.
        if (i == 0) {
            return onChangeViewModelProfilePicturePrivacy((androidx.lifecycle.MutableLiveData) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeViewModelStatusPrivacy((androidx.lifecycle.MutableLiveData) obj, i2);
    }

    private boolean onChangeViewModelProfilePicturePrivacy(androidx.lifecycle.MutableLiveData liveData, int i) {
        // Only change id 0 dirties the view. Any other id returns false and leaves the flags
        // untouched, so no rebind follows.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelStatusPrivacy(androidx.lifecycle.MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Id 1 opens the profile-photo dialog and id 2 the status dialog. A null listener makes
        // the click do nothing. The listener is cast to AccountPrivacyActivity, so any other
        // implementation throws ClassCastException here.
        if (i != 1) {
            if (i == 2) {
                AccountPrivacyListener accountPrivacyListener = this.privacySettings;
                if (accountPrivacyListener != null) {
                    ((AccountPrivacyActivity) accountPrivacyListener).showPrivacyDialog(((AccountPrivacyActivity) accountPrivacyListener).getString(R.string.status), "STATUS_PRIVACY");
                }
            }
        } else {
            AccountPrivacyListener accountPrivacyListener2 = this.privacySettings;
            if (accountPrivacyListener2 != null) {
                ((AccountPrivacyActivity) accountPrivacyListener2).showPrivacyDialog(((AccountPrivacyActivity) accountPrivacyListener2).getString(R.string.profile_photo_privacy), "PROFILE_PICTURE_PRIVACY");
            }
        }
    }

    @Override
    public final void executeBindings() {
        String string;
        String str;
        long j;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change arriving during binding
            // sets fresh bits for the next pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountPrivacyViewModel accountPrivacyViewModel = this.viewModel;
        // 27 is 1|2|8|16, 25 is 1|8|16 and 26 is 2|8|16. The listener bit 4 is in none of them, so
        // a new listener updates no views; clicks read the field when they happen.
        if ((27 & j) != 0) {
            if ((j & 25) != 0) {
                LiveData<?> profilePicturePrivacy = accountPrivacyViewModel != null ? (androidx.lifecycle.MutableLiveData) accountPrivacyViewModel.getProfilePicturePrivacy() : null;
                // Re-registering slot 0 swaps the observer to the current view model's live data.
                // If the view model is null, null is passed and the text becomes null.
                updateLiveDataRegistration(0, profilePicturePrivacy);
                str = profilePicturePrivacy != null ? (String) profilePicturePrivacy.getValue() : null;
            } else {
                str = null;
            }
            if ((j & 26) != 0) {
                LiveData<?> statusPrivacy = accountPrivacyViewModel != null ? (androidx.lifecycle.MutableLiveData) accountPrivacyViewModel.getStatusPrivacy() : null;
                updateLiveDataRegistration(1, statusPrivacy);
                if (statusPrivacy != null) {
                    string = (String) statusPrivacy.getValue();
                } else {
                    string = null;
                }
            } else {
                string = null;
            }
        } else {
            string = null;
            str = null;
        }
        // Click listeners are attached only on a full invalidate, because the callbacks never
        // change.
        if ((j & 16) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback1);
            this.mboundView3.setOnClickListener(this.mCallback2);
        }
        if ((j & 25) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, str);
        }
        if ((j & 26) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, string);
        }
    }
}
