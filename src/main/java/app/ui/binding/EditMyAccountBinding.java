/*
 * Connects the edit-account screen's views to a MyAccountViewModel and a MyAccountCallback
 * presenter. setPresenter, setViewModel, LiveData changes and invalidateAll each set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose mask matches. User input flows back through listener objects built with
 * numeric source ids: text changes are trimmed and stored in the view model, and clicks are routed
 * to the presenter cast to EditMyAccountAccountActivity. The included account header binding is
 * invalidated, rebound and given the lifecycle owner along with this one.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alaap.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.hbb20.CountryCodePicker;
import com.solnetro.base.apputil.DialogButtonListener;
import com.solnetro.base.apputil.Util;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.EditMyAccountAccountActivity;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.EditMyAccountDialogClickListener;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.IndexedDateValidator;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.MyAccountCallback;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.MyAccountViewModel;
import app.ui.widgets.ViewVisibilityUtils;
import viewbinding.IncludedLayoutBinding;
import callback.CallbackFieldListener;
import callback.CallbackRowListener;
import callback.ClickHandler;
import callback.ClickListener;
import config.BindingImageSource;
import app.misc.BuildConfig;

public final class EditMyAccountBinding extends MyAccountBinding2 implements ClickHandler, CallbackFieldListener {

    /**
     * Describes the included layouts for mapBindings and is filled in the static block below.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps the rgGender view id to slot 28, the last of the 29 slots passed to mapBindings.
     */
    public static final SparseIntArray VIEW_IDS;

    public final LinearLayout layoutAddress;
    public final EditText addressInput;
    public final LinearLayout layoutContactNumber1;
    public final EditText fullNameInput;

    public final LinearLayout layoutDateOfBirth;

    public final LinearLayout layoutFullName;

    public final LinearLayout layoutGender;

    public final LinearLayout layoutLastName;

    public final LinearLayout layoutState;

    /**
     * Each listener field below is built in the constructor with a source id. Text listeners use
     * ids 2 to 7, 9 and 10, which are the cases of _internalCallbackOnTextChanged. Click listeners
     * use 1, 8 and 11, which are the cases of _internalCallbackOnClick.
     */
    public final CallbackRowListener nameTextWatcher;

    public final CallbackRowListener lastNameTextWatcher;

    public final CallbackRowListener emailTextWatcher;

    public final CallbackRowListener contactTextWatcher;

    public final CallbackRowListener addressTextWatcher;

    public final CallbackRowListener addressClickListener;

    public final ClickListener genderClickListener;

    public final ClickListener dobClickListener;

    public final CallbackRowListener stateTextWatcher;

    public final CallbackRowListener stateClickListener;

    public final ClickListener saveClickListener;
    /**
     * Bit map of pending work: 0x1 account header, 0x2 textColorStatus, 0x4 isSaveEnabled, 0x8
     * drawableStatus, 0x10 dobText, 0x20 genderText, 0x40 presenceState, 0x80 presenter, 0x100
     * view model and 0x200 full rebind. All bits are set until the constructor's invalidateAll
     * sets the value to 0x200.
     */
    public long dirtyFlags = -1L;

    public EditMyAccountBinding(View rootView) {
        // The 29 slots cover binding indices 0 to 28. INCLUDES and VIEW_IDS let mapBindings fill
        // slots 27 and 28, which no tagged view covers.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 29, INCLUDES, VIEW_IDS));
    }

    private EditMyAccountBinding(View rootView, Object[] bindings) {
        // Hands the shared views to MyAccountBinding2 in its constructor order. Slot 27 holds the
        // included header binding rather than a view.
        super(null, rootView, (MaterialButton) bindings[25], (CountryCodePicker) bindings[14], (EditText) bindings[18], (EditText) bindings[10], (EditText) bindings[6], (EditText) bindings[16], (LinearLayout) bindings[19], (LinearLayout) bindings[9], (AccountHeaderBinding) bindings[27], (RadioButton) bindings[24], (RadioButton) bindings[23], (LinearLayout) bindings[0], (TextView) bindings[4], (AppCompatImageView) bindings[3], (LinearLayout) bindings[2], (TextView) bindings[20], (TextView) bindings[22]);
        final RadioGroup genderGroup = (RadioGroup) bindings[28];
        // Each mapped view's tag is cleared once the view has been located.
        this.saveButton.setTag(null);
        this.countryCodePicker.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.nameContainer.setTag(null);
        this.emailContainer.setTag(null);
        // Slot 26 may be empty, so the included layout is bound only when its view was found.
        Object contactText = bindings[26];
        if (contactText != null) {
            IncludedLayoutBinding.bind((View) contactText);
        }
        ((LinearLayout) bindings[1]).setTag(null);
        this.layoutFullName = (LinearLayout) bindings[11];
        this.layoutFullName.setTag(null);
        this.fullNameInput = (EditText) bindings[12];
        this.fullNameInput.setTag(null);
        this.layoutLastName = (LinearLayout) bindings[13];
        this.layoutLastName.setTag(null);
        this.layoutContactNumber1 = (LinearLayout) bindings[15];
        this.layoutContactNumber1.setTag(null);
        this.layoutState = (LinearLayout) bindings[17];
        this.layoutState.setTag(null);
        this.layoutAddress = (LinearLayout) bindings[21];
        this.layoutAddress.setTag(null);
        this.layoutDateOfBirth = (LinearLayout) bindings[5];
        this.layoutDateOfBirth.setTag(null);
        this.layoutGender = (LinearLayout) bindings[7];
        this.layoutGender.setTag(null);
        this.addressInput = (EditText) bindings[8];
        this.addressInput.setTag(null);
        // Registers the account header binding as a child of this binding.
        this.setContainedBinding(this.accountHeader);
        this.maleButton.setTag(null);
        this.femaleButton.setTag(null);
        this.genderContainer.setTag(null);
        this.genderLabel.setTag(null);
        this.editIcon.setTag(null);
        this.footer.setTag(null);
        this.errorText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(rootView);
        // Listeners are created after the views are stored and before invalidateAll, because the
        // first executeBindings pass attaches them to the views.
        this.dobClickListener = new ClickListener(this, 8);
        this.nameTextWatcher = new CallbackRowListener(this, 4);
        this.saveClickListener = new ClickListener(this, 1);
        this.lastNameTextWatcher = new CallbackRowListener(this, 9);
        this.emailTextWatcher = new CallbackRowListener(this, 5);
        this.contactTextWatcher = new CallbackRowListener(this, 2);
        this.stateTextWatcher = new CallbackRowListener(this, 10);
        this.addressTextWatcher = new CallbackRowListener(this, 6);
        this.addressClickListener = new CallbackRowListener(this, 3);
        this.genderClickListener = new ClickListener(this, 11);
        this.stateClickListener = new CallbackRowListener(this, 7);
        // Sets the 0x200 bit, so the first pass attaches listeners, applies the configuration
        // flags and requests a rebind.
        this.invalidateAll();
    }

    /**
     * Handles clicks by source id. With a null presenter every case does nothing, and unknown ids
     * are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        MyAccountCallback presenter = super.presenter;
        boolean presenterNotNull = false;
        switch(sourceId) {
        // Id 1 asks the activity to save the changes directly, without validation.
        case 1: {
            presenterNotNull = (presenter) != (null);
            if (presenterNotNull) {
                ((EditMyAccountAccountActivity) presenter).saveChanges();
            }
            break;
        }
        // Id 8 opens a date picker titled with the date_of_birth string. A confirmed selection is
        // passed to an IndexedDateValidator built with the activity and index 0.
        case 8: {
            presenterNotNull = (presenter) != (null);
            if (presenterNotNull) {
                EditMyAccountAccountActivity activity = (EditMyAccountAccountActivity) presenter;
                MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                builder.setTitleText(activity.getString(R.string.date_of_birth));
                MaterialDatePicker<Long> datePicker = builder.build();
                datePicker.show(activity.getSupportFragmentManager(), "onDobClick");
                datePicker.addOnPositiveButtonClickListener(new IndexedDateValidator(activity, 0));
            }
            break;
        }
        // Id 11 checks the fields in order and shows only the first failing message. Example: with
        // firstName "Ann", an empty email, an empty lastName, and showLastName and
        // lastNameMandatory both true, the email check is skipped and the code stops at
        // pleaseEnterLastName without testing contact number, state or address. Email is optional
        // but must pass Util.isValidEmail when it is not empty.
        case 11: {
            presenterNotNull = (presenter) != (null);
            if (presenterNotNull) {
                EditMyAccountAccountActivity activity = (EditMyAccountAccountActivity) presenter;
                // Validate the entered profile before asking for confirmation
                if (TextUtils.isEmpty(activity.viewModel.firstName)) {
                    activity.alert(R.string.pleaseEnterName);
                } else if (!TextUtils.isEmpty(activity.viewModel.email) && !Util.isValidEmail(activity.viewModel.email)) {
                    activity.alert(R.string.please_give_valid_email_address);
                } else if (BuildConfig.showLastName && BindingImageSource.lastNameMandatory && TextUtils.isEmpty(activity.viewModel.lastName)) {
                    activity.alert(R.string.pleaseEnterLastName);
                } else if (BuildConfig.showContactNumber && BuildConfig.contactNumberMandatory && TextUtils.isEmpty(activity.viewModel.contactNumber)) {
                    activity.alert(R.string.pleaseEnterContactNumber);
                } else if (BuildConfig.showAddress && BuildConfig.addressMandatory && TextUtils.isEmpty(activity.viewModel.state)) {
                    activity.alert(R.string.pleaseEnterState);
                } else if (BuildConfig.showAddress && BuildConfig.addressMandatory && TextUtils.isEmpty(activity.viewModel.address)) {
                    activity.alert(R.string.pleaseEnterAddress);
                } else {
                    // The confirmation dialog appears only when every check passes. Yes hands off
                    // to EditMyAccountDialogClickListener with index 2, and no goes to
                    // DialogButtonListener with 23.
                    activity.getDialogBuilder().setMessage(activity.getString(R.string.edit_check))
                            .setPositiveButton(R.string.yes, new EditMyAccountDialogClickListener(activity, 2))
                            .setNegativeButton(R.string.no, new DialogButtonListener(23)).create().show();
                }
            }
            break;
        }
        }
    }
    /**
     * Text listeners arrive here with the new text as callbackArg_0; the other three arguments are
     * not used.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MyAccountViewModel viewModel = super.viewModel;

        // A null view model drops the edit. Every case that stores text also calls
        // updateSaveEnabled, so the save button tracks the latest input.
        switch(sourceId) {
        case 2: {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Leading and trailing whitespace is removed before storing, so "  Ann " is kept
                // as "Ann". An all-space entry becomes empty and then fails the TextUtils.isEmpty
                // checks on save.
                viewModel.firstName = kotlin.text.StringsKt.trim((CharSequence) callbackArg_0.toString()).toString();
                viewModel.updateSaveEnabled();
            }
            break;
        }
        case 3: {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.lastName = kotlin.text.StringsKt.trim((CharSequence) callbackArg_0.toString()).toString();
                viewModel.updateSaveEnabled();
            }
            break;
        }
        case 4: {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.email = kotlin.text.StringsKt.trim((CharSequence) callbackArg_0.toString()).toString();
                viewModel.updateSaveEnabled();
            }
            break;
        }
        case 5: {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.contactNumber = kotlin.text.StringsKt.trim((CharSequence) callbackArg_0.toString()).toString();
                viewModel.updateSaveEnabled();
            }
            break;
        }
        case 6: {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.state = kotlin.text.StringsKt.trim((CharSequence) callbackArg_0.toString()).toString();
                viewModel.updateSaveEnabled();
            }
            break;
        }
        case 7: {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.address = kotlin.text.StringsKt.trim((CharSequence) callbackArg_0.toString()).toString();
                viewModel.updateSaveEnabled();
            }
            break;
        }
        // Ids 9 and 10 store nothing and only refresh the save state.
        case 9: {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.updateSaveEnabled();
            }
            break;
        }
        case 10: {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.updateSaveEnabled();
            }
            break;
        }
        }
    }
    static {
        // Layout index 1 in a 29-slot table includes account_edit_profile_image, and its binding
        // lands in slot 27.
        INCLUDES = new ViewDataBinding.IncludedLayouts(29);
        INCLUDES.setIncludes(1, new String[] {"account_edit_profile_image"}, new int[] {27}, new int[] {R.layout.account_edit_profile_image});

        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rgGender, 28);
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock. Changes that arrive while this method runs
        // set new bits and are handled on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // presenter
        MyAccountCallback presenter = super.presenter;
        // viewModel
        MyAccountViewModel viewModel = super.viewModel;
        // True for a new presenter (0x80) or a full rebind (0x200).
        boolean presenterChanged = (dirtyFlags & 0x280L) != 0;
        String viewModelFirstName;
        String viewModelGenderTextValue;
        String viewModelPresenceStateValue;
        boolean viewModelIsSaveEnabledValue;
        Drawable viewModelDrawableStatusValue;
        int viewModelTextColorStatusValue;
        String viewModelDobTextValue;
        int viewModelCountryCode;
        String viewModelLastName;
        String viewModelAddress;
        String viewModelEmail;
        String viewModelState;
        boolean viewModelIsFemale;
        String viewModelContactNumber;
        boolean viewModelIsMale;

        // The mask 0x37e covers every bit except 0x1 and 0x80. For example, flags 0x80 from
        // setPresenter skip all view-model reads and leave the defaults, and only the presenter
        // step below runs.
        if ((dirtyFlags & 0x37eL) != 0) {
            // Plain fields are read only when the view model or everything changed. With a null
            // view model, the defaults null, 0 and false are later written into the views, which
            // clears them.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                viewModelCountryCode = viewModel.countryCode;
                viewModelAddress = viewModel.address;
                viewModelContactNumber = viewModel.contactNumber;
                viewModelIsMale = viewModel.isMale;
                viewModelEmail = viewModel.email;
                viewModelIsFemale = viewModel.isFemale;
                viewModelLastName = viewModel.lastName;
                viewModelState = viewModel.state;
                viewModelFirstName = viewModel.firstName;
            } else {
                viewModelFirstName = null;
                viewModelCountryCode = 0;
                viewModelState = null;
                viewModelAddress = null;
                viewModelContactNumber = null;
                viewModelIsMale = false;
                viewModelEmail = null;
                viewModelIsFemale = false;
                viewModelLastName = null;
            }
            // Each LiveData block tests its own bit plus 0x300. A new view model or a full rebind
            // re-reads all of them, while a single LiveData change, such as 0x2, refreshes only
            // its own view.
            if ((dirtyFlags & 0x302L) != 0) {
                // read viewModel.textColorStatus
                LiveData currentLiveData;
                if (viewModel != null) {
                    currentLiveData = (MutableLiveData) viewModel.textColorStatus.getValue();
                } else {
                    currentLiveData = null;
                }
                // Registers the LiveData under local id 1, so its changes come back through case 1
                // of onFieldChange. Passing null drops the earlier registration.
                updateLiveDataRegistration(1, currentLiveData);
                // ViewDataBinding.safeUnbox turns a missing Integer into 0.
                viewModelTextColorStatusValue = ViewDataBinding.safeUnbox(currentLiveData != null ? (Integer) currentLiveData.getValue() : null);
            } else {
                viewModelTextColorStatusValue = 0;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                // read viewModel.isSaveEnabled
                LiveData currentLiveData3;
                if (viewModel != null) {
                    currentLiveData3 = viewModel.isSaveEnabled;
                } else {
                    currentLiveData3 = null;
                }
                updateLiveDataRegistration(2, currentLiveData3);
                // A missing Boolean unboxes to false, which leaves saving off.
                viewModelIsSaveEnabledValue = ViewDataBinding.safeUnbox(currentLiveData3 != null ? (Boolean) currentLiveData3.getValue() : null);
            } else {
                viewModelIsSaveEnabledValue = false;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                // read viewModel.drawableStatus
                LiveData currentLiveData4;
                if (viewModel != null) {
                    currentLiveData4 = (MutableLiveData) viewModel.drawableStatus.getValue();
                } else {
                    currentLiveData4 = null;
                }
                updateLiveDataRegistration(3, currentLiveData4);
                if (currentLiveData4 != null) {
                    viewModelDrawableStatusValue = (Drawable) currentLiveData4.getValue();
                } else {
                    viewModelDrawableStatusValue = null;
                }
            } else {
                viewModelDrawableStatusValue = null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // read viewModel.getDobText()
                LiveData viewModelDobText;
                if (viewModel != null) {
                    viewModelDobText = viewModel.getDobText().getValue();
                } else {
                    viewModelDobText = null;
                }
                updateLiveDataRegistration(4, viewModelDobText);
                if (viewModelDobText != null) {
                    viewModelDobTextValue = (String) viewModelDobText.getValue();
                } else {
                    viewModelDobTextValue = null;
                }
            } else {
                viewModelDobTextValue = null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // read viewModel.getGenderText()
                LiveData viewModelGenderText;
                if (viewModel != null) {
                    viewModelGenderText = viewModel.getGenderText().getValue();
                } else {
                    viewModelGenderText = null;
                }
                updateLiveDataRegistration(5, viewModelGenderText);
                if (viewModelGenderText != null) {
                    viewModelGenderTextValue = (String) viewModelGenderText.getValue();
                } else {
                    viewModelGenderTextValue = null;
                }
            } else {
                viewModelGenderTextValue = null;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                // read viewModel.presenceState
                LiveData currentLiveData2;
                if (viewModel != null) {
                    currentLiveData2 = (MutableLiveData) viewModel.presenceState.getValue();
                } else {
                    currentLiveData2 = null;
                }
                updateLiveDataRegistration(6, currentLiveData2);
                if (currentLiveData2 != null) {
                    viewModelPresenceStateValue = (String) currentLiveData2.getValue();
                } else {
                    viewModelPresenceStateValue = null;
                }
            } else {
                viewModelPresenceStateValue = null;
            }
        } else {
            viewModelIsSaveEnabledValue = false;
            viewModelFirstName = null;
            viewModelLastName = null;
            viewModelIsFemale = false;
            viewModelEmail = null;
            viewModelIsMale = false;
            viewModelContactNumber = null;
            viewModelCountryCode = 0;
            viewModelState = null;
            viewModelAddress = null;
            viewModelGenderTextValue = null;
            viewModelDobTextValue = null;
            viewModelDrawableStatusValue = null;
            viewModelTextColorStatusValue = 0;
            viewModelPresenceStateValue = null;
        }

        // Runs on isSaveEnabled changes (0x4), on a new view model or on a full rebind.
        if ((dirtyFlags & 0x304L) != 0) {
            this.saveButton.setEnabled(viewModelIsSaveEnabledValue);
            View saveView = this.saveButton;
            // Either disable the save button or hide it while saving is not possible
            boolean disableInsteadOfHide = !BindingImageSource.hideSaveWhenDisabled;
            if (disableInsteadOfHide) {
                saveView.setEnabled(viewModelIsSaveEnabledValue);
            } else {
                // GONE rather than INVISIBLE, so the hidden button takes no layout space.
                saveView.setVisibility(viewModelIsSaveEnabledValue ? View.VISIBLE : View.GONE);
            }
        }
        // Listeners and configuration-based visibility are applied only on a full rebind. They
        // read static BindingImageSource flags, so a later change to those flags shows only after
        // invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {
            // The save button uses source id 11, which validates the fields and asks for
            // confirmation before anything is saved.
            this.saveButton.setOnClickListener(this.genderClickListener);
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, this.stateClickListener, null, null);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, this.nameTextWatcher, null, null);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, this.contactTextWatcher, null, null);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, this.addressTextWatcher, null, null);
            ViewVisibilityUtils.setVisibleOrGone(this.nameContainer, BindingImageSource.dateOfBirthVisible);
            ViewVisibilityUtils.setVisibleOrGone(this.emailContainer, BindingImageSource.emailVisible);
            ViewVisibilityUtils.setVisibleOrGone(this.layoutFullName, BindingImageSource.contactNumberVisible);
            TextViewBindingAdapter.setTextWatcher(this.fullNameInput, null, this.emailTextWatcher, null, null);
            ViewVisibilityUtils.setVisibleOrGone(this.layoutLastName, BindingImageSource.countryCodeVisible);
            ViewVisibilityUtils.setVisibleOrGone(this.layoutContactNumber1, BindingImageSource.stateVisible);
            ViewVisibilityUtils.setVisibleOrGone(this.layoutState, BindingImageSource.addressVisible);
            ViewVisibilityUtils.setVisibleOrGone(this.layoutAddress, BindingImageSource.genderVisible);
            ViewVisibilityUtils.setVisibleOrGone(this.layoutDateOfBirth, BindingImageSource.nameVisible);
            ViewVisibilityUtils.setVisibleOrGone(this.layoutGender, BindingImageSource.lastNameVisible);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, this.addressClickListener, null, null);
            this.footer.setOnClickListener(this.saveClickListener);
            ViewVisibilityUtils.setVisibleOrGone(this.footer, BindingImageSource.footerVisible);
            this.errorText.setOnClickListener(this.dobClickListener);
            TextViewBindingAdapter.setTextWatcher(this.errorText, null, this.lastNameTextWatcher, null, null);
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, this.stateTextWatcher, null, null);
        }
        // View-model fields are pushed into the inputs only under 0x300. The text callbacks above
        // store into those fields without touching dirtyFlags themselves, so typing does not
        // rewrite the inputs through this block.
        if ((dirtyFlags & 0x300L) != 0) {
            // Receives 0 when the view model is null.
            this.countryCodePicker.setCountryForPhoneCode(viewModelCountryCode);
            TextViewBindingAdapter.setText(this.firstNameInput, viewModelAddress);
            TextViewBindingAdapter.setText(this.lastNameInput, viewModelEmail);
            TextViewBindingAdapter.setText(this.emailInput, viewModelFirstName);
            TextViewBindingAdapter.setText(this.phoneInput, viewModelState);
            TextViewBindingAdapter.setText(this.fullNameInput, viewModelContactNumber);
            TextViewBindingAdapter.setText(this.addressInput, viewModelLastName);
            // The header gets the same view model instance.
            this.accountHeader.setViewModel(viewModel);
            CompoundButtonBindingAdapter.setChecked(this.maleButton, viewModelIsMale);
            CompoundButtonBindingAdapter.setChecked(this.femaleButton, viewModelIsFemale);
        }
        if (presenterChanged) {
            this.accountHeader.setAccountState(presenter);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.genderLabel, viewModelPresenceStateValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // When textColorStatus has no value, the color is 0, which is fully transparent.
            this.genderLabel.setTextColor(viewModelTextColorStatusValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // A null drawable clears the icon.
            this.editIcon.setImageDrawable(viewModelDrawableStatusValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.errorText, viewModelDobTextValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelGenderTextValue);
        }
        // Runs the header's pending bindings after this binding's own views are set.
        executeBindingsOn(accountHeader);
    }
    /**
     * Pending if any bit is set here or the header still has work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (accountHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Overwrites the flags with 0x200 instead of OR-ing it in. Every mask in executeBindings
     * includes 0x200, so the next pass refreshes everything. The header is invalidated as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x200L;
        }
        accountHeader.invalidateAll();
        requestRebind();
    }
    /**
     * Dispatches by the local id used at registration: ids 1 to 6 match the
     * updateLiveDataRegistration calls, and 0 is the header. Returning true marks the change as
     * handled, so a rebind follows.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAccountHeader((AccountHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelTextColorStatus((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSaveEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDrawableStatus((MutableLiveData<Drawable>) object, fieldId);
            case 4 :
                return onChangeViewModelDobText((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelGenderText((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelPresenceState((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for a change of the whole object. It sets bit 0x1, which no mask in
     * executeBindings tests, so the only effect is the later executeBindingsOn call on the header.
     */
    private boolean onChangeAccountHeader(AccountHeaderBinding AccountHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler below sets its own bit only on a whole-value change (fieldId 0) and reports
     * other field ids as unhandled.
     */
    private boolean onChangeViewModelTextColorStatus(MutableLiveData<Integer> ViewModelTextColorStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSaveEnabled(MutableLiveData<Boolean> ViewModelIsSaveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDrawableStatus(MutableLiveData<Drawable> ViewModelDrawableStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDobText(MutableLiveData<String> ViewModelDobText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGenderText(MutableLiveData<String> ViewModelGenderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPresenceState(MutableLiveData<String> ViewModelPresenceState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Passes the same owner to the header so its LiveData bindings follow the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        accountHeader.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Id 32 is the presenter and 39 the view model, the same ids their setters notify. Any other
     * id is reported as not set.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setPresenter((MyAccountCallback) variable);
        }
        else if (39 == variableId) {
            setViewModel((MyAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    /**
     * Stores the presenter and marks bit 0x80, which reaches only the
     * accountHeader.setAccountState step, then schedules a rebind.
     */
    @Override
    public final void setPresenter(MyAccountCallback presenter) {
        super.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Marks bit 0x100, which is inside every view-model mask. The next pass therefore re-reads all
     * fields, re-registers all six LiveData sources and passes the view model to the header.
     */
    @Override
    public final void setViewModel(MyAccountViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

}
