/*
 * Binds the NID scan screen. Four click listeners forward taps to a picker handler, and five
 * live-data values of a scan view model drive the front and back images, the next button's enabled
 * state and the processing text. Setters and live-data changes OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the flags under the lock and writes only
 * the views whose bits were set. The next button's click branches on the stored NID digits and
 * birth date: it starts a lookup or the scanned-information screen, or it alerts, or it opens the
 * profile screen for manual verification.
 */
package app.ui.binding;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;
import com.solnetro.base.data.api.nid.NIDApi;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_scanner.NidImagePickerHandler;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_scanner.ScanNIDActivity;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_scanner.ScanNIDViewModel;
import com.elvalio.itelmobiledialer.ui.feature.nid.profile.ProfileActivity;
import com.elvalio.itelmobiledialer.ui.feature.nid.scanned_info.ScannedInformationActivity;

import viewbinding.IncludedLayoutBinding;
import app.state.AppGlobals;
import app.ui.widgets.ViewVisibilityUtils;

import callback.ClickHandler;
import callback.ClickListener;

import timber.log.Timber;

public final class NidScannerBinding extends NidScannerBindingBase implements ClickHandler {
    // Bits 0-4: view model live data, 5: handler, 6: view model, 7: first bind (click listeners)
    public long mDirtyFlags = -1;
    /**
     * Ids 1 to 4 select the case in _internalCallbackOnClick. The listeners are built once in the
     * constructor and attached on the first-bind pass.
     */
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;
    public final ClickListener mCallback4;
    public final ClickListener mCallback2;

    /**
     * Maps six layout-only view ids to slots 9 to 14. Slots 0 to 8, which the constructor also
     * reads, are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scanLayout, 9);
        sViewsWithIds.put(R.id.tvheading, 10);
        sViewsWithIds.put(R.id.tvSecondHeading, 11);
        sViewsWithIds.put(R.id.tvThirdHeading, 12);
        sViewsWithIds.put(R.id.nav_options, 13);
        sViewsWithIds.put(R.id.page_number, 14);
    }

    public NidScannerBinding(View view) {
        // Fifteen slots: 0 to 8 read by the constructor and 9 to 14 from the id map.
        this(view, ViewDataBinding.mapBindings(null, view, 15, null, sViewsWithIds));
    }

    private NidScannerBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[6], (ImageView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[7], (TextView) bindings[5]);
        // Clears the tags on each bound view once mapBindings has found it.
        this.closeButton.setTag(null);
        this.takeBackButton.setTag(null);
        this.takeFrontButton.setTag(null);
        this.backImageView.setTag(null);
        this.frontImageView.setTag(null);
        // Slot 8 holds the included layout. It is bound only when present, so a null slot is
        // skipped.
        if (bindings[8] != null) {
            IncludedLayoutBinding.bind((View) bindings[8]);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        this.nextButton.setTag(null);
        this.processingText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // The callbacks are created before invalidateAll schedules the first-bind pass, which
        // attaches them.
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 7 is set. The live-data masks 193, 194, 196, 200 and 208 all include bit 7,
            // so this first pass attaches the listeners and also reads every live-data value.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or live-data change until executeBindings resets the flags to
            // zero.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean variableSet = true;
        // Variable id 32 goes to the handler and 39 to the view model. Any other id returns false,
        // so the caller knows the value was not taken.
        if (32 == i) {
            setHandler((NidImagePickerHandler) obj);
        } else if (39 == i) {
            setViewModel((ScanNIDViewModel) obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setHandler(NidImagePickerHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 5 is outside mask 223 in executeBindings, so a new handler changes no view. The
            // click cases read this.handler at tap time.
            this.mDirtyFlags |= 32;
        }
        super.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(ScanNIDViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 6 is in every live-data mask. A new view model therefore re-reads all five
            // values and moves each registration to the new model's live data.
            this.mDirtyFlags |= 64;
        }
        super.notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // Index i is the local field id given to updateLiveDataRegistration in executeBindings.
        // Each case marks the matching bit, 0 to 4.
        switch (i) {
            case 0:
                return onChangeViewModelNidFontDrawable((androidx.lifecycle.MutableLiveData<Drawable>) (androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 1:
                return onChangeViewModelTextProcessing((androidx.lifecycle.MutableLiveData<String>) (androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 2:
                return onChangeViewModelEnableNextButton((androidx.lifecycle.MutableLiveData<Boolean>) (androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 3:
                return onChangeViewModelVisibleProcessingText((androidx.lifecycle.MutableLiveData<Boolean>) (androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 4:
                return onChangeViewModelNidBackDrawable((androidx.lifecycle.MutableLiveData<Drawable>) (androidx.lifecycle.MutableLiveData) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelNidFontDrawable(androidx.lifecycle.MutableLiveData<Drawable> liveData, int fieldId) {
        // Only field id 0 marks bit 0, which the 193 mask reads for the front image. Any other id
        // returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern with bit 1, read by mask 194 for the processing text.
     */
    private boolean onChangeViewModelTextProcessing(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 feeds mask 196, the next button's enabled state.
     */
    private boolean onChangeViewModelEnableNextButton(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 3 feeds mask 200, the processing text's visibility.
     */
    private boolean onChangeViewModelVisibleProcessingText(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 feeds mask 208, the back image.
     */
    private boolean onChangeViewModelNidBackDrawable(androidx.lifecycle.MutableLiveData<Drawable> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Each case reads the handler at tap time and does nothing when none has been set.
        switch (i) {
            case 1:
                NidImagePickerHandler handler = this.handler;
                if (handler != null) {
                    handler.takeFrontImage();
                    return;
                }
                return;
            case 2:
                NidImagePickerHandler handler2 = this.handler;
                if (handler2 != null) {
                    handler2.takeBackImage();
                    return;
                }
                return;
            case 3:
                NidImagePickerHandler handler3 = this.handler;
                if (handler3 != null) {
                    // The close button finishes the handler's activity.
                    handler3.activity.finish();
                    return;
                }
                return;
            case 4:
                NidImagePickerHandler handler4 = this.handler;
                if (handler4 != null) {
                    // Case 4 belongs to the next button.
                    Timber.Forest.d("onNextClick");
                    ScanNIDActivity scanNIDActivity = handler4.activity;
                    ScanNIDViewModel viewModel = scanNIDActivity.getViewModel();
                    ((androidx.lifecycle.MutableLiveData) viewModel.getTextProcessing()).setValue(scanNIDActivity.getString(R.string.scan_nid_3));
                    String nidDigits = PreferenceDataManager.getNIDDigits();
                    // The lookup path needs both the stored NID digits and the birth date to be
                    // non-empty. If either is empty, control falls through to the
                    // manual-verification check.
                    if (nidDigits.length() > 0) {
                        String userDOBStr = PreferenceDataManager.getUserDOBStr();
                        if (userDOBStr.length() > 0) {
                            ((androidx.lifecycle.MutableLiveData) viewModel.getVisibleProcessingText()).setValue(Boolean.TRUE);
                            // With the camera flag set, the lookup runs through NIDApi. Otherwise
                            // the scanned-information screen starts directly.
                            if (scanNIDActivity.isCameraEnabled) {
                                // The reply goes to the view model's nIDDetailsInfoResponse, which the activity observes.
                                NIDApi.getInstance().getNIDDetailsInfo(PreferenceDataManager.getNIDDigits(), PreferenceDataManager.getUserDOBStr(), new androidx.camera.camera2.internal.i1_2(viewModel, 3));
                                return;
                            } else {
                                scanNIDActivity.startSpecificActivity(ScannedInformationActivity.class, true);
                                return;
                            }
                        }
                    }
                    // The alert appears only when both the activity's flag and the global
                    // allowance are false. If either one is true, the profile screen opens
                    // instead.
                    if (!scanNIDActivity.proceedToManualVerification && !AppGlobals.allowManualVerification) {
                        String string = scanNIDActivity.getString(R.string.nid_input_error);
                        scanNIDActivity.alert(string);
                        return;
                    }
                    // The profile screen is started with proceed_to_manual_verification set to
                    // true.
                    Intent putExtra = new Intent(scanNIDActivity, ProfileActivity.class).putExtra("proceed_to_manual_verification", true);
                    scanNIDActivity.startSpecificActivity(putExtra, true);
                    return;
                }
                return;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        Drawable drawable;
        Drawable drawable2;
        boolean enable = false;
        String text = null;
        boolean visible = false;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means bits set by a change during
            // this pass are kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ScanNIDViewModel viewModel = this.viewModel;
        // 223 covers bits 0 to 4, 6 and 7. A handler-only change (bit 5) skips every read, and the
        // view writes below are skipped by their own masks.
        if ((dirtyFlags & 223) != 0) {
            // Each value is re-read when its own bit, bit 6 (a new view model) or bit 7 (the first
            // bind) is set. For example, 193 is 128 + 64 + 1 for the front image.
            if ((dirtyFlags & 193) != 0) {
                androidx.lifecycle.MutableLiveData nidFontDrawable = viewModel != null ? (androidx.lifecycle.MutableLiveData) viewModel.getNidFontDrawable() : null;
                // Registering index 0 routes later changes of this live data to onFieldChange case
                // 0. Passing null when there is no view model drops the earlier registration.
                updateLiveDataRegistration(0, nidFontDrawable);
                if (nidFontDrawable != null) {
                    drawable = (Drawable) nidFontDrawable.getValue();
                } else {
                    drawable = null;
                }
            } else {
                drawable = null;
            }
            if ((dirtyFlags & 194) != 0) {
                androidx.lifecycle.MutableLiveData textProcessing = viewModel != null ? (androidx.lifecycle.MutableLiveData) viewModel.getTextProcessing() : null;
                updateLiveDataRegistration(1, textProcessing);
                if (textProcessing != null) {
                    text = (String) textProcessing.getValue();
                }
            }
            if ((dirtyFlags & 196) != 0) {
                androidx.lifecycle.MutableLiveData enableNextButton = viewModel != null ? (androidx.lifecycle.MutableLiveData) viewModel.getEnableNextButton() : null;
                updateLiveDataRegistration(2, enableNextButton);
                if (enableNextButton != null) {
                    // safeUnbox turns a null Boolean into false, so an unset value leaves the next
                    // button disabled.
                    enable = ViewDataBinding.safeUnbox((Boolean) enableNextButton.getValue());
                }
            }
            if ((dirtyFlags & 200) != 0) {
                androidx.lifecycle.MutableLiveData visibleProcessingText = viewModel != null ? (androidx.lifecycle.MutableLiveData) viewModel.getVisibleProcessingText() : null;
                updateLiveDataRegistration(3, visibleProcessingText);
                if (visibleProcessingText != null) {
                    // A null value likewise gives false, so the processing text is hidden.
                    visible = ViewDataBinding.safeUnbox((Boolean) visibleProcessingText.getValue());
                }
            }
            if ((dirtyFlags & 208) != 0) {
                androidx.lifecycle.MutableLiveData nidBackDrawable = viewModel != null ? (androidx.lifecycle.MutableLiveData) viewModel.getNidBackDrawable() : null;
                updateLiveDataRegistration(4, nidBackDrawable);
                if (nidBackDrawable != null) {
                    drawable2 = (Drawable) nidBackDrawable.getValue();
                } else {
                    drawable2 = null;
                }
            } else {
                drawable2 = null;
            }
        } else {
            drawable2 = null;
            drawable = null;
        }
        // Listeners are attached only on the first-bind pass; later passes leave them in place.
        if ((dirtyFlags & 128) != 0) {
            this.closeButton.setOnClickListener(this.mCallback3);
            this.takeBackButton.setOnClickListener(this.mCallback2);
            this.takeFrontButton.setOnClickListener(this.mCallback1);
            this.nextButton.setOnClickListener(this.mCallback4);
        }
        // Each view write uses the same mask as its read, so a view is touched only when its value
        // was just read in this pass.
        if ((dirtyFlags & 208) != 0) {
            this.backImageView.setImageDrawable(drawable2);
        }
        if ((dirtyFlags & 193) != 0) {
            this.frontImageView.setImageDrawable(drawable);
        }
        if ((dirtyFlags & 196) != 0) {
            this.nextButton.setEnabled(enable);
        }
        if ((dirtyFlags & 200) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.processingText, visible);
        }
        // With no view model, text stays null, so the processing text is cleared.
        if ((dirtyFlags & 194) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.processingText, text);
        }
    }
}
