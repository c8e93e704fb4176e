/*
 * Wires three clickable views to ProfileActivity actions and enables one of them from the view
 * model's nextEnabled LiveData. The constructor maps ten slots, gives two TextViews and an
 * ImageView to the base class and keeps the slot-1 ImageView itself. Three ClickListener objects
 * with ids 1 to 3 are attached on a full rebind, and each dispatches into
 * _internalCallbackOnClick. The profile holder is read only when a view is clicked, and the view
 * model is read on each pass that touches bit 1, 4 or 8.
 */
package app.ui.binding;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;
import com.solnetro.base.data.api.profile.ProfileApi;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;
import com.elvalio.itelmobiledialer.ui.feature.did.add.MultiResponseListener;
import com.elvalio.itelmobiledialer.ui.feature.nid.profile.ProfileActivity;
import com.elvalio.itelmobiledialer.ui.feature.nid.profile.ProfileActivityHolder;
import com.elvalio.itelmobiledialer.ui.feature.nid.profile.ProfileViewModel;
import com.elvalio.itelmobiledialer.ui.feature.nid.selfie.SelfieCaptureActivity;

import kotlin.jvm.internal.Intrinsics;
import viewbinding.IncludedLayoutBinding;
import callback.ClickHandler;
import callback.ClickListener;
import timber.log.Timber;

public final class NidProfileBinding extends BaseProfileBinding implements ClickHandler {

    /**
     * Five ids fill slots 5 to 9. Slots 0 to 4 are the root, the kept ImageView, two TextViews and
     * an included layout.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.heading1, 5);
        VIEW_IDS.put(R.id.heading2, 6);
        VIEW_IDS.put(R.id.selfie, 7);
        VIEW_IDS.put(R.id.nav_options, 8);
        VIEW_IDS.put(R.id.page_number, 9);
    }

    public final ImageView mboundView2;
    // listeners
    public final ClickListener mCallback8;
    /**
     * Id 2 is attached to nameView and calls navigateBackToScan.
     */
    public final ClickListener mCallback9;
    /**
     * Id 3 is attached to phoneView, the only view whose enabled state is bound, and starts the
     * NID upload.
     */
    public final ClickListener mCallback7;
    /**
     * Bits are 1 for a nextEnabled value change, 2 for profile, 4 for view model and 8 for a full
     * rebind. The value -1 marks everything pending until invalidateAll narrows it to 8.
     */
    public long dirtyFlags = -1;

    public NidProfileBinding(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, VIEW_IDS));
    }

    // bindings are mapped once and handed over so the views can be passed to the base constructor
    private NidProfileBinding(final View root, final Object[] bindings) {
        // Slots 2 and 3 are TextViews and slot 7 is an ImageView for the base fields. Slots 5, 6,
        // 8 and 9 below are only cast and then dropped.
        super(null, root, (TextView) bindings[2],
                (TextView) bindings[3],
                (ImageView) bindings[7]);
        final TextView binding1 = (TextView) bindings[5];
        final TextView binding2 = (TextView) bindings[6];
        final LinearLayout binding3 = (LinearLayout) bindings[8];
        final TextView binding4 = (TextView) bindings[9];
        this.nameView.setTag(null);
        final View binding0 = (View) bindings[4];
        if (binding0 != null) {
            IncludedLayoutBinding.bind(binding0);
        }
        final RelativeLayout binding5 = (RelativeLayout) bindings[0];
        binding5.setTag(null);
        this.mboundView2 = (ImageView) bindings[1];
        this.mboundView2.setTag(null);
        this.phoneView.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mCallback8 = new ClickListener(this, 1);
        this.mCallback9 = new ClickListener(this, 2);
        this.mCallback7 = new ClickListener(this, 3);
        this.invalidateAll();
    }

    @Override
    public void _internalCallbackOnClick(final int callbackId, final View v) {
        // Every case does nothing while profile is null.
        switch (callbackId) {
            case 1: {
                final ProfileActivityHolder holder = this.profile;
                if (holder != null) {
                    final ComponentActivity activity = holder.profileActivity;
                    final Intent intent = new Intent(activity, SelfieCaptureActivity.class);
                    final int def = ProfileActivity.DEFAULT_VALUE;
                    // The capture result returns to the holder's activity under request code 103.
                    activity.startActivityForResult(intent, 103);
                }
                break;
            }
            case 2: {
                final ProfileActivityHolder holder = this.profile;
                if (holder != null) {
                    final ProfileActivity activity = holder.profileActivity;
                    activity.navigateBackToScan();
                }
                break;
            }
            case 3: {
                final ProfileActivityHolder holder = this.profile;
                if (holder != null) {
                    final ProfileActivity activity = holder.profileActivity;
                    Timber.Forest.d("upload all images");
                    // The progress message depends only on proceedToManualVerification; the upload
                    // below runs in either case.
                    if (activity.proceedToManualVerification) {
                        activity.showProgress(activity.getString(R.string.we_are_uploading_your_nid_information_please_wait));
                    } else {
                        activity.showProgress(activity.getString(R.string.we_are_validating_your_nid_information_please_wait));
                    }
                    // When backNidUploaded is false, the front NID picture file is sent to the
                    // server with a MultiResponseListener tied to the view model. Otherwise the
                    // profile picture upload runs instead.
                    if (!activity.backNidUploaded) {
                        final ProfileViewModel viewModel = activity.getViewModel();
                        Timber.Forest.d("uploadFrontNIDRequest");
                        final Uri uri = Uri.fromFile(ProfilePicUploadDownloadHelper.getNIDFrontPictureFile(null));
                        // Throws if Uri.fromFile returned null, before any upload starts.
                        Intrinsics.checkNotNullExpressionValue(uri, "fromFile(...)");
                        final MultiResponseListener multiResponseListener = new MultiResponseListener(viewModel, 1);
                        Timber.Forest.d("uploadNidToServer (front image) fileUri %s", new Object[] { uri.toString() });
                        ProfileApi.uploadNidPicture(uri.getPath(), multiResponseListener);
                    } else {
                        activity.getViewModel().uploadProfilePicToServer();
                    }
                }

                break;
            }
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ProfileViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData nextEnabledVmNextEnabled = null;
        boolean nextEnabledVmNextEnabledGet = false;
        Boolean nextEnabledVmNextEnabledBoolean = null;

        // Mask 0xd is bits 1, 4 and 8, so a LiveData change, a new view model or a full rebind
        // rereads nextEnabled. Bit 2 (profile) alone changes no view; for example, flags 2 give 2
        // & 0xd = 0.
        final long viewModelDirtyFlags = dirtyFlags & 0xdL;
        if (viewModelDirtyFlags != 0) {
            if (viewModel != null) {
                nextEnabledVmNextEnabled = (androidx.lifecycle.MutableLiveData) viewModel.getNextEnabled();
            }

            // Registering local field 0 moves observation to the current LiveData, or drops it
            // when that is null. Later value changes come back through onFieldChange with id 0.
            updateLiveDataRegistration(0, nextEnabledVmNextEnabled);

            if (nextEnabledVmNextEnabled != null) {
                nextEnabledVmNextEnabledBoolean = (Boolean) nextEnabledVmNextEnabled.getValue();
            }
            // safeUnbox turns a null Boolean into false, so phoneView is disabled when there is no
            // view model, no LiveData or no value.
            nextEnabledVmNextEnabledGet = ViewDataBinding.safeUnbox(nextEnabledVmNextEnabledBoolean);
        }
        // Click listeners are attached only on a full rebind; they read the profile field at click
        // time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.nameView.setOnClickListener(this.mCallback9);
            this.mboundView2.setOnClickListener(this.mCallback8);
            this.phoneView.setOnClickListener(this.mCallback7);
        }
        if (viewModelDirtyFlags != 0) {
            this.phoneView.setEnabled(nextEnabledVmNextEnabledGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNextEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNextEnabled(final androidx.lifecycle.MutableLiveData ViewModelNextEnabled, final int fieldId) {
        // Only field id 0, the id a LiveData value change arrives with, sets bit 1 and returns
        // true; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Ids 32 and 39 select the profile holder and the view model; any other id returns false.
        switch (variableId) {
            case 32: {
                setProfile(((ProfileActivityHolder) (variable)));
                return true;
            }
            case 39: {
                setViewModel(((ProfileViewModel) (variable)));
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProfile(final ProfileActivityHolder Profile) {
        this.profile = Profile;
        synchronized (this) {
            // Bit 2 alone triggers no view update, since no view reads the profile during binding.
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setViewModel(final ProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 4 makes the next pass fetch nextEnabled again and re-register its observer.
            this.dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

}
