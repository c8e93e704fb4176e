/*
 * Binding for a title row that holds no variables. It tracks only a dirty flag, and a bind pass
 * just clears it. The constructors map the root and a title view by ID, then schedule a first
 * bind.
 */
package app.ui.binding;

import android.widget.TextView;
import android.widget.LinearLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.alaap.app.R;

public final class TitleItemBinding extends RecyclerItemBinding {

  public static final SparseIntArray viewIndices = new SparseIntArray();
  public long dirtyFlags;

  static {
    // The title view takes slot 1, and slot 0 holds the root layout.
    viewIndices.put(R.id.tvTitle, 1);
  }

  public TitleItemBinding(Object nullBindingComponent, View root,
      Object nullViewModel, View nullRoot) {
    super(nullBindingComponent, root, nullViewModel, nullRoot);
  }

  @Override
  public void executeBindings() {
    // No views are written here; the pass only clears the pending state.
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is reported as set, though nothing is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    public TitleItemBinding(View root) {
        // The array has two slots, matching the root and tvTitle.
        this(root, mapBindings(null, root, 2, null, viewIndices));
    }

    private TitleItemBinding(View root, Object[] bindings) {
        this(null, root, (LinearLayout) bindings[0], (TextView) bindings[1]);
        // invalidateAll below overwrites this value, leaving flag 1 pending until the first
        // executeBindings.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
