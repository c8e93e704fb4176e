/*
 * Data binding for the change-number screen. It maps the inflated layout into view fields and
 * keeps their text, visibility, click handlers and country picker options in step with a
 * ChangeNumberViewModel. Taps are forwarded to a ChangeNumberViewListener. Changes arrive as bits
 * in dirtyFlags, set by setViewModel, setListener, invalidateAll, or onFieldChange when an
 * observed LiveData fires. requestRebind then schedules executeBindings, which takes and clears
 * the bits and updates only the views whose bits are set. Each of the six click listeners carries
 * an id that _internalCallbackOnClick turns into one listener call.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alaap.app.R;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import com.elvalio.itelmobiledialer.ui.activity.settings_change_number.ChangeNumberViewListener;
import com.elvalio.itelmobiledialer.ui.activity.settings_change_number.ChangeNumberViewModel;

import callback.ClickHandler;
import callback.ClickListener;
import viewbinding.IncludedLayoutBinding;
import app.util5.ProtocolUtils;
import app.ui.widgets.ViewVisibilityUtils;

public final class ChangeNumberBinding2 extends ChangeNumberBinding implements ClickHandler {

    /**
     * Assigned from mapBindings slots 14, 15, 16, 17 and 2 in the constructor; the digits in these
     * names are not slot numbers, so go by the constructor when the layout changes.
     */
    public final MaterialButton mboundView0;
    public final MaterialButton mboundView10;
    public final MaterialButton mboundView11;
    public final TextView mboundView12;
    public final MaterialButton mBtnBack;

    /**
     * Built once in the constructor with ids 4, 5, 1, 6, 2 and 3 in declaration order, and each id
     * is a case in _internalCallbackOnClick; for example mCallback86 has id 3, is set on
     * mboundView0 and ends in onVerifyOTPClick.
     */
    public final ClickListener mCallback93;
    public final ClickListener mCallback90;
    public final ClickListener mCallback87;
    public final ClickListener mCallback92;
    public final ClickListener mCallback89;
    public final ClickListener mCallback86;

    /**
     * Gives array slots to views that have ids but no binding expression: etNewPhone lands in slot
     * 19 and layout_number_change in slot 20 of the 21-slot array.
     */
    @NonNull
    public static final SparseIntArray viewIndexMap;

    /**
     * Pending-change bits: 1 to 512 are the ten LiveData fields in onFieldChange order, 1024 is
     * the listener, 2048 the view model and 4096 a full rebind; executeBindings also ORs 8192 to
     * 65536 into its local copy. Starts at -1 until invalidateAll at the end of the constructor
     * replaces it with 4096.
     */
    public long dirtyFlags=-1L;

    static {

        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.etNewPhone, 19);
        viewIndexMap.put(R.id.layout_number_change, 20);
    }

    private static Object[] bindings(@NonNull View component) {
        // Walks the view tree once and returns 21 slots, filled from the layout's binding tags
        // plus viewIndexMap; the constructor casts each slot by position, so slot order must match
        // the layout.
        return ViewDataBinding.mapBindings(null, component, 21, null, viewIndexMap);
    }

    public ChangeNumberBinding2(@NonNull View rootNode) {
        // The slot array is built first because the private constructor needs it for its call to
        // super.
        this(rootNode, bindings(rootNode));
    }

    private ChangeNumberBinding2(@NonNull View rootNode, Object[] inflateViewIds) {
        // Each slot is cast to the type the superclass constructor expects at that position; if a
        // slot and a type do not line up, inflation fails with ClassCastException.
        super(null, rootNode, (CountryCodePicker) inflateViewIds[5], (EditText) inflateViewIds[19], (EditText) inflateViewIds[12],
                (LinearLayout) inflateViewIds[1], (LinearLayout) inflateViewIds[3], (LinearLayout) inflateViewIds[8], (LinearLayout) inflateViewIds[13], (LinearLayout) inflateViewIds[6], (MaterialButton) inflateViewIds[7],
                (TextView) inflateViewIds[10], (TextView) inflateViewIds[9], (TextView) inflateViewIds[4], (TextView) inflateViewIds[11]
        );

        // Every mapped view has its tag reset to null once a field holds it.
        this.countryCodePicker.setTag(null);
        this.etConfirmNumber.setTag(null);
        this.layoutSend.setTag(null);
        this.layoutVerify.setTag(null);
        this.layoutResend.setTag(null);

        // Slot 18 is an included layout; it is bound only when present, and the resulting binding
        // is not kept.
        Object toBeInflateObject = inflateViewIds[(int) 18];
        if (toBeInflateObject != null) {
            IncludedLayoutBinding.bind((View) toBeInflateObject);
        }
        ((LinearLayout) inflateViewIds[(int) 0]).setTag(null);
        this.mboundView0 = (MaterialButton) inflateViewIds[(int) 14];
        this.mboundView0.setTag(null);
        this.mboundView10 = (MaterialButton) inflateViewIds[(int) 15];
        this.mboundView10.setTag(null);
        this.mboundView11 = (MaterialButton) inflateViewIds[(int) 16];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) inflateViewIds[(int) 17];
        this.mboundView12.setTag(null);
        this.mBtnBack = (MaterialButton) inflateViewIds[(int) 2];
        this.mBtnBack.setTag(null);
        this.layoutOtp.setTag(null);
        this.layoutProgress.setTag(null);
        this.btnSubmit.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvError.setTag(null);
        this.tvTimer.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(rootNode);
        // These ids must match the cases in _internalCallbackOnClick; changing only one side sends
        // a tap to the wrong listener method.
        this.mCallback93 = new ClickListener((ClickHandler) this, (int) 4);
        this.mCallback90 = new ClickListener((ClickHandler) this, (int) 5);
        this.mCallback87 = new ClickListener((ClickHandler) this, (int) 1);
        this.mCallback92 = new ClickListener((ClickHandler) this, (int) 6);
        this.mCallback89 = new ClickListener((ClickHandler) this, (int) 2);
        this.mCallback86 = new ClickListener((ClickHandler) this, (int) 3);

        // Sets only bit 4096, which every mask in executeBindings includes except the derived
        // 16384 and 65536, so the first pass computes every value and wires every click listener.
        invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        // Any bit still set, including the initial -1, means executeBindings has work pending.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops other bits; this is harmless because 4096
            // already forces every binding to refresh.
            this.dirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 32 is the listener and 39 the view model; any other id returns false to show
        // it was not accepted, and a value of the wrong type throws ClassCastException.
        if (32 == variableId) {
            setListener((ChangeNumberViewListener) variable);
            return true;
        }
        if (39 != variableId) {
            return false;
        }
        setViewModel((ChangeNumberViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(@Nullable ChangeNumberViewModel ViewModel) {
        // Bit 2048 is in every value mask, so a new model re-reads all its getters and moves each
        // LiveData observer to it. With a null model every getter result becomes false or null,
        // yet mboundView0 and mboundView12 are still shown because notVerifying comes out true.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void setListener(@Nullable ChangeNumberViewListener Listener) {
        // The listener is read only when a tap arrives, and bit 1024 is in no value mask, so
        // setting it alone leaves executeBindings nothing to redraw.
        this.listener = Listener;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the number passed to updateLiveDataRegistration in executeBindings, and
        // each case marks bit 1 shifted left by that id; for example id 7 sets 128 for the
        // formatted number.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLayoutInputVisibility((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelHasResendOtpViaWhatsApp((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelLayoutOtpVisibility((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelTxtOtpInstruction((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelLayoutInfoVisibility((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelProgressHolderVisibility((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelHasResendOtpViaHuawei((MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewModelFormattedPhoneNumber((MutableLiveData) object, fieldId);
            case 8:
                return onChangeViewModelTxtNewNumberChange((MutableLiveData) object, fieldId);
            case 9:
                return onChangeViewModelProgressVerifyVisibility((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }
    
    /**
     * Only fieldId 0 counts as a change; any other value returns false, and a true return tells
     * the base class to schedule a rebind.
     */
    private boolean onChangeViewModelLayoutInputVisibility(MutableLiveData LiveData, int fieldId) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
    }

    private boolean onChangeViewModelHasResendOtpViaWhatsApp(MutableLiveData LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelLayoutOtpVisibility(MutableLiveData LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelTxtOtpInstruction(MutableLiveData LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelLayoutInfoVisibility(MutableLiveData LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelProgressHolderVisibility(MutableLiveData LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 64 is read back in executeBindings only on the not-verifying path, through the 65536
     * branch bit.
     */
    private boolean onChangeViewModelHasResendOtpViaHuawei(MutableLiveData LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelFormattedPhoneNumber(MutableLiveData LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelTxtNewNumberChange(MutableLiveData LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewModelProgressVerifyVisibility(MutableLiveData LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int n, View view) {

        ChangeNumberViewListener ChangeNumberViewListener2;

        switch(n){
            case 1:
                ChangeNumberViewListener2 = this.listener;
                if(ChangeNumberViewListener2!=null){
                    ChangeNumberViewListener2.onGoToInputLayout();
                }
                break;
            case 2:
                ChangeNumberViewListener2 = this.listener;
                if(ChangeNumberViewListener2!=null){
                    ChangeNumberViewListener2.onRequestForOTP();
                }
                break;
            case 3:
                ChangeNumberViewListener2 = this.listener;
                if(ChangeNumberViewListener2!=null){
                    ChangeNumberViewListener2.onVerifyOTPClick();
                }
                break;
            case 4:
                ChangeNumberViewListener2 = this.listener;
                if(ChangeNumberViewListener2!=null){
                    ChangeNumberViewListener2.onResendHuaweiOTP();
                }
                break;
            case 5:
                ChangeNumberViewListener2 = this.listener;
                if(ChangeNumberViewListener2!=null){
                    ChangeNumberViewListener2.onResendWhatsAppOTP();
                }
                break;
            case 6:
                ChangeNumberViewListener2 = this.listener;
                if(ChangeNumberViewListener2!=null){
                    ChangeNumberViewListener2.onEditNumberAgain();
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so a change that lands while views are being
        // updated marks a new bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChangeNumberViewModel changeNumberViewModelThis = this.viewModel;
        boolean showFlag;
        boolean showArrow;
        boolean layoutInputVisibility;
        boolean layoutOtpVisibility;
        boolean layoutInfoVisibility;
        String formattedPhoneNumber;
        boolean notVerifying;
        boolean progressVerifyVisibility;
        boolean showPhoneCode;
        String txtOtpInstruction;
        boolean verifyButtonsVisibility;
        boolean progressHolderVisibility;
        boolean showFlagOnDialog;
        String txtNewNumberChange;
        boolean showNameCode;
        // 7167 is bits 1 to 512 plus 2048 and 4096, which leaves out 1024, so a listener-only
        // change skips all value work.
        if ((dirtyFlags & 7167) != 0) {
            // The five picker options are plain getters, not LiveData, so they refresh only when
            // the model is replaced or everything is invalidated.
            if ((dirtyFlags & 6144) != 0 && changeNumberViewModelThis != null) {
                showFlag = changeNumberViewModelThis.getShowFlag();
                showNameCode = changeNumberViewModelThis.getShowNameCode();
                showFlagOnDialog = changeNumberViewModelThis.getShowFlagOnDialog();
                showArrow = changeNumberViewModelThis.getShowArrow();
                showPhoneCode = changeNumberViewModelThis.getShowPhoneCode();
            } else {
                showFlag = false;
                showNameCode = false;
                showFlagOnDialog = false;
                showArrow = false;
                showPhoneCode = false;
            }
            if ((dirtyFlags & 6145) != 0) {
                LiveData LiveData;
                if (changeNumberViewModelThis != null) {
                    LiveData = changeNumberViewModelThis.getLayoutInputVisibility();
                } else {
                    LiveData = null;
                }
                // Ties local field 0 to this LiveData so that a later change comes back as
                // onFieldChange with id 0 and sets bit 1.
                updateLiveDataRegistration(0, LiveData);
                // safeUnbox turns a missing LiveData or a null value into false.
                layoutInputVisibility = ViewDataBinding.safeUnbox(LiveData != null ? (Boolean) LiveData.getValue() : null);
            } else {
                layoutInputVisibility = false;
            }
            if ((dirtyFlags & 6148) != 0) {
                LiveData LiveData2;
                if (changeNumberViewModelThis != null) {
                    LiveData2 = changeNumberViewModelThis.getLayoutOtpVisibility();
                } else {
                    LiveData2 = null;
                }
                updateLiveDataRegistration(2, LiveData2);
                layoutOtpVisibility = ViewDataBinding.safeUnbox(LiveData2 != null ? (Boolean) LiveData2.getValue() : null);
            } else {
                layoutOtpVisibility = false;
            }
            if ((dirtyFlags & 6152) != 0) {
                LiveData LiveData3;
                if (changeNumberViewModelThis != null) {
                    LiveData3 = changeNumberViewModelThis.getTxtOtpInstruction();
                } else {
                    LiveData3 = null;
                }
                updateLiveDataRegistration(3, LiveData3);
                if (LiveData3 != null) {
                    txtOtpInstruction = (String) LiveData3.getValue();
                } else {
                    txtOtpInstruction = null;
                }
            } else {
                txtOtpInstruction = null;
            }
            if ((dirtyFlags & 6160) != 0) {
                LiveData LiveData4;
                if (changeNumberViewModelThis != null) {
                    LiveData4 = changeNumberViewModelThis.getLayoutInfoVisibility();
                } else {
                    LiveData4 = null;
                }
                updateLiveDataRegistration(4, LiveData4);
                layoutInfoVisibility = ViewDataBinding.safeUnbox(LiveData4 != null ? (Boolean) LiveData4.getValue() : null);
            } else {
                layoutInfoVisibility = false;
            }
            if ((dirtyFlags & 6176) != 0) {
                LiveData LiveData5;
                if (changeNumberViewModelThis != null) {
                    LiveData5 = changeNumberViewModelThis.getProgressHolderVisibility();
                } else {
                    LiveData5 = null;
                }
                updateLiveDataRegistration(5, LiveData5);
                progressHolderVisibility = ViewDataBinding.safeUnbox(LiveData5 != null ? (Boolean) LiveData5.getValue() : null);
            } else {
                progressHolderVisibility = false;
            }
            if ((dirtyFlags & 6272) != 0) {
                LiveData LiveData6;
                if (changeNumberViewModelThis != null) {
                    LiveData6 = changeNumberViewModelThis.getFormattedPhoneNumber();
                } else {
                    LiveData6 = null;
                }
                updateLiveDataRegistration(7, LiveData6);
                if (LiveData6 != null) {
                    formattedPhoneNumber = (String) LiveData6.getValue();
                } else {
                    formattedPhoneNumber = null;
                }
            } else {
                formattedPhoneNumber = null;
            }
            if ((dirtyFlags & 6400) != 0) {
                LiveData LiveData7;
                if (changeNumberViewModelThis != null) {
                    LiveData7 = changeNumberViewModelThis.getTxtNewNumberChange();
                } else {
                    LiveData7 = null;
                }
                updateLiveDataRegistration(8, LiveData7);
                if (LiveData7 != null) {
                    txtNewNumberChange = (String) LiveData7.getValue();
                } else {
                    txtNewNumberChange = null;
                }
            } else {
                txtNewNumberChange = null;
            }
            // 6722 is 6144 plus the verify progress flag (512) and both resend flags (2 and 64),
            // because the visibility of all three buttons depends on whether verification is
            // running.
            if ((dirtyFlags & 6722) != 0) {
                LiveData LiveData8;
                if (changeNumberViewModelThis != null) {
                    LiveData8 = changeNumberViewModelThis.getProgressVerifyVisibility();
                } else {
                    LiveData8 = null;
                }
                updateLiveDataRegistration(9, LiveData8);
                progressVerifyVisibility = ViewDataBinding.safeUnbox(LiveData8 != null ? (Boolean) LiveData8.getValue() : null);
                notVerifying = !progressVerifyVisibility;
                // Picks the WhatsApp branch bit: 16384 when not verifying makes the code below
                // read getHasResendOtpViaWhatsApp, while 8192 leaves it unread.
                if ((dirtyFlags & 6658) != 0) {
                    if (notVerifying) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                // The same choice for the Huawei button: 65536 reads getHasResendOtpViaHuawei,
                // 32768 leaves it unread.
                if ((dirtyFlags & 6720) != 0) {
                    if (notVerifying) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                if ((dirtyFlags & 6656) != 0) {
                    // The verify and edit-number buttons show only while verification is not
                    // running, so a true progressVerifyVisibility gives false here.
                    verifyButtonsVisibility = ViewDataBinding.safeUnbox(Boolean.valueOf(notVerifying));
                } else {
                    verifyButtonsVisibility = false;
                }
            } else {
                // Without any of these bits the three verify values stay false, and every view
                // that uses them is skipped by its own mask below.
                verifyButtonsVisibility = false;
                notVerifying = false;
                progressVerifyVisibility = false;
            }
        } else {
            // Only the listener changed, so all values take defaults and every view update below
            // is skipped.
            formattedPhoneNumber = null;
            txtOtpInstruction = null;
            txtNewNumberChange = null;
            showFlag = false;
            showPhoneCode = false;
            layoutOtpVisibility = false;
            layoutInputVisibility = false;
            verifyButtonsVisibility = false;
            layoutInfoVisibility = false;
            showFlagOnDialog = false;
            showNameCode = false;
            notVerifying = false;
            progressHolderVisibility = false;
            showArrow = false;
            progressVerifyVisibility = false;
        }
        boolean resendOtpViaWhatsApp;
        // Field 1 is registered or refreshed only when bit 16384 was set above, that is, when not
        // verifying.
        if ((dirtyFlags & 16384) != 0) {
            LiveData LiveData9;
            if (changeNumberViewModelThis != null) {
                LiveData9 = changeNumberViewModelThis.getHasResendOtpViaWhatsApp();
            } else {
                LiveData9 = null;
            }
            updateLiveDataRegistration(1, LiveData9);
            resendOtpViaWhatsApp = ViewDataBinding.safeUnbox(LiveData9 != null ? (Boolean) LiveData9.getValue() : null);
        } else {
            resendOtpViaWhatsApp = false;
        }
        boolean resendOtpViaHuawei;
        if ((dirtyFlags & 65536) != 0) {
            LiveData LiveData10;
            if (changeNumberViewModelThis != null) {
                LiveData10 = changeNumberViewModelThis.getHasResendOtpViaHuawei();
            } else {
                LiveData10 = null;
            }
            updateLiveDataRegistration(6, LiveData10);
            resendOtpViaHuawei = ViewDataBinding.safeUnbox(LiveData10 != null ? (Boolean) LiveData10.getValue() : null);
        } else {
            resendOtpViaHuawei = false;
        }
        long whatsAppFlags = dirtyFlags & 6658;
        // Forces the WhatsApp button hidden while verifying. Worked case: the progress flag turns
        // true, so notVerifying is false and bit 8192 is set; the value stays false, and
        // mboundView11 is updated to hidden because whatsAppFlags still holds 512.
        if (whatsAppFlags == 0 || !notVerifying) {
            resendOtpViaWhatsApp = false;
        }
        long huaweiFlags = dirtyFlags & 6720;
        // Same rule for the Huawei button: while verifying it is passed false, whatever
        // getHasResendOtpViaHuawei holds.
        if (huaweiFlags == 0 || !notVerifying) {
            resendOtpViaHuawei = false;
        }
        if ((dirtyFlags & 6144) != 0) {
            // The four dialog and flag options go through ProtocolUtils helpers, and the arrow
            // through CountryCodePicker.showArrow.
            ProtocolUtils.setCcpDialogShowFlag(this.countryCodePicker, showFlagOnDialog);
            ProtocolUtils.setCcpDialogShowNameCode(this.countryCodePicker, showNameCode);
            ProtocolUtils.setCcpDialogShowPhoneCode(this.countryCodePicker, showPhoneCode);
            ProtocolUtils.setCcpShowFlag(this.countryCodePicker, showFlag);
            CountryCodePicker countryCodePicker = this.countryCodePicker;
            if (showArrow) {
                countryCodePicker.showArrow(true);
            } else {
                countryCodePicker.showArrow(false);
            }
        }
        if ((dirtyFlags & 6272) != 0) {
            // One formatted number is written to three views: the confirm field, the subtitle and
            // the error text.
            TextViewBindingAdapter.setText(this.etConfirmNumber, formattedPhoneNumber);
            TextViewBindingAdapter.setText(this.tvSubtitle, formattedPhoneNumber);
            TextViewBindingAdapter.setText(this.tvError, formattedPhoneNumber);
        }
        if ((dirtyFlags & 6160) != 0) {
            // layoutSend follows layoutInfoVisibility, layoutVerify follows layoutInputVisibility
            // and layoutResend follows layoutOtpVisibility; a missing value passes false.
            ViewVisibilityUtils.setVisibleOrGone(layoutSend, layoutInfoVisibility);
        }
        if ((dirtyFlags & 6145) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(layoutVerify, layoutInputVisibility);
        }
        if ((dirtyFlags & 6148) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(layoutResend, layoutOtpVisibility);
        }
        // Click listeners are set only on a full rebind, because the listener objects never
        // change; mCallback86 goes on mboundView0, 93 on mboundView10, 90 on mboundView11, 92 on
        // mboundView12, 87 on mBtnBack and 89 on btnSubmit.
        if ((dirtyFlags & 4096) != 0) {
            this.mboundView0.setOnClickListener(mCallback86);
            this.mboundView10.setOnClickListener(mCallback93);
            this.mboundView11.setOnClickListener(mCallback90);
            this.mboundView12.setOnClickListener(mCallback92);
            this.mBtnBack.setOnClickListener(mCallback87);
            this.btnSubmit.setOnClickListener(mCallback89);
        }
        if ((dirtyFlags & 6656) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(mboundView0, verifyButtonsVisibility);
            ViewVisibilityUtils.setVisibleOrGone(mboundView12, verifyButtonsVisibility);
            // layoutOtp takes the opposite value to the two buttons, so it is shown while
            // verification is in progress.
            ViewVisibilityUtils.setVisibleOrGone(layoutOtp, progressVerifyVisibility);
        }
        // These masks are nonzero whenever a source bit changed, so the button is updated even
        // when the forced false above hides it.
        if (huaweiFlags != 0) {
            ViewVisibilityUtils.setVisibleOrGone(mboundView10, resendOtpViaHuawei);
        }
        if (whatsAppFlags != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.mboundView11, resendOtpViaWhatsApp);
        }
        if ((dirtyFlags & 6176) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.layoutProgress, progressHolderVisibility);
        }
        if ((dirtyFlags & 6400) != 0) {
            // tvTitle receives the change-number text, and a null value is passed on as it is.
            TextViewBindingAdapter.setText(this.tvTitle, txtNewNumberChange);
        }
        if ((dirtyFlags & 6152) != 0) {
            // tvTimer shows the OTP instruction text, not a countdown computed here.
            TextViewBindingAdapter.setText(this.tvTimer, txtOtpInstruction);
        }
    }
}
