/*
 * Binds a selfie capture screen to its view model and a presenter: four LiveData values drive the
 * visibility of two option layouts, the flash icon and the camera preview and the subtitle text,
 * and two clicks call the presenter. Setters and observers OR bits into mDirtyFlags under the
 * lock, and executeBindings snapshots and clears them, then updates only the views whose bits are
 * set. The constructor ends with invalidateAll, so the first pass binds every view and attaches
 * both listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.feature.nid.selfie.SelfieCaptureViewListener;
import com.elvalio.itelmobiledialer.ui.feature.nid.selfie.SelfieCaptureViewListenerImpl;
import com.elvalio.itelmobiledialer.ui.feature.nid.selfie.SelfieCaptureViewModel;
import viewbinding.IncludedLayoutBinding;
import app.ui.widgets.ViewVisibilityUtils;
import callback.ClickHandler;
import callback.ClickListener;

public final class SelfieCaptureBindingImpl extends SelfieCaptureBinding implements ClickHandler {

    /**
     * Gives binding slots 9 to 12 to the preview layout, the capture options and the two eye
     * views, which are found by id rather than by tag.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Source id 1 (mCallback58) submits the image and id 2 (mCallback59) shows the no-face state;
     * both are attached to views only on full invalidation.
     */
    @Nullable
    public final ClickListener mCallback58;
    @Nullable
    public final ClickListener mCallback59;
    /**
     * Reached only by bindings index 6; clicking it submits the image.
     */
    @NonNull
    public final TextView mboundView6;
    /**
     * Bits 0x1 to 0x8 are the eye-blink layout, retake options, picture and status-text LiveData
     * (field ids 0 to 3), 0x10 the presenter, 0x20 the view model and 0x40 a full invalidation.
     * Starting at -1 keeps every bit dirty until invalidateAll sets 0x40.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.preview_layout, 9);
        viewIds.put(R.id.capture_options, 10);
        viewIds.put(R.id.leftEye, 11);
        viewIds.put(R.id.rightEye, 12);
    }

    public SelfieCaptureBindingImpl(@NonNull View root) {
        this(root, mapBindings(null, root, 13, null, viewIds));
    }

    private SelfieCaptureBindingImpl(View root, Object[] bindings) {
        // Slots go to the superclass in the order its constructor takes them: 4, 11, 1, 5, 12, 7,
        // 3, 2; slots 11 and 12 are the eye views from viewIds.
        super(null, root, (LinearLayout) bindings[4], (ImageView) bindings[11], (ImageView) bindings[1],
                (LinearLayout) bindings[5], (ImageView) bindings[12], (TextView) bindings[7],
                (TextView) bindings[3], (PreviewView) bindings[2]);
        this.optionsLayout.setTag(null);
        // Slot 8 is an included layout, bound on its own only when the inflated layout has it.
        if (bindings[8] != null) {
            IncludedLayoutBinding.bind((View) bindings[8]);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.flashIcon.setTag(null);
        this.captureOptionsLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.cameraPreview.setTag(null);
        setRootTag(root);
        // Source ids must match the cases in _internalCallbackOnClick.
        this.mCallback59 = new ClickListener(this, 2);
        this.mCallback58 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Both cases read this.presenter at click time and return at once when it is null. The
     * presenter is cast to SelfieCaptureViewListenerImpl, so a click with any other
     * SelfieCaptureViewListener set throws ClassCastException.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                SelfieCaptureViewListener captureListener = this.presenter;
                if (captureListener == null) return;
                ((SelfieCaptureViewListenerImpl) captureListener).onSubmitImageClick();
                return;
            }
            case 2: {
                SelfieCaptureViewListener retakeListener = this.presenter;
                if (retakeListener == null) return;
                ((SelfieCaptureViewListenerImpl) retakeListener).showNoFaceState();
                return;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsSnapshot;
        synchronized (this) {
            dirtyFlagsSnapshot = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // A null view model leaves every LiveData null: all flags become false except the preview
        // flag, which is the negation of the picture flag, and the status text stays null.
        SelfieCaptureViewModel vm = this.viewModel;
        String localStatusVal = null;
        boolean localCaptureVisibleVal = false;
        boolean localRetakeVisibleVal = false;
        boolean localPictureVisibleVal = false;
        boolean localPreviewVisibleVal = false;

        // 0x6f is the four field bits plus 0x20 and 0x40. Presenter bit 0x10 is left out because
        // clicks read this.presenter at click time.
        if ((dirtyFlagsSnapshot & 0x6fL) != 0) {
            if ((dirtyFlagsSnapshot & 0x61L) != 0) {
                LiveData<?> captureOptions = (vm != null) ? (androidx.lifecycle.MutableLiveData) vm.getEyeBlinkLayoutVisibility() : null;
                updateLiveDataRegistration(0, captureOptions);
                localCaptureVisibleVal = ViewDataBinding.safeUnbox(captureOptions != null ? (Boolean) captureOptions.getValue() : null);
            }

            if ((dirtyFlagsSnapshot & 0x62L) != 0) {
                LiveData<?> retakeOptions = (vm != null) ? (androidx.lifecycle.MutableLiveData) vm.getRetakeOptionsVisibility() : null;
                updateLiveDataRegistration(1, retakeOptions);
                localRetakeVisibleVal = ViewDataBinding.safeUnbox(retakeOptions != null ? (Boolean) retakeOptions.getValue() : null);
            }

            if ((dirtyFlagsSnapshot & 0x64L) != 0) {
                LiveData<?> picture = (vm != null) ? (androidx.lifecycle.MutableLiveData) vm.getPictureVisibility() : null;
                updateLiveDataRegistration(2, picture);
                localPictureVisibleVal = ViewDataBinding.safeUnbox(picture != null ? (Boolean) picture.getValue() : null);
                // The preview is the opposite of the picture. Example: picture true shows
                // flashIcon and hides cameraPreview; picture null or false hides flashIcon and
                // shows the preview.
                localPreviewVisibleVal = ViewDataBinding.safeUnbox(Boolean.valueOf(!localPictureVisibleVal));
            }

            if ((dirtyFlagsSnapshot & 0x68L) != 0) {
                LiveData<?> txtStatus = (vm != null) ? vm.getTxtStatus() : null;
                updateLiveDataRegistration(3, txtStatus);
                // The value is read only when the LiveData exists; otherwise the subtitle is set
                // to null.
                if (txtStatus != null) {
                    localStatusVal = (String) txtStatus.getValue();
                }
            }
        }

        // Views update after all values are read, each guarded by its field bit plus 0x20 and
        // 0x40.
        if ((dirtyFlagsSnapshot & 0x61L) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.optionsLayout, localCaptureVisibleVal);
        }
        // Listeners are set only on full invalidation, since they look up this.presenter when clicked.
        if ((dirtyFlagsSnapshot & 0x40L) != 0) {
            this.mboundView6.setOnClickListener(this.mCallback58);
            this.titleText.setOnClickListener(this.mCallback59);
        }
        if ((dirtyFlagsSnapshot & 0x64L) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.flashIcon, localPictureVisibleVal);
            // The preview uses setVisibleOrInvisible, while every other view in this method uses
            // setVisibleOrGone.
            ViewVisibilityUtils.setVisibleOrInvisible(this.cameraPreview, localPreviewVisibleVal);
        }
        if ((dirtyFlagsSnapshot & 0x62L) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.captureOptionsLayout, localRetakeVisibleVal);
        }
        if ((dirtyFlagsSnapshot & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, localStatusVal);
        }
    }

    /**
     * True while any bit is set, including the presenter bit 0x10 alone, for which executeBindings
     * updates nothing.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Assigns 0x40, which is in every mask, so the next pass reads all four LiveData and
     * reattaches both listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Each helper sets its field's bit only when the change reports field id 0, the id a LiveData
     * observer passes, and returns true so a rebind is requested; any other id returns false.
     */
    private boolean onChangeCaptureOptionsVisibility(androidx.lifecycle.MutableLiveData captureOptionsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRetakeOptionsVisibility(androidx.lifecycle.MutableLiveData retakeOptionsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePictureVisibility(androidx.lifecycle.MutableLiveData pictureVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTxtStatus(androidx.lifecycle.MutableLiveData txtStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps local field ids 0 to 3, as given to updateLiveDataRegistration, to the helpers that set
     * bits 0x1, 0x2, 0x4 and 0x8; these must match the masks in executeBindings.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int extSetFlag) {
        switch (localFieldId) {
            case 0:
                return onChangeCaptureOptionsVisibility((androidx.lifecycle.MutableLiveData) obj, extSetFlag);
            case 1:
                return onChangeRetakeOptionsVisibility((androidx.lifecycle.MutableLiveData) obj, extSetFlag);
            case 2:
                return onChangePictureVisibility((androidx.lifecycle.MutableLiveData) obj, extSetFlag);
            case 3:
                return onChangeTxtStatus((androidx.lifecycle.MutableLiveData) obj, extSetFlag);
            default:
                return false;
        }
    }

    /**
     * Stores the presenter and marks 0x10; no view depends on that bit, so the change takes effect
     * at the next click.
     */
    @Override
    public final void setPresenter(@Nullable SelfieCaptureViewListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Variable id 32 routes to setPresenter and 39 to setViewModel, matching the ids each passes
     * to notifyPropertyChanged; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (variableId == 32) {
            setPresenter((SelfieCaptureViewListener) value);
        } else if (variableId == 39) {
            setViewModel((SelfieCaptureViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x20, which every field mask contains, so the next pass re-registers all four LiveData
     * from the new view model and refreshes each view.
     */
    @Override
    public final void setViewModel(@Nullable SelfieCaptureViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
}
