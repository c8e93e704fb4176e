/*
 * Binds a header layout with a logo, an icon, a title and a balance text. The layout has no
 * variables or binding expressions, so executeBindings only clears the dirty flag. The View
 * constructor maps five slots, hands them to the base class in the order it expects and requests
 * one rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alaap.app.R;

public final class RegistrationHeaderBinding extends ListContentBinding {

  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long mDirtyFlags;

  static {
    viewIdMap.put(R.id.logo, 1);
    viewIdMap.put(R.id.tvTitle, 2);
    viewIdMap.put(R.id.tvBalance, 3);
    viewIdMap.put(R.id.registration_icon, 4);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Accepts any variable id and ignores the value, since the layout reads none.
    return true;
  }

  public RegistrationHeaderBinding(Object _bindingComponent, View _root, ConstraintLayout container, AppCompatImageView logo,
      AppCompatImageView registrationIcon, TextView tvTitle, TextView tvBalance) {
    // When a binding is built directly through this constructor, mDirtyFlags keeps the default 0,
    // so nothing is pending until invalidateAll.
    super(_bindingComponent, _root, container, logo, registrationIcon, tvTitle, tvBalance);
  }

    public RegistrationHeaderBinding(View root) {
        // Slots 1 to 4 come from viewIdMap, and slot 0 is the root ConstraintLayout.
        this(root, mapBindings(null, root, 5, null, viewIdMap));
    }

    private RegistrationHeaderBinding(View root, Object[] bindings) {
        // Slot order differs from argument order: registrationIcon comes from slot 4, while
        // tvTitle and tvBalance come from slots 2 and 3.
        this(null, root, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        // The invalidateAll call right after this replaces the -1 with 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
