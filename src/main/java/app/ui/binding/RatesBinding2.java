/*
 * Binds a ConstraintLayout holding a RecyclerView and two included layouts, a rate summary and an
 * empty-state view, to LiveData on a DialpadViewModel kept in headerText. setVariable stores the
 * model and sets a dirty bit. executeBindings takes and clears dirtyFlags under the lock,
 * subscribes to each LiveData whose bit is set, pushes the values into the included bindings and
 * then executes them. onFieldChange turns LiveData changes back into bits, while invalidateAll,
 * hasPendingBindings and setLifecycleOwner each cover both included bindings as well as this one.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;

import app.dialpad.DialpadViewModel;
import util.StringUtil;

public final class RatesBinding2  extends ListContentBinding {

    /**
     * Maps four views; the root's include entries put rate_and_talktime at slot 2 and
     * empty_list_layout at slot 3, which the constructor casts to ProfileSummaryBinding and
     * EmptyStateBinding.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    static {
        includedLayouts.setIncludes(0,
                new String[]{"rate_and_talktime", "empty_list_layout"},
                new int[]{2, 3},
                new int[]{R.layout.rate_and_talktime,
                        R.layout.empty_list_layout});
    }
    /**
     * Bit layout: 0x1 hintText, 0x2 rateLoading, 0x4 flagResId, 0x8 and 0x10 the included
     * bindings, 0x20 contactsVisible, 0x40 variable 1, 0x80 variable 39 and 0x100 full
     * invalidation. All bits stay set until invalidateAll sets 0x100.
     */
    public long dirtyFlags = -1L;

    public RatesBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, includedLayouts, null));
    }

    // The views are mapped before the superclass constructor needs them.
    private RatesBinding2(View view, Object[] objArr) {
        // The lines below reach the two included bindings through rootContainer and iconView, cast
        // back to the types passed here.
        super(null, view, (EmptyStateBinding) objArr[3], (ProfileSummaryBinding) objArr[2], (RecyclerView) objArr[1]);
        // setContainedBinding links the included binding to this one, so the child's rebind
        // requests go through this binding.
        setContainedBinding((EmptyStateBinding) rootContainer);
        ((ConstraintLayout) objArr[0]).setTag(null);
        setContainedBinding((ProfileSummaryBinding) iconView);
        ((RecyclerView) listView).setTag(null);
        setRootTag(view);
        // Runs last so that every view is mapped before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }

        StringUtil.release(secondaryList);
        // 0x140 covers variable 1 (0x40) and full invalidation (0x100); when either is set, the
        // list adapter is cleared below.
        long flag32 = dirtyFlagsLocal & 0x140L;

        // Read once per pass. A null model leaves every LiveData null, so the registrations are
        // dropped and the defaults (null text, false, 0) are pushed.
        DialpadViewModel contactsFragmentVM = (DialpadViewModel) headerText;

        int contactsFragmentVMFlagIconResIdValue = 0;
        String contactsFragmentVMHintTextValue = null;
        boolean rateLoadingValue = false;
        boolean contactsFragmentVMContactsVisibleValue = false;

        // 0x1a7 is the union of the four masks below: 0x181, 0x182, 0x184 and 0x1a0. Each of them
        // joins one LiveData bit with 0x80 (model changed) and 0x100 (full invalidation), so a new
        // model or an invalidation re-reads all of them.
        if ((dirtyFlagsLocal & 0x1a7L) != 0) {

            if ((dirtyFlagsLocal & 0x181L) != 0) {
                androidx.lifecycle.LiveData contactsFragmentVMHintText = null;
                if (contactsFragmentVM != null) {
                    contactsFragmentVMHintText = contactsFragmentVM.hintText;
                }
                // Slot 0 matches case 0 in onFieldChange; registering a different or null LiveData
                // replaces or removes the previous observer.
                updateLiveDataRegistration(0, contactsFragmentVMHintText);

                if (contactsFragmentVMHintText != null) {
                    contactsFragmentVMHintTextValue = (String) contactsFragmentVMHintText.getValue();
                }
            }
            if ((dirtyFlagsLocal & 0x182L) != 0) {
                androidx.lifecycle.LiveData contactsFragmentVMRateLoading = null;
                if (contactsFragmentVM != null) {
                    contactsFragmentVMRateLoading = contactsFragmentVM.rateLoading;
                }
                updateLiveDataRegistration(1, contactsFragmentVMRateLoading);


                // safeUnbox turns a missing value into false, for example before the LiveData has
                // been given a value.
                rateLoadingValue = ViewDataBinding.safeUnbox(contactsFragmentVMRateLoading != null ? (Boolean) contactsFragmentVMRateLoading.getValue() : null);
            }
            if ((dirtyFlagsLocal & 0x184L) != 0) {
                androidx.lifecycle.LiveData contactsFragmentVMFlagIconResId11 = null;
                if (contactsFragmentVM != null) {
                    contactsFragmentVMFlagIconResId11 = contactsFragmentVM.flagResId;
                }
                updateLiveDataRegistration(2, contactsFragmentVMFlagIconResId11);


                // A missing value unboxes to 0, which is then passed on to setEmptyImage.
                contactsFragmentVMFlagIconResIdValue = ViewDataBinding.safeUnbox(contactsFragmentVMFlagIconResId11 != null ? (Integer) contactsFragmentVMFlagIconResId11.getValue() : null);
            }

            if ((dirtyFlagsLocal & 0x1a0L) != 0) {
                androidx.lifecycle.LiveData contactsFragmentVMContactsVisible11 = null;

                if (contactsFragmentVM != null) {
                    contactsFragmentVMContactsVisible11 = contactsFragmentVM.contactsVisible;
                }
                // Slot 5 matches case 5 in onFieldChange, which sets bit 0x20.
                updateLiveDataRegistration(5, contactsFragmentVMContactsVisible11);

                contactsFragmentVMContactsVisibleValue = ViewDataBinding.safeUnbox(contactsFragmentVMContactsVisible11 != null ? (Boolean) contactsFragmentVMContactsVisible11.getValue() : null);
            }
        }

        // View updates use the same masks as the reads, so a value is pushed only when it was read
        // in this pass; for example, flags of 0x2 touch only setExpanded.
        if ((dirtyFlagsLocal & 0x1a0L) != 0) {
            ((EmptyStateBinding) rootContainer).setVisible(contactsFragmentVMContactsVisibleValue);
        }
        if ((dirtyFlagsLocal & 0x181L) != 0) {

            ((EmptyStateBinding) rootContainer).setEmptyDesc(contactsFragmentVMHintTextValue);
        }
        if ((dirtyFlagsLocal & 0x184L) != 0) {

            ((EmptyStateBinding) rootContainer).setEmptyImage(contactsFragmentVMFlagIconResIdValue);
        }
        if ((dirtyFlagsLocal & 0x182L) != 0) {
            ((ProfileSummaryBinding) iconView).setExpanded(rateLoadingValue);
        }
        // Calculated before the model reads; the adapter is set to null here rather than taken
        // from a variable.
        if (flag32 != 0) {
            ((RecyclerView) listView).setAdapter(null);
        }
        // The included bindings run after their variables are set, so they see this pass's values.
        ViewDataBinding.executeBindingsOn((ProfileSummaryBinding) iconView);
        ViewDataBinding.executeBindingsOn((EmptyStateBinding) rootContainer);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding is checked first, then each included binding, so pending work in either
        // child counts as pending here.
        if (((ProfileSummaryBinding) iconView).hasPendingBindings()) {
            return true;
        }
        if (((EmptyStateBinding) rootContainer).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x100 alone satisfies every mask in executeBindings, because each mask includes it;
            // the children are invalidated as well so that their own views refresh.
            dirtyFlags = 256L;
        }
        ((ProfileSummaryBinding) iconView).invalidateAll();
        ((EmptyStateBinding) rootContainer).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case is a LiveData or included-binding slot. Only fieldId 0, meaning the whole
        // object changed, sets that slot's bit, and case n sets 1 << n. Other field ids and
        // unknown slots return false, so no rebind follows.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                EmptyStateBinding result = (EmptyStateBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                ProfileSummaryBinding result = (ProfileSummaryBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        ((ProfileSummaryBinding) iconView).setLifecycleOwner(lifecycleOwner);
        ((EmptyStateBinding) rootContainer).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Variable 1 is passed to StringUtil.release and secondaryList is reset to null instead of
        // being stored. Bit 0x40 then makes executeBindings clear the adapter.
        if (1 == variableId) {
            StringUtil.release(value);
            this.secondaryList = null;
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else if (39 == variableId) {
            headerText = (DialpadViewModel) value;
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(39);
            super.requestRebind();
        } else {
            // Unknown ids are reported as not handled, and no flags change.
            variableSet = false;
        }
        return variableSet;
    }
}
