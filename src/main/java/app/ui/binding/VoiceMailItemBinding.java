/*
 * Binds a voice-mail list row. It locates eleven views by id and the root by tag, then hands them
 * to the base class. It has no variables, so the bind cycle only sets and clears one dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VoiceMailItemBinding extends VoiceMailBindingBase {

    /**
     * Maps each view id to a slot from 1 to 11; slot 0 is the root, which mapBindings finds by
     * tag.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.content_layout, 1);
        VIEW_IDS.put(R.id.ivProfileImage, 2);
        VIEW_IDS.put(R.id.tvFileName, 3);
        VIEW_IDS.put(R.id.recvTime, 4);
        VIEW_IDS.put(R.id.progress_bar, 5);
        VIEW_IDS.put(R.id.playVoiceMail, 6);
        VIEW_IDS.put(R.id.shareVoiceMail, 7);
        VIEW_IDS.put(R.id.deleteVoiceMail, 8);
        VIEW_IDS.put(R.id.playAudioLayout, 9);
        VIEW_IDS.put(R.id.recordFileDuration, 10);
        VIEW_IDS.put(R.id.seekBar, 11);
    }

    public long dirtyFlags = -1L;

    public VoiceMailItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(
                null,
                root,
                12,
                null,
                VIEW_IDS
        ));
    }

    private VoiceMailItemBinding(View root, Object[] mappedViews) {
        // Base arguments follow the base constructor's order, not slot order: deleteVoiceMail
        // (slot 8) comes first and tvFileName (slot 3) last, so a change to either list means
        // checking the other.
        super(null, root, (ImageView) mappedViews[8], (ShapeableImageView) mappedViews[2],
                (LinearLayout) mappedViews[9], (ImageView) mappedViews[6], (ProgressBar) mappedViews[5],
                (TextView) mappedViews[10], (TextView) mappedViews[4], (SeekBar) mappedViews[11],
                (ImageView) mappedViews[7], (TextView) mappedViews[3]);

        ((LinearLayout) mappedViews[0]).setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings reports true from here until the next executeBindings, which does
            // no view work and only clears the bit.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }
}
