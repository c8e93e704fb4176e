/*
 * Binds a sign-up screen's views to a SignUpViewModel and an IvrCallRequester handler. Changes set
 * bits in mDirtyFlags through onFieldChange, the setters and invalidateAll, and each then asks for
 * a rebind. executeBindings takes and clears those bits and refreshes only the views whose masks
 * match. User events come back through listener objects that carry numeric source ids to
 * onCheckedChanged, afterTextChanged and _internalCallbackOnClick. These write to view model
 * LiveData or call the handler's activity for phone submission, OTP checks, resending and the IVR
 * call. The constructor locates every view once, from the 23-slot array that mapBindings builds.
 */
package app.ui.binding;

import android.text.Editable;
import android.text.method.MovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.LiveData;

import com.alaap.app.R;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import com.solnetro.base.apputil.Util;
import com.elvalio.itelmobiledialer.types.IMHistoryFetcherType;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.IvrCallRequester;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpActivity;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpRunnable;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpViewModel;

import app.util5.ProtocolUtils;
import callback.CheckedChangeCallback;
import callback.CheckedChangeListener;
import callback.ClickCallback;
import callback.ClickListener;
import callback.PostCallback;
import callback.TextChangedHandler;
import app.helper.AppUtils;
import app.state.AppFlags;
import app.state.AppGlobals;
import app.dialer.task.ServiceTaskRunner;
import app.ui.widgets.ViewVisibilityUtils;
import viewbinding.IncludedLayoutBinding;

import timber.log.Timber;

/**
 * It acts as the single callback target for every listener it creates, so all view events end up
 * in the methods below.
 */
public final class SignUpPageBinding extends SignUpBinding2 implements ClickCallback, TextChangedHandler, CheckedChangeCallback {
    /**
     * Maps layout ids to slots 17 to 22 of the array that mapBindings fills; the constructor reads
     * only slots 0 to 16.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each listener carries the source id that arrives in the matching callback: 5 subtitleText, 6
     * titleText, 2 submitButton and 4 skipButton go to the click switch, 1 goes to
     * onCheckedChanged and 3 goes to afterTextChanged.
     */
    public final ClickListener mContinueCallback;
    public final CheckedChangeListener mCheckedCallback;
    public final ClickListener mRetryCallback;
    public final ClickListener mConfirmCallback;
    public final PostCallback mPostCallback;
    public final ClickListener mOtpSubmitCallback;
    /**
     * Bits 0x1 to 0x400 stand for LiveData local ids 0 to 10. 0x800 is the handler, 0x1000 the
     * view model and 0x2000 a full invalidation. All access to this field goes through a lock on
     * this object.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.signup_phone_number_container, 17);
        sViewsWithIds.put(R.id.signup_phone_number, 18);
        sViewsWithIds.put(R.id.check_box_and_text, 19);
        sViewsWithIds.put(R.id.buttonHolder, 20);
        sViewsWithIds.put(R.id.progressLayoutNumberPage, 21);
        sViewsWithIds.put(R.id.progressLayoutPasswordPage, 22);
    }

    public SignUpPageBinding(@Nullable View view) {
        // Asks for 23 slots, which matches the highest id in sViewsWithIds plus one.
        this(view, mapBindings(null, view, 23, null, sViewsWithIds));
    }

    private SignUpPageBinding(View view, @Nullable Object[] bindings) {
        super(null, view, (LinearLayout) bindings[13], (Button) bindings[12], (CountryCodePicker) bindings[3], (AppCompatCheckBox) bindings[5], (MaterialButton) bindings[7], (TextView) bindings[15], (TextView) bindings[14], (EditText) bindings[11], (ImageView) bindings[1], (TextView) bindings[10], (TextView) bindings[4], (LinearLayout) bindings[2], (TextView) bindings[6], (TextView) bindings[9], (LinearLayout) bindings[8]);

        // This all-ones value is replaced by 0x2000 when invalidateAll runs at the end of the
        // constructor.
        this.mDirtyFlags = -1L;

        // Clearing the tags that mapBindings used to find each view leaves the views free for
        // other tag use.
        this.submitLayout.setTag(null);
        this.skipButton.setTag(null);
        this.countryPicker.setTag(null);
        this.termsCheckBox.setTag(null);
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.phoneInput.setTag(null);
        this.logoImage.setTag(null);

        // Slot 16 holds an optional included layout, which is bound only when the layout has it.
        if (bindings[16] != null) IncludedLayoutBinding.bind((View) bindings[16]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.linkText.setTag(null);
        this.errorText.setTag(null);
        this.contentLayout.setTag(null);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        this.footerLayout.setTag(null);
        // Tags the root view so the root view can later be linked back to this binding.
        this.setRootTag(view);

        this.mContinueCallback = new ClickListener(this, 5);

        this.mCheckedCallback = new CheckedChangeListener(this, 1);

        this.mRetryCallback = new ClickListener(this, 6);

        this.mConfirmCallback = new ClickListener(this, 2);

        this.mPostCallback = new PostCallback(this, 3);

        this.mOtpSubmitCallback = new ClickListener(this, 4);

        // Sets the full-invalidation bit, so the first pass runs every block, including the
        // one-time listener setup.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes the bits and clears them in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SignUpViewModel viewModel = this.viewModel;

        // These defaults are what reaches the views when the view model or a LiveData is null:
        // false for flags, null for text and 0.4 alpha once the actions block runs. A value is
        // applied only under the same mask that computed it.
        boolean contentVisible = false, subtitleVisible = false, footerVisible = false;
        boolean submitEnabled = false;
        boolean showFlag = false;
        boolean termsChecked = false;
        boolean logoVisible = false;
        boolean showNameCode = false;
        String errorMessage = null, otpText = null, linkMessage = null;
        boolean showArrow = false;
        String hintMessage = null;
        boolean showFlagDialog = false;
        boolean showPhoneCode = false;
        MovementMethod movementMethod = null;
        boolean titleVisible = false;
        boolean actionsEnabled = false;
        float actionsAlpha = 0;

        // Each mask joins 0x2000 (full invalidation), 0x1000 (new view model) and one LiveData
        // bit. For example, a change to isLoading sets 0x100, so only the 0x3100 blocks run, and
        // submitButton's enabled state is the only view updated.
        if ((dirtyFlags & 0x3001L) != 0) {
            LiveData<Boolean> footerVisibleData = null;
            if (viewModel != null) footerVisibleData = viewModel.isTermsAccepted();
            // Registers this LiveData under local id 0, or drops the registration when it is null,
            // so that later value changes return through onFieldChange with that id. safeUnbox
            // turns a null Boolean into false.
            updateLiveDataRegistration(0, footerVisibleData);
            if (footerVisibleData != null) footerVisible = safeUnbox(footerVisibleData.getValue());
        }

        // These plain getters are not observed, so they are read again only when the view model is
        // replaced or everything is invalidated.
        if ((dirtyFlags & 0x3000L) != 0) {
            if (viewModel != null) {
                showFlag = viewModel.getShowFlag();
                showNameCode = viewModel.getShowNameCode();
                showFlagDialog = viewModel.getShowFlagOnDialog();
                showArrow = viewModel.getShowArrow();
                movementMethod = viewModel.movementMethod();
                showPhoneCode = viewModel.getShowPhoneCode();
                titleVisible = viewModel.getHasSmsOption();
            }
        }

        if ((dirtyFlags & 0x3002L) != 0) {
            LiveData<Boolean> termsAcceptedData = null;
            if (viewModel != null) termsAcceptedData = viewModel.isSignUpEnabled();
            updateLiveDataRegistration(1, termsAcceptedData);
            if (termsAcceptedData != null) termsChecked = safeUnbox(termsAcceptedData.getValue());
        }

        if ((dirtyFlags & 0x3004L) != 0) {
            LiveData<String> errorMessageData = null;
            if (viewModel != null) errorMessageData = viewModel.getPhoneHint();
            updateLiveDataRegistration(2, errorMessageData);
            if (errorMessageData != null) errorMessage = errorMessageData.getValue();
        }

        if ((dirtyFlags & 0x3008L) != 0) {
            LiveData<String> otpData = null;
            if (viewModel != null) otpData = viewModel.getNameHint();
            updateLiveDataRegistration(3, otpData);
            if (otpData != null) otpText = otpData.getValue();
        }

        if ((dirtyFlags & 0x3010L) != 0) {
            LiveData<Boolean> resendVisibleData = null;
            if (viewModel != null) resendVisibleData = viewModel.getVisibleResendSms();
            updateLiveDataRegistration(4, resendVisibleData);
            if (resendVisibleData != null) subtitleVisible = safeUnbox(resendVisibleData.getValue());
        }

        if ((dirtyFlags & 0x3020L) != 0) {
            LiveData<Boolean> contentVisibleData = null;
            if (viewModel != null) contentVisibleData = viewModel.isPhoneEditable();
            updateLiveDataRegistration(5, contentVisibleData);
            if (contentVisibleData != null) contentVisible = safeUnbox(contentVisibleData.getValue());
        }

        if ((dirtyFlags & 0x3040L) != 0) {
            LiveData<String> hintMessageData = null;
            if (viewModel != null) hintMessageData = viewModel.getEmailHint();
            updateLiveDataRegistration(6, hintMessageData);
            if (hintMessageData != null) hintMessage = hintMessageData.getValue();
        }

        if ((dirtyFlags & 0x3080L) != 0) {
            LiveData<String> linkMessageData = null;
            if (viewModel != null) linkMessageData = viewModel.getPasswordHint();
            updateLiveDataRegistration(7, linkMessageData);
            if (linkMessageData != null) linkMessage = linkMessageData.getValue();
        }

        if ((dirtyFlags & 0x3100L) != 0) {
            LiveData<Boolean> submitEnabledData = null;
            if (viewModel != null) submitEnabledData = viewModel.isLoading();
            updateLiveDataRegistration(8, submitEnabledData);
            if (submitEnabledData != null) submitEnabled = safeUnbox(submitEnabledData.getValue());
        }

        if ((dirtyFlags & 0x3200L) != 0) {
            LiveData<Boolean> logoVisibleData = null;
            if (viewModel != null) logoVisibleData = viewModel.isSignUpVisible();
            updateLiveDataRegistration(9, logoVisibleData);
            if (logoVisibleData != null) logoVisible = safeUnbox(logoVisibleData.getValue());
        }

        if ((dirtyFlags & 0x3400L) != 0) {
            LiveData<Boolean> actionsEnabledData = null;
            if (viewModel != null) actionsEnabledData = viewModel.isOtpFieldVisible();
            updateLiveDataRegistration(10, actionsEnabledData);
            if (actionsEnabledData != null) actionsEnabled = safeUnbox(actionsEnabledData.getValue());
            if ((dirtyFlags & 0x3400L) != 0) dirtyFlags |= actionsEnabled ? 0x8000L : 0x4000L;
            // When isOtpFieldVisible is false, the submit layout is dimmed to 0.4 and titleText
            // and subtitleText are disabled. When it is true, the layout has full opacity and both
            // are enabled.
            actionsAlpha = actionsEnabled ? 1.0f : 0.4f;
        }

        if ((dirtyFlags & 0x3400L) != 0) {
            // setAlpha exists only from API 11, which is why the SDK level is checked first.
            if (getBuildSdkInt() >= 11) this.submitLayout.setAlpha(actionsAlpha);
            this.titleText.setEnabled(actionsEnabled);
            this.titleText.setFocusable(actionsEnabled);
            // the listener is set before setClickable so that the enabled state decides clickability
            this.titleText.setOnClickListener(this.mRetryCallback);
            this.titleText.setClickable(actionsEnabled);
            this.subtitleText.setEnabled(actionsEnabled);
            this.subtitleText.setFocusable(actionsEnabled);
            this.subtitleText.setOnClickListener(this.mContinueCallback);
            this.subtitleText.setClickable(actionsEnabled);
        }

        // The listeners are fixed objects, so they are attached only on a full invalidation and
        // not on every data change.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.skipButton.setOnClickListener(this.mOtpSubmitCallback);
            this.termsCheckBox.setOnCheckedChangeListener(mCheckedCallback);
            this.submitButton.setOnClickListener(this.mConfirmCallback);
            // Only the after-change callback is given. Before-change and on-change are null, so
            // the watcher reacts only in afterTextChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, mPostCallback, null);
        }

        if ((dirtyFlags & 0x3000L) != 0) {
            ProtocolUtils.setCcpDialogShowFlag(this.countryPicker, showFlagDialog);
            ProtocolUtils.setCcpDialogShowNameCode(this.countryPicker, showNameCode);
            ProtocolUtils.setCcpDialogShowPhoneCode(this.countryPicker, showPhoneCode);
            ProtocolUtils.setCcpShowFlag(this.countryPicker, showFlag);
            CountryCodePicker picker = this.countryPicker;
            if (showArrow) {
                picker.showArrow(true);
            } else {
                picker.showArrow(false);
            }
            // titleText gets its visibility from getHasSmsOption here, while its enabled and
            // clickable state comes from isOtpFieldVisible in the block above.
            ViewVisibilityUtils.setVisibleOrGone(this.titleText, titleVisible);
            this.labelText.setMovementMethod(movementMethod);
        }

        // The check box reflects isSignUpEnabled, which onCheckedChanged also writes. The
        // data-binding adapter skips the call when the state already matches, so the two
        // directions do not loop.
        if ((dirtyFlags & 0x3002L) != 0) androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, termsChecked);
        if ((dirtyFlags & 0x3100L) != 0) this.submitButton.setEnabled(submitEnabled);
        if ((dirtyFlags & 0x3010L) != 0) ViewVisibilityUtils.setVisibleOrGone(this.subtitleText, subtitleVisible);
        // phoneInput shows the getNameHint value. Any text set here that differs from the current
        // text also passes through afterTextChanged.
        if ((dirtyFlags & 0x3008L) != 0) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, otpText);
        if ((dirtyFlags & 0x3200L) != 0) ViewVisibilityUtils.setVisibleOrGone(this.logoImage, logoVisible);
        if ((dirtyFlags & 0x3080L) != 0) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkText, linkMessage);
        if ((dirtyFlags & 0x3004L) != 0) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, errorMessage);
        if ((dirtyFlags & 0x3020L) != 0) ViewVisibilityUtils.setVisibleOrGone(this.contentLayout, contentVisible);
        if ((dirtyFlags & 0x3040L) != 0) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, hintMessage);
        // footerLayout's visibility follows isTermsAccepted, while the check box itself follows
        // isSignUpEnabled.
        if ((dirtyFlags & 0x3001L) != 0) ViewVisibilityUtils.setVisibleOrGone(this.footerLayout, footerVisible);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assignment replaces all pending bits with 0x2000. That bit is inside every
            // mask, so executeBindings redraws everything.
            this.mDirtyFlags = 0x2000L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x800 from setHandler, counts as pending.
            if (this.mDirtyFlags != 0) return true;
        }
        return false;
    }

    // variable ids: 32 is the presenter, 39 the view model
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for unknown ids, so the caller can tell that this binding did not take the
        // variable.
        boolean variableSet = true;
        if (32 == variableId) {
            this.setHandler((IvrCallRequester) variable);
        } else if (39 == variableId) {
            this.setViewModel((SignUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setHandler(@Nullable IvrCallRequester Presenter) {
        this.handler = Presenter;
        synchronized (this) {
            // No mask in executeBindings tests 0x800, so a new handler redraws nothing. The click
            // and text callbacks read this.handler when each event happens.
            this.mDirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable SignUpViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x1000 appears in every data mask, so a new view model makes every value be read
            // again and every LiveData be registered again. If it is null, the registrations are
            // dropped and the defaults are applied.
            this.mDirtyFlags |= 0x1000L;
        }
        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // only a change of the whole value marks the binding dirty
        if (fieldId != 0) {
            return false;
        }
        // Each local id 0 to 10 sets bit 1 << id; for example, id 8 (isLoading) sets 0x100. Any
        // other id returns false and marks nothing.
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (localFieldId == 1) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (localFieldId == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (localFieldId == 3) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (localFieldId == 4) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (localFieldId == 5) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (localFieldId == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (localFieldId == 7) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (localFieldId == 8) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (localFieldId == 9) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (localFieldId == 10) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onCheckedChanged(int sourceId, boolean checked) {
        // The same checked state goes to isSignUpEnabled (terms) and isLoading (submit), which keeps submit tied
        // to the box. With no view model, the change is dropped.
        SignUpViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.isSignUpEnabled().setValue(checked);
            viewModel.isLoading().setValue(checked);
        }
    }

    @Override
    public final void afterTextChanged(int sourceId, Editable callbackArg_0) {
        // With no handler, typed text is ignored.
        IvrCallRequester presenter = this.handler;
        if (presenter != null) {
            // Only exactly six characters trigger verification: "123456" is sent to
            // verifyPasswordOtp, while "12345" or "1234567" is only logged as an error.
            if (callbackArg_0.toString().length() == 6) {
                Timber.Forest.d("etOtp afterTextChanged %s", callbackArg_0.toString());
                presenter.activity.verifyPasswordOtp(callbackArg_0.toString());
            } else {
                Timber.Forest.e("OTP length must be 6: %s", callbackArg_0.toString());
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                // Source id 2 comes from submitButton.
                IvrCallRequester presenter = this.handler;
                if (presenter != null) {
                    SignUpViewModel viewModel = presenter.viewModel;
                    // This blocks only when terms are required and explicitly false; a null
                    // isSignUpEnabled value lets the request through.
                    boolean termsNotAccepted = viewModel.isOtpSignUpMode()
                        && Boolean.FALSE.equals(viewModel.isSignUpEnabled().getValue());
                    SignUpActivity activity = presenter.activity;
                    // The order is terms gate first, then the connection check, then the request,
                    // so a user without a connection who has not accepted the terms sees the terms
                    // alert.
                    if (termsNotAccepted) {
                        String title = activity.getString(R.string.accept_terms_dialog_content);
                        activity.alert(title);
                    } else {
                        if (!Util.hasConnection(activity)) {
                            AppUtils.showNoInternetAlert(activity);
                        } else {
                            // The STUN request is sent before submitPhoneNumber in the same call,
                            // on the connected path only.
                            AppUtils.sendStunRequestIfNoBillingUrl();

                            IMHistoryFetcherType historyFetcher = AppGlobals.imHistoryFetcher;
                            activity.submitPhoneNumber();
                        }
                    }
                }
                break;
            }
            // Source id 4 comes from skipButton. It verifies whatever getNameHint holds, with no
            // six-character check unlike afterTextChanged.
            case 4: {
                IvrCallRequester presenter = this.handler;
                if (presenter != null) {
                    String otp = presenter.viewModel.getNameHint().getValue();
                    presenter.activity.verifyPasswordOtp(otp);
                }
                break;
            }
            // Source id 5 comes from subtitleText, and it passes the same terms and connection
            // gates as case 2.
            case 5: {
                IvrCallRequester presenter = this.handler;
                if (presenter != null) {
                    SignUpViewModel viewModel = presenter.viewModel;
                    boolean termsNotAccepted = viewModel.isOtpSignUpMode()
                        && Boolean.FALSE.equals(viewModel.isSignUpEnabled().getValue());
                    SignUpActivity activity = presenter.activity;
                    if (termsNotAccepted) {
                        String title = activity.getString(R.string.accept_terms_dialog_content);
                        activity.alert(title);
                    } else {
                        if (!Util.hasConnection(activity)) {
                            AppUtils.showNoInternetAlert(activity);
                        } else {
                            Timber.Forest.d("resendCount: %s", activity.getAttemptCount());
                            int maxRetryCount = AppFlags.maxRetryCountForChangeSignUpType;
                            Timber.Forest.d("SignUpConfig.getMaxRetryCountForChangeSignUpType(): %s", maxRetryCount);
                            // Puts signUpType back to lastSignUpType before the posted tasks run,
                            // so those tasks see the restored type.
                            viewModel.signUpType = viewModel.lastSignUpType;
                            // Both tasks are queued on mainHandler rather than run here, so
                            // startListeningForSms and the count increment happen within this call
                            // regardless of when those tasks run.
                            activity.mainHandler.post(new ServiceTaskRunner(presenter, 24));
                            activity.startListeningForSms();
                            activity.mainHandler.post(new SignUpRunnable(activity, 1));
                            // Each resend that passes the gates raises the attempt count by one;
                            // for example, 2 becomes 3.
                            activity.setAttemptCount(activity.getAttemptCount() + 1);
                        }
                    }
                }
                break;
            }
            // Source id 6 comes from titleText, which is clickable only while isOtpFieldVisible is
            // true.
            case 6: {
                IvrCallRequester presenter = this.handler;
                if (presenter != null) presenter.requestIvrCall();
                break;
            }
        }
    }
}
