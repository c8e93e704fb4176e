/*
 * Binds the smart-reply settings screen to a view model. Four LiveData values from the view model
 * drive the container's alpha and enabled state and the checked state of two switches. Each
 * LiveData is registered in its own observed slot, and a change in slot k sets dirty bit 1<<k
 * through onFieldChange, so executeBindings refreshes only the views that depend on it. Setting
 * the view model (bit 32) or invalidating (bit 64) refreshes all four. User toggles arrive at
 * onCheckedChanged, which writes preferences and pushes new values into the same LiveData, and
 * that in turn triggers the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solnetro.base.data.preference.PreferenceDataManager;

import viewbinding.IncludedLayoutBinding;
import callback.AfterTextChangedCallback;
import callback.CheckedChangeListener;
import smartreply.ActivityHolder;
import smartreply.SmartReplyViewModel;

public final class SmartReplySettingsBinding extends SwitchSettingsBinding implements AfterTextChangedCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created in the constructor and attached to the switches only on a pass where bit 64 is set,
     * which invalidateAll does.
     */
    public final CheckedChangeListener firstSwitchListener;
    public final CheckedChangeListener secondSwitchListener;
    /**
     * Bits 1, 2, 4 and 8 belong to LiveData slots 0 to 3; 16 is clickHandler, 32 is checkedHandler
     * and 64 is invalidateAll.
     */
    public long dirtyFlags = -1L;

    public SmartReplySettingsBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    // The bound views are mapped once and handed to the superclass.
    private SmartReplySettingsBinding(View root, Object[] objArray) {
        // The superclass receives the container from slot 2 and the switches from slots 3 and 1;
        // slot 5, the review image, is the only view mapped by id here.
        super(null, root,
              (LinearLayout) objArray[2],
              (SwitchMaterial) objArray[3],
              (SwitchMaterial) objArray[1]);
        ImageView imageView = (ImageView) objArray[5];
        this.containerLayout.setTag(null);
        // Slot 4 is null when nothing was mapped to it, so IncludedLayoutBinding.bind only receives a
        // non-null view.
        if (objArray[4] != null) {
            IncludedLayoutBinding.bind((View) objArray[4]);
        }
        LinearLayout linearLayout = (LinearLayout) objArray[0];
        linearLayout.setTag(null);
        this.firstSwitch.setTag(null);
        this.secondSwitch.setTag(null);
        this.setRootTag(root);
        // The number passed is the id that onCheckedChanged switches on: the first switch reports
        // 2 and the second reports 1.
        this.firstSwitchListener = new CheckedChangeListener(this, 2);
        this.secondSwitchListener = new CheckedChangeListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long bindingDirtyFlags;
        synchronized (this) {
            bindingDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SmartReplyViewModel localCheckedHandler = this.checkedHandler;
        float valueOf = 0.0F;
        boolean setFirstSwitchChecked;
        boolean setSecondSwitchChecked;
        boolean containerEnabled;
        // 111 is every bit except 16, so a change of only the click handler reads no LiveData.
        // Masks 97, 98, 100 and 104 each pair one LiveData bit with bits 32 and 64.
        if ((bindingDirtyFlags & 111L) != 0L) {
            if ((bindingDirtyFlags & 97L) != 0L) {
                androidx.lifecycle.LiveData autoReplyThresholdLD = null;
                if (localCheckedHandler != null) {
                    autoReplyThresholdLD = localCheckedHandler.confidenceThreshold;
                }
                // Registering slot 0 makes a later change of this LiveData call onFieldChange(0,
                // ..., 0); passing null drops any earlier registration. safeUnbox turns a missing
                // value into 0.0.
                this.updateLiveDataRegistration(0, autoReplyThresholdLD);
                valueOf = ViewDataBinding.safeUnbox(autoReplyThresholdLD != null ? (Float) autoReplyThresholdLD.getValue() : null);
            }
            if ((bindingDirtyFlags & 98L) != 0L) {
                androidx.lifecycle.LiveData autoReplyLD = null;
                if (localCheckedHandler != null) {
                    autoReplyLD = localCheckedHandler.autoReplyToggle;
                }
                this.updateLiveDataRegistration(1, autoReplyLD);
                // With no view model or no value, safeUnbox yields false, so the switch shows as
                // unchecked.
                setFirstSwitchChecked = ViewDataBinding.safeUnbox(autoReplyLD != null ? (Boolean) autoReplyLD.getValue() : null);
            } else {
                setFirstSwitchChecked = false;
            }
            if ((bindingDirtyFlags & 100L) != 0L) {
                androidx.lifecycle.LiveData emoticonsLD = null;
                if (localCheckedHandler != null) {
                    emoticonsLD = localCheckedHandler.e2eToggle;
                }
                this.updateLiveDataRegistration(2, emoticonsLD);
                setSecondSwitchChecked = ViewDataBinding.safeUnbox(emoticonsLD != null ? (Boolean) emoticonsLD.getValue() : null);
            } else {
                setSecondSwitchChecked = false;
            }
            if ((bindingDirtyFlags & 104L) != 0L) {
                androidx.lifecycle.LiveData relevantLD = null;
                if (localCheckedHandler != null) {
                    relevantLD = localCheckedHandler.smartReplyToggle;
                }
                this.updateLiveDataRegistration(3, relevantLD);
                containerEnabled = ViewDataBinding.safeUnbox(relevantLD != null ? (Boolean) relevantLD.getValue() : null);
            } else {
                containerEnabled = false;
            }

        } else {
            setFirstSwitchChecked = false;
            valueOf = 0.0f;
            setSecondSwitchChecked = false;
            containerEnabled = false;
        }
        // Example: the view model sets confidenceThreshold to 0.4, onFieldChange(0) sets bit 1,
        // and 1 & 97 != 0, so only the container alpha is rewritten, to 0.4.
        if ((bindingDirtyFlags & 97L) != 0L) {
            // View.setAlpha exists only from API 11, so older builds skip the alpha.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.containerLayout.setAlpha(valueOf);
            }
        }
        if ((bindingDirtyFlags & 104L) != 0L) {
            this.containerLayout.setEnabled(containerEnabled);
        }
        if ((bindingDirtyFlags & 98L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, setFirstSwitchChecked);
        }
        // Listeners are attached only on a full invalidation, not on every pass.
        if ((64L & bindingDirtyFlags) != 0L) {
            this.firstSwitch.setOnCheckedChangeListener(this.firstSwitchListener);
            this.secondSwitch.setOnCheckedChangeListener(this.secondSwitchListener);
        }
        if ((bindingDirtyFlags & 100L) != 0L) {
            // On a full pass the first switch is set before its listener is attached, but this
            // switch is set after. Because setChecked changes state only when it differs, a real
            // change here calls onCheckedChanged(1, ...).
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, setSecondSwitchChecked);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        // LiveData slot k maps to dirty bit 1<<k. Only a change reported with n2 of 0 counts, and
        // returning true makes the framework request a rebind.
        switch (n) {
            default:
                return false;
            case 3: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 8L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 4L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 2L;
                    }
                    return true;
                }
                return false;
            }
            case 0: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags = this.dirtyFlags | 1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Id 32 sets the click handler and 39 the view model; a value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (32 == n) {
            this.setClickHandler((ActivityHolder) object);
        } else if (39 == n) {
            this.setCheckedHandler((SmartReplyViewModel) object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setClickHandler(ActivityHolder localClickHandler) {
        // Bit 16 is outside mask 111, so setting the click handler alone changes no view; it only
        // decides whether onCheckedChanged acts.
        super.clickHandler = localClickHandler;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 16L;
        }
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setCheckedHandler(SmartReplyViewModel object) {
        this.checkedHandler = object;
        synchronized (this) {
            // Bit 32 is in every LiveData mask, so a new view model re-registers all four slots
            // and rewrites every bound view on the next pass.
            this.dirtyFlags = this.dirtyFlags | 32L;
        }
        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void onCheckedChanged(int n, boolean bl2) {
        switch (n) {
            default:
                break;
            case 2: {
                ActivityHolder clickHandler = this.clickHandler;
                // Without a click handler set, toggles change no preference.
                if (clickHandler != null) {
                    PreferenceDataManager.setE2ESmartReply(bl2);
                }
                break;
            }
            case 1: {
                ActivityHolder clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    // The view model comes from the click handler's activity rather than from the
                    // bound checkedHandler.
                    SmartReplyViewModel viewModel = clickHandler.activity.viewModel;
                    PreferenceDataManager.setSmartReply(bl2);
                    // The E2E preference follows the new state only while smartReplyAllowed is
                    // true.
                    if (viewModel.smartReplyAllowed) {
                        PreferenceDataManager.setE2ESmartReply(bl2);
                    }
                    // LiveData.setValue must run on the main thread, which holds for a
                    // checked-change callback. These updates feed slots 3, 0 and 1, so the next
                    // pass refreshes the container and the first switch.
                    viewModel.smartReplyToggle.setValue(bl2);
                    // The settings container is dimmed while smart reply is off.
                    viewModel.confidenceThreshold.setValue(bl2 ? 1.0F : 0.4F);
                    // Turning smart reply off also clears auto-reply and the E2E preference
                    // whatever smartReplyAllowed says; turning it on leaves auto-reply as it was.
                    if (!bl2) {
                        viewModel.autoReplyToggle.setValue(Boolean.FALSE);
                        PreferenceDataManager.setE2ESmartReply(false);
                    }
                }
                break;
            }
        }
    }

    static {
        // Only the review image is mapped by id; the other slots of the six-slot array have no id
        // entry here.
        sViewsWithIds.put(R.id.smart_reply_review, 5);
    }
}
