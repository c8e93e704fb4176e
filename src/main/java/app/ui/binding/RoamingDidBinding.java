/*
 * Binds the roaming DID screen, a button and a list view driven by a RoamingDIdViewModel and a
 * RoamingDidFragmentHolder. Setting either variable, or a change in one of three LiveData values
 * the view model supplies, sets a bit in dirtyFlags and schedules executeBindings. That pass
 * rereads only the affected values, re-registers observers on them, and updates the button text,
 * button visibility and list visibility. The button's click listener is attached only on a full
 * rebind, which the constructor's invalidateAll call provides. _internalCallbackOnClick chooses a
 * roaming action from two stored preferences and calls into the fragment.
 */
package app.ui.binding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alaap.app.R;
import com.google.android.material.button.MaterialButton;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.api.did.api.DIDApiV3;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.ui.feature.did.add.MultiResponseListener;
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did.RoamingDIdViewModel;
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did.RoamingFragment;
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did.RoamingDidFragmentHolder;
import com.elvalio.itelmobiledialer.util.AppConstants;
import callback.ClickHandler;
import callback.ClickListener;
import java.util.Objects;
import app.ui.widgets.ViewVisibilityUtils;

import java.util.HashMap;

import timber.log.Timber;

public final class RoamingDidBinding extends BaseRoamingDidBinding implements
        ClickHandler {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Only textView1 is found by id, at slot 3; slots 1 and 2 hold the button and the list
        // view.
        VIEW_IDS.put(R.id.textView1, 3);
    }

    /**
     * Built once, with this binding as its handler and source id 1, and attached to activateButton
     * in executeBindings.
     */
    public final ClickListener mCallback6;
    /**
     * Bits are 0x1 empty-state LiveData, 0x2 button-text LiveData, 0x4 progress LiveData, 0x8
     * roamingDid set, 0x10 viewModel set and 0x20 full rebind. The initial -1 is replaced when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public RoamingDidBinding(View _root) {
        this(_root, mapBindings(null, _root, 4, null,
                VIEW_IDS));
    }

    private RoamingDidBinding(View _root, Object[] _bindings) {
        // Slot 1 is the activate button and slot 2 the list view, in the base constructor's order.
        super(null, _root, (MaterialButton) _bindings[1], (ListView) _bindings[2]);
        final TextView mboundView3 = (TextView) _bindings[3];

        activateButton.setTag(null);
        listView.setTag(null);
        ((RelativeLayout) _bindings[0]).setTag(null);
        setRootTag(_root);
        // Must be assigned in the constructor because the field is final; it is created before
        // invalidateAll so the first pass can attach it.
        mCallback6 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (RoamingDidBinding.this) {
            // 0x20 falls in every mask used in executeBindings; for example, 0x20 & 0x31 is
            // non-zero, so a full rebind recomputes the list visibility.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (RoamingDidBinding.this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 32 selects the fragment holder and id 39 the view model; any other id is reported as
        // not set.
        if (32 == variableId) {
            setRoamingDid((RoamingDidFragmentHolder) variable);
        } else if (39 == variableId) {
            setViewModel((RoamingDIdViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setRoamingDid(RoamingDidFragmentHolder roamingDid) {
        this.roamingDid = roamingDid;
        synchronized (RoamingDidBinding.this) {
            // No mask in executeBindings includes 0x8; the holder is read directly when the button
            // is clicked.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(RoamingDIdViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (RoamingDidBinding.this) {
            // 0x10 falls in all three LiveData masks (0x31, 0x32, 0x34), so a new model causes
            // every observed value to be reread and re-registered against it.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match the updateLiveDataRegistration calls: 0 empty state, 1 button
        // text, 2 progress.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLiveDidListEmpty((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelLiveButtonString((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelIsProgressShowing((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property of the observed value changed
    private boolean onChangeViewModelIsLiveDidListEmpty(androidx.lifecycle.MutableLiveData ViewModelIsLiveDidListEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (RoamingDidBinding.this) {
                // Bit 0x1 alone reruns only the list visibility branch (mask 0x31); returning true
                // makes the binding schedule that rebind.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveButtonString(androidx.lifecycle.MutableLiveData ViewModelLiveButtonString, int fieldId) {
        if (fieldId == 0) {
            synchronized (RoamingDidBinding.this) {
                // Bit 0x2 alone reruns only the button text branch.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProgressShowing(androidx.lifecycle.MutableLiveData ViewModelIsProgressShowing, int fieldId) {
        if (fieldId == 0) {
            synchronized (RoamingDidBinding.this) {
                // Bit 0x4 alone reruns only the button visibility branch.
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (RoamingDidBinding.this) {
            // Taking and zeroing the flags under the lock lets changes that arrive mid-pass set
            // new bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply when the view model or a LiveData is null: false for both flags and
        // null for the text.
        boolean viewModelIsLiveDidListEmpty = false;
        androidx.lifecycle.LiveData viewModelLiveButtonString = null;
        RoamingDIdViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData viewModelIsLiveDidListEmpty1 = null;
        java.lang.String viewModelText = null;
        boolean viewModelIsProgressShowing = false;
        androidx.lifecycle.LiveData viewModelIsProgressShowing1 = null;

        // 0x37 is the union of the three LiveData masks, so a pass with only 0x8 set skips all
        // reading.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLiveDidListEmpty
                        viewModelIsLiveDidListEmpty1 = viewModel.getShowEmptyState();
                    }
                    // Registering under slot 0 replaces the observer left from an earlier view
                    // model, and a null LiveData removes it.
                    updateLiveDataRegistration(0, viewModelIsLiveDidListEmpty1);
                    if (viewModelIsLiveDidListEmpty1 != null) {
                        // safeUnbox turns a null Boolean into false, so an unset value is treated
                        // the same as false.
                        viewModelIsLiveDidListEmpty = safeUnbox((java.lang.Boolean) viewModelIsLiveDidListEmpty1.getValue());
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.liveButtonString
                        viewModelLiveButtonString = viewModel.getSearchText();
                    }
                    updateLiveDataRegistration(1, viewModelLiveButtonString);
                    if (viewModelLiveButtonString != null) {
                        // The cast expects the LiveData to hold a String; a null value leaves the
                        // button text null.
                        viewModelText = (java.lang.String) viewModelLiveButtonString.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isProgressShowing
                        viewModelIsProgressShowing1 = viewModel.getShowProgress();
                    }
                    updateLiveDataRegistration(2, viewModelIsProgressShowing1);
                    if (viewModelIsProgressShowing1 != null) {
                        viewModelIsProgressShowing = safeUnbox((java.lang.Boolean) viewModelIsProgressShowing1.getValue());
                    }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full rebind (0x20), because the listener object never changes.
            this.activateButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Runs when the text LiveData changed, the view model was replaced, or on a full
            // rebind (mask 0x32).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activateButton, viewModelText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The progress value drives the activate button's own visibility.
            ViewVisibilityUtils.setVisibleOrGone(this.activateButton, viewModelIsProgressShowing);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The value read from getShowEmptyState is what sets listView's visibility.
            ViewVisibilityUtils.setVisibleOrGone(this.listView, viewModelIsLiveDidListEmpty);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local; if no holder has been set, the click does nothing.
        RoamingDidFragmentHolder roamingDid = this.roamingDid;
        if (roamingDid != null) {
            RoamingFragment fragment = roamingDid.fragment;
            // A stored number together with a true activated flag leads to disableRoaming. A
            // missing number reads as the empty default and falls to the last branch, while a
            // number whose flag is false or absent takes the middle branch.
            if (!Objects.equals(PreferenceDataManager.quickGet("KEY_DID_NUMBER", ""), "")
                    && PreferenceDataManager.quickGet("KEY_DID_NUMBER_ACTIVATED", false)) {
                fragment.disableRoaming();
            } else if (!Objects.equals(PreferenceDataManager.quickGet("KEY_DID_NUMBER", ""), "")) {
                // a DID number exists but is not activated yet: hand the request to the dialer
                fragment.showProgress(fragment.getString(R.string.please_wait));
                Context context = fragment.requireActivity();
                String packageName = fragment.requireActivity().getPackageName();
                int mode = AppConstants.mode;
                Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
                intent.putExtra("requesttype", "didForwardCallRunnable");
                // setPackage restricts delivery of this broadcast, which carries the action and a
                // requesttype extra, to receivers in the app's own package.
                intent.setPackage(packageName);
                context.sendBroadcast(intent);
            } else {
                // no DID number yet: load the subscribed roaming DIDs
                Timber.Forest forest = Timber.Forest;
                forest.d("enableRoaming:1 ");
                // Shows the same please_wait message as the middle branch, looked up through
                // Supplier rather than through the fragment.
                fragment.showProgress(Supplier.getString(R.string.please_wait));
                new HashMap<>().put("requestType", "subscribeForwardDID");
                // The response is delivered with the value 1 to the fragment's own view model, not
                // to this binding's viewModel field.
                RoamingDIdViewModel model = fragment.getViewModel();
                forest.d("subscribedDIDListResponse called");
                // The result goes to MultiResponseListener with the fragment's view model;
                // this method returns before it arrives.
                DIDApiV3.Companion.getAccess()
                        .getSubscribedDIDList(DIDApiV3.DID_TYPE.ROAMING_DID,
                        new MultiResponseListener(model, 1));
            }
        }
    }
}
