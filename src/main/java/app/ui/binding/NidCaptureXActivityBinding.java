/*
 * Binds the NID capture screen: it observes eight LiveData values of NidCaptureXViewModel to show
 * or hide camera, preview and button views, sets two RecyclerView adapters and wires three clicks
 * to the capture listener. All binding state lives in one dirtyFlags bit mask shared by the
 * setters, the LiveData change callbacks and executeBindings. Setters and callbacks set bits and
 * request a rebind; executeBindings snapshots and clears the mask, re-reads only the LiveData
 * whose bits are set and updates only the views those bits gate. Clicks come back through
 * ClickListener objects into _internalCallbackOnClick with a source id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.widgets.ViewVisibilityUtils;
import callback.ClickCallback;
import callback.ClickListener;
import viewbinding.IncludedLayoutBinding;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.feature.nid.capture.NidCaptureListener;
import com.elvalio.itelmobiledialer.ui.feature.nid.capture.NidCaptureListenerImpl;
import com.elvalio.itelmobiledialer.ui.feature.nid.capture.NidCaptureXActivity;
import com.elvalio.itelmobiledialer.ui.feature.nid.capture.NidCaptureXViewModel;
import com.elvalio.itelmobiledialer.ui.feature.nid.capture.NidDigitAdapter;

import timber.log.Timber;

public final class NidCaptureXActivityBinding extends NidCaptureBinding implements ClickCallback {
    /**
     * Extra views located by id rather than by binding tag: border_camera goes into slot 13 and
     * capture_options into slot 14 of the array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit layout: 0x1 to 0x80 are the LiveData local fields 0 to 7 in onFieldChange order, 0x100
     * backSide, 0x200 frontSide, 0x400 documentType, 0x800 viewModel, and 0x1000 the
     * full-invalidate bit set by invalidateAll.
     */
    public long dirtyFlags;


    /**
     * Source id 2; executeBindings attaches it to titleText2, and its click runs retakePhoto.
     */
    public final ClickListener backClickListener;


    /**
     * Source id 1; attached to closeButton, and its click runs takePhoto.
     */
    public final ClickListener retakeClickListener;


    /**
     * Source id 3; attached to titleText, and its click runs the submit branch of
     * _internalCallbackOnClick.
     */
    public final ClickListener submitClickListener;
    public final TextView titleText2;

    public NidCaptureXActivityBinding(View root) {
        // The array needs fifteen slots, one for each index that the layout's tagged views and
        // sViewsWithIds can name.
        this(root, ViewDataBinding.mapBindings(null, root, 15, null, sViewsWithIds));
    }

    private NidCaptureXActivityBinding(View root, Object[] bindings) {
        // The slots are handed over in NidCaptureBinding's parameter order, not index order, for
        // example slot 3 first as an ImageView and slot 13 second as a plain View, so this pairing
        // must follow that signature.
        super(null, root, (ImageView) bindings[3], (View) bindings[13], (PreviewView) bindings[2], (LinearLayout) bindings[4], (RelativeLayout) bindings[1], (LinearLayout) bindings[9], (RecyclerView) bindings[5], (RecyclerView) bindings[6], (TextView) bindings[11], (ImageButton) bindings[8], (TextView) bindings[7]);
        this.dirtyFlags = -1;

        this.backButton.setTag(null);
        this.previewView.setTag(null);
        Object tmp0 = bindings[12];
        // Slot 12 holds an included layout, which is bound only when the inflated view tree
        // contains it.
        if (tmp0 != null) IncludedLayoutBinding.bind((View) tmp0);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.titleText2 = (TextView) bindings[10];
        this.titleText2.setTag(null);
        this.previewContainer.setTag(null);
        this.cameraContainer.setTag(null);
        this.bottomBar.setTag(null);
        this.documentList.setTag(null);
        this.resultList.setTag(null);
        this.titleText.setTag(null);
        this.closeButton.setTag(null);
        this.hintText.setTag(null);

        setRootTag(root);
        // The listeners must exist before the first executeBindings, which attaches them when bit
        // 0x1000 is set.
        this.backClickListener = new ClickListener(this, 2);
        this.submitClickListener = new ClickListener(this, 3);
        this.retakeClickListener = new ClickListener(this, 1);
        invalidateAll();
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
            // Only the full-invalidate bit is set, but every mask tested in executeBindings
            // includes 0x1000, so this one bit refreshes every LiveData read, visibility, adapter,
            // text and click listener.
            this.dirtyFlags = 4096;
        }
        super.requestRebind();
    }

    /**
     * Each onChange helper sets its own bit only for fieldId 0, the whole-object change code a
     * LiveData update arrives with; for any other fieldId it returns false, so no rebind is
     * requested.
     */
    private boolean onChangeViewModelTvNidText(androidx.lifecycle.MutableLiveData<String> ViewModelTvNidText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPreviewLayoutVisibility(androidx.lifecycle.MutableLiveData<Boolean> ViewModelPreviewLayoutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubmitBtnVisibility(androidx.lifecycle.MutableLiveData<Boolean> ViewModelSubmitBtnVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBitmapPreviewVisibility(androidx.lifecycle.MutableLiveData<Boolean> ViewModelBitmapPreviewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRetakeOptionsVisibility(androidx.lifecycle.MutableLiveData<Boolean> ViewModelRetakeOptionsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNidLayoutVisibility(androidx.lifecycle.MutableLiveData<Boolean> ViewModelNidLayoutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCameraPreviewSurfaceVisibility(androidx.lifecycle.MutableLiveData<Boolean> ViewModelCameraPreviewSurfaceVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTakePhotoBtnVisibility(androidx.lifecycle.MutableLiveData<Boolean> ViewModelTakePhotoBtnVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings, so
        // case n handles the LiveData registered at n; for example, a change to the submit
        // visibility registered at 2 sets bit 0x4.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTvNidText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelPreviewLayoutVisibility((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelSubmitBtnVisibility((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelBitmapPreviewVisibility((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelRetakeOptionsVisibility((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelNidLayoutVisibility((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelCameraPreviewSurfaceVisibility((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelTakePhotoBtnVisibility((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setBackSide(NidDigitAdapter backSide) {
        // Stores the adapter, sets 0x100 and rebinds. Because 0x100 lies outside the 0x18ff
        // LiveData mask, executeBindings then only calls resultList.setAdapter. The id passed to
        // notifyPropertyChanged matches the one setVariable dispatches on.
        this.backSide = backSide;
        synchronized (this) {
            this.dirtyFlags |= 0x100;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setFrontSide(NidDigitAdapter frontSide) {
        // Same pattern with bit 0x200. With flags 0x200, 0x200 & 0x18ff is 0, so no LiveData is
        // read, while 0x200 & 0x1200 is nonzero, so documentList receives the new adapter.
        this.frontSide = frontSide;
        synchronized (this) {
            this.dirtyFlags |= 0x200;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setViewModel(NidCaptureXViewModel viewModel) {
        // Bit 0x800 is in all eight LiveData masks (0x1801 through 0x1880), so a new view model
        // re-reads and re-registers every observed LiveData and updates every visibility and the
        // hint text.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x800;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setDocumentType(NidCaptureListener documentType) {
        // No mask in executeBindings tests 0x400; the listener is read only when a click arrives,
        // so setting it changes no view.
        this.documentType = documentType;
        synchronized (this) {
            this.dirtyFlags |= 0x400;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on the same ids the setters notify with, and returns false for any other id
        // to report that the variable is not part of this layout.
        if (34 == variableId) {
            setBackSide((NidDigitAdapter) variable);
        } else if (16 == variableId) {
            setFrontSide((NidDigitAdapter) variable);
        } else if (32 == variableId) {
            setDocumentType((NidCaptureListener) variable);
        } else if (39 == variableId) {
            setViewModel((NidCaptureXViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so bits set by changes arriving during
        // this pass stay for the next rebind instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass uses one set of values.
        NidDigitAdapter backSide = this.backSide;
        NidDigitAdapter frontSide = this.frontSide;
        NidCaptureXViewModel viewModel = this.viewModel;
        // These defaults stay in place when a block is skipped or the view model is null. Each is
        // used only by a view update guarded by the same mask as the block that sets it.
        boolean bitmapPreviewVisibilityGetValueUnbox = false;
        boolean submitBtnVisibilityGetValueUnbox = false;
        boolean cameraPreviewSurfaceVisibilityGetValueUnbox = false;
        boolean nidLayoutVisibilityGetValueUnbox = false;
        String viewModelTvNidTextGetValue = null;
        boolean takePhotoBtnVisibilityGetValueUnbox = false;
        boolean previewLayoutVisibilityGetValueUnbox = false;
        boolean retakeOptionsVisibilityGetValueUnbox = false;

        // 0x18ff covers the eight LiveData bits plus viewModel and full-invalidate, so adapter and
        // documentType changes skip every LiveData read.
        if ((dirtyFlags & 0x18ffL) != 0) {
            if ((dirtyFlags & 0x1801L) != 0) {
                LiveData viewModelTvNidText = null;
                if (viewModel != null) {
                    viewModelTvNidText = viewModel.getTvNidText();
                }
                // Makes this binding observe the LiveData at local field 0 in place of any earlier
                // one; passing null when there is no view model drops the observation.
                updateLiveDataRegistration(0, viewModelTvNidText);
                if (viewModelTvNidText != null) {
                    viewModelTvNidTextGetValue = (String) viewModelTvNidText.getValue();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                LiveData viewModelPreviewLayoutVisibility = null;
                if (viewModel != null) {
                    // Here the getter returns a LiveData whose value is itself a MutableLiveData,
                    // and that inner object is what gets observed and read; the bitmap preview,
                    // retake options, camera surface and take-photo values use the same nesting.
                    viewModelPreviewLayoutVisibility = (androidx.lifecycle.MutableLiveData) viewModel.getPreviewLayoutVisibility().getValue();
                }
                updateLiveDataRegistration(1, viewModelPreviewLayoutVisibility);
                // safeUnbox turns a null LiveData or a null value into false; with no view model,
                // for example, cameraContainer is later passed false.
                previewLayoutVisibilityGetValueUnbox = ViewDataBinding.safeUnbox(viewModelPreviewLayoutVisibility != null ? (Boolean) viewModelPreviewLayoutVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                LiveData viewModelSubmitBtnVisibility = null;
                if (viewModel != null) {
                    viewModelSubmitBtnVisibility = viewModel.getSubmitBtnVisibility();
                }
                updateLiveDataRegistration(2, viewModelSubmitBtnVisibility);
                submitBtnVisibilityGetValueUnbox = ViewDataBinding.safeUnbox(viewModelSubmitBtnVisibility != null ? (Boolean) viewModelSubmitBtnVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                LiveData viewModelBitmapPreviewVisibility = null;
                if (viewModel != null) {
                    viewModelBitmapPreviewVisibility = (androidx.lifecycle.MutableLiveData) viewModel.getBitmapPreviewVisibility().getValue();
                }
                updateLiveDataRegistration(3, viewModelBitmapPreviewVisibility);
                bitmapPreviewVisibilityGetValueUnbox = ViewDataBinding.safeUnbox(viewModelBitmapPreviewVisibility != null ? (Boolean) viewModelBitmapPreviewVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                LiveData viewModelRetakeOptionsVisibility = null;
                if (viewModel != null) {
                    viewModelRetakeOptionsVisibility = (androidx.lifecycle.MutableLiveData) viewModel.retakeOptionsVisibility.getValue();
                }
                updateLiveDataRegistration(4, viewModelRetakeOptionsVisibility);
                retakeOptionsVisibilityGetValueUnbox = ViewDataBinding.safeUnbox(viewModelRetakeOptionsVisibility != null ? (Boolean) viewModelRetakeOptionsVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                LiveData viewModelNidLayoutVisibility = null;
                if (viewModel != null) {
                    viewModelNidLayoutVisibility = viewModel.getNidLayoutVisibility();
                }
                updateLiveDataRegistration(5, viewModelNidLayoutVisibility);
                nidLayoutVisibilityGetValueUnbox = ViewDataBinding.safeUnbox(viewModelNidLayoutVisibility != null ? (Boolean) viewModelNidLayoutVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                LiveData viewModelCameraPreviewSurfaceVisibility = null;
                if (viewModel != null) {
                    viewModelCameraPreviewSurfaceVisibility = (androidx.lifecycle.MutableLiveData) viewModel.getCameraPreviewSurfaceVisibility().getValue();
                }
                updateLiveDataRegistration(6, viewModelCameraPreviewSurfaceVisibility);
                cameraPreviewSurfaceVisibilityGetValueUnbox = ViewDataBinding.safeUnbox(viewModelCameraPreviewSurfaceVisibility != null ? (Boolean) viewModelCameraPreviewSurfaceVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                LiveData viewModelTakePhotoBtnVisibility = null;
                if (viewModel != null) {
                    viewModelTakePhotoBtnVisibility = (androidx.lifecycle.MutableLiveData) viewModel.getTakePhotoBtnVisibility().getValue();
                }
                updateLiveDataRegistration(7, viewModelTakePhotoBtnVisibility);
                takePhotoBtnVisibilityGetValueUnbox = ViewDataBinding.safeUnbox(viewModelTakePhotoBtnVisibility != null ? (Boolean) viewModelTakePhotoBtnVisibility.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // Each view update runs only when its LiveData bit, the viewModel bit or the
            // full-invalidate bit is set; here bit 0x8 (bitmap preview) drives backButton.
            ViewVisibilityUtils.setVisibleOrGone(this.backButton, bitmapPreviewVisibilityGetValueUnbox);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.previewView, cameraPreviewSurfaceVisibilityGetValueUnbox);
        }
        // The click listeners never change after construction, so they are attached only on a full
        // invalidate.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.titleText2.setOnClickListener(this.backClickListener);
            this.titleText.setOnClickListener(this.submitClickListener);
            this.closeButton.setOnClickListener(this.retakeClickListener);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.previewContainer, nidLayoutVisibilityGetValueUnbox);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.cameraContainer, previewLayoutVisibilityGetValueUnbox);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.bottomBar, retakeOptionsVisibilityGetValueUnbox);
        }
        // documentList takes frontSide and resultList takes backSide, each refreshed only by its
        // own setter's bit or a full invalidate.
        if ((dirtyFlags & 0x1200L) != 0) {
            this.documentList.setAdapter(frontSide);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            this.resultList.setAdapter(backSide);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.titleText, submitBtnVisibilityGetValueUnbox);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.closeButton, takePhotoBtnVisibilityGetValueUnbox);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // Uses the tvNidText value read above, which is null when there is no view model or no
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelTvNidTextGetValue);
        }
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the number each ClickListener was built with: 1 from closeButton, 2 from
        // titleText2, 3 from titleText. Each case does nothing until a documentType is set, and it
        // requires that listener to be a NidCaptureListenerImpl because of the cast.
        switch (sourceId) {
            case 1: {
                NidCaptureListener documentType = this.documentType;
                if (documentType != null) {
                    ((NidCaptureListenerImpl) documentType).takePhoto();
                }
                break;
            }
            case 2: {
                NidCaptureListener documentType = this.documentType;
                if (documentType != null) {
                    ((NidCaptureListenerImpl) documentType).retakePhoto();
                }
                break;
            }
            case 3: {
                NidCaptureListener documentType = this.documentType;
                if (documentType != null) {
                    // Submit path: log the click, reach the activity through the listener, set the
                    // hint text from a string resource, show the retake options by setting their
                    // inner LiveData to true, then save the activity's captured bitmap to file.
                    NidCaptureListenerImpl listener = (NidCaptureListenerImpl) documentType;
                    Timber.Forest.d("onSubmitClick");
                    NidCaptureXActivity activity = listener.activity;
                    // nothing captured yet: start a new capture before submitting
                    if (activity.capturedBitmap == null) {
                        listener.retakePhoto();
                    }
                    // Writing the LiveData observed at local field 0 triggers a rebind that
                    // updates hintText; the retake options value set next drives bottomBar through
                    // bit 0x10.
                    activity.getViewModel().getTvNidText().setValue(activity.getString(R.string.nid_capture_4));
                    ((androidx.lifecycle.MutableLiveData) activity.getViewModel().retakeOptionsVisibility.getValue()).setValue(Boolean.TRUE);
                    if (activity.frontPage) {
                        listener.saveNidImageToFile(activity.capturedBitmap);
                    } else {
                        listener.saveNidImageToFile(activity.capturedBitmap);
                    }
                }
                break;
            }
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.border_camera, 13);
        sViewsWithIds.put(R.id.capture_options, 14);
    }
}
