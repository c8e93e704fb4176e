/*
 * Binds an account header to a MoreViewModel and a MoreNavigator held in fields inherited from
 * MoreBinding2. Five LiveData values are observed through registration slots 0–4, and each change
 * sets one bit in dirtyFlags via onFieldChange. executeBindings later reads and clears those bits
 * so that only the affected views refresh. setVariable supplies the navigator and view model, and
 * invalidateAll forces a full bind. Three ClickListener instances send taps back into
 * _internalCallbackOnClick, which picks a destination screen by listener id.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alaap.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.EditMyAccountAccountActivity;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.MyAccountActivity;
import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DIDNumbersActivity;
import com.elvalio.itelmobiledialer.ui.fragment.more.MoreNavigator;
import com.elvalio.itelmobiledialer.ui.fragment.more.MoreViewModel;

import callback.ClickHandler;
import callback.ClickListener;
import router.ActivityRouter;
import app.ui.widgets.ViewVisibilityUtils;

public final class MoreAccountBinding extends MoreBinding2 implements ClickHandler {

    /**
     * Maps the barrier's view id to slot 8 of the nine-slot bindings array filled by mapBindings;
     * slots 0–7 are filled without an entry here.
     */
    public static final SparseIntArray viewIdMap;

    public final ConstraintLayout rootLayout;

    public final ClickListener editAccountListener;

    public final ClickListener didNumbersListener;

    public final ClickListener myAccountListener;

    /**
     * Bits: 1 flagDrawable, 2 full name, 4 balance, 8 phone number, 16 profile path, 32 navigator,
     * 64 view model, 128 full bind; every read and write in this class after construction is
     * inside synchronized (this).
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.barrier, 8);
    }

    public MoreAccountBinding(View view) {
        // mapBindings collects the inflated view tree into a nine-element array whose indices the
        // private constructor casts to fixed view types, so a layout with different view types
        // would fail with ClassCastException.
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, viewIdMap));
    }

    private MoreAccountBinding(View view, Object[] bindings) {
        super(null, view, ((ImageButton) bindings[6]), ((TextView) bindings[7]), ((ShapeableImageView) bindings[3]), ((ShapeableImageView) bindings[1]), ((TextView) bindings[2]), ((TextView) bindings[4]), ((TextView) bindings[5]));
        // Starts with every bit set; invalidateAll below narrows this to 128, which every update
        // mask in executeBindings includes, so the first bind refreshes all views.
        this.dirtyFlags = -1L;
        Barrier barrier = (Barrier) bindings[8];
        // Clears the binding tags of the mapped views now that they are held in fields.
        this.btnSettings.setTag(null);
        this.name.setTag(null);
        this.profilePic.setTag(null);
        this.profileStatusColor.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.subtitle.setTag(null);
        this.profileRegistrationStatus.setTag(null);
        this.textVoucherMoney.setTag(null);
        setRootTag(view);
        // Created after super() so each listener can hold this binding; the ids 1, 2 and 3 are the
        // sourceId values _internalCallbackOnClick branches on.
        this.editAccountListener = new ClickListener(this, 2);
        this.didNumbersListener = new ClickListener(this, 3);
        this.myAccountListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // mHandler is read at tap time, so a navigator set after the first bind is used without
        // rebinding; a null navigator or an id other than 1–3 makes the tap do nothing, and id 3
        // opens through the navigator's moreFragment rather than openScreen.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    MoreNavigator navigator = this.mHandler;
                    if (navigator != null) {
                        navigator.moreFragment.startSpecificActivity(DIDNumbersActivity.class);
                    }
                }
            } else {
                MoreNavigator navigator = this.mHandler;
                if (navigator != null) {
                    navigator.openScreen(EditMyAccountAccountActivity.class);
                }
            }
        } else {
            MoreNavigator navigator = this.mHandler;
            if (navigator != null) {
                navigator.openScreen(MyAccountActivity.class);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        String balanceLv;
        String phoneNumberLv;
        String nameLv;
        Drawable flagDrawableLv;
        String profileBitmapLv;
        // Takes and clears the pending bits together so a change reported during this pass sets
        // fresh bits for another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With no view model every value below stays null and each slot is registered with null,
        // replacing any earlier registration in that slot.
        MoreViewModel viewModel = this.mViewModel;
        boolean hasFlag = false;
        // Bits 0-4 track the observed LiveData fields, bit 7 the initial full bind.
        if ((223 & flags) != 0) {
            // 193 is 128 | 64 | 1, so the flag drawable is reread on a full bind, a new view model
            // or a flagDrawable change; the other masks follow the same pattern with bits 2, 4, 8
            // and 16.
            if ((193 & flags) != 0) {
                LiveData<?> liveData = viewModel != null ? viewModel.flagDrawable : null;
                // Slot 0 pairs with id 0 in onFieldChange; registering again under a new view
                // model moves observation to its LiveData.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    flagDrawableLv = (Drawable) liveData.getValue();
                } else {
                    flagDrawableLv = null;
                }
                // hasFlag is true only for a non-null drawable, so a flagDrawable holding null
                // leaves profilePic hidden.
                if (flagDrawableLv != null) {
                    hasFlag = true;
                }
            } else {
                flagDrawableLv = null;
            }
            if ((flags & 194) != 0) {
                LiveData<?> liveData2 = viewModel != null ? viewModel.getFullName() : null;
                updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    nameLv = (String) liveData2.getValue();
                } else {
                    nameLv = null;
                }
            } else {
                nameLv = null;
            }
            if ((flags & 196) != 0) {
                LiveData<?> balanceLiveData = viewModel != null ? (MutableLiveData<?>) viewModel.getBalance() : null;
                updateLiveDataRegistration(2, balanceLiveData);
                if (balanceLiveData != null) {
                    balanceLv = (String) balanceLiveData.getValue();
                } else {
                    balanceLv = null;
                }
            } else {
                balanceLv = null;
            }
            if ((flags & 200) != 0) {
                LiveData<?> phoneNumberLiveData = viewModel != null ? (MutableLiveData<?>) viewModel.getPhoneNumber() : null;
                updateLiveDataRegistration(3, phoneNumberLiveData);
                if (phoneNumberLiveData != null) {
                    phoneNumberLv = (String) phoneNumberLiveData.getValue();
                } else {
                    phoneNumberLv = null;
                }
            } else {
                phoneNumberLv = null;
            }
            if ((flags & 208) != 0) {
                LiveData<?> profilePathLiveData = viewModel != null ? viewModel.getProfilePath() : null;
                updateLiveDataRegistration(4, profilePathLiveData);
                if (profilePathLiveData != null) {
                    profileBitmapLv = (String) profilePathLiveData.getValue();
                } else {
                    profileBitmapLv = null;
                }
            } else {
                profileBitmapLv = null;
            }
        } else {
            profileBitmapLv = null;
            nameLv = null;
            flagDrawableLv = null;
            phoneNumberLv = null;
            balanceLv = null;
        }
        // Listeners are attached only on a full bind because they never change; navigator bit 32
        // is in no mask since taps read mHandler directly.
        if ((flags & 128) != 0) {
            this.btnSettings.setOnClickListener(this.editAccountListener);
            this.name.setOnClickListener(this.didNumbersListener);
            this.rootLayout.setOnClickListener(this.myAccountListener);
        }
        if ((flags & 193) != 0) {
            // profilePic is GONE when there is no drawable and visible with it otherwise.
            ViewVisibilityUtils.setVisibleOrGone(this.profilePic, hasFlag);
            this.profilePic.setImageDrawable(flagDrawableLv);
        }
        if ((flags & 208) != 0) {
            ShapeableImageView shapeableImageView3 = this.profileStatusColor;
            // Loads the image for the profile path string into profileStatusColor, passing the
            // person drawable as the default argument.
            ImageUtil.setImageButDefaultOnException(shapeableImageView3, profileBitmapLv, ActivityRouter.getDrawable(shapeableImageView3.getContext(), R.drawable.person));
        }
        if ((flags & 194) != 0) {
            // subtitle shows the full name, profileRegistrationStatus the phone number and
            // textVoucherMoney the balance, each only when its own bit, 64 or 128 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, nameLv);
        }
        if ((flags & 200) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileRegistrationStatus, phoneNumberLv);
        }
        if ((flags & 196) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textVoucherMoney, balanceLv);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the 128 set by invalidateAll, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int id, Object object, int fieldId) {
        MutableLiveData<?> liveData;
        // Registration slot n maps to bit 1 << n, e.g. slot 3 (phone number) sets 8; only fieldId
        // 0 is handled, and returning true tells ViewDataBinding a rebind is needed.
        if (id == 0) {
            liveData = (MutableLiveData<?>) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        } else if (id == 1) {
            liveData = (MutableLiveData<?>) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        } else if (id == 2) {
            liveData = (MutableLiveData<?>) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
        } else if (id == 3) {
            liveData = (MutableLiveData<?>) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
        } else if (id != 4) {
            return false;
        } else {
            liveData = (MutableLiveData<?>) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because bit 128 alone already selects every update in
            // executeBindings.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 32 stores the navigator and 39 the view model; any other id returns false, and a
        // value of the wrong type throws ClassCastException.
        if (32 == variableId) {
            this.mHandler = (MoreNavigator) variable;
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            notifyPropertyChanged(32);
            super.requestRebind();
            return true;
        } else if (39 != variableId) {
            return false;
        } else {
            this.mViewModel = (MoreViewModel) variable;
            synchronized (this) {
                // Bit 64 is in every value mask, so a new view model rereads and re-registers all
                // five LiveData fields.
                this.dirtyFlags |= 64;
            }
            notifyPropertyChanged(39);
            super.requestRebind();
            return true;
        }
    }
}
