/*
 * Binds the profile-update form to its view model and sends user input back to it, using a bitmask
 * of dirty flags to decide which views to refresh. A change in observed LiveData reaches
 * onFieldChange, which sets one bit for that source. executeBindings takes and clears the bits
 * under the object lock, re-reads only the flagged values, re-registers their observers and writes
 * them into the views. Clicks and text edits come back through two dispatch methods keyed by the
 * small id given to each listener object; they write into the view model, open pickers or run the
 * save flow. With no listener set, callbacks do nothing, and with no view model, views get empty
 * or false defaults.
 */
package app.ui.binding;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alaap.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.hbb20.CountryCodePicker;
import com.solnetro.base.apputil.utils.image.ImagePickerType;
import com.solnetro.base.data.api.profile.ProfileApi;
import com.elvalio.itelmobiledialer.ui.activity.profile_info_update.ProfileInfoUpdateActivity;
import com.elvalio.itelmobiledialer.ui.activity.profile_info_update.ProfileInfoUpdateViewListener;
import com.elvalio.itelmobiledialer.ui.activity.profile_info_update.ProfileInfoUpdateViewListenerImpl;
import com.elvalio.itelmobiledialer.ui.activity.profile_info_update.ProfileInfoUpdateViewModel;
import com.elvalio.itelmobiledialer.ui.activity.profile_info_update.ProfilePictureCallback;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import app.misc.BuildConfig;
import app.ui.widgets.ViewVisibilityUtils;
import callback.CallbackFieldListener;
import callback.ClickHandler;
import callback.ClickListener;
import callback.CallbackRowListener;
import config.BindingImageSource;
import kotlin.text.StringsKt;
import viewbinding.IncludedLayoutBinding;

import timber.log.Timber;

public final class ProfileInfoUpdateBinding2 extends ProfileInfoUpdateBinding implements ClickHandler,
        CallbackFieldListener {

    /**
     * Maps layout view ids that carry no binding expression to their slots (34 to 37) in the
     * 38-entry view array that mapBindings fills, so the constructor can find those views by
     * index.
     */
    public static final SparseIntArray viewIdMap;
    // Bits 0-11: live data fields, 0x1000: listener, 0x2000: view model, 0x4000: initial bind
    public long dirtyFlags = -1L;
    /**
     * Each view field is cast from a fixed slot of the mapped view array in the constructor, so a
     * slot index and the view type it holds must agree with the layout.
     */
    public final LinearLayout nidLayout;
    public final EditText nidEditText;
    public final LinearLayout stateLayout;
    public final TextView clickableLabel;
    public final LinearLayout contactLayout;
    public final EditText contactEditText;
    public final LinearLayout emailLayout;
    public final LinearLayout addressLayout;
    public final LinearLayout stateDropdownLayout;
    public final LinearLayout pictureLayout;
    public final TextView facebookButton;
    public final RelativeLayout profileImageLayout;
    public final FrameLayout saveFrame;
    public final LinearLayout nameLayout;
    public final EditText nameEditText;
    public final LinearLayout lastNameLayout;
    public final EditText lastNameEditText;
    public final LinearLayout emailInputLayout;
    public final EditText addressEditText;
    /**
     * Listener objects are created once in the constructor and attached during the first binding
     * pass; each carries an id that picks its case in _internalCallbackOnClick or
     * _internalCallbackOnTextChanged.
     */
    public final ClickListener onSaveClickListener;
    public final ClickListener femaleClickListener;
    public final ClickListener onActionClickListener;
    public final CallbackRowListener nameEditTextCallback;
    public final ClickListener pickImageClickListener;
    public final CallbackRowListener firstNameCallback;
    public final CallbackRowListener nidTextWatcher;
    public final ClickListener pickProfileImageClickListener;
    public final ClickListener pickNidImageClickListener;
    public final CallbackRowListener lastNameCallback;
    public final CallbackRowListener addressEditTextCallback;
    public final ClickListener facebookClickListener;
    public final ClickListener maleClickListener;
    public final CallbackRowListener contactEditTextCallback;
    public final CallbackRowListener lastNameEditTextCallback;

    static {
        // Built once in a static initializer and only read afterwards, when each binding is
        // constructed.
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdMap = sparseintarray;
        sparseintarray.put(R.id.ivProfilePicture, 34);
        viewIdMap.put(R.id.rgGender, 35);
        viewIdMap.put(R.id.tvThirdHeading, 36);
        viewIdMap.put(R.id.ivNid, 37);
    }

    /**
     * Inflated-view entry point; the view array is built first and then handed to the private
     * constructor.
     */
    public ProfileInfoUpdateBinding2(View view) {
        // mapBindings walks the view tree and puts tagged views, plus the views listed in
        // viewIdMap, into an array of 38 slots; a slot stays null if no matching view is found.
        this(view, ViewDataBinding.mapBindings(null, view, 38, null, viewIdMap));
    }

    private ProfileInfoUpdateBinding2(View view, Object[] aobj) {
        // The base class gets its view fields from these fixed slots; the casts throw
        // ClassCastException if the layout puts a different view type in a slot.
        super(null, view, (MaterialButton) aobj[32], (ImageView) aobj[28],
                (CountryCodePicker) aobj[17], (EditText) aobj[21], (EditText) aobj[19],
                (ImageView) aobj[3], (ImageView) aobj[37], (ShapeableImageView) aobj[34],
                (RelativeLayout) aobj[1], (LinearLayout) aobj[31], (ProgressBar) aobj[29],
                (ProgressBar) aobj[2], (RadioButton) aobj[25], (RadioButton) aobj[24],
                (LinearLayout) aobj[0], (TextView) aobj[23]);
        // Each view's tag was only needed to locate it during mapBindings, so it is cleared once
        // the view is held in a field.
        saveButton.setTag(null);
        avatarImage.setTag(null);
        countryPicker.setTag(null);
        firstNameInput.setTag(null);
        lastNameInput.setTag(null);
        editIcon.setTag(null);
        // Included layout without its own variables
        Object included = aobj[33];
        // Slot 33 may be null if the included layout is absent, so it is bound only when present.
        if (included != null) {
            IncludedLayoutBinding.bind((View) included);
        }
        nidLayout = (LinearLayout) aobj[10];
        nidLayout.setTag(null);
        nidEditText = (EditText) aobj[11];
        nidEditText.setTag(null);
        stateLayout = (LinearLayout) aobj[12];
        stateLayout.setTag(null);
        clickableLabel = (TextView) aobj[13];
        clickableLabel.setTag(null);
        contactLayout = (LinearLayout) aobj[14];
        contactLayout.setTag(null);
        contactEditText = (EditText) aobj[15];
        contactEditText.setTag(null);
        emailLayout = (LinearLayout) aobj[16];
        emailLayout.setTag(null);
        addressLayout = (LinearLayout) aobj[18];
        addressLayout.setTag(null);
        stateDropdownLayout = (LinearLayout) aobj[20];
        stateDropdownLayout.setTag(null);
        pictureLayout = (LinearLayout) aobj[22];
        pictureLayout.setTag(null);
        facebookButton = (TextView) aobj[26];
        facebookButton.setTag(null);
        profileImageLayout = (RelativeLayout) aobj[27];
        profileImageLayout.setTag(null);
        saveFrame = (FrameLayout) aobj[30];
        saveFrame.setTag(null);
        nameLayout = (LinearLayout) aobj[4];
        nameLayout.setTag(null);
        nameEditText = (EditText) aobj[5];
        nameEditText.setTag(null);
        lastNameLayout = (LinearLayout) aobj[6];
        lastNameLayout.setTag(null);
        lastNameEditText = (EditText) aobj[7];
        lastNameEditText.setTag(null);
        emailInputLayout = (LinearLayout) aobj[8];
        emailInputLayout.setTag(null);
        addressEditText = (EditText) aobj[9];
        addressEditText.setTag(null);
        genderLayout.setTag(null);
        formLayout.setTag(null);
        progressBar.setTag(null);
        loadingBar.setTag(null);
        maleRadio.setTag(null);
        femaleRadio.setTag(null);
        genderContainer.setTag(null);
        errorText.setTag(null);
        // Ties this binding to the root view so the binding can be looked up later from that view.
        setRootTag(view);
        // Ids 1, 6 and 10 to 15 go to click callbacks and ids 2 to 5 and 7 to 9 go to text-changed
        // callbacks, so each id must match a case in the matching dispatch method.
        onSaveClickListener = new ClickListener(this, 15);
        femaleClickListener = new ClickListener(this, 11);
        onActionClickListener = new ClickListener(this, 6);
        nameEditTextCallback = new CallbackRowListener(this, 2);
        pickImageClickListener = new ClickListener(this, 12);
        firstNameCallback = new CallbackRowListener(this, 9);
        nidTextWatcher = new CallbackRowListener(this, 5);
        pickProfileImageClickListener = new ClickListener(this, 1);
        pickNidImageClickListener = new ClickListener(this, 13);
        lastNameCallback = new CallbackRowListener(this, 8);
        addressEditTextCallback = new CallbackRowListener(this, 4);
        facebookClickListener = new ClickListener(this, 14);
        maleClickListener = new ClickListener(this, 10);
        contactEditTextCallback = new CallbackRowListener(this, 7);
        lastNameEditTextCallback = new CallbackRowListener(this, 3);
        // Sets only the initial-bind bit and requests a rebind, so the first pass attaches
        // listeners and reads every value.
        invalidateAll();
    }

    /**
     * Slot 0 observer: marks bit 1 so the next pass re-reads the edit permission and updates
     * formLayout visibility. Only property id 0 marks the bit; any other id returns false and no
     * rebind follows from it.
     */
    private boolean onChangeCanEditProfile(MutableLiveData data, int i) {
        if (i != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Slot 2 observer: marks bit 4 so the date of birth text is re-read and written into
     * clickableLabel.
     */
    private boolean onChangeDateOfBirth(MutableLiveData data, int i) {
        if (i != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Slot 9 observer: marks bit 512 (0x200); the next pass reads only the email value and writes
     * it through the 0x6200 branch.
     */
    private boolean onChangeEmailData(MutableLiveData data, int i) {
        if (i != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 512L;
        }
        return true;
    }

    /**
     * Slot 1 observer: marks bit 2, which drives the checked state of maleRadio in the next pass.
     */
    private boolean onChangeFemaleSelectedData(MutableLiveData data, int i) {
        if (i != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Slot 6 observer: marks bit 64, so nameEditText is rewritten with the current first name.
     */
    private boolean onChangeFirstNameData(MutableLiveData data, int i) {
        if (i != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Slot 3 observer: marks bit 8, which rewrites errorText with the gender value.
     */
    private boolean onChangeGenderData(MutableLiveData data, int i) {
        if (i != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Slot 4 observer: marks bit 16, which toggles loadingBar visibility.
     */
    private boolean onChangeIsNidEditable(MutableLiveData data, int i) {
        if (i != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Slot 8 observer: marks bit 256, which rewrites lastNameEditText.
     */
    private boolean onChangeLastNameData(MutableLiveData data, int i) {
        if (i != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 256L;
        }
        return true;
    }

    /**
     * Slot 10 observer: marks bit 1024, which drives the checked state of femaleRadio.
     */
    private boolean onChangeMaleSelectedData(MutableLiveData data, int i) {
        if (i != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 1024L;
        }
        return true;
    }

    /**
     * Slot 5 observer: marks bit 32, which rewrites nidEditText.
     */
    private boolean onChangeNidData(MutableLiveData data, int i) {
        if (i != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Slot 11 observer: marks bit 2048, which toggles progressBar visibility.
     */
    private boolean onChangeNidUploadData(MutableLiveData data, int i) {
        if (i != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 2048L;
        }
        return true;
    }

    /**
     * Slot 7 observer: marks bit 128, which sets whether saveButton is enabled, so the save flow
     * can disable and re-enable the button through this value.
     */
    private boolean onChangeProgressVisibility(MutableLiveData data, int i) {
        if (i != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 128L;
        }
        return true;
    }

    /**
     * Runs every click from the ClickListener objects, switching on the id given at construction;
     * each case reads the listener field once and does nothing if it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        switch (i) {
            case 10: {
                ProfileInfoUpdateViewListener viewlistener3 = listener;
                if (viewlistener3 != null) {
                    // Both radio cases resolve their label from the app resources and store that
                    // label in genderData, so the stored value follows the current locale's
                    // string.
                    String s3 = femaleRadio.getResources().getString(R.string.male);
                    ProfileInfoUpdateViewListenerImpl viewlistenerimpl2 =
                            (ProfileInfoUpdateViewListenerImpl) viewlistener3;
                    // Throws if the resource string is null, before any value is stored.
                    Intrinsics.checkNotNullParameter(s3, "s");
                    viewlistenerimpl2.viewModel.genderData.setValue(s3.toString());
                }
                break;
            }

            case 11: {
                ProfileInfoUpdateViewListener viewlistener2 = listener;
                if (viewlistener2 != null) {
                    String s2 = maleRadio.getResources().getString(R.string.female);
                    ProfileInfoUpdateViewListenerImpl viewlistenerimpl1 =
                            (ProfileInfoUpdateViewListenerImpl) viewlistener2;
                    Intrinsics.checkNotNullParameter(s2, "s");
                    viewlistenerimpl1.viewModel.genderData.setValue(s2.toString());
                }
                break;
            }

            case 12: {
                ProfileInfoUpdateViewListener viewlistener10 = listener;
                if (viewlistener10 != null) {
                    ProfileInfoUpdateViewListenerImpl viewlistenerimpl9 =
                            (ProfileInfoUpdateViewListenerImpl) viewlistener10;
                    // The static flag is set before the picker opens, so whatever handles the
                    // picked image can tell that this pick is not for the profile picture.
                    ProfileInfoUpdateActivity.profilePictureSelected = false;
                    viewlistenerimpl9.imagePicker.pickImage(ImagePickerType.ASK_USER);
                }
                break;
            }

            case 13: {
                ProfileInfoUpdateViewListener viewlistener8 = listener;
                if (viewlistener8 != null) {
                    ProfileInfoUpdateViewListenerImpl viewlistenerimpl7 =
                            (ProfileInfoUpdateViewListenerImpl) viewlistener8;
                    ProfileInfoUpdateActivity.profilePictureSelected = false;
                    viewlistenerimpl7.imagePicker.pickImage(ImagePickerType.ASK_USER);
                }
                break;
            }

            case 14:
                if (listener != null) {
                    try {
                        Timber.Forest.d("getInfoFromFacebook");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 15: {
                ProfileInfoUpdateViewListener viewlistener9 = listener;
                if (viewlistener9 != null) {
                    ProfileInfoUpdateViewListenerImpl viewlistenerimpl8 =
                            (ProfileInfoUpdateViewListenerImpl) viewlistener9;

                    // The save flow runs entirely on the listener's activity and view model; a
                    // listener of another type makes the cast throw.
                    ProfileInfoUpdateActivity profileinfoupdateactivity =
                            viewlistenerimpl8.activity;
                    // Progress is shown and progressVisibility set to false, which the binding
                    // turns into a disabled save button until a check fails or the upload path
                    // takes over.
                    profileinfoupdateactivity.showProgress2(true);
                    ProfileInfoUpdateViewModel profileinfoupdateviewmodel2 =
                            viewlistenerimpl8.viewModel;
                    profileinfoupdateviewmodel2.progressVisibility.setValue(Boolean.FALSE);
                    String firstName = (String) profileinfoupdateviewmodel2.firstNameData.getValue();
                    String s5 = null;
                    // Names are trimmed before checking, so a name of only spaces counts as empty;
                    // a null value stays null, and TextUtils.isEmpty treats null as empty.
                    String s4 = firstName != null ? StringsKt.trim(firstName).toString() : null;

                    String lastName = (String) profileinfoupdateviewmodel2.lastNameData.getValue();
                    if (lastName != null)
                        s5 = StringsKt.trim(lastName).toString();

                    // Email and NID are checked untrimmed, so an email with a leading space fails
                    // the pattern match.
                    String s6 = (String) profileinfoupdateviewmodel2.emailData.getValue();
                    String s8 = (String) profileinfoupdateviewmodel2.nidData.getValue();

                    // Contact, state and address come from plain fields that the text callbacks
                    // fill with already-trimmed text.
                    String s9 = profileinfoupdateviewmodel2.contactNumber;
                    String s10 = StringsKt.trim(profileinfoupdateviewmodel2.state).toString();
                    String s11 = StringsKt.trim(profileinfoupdateviewmodel2.address).toString();
                    boolean flag1 = BuildConfig.showName;
                    MutableLiveData progressVisibility = profileinfoupdateviewmodel2.progressVisibility;

                    // Checks run in a fixed order and stop at the first failure. Each failure
                    // hides progress, shows its message and sets progressVisibility back to true
                    // so the save button is enabled again.
                    if (flag1 && TextUtils.isEmpty(s4)) {
                        profileinfoupdateactivity.showProgress2(false);
                        String s13 =
                                profileinfoupdateactivity.getString(R.string.pleaseEnterName);
                        Intrinsics.checkNotNullExpressionValue(s13, "getString(...)");
                        profileinfoupdateactivity.alert(s13);
                        progressVisibility.setValue(true);
                        break;
                    }

                    // Unlike the other checks, this one does not depend on whether the last-name
                    // field is shown.
                    if (BindingImageSource.lastNameMandatory && TextUtils.isEmpty(s5)) {
                        profileinfoupdateactivity.showProgress2(false);
                        String s12 = profileinfoupdateactivity.getString(R.string.pleaseEnterLastName);
                        Intrinsics.checkNotNullExpressionValue(s12, "getString(...)");
                        profileinfoupdateactivity.alert(s12);
                        progressVisibility.setValue(true);
                        break;
                    }

                    // Applies when email is shown and mandatory: an empty or malformed address
                    // fails. String.valueOf is reached only for non-empty text because isEmpty is
                    // tested first.
                    if (BuildConfig.showEmail && BuildConfig.emailMandatory && (TextUtils.isEmpty(s6)
                            || !Patterns.EMAIL_ADDRESS.matcher(String.valueOf(s6)).matches())) {
                        profileinfoupdateactivity.showProgress2(false);
                        String s14 = profileinfoupdateactivity.getString(R.string.please_enter_validEmail);
                        Intrinsics.checkNotNullExpressionValue(s14, "getString(...)");
                        profileinfoupdateactivity.alert(s14);
                        progressVisibility.setValue(true);
                        break;
                    }

                    // Catches a malformed optional email: with showEmail true, emailMandatory
                    // false and the text "abc", the check above is skipped and this one fails.
                    if (BuildConfig.showEmail && !TextUtils.isEmpty(s6)
                            && !Patterns.EMAIL_ADDRESS.matcher(String.valueOf(s6)).matches()) {
                        profileinfoupdateactivity.showProgress2(false);
                        String s15 = profileinfoupdateactivity.getString(R.string.please_enter_validEmail);
                        Intrinsics.checkNotNullExpressionValue(s15, "getString(...)");
                        profileinfoupdateactivity.alert(s15);
                        progressVisibility.setValue(true);
                        break;
                    }

                    if (BuildConfig.showNid && BuildConfig.nidMandatory && TextUtils.isEmpty(
                            s8)) {
                        profileinfoupdateactivity.showProgress2(false);
                        String s16 =
                                profileinfoupdateactivity.getString(R.string.pleaseEnterValidNid);
                        Intrinsics.checkNotNullExpressionValue(s16, "getString(...)");
                        profileinfoupdateactivity.alert(s16);
                        progressVisibility.setValue(true);
                        break;
                    }
                    // The NID picture check looks at the activity's picked URI rather than at view
                    // model state.
                    if (BuildConfig.showNidPicture && BuildConfig.nidPictureMandatory
                            && profileinfoupdateactivity.nidImageUri == null) {
                        profileinfoupdateactivity.showProgress2(false);
                        String s17 =
                                profileinfoupdateactivity.getString(R.string.nidPictureIsMandatory);
                        Intrinsics.checkNotNullExpressionValue(s17, "getString(...)");
                        profileinfoupdateactivity.alert(s17);
                        progressVisibility.setValue(true);
                        break;
                    }

                    // These three checks use fixed English messages rather than string resources.
                    if (BuildConfig.showContactNumber && BuildConfig.contactNumberMandatory
                            && TextUtils.isEmpty(s9)) {
                        profileinfoupdateactivity.showProgress2(false);
                        profileinfoupdateactivity.alert("Contact Number is mandatory");
                        progressVisibility.setValue(true);
                        break;
                    }
                    if (BuildConfig.showState && BuildConfig.stateMandatory && TextUtils.isEmpty(s10)) {
                        profileinfoupdateactivity.showProgress2(false);
                        profileinfoupdateactivity.alert("State is mandatory");
                        progressVisibility.setValue(true);
                        break;
                    }

                    if (BuildConfig.showAddress && BuildConfig.addressMandatory && TextUtils.isEmpty(s11)) {
                        profileinfoupdateactivity.showProgress2(false);
                        profileinfoupdateactivity.alert("Address is mandatory");
                        progressVisibility.setValue(true);
                        break;
                    }

                    // Every check passed. With no profile picture, the NID picture is uploaded
                    // when that feature is on and a picture is present, otherwise the profile data
                    // is sent at once.
                    if (profileinfoupdateactivity.profileImageUri == null) {
                        Timber.Forest.d("uploadNidToServer: profileImageUri == null");
                        if (BuildConfig.showNidPicture) {
                            Uri uri2 = profileinfoupdateactivity.nidImageUri;
                            if (uri2 != null) {
                                // The upload gets the local path of the URI and a callback built
                                // in mode 0 that holds the view model.
                                ProfileApi.uploadNidPicture(uri2.getPath(),
                                        new ProfilePictureCallback(0, profileinfoupdateviewmodel2));
                                break;
                            }
                        }

                        // Reached when neither picture needs uploading.
                        profileinfoupdateviewmodel2.updateProfileInfo();
                        break;
                    }

                    Timber.Forest.d("uploadNidToServer");
                    // With both pictures present, the NID picture is uploaded first and the
                    // profile URI is held in the view model for the callback in mode 2 to use
                    // next.
                    if (BuildConfig.showNidPicture) {
                        Uri uri3 = profileinfoupdateactivity.nidImageUri;
                        if (uri3 != null) {
                            Uri uri4 = profileinfoupdateactivity.profileImageUri;
                            // Cannot fail here because the enclosing branch already found
                            // profileImageUri non-null.
                            Intrinsics.checkNotNullExpressionValue(uri4, "profileImageUri");
                            // Profile picture is uploaded after the NID picture
                            profileinfoupdateviewmodel2.nidImageUri = uri4;
                            ProfileApi.uploadNidPicture(uri3.getPath(),
                                    new ProfilePictureCallback(2, profileinfoupdateviewmodel2));
                            break;
                        }
                    }

                    // Only the profile picture needs uploading, so its callback is built in mode
                    // 3.
                    Uri uri = profileinfoupdateactivity.profileImageUri;
                    Intrinsics.checkNotNullExpressionValue(uri, "profileImageUri");
                    ProfileApi.uploadProfilePicture(uri.getPath(),
                            new ProfilePictureCallback(3, profileinfoupdateviewmodel2));
                }
                break;
            }

            case 6: {
                ProfileInfoUpdateViewListener viewlistener1 = listener;
                // The date picker is shown through the listener; the chosen date reaches the view
                // through the date-of-birth LiveData observer.
                if (viewlistener1 != null) {
                    ((ProfileInfoUpdateViewListenerImpl) viewlistener1).showDobPicker();
                }
                break;
            }
            case 1: {
                ProfileInfoUpdateViewListener viewlistener05 = listener;
                if (viewlistener05 != null) {
                    ProfileInfoUpdateViewListenerImpl viewlistenerimpl4 =
                            (ProfileInfoUpdateViewListenerImpl) viewlistener05;
                    // Marks the pick as being for the profile picture before the picker opens.
                    ProfileInfoUpdateActivity.profilePictureSelected = true;
                    viewlistenerimpl4.imagePicker.pickImage(ImagePickerType.ASK_USER);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Runs on every text change from the CallbackRowListener objects; only the id and the new text
     * are used, while the start, before and count arguments are ignored.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int i, CharSequence charsequence, int j, int k, int l) {
        switch (i) {
            // LiveData-backed cases write the new text back into LiveData; the rebind that follows
            // calls setText, which skips text that is unchanged, so typing does not loop back into
            // the field.
            case 2: {
                ProfileInfoUpdateViewListener viewlistener3 = listener;
                if (viewlistener3 != null) {
                    ProfileInfoUpdateViewListenerImpl viewlistenerimpl2 =
                            (ProfileInfoUpdateViewListenerImpl) viewlistener3;
                    Intrinsics.checkNotNullParameter(charsequence, "s");
                    // Characters left of the 30 allowed for the name
                    int i1 = 30 - charsequence.length();
                    ProfileInfoUpdateViewModel profileinfoupdateviewmodel1 = viewlistenerimpl2.viewModel;
                    // Example: "Alexander" (9 characters) stores "21". A 32-character name stores
                    // "-2" because the value is not clamped.
                    profileinfoupdateviewmodel1.fullNameData.setValue(String.valueOf(i1));
                    profileinfoupdateviewmodel1.firstNameData.setValue(charsequence.toString());
                }
                break;
            }
            case 4: {
                ProfileInfoUpdateViewListener viewlistener2 = listener;
                if (viewlistener2 != null) {
                    ProfileInfoUpdateViewListenerImpl viewlistenerimpl1 =
                            (ProfileInfoUpdateViewListenerImpl) viewlistener2;
                    Intrinsics.checkNotNullParameter(charsequence, "s");
                    viewlistenerimpl1.viewModel.emailData.setValue(charsequence.toString());
                }
                break;
            }

            case 5: {
                ProfileInfoUpdateViewListener viewlistener8 = listener;
                if (viewlistener8 != null) {
                    ProfileInfoUpdateViewListenerImpl viewlistenerimpl7 =
                            (ProfileInfoUpdateViewListenerImpl) viewlistener8;
                    Intrinsics.checkNotNullParameter(charsequence, "s");
                    viewlistenerimpl7.viewModel.nidData.setValue(charsequence.toString());
                }
                break;
            }

            // Cases 9, 8 and 7 store trimmed text in plain view model fields, not LiveData, so no
            // dirty bit is set and the field's text is not rewritten while the user types.
            case 9: {
                ProfileInfoUpdateViewListener viewlistener6 = listener;
                if (viewlistener6 != null) {
                    ProfileInfoUpdateViewListenerImpl viewlistenerimpl5 =
                            (ProfileInfoUpdateViewListenerImpl) viewlistener6;
                    Intrinsics.checkNotNullParameter(charsequence, "s");
                    String s3 = StringsKt.trim(charsequence.toString()).toString();
                    viewlistenerimpl5.viewModel.address = s3;
                }
                break;
            }

            case 3: {
                ProfileInfoUpdateViewListener viewlistener7 = listener;
                if (viewlistener7 != null) {
                    ProfileInfoUpdateViewListenerImpl viewlistenerimpl6 =
                            (ProfileInfoUpdateViewListenerImpl) viewlistener7;
                    Intrinsics.checkNotNullParameter(charsequence, "s");
                    viewlistenerimpl6.viewModel.lastNameData.setValue(charsequence.toString());
                }
                break;
            }

            case 8: {
                ProfileInfoUpdateViewListener viewlistener09 = listener;
                if (viewlistener09 != null) {
                    ProfileInfoUpdateViewListenerImpl viewlistenerimpl09 =
                            (ProfileInfoUpdateViewListenerImpl) viewlistener09;
                    Intrinsics.checkNotNullParameter(charsequence, "s");
                    String s3 = StringsKt.trim(charsequence.toString()).toString();
                    viewlistenerimpl09.viewModel.state = s3;
                }
                break;
            }

            case 7: {
                ProfileInfoUpdateViewListener viewlistener010 = listener;
                if (viewlistener010 != null) {
                    ProfileInfoUpdateViewListenerImpl viewlistenerimpl010 =
                            (ProfileInfoUpdateViewListenerImpl) viewlistener010;
                    Intrinsics.checkNotNullParameter(charsequence, "s");
                    String s3 = StringsKt.trim(charsequence.toString()).toString();
                    viewlistenerimpl010.viewModel.contactNumber = s3;
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Applies pending changes to the views; it runs after requestRebind, on the binding's own
     * schedule.
     */
    @Override
    public final void executeBindings() {
        long l;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass rather than being lost.
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Read once into a local so the whole pass uses the same view model even if setViewModel
        // runs meanwhile.
        ProfileInfoUpdateViewModel profileinfoupdateviewmodel = viewModel;
        boolean canEditProfile;
        boolean femaleSelected;
        String contactNumber;
        String gender;
        boolean progressVisibility;
        String address;
        String lastName;
        int countryCode;
        String firstName;
        String email;
        boolean maleSelected;
        String nid;
        String state;
        String dateOfBirth;
        boolean nidEditable;
        boolean nidUpload;

        // The 0x6fff mask covers the twelve LiveData bits plus the view model and initial-bind
        // bits. The listener bit 0x1000 is not included, because a listener change needs no view
        // values.
        if ((l & 0x6fffL) != 0L) {
            // The plain fields have no observer, so they are read only when the view model is
            // replaced or on the first bind; changes typed into them never trigger this read.
            if ((l & 0x6000L) != 0L && profileinfoupdateviewmodel != null) {
                countryCode = profileinfoupdateviewmodel.countryCode;
                address = profileinfoupdateviewmodel.address;
                contactNumber = profileinfoupdateviewmodel.contactNumber;
                state = profileinfoupdateviewmodel.state;
            } else {
                countryCode = 0;
                address = null;
                contactNumber = null;
                state = null;
            }

            if ((l & 0x6001L) != 0L) {
                LiveData canEditProfileData =
                        profileinfoupdateviewmodel != null ? profileinfoupdateviewmodel.getCanEditProfile() : null;
                // Re-registers the observer for slot 0 on the current LiveData, so later changes
                // reach onFieldChange with id 0; a null value drops the old registration.
                updateLiveDataRegistration(0, canEditProfileData);
                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // value hides the form.
                canEditProfile = ViewDataBinding.safeUnbox(
                        canEditProfileData != null ? (Boolean) canEditProfileData.getValue() : null);
            } else {
                canEditProfile = false;
            }

            // Each remaining block follows the same pattern for its own slot, from 1 to 11. For
            // example, a view model change (0x2000) matches every mask, so all twelve values are
            // re-read and re-registered.
            if ((l & 0x6002L) != 0L) {
                LiveData femaleSelectedData =
                        profileinfoupdateviewmodel != null ? profileinfoupdateviewmodel.femaleSelectedData : null;
                updateLiveDataRegistration(1, femaleSelectedData);
                femaleSelected = ViewDataBinding.safeUnbox(
                        femaleSelectedData != null ? (Boolean) femaleSelectedData.getValue() : null);
            } else {
                femaleSelected = false;
            }

            if ((l & 0x6004L) != 0L) {
                LiveData dateOfBirthData =
                        profileinfoupdateviewmodel != null ? profileinfoupdateviewmodel.getDateOfBirthData() : null;
                updateLiveDataRegistration(2, dateOfBirthData);
                dateOfBirth = dateOfBirthData != null ? (String) dateOfBirthData.getValue() : null;
            } else {
                dateOfBirth = null;
            }

            if ((l & 0x6008L) != 0L) {
                LiveData genderData =
                        profileinfoupdateviewmodel != null ? profileinfoupdateviewmodel.genderData : null;
                updateLiveDataRegistration(3, genderData);
                gender = genderData != null ? (String) genderData.getValue() : null;
            } else {
                gender = null;
            }

            if ((l & 0x6010L) != 0L) {
                LiveData isNidEditable =
                        profileinfoupdateviewmodel != null ? profileinfoupdateviewmodel.isNidEditable() : null;
                updateLiveDataRegistration(4, isNidEditable);
                nidEditable = ViewDataBinding.safeUnbox(
                        isNidEditable != null ? (Boolean) isNidEditable.getValue() : null);
            } else {
                nidEditable = false;
            }

            if ((l & 0x6020L) != 0L) {
                LiveData nidData =
                        profileinfoupdateviewmodel != null ? profileinfoupdateviewmodel.nidData : null;
                updateLiveDataRegistration(5, nidData);
                nid = nidData != null ? (String) nidData.getValue() : null;
            } else {
                nid = null;
            }

            if ((l & 0x6040L) != 0L) {
                LiveData firstNameData =
                        profileinfoupdateviewmodel != null ? profileinfoupdateviewmodel.firstNameData : null;
                updateLiveDataRegistration(6, firstNameData);
                firstName = firstNameData != null ? (String) firstNameData.getValue() : null;
            } else {
                firstName = null;
            }

            if ((l & 0x6080L) != 0L) {
                LiveData progressVisibilityData =
                        profileinfoupdateviewmodel != null ? profileinfoupdateviewmodel.progressVisibility : null;
                updateLiveDataRegistration(7, progressVisibilityData);
                progressVisibility = ViewDataBinding.safeUnbox(
                        progressVisibilityData != null ? (Boolean) progressVisibilityData.getValue() : null);
            } else {
                progressVisibility = false;
            }

            if ((l & 0x6100L) != 0L) {
                LiveData lastNameData =
                        profileinfoupdateviewmodel != null ? profileinfoupdateviewmodel.lastNameData : null;
                updateLiveDataRegistration(8, lastNameData);
                lastName = lastNameData != null ? (String) lastNameData.getValue() : null;
            } else {
                lastName = null;
            }

            if ((l & 0x6200L) != 0L) {
                LiveData emailData =
                        profileinfoupdateviewmodel != null ? profileinfoupdateviewmodel.emailData : null;
                updateLiveDataRegistration(9, emailData);
                email = emailData != null ? (String) emailData.getValue() : null;
            } else {
                email = null;
            }

            if ((l & 0x6400L) != 0L) {
                LiveData maleSelectedData =
                        profileinfoupdateviewmodel != null ? profileinfoupdateviewmodel.maleSelectedData : null;
                updateLiveDataRegistration(10, maleSelectedData);
                maleSelected = ViewDataBinding.safeUnbox(
                        maleSelectedData != null ? (Boolean) maleSelectedData.getValue() : null);
            } else {
                maleSelected = false;
            }

            if ((l & 0x6800L) != 0L) {
                LiveData nidUploadData =
                        profileinfoupdateviewmodel != null ? profileinfoupdateviewmodel.nidUploadData : null;
                updateLiveDataRegistration(11, nidUploadData);
                nidUpload = ViewDataBinding.safeUnbox(
                        nidUploadData != null ? (Boolean) nidUploadData.getValue() : null);
            } else {
                nidUpload = false;
            }
        } else {
            lastName = null;
            nid = null;
            email = null;
            firstName = null;
            progressVisibility = false;
            countryCode = 0;
            nidUpload = false;
            dateOfBirth = null;
            canEditProfile = false;
            state = null;
            address = null;
            nidEditable = false;
            contactNumber = null;
            maleSelected = false;
            femaleSelected = false;
            gender = null;
        }

        // progressVisibility enables the save button, so the save flow's false and true writes
        // disable and re-enable it.
        if ((l & 0x6080L) != 0L)
            saveButton.setEnabled(progressVisibility);

        // The initial-bind bit is set only by invalidateAll, so listeners, text watchers and
        // build-time visibility are applied once and not on each value change.
        if ((l & 0x4000L) != 0L) {

            saveButton.setOnClickListener(onSaveClickListener);
            avatarImage.setOnClickListener(pickNidImageClickListener);
            // Only the on-text-changed hook is installed; the before and after hooks and the
            // inverse listener are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(firstNameInput, null,
                    firstNameCallback, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(lastNameInput, null,
                    lastNameCallback, null, null);
            editIcon.setOnClickListener(pickProfileImageClickListener);

            // Visibility here depends only on constant build flags, so it never has to be
            // recomputed after the first pass.
            ViewVisibilityUtils.setVisibleOrGone(nidLayout, BuildConfig.showNid);

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(nidEditText, null, nidTextWatcher, null, null);

            ViewVisibilityUtils.setVisibleOrGone(stateLayout, BuildConfig.showDateOfBirth);

            clickableLabel.setOnClickListener(onActionClickListener);

            ViewVisibilityUtils.setVisibleOrGone(contactLayout, BuildConfig.showContactNumber);

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(contactEditText, null, contactEditTextCallback, null, null);

            ViewVisibilityUtils.setVisibleOrGone(emailLayout, BuildConfig.showCountry);

            ViewVisibilityUtils.setVisibleOrGone(addressLayout, BuildConfig.showState);

            ViewVisibilityUtils.setVisibleOrGone(stateDropdownLayout, BuildConfig.showAddress);

            ViewVisibilityUtils.setVisibleOrGone(pictureLayout, BuildConfig.showGender);

            facebookButton.setOnClickListener(pickImageClickListener);

            ViewVisibilityUtils.setVisibleOrGone(profileImageLayout, BuildConfig.showNidPicture);

            saveFrame.setOnClickListener(facebookClickListener);

            ViewVisibilityUtils.setVisibleOrGone(nameLayout, BuildConfig.showName);

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(nameEditText, null, nameEditTextCallback,
                    null, null);

            ViewVisibilityUtils.setVisibleOrGone(lastNameLayout, BuildConfig.showLastName);

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(lastNameEditText, null,
                    lastNameEditTextCallback, null, null);

            ViewVisibilityUtils.setVisibleOrGone(emailInputLayout, BuildConfig.showEmail);

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(addressEditText, null, addressEditTextCallback,
                    null, null);

            ViewVisibilityUtils.setVisibleOrGone(genderLayout, BuildConfig.showProfilePicture);

            maleRadio.setOnClickListener(femaleClickListener);

            femaleRadio.setOnClickListener(maleClickListener);
        }

        // Runs on the first bind or on a new view model. A null view model gives country code 0
        // and null text, which clears the three fields.
        if ((l & 0x6000L) != 0L) {

            CountryCodePicker countryCodePicker = countryPicker;
            // Throws if the picker view is null, before the country is applied.
            Intrinsics.checkNotNullParameter(countryCodePicker, "<this>");
            countryCodePicker.setCountryForPhoneCode(countryCode);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(firstNameInput, address);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(lastNameInput, state);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(contactEditText, contactNumber);

        }

        // Each single-value write runs only when its own bit, the view model bit or the
        // initial-bind bit is set, and uses the value read above.
        if ((l & 0x6020L) != 0L)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nidEditText, nid);

        if ((l & 0x6004L) != 0L)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(clickableLabel, dateOfBirth);

        if ((l & 0x6040L) != 0L)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameEditText, firstName);

        if ((l & 0x6100L) != 0L)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(lastNameEditText, lastName);

        if ((l & 0x6200L) != 0L)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(addressEditText, email);

        // A false or missing edit permission hides formLayout.
        if ((l & 0x6001L) != 0L)
            ViewVisibilityUtils.setVisibleOrGone(formLayout, canEditProfile);

        if ((l & 0x6800L) != 0L)
            ViewVisibilityUtils.setVisibleOrGone(progressBar, nidUpload);

        if ((l & 0x6010L) != 0L)
            ViewVisibilityUtils.setVisibleOrGone(loadingBar, nidEditable);

        // The checked state is set through the binding adapter, which leaves the button alone if
        // it already matches.
        if ((l & 0x6002L) != 0L)
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(maleRadio, femaleSelected);

        if ((l & 0x6400L) != 0L)
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(femaleRadio, maleSelected);

        // errorText shows the raw gender value, including null after a view model without a value.
        if ((l & 0x6008L) != 0L)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(errorText, gender);

    }

    /**
     * True while any bit is set, including bits that only the listener or the initial bind set.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
            else return false;
        }
    }

    /**
     * Replaces the flags with the initial-bind bit instead of adding to them. That bit is in every
     * mask that executeBindings tests, so one pass still refreshes every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16384L;
        }
        requestRebind();
    }

    /**
     * Dispatch from an observed LiveData: i is the slot given to updateLiveDataRegistration and
     * picks the handler. For example, slot 7 sets bit 128 and later re-enables or disables
     * saveButton. An unknown slot returns false.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        switch (i) {
            case 0:
                return onChangeCanEditProfile((MutableLiveData) obj, j);
            case 1:
                return onChangeFemaleSelectedData((MutableLiveData) obj, j);
            case 2:
                return onChangeDateOfBirth((MutableLiveData) obj, j);
            case 3:
                return onChangeGenderData((MutableLiveData) obj, j);
            case 4:
                return onChangeIsNidEditable((MutableLiveData) obj, j);
            case 5:
                return onChangeNidData((MutableLiveData) obj, j);
            case 6:
                return onChangeFirstNameData((MutableLiveData) obj, j);
            case 7:
                return onChangeProgressVisibility((MutableLiveData) obj, j);
            case 8:
                return onChangeLastNameData((MutableLiveData) obj, j);
            case 9:
                return onChangeEmailData((MutableLiveData) obj, j);
            case 10:
                return onChangeMaleSelectedData((MutableLiveData) obj, j);
            case 11:
                return onChangeNidUploadData((MutableLiveData) obj, j);
        }
        return false;
    }

    @Override
    public final void setListener(ProfileInfoUpdateViewListener viewListener) {
        listener = viewListener;
        synchronized (this) {
            long l = dirtyFlags;
            dirtyFlags = l | 0x1000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Variable id 32 routes to setListener and 39 to setViewModel; any other id returns false, and
     * an object of the wrong type makes the cast throw.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        if (32 == i) {
            setListener((ProfileInfoUpdateViewListener) obj);
            return true;
        }

        if (39 != i)
            return false;

        setViewModel((ProfileInfoUpdateViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(ProfileInfoUpdateViewModel profileInfoUpdateViewModel) {
        viewModel = profileInfoUpdateViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
}
