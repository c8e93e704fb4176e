/*
 * Binds the add-DID screen layout to its view model, six adapters and one selection listener. It
 * uses a dirty-bit scheme: setters and LiveData change reports set bits in mDirtyFlags and ask for
 * a rebind, and executeBindings later snapshots the mask and updates only the views whose bits are
 * set. Click and item-selection events arrive in the two _internalCallback methods, keyed by the
 * id each listener object was built with. Those methods reach the AddDidFragment behind the
 * current listener, update its selection fields, and start city-list or available-DID requests
 * through DIDApiV3 with callbacks into the view model. Every method here reads or writes
 * mDirtyFlags under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.state.CallSettings2;
import app.ui.widgets.ViewVisibilityUtils;
import app.util5.ProtocolUtils;

import com.alaap.app.R;
import com.solnetro.base.data.api.did.api.DIDApiV3;
import com.solnetro.base.data.api.did.api.models.City;
import com.elvalio.itelmobiledialer.email.SendEmailActivity;
import com.elvalio.itelmobiledialer.ui.feature.did.add.AddDidFragment;
import com.elvalio.itelmobiledialer.ui.feature.did.add.AddDidSpinnerListener;
import com.elvalio.itelmobiledialer.ui.feature.did.add.AddDidViewModel;
import com.elvalio.itelmobiledialer.ui.feature.did.add.AvailAbleDidAdapter;
import com.elvalio.itelmobiledialer.ui.feature.did.add.CityListListener;
import com.elvalio.itelmobiledialer.ui.feature.did.add.ItemSelectionListener;
import com.elvalio.itelmobiledialer.ui.feature.did.add.MultiResponseListener;
import com.elvalio.itelmobiledialer.util.AppConstants;

import callback.ClickHandler;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

import callback.ClickHandler2;
import callback.ClickListener;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Implements both handler interfaces so the click and item-selection listener objects built in the
 * constructor can call back into this instance with their ids.
 */
public final class FragmentAddDidBindingImpl extends AddDidBindingBase implements ClickHandler2, ClickHandler {

    /**
     * Lists views that have ids but no binding expressions, with the slot that mapBindings fills
     * for each. vType goes to slot 18 and address_verification to slot 19, which is why the array
     * has 20 slots while the constructor reads only slots 0 to 17.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vType, 18);
        sViewsWithIds.put(R.id.address_verification, 19);
    }

    /**
     * Slot 1 of the mapped array is the only bound view not handed to the base constructor, so it
     * is kept here. Its visibility follows the view model's isVisible LiveData through bit 8.
     */
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    /**
     * Each listener object is created once in the constructor and attached during the first full
     * binding pass. Its id matches a case label in _internalCallbackOnClick.
     */
    @Nullable
    public final ClickListener buyClickListener;

    @Nullable
    public final ClickListener emailClickListener;

    @Nullable
    public final ClickListener cancelClickListener;

    @Nullable
    public final ClickListener addClickListener;

    /**
     * The four item-selection listeners are built with ids 3 to 6, which match the case labels in
     * _internalCallbackOnItemSelected.
     */
    @Nullable
    public final androidx.camera.core.p1_2 countrySpinnerListener;

    @Nullable
    public final androidx.camera.core.p1_2 stateSpinnerListener;

    @Nullable
    public final androidx.camera.core.p1_2 citySpinnerListener;

    @Nullable
    public final androidx.camera.core.p1_2 timeZoneSpinnerListener;

    /**
     * Bit layout: bits 0 to 9 (values 1 to 512) track the LiveData fields with localFieldId 0 to
     * 9. Then 1024 is timeZoneAdapter, 2048 stateAdapter, 4096 listener, 8192 didAdapter, 16384
     * cityAdapter, 32768 countryAdapter and 65536 viewModel. 0x20000 forces a full rebind. The -1L
     * start value is replaced by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public FragmentAddDidBindingImpl(@NonNull View view) {
        // mapBindings walks the view tree into a 20-entry array, placing tagged views by their tag
        // index and the views in sViewsWithIds at slots 18 and 19.
        this(view, mapBindings(null, view, 20, null, sViewsWithIds));
    }

    private FragmentAddDidBindingImpl(View view, @NonNull Object[] objects) {
        // Hands slots 2 to 17 to the base class in the order it expects. The root scroll view in
        // slot 0 and contentLayout in slot 1 are handled below. A layout change that puts a
        // different view type in a slot makes these casts throw ClassCastException.
        super(null, view, (androidx.recyclerview.widget.RecyclerView) objects[14], (com.hbb20.CountryCodePicker) objects[6], (com.elvalio.itelmobiledialer.ui.other.EmptyView) objects[15], (android.widget.Button) objects[2], (android.widget.TextView) objects[17], (android.widget.LinearLayout) objects[10], (android.widget.LinearLayout) objects[8], (com.google.android.material.button.MaterialButton) objects[12], (android.widget.Button) objects[3], (android.widget.Spinner) objects[11], (android.widget.Spinner) objects[7], (android.widget.Spinner) objects[9], (android.widget.Spinner) objects[4], (android.widget.TextView) objects[16], (android.widget.LinearLayout) objects[5], (android.widget.LinearLayout) objects[13]);

        Object objectTag;

        objectTag = objects[0];

        // Clears the tags that mapBindings used to locate each view, now that the references are
        // held in fields.
        didList.setTag(null);
        countryPicker.setTag(null);
        emptyView.setTag(null);
        buyButton.setTag(null);
        titleText.setTag(null);
        typeLayout.setTag(null);
        numberLayout.setTag(null);
        addButton.setTag(null);

        ((NestedScrollView) objectTag).setTag(null);

        Object objectTagContentLayout;

        objectTagContentLayout = objects[1];

        contentLayout = (android.widget.LinearLayout) objectTagContentLayout;
        contentLayout.setTag(null);


        cancelButton.setTag(null);
        countrySpinner.setTag(null);
        stateSpinner.setTag(null);
        citySpinner.setTag(null);
        timeZoneSpinner.setTag(null);
        hintText.setTag(null);
        rangeLayout.setTag(null);
        footerLayout.setTag(null);


        // Associates this binding with the root view so it can be found again from that view.
        setRootTag(view);

        // Each listener is assigned before invalidateAll, so the first binding pass, which
        // attaches them under bit 0x20000, always finds them set.
        buyClickListener = new ClickListener(this, 1);
        emailClickListener = new ClickListener(this, 8);
        cancelClickListener = new ClickListener(this, 2);
        timeZoneSpinnerListener = new androidx.camera.core.p1_2(this, 3);
        countrySpinnerListener = new androidx.camera.core.p1_2(this, 6);
        stateSpinnerListener = new androidx.camera.core.p1_2(this, 5);
        addClickListener = new ClickListener(this, 7);
        citySpinnerListener = new androidx.camera.core.p1_2(this, 4);

        // Starts with a full-rebind request so the first executeBindings pass sets adapters,
        // listeners, LiveData registrations and visibility on every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every mask tested in executeBindings includes 0x20000, so
            // this single bit makes every block run and no earlier bit is lost.
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter, LiveData change or invalidateAll until executeBindings
            // clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its typed setter and returns false for an unknown id, so the
        // caller can tell the variable was not consumed. A value of the wrong type throws
        // ClassCastException in the cast. For example, setVariable(39, vm) calls setViewModel and
        // sets bit 65536.
        boolean variableSet = true;
        if (14 == variableId) {
            setTimeZoneAdapter((ArrayAdapter) variable);
        } else if (12 == variableId) {
            setStateAdapter((ArrayAdapter) variable);
        } else if (32 == variableId) {
            setListener((ItemSelectionListener) variable);
        } else if (1 == variableId) {
            setDidAdapter((AvailAbleDidAdapter) variable);
        } else if (11 == variableId) {
            setCityAdapter((ArrayAdapter) variable);
        } else if (13 == variableId) {
            setCountryAdapter((ArrayAdapter) variable);
        } else if (39 == variableId) {
            setViewModel((AddDidViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /*-------------------------------update binding variables------------------------------------------*/

    @Override
    public void setStateAdapter(@Nullable ArrayAdapter arrayAdapter) {
        // Each setter follows the same pattern: store the value, set its bit under the lock,
        // notify observers of the same property id that setVariable uses, then request a rebind.
        // Views change only in executeBindings, so several setters called before the next pass
        // merge into one update.
        this.stateAdapter = arrayAdapter;
        synchronized (this) {
            mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }


    @Override
    public void setListener(@Nullable ItemSelectionListener itemSelectionListener) {
        this.listener = itemSelectionListener;
        synchronized (this) {
            // Bit 4096 is part of no mask in executeBindings, so no view changes. The callbacks
            // read this.listener at event time, so a new listener takes effect on the next event.
            mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AddDidViewModel addDidViewModel) {
        this.viewModel = addDidViewModel;
        synchronized (this) {
            // Bit 65536 is included in every LiveData mask and in the country-picker mask. A new
            // view model therefore re-registers all ten LiveData observers and re-reads the picker
            // flags on the next pass.
            mDirtyFlags |= 65536;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setDidAdapter(@Nullable AvailAbleDidAdapter availAbleDidAdapter) {
        this.didAdapter = availAbleDidAdapter;
        synchronized (this) {
            // Only the 0x22000 mask tests this bit, so a new DID adapter is reattached to didList
            // and nothing else is touched.
            mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setCityAdapter(@Nullable ArrayAdapter countryAdapter) {
        this.cityAdapter = countryAdapter;
        synchronized (this) {
            // Bit 16384 feeds cityAdapterDirty in executeBindings.
            mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setTimeZoneAdapter(@Nullable ArrayAdapter arrayAdapter) {
        this.timeZoneAdapter = arrayAdapter;
        synchronized (this) {
            // Bit 1024 feeds timeZoneAdapterDirty in executeBindings.
            mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }


    @Override
    public void setCountryAdapter(@Nullable ArrayAdapter arrayAdapter) {
        this.countryAdapter = arrayAdapter;
        synchronized (this) {
            // Bit 32768 feeds countryAdapterDirty in executeBindings.
            mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }


    @Override
    public final void _internalCallbackOnClick(final int sourceId, final android.view.View callbackArg_0) {
        // sourceId is the id the firing ClickListener was built with: 1 for buyButton, 2 for
        // cancelButton, 7 for addButton and 8 for titleText.
        switch (sourceId) {
            case 1: {
                // Selects the first DID type
                final ItemSelectionListener listener = FragmentAddDidBindingImpl.this.listener;
                // The listener is read at event time. When none is set the click is dropped. Any
                // ItemSelectionListener that is not an AddDidSpinnerListener throws
                // ClassCastException in the cast below.
                if (listener != null) {
                    ((AddDidSpinnerListener) listener).onDidTypeSpinnerItemSelected(0);
                }
                break;
            }
            case 2: {
                // Selects the second DID type
                final ItemSelectionListener listener = FragmentAddDidBindingImpl.this.listener;
                if (listener != null) {
                    ((AddDidSpinnerListener) listener).onDidTypeSpinnerItemSelected(1);
                }
                break;
            }
            case 7: {
                // User presses add button: requests the DIDs available for the selected location
                final ItemSelectionListener listener = FragmentAddDidBindingImpl.this.listener;
                if (listener != null) {
                    // Uses the selection fields that the state and city cases wrote to the
                    // fragment. Previous results are cleared and loading is shown before the
                    // request, so stale DIDs do not stay visible while it runs.
                    AddDidFragment fragment = ((AddDidSpinnerListener) listener).fragment;
                    fragment.clearAvailableDids();
                    fragment.setLoading(true);
                    String selectedCountryName = fragment.selectedCountryIso;
                    int selectedStateCode = fragment.selectedStateId;
                    int selectedCityCode = fragment.selectedCityCode;
                    String citySubPrefixList = fragment.citySubPrefix;
                    Timber.d("sendAvailableDidRequest: %s, %s, %s, %s",
                            selectedCountryName, selectedStateCode, selectedCityCode, citySubPrefixList);
                    AddDidViewModel viewModel = fragment.viewModel;
                    // pendingRequestTime holds the chosen city's id, or -1 when that id was null.
                    // It is sent as the fourth argument. citySubPrefix is only logged, not sent,
                    // and the type is always FORWARDING_DID.
                    long selectedCityId = fragment.pendingRequestTime;
                    DIDApiV3.Companion.getAccess()
                            .getAvailableDidForPurchase(selectedCountryName, selectedStateCode, selectedCityCode,
                                    selectedCityId, DIDApiV3.DID_TYPE.FORWARDING_DID,
                                    new MultiResponseListener(viewModel, 0));
                }
                break;
            }
            case 8: {
                // User presses on email contact information
                final ItemSelectionListener listener = FragmentAddDidBindingImpl.this.listener;
                if (listener != null) {
                    // A static setting chooses between the in-app email screen and an external
                    // mail intent.
                    boolean useInAppEmail = CallSettings2.useInAppEmail;
                    AddDidFragment fragment = ((AddDidSpinnerListener) listener).fragment;
                    if (useInAppEmail) {
                        fragment.startSpecificActivity(SendEmailActivity.class);
                    } else {
                        // startActivity throws when no installed app can handle the intent. Any
                        // exception is caught, shown as a short toast and logged, so the tap never
                        // crashes the fragment.
                        try {
                            fragment.startActivity(AppConstants.getEmailIntent());
                        } catch (Exception e) {
                            fragment.toastShort("Failed to open mail app.");
                            Timber.Forest.e("Failed to open mail app. " + e.getMessage());
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnItemSelected(final int sourceId, final android.widget.AdapterView callbackArg_0, final int callbackArg_1) {
        // callbackArg_1 is the selected position in the spinner whose listener carries sourceId.
        switch (sourceId) {
            case 3: {
                // When a DID type is selected from spinner
                final ItemSelectionListener listener = FragmentAddDidBindingImpl.this.listener;
                if (listener != null) {
                    ((AddDidSpinnerListener) listener).onDidTypeSpinnerItemSelected(callbackArg_1);
                }
                break;
            }
            case 5: {
                // When state is selected from spinner: loads the cities of that state
                final ItemSelectionListener listener = FragmentAddDidBindingImpl.this.listener;
                if (listener != null) {
                    Timber.Forest.d("onStateSpinnerItemSelected: " + callbackArg_1);
                    AddDidFragment fragment = ((AddDidSpinnerListener) listener).fragment;
                    // Skips all work when no state codes are loaded or the position is negative. A
                    // position at or beyond the list size would throw in get. Example: with
                    // stateCodes [5, 9, 37] and position 2, selectedStateId becomes 37,
                    // selectedCityCode becomes -1 and citySubPrefix becomes "", so a city from the
                    // previous state is not sent with the new one.
                    if (!fragment.stateCodes.isEmpty() && callbackArg_1 >= 0) {
                        fragment.clearAvailableDids();
                        fragment.setLoading(true);
                        Object stateCode = fragment.stateCodes.get(callbackArg_1);
                        // Casting to Number accepts any boxed numeric type stored in stateCodes.
                        int selectedStateCode = ((Number) stateCode).intValue();
                        fragment.selectedStateId = selectedStateCode;
                        fragment.selectedCityCode = -1;
                        fragment.citySubPrefix = "";
                        String selectedCountryName = fragment.selectedCountryIso;
                        Timber.d("selectedCountryName: %s, selectedStateCode: %s",
                                selectedCountryName, selectedStateCode);
                        fragment.setLoading(true);
                        // Writing FALSE to isStateLoading, once registered as local field 9, makes
                        // onFieldChange set bit 512, so the next pass re-evaluates typeLayout.
                        fragment.viewModel.isStateLoading.setValue(Boolean.FALSE);
                        AddDidViewModel viewModel = fragment.viewModel;
                        // The city list is delivered to the view model through CityListListener.
                        // The city case below reads fragment.cityList, so it can act only after
                        // that list has been filled.
                        DIDApiV3.Companion.getAccess()
                                .getDIDCityList(selectedCountryName, selectedStateCode,
                                        new CityListListener(viewModel));
                    }
                }
                break;
            }
            case 4: {
                // When country is selected from spinner
                final ItemSelectionListener listener = FragmentAddDidBindingImpl.this.listener;
                if (listener != null) {
                    ((AddDidSpinnerListener) listener).onCountrySpinnerItemSelected(callbackArg_1);
                }
                break;
            }
            case 6: {
                // When city is selected from spinner
                final ItemSelectionListener listener = FragmentAddDidBindingImpl.this.listener;
                if (listener != null) {
                    Timber.Forest.d("onCitySpinnerItemSelected: " + callbackArg_1);
                    AddDidFragment fragment = ((AddDidSpinnerListener) listener).fragment;
                    // Only records the chosen city's code, sub-prefix and id on the fragment and
                    // clears old results. No request is sent until the add button runs case 7.
                    // Example: a City whose getCityID() returns null leaves pendingRequestTime at
                    // -1.
                    if (!fragment.cityList.isEmpty() && callbackArg_1 >= 0) {
                        fragment.clearAvailableDids();
                        ArrayList cityList = fragment.cityList;
                        fragment.selectedCityCode = ((City) cityList.get(callbackArg_1)).getCityCode();
                        fragment.citySubPrefix = ((City) cityList.get(callbackArg_1)).getCitySubPrefixList();
                        Long cityID = ((City) cityList.get(callbackArg_1)).getCityID();
                        fragment.pendingRequestTime = cityID != null ? cityID.longValue() : -1L;
                    }
                }
                break;
            }
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings, so
        // field n marks bit 2^n. Returning true tells the framework a rebind is needed. Unknown
        // ids return false and change nothing.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelIsVoipAdminValue((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeViewModelIsCountryLoadingValue((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 2: {
                return onChangeViewModelIsNumberLoadingValue((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 3: {
                return onChangeViewModelNewNumberIsoValue((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 4: {
                return onChangeViewModelNewNumberPrefixValue((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 5: {
                return onChangeViewModelIsCityLoadingValue((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 6: {
                return onChangeViewModelIsErrorValue((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 7: {
                return onChangeViewModelIsDidLoadingValue((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 8: {
                return onChangeViewModelIsVoipOfflineValue((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 9: {
                return onChangeViewModelIsStateLoadingValue((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    /**
     * fieldId 0 means the whole LiveData value changed. Any other fieldId is ignored and returns
     * false. Each helper below differs only in the bit it sets.
     */
    private boolean onChangeViewModelIsErrorValue(androidx.lifecycle.MutableLiveData ViewModelIsErrorValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (FragmentAddDidBindingImpl.this) {
                mDirtyFlags |= 64;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeViewModelIsCityLoadingValue(androidx.lifecycle.MutableLiveData ViewModelIsCityLoadingValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (FragmentAddDidBindingImpl.this) {
                mDirtyFlags |= 32;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeViewModelIsCountryLoadingValue(androidx.lifecycle.MutableLiveData ViewModelIsCountryLoadingValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (FragmentAddDidBindingImpl.this) {
                mDirtyFlags |= 2;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeViewModelIsDidLoadingValue(androidx.lifecycle.MutableLiveData ViewModelIsDidLoadingValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (FragmentAddDidBindingImpl.this) {
                mDirtyFlags |= 128;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeViewModelIsVoipOfflineValue(androidx.lifecycle.MutableLiveData ViewModelIsVoipOfflineValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (FragmentAddDidBindingImpl.this) {
                mDirtyFlags |= 256;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeViewModelIsVoipAdminValue(androidx.lifecycle.MutableLiveData ViewModelIsVoipAdminValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (FragmentAddDidBindingImpl.this) {
                mDirtyFlags |= 1;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeViewModelNewNumberPrefixValue(androidx.lifecycle.MutableLiveData ViewModelNewNumberPrefixValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (FragmentAddDidBindingImpl.this) {
                mDirtyFlags |= 16;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeViewModelIsNumberLoadingValue(androidx.lifecycle.MutableLiveData ViewModelIsNumberLoadingValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (FragmentAddDidBindingImpl.this) {
                mDirtyFlags |= 4;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeViewModelNewNumberIsoValue(androidx.lifecycle.MutableLiveData ViewModelNewNumberIsoValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (FragmentAddDidBindingImpl.this) {
                mDirtyFlags |= 8;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeViewModelIsStateLoadingValue(androidx.lifecycle.MutableLiveData ViewModelIsStateLoadingValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (FragmentAddDidBindingImpl.this) {
                mDirtyFlags |= 512;
            }
            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;


        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        /// field definitions for update

        final boolean showFlag;
        final boolean showNameCode;
        final boolean showPhoneCode;

        final boolean isVoipAdmin;
        final boolean isNotVisible;

        final boolean isCountryLoading;
        final boolean isVoipOffline;

        final String newNumberPrefix;

        final String newNumberIso;

        final boolean isDidLoading;
        final boolean isError;
        final boolean isNotError;

        final boolean isNumberLoading;
        final boolean isNotNumberLoading;
        final boolean isStateLoading;
        final boolean isCityLoading;

        final AddDidViewModel viewModel = this.viewModel;
        final ArrayAdapter timeZoneAdapter = this.timeZoneAdapter;
        final ArrayAdapter stateAdapter = this.stateAdapter;
        final AvailAbleDidAdapter didAdapter = this.didAdapter;
        final ArrayAdapter cityAdapter = this.cityAdapter;
        final ArrayAdapter countryAdapter = this.countryAdapter;
        // Precomputed so the adapter blocks at the end can test one flag each. Each mask pairs the
        // adapter's own bit with the full-rebind bit.
        final boolean stateAdapterDirty = (dirtyFlags & 0x20800L) != 0;
        final boolean timeZoneAdapterDirty = (dirtyFlags & 0x20400L) != 0;
        final boolean cityAdapterDirty = (dirtyFlags & 0x24000L) != 0;
        final boolean countryAdapterDirty = (dirtyFlags & 0x28000L) != 0;

        // 0x303ff covers bits 0 to 9 plus the view-model and full-rebind bits. When none of these
        // is set, every derived value takes its default below and no LiveData registration
        // changes.
        if ((dirtyFlags & 0x303ffL) != 0) {

            if ((dirtyFlags & 0x30001L) != 0) {

                final androidx.lifecycle.LiveData viewModelIsVoipAdmin = viewModel != null ? viewModel.isSubmitting() : null;
                // Registers this LiveData as local field 0, replacing any earlier registration in
                // that slot. Passing null when there is no view model removes the observer.
                updateLiveDataRegistration(0, viewModelIsVoipAdmin);

                // safeUnbox turns a null Boolean into false. So a missing view model or an unset
                // value gives isVoipAdmin false and isNotVisible true.
                isVoipAdmin = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVoipAdmin != null ? (Boolean) viewModelIsVoipAdmin.getValue() : null);

                isNotVisible = androidx.databinding.ViewDataBinding.safeUnbox(!isVoipAdmin);

            } else {

                // The defaults in these else branches never reach a view, because each view update
                // below is gated by the same mask as the value it uses.
                isNotVisible = false;
                isVoipAdmin = false;

            }

            if ((dirtyFlags & 0x30002L) != 0) {

                final androidx.lifecycle.LiveData viewModelIsCountryLoading = viewModel != null ? viewModel.isCountryLoading : null;
                updateLiveDataRegistration(1, viewModelIsCountryLoading);
                // Local field 1 drives numberLayout through bit 2.
                isCountryLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCountryLoading != null ? (Boolean) viewModelIsCountryLoading.getValue() : null);

            } else {

                isCountryLoading = false;

            }

            if ((dirtyFlags & 0x30200L) != 0) {

                final androidx.lifecycle.LiveData viewModelIsStateLoading = viewModel != null ? viewModel.isStateLoading : null;
                updateLiveDataRegistration(9, viewModelIsStateLoading);
                // Local field 9 drives typeLayout through bit 512.
                isStateLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStateLoading != null ? (Boolean) viewModelIsStateLoading.getValue() : null);

            } else {

                isStateLoading = false;

            }

            if ((dirtyFlags & 0x30100L) != 0) {

                final androidx.lifecycle.LiveData viewModelIsVoipOffline = viewModel != null ? viewModel.isVisible : null;
                updateLiveDataRegistration(8, viewModelIsVoipOffline);
                // Local field 8 drives contentLayout through bit 256.
                isVoipOffline = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVoipOffline != null ? (Boolean) viewModelIsVoipOffline.getValue() : null);

            } else {

                isVoipOffline = false;

            }

            if ((dirtyFlags & 0x30008L) != 0) {
                final androidx.lifecycle.LiveData viewModelNewNumberIso = viewModel != null ? viewModel.getDidPrefix() : null;
                updateLiveDataRegistration(3, viewModelNewNumberIso);
                // Strings are not unboxed, so a null value reaches the country picker as null.
                newNumberIso = viewModelNewNumberIso != null ? (String) viewModelNewNumberIso.getValue() : null;
            } else {
                newNumberIso = null;

            }

            if ((dirtyFlags & 0x30010L) != 0) {
                final androidx.lifecycle.LiveData viewModelNewNumberPrefix = viewModel != null ? viewModel.didNumber : null;
                updateLiveDataRegistration(4, viewModelNewNumberPrefix);
                // Local field 4 feeds setCustomMasterCountries through bit 16.
                newNumberPrefix = viewModelNewNumberPrefix != null ? (String) viewModelNewNumberPrefix.getValue() : null;
            } else {
                newNumberPrefix = null;

            }

            if ((dirtyFlags & 0x30040L) != 0) {

                final androidx.lifecycle.LiveData viewModelIsError = viewModel != null ? viewModel.isError : null;
                updateLiveDataRegistration(6, viewModelIsError);
                isError = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsError != null ? (Boolean) viewModelIsError.getValue() : null);
                // isNotError is the negation, used for didList while the three error views use
                // isError itself.
                isNotError = androidx.databinding.ViewDataBinding.safeUnbox(!isError);

            } else {

                isError = false;
                isNotError = false;

            }


            if ((dirtyFlags & 0x30020L) != 0) {

                final androidx.lifecycle.LiveData viewModelIsCityLoading = viewModel != null ? viewModel.isCityLoading : null;
                updateLiveDataRegistration(5, viewModelIsCityLoading);
                // Local field 5 drives rangeLayout through bit 32.
                isCityLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCityLoading != null ? (Boolean) viewModelIsCityLoading.getValue() : null);

            } else {

                isCityLoading = false;

            }

            if ((dirtyFlags & 0x30004L) != 0) {

                final androidx.lifecycle.LiveData viewModelIsNumberLoading = viewModel != null ? viewModel.isPurchaseEnabled : null;
                updateLiveDataRegistration(2, viewModelIsNumberLoading);
                isNumberLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNumberLoading != null ? (Boolean) viewModelIsNumberLoading.getValue() : null);
                // Example: a value of true makes countryPicker get true and stateSpinner get
                // false. A null value gives the opposite pair.
                isNotNumberLoading = androidx.databinding.ViewDataBinding.safeUnbox(!isNumberLoading);

            } else {

                isNumberLoading = false;
                isNotNumberLoading = false;

            }


            if ((dirtyFlags & 0x30080L) != 0) {

                final androidx.lifecycle.LiveData viewModelIsDidLoading = viewModel != null ? viewModel.isDoNotDisturb : null;
                updateLiveDataRegistration(7, viewModelIsDidLoading);
                // Local field 7 drives addButton's enabled state through bit 128.
                isDidLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDidLoading != null ? (Boolean) viewModelIsDidLoading.getValue() : null);

            } else {

                isDidLoading = false;

            }

            // These are plain getters, not LiveData, so they are re-read only when the view model
            // is replaced or a full rebind runs. Changes inside the view model do not reach the
            // picker on their own.
            if ((dirtyFlags & 0x30000L) != 0) {

                if (viewModel != null) {

                    showFlag = viewModel.getShowFlag();

                    showNameCode = viewModel.getShowNameCode();

                    showPhoneCode = viewModel.getShowPhoneCode();

                } else {

                    showFlag = false;
                    showNameCode = false;
                    showPhoneCode = false;

                }

            } else {

                showFlag = false;
                showNameCode = false;
                showPhoneCode = false;

            }

        } else {

            showFlag = false;
            showNameCode = false;
            showPhoneCode = false;
            isVoipAdmin = false;
            isNotVisible = false;
            isCountryLoading = false;
            isVoipOffline = false;
            isStateLoading = false;
            newNumberPrefix = null;
            newNumberIso = null;
            isError = false;
            isNotError = false;
            isCityLoading = false;
            isNumberLoading = false;
            isNotNumberLoading = false;
            isDidLoading = false;

        }

        if ((dirtyFlags & 0x22000L) != 0) {

            // A null adapter is passed through when didAdapter was never set.
            didList.setAdapter(didAdapter);
        }

        if ((dirtyFlags & 0x30040L) != 0) {

            // Example: isError true gives didList false, while emptyView, titleText and hintText
            // each get true.
            ViewVisibilityUtils.setVisibleOrGone(didList, isNotError);
            ViewVisibilityUtils.setVisibleOrGone(emptyView, isError);
            ViewVisibilityUtils.setVisibleOrGone(titleText, isError);
            ViewVisibilityUtils.setVisibleOrGone(hintText, isError);

        }

        if ((dirtyFlags & 0x30004L) != 0) {

            ViewVisibilityUtils.setVisibleOrGone(countryPicker, isNumberLoading);
            ViewVisibilityUtils.setVisibleOrGone(stateSpinner, isNotNumberLoading);
        }

        if ((dirtyFlags & 0x30008L) != 0) {

            // The ISO value comes from getDidPrefix and is null when there is no view model.
            countryPicker.setCountryForNameCode(newNumberIso);
        }

        if ((dirtyFlags & 0x30010L) != 0) {

            countryPicker.setCustomMasterCountries(newNumberPrefix);
        }

        if ((dirtyFlags & 0x30000L) != 0) {

            // showFlag controls both the flag and the search-bar setting of the picker dialog.
            ProtocolUtils.setCcpDialogShowFlag(countryPicker, showFlag);
            ProtocolUtils.setCcpDialogShowNameCode(countryPicker, showNameCode);
            ProtocolUtils.setCcpDialogShowPhoneCode(countryPicker, showPhoneCode);
            ProtocolUtils.setCcpDialogShowSearchBar(countryPicker, showFlag);
        }

        // Listeners are attached only on a full-rebind pass, normally the first one after
        // construction. A later invalidateAll reattaches the same objects.
        if ((dirtyFlags & 0x20000L) != 0) {

            buyButton.setOnClickListener(buyClickListener);

            titleText.setOnClickListener(emailClickListener);

            addButton.setOnClickListener(addClickListener);
            cancelButton.setOnClickListener(cancelClickListener);

            // The two null arguments mean no nothing-selected callback and no inverse-binding
            // listener.
            AdapterViewBindingAdapter.setOnItemSelectedListener(countrySpinner, countrySpinnerListener, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(stateSpinner, stateSpinnerListener, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(citySpinner, citySpinnerListener, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(timeZoneSpinner, timeZoneSpinnerListener, null, null);

        }

        if ((dirtyFlags & 0x30200L) != 0) {

            ViewVisibilityUtils.setVisibleOrGone(typeLayout, isStateLoading);
        }

        if ((dirtyFlags & 0x30002L) != 0) {

            ViewVisibilityUtils.setVisibleOrGone(numberLayout, isCountryLoading);
        }

        if ((dirtyFlags & 0x30100L) != 0) {

            ViewVisibilityUtils.setVisibleOrGone(contentLayout, isVoipOffline);
        }

        if ((dirtyFlags & 0x30001L) != 0) {

            ViewVisibilityUtils.setVisibleOrGone(addButton, isNotVisible);
            ViewVisibilityUtils.setVisibleOrGone(footerLayout, isVoipAdmin);
        }

        // Each spinner's adapter is set only when its own adapter bit or the full-rebind bit is
        // set, so changing one adapter leaves the other spinners untouched.
        if (cityAdapterDirty) {

            countrySpinner.setAdapter(cityAdapter);
        }

        if (stateAdapterDirty) {

            stateSpinner.setAdapter(stateAdapter);
        }

        if (timeZoneAdapterDirty) {

            citySpinner.setAdapter(timeZoneAdapter);
        }

        if (countryAdapterDirty) {


            timeZoneSpinner.setAdapter(countryAdapter);

        }

        if ((dirtyFlags & 0x30080L) != 0) {

            // A null or unset value unboxes to false, so addButton stays disabled until the
            // LiveData holds true.
            addButton.setEnabled(isDidLoading);
        }

        if ((dirtyFlags & 0x30020L) != 0) {

            // Bit 32 or a view-model change re-applies rangeLayout's visibility. This is the last
            // dirty check in the pass.
            ViewVisibilityUtils.setVisibleOrGone(rangeLayout, isCityLoading);
        }

    }
}
