package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;

/**
 * Binding of alphabet_index_list, the layout AlphabetIndexView inflates into itself: the letter
 * track, the scroll indicator and the bubble with its text. No variables are bound.
 */
public final class AlphabetIndexBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.alphabetList, 1);
        sViewsWithIds.put(R.id.scrollIndicator, 2);
        sViewsWithIds.put(R.id.indicatorBubble, 3);
        sViewsWithIds.put(R.id.bubbleText, 4);
    }

    public final RecyclerView alphabetList;
    public final ImageView scrollIndicator;
    public final RelativeLayout indicatorBubble;
    public final TextView bubbleText;
    public long mDirtyFlags = -1;

    public AlphabetIndexBinding(View root) {
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private AlphabetIndexBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.alphabetList = (RecyclerView) bindings[1];
        this.scrollIndicator = (ImageView) bindings[2];
        this.indicatorBubble = (RelativeLayout) bindings[3];
        this.bubbleText = (TextView) bindings[4];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
