/*
 * Keeps two SwitchCompat views in step with CallRecordingSettingsViewModel and turns user toggles
 * into preference writes. executeBindings copies four view-model booleans into the switches'
 * checked state and visibility. On a full rebind it also attaches two CheckedChangeListener
 * objects with ids 1 and 2, and onCheckedChanged dispatches on that id. The handler and view model
 * come in through setVariable and are read only at bind or click time. A null handler therefore
 * makes toggles do nothing, and a null view model leaves both switches unchecked and gone.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.account.CallRecordingSettingsActivity;
import com.elvalio.itelmobiledialer.ui.activity.settings_call_record.CallRecordingSettingsViewModel;
import com.elvalio.itelmobiledialer.util.AppConstants;

import kotlin.jvm.internal.Intrinsics;
import viewbinding.IncludedLayoutBinding;
import app.ui.widgets.ViewVisibilityUtils;
import callback.AfterTextChangedCallback;
import callback.CheckedChangeListener;

/**
 * Drives the two recording switches from CallRecordingSettingsViewModel and sends their changes to
 * CallRecordingSettingsActivity. Dirty bits: 1 handler, 2 view model, 4 full rebind.
 */
public final class CallRecordingSettingsBinding extends BaseCallRecordBinding implements AfterTextChangedCallback {

    /**
     * Callback id 1 is attached to recordSwitch and routes to the all-call recording case.
     */
    public final CheckedChangeListener mCallback40;
    public long mDirtyFlags = -1;
    /**
     * Callback id 2 is attached to autoRecordSwitch and routes to the Drive upload case.
     */
    public final CheckedChangeListener mCallback41;

    public CallRecordingSettingsBinding(final View root) {
        // Maps four slots: 0 the root LinearLayout, 1 and 2 the switches, and 3 an included
        // layout.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
    }

    // bindings are mapped once and handed over so the switches can be passed to the base constructor
    private CallRecordingSettingsBinding(final View root, final Object[] bindings) {
        super(null, root, (SwitchCompat) bindings[1], (SwitchCompat) bindings[2]);
        final View binding1 = (View) bindings[3];
        // The included layout slot can be null, so it is bound only when present.
        if (binding1 != null) {
            IncludedLayoutBinding.bind(binding1);
        }
        final LinearLayout binding2 = (LinearLayout) bindings[0];
        binding2.setTag(null);
        recordSwitch.setTag(null);
        autoRecordSwitch.setTag(null);
        setRootTag(root);
        mCallback40 = new CheckedChangeListener(this, 1);
        mCallback41 = new CheckedChangeListener(this, 2);
        invalidateAll();
    }

    @Override
    public void onCheckedChanged(final int callbackId, final boolean isChecked) {
        switch (callbackId) {
            case 1: {
                final CallRecordingSettingsActivity handler = this.handler;
                if (handler != null) {
                    ((CallRecordingSettingsActivity) handler).preferenceManager.getClass();
                    // The static flag is updated before the value is persisted, so code that reads
                    // SIPProvider sees the change without rereading preferences.
                    SIPProvider.allCallRecordingEnabled = isChecked;
                    PreferenceDataManager.setAllCallRecordingStatus(isChecked);
                }
                break;
            }
            case 2: {
                final CallRecordingSettingsActivity handler = this.handler;
                if (handler != null) {
                    final CallRecordingSettingsActivity activity = (CallRecordingSettingsActivity) handler;
                    if (isChecked) {
                        activity.preferenceManager.getClass();
                        String email = PreferenceDataManager.getGoogleEmailAddress();
                        // Throws if the stored address is null; an empty or blank address instead
                        // takes the sign-in path below.
                        Intrinsics.checkNotNull(email);
                        // trim leading and trailing whitespace
                        int end = email.length() - 1;
                        // The loop first moves start past characters with code 32 or lower, then
                        // moves end back the same way. For "  ab " it stops at start 2 and end 3,
                        // which gives "ab". An all-blank string moves start past end and yields an
                        // empty result, and so does an empty string, where end starts at -1.
                        int start = 0;
                        boolean startFound = false;
                        while (start <= end) {
                            int index;
                            if (!startFound) {
                                index = start;
                            } else {
                                index = end;
                            }

                            boolean isWhitespace;
                            if (Intrinsics.compare(email.charAt(index), 32) <= 0) {
                                isWhitespace = true;
                            } else {
                                isWhitespace = false;
                            }

                            if (startFound) {
                                if (!isWhitespace) {
                                    break;
                                }

                                --end;
                                continue;
                            }

                            if (isWhitespace) {
                                ++start;
                            } else {
                                startFound = true;
                            }
                        }

                        String trimmedEmail = email.subSequence(start, end + 1).toString();
                        // A nonblank stored address turns Drive upload on directly, and no sign-in
                        // is started.
                        if (!Intrinsics.areEqual(trimmedEmail, "")) {
                            activity.preferenceManager.getClass();
                            PreferenceDataManager.setCallRecordUploadInDriveStatus(true);
                        } else {
                            // no Google account yet: request sign-in with Drive app-data access
                            final int defaultValue = AppConstants.DEFAULT_VALUE;
                            GoogleSignInOptions.Builder googleSignInOptionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
                            googleSignInOptionsBuilder.requestEmail();
                            Scope scope = new Scope("https://www.googleapis.com/auth/drive.appdata");
                            googleSignInOptionsBuilder.requestScopes(scope);
                            GoogleSignInOptions googleSignInOptions = googleSignInOptionsBuilder.build();
                            // The upload flag is not written on this path. The sign-in result
                            // returns to the activity with request code 11, and the switch stays
                            // as the user set it.
                            activity.startActivityForResult(GoogleSignIn.getClient(activity, googleSignInOptions).getSignInIntent(), 11);
                        }
                    } else {
                        activity.preferenceManager.getClass();
                        PreferenceDataManager.setCallRecordUploadInDriveStatus(false);
                    }
                }
                break;
            }
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CallRecordingSettingsViewModel viewModel = this.viewModel;
        boolean driveUploadFeatureEnabled = false;
        boolean allCallRecordingEnabled = false;
        boolean recordingFeatureEnabled = false;
        boolean callRecordingUploadInDriveEnabled = false;

        // Mask 6 covers the view-model bit (2) and the full-rebind bit (4). The handler bit 1
        // alone updates nothing, because the listeners read the handler only when a switch is
        // toggled. For example, flags 1 give 1 & 6 = 0.
        final long viewModelDirtyFlags = dirtyFlags & 6;
        if (viewModelDirtyFlags != 0) {
            // With a null view model all four values stay false, so both switches end unchecked
            // and gone.
            if (viewModel != null) {
                driveUploadFeatureEnabled = viewModel.driveUploadFeatureEnabled;
                allCallRecordingEnabled = viewModel.allCallRecordingEnabled;
                recordingFeatureEnabled = viewModel.recordingFeatureEnabled;
                callRecordingUploadInDriveEnabled = viewModel.callRecordingUploadInDriveEnabled;
            }
        }
        if (viewModelDirtyFlags != 0) {
            // Checked state is set before the listeners are attached, so on the first pass the
            // initial values never reach onCheckedChanged. On later passes, a value that differs
            // goes through the attached listener and writes the preference again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.recordSwitch, allCallRecordingEnabled);
            ViewVisibilityUtils.setVisibleOrGone(this.recordSwitch, recordingFeatureEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoRecordSwitch, callRecordingUploadInDriveEnabled);
            ViewVisibilityUtils.setVisibleOrGone(this.autoRecordSwitch, driveUploadFeatureEnabled);
        }
        // Listeners are attached only on a full rebind and stay on the switches through later
        // passes.
        if ((dirtyFlags & 4) != 0) {
            this.recordSwitch.setOnCheckedChangeListener(this.mCallback40);
            this.autoRecordSwitch.setOnCheckedChangeListener(this.mCallback41);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any pending handler or view-model bits; bit 4
            // alone still redoes the view-model work.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        switch (variableId) {
            case 32: {
                setHandler((CallRecordingSettingsActivity) variable);
                return true;
            }
            case 39: {
                setViewModel((CallRecordingSettingsViewModel) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(final CallRecordingSettingsActivity Handler) {
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final CallRecordingSettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass copy the view-model values into both switches.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

}
