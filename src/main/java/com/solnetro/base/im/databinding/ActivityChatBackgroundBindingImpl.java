/*
 * Concrete binding for the chat background layout. It records which inputs changed as bits in
 * mDirtyFlags: 0x1 for the key, 0x2 for the adapter, 0x4 for the view model and 0x8 for a full
 * invalidation. Each setter stores its value, sets its bit, notifies listeners and requests a
 * rebind, and executeBindings later applies only the changes that are pending. Item clicks on the
 * grid go through a callback object to _internalCallbackOnItemClick, which passes the current key
 * and the clicked position to the view model.
 */
package com.solnetro.base.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityChatBackgroundBindingImpl extends ActivityChatBackgroundBinding implements com.solnetro.base.im.generated.callback.OnItemClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final android.widget.AdapterView.OnItemClickListener mCallback4;

  public ActivityChatBackgroundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the number of views collected: bindings[0] is the root LinearLayout and bindings[1]
    // is the GridView, found through their tags because no id table is used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityChatBackgroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.GridView) bindings[1]
        );
    // Clears the tags that mapBindings used to locate the views, so they do not stay on the views.
    this.gvBackgroundDisplay.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new com.solnetro.base.im.generated.callback.OnItemClickListener(this, 1);
    // Marks the binding fully invalid so that the first executeBindings attaches both the adapter
    // and the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x8 rather than every bit, which is enough because executeBindings treats 0x8
        // as covering the adapter and the listener.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * The numeric ids are the same ones each setter passes to notifyPropertyChanged; an unknown id
   * changes nothing and returns false, and a value of the wrong type throws ClassCastException on
   * the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (8192007 == variableId) {
      setKeyBackground((String) variable);
    }
    else if (8192000 == variableId) {
      setAdapter((com.solnetro.base.im.chatBackground.ChatBackgroundImageGridAdapter) variable);
    }
    else if (8192012 == variableId) {
      setViewModel((com.solnetro.base.im.chatBackground.ChatBackgroundViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setKeyBackground(@Nullable String KeyBackground) {
    this.mKeyBackground = KeyBackground;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8192007);
    super.requestRebind();
  }
  @Override
  public void setAdapter(@Nullable com.solnetro.base.im.chatBackground.ChatBackgroundImageGridAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8192000);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.solnetro.base.im.chatBackground.ChatBackgroundViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8192012);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared under the lock, so a setter that runs during this pass sets
    // a bit for the next pass and its change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.solnetro.base.im.chatBackground.ChatBackgroundImageGridAdapter adapter = mAdapter;

    // 0xa is 0x2 (adapter) plus 0x8 (invalidate). For example, setAdapter alone gives 0x2 & 0xa =
    // 0x2, so the adapter is set; setViewModel alone gives 0x4 & 0xa = 0, so this step is skipped.
    if ((dirtyFlags & 0xaL) != 0) {

        this.gvBackgroundDisplay.setAdapter(adapter);
    }
    // The listener is attached only on invalidation because it reads the fields at click time, so
    // later changes to the key or view model need no rebinding.
    if ((dirtyFlags & 0x8L) != 0) {

        this.gvBackgroundDisplay.setOnItemClickListener(mCallback4);
    }
  }
  /**
   * Reads the fields when the click happens; callbackArg_2 is the position of the clicked item,
   * and the key may be passed through as null.
   */
  @Override
  public final void _internalCallbackOnItemClick(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
    // keyBackground
    java.lang.String keyBackground = mKeyBackground;
    // viewModel
    com.solnetro.base.im.chatBackground.ChatBackgroundViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // A click that arrives before a view model is set is ignored.
    if (viewModelJavaLangObjectNull) {




        viewModel.onChatBackgroundSelect(keyBackground, callbackArg_2);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): keyBackground
      flag 1 (0x2L): adapter
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
