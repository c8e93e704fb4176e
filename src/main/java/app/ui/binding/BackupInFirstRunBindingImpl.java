/*
 * Binds a first-run backup screen to its view model and click handler, turning seven LiveData
 * values into text and visibility on its views and five clicks into actions on the handler's
 * activity. Setters and LiveData observers each OR a bit into mDirtyFlags under the object lock.
 * executeBindings takes and clears those bits in one step, then re-registers only the LiveData
 * whose bits are set and updates only the views that depend on them. The constructor ends with
 * invalidateAll, so the first pass sets every text, visibility and listener. Clicks look up the
 * handler when they fire, so a null handler makes them do nothing.
 */
package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.alaap.app.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.button.MaterialButton;
import com.elvalio.itelmobiledialer.ui.activity.back_up_first_run.BackupInFirstRunHolder;
import com.elvalio.itelmobiledialer.ui.activity.back_up_first_run.BackupInFirstRunViewModel;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.CallbackHandler;
import app.drivebackup.BackupTask;
import app.drivebackup.DriveBackupManager;
import viewbinding.IncludedLayoutBinding;
import app.ui.widgets.ViewVisibilityUtils;
import callback.ClickHandler;
import callback.ClickListener;

public final class BackupInFirstRunBindingImpl extends BackupFirstRunBinding implements ClickHandler {

    /**
     * Gives the toolbar include and the logo binding slots 12 and 13, which have no data
     * expressions; mapBindings uses it to fill those slots of the 14-slot array.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Five click listeners, each built with a fixed source id from 1 to 5 that
     * _internalCallbackOnClick switches on; they are created once in the constructor and attached
     * only on full invalidation.
     */
    @Nullable
    public final ClickListener mCallback31;
    @Nullable
    public final ClickListener mCallback32;
    @Nullable
    public final ClickListener mCallback33;
    @Nullable
    public final ClickListener mCallback34;
    @Nullable
    public final ClickListener mCallback35;
    /**
     * Views reached only by their position in the bindings array; the number in each name is that
     * index (6, 7, 9, 10, 11).
     */
    @NonNull
    public final MaterialButton mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final LinearLayout mboundView9;
    /**
     * Dirty bits: 0x1 to 0x40 are the seven LiveData fields for local field ids 0 to 6, 0x80 the
     * handler, 0x100 the view model and 0x200 a full invalidation. Starting at -1 keeps every bit
     * dirty until the constructor's invalidateAll replaces it with 0x200.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView10;
    @NonNull
    public final TextView mboundView11;

    static {
        viewIds.put(R.id.layoutToolbar, 12);
        viewIds.put(R.id.iv_google_drive_logo, 13);
    }

    /**
     * Collects the views of the inflated root into a 14-slot array, indices 0 to 13, with viewIds
     * supplying slots 12 and 13, and hands it to the private constructor.
     */
    public BackupInFirstRunBindingImpl(@NonNull View root) {
        this(root, mapBindings(null, root, 14, null, viewIds));
    }

    private BackupInFirstRunBindingImpl(View root, Object[] bindings) {
        // Slots 2, 8, 3, 1, 4 and 5 go to the superclass in the order its constructor takes them;
        // a wrong index either binds the wrong view or makes the cast throw ClassCastException.
        super(null, root, (TextView) bindings[2],
                (LinearLayout) bindings[8], (ProgressBar) bindings[3],
                (LinearLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[5]);
        // Slot 12 is the included toolbar layout; it is bound on its own only when the inflated
        // layout contains that view.
        if (bindings[12] != null) {
            IncludedLayoutBinding.bind((View) bindings[12]);
        }
        // Clearing each bound view's tag removes the markers mapBindings read, so no binding tags
        // stay on the views after construction.
        this.restoreStatusText.setTag(null);
        this.noBackupLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView6 = (MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.driveProgress.setTag(null);
        this.backupLayout.setTag(null);
        this.backupStatusText.setTag(null);
        this.checkingText.setTag(null);
        setRootTag(root);
        // Source ids must match the cases in _internalCallbackOnClick: 1 backs up and leaves, 2
        // and 5 only leave through openPrepareDialer, 3 starts Google sign-in and 4 opens a file
        // picker.
        this.mCallback32 = new ClickListener(this, 2);
        this.mCallback34 = new ClickListener(this, 4);
        this.mCallback31 = new ClickListener(this, 1);
        this.mCallback35 = new ClickListener(this, 5);
        this.mCallback33 = new ClickListener(this, 3);
        // Sets the full-invalidation bit and requests a rebind, so the first executeBindings fills
        // every view and attaches the listeners.
        invalidateAll();
    }

    /**
     * Routes a click by the listener's source id to an action on the current handler's activity.
     * Each case reads this.handler when it fires, so a handler set after the listeners were
     * attached is still used, and a null handler turns the click into a no-op. An id outside 1 to
     * 5 matches no case and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                BackupInFirstRunHolder presenter1 = this.handler;
                if (presenter1 == null) return;
                // The Drive manager is reached through the handler's view model, and both the
                // BackupTask and the completion callback are given that same manager.
                DriveBackupManager driveManager = presenter1.viewModel.driveService;
                com.koushikdutta.async.v_2 completionCallback = new com.koushikdutta.async.v_2(driveManager, 7);
                BackupTask backupTask = new BackupTask(driveManager, 1);
                // The backup runs on the Drive manager's executor, and openPrepareDialer() is called at once
                // without waiting for it. Failures reach CallbackHandler only after this screen
                // may already be gone.
                Tasks.call(driveManager.executor, backupTask)
                    .addOnCompleteListener(new androidx.camera.camera2.internal.g_2(completionCallback, 6))
                    .addOnFailureListener(new CallbackHandler(5));
                presenter1.activity.openPrepareDialer();
                return;
            }
            case 2: {
                BackupInFirstRunHolder mainHandler = this.handler;
                if (mainHandler == null) return;
                mainHandler.activity.openPrepareDialer();
                return;
            }
            case 3: {
                BackupInFirstRunHolder handler = this.handler;
                if (handler == null) return;
                // Builds the default sign-in options with the e-mail and additionally requests the
                // Drive app-data scope. The activity must handle request code 1 as the sign-in
                // result.
                GoogleSignInOptions.Builder googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
                googleSignInOptions.requestEmail();
                Scope driveScope = new Scope("https://www.googleapis.com/auth/drive.appdata");
                googleSignInOptions.requestScopes(driveScope);
                GoogleSignInOptions options = googleSignInOptions.build();
                handler.activity.startActivityForResult(GoogleSignIn.getClient(handler.activity, options).getSignInIntent(), 1);
                return;
            }
            case 4: {
                BackupInFirstRunHolder fileHandler = this.handler;
                if (fileHandler == null) return;
                // Asks the system document picker for one file of type application/octet-stream;
                // the OPENABLE category limits results to documents that can be opened as a
                // stream. The activity receives the chosen file under request code 1010.
                Intent selectionIntent = new Intent("android.intent.action.OPEN_DOCUMENT");
                selectionIntent.addCategory("android.intent.category.OPENABLE");
                selectionIntent.setType("application/octet-stream");
                fileHandler.activity.startActivityForResult(selectionIntent, 1010);
                return;
            }
            case 5: {
                // Same action as source id 2; the two ids differ only in which view's listener
                // carries them.
                BackupInFirstRunHolder exitHandler = this.handler;
                if (exitHandler == null) return;
                exitHandler.activity.openPrepareDialer();
                return;
            }
        }
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear the bits under the lock; a change that arrives while the views are
        // being updated sets fresh bits for another pass instead of being lost.
        long dirtyFlagsSnapshot;
        synchronized (this) {
            dirtyFlagsSnapshot = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // With a null view model every LiveData below is null: the strings stay null and safeUnbox
        // turns each missing Boolean into false, so every visibility flag is false except the
        // no-backup flag, which is its negation.
        BackupInFirstRunViewModel vm = this.viewModel;
        String localCheckingVal = null;
        String localRestoreVal = null;
        boolean localBackupProgressVal = false;
        boolean localSignInVal = false;
        boolean localDriveProgressVal = false;
        boolean localBackupFlagVal = false;
        boolean localNoBackupVal = false;
        String localBackupStatusVal = null;

        // 0x37f is all seven field bits plus 0x100 and 0x200. Handler bit 0x80 is left out because
        // clicks read this.handler when they fire, not here.
        if ((dirtyFlagsSnapshot & 0x37fL) != 0) {
            // Each block re-registers one LiveData under its local field id, so a new view model
            // swaps the observed object and later changes reach onFieldChange with that id. Each
            // mask is that field's bit plus 0x100 and 0x200, for example 0x301 for the checking
            // message.
            if ((dirtyFlagsSnapshot & 0x301L) != 0) {
                LiveData<?> checking = (vm != null) ? vm.checkingMessage : null;
                updateLiveDataRegistration(0, checking);
                localCheckingVal = (checking != null) ? (String) checking.getValue() : null;
            }

            if ((dirtyFlagsSnapshot & 0x302L) != 0) {
                LiveData<?> restoreMessage = (vm != null) ? vm.restoreStatusMessage : null;
                updateLiveDataRegistration(1, restoreMessage);
                localRestoreVal = (restoreMessage != null) ? (String) restoreMessage.getValue() : null;
            }

            if ((dirtyFlagsSnapshot & 0x304L) != 0) {
                LiveData<?> backupInProgress = (vm != null) ? vm.backupInProgress : null;
                updateLiveDataRegistration(2, backupInProgress);
                localBackupProgressVal = ViewDataBinding.safeUnbox(backupInProgress != null ? (Boolean) backupInProgress.getValue() : null);
            }

            if ((dirtyFlagsSnapshot & 0x308L) != 0) {
                LiveData<?> signInProgress = (vm != null) ? vm.signInInProgress : null;
                updateLiveDataRegistration(3, signInProgress);
                localSignInVal = ViewDataBinding.safeUnbox(signInProgress != null ? (Boolean) signInProgress.getValue() : null);
            }

            if ((dirtyFlagsSnapshot & 0x310L) != 0) {
                LiveData<?> driveLoading = (vm != null) ? vm.getDriveLoading() : null;
                updateLiveDataRegistration(4, driveLoading);
                localDriveProgressVal = ViewDataBinding.safeUnbox(driveLoading != null ? (Boolean) driveLoading.getValue() : null);
            }

            if ((dirtyFlagsSnapshot & 0x320L) != 0) {
                LiveData<?> backupExists = (vm != null) ? vm.getBackupExists() : null;
                updateLiveDataRegistration(5, backupExists);
                localBackupFlagVal = ViewDataBinding.safeUnbox(backupExists != null ? (Boolean) backupExists.getValue() : null);
                // The no-backup layout shows the negation of backupExists. Example: backupExists
                // null becomes false, so noBackupLayout is visible and backupLayout gone; true
                // gives the reverse.
                localNoBackupVal = ViewDataBinding.safeUnbox(Boolean.valueOf(!localBackupFlagVal));
            }

            if ((dirtyFlagsSnapshot & 0x340L) != 0) {
                LiveData<?> status = (vm != null) ? vm.backupStatusMessage : null;
                updateLiveDataRegistration(6, status);
                localBackupStatusVal = (status != null) ? (String) status.getValue() : null;
            }
        }

        // View updates run after all values are read and reuse the per-field masks, so a view is
        // touched only when its source field, the view model or a full invalidation is dirty.
        if ((dirtyFlagsSnapshot & 0x302L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.restoreStatusText, localRestoreVal);
        }
        if ((dirtyFlagsSnapshot & 0x320L) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.noBackupLayout, localNoBackupVal);
            ViewVisibilityUtils.setVisibleOrGone(this.backupLayout, localBackupFlagVal);
        }
        // Listeners are set only on full invalidation; they stay valid when handler or view model
        // change because they read this.handler at click time.
        if ((dirtyFlagsSnapshot & 0x200L) != 0) {
            // Wiring by source id: mboundView10 gets 4 (file picker), mboundView11 gets 5,
            // mboundView6 gets 1 (backup), mboundView7 gets 2 and mboundView9 gets 3 (sign-in).
            this.mboundView10.setOnClickListener(this.mCallback34);
            this.mboundView11.setOnClickListener(this.mCallback35);
            this.mboundView6.setOnClickListener(this.mCallback31);
            this.mboundView7.setOnClickListener(this.mCallback32);
            this.mboundView9.setOnClickListener(this.mCallback33);
        }
        if ((dirtyFlagsSnapshot & 0x304L) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.mboundView10, localBackupProgressVal);
        }
        if ((dirtyFlagsSnapshot & 0x308L) != 0) {
            // Sign-in progress drives three views together: mboundView6, the backup status text
            // and the checking text all show or hide on the same flag.
            ViewVisibilityUtils.setVisibleOrGone(this.mboundView6, localSignInVal);
            ViewVisibilityUtils.setVisibleOrGone(this.backupStatusText, localSignInVal);
            ViewVisibilityUtils.setVisibleOrGone(this.checkingText, localSignInVal);
        }
        if ((dirtyFlagsSnapshot & 0x310L) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.driveProgress, localDriveProgressVal);
        }
        if ((dirtyFlagsSnapshot & 0x340L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.backupStatusText, localBackupStatusVal);
        }
        if ((dirtyFlagsSnapshot & 0x301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkingText, localCheckingVal);
        }
    }

    /**
     * True while any bit is set, including the handler bit 0x80 alone, even though executeBindings
     * updates nothing for that bit.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Each onChange helper marks its field's bit when the change reports field id 0, the id a
     * LiveData observer passes, and returns true so a rebind is requested; any other id returns
     * false and leaves the bits alone.
     */
    private boolean onChangeBackupInProgressViewModelGetBackupInProgress(androidx.lifecycle.MutableLiveData BackupInProgressViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBackupStatusMessageViewModelGetBackupStatusMessage(androidx.lifecycle.MutableLiveData BackupStatusMessageViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBackupViewModelExistsViewModelBackupExists(androidx.lifecycle.MutableLiveData BackupViewModelExistsViewModelBackupExists, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCheckingMessageViewModelCheckingMessage(androidx.lifecycle.MutableLiveData CheckingMessageViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDriveLoadingViewModelDriveLoading(androidx.lifecycle.MutableLiveData DriveLoadingViewModelDriveLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRestoreStatusMessageViewModelRestoreStatusMessage(androidx.lifecycle.MutableLiveData RestoreStatusMessageViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSignInInProgressViewModelSignInInProgress(androidx.lifecycle.MutableLiveData SignInInProgressViewModelSignInInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches by the local field id given to updateLiveDataRegistration, 0 for the checking
     * message through 6 for the backup status message, to the helper that sets the matching bit;
     * these bits must stay in step with the masks in executeBindings. The third argument is passed
     * on as the helper's fieldId.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int extSetFlag) {
        switch (localFieldId) {
            case 0:
                return onChangeCheckingMessageViewModelCheckingMessage((androidx.lifecycle.MutableLiveData) obj, extSetFlag);
            case 1:
                return onChangeRestoreStatusMessageViewModelRestoreStatusMessage((androidx.lifecycle.MutableLiveData) obj, extSetFlag);
            case 2:
                return onChangeBackupInProgressViewModelGetBackupInProgress((androidx.lifecycle.MutableLiveData) obj, extSetFlag);
            case 3:
                return onChangeSignInInProgressViewModelSignInInProgress((androidx.lifecycle.MutableLiveData) obj, extSetFlag);
            case 4:
                return onChangeDriveLoadingViewModelDriveLoading((androidx.lifecycle.MutableLiveData) obj, extSetFlag);
            case 5:
                return onChangeBackupViewModelExistsViewModelBackupExists((androidx.lifecycle.MutableLiveData) obj, extSetFlag);
            case 6:
                return onChangeBackupStatusMessageViewModelGetBackupStatusMessage((androidx.lifecycle.MutableLiveData) obj, extSetFlag);
            default:
                return false;
        }
    }

    /**
     * Replaces the dirty bits with 0x200 rather than ORing it in; since 0x200 is in every mask of
     * executeBindings, the next pass still rebinds every value and also reattaches the listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Variable id 32 goes to setHandler and 39 to setViewModel, the same ids those setters pass to
     * notifyPropertyChanged; any other id returns false and changes nothing. A value of the wrong
     * type makes the cast throw ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (variableId == 32) {
            setHandler((BackupInFirstRunHolder) value);
        } else if (variableId == 39) {
            setViewModel((BackupInFirstRunViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the handler and marks bit 0x80; no block in executeBindings depends on that bit, so
     * the rebind changes no views and the new handler takes effect at the next click.
     */
    @Override
    public final void setHandler(@Nullable BackupInFirstRunHolder Handler) {
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Marks bit 0x100, which every field mask contains, so the next pass re-registers all seven
     * LiveData from the new view model and refreshes each dependent view.
     */
    @Override
    public final void setViewModel(@Nullable BackupInFirstRunViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
}
