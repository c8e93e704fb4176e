/*
 * Binds the voicemail list screen. A view model's loading flag and voicemail list decide whether
 * the progress bar, the list or an empty view shows, and an adapter variable is set on the
 * RecyclerView. Setters and live-data changes set bits in mDirtyFlags and request a rebind.
 * executeBindings copies and clears the flags, adds branch bits 5 to 8 to its local copy from the
 * loading state, then writes only the views those bits select.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.widgets.ViewVisibilityUtils;

import com.elvalio.itelmobiledialer.ui.fragment.voicemail.VoiceMailAdapter;
import com.elvalio.itelmobiledialer.ui.fragment.voicemail.VoiceMailViewModel;
import com.elvalio.itelmobiledialer.ui.other.EmptyView;

import java.util.ArrayList;

public final class VoiceMailListBinding extends VoiceMailBinding2 {
    // Bits 0-1: view model live data, 2: adapter, 3: view model, 4: first bind;
    // bits 5-8 record which branch the loading state took
    public long mDirtyFlags = -1;
    public final EmptyView emptyView;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    public VoiceMailListBinding(View view) {
        // No id map is given. The constructor reads the four slots as the root, the empty view,
        // the list and the progress bar.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, null));
    }

    private VoiceMailListBinding(View view, Object[] bindings) {
        // Two local fields match the two live-data registrations, indexes 0 and 1.
        super(null, view, 2);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.emptyView = (EmptyView) bindings[1];
        this.emptyView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the first pass. Masks 27, 20 and 26 all include it, so this pass attaches
            // the adapter and computes every visibility.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean variableSet = true;
        // Id 1 goes to the adapter and 39 to the view model. Any other id returns false.
        if (1 == i) {
            setAdapter((VoiceMailAdapter) obj);
        } else if (39 == i) {
            setViewModel((VoiceMailViewModel) obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setAdapter(VoiceMailAdapter handler) {
        this.adapter = handler;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        super.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(VoiceMailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        super.notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // Index 0 is the voicemail list and marks bit 0. Index 1 is the loading flag and marks bit
        // 1.
        switch (i) {
            case 0:
                return onChangeViewModelVoiceMailsLiveData((androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 1:
                return onChangeViewModelVisibleProgressBarVoiceMail((androidx.lifecycle.MutableLiveData) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelVoiceMailsLiveData(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisibleProgressBarVoiceMail(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean visibleProgressBarVoiceMail;
        boolean notLoading;
        boolean recyclerViewVisibility;
        boolean emptyListVisibility = true;
        boolean emptyViewVisibility = false;
        ArrayList arrayList = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VoiceMailAdapter adapter = this.adapter;
        VoiceMailViewModel viewModel2 = this.viewModel;
        // 27 is bits 0, 1, 3 and 4. An adapter-only change (bit 2) skips this block and every
        // visibility write.
        if ((27 & dirtyFlags) != 0) {
            androidx.lifecycle.MutableLiveData visibleProgressBarVoiceMail2 = viewModel2 != null ? (androidx.lifecycle.MutableLiveData) viewModel2.visibleProgressBarVoiceMail.getValue() : null;
            updateLiveDataRegistration(1, visibleProgressBarVoiceMail2);
            visibleProgressBarVoiceMail = ViewDataBinding.safeUnbox(visibleProgressBarVoiceMail2 != null ? (Boolean) visibleProgressBarVoiceMail2.getValue() : null);
            notLoading = !visibleProgressBarVoiceMail;
            if ((27 & dirtyFlags) != 0) {
                if (notLoading) {
                    // Not loading adds bits 6 and 8 (320); loading adds bits 5 and 7 (160). These
                    // bits exist only in the local copy, since the field was already cleared.
                    dirtyFlags |= 320;
                } else {
                    dirtyFlags |= 160;
                }
            }
        } else {
            visibleProgressBarVoiceMail = false;
            notLoading = false;
        }
        // The list is read and its registration refreshed only when not loading. While loading, no
        // size is computed and both results stay false.
        if ((320 & dirtyFlags) != 0) {
            androidx.lifecycle.LiveData voiceMails = viewModel2 != null ? viewModel2.voiceMailsLiveData : null;
            updateLiveDataRegistration(0, voiceMails);
            if (voiceMails != null) {
                arrayList = (ArrayList) voiceMails.getValue();
            }
            int size = arrayList != null ? arrayList.size() : 0;
            // Example: not loading with 3 items gives list visible and emptyListVisibility false.
            // With 0 items, the list is hidden and emptyListVisibility stays true.
            recyclerViewVisibility = (64 & dirtyFlags) != 0 && size != 0;
            if ((256 & dirtyFlags) == 0 || size != 0) {
                emptyListVisibility = false;
            }
        } else {
            recyclerViewVisibility = false;
            emptyListVisibility = false;
        }
        // While loading, the list is forced hidden and the empty view stays false, so only the
        // progress bar can show.
        if ((27 & dirtyFlags) != 0) {
            if (!notLoading) {
                recyclerViewVisibility = false;
            }
            if (notLoading) {
                emptyViewVisibility = emptyListVisibility;
            }
        } else {
            recyclerViewVisibility = false;
        }
        if ((27 & dirtyFlags) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(emptyView, emptyViewVisibility);
            ViewVisibilityUtils.setVisibleOrGone(recyclerView, recyclerViewVisibility);
        }
        // 20 is bits 2 and 4: a new adapter or the first pass.
        if ((20 & dirtyFlags) != 0) {
            recyclerView.setAdapter(adapter);
        }
        // 26 is bits 1, 3 and 4, so a change to the list alone leaves the progress bar as it is.
        if ((dirtyFlags & 26) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(progressBar, visibleProgressBarVoiceMail);
        }
    }
}
