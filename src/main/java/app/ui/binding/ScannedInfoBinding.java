/*
 * Shows scanned identity details from a ScannedInformationViewModel in seven edit fields and
 * routes two clicks to a ScannedInformationListener. Setting the view model, or a change in one of
 * its seven LiveData values, flags bits in dirtyFlags. executeBindings then reads only the flagged
 * LiveData, registers each one at its local field id so later changes reach onFieldChange, and
 * writes the matching edit field. The first pass, flagged by invalidateAll, also attaches the two
 * click listeners. The view model may be null, in which case every flagged field is given null
 * text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import callback.ClickListener;
import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.feature.nid.profile.ProfileActivity;
import com.elvalio.itelmobiledialer.ui.feature.nid.scanned_info.ScannedInformationListener;
import com.elvalio.itelmobiledialer.ui.feature.nid.scanned_info.ScannedInformationViewModel;
import viewbinding.IncludedLayoutBinding;

public final class ScannedInfoBinding extends ScannedInformationBinding implements ClickHandler {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    // Bits 0-6: view model fields, 7: this.mListener, 8: view model, 9: initial bind
    public long dirtyFlags;
    public final EditText firstNameInput;
    public final EditText lastNameInput;
    public final EditText fatherNameInput;
    public final EditText motherNameInput;
    public final EditText dateOfBirthInput;
    public final EditText addressInput;
    public final EditText nidNumberInput;
    public final ClickListener finishClickListener;
    public final ClickListener profileClickListener;

    static {
        // These two ids fill slots 11 and 12 of the 13-slot array. Slots 0 to 10 hold the root,
        // the seven edit fields, the two texts passed to the parent and an included layout.
        viewIdToIndex.put(R.id.bottom_navigation, 11);
        viewIdToIndex.put(R.id.page_number, 12);
    }

    public ScannedInfoBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 13, null, viewIdToIndex));
    }

    private ScannedInfoBinding(View rootView, Object[] bindings) {
        super(rootView, (TextView) bindings[8], (TextView) bindings[9], null);
        // -1 flags everything until the invalidateAll at the end of this constructor narrows the
        // flags to bit 9.
        this.dirtyFlags = -1L;
        LinearLayout bottomNavigation = (LinearLayout) bindings[11];
        TextView pageNumber = (TextView) bindings[12];
        mNameText.setTag(null);
        // Slot 10 is the root of an included layout and may be null, in which case it is not
        // bound.
        Object included = bindings[10];
        if (included != null) {
            IncludedLayoutBinding.bind((View) included);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        // Each edit field is stored before its tag is cleared; the tag was needed only for
        // mapBindings to place the view in its slot.
        firstNameInput = (EditText) bindings[1];
        firstNameInput.setTag(null);
        lastNameInput = (EditText) bindings[2];
        lastNameInput.setTag(null);
        fatherNameInput = (EditText) bindings[3];
        fatherNameInput.setTag(null);
        motherNameInput = (EditText) bindings[4];
        motherNameInput.setTag(null);
        dateOfBirthInput = (EditText) bindings[5];
        dateOfBirthInput.setTag(null);
        addressInput = (EditText) bindings[6];
        addressInput.setTag(null);
        nidNumberInput = (EditText) bindings[7];
        nidNumberInput.setTag(null);
        mDobText.setTag(null);
        setRootTag(rootView);
        // Source ids 1 and 2 select the finish branch and the profile branch in
        // _internalCallbackOnClick.
        finishClickListener = new ClickListener(this, 1);
        profileClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 512 is bit 9 alone, so it replaces any pending field or variable bits. Every mask in
            // executeBindings includes bit 9, so the next pass reads all seven LiveData values and
            // attaches both click listeners.
            dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the this.mListener bit 0x80 that executeBindings
            // does not test.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 32 is the this.mListener and 39 is the view model. Any other id returns false and stores
        // nothing.
        if (32 == variableId) {
            setListener((ScannedInformationListener) variable);
        } else if (39 == variableId) {
            setViewModel((ScannedInformationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setListener(ScannedInformationListener Listener) {
        super.mListener = Listener;
        synchronized (this) {
            // Only bit 7 changes. The click callbacks read the this.mListener when a click happens, so
            // no bound value depends on this bit.
            dirtyFlags |= 0x80;
        }
        // Uses id 32, the id setVariable routes here, so observers of this binding see the
        // listener change even though no view is rewritten.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(ScannedInformationViewModel ViewModel) {
        super.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 8 is in every LiveData mask but not in the click-listener test. A new view model
            // therefore re-reads and rewrites all seven fields and leaves the click listeners as
            // they are.
            dirtyFlags |= 0x100;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = true;
        // Each local field id from 0 to 6 is the slot passed to updateLiveDataRegistration in
        // executeBindings, and it sets the bit of the same number. Only fieldId 0 counts; any
        // other fieldId returns false and leaves the flags unchanged, as does any local id above
        // 6.
        switch (localFieldId) {
            // Slot 0 holds getDateOfBirthET, 1 getNameET, 2 getNameEnglishET, 3
            // getPermanentAddress, 4 getMotherNameET, 5 getFatherNameET and 6 getNidNumberET,
            // matching the registrations in executeBindings.
            case 0:
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    result = false;
                } else {
                    synchronized (this) {
                        dirtyFlags |= 0x1;
                    }
                }
                return result;
            case 1:
                liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    result = false;
                } else {
                    synchronized (this) {
                        dirtyFlags |= 0x2;
                    }
                }
                return result;
            case 2:
                liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    result = false;
                } else {
                    synchronized (this) {
                        dirtyFlags |= 0x4;
                    }
                }
                return result;
            case 3:
                liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    result = false;
                } else {
                    synchronized (this) {
                        dirtyFlags |= 0x8;
                    }
                }
                return result;
            case 4:
                liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    result = false;
                } else {
                    synchronized (this) {
                        dirtyFlags |= 0x10;
                    }
                }
                return result;
            case 5:
                liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    result = false;
                } else {
                    synchronized (this) {
                        dirtyFlags |= 0x20;
                    }
                }
                return result;
            case 6:
                liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    result = false;
                } else {
                    synchronized (this) {
                        dirtyFlags |= 0x40;
                    }
                }
                return result;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        // A value stays null when the view model or its LiveData is null, and the matching field
        // is then set with null text.
        String nidNumber = null;
        String nameEnglish = null;
        String name = null;
        String fatherName = null;
        String motherName = null;
        String dateOfBirth = null;
        String address = null;
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a flag set by another thread
            // after this point is handled in the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so the whole pass uses a single view model even if setViewModel runs
        // meanwhile.
        ScannedInformationViewModel viewModel = this.mViewModel;
        // 0x37f covers bits 0-6, 8 and 9, so a change to the this.mListener bit 7 alone skips every
        // read.
        if (((dirtyFlags & 0x37f) != 0)) {
            // Example: a new value in getNameET arrives as local field 1 and sets 0x2. With no
            // other bits set, only the 0x302 read and write run, because 0x2 & 0x301 is 0 and the
            // date-of-birth read is skipped.
            if ((dirtyFlags & 0x301) != 0) {
                // The cast throws ClassCastException if the getter returns a LiveData that is not
                // a MutableLiveData.
                LiveData<String> dateOfBirthET = viewModel != null ? (androidx.lifecycle.MutableLiveData) viewModel.getDateOfBirthET() : null;
                // Registering under slot 0 routes later changes of this LiveData to case 0 of
                // onFieldChange. A null, when the view model is null, drops the LiveData
                // previously held in that slot.
                updateLiveDataRegistration(0, dateOfBirthET);
                if (dateOfBirthET != null) {
                    dateOfBirth = dateOfBirthET.getValue();
                }
            }
            if ((dirtyFlags & 0x302) != 0) {
                LiveData<String> nameET = viewModel != null ? (androidx.lifecycle.MutableLiveData) viewModel.getNameET() : null;
                updateLiveDataRegistration(1, nameET);
                if (nameET != null) {
                    name = nameET.getValue();
                }
            }
            if ((dirtyFlags & 0x304) != 0) {
                LiveData<String> nameEnglishET = viewModel != null ? (androidx.lifecycle.MutableLiveData) viewModel.getNameEnglishET() : null;
                updateLiveDataRegistration(2, nameEnglishET);
                if (nameEnglishET != null) {
                    nameEnglish = nameEnglishET.getValue();
                }
            }
            if ((dirtyFlags & 0x308) != 0) {
                LiveData<String> permanentAddress = viewModel != null ? (androidx.lifecycle.MutableLiveData) viewModel.getPermanentAddress() : null;
                updateLiveDataRegistration(3, permanentAddress);
                if (permanentAddress != null) {
                    address = permanentAddress.getValue();
                }
            }
            if ((dirtyFlags & 0x310) != 0) {
                LiveData<String> motherNameET = viewModel != null ? (androidx.lifecycle.MutableLiveData) viewModel.getMotherNameET() : null;
                updateLiveDataRegistration(4, motherNameET);
                if (motherNameET != null) {
                    motherName = motherNameET.getValue();
                }
            }
            if ((dirtyFlags & 0x320) != 0) {
                LiveData<String> fatherNameET = viewModel != null ? (androidx.lifecycle.MutableLiveData) viewModel.getFatherNameET() : null;
                updateLiveDataRegistration(5, fatherNameET);
                if (fatherNameET != null) {
                    fatherName = fatherNameET.getValue();
                }
            }
            if ((dirtyFlags & 0x340) != 0) {
                LiveData<String> nidNumberET = viewModel != null ? (androidx.lifecycle.MutableLiveData) viewModel.getNidNumberET() : null;
                updateLiveDataRegistration(6, nidNumberET);
                if (nidNumberET != null) {
                    nidNumber = nidNumberET.getValue();
                }
            }
        }
        // Bit 9 is set only by invalidateAll, so the click listeners are attached on the initial
        // pass and after any later invalidateAll, not after setViewModel or field changes.
        if ((dirtyFlags & 0x200) != 0) {
            this.mNameText.setOnClickListener(finishClickListener);
            this.mDobText.setOnClickListener(profileClickListener);
        }
        // Each write uses the same mask as the read that filled its value, so a view is written
        // only in a pass that has just read its LiveData.
        if ((dirtyFlags & 0x340) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(firstNameInput, nidNumber);
        }
        if ((dirtyFlags & 0x304) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(lastNameInput, nameEnglish);
        }
        if ((dirtyFlags & 0x302) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(fatherNameInput, name);
        }
        if ((dirtyFlags & 0x320) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(motherNameInput, fatherName);
        }
        if ((dirtyFlags & 0x310) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(dateOfBirthInput, motherName);
        }
        if ((dirtyFlags & 0x301) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(addressInput, dateOfBirth);
        }
        if ((dirtyFlags & 0x308) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nidNumberInput, address);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids match the listeners made in the constructor: 1 is attached to mNameText and 2
        // to mDobText. Other ids do nothing.
        switch (sourceId) {
            case 1:
                // The listener is read at click time, so one set after binding still takes effect;
                // a null listener makes the click do nothing.
                if (this.mListener != null) {
                    this.mListener.activity.finish();
                }
                break;
            case 2:
                if (this.mListener != null) {
                    this.mListener.activity.startSpecificActivity(ProfileActivity.class, true);
                }
                break;
        }
    }
}
