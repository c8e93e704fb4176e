/*
 * Connects a call-forwarding form to its view model and presenter: seven LiveData values from the
 * view model drive the header, number text, country picker listener and the visibility of the icon
 * and container, while three click listeners route taps into _internalCallbackOnClick. Setters and
 * onFieldChange record what changed as bits in mDirtyFlags and request a rebind; executeBindings
 * takes and clears those bits under the lock, then re-reads only the LiveData whose own bit, the
 * view model bit 0x100 or the full-refresh bit 0x200 is set. The submit path validates prefix and
 * number, joins them and asks the DID API to forward the selected DID.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alaap.app.R;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import com.solnetro.base.data.api.did.api.DIDApiV3;
import com.solnetro.base.data.model.did.DIDV3;
import com.elvalio.itelmobiledialer.ui.feature.roaming.forward_external.ForwardExternalListener;
import com.elvalio.itelmobiledialer.ui.feature.roaming.forward_external.ForwardNumberCallback;
import com.elvalio.itelmobiledialer.ui.feature.roaming.forward_external.RoamingForwardExternalFragment;
import com.elvalio.itelmobiledialer.ui.feature.roaming.forward_external.RoamingForwardExternalViewModel;

import java.util.Objects;

import callback.ClickHandler;
import callback.ClickListener;
import kotlin.Unit;
import kotlin.text.StringsKt;
import app.helper.AppUtils;
import timber.log.Timber;
import app.ui.widgets.ViewVisibilityUtils;

public final class ForwardExternalBinding extends RoamingForwardExternalBinding implements ClickHandler {

    /**
     * Maps the EditText's id to slot 8, the one view mapBindings finds by id; root slot 0 and
     * slots 1 to 7 come from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ajuraInsertNumber, 8);
    }
    /**
     * Each listener carries the id given at construction, which _internalCallbackOnClick switches
     * on: 1 for mCallback9, 3 for mCallback11 and 2 for mCallback10.
     */
    public final ClickListener mCallback9;
    public final ClickListener mCallback11;
    public final ClickListener mCallback10;

    public ForwardExternalBinding(View root) {
        // mapBindings fills a nine-slot array, index 0 for the root and 1 to 8 for the views
        // passed to the base constructor.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }
    private ForwardExternalBinding(View root, Object[] bindings) {
        super(null, root
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (EditText) bindings[8]
            , (MaterialButton) bindings[6]
            , (CountryCodePicker) bindings[4]
            , (MaterialButton) bindings[7]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            );
        // Clears each mapped view's tag now that mapBindings has used it to find the view.
        this.headerText.setTag(null);
        this.balanceText.setTag(null);
        this.cancelButton.setTag(null);
        this.countryCodePicker.setTag(null);
        this.submitButton.setTag(null);
        this.contactsIcon.setTag(null);
        this.containerLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Listeners are built once here; executeBindings attaches them only on a full refresh (bit
        // 0x200).
        mCallback9 = new ClickListener(this, 1);
        mCallback11 = new ClickListener(this, 3);
        mCallback10 = new ClickListener(this, 2);
        // Runs last so the first pass sees every view and listener already in place.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-refresh bit; every mask in executeBindings includes it, so one
                // pass rebinds all views and re-attaches the click listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still unconsumed by executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // 32 and 39 are the variable ids for presenter and view model; any other id returns false
        // and changes nothing.
        if (32 == variableId) {
            setPresenter((ForwardExternalListener) variable);
        }
        else {
            if (39 != variableId) {
                return false;
            }
            setViewModel((RoamingForwardExternalViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setPresenter(ForwardExternalListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x80 marks the presenter; no mask in executeBindings reads it, and the presenter
            // is read only in _internalCallbackOnClick at tap time.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(RoamingForwardExternalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every per-field mask (0x301 to 0x340), so a new view model
            // re-reads all seven LiveData values and re-registers their observers.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 6 are the LiveData slots registered in executeBindings
        // (flagResource, canSubmit, prefix, formData, canCancel, number, success), each mapping to
        // bit 1 << id; e.g. id 5 (number) sets 0x20. Only fieldId 0 marks a slot dirty; any other
        // fieldId or an unknown slot returns false.
        boolean changed = true;
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so changes made while this pass runs set
        // fresh bits rather than being wiped by the reset.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoamingForwardExternalViewModel viewModel = this.mViewModel;
        int viewModelFlagResource;
        boolean viewModelCanSubmit;
        String viewModelPrefix;
        CountryCodePicker.OnCountryChangeListener viewModelFormData;
        boolean viewModelCanCancel;
        String viewModelNumber;
        boolean viewModelSuccess;

        // 0x37f covers every bit except the presenter's 0x80, so a presenter-only change reads no
        // LiveData.
        if ((dirtyFlags & 0x37fL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                androidx.lifecycle.LiveData flagResourceLiveData;
                if (viewModel != null) {
                    flagResourceLiveData = viewModel.flagResource;
                } else {
                    flagResourceLiveData = null;
                }
                // Registering slot 0 ties flagResource to onFieldChange; passing null when there
                // is no view model drops any earlier observer for that slot.
                updateLiveDataRegistration(0, flagResourceLiveData);
                // safeUnbox turns a null Integer into 0, so a missing view model or unset value
                // yields resource 0.
                viewModelFlagResource = ViewDataBinding.safeUnbox(flagResourceLiveData != null ? (Integer) flagResourceLiveData.getValue() : null);
            } else {
                viewModelFlagResource = 0;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                androidx.lifecycle.LiveData canSubmitLiveData;
                if (viewModel != null) {
                    canSubmitLiveData = viewModel.canSubmit;
                } else {
                    canSubmitLiveData = null;
                }
                updateLiveDataRegistration(1, canSubmitLiveData);
                // A null Boolean unboxes to false, which hides headerText below.
                viewModelCanSubmit = ViewDataBinding.safeUnbox(canSubmitLiveData != null ? (Boolean) canSubmitLiveData.getValue() : null);
            } else {
                viewModelCanSubmit = false;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                androidx.lifecycle.LiveData prefixLiveData;
                if (viewModel != null) {
                    prefixLiveData = viewModel.prefix;
                } else {
                    prefixLiveData = null;
                }
                updateLiveDataRegistration(2, prefixLiveData);
                if (prefixLiveData != null) {
                    viewModelPrefix = (String) prefixLiveData.getValue();
                } else {
                    viewModelPrefix = null;
                }
            } else {
                viewModelPrefix = null;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                androidx.lifecycle.LiveData formDataLiveData;
                if (viewModel != null) {
                    formDataLiveData = viewModel.formData;
                } else {
                    formDataLiveData = null;
                }
                updateLiveDataRegistration(3, formDataLiveData);
                if (formDataLiveData != null) {
                    // The cast expects formData to hold the picker's country-change listener
                    // itself, which is applied to countryCodePicker below.
                    viewModelFormData = (CountryCodePicker.OnCountryChangeListener) formDataLiveData.getValue();
                } else {
                    viewModelFormData = null;
                }
            } else {
                viewModelFormData = null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                androidx.lifecycle.LiveData canCancelLiveData;
                if (viewModel != null) {
                    canCancelLiveData = viewModel.canCancel;
                } else {
                    canCancelLiveData = null;
                }
                updateLiveDataRegistration(4, canCancelLiveData);
                viewModelCanCancel = ViewDataBinding.safeUnbox(canCancelLiveData != null ? (Boolean) canCancelLiveData.getValue() : null);
            } else {
                viewModelCanCancel = false;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                androidx.lifecycle.LiveData numberLiveData;
                if (viewModel != null) {
                    numberLiveData = viewModel.number;
                } else {
                    numberLiveData = null;
                }
                updateLiveDataRegistration(5, numberLiveData);
                if (numberLiveData != null) {
                    viewModelNumber = (String) numberLiveData.getValue();
                } else {
                    viewModelNumber = null;
                }
            } else {
                viewModelNumber = null;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                androidx.lifecycle.LiveData successLiveData;
                if (viewModel != null) {
                    successLiveData = viewModel.success;
                } else {
                    successLiveData = null;
                }
                updateLiveDataRegistration(6, successLiveData);
                // A null or unset success unboxes to false, leaving contactsIcon gone.
                viewModelSuccess = ViewDataBinding.safeUnbox(successLiveData != null ? (Boolean) successLiveData.getValue() : null);
            } else {
                viewModelSuccess = false;
            }
        } else {
            // Defaults for that case; no view update below fires then, since each of their masks
            // lies inside 0x37f.
            viewModelSuccess = false;
            viewModelFlagResource = 0;
            viewModelCanSubmit = false;
            viewModelPrefix = null;
            viewModelNumber = null;
            viewModelFormData = null;
            viewModelCanCancel = false;
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // headerText visibility follows canSubmit and its text follows prefix, so one view
            // reflects two LiveData values under separate bits.
            ViewVisibilityUtils.setVisibleOrGone(this.headerText, viewModelCanSubmit);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelPrefix);
        }
        // Listeners are attached only on a full refresh; a new presenter needs no re-attaching
        // because the click path reads mPresenter when the tap arrives.
        if ((dirtyFlags & 0x200L) != 0) {
            this.balanceText.setOnClickListener(mCallback9);
            this.cancelButton.setOnClickListener(mCallback10);
            this.submitButton.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, viewModelNumber);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.countryCodePicker.setOnCountryChangeListener(viewModelFormData);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.contactsIcon, viewModelSuccess);
        }
        // contactsIcon shows the flag resource and is visible only while success is true.
        if ((dirtyFlags & 0x301L) != 0) {
            this.contactsIcon.setImageResource(viewModelFlagResource);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.containerLayout, viewModelCanCancel);
        }
    }

    /**
     * sourceId 1 (balanceText) does nothing, 2 (cancelButton) pops the back stack, 3
     * (submitButton) validates and forwards; paths 2 and 3 do nothing when no presenter is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if (sourceId != 1) {
            // stays null when no DID is selected
            Unit forwarded = null;
            if (sourceId != 2) {
                if (sourceId == 3) {
                    ForwardExternalListener presenter = this.mPresenter;
                    if (presenter != null) {
                        RoamingForwardExternalFragment fragment = presenter.fragment;
                        // Both values are read from the fragment's view model at tap time, not
                        // from the bound copies, so they reflect the latest LiveData values.
                        String prefix = AppUtils.normalizePhoneNumber((String) fragment.getViewModel().prefix.getValue());
                        String number = AppUtils.normalizePhoneNumber((String) fragment.getViewModel().getForwardNumber().getValue());
                        // Comparing to an empty string ignoring case means this alert fires only
                        // when the normalized prefix is empty.
                        if (StringsKt.equals(prefix, "", true)) {
                            String title = fragment.requireActivity().getString(R.string.title_validation_error);
                            String message = fragment.requireActivity().getString(R.string.select_forwarding_country_name);
                            fragment.alert(title, message);
                        } else {
                            Objects.requireNonNull(number);
                            if (number.length() == 0) {
                                String title = fragment.requireActivity().getString(R.string.title_validation_error);
                                String message = fragment.requireActivity().getString(R.string.enter_forward_number);
                                fragment.alert(title, message);
                            } else if (number.length() < 7) {
                                String title = fragment.requireActivity().getString(R.string.title_validation_error);
                                String message = fragment.requireActivity().getString(R.string.enter_valid_forwarding_number);
                                fragment.alert(title, message);
                            } else {
                                RoamingForwardExternalViewModel model = fragment.getViewModel();
                                DIDV3 did = fragment.getViewModel().did;
                                Number didID;
                                if (did != null) {
                                    didID = did.getDidID();
                                } else {
                                    didID = null;
                                }
                                Objects.requireNonNull(prefix);
                                Timber.Forest.d("forwardDIDtoNumber called... " + didID + " " + number + " " + prefix);
                                try {
                                    // A leading '-' is dropped before joining; e.g. prefix "-44"
                                    // and number "1234567" give "441234567".
                                    if (prefix.charAt(0) == '-') {
                                        prefix = prefix.substring(1);
                                    }
                                    number = prefix.concat(number);
                                } catch (Exception e) {
                                    // the number is forwarded as entered
                                }
                                // Without a DID id nothing is sent and no progress is shown; only
                                // the warning below is logged.
                                if (didID != null) {
                                    // Progress is shown before the call; ForwardNumberCallback
                                    // receives the view model and the joined number for the
                                    // result.
                                    fragment.showProgress(fragment.getString(R.string.please_wait));
                                    int intValue = didID.intValue();
                                    DIDApiV3.Companion.getAccess()
                                            .forwardDIDtoNumber(intValue, number, DIDApiV3.DID_TYPE.ROAMING_DID,
                                            new ForwardNumberCallback(model, number));
                                    // Unit.INSTANCE only marks that the request was sent, so the
                                    // warning below is skipped.
                                    forwarded = Unit.INSTANCE;
                                }
                                if (forwarded == null) {
                                    Timber.Forest.w("Invalid didId");
                                }
                            }
                        }
                    }
                }
            } else {
                ForwardExternalListener presenter = this.mPresenter;
                if (presenter != null) {
                    Fragment fragment = presenter.fragment;
                    // requireActivity throws if the fragment is not attached to an activity; the
                    // catch logs that message instead of letting the tap crash.
                    try {
                        FragmentManager supportFragmentManager = fragment.requireActivity()
                                .getSupportFragmentManager();
                        supportFragmentManager.popBackStack();
                    } catch (Exception e) {
                        Timber.Forest.e(String.valueOf(e.getMessage()));
                    }
                }
            }
        }
    }

    /**
     * Overwritten with 0x200 by the constructor's invalidateAll, as field initializers run before
     * the constructor body.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
