/*
 * Connects the account screen's layout to a MyAccountViewModel and a MyAccountListener. The
 * constructor finds every view in one pass, invalidateAll schedules the first full bind, and
 * executeBindings copies view-model values into the views. Each observed LiveData has a slot from
 * 0 to 14 and a matching bit in mDirtyFlags. onFieldChange sets that bit when the LiveData
 * changes, and executeBindings then refreshes only the views fed by the set bits. Clicks on four
 * views come back through _internalCallbackOnClick, which casts the handler to MyAccountActivity
 * to show dialogs or start activities.
 */
package app.ui.binding;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.alaap.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.solnetro.base.apputil.DialogButtonListener;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.utils.image.imageListDialog.ImageListAdapter;
import com.solnetro.base.apputil.utils.image.imageListDialog.ImageListItem;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.MyAccountActivity;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.MyAccountListener;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.MyAccountViewModel;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.PresenceStatusController;
import com.elvalio.itelmobiledialer.account.DeleteMyAccountActivity;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_registration.StartRegistrationActivity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickCallback;
import callback.ClickListener;
import config.BindingImageSource;
import app.listeners2.DialogClickListener;
import androidx.core.content.ContextCompat;
import viewbinding.IncludedLayoutBinding;
import app.ui.widgets.ViewVisibilityUtils;

import java.util.ArrayList;

public final class MyAccountActivityBinding extends MyAccountBinding implements ClickCallback {

    /**
     * Maps view ids to slots in the mapBindings array for views found by id rather than by binding
     * tag. With the tagged views they fill slots 0 to 36, which is why the constructor passes an
     * array size of 37.
     */
    public static final SparseIntArray VIEW_INDEXES;
    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.fBtnCamera, 31);
        VIEW_INDEXES.put(R.id.balance_text, 32);
        VIEW_INDEXES.put(R.id.document_1, 33);
        VIEW_INDEXES.put(R.id.date_of_birth, 34);
        VIEW_INDEXES.put(R.id.tvGender, 35);
        VIEW_INDEXES.put(R.id.document_2, 36);
    }

    /**
     * Pending-change bits: 0x1 through 0x4000 follow LiveData slots 0 to 14 in onFieldChange
     * order, 0x8000 is the handler, 0x10000 the view model and 0x20000 a full invalidate. The
     * start value -1 has every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces it with 0x20000.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout mRowPersonal;
    @NonNull
    public final LinearLayout mRowSecurity;
    @NonNull
    public final LinearLayout mRowNotifications;
    @NonNull
    public final TextView mNotificationsValue;
    @NonNull
    public final LinearLayout mRowLanguage;
    @NonNull
    public final TextView mLanguageValue;
    @NonNull
    public final LinearLayout mRowTheme;
    @NonNull
    public final TextView mThemeValue;
    @NonNull
    public final LinearLayout mRowCurrency;
    @NonNull
    public final TextView mCurrencyValue;
    @NonNull
    public final LinearLayout mRowPassword;
    @NonNull
    public final LinearLayout mRowPrivacy;
    @NonNull
    public final LinearLayout mRowLogout;
    @NonNull
    public final LinearLayout mRowDeleteAccount;
    @NonNull
    public final LinearLayout mRowRegister;
    @NonNull
    public final AppCompatImageView mProfileImage;
    @NonNull
    public final TextView mNameValue;
    @NonNull
    public final LinearLayout mRowSupport;
    /**
     * Reports sourceId 2, the registration branch of _internalCallbackOnClick; executeBindings
     * attaches it to container.
     */
    @Nullable
    public final ClickListener mCallbackRegister;
    /**
     * Reports sourceId 3, the logout-choice dialog; executeBindings attaches it to mRowLogout.
     */
    @Nullable
    public final ClickListener mCallbackLogout;
    /**
     * Reports sourceId 4, which opens DeleteMyAccountActivity; executeBindings attaches it to
     * mRowDeleteAccount.
     */
    @Nullable
    public final ClickListener mCallbackDelete;
    /**
     * Reports sourceId 1, which opens the status dialog; executeBindings attaches it to
     * mRowRegister.
     */
    @Nullable
    public final ClickListener mCallbackPresence;

    /**
     * Finds all 37 slots of the inflated layout in one traversal, with no binding component, and
     * hands the array to the private constructor.
     */
    public MyAccountActivityBinding(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 37, null, VIEW_INDEXES));
    }

    /**
     * Unpacks the slot array. The first eleven views go to the parent constructor in the order its
     * parameters expect, and the rest are cast into this class's fields. Every cast depends on the
     * slot numbers matching the layout; a mismatch fails at construction with a
     * ClassCastException, or with a NullPointerException on the setTag calls.
     */
    private MyAccountActivityBinding(@NonNull View view, @NonNull Object[] objects) {
        super(null, view, (TextView) objects[13], (TextView) objects[9], (TextView) objects[23],
                (TextView) objects[27], (LinearLayout) objects[26], (EditText) objects[3], (TextView) objects[11],
                (TextView) objects[25], (ShapeableImageView) objects[1], (TextView) objects[4], (TextView) objects[2]);
        TextView balanceText = (TextView) objects[32];
        TextView tvDateOfBirth = (TextView) objects[34];
        TextView tvDocument1 = (TextView) objects[33];
        TextView tvDocument2 = (TextView) objects[36];
        TextView tvGender = (TextView) objects[35];
        FloatingActionButton fBtnCamera = (FloatingActionButton) objects[31];
        // Clears the tags that mapBindings used to locate each bound view.
        firstText.setTag(null);
		secondText.setTag(null);
		this.thirdText.setTag(null);
		this.fourthText.setTag(null);
		this.container.setTag(null);
		this.inputField.setTag(null);
		this.fifthText.setTag(null);
		this.sixthText.setTag(null);
		this.avatarImage.setTag(null);
        // Slot 30 may be null, so the included layout is bound only when its view exists.
        Object includedView = objects[30];
        if (includedView!=null) {IncludedLayoutBinding.bind((View) includedView);}
        ((LinearLayout) objects[0]).setTag(null);
        this.mRowPersonal = (LinearLayout) objects[10];
        this.mRowPersonal.setTag(null);
        this.mRowSecurity = (LinearLayout) objects[12];
        this.mRowSecurity.setTag(null);
        this.mRowNotifications = (LinearLayout) objects[14];
        this.mRowNotifications.setTag(null);
        this.mNotificationsValue = (TextView) objects[15];
        this.mNotificationsValue.setTag(null);
        this.mRowLanguage = (LinearLayout) objects[16];
        this.mRowLanguage.setTag(null);
        this.mLanguageValue = (TextView) objects[17];
        this.mLanguageValue.setTag(null);
        this.mRowTheme = (LinearLayout) objects[18];
        this.mRowTheme.setTag(null);
        this.mThemeValue = (TextView) objects[19];
        this.mThemeValue.setTag(null);
        this.mRowCurrency = (LinearLayout) objects[20];
        this.mRowCurrency.setTag(null);
        this.mCurrencyValue = (TextView) objects[21];
        this.mCurrencyValue.setTag(null);
        this.mRowPassword = (LinearLayout) objects[22];
        this.mRowPassword.setTag(null);
        this.mRowPrivacy = (LinearLayout) objects[24];
        this.mRowPrivacy.setTag(null);
        this.mRowLogout = (LinearLayout) objects[28];
        this.mRowLogout.setTag(null);
        this.mRowDeleteAccount = (LinearLayout) objects[29];
        this.mRowDeleteAccount.setTag(null);
        this.mRowRegister = (LinearLayout) objects[5];
        this.mRowRegister.setTag(null);
        this.mProfileImage = (AppCompatImageView) objects[6];
        this.mProfileImage.setTag(null);
        this.mNameValue = (TextView) objects[7];
        this.mNameValue.setTag(null);
        this.mRowSupport = (LinearLayout) objects[8];
        this.mRowSupport.setTag(null);
		this.eighthText.setTag(null);
		this.seventhText.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to it.
        setRootTag(view);
        // The second argument of each ClickListener is the sourceId that _internalCallbackOnClick
        // switches on.
        mCallbackRegister = new ClickListener(this, 2);
        mCallbackLogout = new ClickListener(this, 3);
        mCallbackDelete = new ClickListener(this, 4);
        mCallbackPresence = new ClickListener(this, 1);
        // Sets only the full-invalidate bit and requests the first pass, which reads every value,
        // registers every observer and attaches the click listeners.
        invalidateAll();
    }


    /**
     * Every branch does nothing while handler is null. Every branch casts handler to
     * MyAccountActivity, so a handler of another MyAccountListener type would throw a
     * ClassCastException on click.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, @NonNull View callbackArg) {
        switch (sourceId) {
            case 1: {
                if (handler != null) {
                    // Reads the activity's presenceStatusHelper field directly; if that field is
                    // null, the next call throws.
                    PresenceStatusController presenceStatusHelper = ((MyAccountActivity) handler).presenceStatusHelper;
                    presenceStatusHelper.showStatusDialog();
                }
                break;
            }
            case 2: {
                if (handler != null) {
                    MyAccountActivity activity = (MyAccountActivity) handler;
                    // A stored signup status of 1 makes this click a no-op. Any other value leads
                    // on: without Google Play services the activity shows the no_google_services
                    // alert, otherwise it starts StartRegistrationActivity.
                    if (PreferenceDataManager.getClientSignupStatus() != 1) {
                        if (!Util.isGooglePlayServicesAvailable(activity)) {
                            activity.alert(R.string.no_google_services);
                        } else {
                            // Adds the boolean extra FROM_ACCOUNT_ACTIVITY as true for the started
                            // activity to read.
                            activity.startActivity(new Intent(activity, StartRegistrationActivity.class)
                                    .putExtra("FROM_ACCOUNT_ACTIVITY", true));
                        }
                    }
                }
                break;
            }
            case 3: {
                if (handler != null) {
                    MyAccountActivity activity = (MyAccountActivity) handler;
                    // List order fixes the positions the dialog reports on click: 0 for
                    // logout_this_device and 1 for logout_all_device. Both items pass -1 as their
                    // second argument.
                    ArrayList<ImageListItem> list = new ArrayList<>();
                    list.add(new ImageListItem(activity.getString(R.string.logout_this_device), -1));
                    list.add(new ImageListItem(activity.getString(R.string.logout_all_device), -1));
                    ImageListAdapter adapter = new ImageListAdapter(activity, list, false);
                    // Builds the dialog from the activity's own builder. DialogClickListener
                    // receives the item choice and DialogButtonListener handles cancel.
                    activity.getDialogBuilder().setTitle(R.string.chooseMethod)
                            .setAdapter(adapter, new DialogClickListener(activity, 6))
                            .setNegativeButton(R.string.cancel, new DialogButtonListener(24)).create().show();
                }
                break;
            }
            case 4: {
                if (handler != null) {
                    ((MyAccountActivity) handler).startSpecificActivity(DeleteMyAccountActivity.class);
                }
                break;
            }
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including the initial -1 before the first invalidate.
        synchronized (this) {
			return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them in. Dropping earlier bits loses nothing,
            // because 0x20000 falls inside every refresh mask in executeBindings.
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * LiveData changes arrive with fieldId 0, and only that id marks the bit. Here it is 0x1,
     * which triggers the 0x30001 refresh that recolours mNameValue. Returning true tells the base
     * class that a rebind is needed.
     */
    private boolean onChangePresenceHelperColor(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 drives the text of mThemeValue.
     */
    private boolean onChangePresenceHelperRegisterStatus(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 drives the phone text in firstText.
     */
    private boolean onChangeMyInfoPhone(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives the email text in fifthText.
     */
    private boolean onChangeMyInfoEmail(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 reloads the avatarImage picture.
     */
    private boolean onChangeMyInfoProfilePhoto(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 drives the address text in mCurrencyValue.
     */
    private boolean onChangeMyInfoAddress(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 drives mNotificationsValue.
     */
    private boolean onChangeLblCallRate(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 drives fourthText.
     */
    private boolean onChangeMyInfoStatus(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 swaps the drawable in mProfileImage.
     */
    private boolean onChangeRateChartText(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 drives the date-of-birth text in thirdText.
     */
    private boolean onChangeDob(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 drives the gender text in sixthText.
     */
    private boolean onChangeGender(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 drives both inputField and seventhText.
     */
    private boolean onChangeFullName(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 drives the balance text in secondText.
     */
    private boolean onChangeLblBalance(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 drives mLanguageValue.
     */
    private boolean onChangeMyInfoCredit(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4000 drives the text of mNameValue; its colour has a separate bit, 0x1.
     */
    private boolean onChangePresenceHelperPresence(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observed slot to the method that marks that slot's bit. Slot
        // numbers match the first argument of updateLiveDataRegistration in executeBindings. An
        // unknown slot returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0: {
                return onChangePresenceHelperColor((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangePresenceHelperRegisterStatus((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 2: {
                return onChangeMyInfoPhone((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 3: {
                return onChangeMyInfoEmail((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 4: {
                return onChangeMyInfoProfilePhoto((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 5: {
                return onChangeMyInfoAddress((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 6: {
                return onChangeLblCallRate((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 7: {
                return onChangeMyInfoStatus((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 8: {
                return onChangeRateChartText((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 9: {
                return onChangeDob((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 10: {
                return onChangeGender((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 11: {
                return onChangeFullName((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 12: {
                return onChangeLblBalance((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 13: {
                return onChangeMyInfoCredit((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 14: {
                return onChangePresenceHelperPresence((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public final void setHandler(@Nullable MyAccountListener handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 0x8000 lies outside every mask in executeBindings, so a new handler changes no
            // views and is read only when a click arrives.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only ids 32 (handler) and 39 (view model) are accepted. Any other id returns false, so
        // the caller can tell this layout has no such variable.
        if (32 == variableId) {
            setHandler((MyAccountListener) variable);
        } else {
            if (39 != variableId) {
                return false;
            }
            setViewModel((MyAccountViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setViewModel(@Nullable MyAccountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10000 is part of every per-value mask, so a new view model makes the next pass
            // re-read, re-register and rewrite every bound value. With a null model, every slot is
            // unregistered and views receive null text, a null drawable or colour 0. The
            // BindingImageSource visibilities and the listeners are not reapplied.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock before reading anything. A change that lands
        // mid-pass then sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyAccountViewModel viewModel = this.viewModel;
        String viewModelTagPresenceHelperColorInt=null;
        String lblBalanceValue=null;
        android.graphics.drawable.Drawable viewModelPresenceHelperIconValue=null;
        String lblCallRateValue=null;
        String viewModelPhoneText=null;
        String myInfoProfilePhotoDetails=null;
        String myInfoAddressValue=null;
        String viewModelGenderText=null;
        String viewModelEmailText=null;
        boolean shouldShowDebugView2=false;
        String viewModelDateOfBirthText=null;
        String viewModelTagPresenceHelperPresenceValue=null;
        String viewModelMyInfoStatusText=null;
        int viewModelTagPresenceHelperColorValue = 0;
        String lblBalanceDetails = null;
        String viewModelFullNameText=null;
        String viewModelTagPresenceHelperRegisterStatusDetails=null;
        // 0x37FFF covers slots 0 to 14, the view model bit and the full-invalidate bit, but not
        // the handler bit 0x8000. A change to the handler alone therefore skips every read.
        if ((dirtyFlags & 0x37FFFL) != 0) {
			// Most blocks take a LiveData stored as the value of an outer view-model LiveData,
			// point observer slot N at it, then read its current value. Example: after
			// setViewModel the flags are 0x10000, and 0x10000 & 0x30001 is nonzero, so slot 0
			// moves to the new model's colour.
			if ((dirtyFlags & 0x30001L) != 0) {
                {
                    LiveData presenceHelperColor = null;
                    if (viewModel != null) {presenceHelperColor = (androidx.lifecycle.MutableLiveData) viewModel.textColorStatus.getValue();
                    }
                    updateLiveDataRegistration(0, presenceHelperColor);
                    // safeUnbox turns a missing colour into 0, so setTextColor gets 0 when the
                    // LiveData or its value is null.
                    viewModelTagPresenceHelperColorValue = ViewDataBinding.safeUnbox(presenceHelperColor != null ? (Integer) presenceHelperColor.getValue() : null);
                }
            }
			if ((dirtyFlags & 0x30002L) != 0) {
                {
                    LiveData presenceHelperRegisterStatus = null;
                    // Feeds mThemeValue. Slot 7 further down calls the same getClientSignupStatus
                    // accessor to feed fourthText.
                    if (viewModel != null) {presenceHelperRegisterStatus = (androidx.lifecycle.MutableLiveData) viewModel.getClientSignupStatus().getValue();
                    }
                    updateLiveDataRegistration(1, presenceHelperRegisterStatus);
                    if (presenceHelperRegisterStatus != null) {viewModelTagPresenceHelperRegisterStatusDetails = (String) presenceHelperRegisterStatus.getValue();
                    }
                }
            }
			if ((dirtyFlags & 0x30004L) != 0) {
                {
                    LiveData myInfoPhone = null;
                    if (viewModel != null) {myInfoPhone = (androidx.lifecycle.MutableLiveData) viewModel.getPhoneNumberText().getValue();
                    }
                    updateLiveDataRegistration(2, myInfoPhone);
                    if (myInfoPhone != null) {viewModelPhoneText = (String) myInfoPhone.getValue();
                    }
                }
            }
			if ((dirtyFlags & 0x30008L) != 0) {
                {
                    LiveData myInfoEmail = null;
                    if (viewModel != null) {myInfoEmail = (androidx.lifecycle.MutableLiveData) viewModel.getEmailText().getValue();
                    }
                    updateLiveDataRegistration(3, myInfoEmail);
                    if (myInfoEmail != null) {viewModelEmailText = (String) myInfoEmail.getValue();
                    }
                }
            }
			if ((dirtyFlags & 0x30010L) != 0) {
                {
                    LiveData profilePhoto = null;
                    // The profile path LiveData is observed directly, without unwrapping an outer
                    // value.
                    if (viewModel != null) {profilePhoto = viewModel.getProfilePath();
                    }
                    updateLiveDataRegistration(4, profilePhoto);
                    if (profilePhoto != null) {myInfoProfilePhotoDetails = (String) profilePhoto.getValue();
                    }
                }
            }
			if ((dirtyFlags & 0x30020L) != 0) {
                {
                    LiveData myInfoAddress = null;
                    if (viewModel != null) {myInfoAddress = (androidx.lifecycle.MutableLiveData) viewModel.getAddressText().getValue();
                    }
                    updateLiveDataRegistration(5, myInfoAddress);
                    if (myInfoAddress != null) {myInfoAddressValue = (String) myInfoAddress.getValue();
                    }
                }
            }
			if ((dirtyFlags & 0x30040L) != 0) {
                {
                    LiveData lblCallRate = null;
                    if (viewModel != null) {lblCallRate = (androidx.lifecycle.MutableLiveData) viewModel.lblCallRate.getValue();
                    }
                    updateLiveDataRegistration(6, lblCallRate);
                    if (lblCallRate != null) {lblCallRateValue = (String) lblCallRate.getValue();
                    }
                }
            }
			if ((dirtyFlags & 0x30080L) != 0) {
                {
                    LiveData myInfoStatus = null;
                    if (viewModel != null) {myInfoStatus = (androidx.lifecycle.MutableLiveData) viewModel.getClientSignupStatus().getValue();
                    }
                    updateLiveDataRegistration(7, myInfoStatus);
                    if (myInfoStatus != null) {viewModelMyInfoStatusText = (String) myInfoStatus.getValue();
                    }
                }
            }
			// tagPresenceHelperColorInt and the debug flag are plain fields, not LiveData. They
			// are re-read only when the view model is set or all is invalidated, so later changes
			// to them stay unseen until then.
			if ((dirtyFlags & 0x30000L) != 0) {
				if (viewModel != null) {viewModelTagPresenceHelperColorInt = viewModel.tagPresenceHelperColorInt;
					shouldShowDebugView2 = viewModel.isDebugBuild();
				}
			}
			if ((dirtyFlags & 0x30100L) != 0) {
                {
                    LiveData presenceHelperIcon = null;
                    if (viewModel != null) {presenceHelperIcon = (androidx.lifecycle.MutableLiveData) viewModel.drawableStatus.getValue();
                    }
                    updateLiveDataRegistration(8, presenceHelperIcon);
                    if (presenceHelperIcon != null)
                    {viewModelPresenceHelperIconValue = (Drawable) presenceHelperIcon.getValue();
                    }
                }
            }
			if ((dirtyFlags & 0x30200L) != 0) {
                {
                    LiveData dob = null;
                    // The date-of-birth LiveData comes from the value of getDobText and is used
                    // without a MutableLiveData cast.
                    if (viewModel != null) {dob = viewModel.getDobText().getValue();
                    }
                    updateLiveDataRegistration(9, dob);
                    if (dob != null) {viewModelDateOfBirthText = (String) dob.getValue();
                    }
                }
            }
			if ((dirtyFlags & 0x30400L) != 0) {
                {
                    LiveData gender = null;
                    if (viewModel != null) {gender = viewModel.getGenderText().getValue();
                    }
                    updateLiveDataRegistration(10, gender);
                    if (gender != null) {viewModelGenderText = (String) gender.getValue();
                    }
                }
            }
			if ((dirtyFlags & 0x30800L) != 0) {
                {
                    LiveData fullName = null;
                    // The full-name LiveData is observed directly, as with the profile path.
                    if (viewModel != null) {fullName = viewModel.getFullName();
                    }
                    updateLiveDataRegistration(11, fullName);
                    if (fullName != null) {viewModelFullNameText = (String) fullName.getValue();
                    }
                }
            }
			if ((dirtyFlags & 0x31000L) != 0) {
                {
                    LiveData lblBalance = null;
                    if (viewModel != null) {lblBalance = (androidx.lifecycle.MutableLiveData) viewModel.getBalance().getValue();
                    }
                    updateLiveDataRegistration(12, lblBalance);
                    if (lblBalance != null) {lblBalanceValue = (String) lblBalance.getValue();
                    }
                }
            }
			if ((dirtyFlags & 0x32000L) != 0) {
                {
                    LiveData myInfoCredit = null;
                    if (viewModel != null) {myInfoCredit = (androidx.lifecycle.MutableLiveData) viewModel.myInfoCredit.getValue();
                    }
                    updateLiveDataRegistration(13, myInfoCredit);
                    if (myInfoCredit != null) {lblBalanceDetails = (String) myInfoCredit.getValue();
                    }
                }
            }
			if ((dirtyFlags & 0x34000L) != 0) {
                {
                    LiveData presenceHelperPresence = null;
                    // Slot 14 supplies the text that mNameValue shows; its colour comes from slot
                    // 0.
                    if (viewModel != null) {presenceHelperPresence = (androidx.lifecycle.MutableLiveData) viewModel.presenceState.getValue();
                    }
                    updateLiveDataRegistration(14, presenceHelperPresence);
                    if (presenceHelperPresence != null) {viewModelTagPresenceHelperPresenceValue = (String) presenceHelperPresence.getValue();
                    }
                }
            }
        }
        // batch finished
		if ((dirtyFlags & 0x30004L) != 0) {
            // Every write below uses the same mask as its read above, so a view changes only when
            // its source, the view model or a full invalidate is flagged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewModelPhoneText);
        }
		if ((dirtyFlags & 0x31000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(secondText, lblBalanceValue);
        }
		if ((dirtyFlags & 0x30200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, viewModelDateOfBirthText);
        }
		if ((dirtyFlags & 0x30080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, viewModelMyInfoStatusText);
        }
		// Runs only on a full invalidate, which means the first bind. It attaches the click
		// listeners and applies visibility from BindingImageSource static fields; setting a new
		// view model does not reapply these.
		if ((dirtyFlags & 0x20000L) != 0) {
			this.container.setOnClickListener(this.mCallbackRegister);
            ViewVisibilityUtils.setVisibleOrGone(this.avatarImage, BindingImageSource.showProfileImage);
            ViewVisibilityUtils.setVisibleOrGone(this.mRowPersonal, BindingImageSource.showPersonalRow);
            ViewVisibilityUtils.setVisibleOrGone(this.mRowSecurity, BindingImageSource.showSecurityRow);
            ViewVisibilityUtils.setVisibleOrGone(this.mRowNotifications, BindingImageSource.showNotificationsRow);
            ViewVisibilityUtils.setVisibleOrGone(this.mRowLanguage, BindingImageSource.showLanguageRow);
            ViewVisibilityUtils.setVisibleOrGone(this.mRowTheme, BindingImageSource.showThemeRow);
            ViewVisibilityUtils.setVisibleOrGone(this.mRowCurrency, BindingImageSource.showCurrencyRow);
            ViewVisibilityUtils.setVisibleOrGone(this.mRowPassword, BindingImageSource.showPasswordRow);
            ViewVisibilityUtils.setVisibleOrGone(this.mRowPrivacy, BindingImageSource.showPrivacyRow);
			this.mRowLogout.setOnClickListener(this.mCallbackLogout);
            ViewVisibilityUtils.setVisibleOrGone(this.mRowLogout, BindingImageSource.showLogoutRow);
			this.mRowDeleteAccount.setOnClickListener(this.mCallbackDelete);
            ViewVisibilityUtils.setVisibleOrGone(this.mRowDeleteAccount, BindingImageSource.showDeleteAccountRow);
			// mRowRegister gets the listener with id 1, so its click opens the status dialog.
			// container carries id 2, the registration branch.
			this.mRowRegister.setOnClickListener(this.mCallbackPresence);
            ViewVisibilityUtils.setVisibleOrGone(this.mRowRegister, BindingImageSource.showRegisterRow);
            ViewVisibilityUtils.setVisibleOrGone(this.mRowSupport, BindingImageSource.showSupportRow);
            ViewVisibilityUtils.setVisibleOrGone(this.seventhText, BindingImageSource.showFullNameText);
        }
		if ((dirtyFlags & 0x30000L) != 0) {
			// container is visible only when isDebugBuild returned true. Without a view model the
			// flag stays false, so container is gone.
			ViewVisibilityUtils.setVisibleOrGone(container, shouldShowDebugView2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eighthText, viewModelTagPresenceHelperColorInt);
        }
		if ((dirtyFlags & 0x30800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelFullNameText);
            // seventhText takes its text from the full name here, but its visibility comes only
            // from showFullNameText on a full invalidate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seventhText, viewModelFullNameText);
        }
		if ((dirtyFlags & 0x30008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthText, viewModelEmailText);
        }
		if ((dirtyFlags & 0x30400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sixthText, viewModelGenderText);
        }
		if ((dirtyFlags & 0x30010L) != 0) {
            // The path is passed through unchanged, even when null, with the person drawable given
            // as the fallback image.
            ImageUtil.setImageButDefaultOnException(this.avatarImage, myInfoProfilePhotoDetails,
                    ContextCompat.getDrawable(this.avatarImage.getContext(), R.drawable.person));
        }
		if ((dirtyFlags & 0x30040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNotificationsValue, lblCallRateValue);
        }
		if ((dirtyFlags & 0x32000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLanguageValue, lblBalanceDetails);
        }
		if ((dirtyFlags & 0x30002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mThemeValue, viewModelTagPresenceHelperRegisterStatusDetails);
        }
		if ((dirtyFlags & 0x30020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mCurrencyValue, myInfoAddressValue);
        }
		if ((dirtyFlags & 0x30100L) != 0) {
            // A null drawable clears the image.
            this.mProfileImage.setImageDrawable(viewModelPresenceHelperIconValue);
        }
		if ((dirtyFlags & 0x34000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNameValue, viewModelTagPresenceHelperPresenceValue);
        }
		if ((dirtyFlags & 0x30001L) != 0) {
            // Colour and text of mNameValue refresh independently, so a colour-only change keeps
            // the current text.
            this.mNameValue.setTextColor(viewModelTagPresenceHelperColorValue);
        }
    }
}
