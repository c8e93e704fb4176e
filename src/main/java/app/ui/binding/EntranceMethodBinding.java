/*
 * Binds an entry screen with two tappable rows, one leading to login and one to sign-up. The
 * constructor takes the views out of a seven-slot array from mapBindings, where slots 3 to 6 are
 * found by id and slots 0 to 2 hold the root and the two rows. It then creates two ClickListener
 * objects that call back into _internalCallbackOnClick with source ids 1 and 2. invalidateAll
 * marks bit 2 so the first executeBindings attaches those listeners. setItem only records the
 * EntranceHandler, which is read when a row is tapped rather than during binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpActivity;
import com.elvalio.itelmobiledialer.ui.activity.sign_up_entrance.EntranceMethodSelectionActivity;
import com.elvalio.itelmobiledialer.ui.activity.sign_up_login.LoginActivity;

import callback.ClickHandler;
import callback.ClickListener;
import entrance.EntranceHandler;

public final class EntranceMethodBinding extends SingleItemBinding implements ClickHandler {
    /**
     * Maps view ids to slot indexes in the array filled by mapBindings; the two cards, the banner
     * and the dial-pad image land in slots 3 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 records a new item and bit 2 requests listener wiring; the starting -1 is replaced
     * by invalidateAll at the end of the constructor.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout loginButton;
    public final LinearLayout signUpButton;
    public final ClickListener loginListener;
    public final ClickListener signUpListener;

    static {
        sViewsWithIds.put(R.id.ivAppBannerBig, 3);
        sViewsWithIds.put(R.id.cvLogin, 4);
        sViewsWithIds.put(R.id.cvSignUp, 5);
        sViewsWithIds.put(R.id.ivHideDialPad, 6);
    }

    public EntranceMethodBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 7, null, sViewsWithIds));
    }

    private EntranceMethodBinding(View rootView, Object[] bindings) {
        super(null, rootView, 0);
        CardView cvLogin = (CardView) bindings[4];
        CardView cvSignUp = (CardView) bindings[5];
        ImageView ivAppBannerBig = (ImageView) bindings[3];
        ImageView ivHideDialPad = (ImageView) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        this.loginButton = (LinearLayout) bindings[1];
        this.loginButton.setTag(null);
        this.signUpButton = (LinearLayout) bindings[2];
        this.signUpButton.setTag(null);
        setRootTag(rootView);
        // listeners
        loginListener = new ClickListener(this, 1);
        signUpListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so a change made while this pass runs sets
        // a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2, set by invalidateAll, wires the listeners; bit 0x1 from setItem needs no
        // view update because the item is read at click time.
        if ((dirtyFlags & 2) != 0) {
            this.loginButton.setOnClickListener(loginListener);
            this.signUpButton.setOnClickListener(signUpListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The item is read on every tap, so a later setItem takes effect without rebinding; with
        // no item set, neither branch starts anything.
        EntranceHandler item = this.item;
        if (sourceId == 1) {
            // The handler is used as the activity to start from, so the item given to setItem must
            // be an EntranceMethodSelectionActivity for these branches to run.
            EntranceMethodSelectionActivity activity = (EntranceMethodSelectionActivity) item;
            if (activity!= null) {
                LoginActivity.Companion companion = LoginActivity.Companion;
                companion.start(activity);
            }
        } else if (sourceId == 2) {
            EntranceMethodSelectionActivity activity = (EntranceMethodSelectionActivity) item;
            if (activity!= null) {
                SignUpActivity.start(activity);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing leaves only the wiring bit; dropping bit 0x1 loses
            // nothing because executeBindings never tests it.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int sourceId, Object data) {
        // Variable id 32 is the only one this binding accepts; any other id returns false so the
        // caller knows it was not handled here.
        if (32 == sourceId) {
            setItem((EntranceHandler) data);
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(EntranceHandler item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call reserves no local fields, so there is no observed object whose change
        // could be reported.
        return false;
    }
}
