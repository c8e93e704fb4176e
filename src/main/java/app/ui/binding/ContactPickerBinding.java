/*
 * Binds a contact list view model's readyFlag and loadingFlag LiveData values to the visibility of
 * an empty view and a progress bar in a contact picker layout. The constructor pulls the views out
 * of the root into array slots, hands them to the base class and calls invalidateAll. Setting the
 * listener, or a change in either LiveData value, sets a bit in mDirtyFlags under the object lock
 * and asks for a rebind. executeBindings then takes those bits, reads readyFlag, reads loadingFlag
 * only when readyFlag is false, and shows or hides the two views.
 */
package app.ui.binding;

import al.jamil.suvo.alphabetindex.AlphabetIndexView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.widgets.ViewVisibilityUtils;

import com.elvalio.itelmobiledialer.contact.list.ContactListViewModel;
import com.elvalio.itelmobiledialer.ui.other.EmptyView;

@SuppressWarnings("unchecked")
public final class ContactPickerBinding extends ContactListBindingBase {
  /**
   * Maps four layout ids to slots 3 to 6 of the bindings array; the constructor reads slots 0 to 2
   * by position, as the root frame, progress bar and empty view.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.alaap.app.R.id.rv, 3);
    sViewsWithIds.put(com.alaap.app.R.id.alphabetIndex, 4);
    sViewsWithIds.put(com.alaap.app.R.id.picker_limit, 5);
    sViewsWithIds.put(com.alaap.app.R.id.rvDirectorySearch, 6);
  }
  public final EmptyView mboundView2;

  public ContactPickerBinding(@NonNull View root) {
    // The size 7 covers slots 0 through 6, which the private constructor casts.
    this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
  }
  private ContactPickerBinding(View root, Object[] bindings) {
    super(null, root
        , (AlphabetIndexView) bindings[4]
        , (ProgressBar) bindings[1]
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[6]
        );
    ((FrameLayout) bindings[0]).setTag(null);
    this.mboundView2 = (EmptyView) bindings[2];
    this.mboundView2.setTag(null);
    this.progressBar.setTag(null);
    // Runs after mDirtyFlags' all-ones initializer, so invalidateAll replaces it with flag 3
    // alone.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 falls inside both the 0xf and 0xe masks in executeBindings, so the next pass updates
        // both views.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that the setters and field-change callbacks use when they write
      // the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 39 (the listener) is handled; any other id returns false.
    if (39 == variableId) {
      setListener((ContactListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable ContactListViewModel Listener) {
    this.listener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field ids match the registration slots in executeBindings: 0 for loadingFlag, 1
        // for readyFlag.
        return onChangeListenerLoadingFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onChangeListenerReadyFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  // field id 0 stands for a change of the whole value
  private boolean onChangeListenerReadyFlag(androidx.lifecycle.MutableLiveData ListenerReadyFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeListenerLoadingFlag(androidx.lifecycle.MutableLiveData ListenerLoadingFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives during binding sets fresh
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ContactListViewModel Listener = listener;
    androidx.lifecycle.LiveData ListenerReadyFlag = null;
    androidx.lifecycle.LiveData ListenerLoadingFlag = null;
    Boolean ListenerLoadingFlagGet = null;
    Boolean ListenerReadyFlagGet = null;
    boolean ListenerReadyFlagGetBoxed = false;
    boolean ListenerReadyFlagGetBoxedNot = false;
    boolean listenerLoadingGet = false;
    boolean listenerLoadingGetListenerShowProgress = false;

    if ((dirtyFlags & 0xfL) != 0) {

        if (Listener != null) {
          // read Listener.readyFlag
          ListenerReadyFlag = Listener.readyFlag;
        }
        updateLiveDataRegistration(1, ListenerReadyFlag);

        if (ListenerReadyFlag != null) {
          // read Listener.readyFlag.get()
          ListenerReadyFlagGet = (Boolean) ListenerReadyFlag.getValue();
        }

        // safeUnbox maps a null Boolean to false, so a null listener or unset readyFlag counts as
        // not ready.
        ListenerReadyFlagGetBoxed = ViewDataBinding.safeUnbox(ListenerReadyFlagGet);
        ListenerReadyFlagGetBoxedNot = !ListenerReadyFlagGetBoxed;
      if((dirtyFlags & 0xfL) != 0) {
        if(ListenerReadyFlagGetBoxedNot) {
            // Bits 4 and 5 live only in this local copy and never reach mDirtyFlags.
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
    }

    // When readyFlag is true only bit 0x10 is set, this block is skipped and listenerLoadingGet
    // stays false.
    if ((dirtyFlags & 0x20L) != 0) {

        if (Listener != null) {
          // read Listener.loadingFlag
          ListenerLoadingFlag = Listener.loadingFlag;
        }
        updateLiveDataRegistration(0, ListenerLoadingFlag);

        if (ListenerLoadingFlag != null) {
          // read Listener.loadingFlag.get()
          ListenerLoadingFlagGet = (Boolean) ListenerLoadingFlag.getValue();
        }

        listenerLoadingGet = ViewDataBinding.safeUnbox(ListenerLoadingFlagGet);
    }

    // the empty view is shown only when readyFlag is false and loadingFlag is true
    if ((dirtyFlags & 0xfL) != 0 && ListenerReadyFlagGetBoxedNot) {
        listenerLoadingGetListenerShowProgress = listenerLoadingGet;
    }

    if ((dirtyFlags & 0xfL) != 0) {
        // Example: readyFlag false and loadingFlag true shows the empty view; readyFlag true hides
        // it whatever loadingFlag holds.
        ViewVisibilityUtils.setVisibleOrGone(this.mboundView2, listenerLoadingGetListenerShowProgress);
    }
    // Mask 0xe leaves out bit 0, so a loadingFlag change alone never touches the progress bar,
    // which follows readyFlag only.
    if ((dirtyFlags & 0xeL) != 0) {
        ViewVisibilityUtils.setVisibleOrGone(this.progressBar, ListenerReadyFlagGetBoxed);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Listener.loadingFlag
      flag 1 (0x2L): Listener.readyFlag
      flag 2 (0x4L): Listener
      flag 3 (0x8L): null
      flag 4 (0x10L): Listener.readyFlag.get() is true
      flag 5 (0x20L): Listener.readyFlag.get() is false
    flag mapping end*/
}
