/*
 * Connects a map-picker layout to a MapFragmentListener, so that taps on three views reach that
 * listener. The constructor pulls the views out of the inflated hierarchy, makes one click
 * callback per view, and then calls invalidateAll so that a rebind is scheduled. When
 * executeBindings runs with the invalidate-all bit set, it attaches those callbacks. Each tap goes
 * through _internalCallbackOnClick, which reads whatever listener setListener stored most
 * recently. The dirty flags are read and written under the instance lock, because setters and the
 * rebind pass may run at different times.
 */
package com.solnetro.base.im.databinding;

import android.view.View;

import com.solnetro.base.im.R;

public class ChatWindowGoogleMapFragmentBindingImpl extends ChatWindowGoogleMapFragmentBinding implements com.solnetro.base.im.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array, which here are 4 to 7. Slots 1 to 3
        // (the send image, the current-location image and the accept button) have no id entry, so
        // mapBindings must find them by other means.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 4);
        sViewsWithIds.put(R.id.google_map_fragment, 5);
        sViewsWithIds.put(R.id.ask_permission_view, 6);
        sViewsWithIds.put(R.id.permissions_message, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ChatWindowGoogleMapFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 is the length of the bindings array, with slots 0 to 7, and it must cover the
        // highest slot used (7, the permissions message).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChatWindowGoogleMapFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the three clickable views once they are captured, so the view tags no
        // longer hold binding data.
        this.acceptButton.setTag(null);
        this.getCurrentLocation.setTag(null);
        this.imageButtonImageSend.setTag(null);
        // Slot 0 is the root LinearLayout. It has no public field, so it is kept privately here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.solnetro.base.im.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.solnetro.base.im.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.solnetro.base.im.generated.callback.OnClickListener(this, 2);
        // Must come after the callbacks exist, because the rebind it requests attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing into them. This drops a pending listener
                // bit, which is harmless because executeBindings reacts only to 0x2.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The same variable id is sent out by setListener through notifyPropertyChanged. Any other
        // id leaves the binding unchanged and returns false.
        if (8192008 == variableId) {
            setListener((com.solnetro.base.im.chat_window.bottom_fragments.map.MapFragmentListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(com.solnetro.base.im.chat_window.bottom_fragments.map.MapFragmentListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Marks the listener as dirty. executeBindings does not act on 0x1 alone, but each
            // click reads mListener directly, so a new listener takes effect at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8192008);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and resets them in one locked step, so a change that arrives during
            // this pass marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The click listeners are attached only when everything was invalidated. In practice that
        // happens once, after construction, because the callbacks never change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.acceptButton.setOnClickListener(mCallback3);
            this.getCurrentLocation.setOnClickListener(mCallback2);
            this.imageButtonImageSend.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.solnetro.base.im.chat_window.bottom_fragments.map.MapFragmentListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                // With no listener set, the tap is silently ignored. The same holds for cases 2
                // and 3.
                if (listenerJavaLangObjectNull) {
                    listener.onSendLocationClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.solnetro.base.im.chat_window.bottom_fragments.map.MapFragmentListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onCurrentLocationClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.solnetro.base.im.chat_window.bottom_fragments.map.MapFragmentListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onAcceptButtonClick();
                }
                break;
            }
        }
    }
    // listener fields
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): variable._all
    flag mapping end*/
}
