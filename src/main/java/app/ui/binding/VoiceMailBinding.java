/*
 * Connects the voicemail-to-email settings screen to a VoiceMailViewModel2 and a
 * VoiceMailCallback. executeBindings registers the five LiveData fields, their changes arrive in
 * onFieldChange and set dirty bits, and the next pass updates only the views tied to those bits.
 * Toggling the switch goes through mCheckedListener into onCheckedChanged, which updates the
 * model's LiveData, stores the preference and sends the request through VoiceMailApi. Those
 * LiveData updates then return through the same observer path.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import callback.AfterTextChangedCallback;
import callback.CheckedChangeListener;
import viewbinding.IncludedLayoutBinding;
import app.ui.widgets.ViewVisibilityUtils;

import com.alaap.app.R;
import com.solnetro.base.data.api.voicemail.VoiceMailApi;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.ui.feature.voice_mail.VoiceMailActivity;
import com.elvalio.itelmobiledialer.ui.feature.voice_mail.VoiceMailCallback;
import com.elvalio.itelmobiledialer.ui.feature.voice_mail.VoiceMailViewModel2;

/**
 * Binds the voicemail-to-email screen: the switch, its status text and the progress bar follow
 * five LiveData fields of the view model. Dirty bit 1 is isEnabled, 2 isLoading, 4 isSwitchEnabled, 8
 * isProgressShown, 16 switchAlpha, 32 the fragment, 64 the view model and 128 a full rebind.
 */
public final class VoiceMailBinding extends VoiceMailFragmentBinding implements AfterTextChangedCallback {
    /**
     * Slots 5 and 6 come from this id table, and the count of 7 passed to mapBindings must stay
     * above the highest slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created with callback id 1 and attached to the switch only on a full rebind (bit 128).
     */
    public final CheckedChangeListener mCheckedListener;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.receive_in_email_layout, 5);
        sViewsWithIds.put(R.id.containerOne, 6);
    }

    public VoiceMailBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    // The views are looked up once and handed to the superclass.
    private VoiceMailBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[3], (SwitchCompat) bindings[1], (ProgressBar) bindings[2]);
        this.mDirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) bindings[6];
        LinearLayout linearLayout = (LinearLayout) bindings[5];
        this.statusText.setTag(null);
        this.enableSwitch.setTag(null);
        this.progressBar.setTag(null);
        // Slot 4 holds an included layout; it is bound only when present, and the resulting
        // binding is not kept.
        Object obj = bindings[4];
        if (obj != null) {
            IncludedLayoutBinding.bind((View) obj);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        this.mCheckedListener = new CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void onCheckedChanged(int i, boolean z) {
        // The fragment is read only here, at toggle time. With no fragment set, or no view model
        // on it, a toggle does nothing.
        VoiceMailCallback voiceMailCallback = this.mFragment;
        if (voiceMailCallback != null) {
            // The callback must be a VoiceMailActivity, or this cast throws ClassCastException.
            VoiceMailViewModel2 voiceMailViewModel2 = ((VoiceMailActivity) voiceMailCallback).viewModel;
            if (voiceMailViewModel2 != null) {
                // Dims and disables the switch and shows the progress bar while the setting is saved.
                voiceMailViewModel2.switchAlpha.setValue(Float.valueOf(0.6f));
                voiceMailViewModel2.isSwitchEnabled.setValue(Boolean.FALSE);
                voiceMailViewModel2.isProgressShown.setValue(Boolean.TRUE);
                // The new state is written to preferences before the request is sent, and the
                // request callback receives the view model and the same state.
                PreferenceDataManager.setVoicemailToEmailEnabled(z);
                VoiceMailApi.getInstance().setVoiceMailNoAnswer(new androidx.camera.camera2.internal.n2_2(voiceMailViewModel2, z));
            }
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VoiceMailViewModel2 voiceMailViewModel2 = this.mViewModel;
        boolean z;
        boolean z2;
        boolean z3;
        float f;
        boolean z4;
        // Mask 223 covers every bit except 32, so setting only the fragment skips this block. Each
        // inner mask adds one field bit to 64 and 128; for example, a switchAlpha change sets 16,
        // so only the 208 branch reruns.
        if ((223 & j) != 0) {
            if ((j & 193) != 0) {
                androidx.lifecycle.LiveData isEnabled = voiceMailViewModel2 != null ? voiceMailViewModel2.isEnabled : null;
                // Registering under local field id 0 routes later isEnabled changes to
                // onFieldChange case 0, which sets bit 1. With no model, null is registered and
                // the old observer is dropped.
                updateLiveDataRegistration(0, isEnabled);
                z = ViewDataBinding.safeUnbox(isEnabled != null ? (Boolean) isEnabled.getValue() : null);
            } else {
                z = false;
            }
            if ((j & 194) != 0) {
                androidx.lifecycle.LiveData isLoading = voiceMailViewModel2 != null ? voiceMailViewModel2.isLoading : null;
                updateLiveDataRegistration(1, isLoading);
                // The status text is shown whenever isLoading is not true, including when its
                // value is null, because safeUnbox yields false before the negation.
                z2 = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null)));
            } else {
                z2 = false;
            }
            if ((j & 196) != 0) {
                androidx.lifecycle.LiveData isSwitchEnabled = voiceMailViewModel2 != null ? voiceMailViewModel2.isSwitchEnabled : null;
                updateLiveDataRegistration(2, isSwitchEnabled);
                z3 = ViewDataBinding.safeUnbox(isSwitchEnabled != null ? (Boolean) isSwitchEnabled.getValue() : null);
            } else {
                z3 = false;
            }
            if ((j & 200) != 0) {
                androidx.lifecycle.LiveData isProgressShown = voiceMailViewModel2 != null ? voiceMailViewModel2.isProgressShown : null;
                updateLiveDataRegistration(3, isProgressShown);
                z4 = ViewDataBinding.safeUnbox(isProgressShown != null ? (Boolean) isProgressShown.getValue() : null);
            } else {
                z4 = false;
            }
            if ((j & 208) != 0) {
                androidx.lifecycle.LiveData switchAlpha = voiceMailViewModel2 != null ? voiceMailViewModel2.switchAlpha : null;
                updateLiveDataRegistration(4, switchAlpha);
                // A null alpha unboxes to 0.0f, so the switch is fully transparent until the
                // LiveData holds a value.
                f = ViewDataBinding.safeUnbox(switchAlpha != null ? (Float) switchAlpha.getValue() : null);
            } else {
                f = 0.0f;
            }
        } else {
            z4 = false;
            z = false;
            z2 = false;
            z3 = false;
            f = 0.0f;
        }
        if ((j & 194) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.statusText, z2);
        }
        if ((j & 208) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.enableSwitch.setAlpha(f);
        }
        if ((j & 193) != 0) {
            // On the first pass this runs before the listener is attached at bit 128, so applying
            // the initial checked state does not reach onCheckedChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableSwitch, z);
        }
        if ((j & 196) != 0) {
            this.enableSwitch.setEnabled(z3);
        }
        if ((j & 128) != 0) {
            this.enableSwitch.setOnCheckedChangeListener(this.mCheckedListener);
        }
        if ((j & 200) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.progressBar, z4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The case numbers are the local field ids used in executeBindings. Each case marks its
        // own bit (1, 2, 4, 8 or 16) and returns true only when the field id is 0.
        boolean z = false;
        switch (i) {
            case 0:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                        z = true;
                    }
                }
                return z;
            case 1:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                        z = true;
                    }
                }
                return z;
            case 2:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                        z = true;
                    }
                }
                return z;
            case 3:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                        z = true;
                    }
                }
                return z;
            case 4:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                        z = true;
                    }
                }
                return z;
            default:
                return false;
        }
    }

    @Override
    public void setFragment(VoiceMailCallback voiceMailCallback) {
        this.mFragment = voiceMailCallback;
        synchronized (this) {
            // No mask in executeBindings tests bit 32; the new fragment matters only to
            // onCheckedChanged.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Variable id 32 sets the fragment and 39 the view model; any other id returns false.
        if (32 == i) {
            setFragment((VoiceMailCallback) obj);
            return true;
        } else if (39 != i) {
            return false;
        } else {
            setViewModel((VoiceMailViewModel2) obj);
            return true;
        }
    }

    @Override
    public void setViewModel(VoiceMailViewModel2 voiceMailViewModel2) {
        this.mViewModel = voiceMailViewModel2;
        synchronized (this) {
            // Bit 64 is part of every field mask, so a new model re-registers all five LiveData
            // fields on the next pass.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
}
