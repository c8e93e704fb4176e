/*
 * Binds a group details screen layout to a GroupDetailsViewModel, a call log adapter, a group
 * member adapter and a GroupDetailsViewListener, using the androidx data binding runtime. Setters
 * and LiveData change callbacks only set bits in one shared long of dirty flags under the object
 * lock and ask for a rebind. executeBindings later takes and clears those bits, re-reads only the
 * LiveData values whose bits are set, and pushes them into the views. Click and text-change events
 * come back through numbered callback stubs into two dispatch methods, which forward each event to
 * the listener stored at that moment. Feature flags and click listeners are applied only on a full
 * invalidation pass.
 */
package com.solnetro.base.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.state.CallSettings;

import com.solnetro.base.im.R;
import com.solnetro.base.im.group.GroupDetailsViewListener;
import com.solnetro.base.im.group.GroupDetailsViewModel;
import com.solnetro.base.im.group.GroupMemberListAdapter;
import com.elvalio.itelmobiledialer.contact.details.ContactDetailsListener;

import features.FeatureFlags;


import app.calllog2.CallLogAdapter;

/**
 * Implements both callback stub listener interfaces so that each numbered OnClickListener or
 * OnTextChanged stub built in the constructor can call back into this object with its own source
 * id. The named view fields used through this (addMemberToGroup, rvCallLog and so on) come from
 * the superclass, which receives them as constructor arguments. The view model, adapters and
 * listeners are held in inherited fields that the setters below assign.
 */
public class GroupDetailsLayoutAlaapKtBindingImpl extends GroupDetailsLayoutAlaapKtBinding implements com.solnetro.base.im.generated.callback.OnClickListener.Listener, com.solnetro.base.im.generated.callback.OnTextChanged.Listener {

    /**
     * No included layouts are mapped for this layout, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null here means mapBindings has no include entries to resolve while it walks the view
        // tree.
        sIncludes = null;

        // Gives views that have an id but no binding expression fixed slots 36 to 45 in the
        // bindings array, after the slots 0 to 35 that the constructor reads as tagged views.
        // mapBindings stores each such view at the index given here, and the private constructor
        // reads it back by the same number. Changing an index here therefore also means changing
        // the matching cast in the constructor, or a view of the wrong type ends up in a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv, 36);
        sViewsWithIds.put(R.id.imageView2, 37);
        sViewsWithIds.put(R.id.textView10, 38);
        sViewsWithIds.put(R.id.tvMediaCount, 39);
        sViewsWithIds.put(R.id.important_message_layout, 40);
        sViewsWithIds.put(R.id.important_message_cnt, 41);
        sViewsWithIds.put(R.id.ivAddIcon, 42);
        sViewsWithIds.put(R.id.tvAddMember, 43);
        sViewsWithIds.put(R.id.groupCreatorText, 44);
        sViewsWithIds.put(R.id.groupCreationTimeText, 45);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views in slots 0, 12, 15, 19, 22, 23, 30 and 34 receive listeners or visibility in
     * executeBindings but are not handed to the superclass. They are kept here so the full pass
     * can reach them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView30;
    @NonNull
    private final android.widget.TextView mboundView34;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each stub keeps the source id given to it in the constructor, and the number in the field
     * name differs from that id: mCallback15 carries 7 and mCallback9 carries 1.
     * _internalCallbackOnClick dispatches by that id, never by field name, so a maintainer tracing
     * a click must follow the id.
     */
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback23;
    /**
     * mCallback11 is the only text-change stub (source id 3). Because it is the only one,
     * _internalCallbackOnTextChanged does not look at its source id at all.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback11;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    // runtime flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 46-slot array, which is the 36 tagged slots
     * plus the 10 id-only slots from sViewsWithIds. It then hands the array to the private
     * constructor, which unpacks it by index.
     */
    public GroupDetailsLayoutAlaapKtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * The 27 passed to the superclass is the number of observable local fields. It matches cases 0
     * to 26 in onFieldChange and the registration ids 0 to 26 used in executeBindings. The casts
     * must follow the superclass constructor's parameter order, and each index must point at a
     * view of the cast type.
     */
    private GroupDetailsLayoutAlaapKtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 27
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[25]
            );
        // mapBindings has already used the tags these views carried in the inflated layout to
        // place them in the array, so each tag is cleared here. This frees the tag for other use
        // and stops the views being picked up again as unbound tagged views.
        this.addMemberToGroup.setTag(null);
        this.callLogHostLayout.setTag(null);
        this.changeGroupImage.setTag(null);
        this.e2eIndicatorGroupDetails.setTag(null);
        this.etGroupName.setTag(null);
        this.groupImageUploadingProgress.setTag(null);
        this.groupName.setTag(null);
        this.ivCancelGroupNameEdit.setTag(null);
        this.ivConfirmGroupName.setTag(null);
        this.ivEditGroupName.setTag(null);
        this.ivGroupImage.setTag(null);
        // Views not exposed by the superclass are pulled from the same array by index and cleared
        // the same way.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.noCallLog.setTag(null);
        this.noSharedMedia.setTag(null);
        this.noStoragePermissionView.setTag(null);
        this.notificationLayout.setTag(null);
        this.progressView.setTag(null);
        this.rvCallLog.setTag(null);
        this.rvGroupMember.setTag(null);
        this.rvSharedMedia.setTag(null);
        this.sNotification.setTag(null);
        this.sharedMediaWithPreview.setTag(null);
        this.tvDeleteOrExit.setTag(null);
        this.tvGroupImageUploadingStatus.setTag(null);
        this.tvGroupMemberCount.setTag(null);
        this.tvSharedMediaCount.setTag(null);
        this.tvUpdating.setTag(null);
        this.updatingGroupName.setTag(null);
        this.updatingMembersProgress.setTag(null);
        // Stores this binding on the root view, so the data binding utilities can find the binding
        // again from the root.
        setRootTag(root);
        // listeners
        mCallback15 = new com.solnetro.base.im.generated.callback.OnClickListener(this, 7);
        mCallback16 = new com.solnetro.base.im.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.solnetro.base.im.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.solnetro.base.im.generated.callback.OnClickListener(this, 5);
        mCallback14 = new com.solnetro.base.im.generated.callback.OnClickListener(this, 6);
        mCallback23 = new com.solnetro.base.im.generated.callback.OnClickListener(this, 15);
        mCallback11 = new com.solnetro.base.im.generated.callback.OnTextChanged(this, 3);
        mCallback19 = new com.solnetro.base.im.generated.callback.OnClickListener(this, 11);
        mCallback12 = new com.solnetro.base.im.generated.callback.OnClickListener(this, 4);
        mCallback24 = new com.solnetro.base.im.generated.callback.OnClickListener(this, 16);
        mCallback17 = new com.solnetro.base.im.generated.callback.OnClickListener(this, 9);
        mCallback21 = new com.solnetro.base.im.generated.callback.OnClickListener(this, 13);
        mCallback20 = new com.solnetro.base.im.generated.callback.OnClickListener(this, 12);
        mCallback10 = new com.solnetro.base.im.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.solnetro.base.im.generated.callback.OnClickListener(this, 14);
        mCallback18 = new com.solnetro.base.im.generated.callback.OnClickListener(this, 10);
        // Schedules the first full pass. Until it runs, no listener, text or visibility from the
        // view model is applied to any view.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing them, leaving only the full-pass bit 0x100000000L.
     * Every mask tested in executeBindings contains this bit, except the call-log count block,
     * which depends on derived bits instead. The next pass therefore re-reads every LiveData on
     * its path and re-attaches every listener. mDirtyFlags starts as -1L (all bits set) and is
     * first replaced here during construction.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class goes through synchronized(this).
        // Setters, LiveData callbacks and executeBindings can therefore interleave without losing
        // bits.
        synchronized(this) {
                mDirtyFlags = 0x100000000L;
        }
        // Asks the base class to schedule executeBindings; the views change only when that pass
        // runs.
        requestRebind();
    }

    /**
     * True from any setter, LiveData change or invalidateAll until executeBindings takes the
     * flags. This binding has no child bindings, so only its own flags decide the answer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ids matched here are the same ones each setter passes to notifyPropertyChanged. An
     * unknown id returns false and changes nothing. A value of the wrong type throws
     * ClassCastException from the cast. Null passes the cast and clears the stored value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8192008 is the listener variable; the other branches follow the setter each one
        // calls.
        if (8192008 == variableId) {
            setListener((GroupDetailsViewListener) variable);
        }
        else if (8192001 == variableId) {
            setCallLogListAdapter((CallLogAdapter) variable);
        }
        else if (8192005 == variableId) {
            setGroupMemberListAdapter((GroupMemberListAdapter) variable);
        }
        else if (8192004 == variableId) {
            setContactDetailsItemClickListener((ContactDetailsListener) variable);
        }
        else if (8192012 == variableId) {
            setViewModel((GroupDetailsViewModel) variable);
        }
        else {
            // False tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener and sets bit 0x8000000L (bit 27). No mask in executeBindings includes
     * that bit, since 0x187ffffffL covers only bits 0 to 26 plus the view-model and full-pass
     * bits, so the rebind requested here changes no view. The new listener still takes effect at
     * once, because each callback reads mListener when the event fires.
     */
    @Override
    public void setListener(@Nullable GroupDetailsViewListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The bit is set under the object lock, like every other change to mDirtyFlags, so a
            // concurrent executeBindings cannot clear it half-way.
            mDirtyFlags |= 0x8000000L;
        }
        // The binding is itself observable, so callbacks registered on it are told which variable
        // id changed.
        notifyPropertyChanged(8192008);
        super.requestRebind();
    }
    /**
     * Bit 0x10000000L is read only by the mask 0x110000000L in executeBindings. That mask hands
     * this adapter to rvCallLog, so replacing the adapter touches no other view.
     */
    @Override
    public void setCallLogListAdapter(@Nullable CallLogAdapter CallLogListAdapter) {
        this.mCallLogListAdapter = CallLogListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(8192001);
        super.requestRebind();
    }
    /**
     * Bit 0x20000000L is read only by the mask 0x120000000L, which sets this adapter on
     * rvGroupMember.
     */
    @Override
    public void setGroupMemberListAdapter(@Nullable GroupMemberListAdapter GroupMemberListAdapter) {
        this.mGroupMemberListAdapter = GroupMemberListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(8192005);
        super.requestRebind();
    }
    /**
     * Unlike the other setters, this one only stores the reference. No dirty bit is set, no
     * property change is announced and no rebind is requested.
     */
    @Override
    public void setContactDetailsItemClickListener(@Nullable ContactDetailsListener ContactDetailsItemClickListener) {
        this.mContactDetailsItemClickListener = ContactDetailsItemClickListener;
    }

    /**
     * Bit 0x80000000L is part of every per-field mask: each one has the form 0x18..., which is
     * 0x100000000 plus 0x80000000. Replacing the view model therefore makes the next pass fetch
     * each LiveData again from the new instance and move its observer registration there. A null
     * view model leaves every LiveData null, so booleans read false, the progress int reads 0 and
     * strings stay null.
     */
    @Override
    public void setViewModel(@Nullable GroupDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(8192012);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData, registered under localFieldId, changes. The id is the one
     * given to updateLiveDataRegistration in executeBindings, so the cases here must stay in step
     * with those calls. Returning true makes the base class schedule a rebind; any id outside 0 to
     * 26 returns false and triggers nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each cast to MutableLiveData relies on the object being the LiveData registered
                // under that id.
                return onChangeViewModelShowCallLogProgress((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelGroupImageUploadingProgressIsIndeterminate((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelIvCancelGroupNameEditVisibility((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelE2eIndicatorGroupDetailsVisibility((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelChangeGroupImageVisibility((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelIvEditGroupNameVisibility((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelGroupImageUploadingProgressVisibility((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelNotificationIsChecked((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelEtGroupNameVisibility((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelGroupNameText((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelIvConfirmGroupNameVisibility((MutableLiveData) object, fieldId);
            case 11 :
                return onChangeViewModelTvSharedMediaCountText((MutableLiveData) object, fieldId);
            case 12 :
                return onChangeViewModelGroupImageUploadingProgressProgress((MutableLiveData) object, fieldId);
            case 13 :
                return onChangeViewModelUpdatingGroupNameVisibility((MutableLiveData) object, fieldId);
            case 14 :
                return onChangeViewModelNoStoragePermissionViewVisibility((MutableLiveData) object, fieldId);
            case 15 :
                return onChangeViewModelGroupNameVisibility((MutableLiveData) object, fieldId);
            case 16 :
                return onChangeViewModelSharedMediaMessageListSize((MutableLiveData) object, fieldId);
            case 17 :
                return onChangeViewModelUpdatingMembersProgressVisibility((MutableLiveData) object, fieldId);
            case 18 :
                return onChangeViewModelEtGroupNameText((MutableLiveData) object, fieldId);
            case 19 :
                return onChangeViewModelTvDeleteOrExitText((MutableLiveData) object, fieldId);
            case 20 :
                return onChangeViewModelTvUpdatingVisibility((MutableLiveData) object, fieldId);
            case 21 :
                return onChangeViewModelTvGroupImageUploadingStatusText((MutableLiveData) object, fieldId);
            case 22 :
                return onChangeViewModelTvGroupMemberCountText((MutableLiveData) object, fieldId);
            case 23 :
                // Id 23 is registered only inside the call-log count block of executeBindings,
                // which runs only while the call-log progress is hidden.
                return onChangeViewModelCallLogItemCount((MutableLiveData) object, fieldId);
            case 24 :
                return onChangeViewModelTvGroupImageUploadingStatusVisibility((MutableLiveData) object, fieldId);
            case 25 :
                return onChangeViewModelRvShareMediaVisibility((MutableLiveData) object, fieldId);
            case 26 :
                return onChangeViewModelAddMemberToGroupVisibility((MutableLiveData) object, fieldId);
        }
        // Ids not listed fall through to false, so an unexpected id never dirties the binding.
        return false;
    }
    /**
     * Each handler sets bit 1 shifted left by its local field id: id 0 gives 0x1, id 23 gives
     * 0x800000 and id 26 gives 0x4000000. It does so only when fieldId is 0, the whole-object id
     * that LiveData changes arrive with. Any other fieldId is ignored and returns false, so no
     * rebind follows.
     */
    private boolean onChangeViewModelShowCallLogProgress(MutableLiveData ViewModelShowCallLogProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only groupImageUploadingProgress.setIndeterminate in executeBindings.
     */
    private boolean onChangeViewModelGroupImageUploadingProgressIsIndeterminate(MutableLiveData ViewModelGroupImageUploadingProgressIsIndeterminate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIvCancelGroupNameEditVisibility(MutableLiveData ViewModelIvCancelGroupNameEditVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelE2eIndicatorGroupDetailsVisibility(MutableLiveData ViewModelE2eIndicatorGroupDetailsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangeGroupImageVisibility(MutableLiveData ViewModelChangeGroupImageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIvEditGroupNameVisibility(MutableLiveData ViewModelIvEditGroupNameVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupImageUploadingProgressVisibility(MutableLiveData ViewModelGroupImageUploadingProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives only the checked state of sNotification.
     */
    private boolean onChangeViewModelNotificationIsChecked(MutableLiveData ViewModelNotificationIsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEtGroupNameVisibility(MutableLiveData ViewModelEtGroupNameVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the text of groupName. The visibility of groupName is separate, on bit
     * 0x8000 (id 15).
     */
    private boolean onChangeViewModelGroupNameText(MutableLiveData ViewModelGroupNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIvConfirmGroupNameVisibility(MutableLiveData ViewModelIvConfirmGroupNameVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvSharedMediaCountText(MutableLiveData ViewModelTvSharedMediaCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupImageUploadingProgressProgress(MutableLiveData ViewModelGroupImageUploadingProgressProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdatingGroupNameVisibility(MutableLiveData ViewModelUpdatingGroupNameVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoStoragePermissionViewVisibility(MutableLiveData ViewModelNoStoragePermissionViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupNameVisibility(MutableLiveData ViewModelGroupNameVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 drives two views at once: noSharedMedia is shown when the size is 0 and
     * tvSharedMediaCount when it is not.
     */
    private boolean onChangeViewModelSharedMediaMessageListSize(MutableLiveData ViewModelSharedMediaMessageListSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdatingMembersProgressVisibility(MutableLiveData ViewModelUpdatingMembersProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 writes text into the editable etGroupName. The text-watcher path then reports
     * any actual change back to the listener.
     */
    private boolean onChangeViewModelEtGroupNameText(MutableLiveData ViewModelEtGroupNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvDeleteOrExitText(MutableLiveData ViewModelTvDeleteOrExitText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvUpdatingVisibility(MutableLiveData ViewModelTvUpdatingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvGroupImageUploadingStatusText(MutableLiveData ViewModelTvGroupImageUploadingStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvGroupMemberCountText(MutableLiveData ViewModelTvGroupMemberCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 is part of the mask 0x180800001L. A count change therefore re-runs the progress
     * branch as well, since the two call-log views depend on both values.
     */
    private boolean onChangeViewModelCallLogItemCount(MutableLiveData ViewModelCallLogItemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvGroupImageUploadingStatusVisibility(MutableLiveData ViewModelTvGroupImageUploadingStatusVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRvShareMediaVisibility(MutableLiveData ViewModelRvShareMediaVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddMemberToGroupVisibility(MutableLiveData ViewModelAddMemberToGroupVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits in one locked step. A change that arrives mid-pass then sets
     * fresh bits and causes another pass instead of being lost. The adapters and view model are
     * copied into locals, so the whole pass works on one set of objects even if a setter runs
     * meanwhile. The locals below default to false, 0 or null, and keep those defaults for any
     * block whose mask is not hit.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallLogAdapter callLogListAdapter = mCallLogListAdapter;
        GroupMemberListAdapter groupMemberListAdapter = mGroupMemberListAdapter;
        com.solnetro.base.im.group.GroupDetailsViewModel viewModel = mViewModel;
        boolean viewModelShowCallLogProgressGetValue = false;
        boolean viewModelShowCallLogProgressGetValueInverse = false;
        boolean viewModelGroupImageUploadingProgressIsIndeterminateGetValue = false;
        boolean viewModelIvCancelGroupNameEditVisibilityGetValue = false;
        boolean viewModelE2eIndicatorGroupDetailsVisibilityGetValue = false;
        boolean viewModelChangeGroupImageVisibilityGetValue = false;
        boolean viewModelIvEditGroupNameVisibilityGetValue = false;
        boolean viewModelGroupImageUploadingProgressVisibilityGetValue = false;
        boolean viewModelNotificationIsCheckedGetValue = false;
        boolean viewModelEtGroupNameVisibilityGetValue = false;
        java.lang.String viewModelGroupNameTextData = null;
        boolean viewModelIvConfirmGroupNameVisibilityGetValue = false;
        java.lang.String viewModelTvSharedMediaCountTextGetValue = null;
        int viewModelGroupImageUploadingProgressProgressGetValue = 0;
        boolean viewModelUpdatingGroupNameVisibilityGetValue = false;
        boolean viewModelNoStoragePermissionViewVisibilityGetValue = false;
        boolean viewModelGroupNameVisibilityGetValue = false;
        boolean viewModelNoSharedMediaVisibility = false;
        boolean viewModelTvSharedMediaCountVisibility = false;
        boolean viewModelUpdatingMembersProgressVisibilityGetValue = false;
        java.lang.String viewModelEtGroupNameTextData = null;
        java.lang.String viewModelTvDeleteOrExitTextData = null;
        boolean viewModelTvUpdatingVisibilityGetValue = false;
        java.lang.String viewModelTvGroupImageUploadingStatusTextData = null;
        java.lang.String viewModelTvGroupMemberCountTextData = null;
        boolean viewModelTvGroupImageUploadingStatusVisibilityGetValue = false;
        boolean viewModelRvShareMediaVisibilityGetValue = false;
        boolean viewModelAddMemberToGroupVisibilityGetValue = false;
        boolean viewModelNoCallLogVisibility = false;
        boolean viewModelCallLogListVisibility = false;

        if ((dirtyFlags & 0x100000000L) != 0) {
            dirtyFlags |= FeatureFlags.callLogEnabled ? 0x1000000000L : 0x800000000L;
        }

        // Outer gate: any of bits 0 to 26 (one per LiveData), a replaced view model, or a full
        // pass. When only adapter or listener bits are dirty, the view model is not touched at
        // all.
        if ((dirtyFlags & 0x187ffffffL) != 0) {

        // Entered for showCallLogProgress (bit 0), callLogItemCount (bit 23), a new view model or
        // a full pass. Both call-log views depend on the progress value even when only the count
        // changed.
        if ((dirtyFlags & 0x180800001L) != 0) {

                LiveData viewModelShowCallLogProgress = null;
                // A null view model leaves the LiveData null, so the unbox below yields false and
                // the progress is treated as hidden.
                if (viewModel != null) {
                    // read ViewModel.showCallLogProgress
                    viewModelShowCallLogProgress = viewModel.getShowCallLogProgress();
                }
                // Moves the observer for local field 0 onto this LiveData, or drops it when the
                // value is null. Without this call, later changes to showCallLogProgress would
                // never reach onFieldChange.
                updateLiveDataRegistration(0, viewModelShowCallLogProgress);

                // read ViewModel.showCallLogProgress.getValue()
                viewModelShowCallLogProgressGetValue = safeUnbox(viewModelShowCallLogProgress != null ? (java.lang.Boolean) viewModelShowCallLogProgress.getValue() : null);

                // read !ViewModel.showCallLogProgress.getValue()
                viewModelShowCallLogProgressGetValueInverse = !viewModelShowCallLogProgressGetValue;
            // Chooses which derived bits to add. Progress hidden adds 0x4400000000L, which opens
            // the call-log count block below. Progress shown adds 0x2200000000L instead, so that
            // block is skipped and the count is not read on this pass.
            if((dirtyFlags & 0x180800001L) != 0) {
                if(viewModelShowCallLogProgressGetValueInverse) {
                        dirtyFlags |= 0x4400000000L;
                }
                else {
                        dirtyFlags |= 0x2200000000L;
                }
            }
        }
        // Each block from here on follows the same pattern: fetch the LiveData from the view
        // model, re-register it under its local id, then unbox. safeUnbox yields false for a null
        // LiveData or a null value, so a missing value hides the matching view.
        if ((dirtyFlags & 0x180000002L) != 0) {

                LiveData viewModelGroupImageUploadingProgressIsIndeterminate = null;
                if (viewModel != null) {
                    // read ViewModel.groupImageUploadingProgressIsIndeterminate
                    viewModelGroupImageUploadingProgressIsIndeterminate = viewModel.getGroupImageUploadingProgressIsIndeterminate();
                }
                // Registration id 1 must match case 1 in onFieldChange, or changes would mark the
                // wrong bit.
                updateLiveDataRegistration(1, viewModelGroupImageUploadingProgressIsIndeterminate);

                // read ViewModel.groupImageUploadingProgressIsIndeterminate.getValue()
                viewModelGroupImageUploadingProgressIsIndeterminateGetValue = safeUnbox(viewModelGroupImageUploadingProgressIsIndeterminate != null ? (java.lang.Boolean) viewModelGroupImageUploadingProgressIsIndeterminate.getValue() : null);
        }
        if ((dirtyFlags & 0x180000004L) != 0) {

                LiveData viewModelIvCancelGroupNameEditVisibility = null;
                if (viewModel != null) {
                    // read ViewModel.ivCancelGroupNameEditVisibility
                    viewModelIvCancelGroupNameEditVisibility = viewModel.getIvCancelGroupNameEditVisibility();
                }
                updateLiveDataRegistration(2, viewModelIvCancelGroupNameEditVisibility);

                // read ViewModel.ivCancelGroupNameEditVisibility.getValue()
                viewModelIvCancelGroupNameEditVisibilityGetValue = safeUnbox(viewModelIvCancelGroupNameEditVisibility != null ? (java.lang.Boolean) viewModelIvCancelGroupNameEditVisibility.getValue() : null);
        }
        if ((dirtyFlags & 0x180000008L) != 0) {

                LiveData viewModelE2eIndicatorGroupDetailsVisibility = null;
                if (viewModel != null) {
                    // read ViewModel.e2eIndicatorGroupDetailsVisibility
                    viewModelE2eIndicatorGroupDetailsVisibility = viewModel.getE2eIndicatorGroupDetailsVisibility();
                }
                updateLiveDataRegistration(3, viewModelE2eIndicatorGroupDetailsVisibility);

                // read ViewModel.e2eIndicatorGroupDetailsVisibility.getValue()
                viewModelE2eIndicatorGroupDetailsVisibilityGetValue = safeUnbox(viewModelE2eIndicatorGroupDetailsVisibility != null ? (java.lang.Boolean) viewModelE2eIndicatorGroupDetailsVisibility.getValue() : null);
        }
        if ((dirtyFlags & 0x180000010L) != 0) {

                LiveData viewModelChangeGroupImageVisibility = null;
                if (viewModel != null) {
                    // read ViewModel.changeGroupImageVisibility
                    viewModelChangeGroupImageVisibility = viewModel.getChangeGroupImageVisibility();
                }
                updateLiveDataRegistration(4, viewModelChangeGroupImageVisibility);

                // read ViewModel.changeGroupImageVisibility.getValue()
                viewModelChangeGroupImageVisibilityGetValue = safeUnbox(viewModelChangeGroupImageVisibility != null ? (java.lang.Boolean) viewModelChangeGroupImageVisibility.getValue() : null);
        }
        if ((dirtyFlags & 0x180000020L) != 0) {

                LiveData viewModelIvEditGroupNameVisibility = null;
                if (viewModel != null) {
                    // read ViewModel.ivEditGroupNameVisibility
                    viewModelIvEditGroupNameVisibility = viewModel.getIvEditGroupNameVisibility();
                }
                updateLiveDataRegistration(5, viewModelIvEditGroupNameVisibility);

                // read ViewModel.ivEditGroupNameVisibility.getValue()
                viewModelIvEditGroupNameVisibilityGetValue = safeUnbox(viewModelIvEditGroupNameVisibility != null ? (java.lang.Boolean) viewModelIvEditGroupNameVisibility.getValue() : null);
        }
        if ((dirtyFlags & 0x180000040L) != 0) {

                LiveData viewModelGroupImageUploadingProgressVisibility = null;
                if (viewModel != null) {
                    // read ViewModel.groupImageUploadingProgressVisibility
                    viewModelGroupImageUploadingProgressVisibility = viewModel.getGroupImageUploadingProgressVisibility();
                }
                updateLiveDataRegistration(6, viewModelGroupImageUploadingProgressVisibility);

                // read ViewModel.groupImageUploadingProgressVisibility.getValue()
                viewModelGroupImageUploadingProgressVisibilityGetValue = safeUnbox(viewModelGroupImageUploadingProgressVisibility != null ? (java.lang.Boolean) viewModelGroupImageUploadingProgressVisibility.getValue() : null);
        }
        if ((dirtyFlags & 0x180000080L) != 0) {

                LiveData viewModelNotificationIsChecked = null;
                if (viewModel != null) {
                    // read ViewModel.notificationIsChecked
                    viewModelNotificationIsChecked = viewModel.getNotificationIsChecked();
                }
                updateLiveDataRegistration(7, viewModelNotificationIsChecked);

                // read ViewModel.notificationIsChecked.getValue()
                viewModelNotificationIsCheckedGetValue = safeUnbox(viewModelNotificationIsChecked != null ? (java.lang.Boolean) viewModelNotificationIsChecked.getValue() : null);
        }
        if ((dirtyFlags & 0x180000100L) != 0) {

                LiveData viewModelEtGroupNameVisibility = null;
                if (viewModel != null) {
                    // read ViewModel.etGroupNameVisibility
                    viewModelEtGroupNameVisibility = viewModel.getEtGroupNameVisibility();
                }
                updateLiveDataRegistration(8, viewModelEtGroupNameVisibility);

                // read ViewModel.etGroupNameVisibility.getValue()
                viewModelEtGroupNameVisibilityGetValue = safeUnbox(viewModelEtGroupNameVisibility != null ? (java.lang.Boolean) viewModelEtGroupNameVisibility.getValue() : null);
        }
        // String values are not unboxed. A null LiveData or a null value leaves the local null,
        // and TextViewBindingAdapter.setText then shows no text.
        if ((dirtyFlags & 0x180000200L) != 0) {

                LiveData viewModelGroupNameText = null;
                if (viewModel != null) {
                    // read ViewModel.groupNameText
                    viewModelGroupNameText = viewModel.getGroupNameText();
                }
                updateLiveDataRegistration(9, viewModelGroupNameText);


                if (viewModelGroupNameText != null) {
                    // read ViewModel.groupNameText.getValue()
                    viewModelGroupNameTextData = (java.lang.String) viewModelGroupNameText.getValue();
                }
        }
        if ((dirtyFlags & 0x180000400L) != 0) {

                LiveData viewModelIvConfirmGroupNameVisibility = null;
                if (viewModel != null) {
                    // read ViewModel.ivConfirmGroupNameVisibility
                    viewModelIvConfirmGroupNameVisibility = viewModel.getIvConfirmGroupNameVisibility();
                }
                updateLiveDataRegistration(10, viewModelIvConfirmGroupNameVisibility);

                // read ViewModel.ivConfirmGroupNameVisibility.getValue()
                viewModelIvConfirmGroupNameVisibilityGetValue = safeUnbox(viewModelIvConfirmGroupNameVisibility != null ? (java.lang.Boolean) viewModelIvConfirmGroupNameVisibility.getValue() : null);
        }
        if ((dirtyFlags & 0x180000800L) != 0) {

                LiveData viewModelTvSharedMediaCountText = null;
                if (viewModel != null) {
                    // read ViewModel.tvSharedMediaCountText
                    viewModelTvSharedMediaCountText = viewModel.getTvSharedMediaCountText();
                }
                updateLiveDataRegistration(11, viewModelTvSharedMediaCountText);


                if (viewModelTvSharedMediaCountText != null) {
                    // read ViewModel.tvSharedMediaCountText.getValue()
                    viewModelTvSharedMediaCountTextGetValue = (java.lang.String) viewModelTvSharedMediaCountText.getValue();
                }
        }
        // The progress value is an Integer. A null LiveData or a null value becomes 0 through
        // safeUnbox, so the bar reads empty rather than failing.
        if ((dirtyFlags & 0x180001000L) != 0) {

                LiveData viewModelGroupImageUploadingProgressProgress = null;
                if (viewModel != null) {
                    // read ViewModel.groupImageUploadingProgressProgress
                    viewModelGroupImageUploadingProgressProgress = viewModel.getGroupImageUploadingProgressProgress();
                }
                updateLiveDataRegistration(12, viewModelGroupImageUploadingProgressProgress);

                // read ViewModel.groupImageUploadingProgressProgress.getValue()
                viewModelGroupImageUploadingProgressProgressGetValue = safeUnbox(viewModelGroupImageUploadingProgressProgress != null ? (java.lang.Integer) viewModelGroupImageUploadingProgressProgress.getValue() : null);
        }
        if ((dirtyFlags & 0x180002000L) != 0) {

                LiveData viewModelUpdatingGroupNameVisibility = null;
                if (viewModel != null) {
                    // read ViewModel.updatingGroupNameVisibility
                    viewModelUpdatingGroupNameVisibility = viewModel.getUpdatingGroupNameVisibility();
                }
                updateLiveDataRegistration(13, viewModelUpdatingGroupNameVisibility);

                // read ViewModel.updatingGroupNameVisibility.getValue()
                viewModelUpdatingGroupNameVisibilityGetValue = safeUnbox(viewModelUpdatingGroupNameVisibility != null ? (java.lang.Boolean) viewModelUpdatingGroupNameVisibility.getValue() : null);
        }
        if ((dirtyFlags & 0x180004000L) != 0) {

                LiveData viewModelNoStoragePermissionViewVisibility = null;
                if (viewModel != null) {
                    // read ViewModel.noStoragePermissionViewVisibility
                    viewModelNoStoragePermissionViewVisibility = viewModel.getNoStoragePermissionViewVisibility();
                }
                updateLiveDataRegistration(14, viewModelNoStoragePermissionViewVisibility);

                // read ViewModel.noStoragePermissionViewVisibility.getValue()
                viewModelNoStoragePermissionViewVisibilityGetValue = safeUnbox(viewModelNoStoragePermissionViewVisibility != null ? (java.lang.Boolean) viewModelNoStoragePermissionViewVisibility.getValue() : null);
        }
        if ((dirtyFlags & 0x180008000L) != 0) {

                LiveData viewModelGroupNameVisibility = null;
                if (viewModel != null) {
                    // read ViewModel.groupNameVisibility
                    viewModelGroupNameVisibility = viewModel.getGroupNameVisibility();
                }
                updateLiveDataRegistration(15, viewModelGroupNameVisibility);

                // read ViewModel.groupNameVisibility.getValue()
                viewModelGroupNameVisibilityGetValue = safeUnbox(viewModelGroupNameVisibility != null ? (java.lang.Boolean) viewModelGroupNameVisibility.getValue() : null);
        }
        // Read as a public field rather than through a getter. A null list size unboxes to 0.
        // Example: size 0 or null gives noSharedMedia shown and tvSharedMediaCount hidden; size 5
        // gives the reverse.
        if ((dirtyFlags & 0x180010000L) != 0) {

                LiveData viewModelSharedMediaMessageListSize = null;
                if (viewModel != null) {
                    // read ViewModel.sharedMediaMessageListSize
                    viewModelSharedMediaMessageListSize = viewModel.sharedMediaMessageListSize;
                }
                updateLiveDataRegistration(16, viewModelSharedMediaMessageListSize);

                // read ViewModel.sharedMediaMessageListSize.getValue()
                int viewModelSharedMediaMessageListSizeGetValue = safeUnbox(viewModelSharedMediaMessageListSize != null ? (java.lang.Integer) viewModelSharedMediaMessageListSize.getValue() : null);

                // read ViewModel.sharedMediaMessageListSize.getValue() == 0
                viewModelNoSharedMediaVisibility = viewModelSharedMediaMessageListSizeGetValue == 0;
                // read ViewModel.sharedMediaMessageListSize.getValue() != 0
                viewModelTvSharedMediaCountVisibility = !(viewModelSharedMediaMessageListSizeGetValue == 0);
        }
        // Bit 0x20000 (id 17) drives only updatingMembersProgress.
        if ((dirtyFlags & 0x180020000L) != 0) {

                LiveData viewModelUpdatingMembersProgressVisibility = null;
                if (viewModel != null) {
                    // read ViewModel.updatingMembersProgressVisibility
                    viewModelUpdatingMembersProgressVisibility = viewModel.getUpdatingMembersProgressVisibility();
                }
                updateLiveDataRegistration(17, viewModelUpdatingMembersProgressVisibility);

                // read ViewModel.updatingMembersProgressVisibility.getValue()
                viewModelUpdatingMembersProgressVisibilityGetValue = safeUnbox(viewModelUpdatingMembersProgressVisibility != null ? (java.lang.Boolean) viewModelUpdatingMembersProgressVisibility.getValue() : null);
        }
        if ((dirtyFlags & 0x180040000L) != 0) {

                LiveData viewModelEtGroupNameText = null;
                if (viewModel != null) {
                    // read ViewModel.etGroupNameText
                    viewModelEtGroupNameText = viewModel.getEtGroupNameText();
                }
                updateLiveDataRegistration(18, viewModelEtGroupNameText);


                if (viewModelEtGroupNameText != null) {
                    // read ViewModel.etGroupNameText.getValue()
                    viewModelEtGroupNameTextData = (java.lang.String) viewModelEtGroupNameText.getValue();
                }
        }
        if ((dirtyFlags & 0x180080000L) != 0) {

                LiveData viewModelTvDeleteOrExitText = null;
                if (viewModel != null) {
                    // read ViewModel.tvDeleteOrExitText
                    viewModelTvDeleteOrExitText = viewModel.getTvDeleteOrExitText();
                }
                updateLiveDataRegistration(19, viewModelTvDeleteOrExitText);


                if (viewModelTvDeleteOrExitText != null) {
                    // read ViewModel.tvDeleteOrExitText.getValue()
                    viewModelTvDeleteOrExitTextData = (java.lang.String) viewModelTvDeleteOrExitText.getValue();
                }
        }
        if ((dirtyFlags & 0x180100000L) != 0) {

                LiveData viewModelTvUpdatingVisibility = null;
                if (viewModel != null) {
                    // read ViewModel.tvUpdatingVisibility
                    viewModelTvUpdatingVisibility = viewModel.getTvUpdatingVisibility();
                }
                updateLiveDataRegistration(20, viewModelTvUpdatingVisibility);

                // read ViewModel.tvUpdatingVisibility.getValue()
                viewModelTvUpdatingVisibilityGetValue = safeUnbox(viewModelTvUpdatingVisibility != null ? (java.lang.Boolean) viewModelTvUpdatingVisibility.getValue() : null);
        }
        if ((dirtyFlags & 0x180200000L) != 0) {

                LiveData viewModelTvGroupImageUploadingStatusText = null;
                if (viewModel != null) {
                    // read ViewModel.tvGroupImageUploadingStatusText
                    viewModelTvGroupImageUploadingStatusText = viewModel.getTvGroupImageUploadingStatusText();
                }
                updateLiveDataRegistration(21, viewModelTvGroupImageUploadingStatusText);


                if (viewModelTvGroupImageUploadingStatusText != null) {
                    // read ViewModel.tvGroupImageUploadingStatusText.getValue()
                    viewModelTvGroupImageUploadingStatusTextData = (java.lang.String) viewModelTvGroupImageUploadingStatusText.getValue();
                }
        }
        if ((dirtyFlags & 0x180400000L) != 0) {

                LiveData viewModelTvGroupMemberCountText = null;
                if (viewModel != null) {
                    // read ViewModel.tvGroupMemberCountText
                    viewModelTvGroupMemberCountText = viewModel.getTvGroupMemberCountText();
                }
                updateLiveDataRegistration(22, viewModelTvGroupMemberCountText);


                if (viewModelTvGroupMemberCountText != null) {
                    // read ViewModel.tvGroupMemberCountText.getValue()
                    viewModelTvGroupMemberCountTextData = (java.lang.String) viewModelTvGroupMemberCountText.getValue();
                }
        }
        // Registration ids jump from 22 to 24 here. Id 23 is the call-log count, registered only
        // in the separate block below the outer gate.
        if ((dirtyFlags & 0x181000000L) != 0) {

                LiveData viewModelTvGroupImageUploadingStatusVisibility = null;
                if (viewModel != null) {
                    // read ViewModel.tvGroupImageUploadingStatusVisibility
                    viewModelTvGroupImageUploadingStatusVisibility = viewModel.getTvGroupImageUploadingStatusVisibility();
                }
                updateLiveDataRegistration(24, viewModelTvGroupImageUploadingStatusVisibility);

                // read ViewModel.tvGroupImageUploadingStatusVisibility.getValue()
                viewModelTvGroupImageUploadingStatusVisibilityGetValue = safeUnbox(viewModelTvGroupImageUploadingStatusVisibility != null ? (java.lang.Boolean) viewModelTvGroupImageUploadingStatusVisibility.getValue() : null);
        }
        if ((dirtyFlags & 0x182000000L) != 0) {

                LiveData viewModelRvShareMediaVisibility = null;
                if (viewModel != null) {
                    // read ViewModel.rvShareMediaVisibility
                    viewModelRvShareMediaVisibility = viewModel.getRvShareMediaVisibility();
                }
                updateLiveDataRegistration(25, viewModelRvShareMediaVisibility);

                // read ViewModel.rvShareMediaVisibility.getValue()
                viewModelRvShareMediaVisibilityGetValue = safeUnbox(viewModelRvShareMediaVisibility != null ? (java.lang.Boolean) viewModelRvShareMediaVisibility.getValue() : null);
        }
        // Only the visibility of addMemberToGroup comes from the view model. Its click listener is
        // attached only on a full pass.
        if ((dirtyFlags & 0x184000000L) != 0) {

                LiveData viewModelAddMemberToGroupVisibility = null;
                if (viewModel != null) {
                    // read ViewModel.addMemberToGroupVisibility
                    viewModelAddMemberToGroupVisibility = viewModel.getAddMemberToGroupVisibility();
                }
                updateLiveDataRegistration(26, viewModelAddMemberToGroupVisibility);

                // read ViewModel.addMemberToGroupVisibility.getValue()
                viewModelAddMemberToGroupVisibilityGetValue = safeUnbox(viewModelAddMemberToGroupVisibility != null ? (java.lang.Boolean) viewModelAddMemberToGroupVisibility.getValue() : null);
        }
        }
        // the call log count is only read while the call log progress is hidden
        if ((dirtyFlags & 0x4400000000L) != 0) {

                // Reached only when the progress branch found progress hidden, so local field 23
                // is registered only on such passes. Both derived bits are always set together,
                // which makes noCallLog follow count == 0 and rvCallLog follow count > 0. Example:
                // count 0 or null shows noCallLog and hides the list; count 4 shows the list. A
                // negative count hides both.
                LiveData viewModelCallLogItemCount = null;
                if (viewModel != null) {
                    // read ViewModel.callLogItemCount
                    viewModelCallLogItemCount = viewModel.callLogItemCount;
                }
                updateLiveDataRegistration(23, viewModelCallLogItemCount);

                // read ViewModel.callLogItemCount.getValue()
                int viewModelCallLogItemCountGetValue = safeUnbox(viewModelCallLogItemCount != null ? (java.lang.Integer) viewModelCallLogItemCount.getValue() : null);

                // read ViewModel.callLogItemCount.getValue() == 0
                viewModelNoCallLogVisibility = (dirtyFlags & 0x4000000000L) != 0 && viewModelCallLogItemCountGetValue == 0;
                // read ViewModel.callLogItemCount.getValue() > 0
                viewModelCallLogListVisibility = (dirtyFlags & 0x400000000L) != 0 && viewModelCallLogItemCountGetValue > 0;
        }
        // Whenever progress is shown, both call-log views are forced off. Example: progress true
        // makes the inverse false, so both are false and only progressView is shown by the bit-0
        // block further down. Progress false with count 4 leaves rvCallLog shown and noCallLog
        // hidden.
        if ((dirtyFlags & 0x180800001L) != 0) {
            if (!viewModelShowCallLogProgressGetValueInverse) {
                viewModelCallLogListVisibility = false;
            }
            if (!viewModelShowCallLogProgressGetValueInverse) {
                viewModelNoCallLogVisibility = false;
            }
        }
        else {
            viewModelNoCallLogVisibility = false;
            viewModelCallLogListVisibility = false;
        }
        // Runs only when invalidateAll has set bit 0x100000000L. Click listeners, the text watcher
        // and every visibility that comes from FeatureFlags or CallSettings are therefore applied
        // once per full pass. A later change to those static values shows only after another
        // invalidateAll.
        if ((dirtyFlags & 0x100000000L) != 0) {

            // addMemberToGroup clicks go through mCallback21 (id 13) to onAddMemberClick.
            this.addMemberToGroup.setOnClickListener(mCallback21);
            // callLogHostLayout is shown only when FeatureFlags.callLogEnabled and
            // CallSettings.callLogAvailable are both true. With the flag off, the second value is
            // not read.
            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.callLogHostLayout, FeatureFlags.callLogEnabled ? CallSettings.callLogAvailable : false);
            // changeGroupImage clicks go through mCallback10 (id 2) to onChangeGroupImageClick.
            this.changeGroupImage.setOnClickListener(mCallback10);
            // Installs a watcher whose onTextChanged goes through mCallback11 (id 3) to
            // _internalCallbackOnTextChanged. The before-change, after-change and inverse
            // attribute hooks are all null, so the typed text is not written back into the view
            // model by this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGroupName, null, mCallback11, null, null);
            // Cancel goes through id 6, confirm through id 5 and edit through id 4. Their
            // visibility is bound separately, from bits 0x4, 0x400 and 0x20.
            this.ivCancelGroupNameEdit.setOnClickListener(mCallback14);
            this.ivConfirmGroupName.setOnClickListener(mCallback13);
            this.ivEditGroupName.setOnClickListener(mCallback12);
            // ivGroupImage clicks go through id 1 to showProfilePicture.
            this.ivGroupImage.setOnClickListener(mCallback9);
            // mboundView12 opens media details through id 7, and is hidden unless
            // FeatureFlags.mediaDetailsEnabled is true.
            this.mboundView12.setOnClickListener(mCallback15);
            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.mboundView12, FeatureFlags.mediaDetailsEnabled);
            // mboundView15 also leads to showMediaDetails, through id 9. Two views share one
            // listener action.
            this.mboundView15.setOnClickListener(mCallback17);
            // mboundView19 gets only a visibility from FeatureFlags.settingsSectionEnabled, and no
            // click listener.
            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.mboundView19, FeatureFlags.settingsSectionEnabled);
            // mboundView22 routes to handleCustomNotification (id 11), and is shown only when
            // FeatureFlags.customNotificationEnabled is true.
            this.mboundView22.setOnClickListener(mCallback19);
            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.mboundView22, FeatureFlags.customNotificationEnabled);
            // mboundView23 routes to changeBackgroundImage (id 12), mboundView30 to
            // seeFullCallHistory (id 14) and mboundView34 to clearChat (id 15).
            this.mboundView23.setOnClickListener(mCallback20);
            this.mboundView30.setOnClickListener(mCallback22);
            this.mboundView34.setOnClickListener(mCallback23);
            // A click goes to requestStoragePermission (id 10). Whether the view is visible at all
            // comes from noStoragePermissionViewVisibility further down.
            this.noStoragePermissionView.setOnClickListener(mCallback18);
            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.notificationLayout, FeatureFlags.notificationEnabled);
            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.sharedMediaWithPreview, FeatureFlags.sharedMediaPreviewEnabled);
            // tvDeleteOrExit clicks go to exitOrDeleteGroup (id 16). tvSharedMediaCount clicks go
            // to onShareMediaCountClick (id 8).
            this.tvDeleteOrExit.setOnClickListener(mCallback24);
            this.tvSharedMediaCount.setOnClickListener(mCallback16);
        }
        // Visibility updates run after the full-pass block, so on a full pass the listeners are
        // attached before views are shown or hidden.
        if ((dirtyFlags & 0x184000000L) != 0) {

            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.addMemberToGroup, viewModelAddMemberToGroupVisibilityGetValue);
        }
        if ((dirtyFlags & 0x180000010L) != 0) {

            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.changeGroupImage, viewModelChangeGroupImageVisibilityGetValue);
        }
        if ((dirtyFlags & 0x180000008L) != 0) {

            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.e2eIndicatorGroupDetails, viewModelE2eIndicatorGroupDetailsVisibilityGetValue);
        }
        if ((dirtyFlags & 0x180000100L) != 0) {

            // The edit field and the plain name label have separate visibility values (bits 0x100
            // and 0x8000). The view model decides whether both can show at once.
            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.etGroupName, viewModelEtGroupNameVisibilityGetValue);
        }
        if ((dirtyFlags & 0x180040000L) != 0) {

            // TextViewBindingAdapter.setText skips views whose text already has the same contents.
            // Echoing the typed text back through etGroupNameText therefore does not reset the
            // cursor or fire the watcher again. A different value replaces the text and does fire
            // onGroupNameTextChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGroupName, viewModelEtGroupNameTextData);
        }
        if ((dirtyFlags & 0x180000002L) != 0) {

            // Indeterminate mode is applied before the progress value in the same pass. A bar
            // switched to determinate then shows the value set just below.
            this.groupImageUploadingProgress.setIndeterminate(viewModelGroupImageUploadingProgressIsIndeterminateGetValue);
        }
        if ((dirtyFlags & 0x180001000L) != 0) {

            // The progress int is 0 whenever the LiveData or its value is null.
            this.groupImageUploadingProgress.setProgress(viewModelGroupImageUploadingProgressProgressGetValue);
        }
        if ((dirtyFlags & 0x180000040L) != 0) {

            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.groupImageUploadingProgress, viewModelGroupImageUploadingProgressVisibilityGetValue);
        }
        if ((dirtyFlags & 0x180008000L) != 0) {

            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.groupName, viewModelGroupNameVisibilityGetValue);
        }
        if ((dirtyFlags & 0x180000200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupName, viewModelGroupNameTextData);
        }
        if ((dirtyFlags & 0x180000004L) != 0) {

            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.ivCancelGroupNameEdit, viewModelIvCancelGroupNameEditVisibilityGetValue);
        }
        if ((dirtyFlags & 0x180000400L) != 0) {

            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.ivConfirmGroupName, viewModelIvConfirmGroupNameVisibilityGetValue);
        }
        if ((dirtyFlags & 0x180000020L) != 0) {

            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.ivEditGroupName, viewModelIvEditGroupNameVisibilityGetValue);
        }
        // Both call-log views are updated together under the same mask used to compute them, so
        // they never disagree with the progress state.
        if ((dirtyFlags & 0x180800001L) != 0) {

            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.noCallLog, viewModelNoCallLogVisibility);
            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.rvCallLog, viewModelCallLogListVisibility);
        }
        if ((dirtyFlags & 0x180010000L) != 0) {

            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.noSharedMedia, viewModelNoSharedMediaVisibility);
            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.tvSharedMediaCount, viewModelTvSharedMediaCountVisibility);
        }
        if ((dirtyFlags & 0x180004000L) != 0) {

            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.noStoragePermissionView, viewModelNoStoragePermissionViewVisibilityGetValue);
        }
        // The mask leaves out bit 23, so a change in the call-log count alone never touches
        // progressView.
        if ((dirtyFlags & 0x180000001L) != 0) {

            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.progressView, viewModelShowCallLogProgressGetValue);
        }
        // Reached on a full pass or after setCallLogListAdapter. A null adapter is handed to the
        // RecyclerView as is.
        if ((dirtyFlags & 0x110000000L) != 0) {

            this.rvCallLog.setAdapter(callLogListAdapter);
        }
        if ((dirtyFlags & 0x120000000L) != 0) {

            this.rvGroupMember.setAdapter(groupMemberListAdapter);
        }
        if ((dirtyFlags & 0x182000000L) != 0) {

            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.rvSharedMedia, viewModelRvShareMediaVisibilityGetValue);
        }
        // CompoundButtonBindingAdapter.setChecked changes the switch only when its state differs
        // from the bound value, so an unchanged value is not applied again.
        if ((dirtyFlags & 0x180000080L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sNotification, viewModelNotificationIsCheckedGetValue);
        }
        if ((dirtyFlags & 0x180080000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeleteOrExit, viewModelTvDeleteOrExitTextData);
        }
        if ((dirtyFlags & 0x181000000L) != 0) {

            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.tvGroupImageUploadingStatus, viewModelTvGroupImageUploadingStatusVisibilityGetValue);
        }
        if ((dirtyFlags & 0x180200000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupImageUploadingStatus, viewModelTvGroupImageUploadingStatusTextData);
        }
        if ((dirtyFlags & 0x180400000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupMemberCount, viewModelTvGroupMemberCountTextData);
        }
        if ((dirtyFlags & 0x180000800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSharedMediaCount, viewModelTvSharedMediaCountTextGetValue);
        }
        if ((dirtyFlags & 0x180100000L) != 0) {

            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.tvUpdating, viewModelTvUpdatingVisibilityGetValue);
        }
        if ((dirtyFlags & 0x180002000L) != 0) {

            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.updatingGroupName, viewModelUpdatingGroupNameVisibilityGetValue);
        }
        if ((dirtyFlags & 0x180020000L) != 0) {

            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.updatingMembersProgress, viewModelUpdatingMembersProgressVisibilityGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each stub was built with. mListener is read when the event fires, so
        // a listener set after binding works without a rebind, and a null listener turns the click
        // into a no-op. Id 3 is not handled here because that stub watches text. Ids not listed do
        // nothing.
        switch(sourceId) {
            // From ivGroupImage through mCallback9.
            case 1: {
                com.solnetro.base.im.group.GroupDetailsViewListener listener = mListener;
                // listener != null
                if (listener != null) {
                    listener.showProfilePicture();
                }
                break;
            }
            // From changeGroupImage through mCallback10.
            case 2: {
                com.solnetro.base.im.group.GroupDetailsViewListener listener = mListener;
                // listener != null
                if (listener != null) {
                    listener.onChangeGroupImageClick();
                }
                break;
            }
            // From ivEditGroupName through mCallback12.
            case 4: {
                com.solnetro.base.im.group.GroupDetailsViewListener listener = mListener;
                // listener != null
                if (listener != null) {
                    listener.onEditGroupNameClick();
                }
                break;
            }
            // From ivConfirmGroupName through mCallback13.
            case 5: {
                com.solnetro.base.im.group.GroupDetailsViewListener listener = mListener;
                // listener != null
                if (listener != null) {
                    listener.onConfirmGroupNameClick();
                }
                break;
            }
            // From ivCancelGroupNameEdit through mCallback14.
            case 6: {
                com.solnetro.base.im.group.GroupDetailsViewListener listener = mListener;
                // listener != null
                if (listener != null) {
                    listener.onCancelGroupNameEditClick();
                }
                break;
            }
            // From mboundView12 through mCallback15.
            case 7: {
                com.solnetro.base.im.group.GroupDetailsViewListener listener = mListener;
                // listener != null
                if (listener != null) {
                    listener.showMediaDetails();
                }
                break;
            }
            // From tvSharedMediaCount through mCallback16.
            case 8: {
                com.solnetro.base.im.group.GroupDetailsViewListener listener = mListener;
                // listener != null
                if (listener != null) {
                    listener.onShareMediaCountClick();
                }
                break;
            }
            // From mboundView15 through mCallback17. It has the same action as id 7.
            case 9: {
                com.solnetro.base.im.group.GroupDetailsViewListener listener = mListener;
                // listener != null
                if (listener != null) {
                    listener.showMediaDetails();
                }
                break;
            }
            // From noStoragePermissionView through mCallback18.
            case 10: {
                com.solnetro.base.im.group.GroupDetailsViewListener listener = mListener;
                // listener != null
                if (listener != null) {
                    listener.requestStoragePermission();
                }
                break;
            }
            // From mboundView22 through mCallback19.
            case 11: {
                com.solnetro.base.im.group.GroupDetailsViewListener listener = mListener;
                // listener != null
                if (listener != null) {
                    listener.handleCustomNotification();
                }
                break;
            }
            // From mboundView23 through mCallback20.
            case 12: {
                com.solnetro.base.im.group.GroupDetailsViewListener listener = mListener;
                // listener != null
                if (listener != null) {
                    listener.changeBackgroundImage();
                }
                break;
            }
            // From addMemberToGroup through mCallback21.
            case 13: {
                com.solnetro.base.im.group.GroupDetailsViewListener listener = mListener;
                // listener != null
                if (listener != null) {
                    listener.onAddMemberClick();
                }
                break;
            }
            // From mboundView30 through mCallback22.
            case 14: {
                com.solnetro.base.im.group.GroupDetailsViewListener listener = mListener;
                // listener != null
                if (listener != null) {
                    listener.seeFullCallHistory();
                }
                break;
            }
            // From mboundView34 through mCallback23.
            case 15: {
                com.solnetro.base.im.group.GroupDetailsViewListener listener = mListener;
                // listener != null
                if (listener != null) {
                    listener.clearChat();
                }
                break;
            }
            // From tvDeleteOrExit through mCallback24.
            case 16: {
                com.solnetro.base.im.group.GroupDetailsViewListener listener = mListener;
                // listener != null
                if (listener != null) {
                    listener.exitOrDeleteGroup();
                }
                break;
            }
        }
    }
    /**
     * Called from mCallback11 on each text change in etGroupName, including changes made by
     * setText during a bind. Only the new text is forwarded. The start, before and count arguments
     * are dropped, and sourceId is not checked.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // listener
        com.solnetro.base.im.group.GroupDetailsViewListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener set, the text change is dropped and nothing else reacts to it in this
        // binding.
        if (listenerJavaLangObjectNull) {


            listener.onGroupNameTextChanged(callbackArg_0);
        }
    }
}
