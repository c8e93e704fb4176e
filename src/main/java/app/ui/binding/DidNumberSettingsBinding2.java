/*
 * Binds the DID number settings layout to a DIDNumberSettingsViewModel and routes the screen's
 * clicks, long clicks and switch changes to a CopyNumberHandler and its fragment. The constructor
 * maps the inflated views once, wires ten listener objects that carry numeric source ids, and
 * calls invalidateAll so the first pass binds everything. Each LiveData the view model exposes is
 * observed under a local field id; a change sets the matching bit in mDirtyFlags and schedules a
 * rebind. executeBindings then snapshots the bits, re-reads only the affected LiveData and writes
 * only the affected views. The forwarding switch uses a flag field so a switch change made by
 * binding is not handled as a user action.
 */
package app.ui.binding;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alaap.app.R;
import com.google.android.material.button.MaterialButton;
import com.solnetro.base.data.api.did.api.DIDApiV3;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.ui.feature.did.info.DIDInfoActivity;
import com.elvalio.itelmobiledialer.ui.feature.did.settings.DIDDialogClickListener;
import com.elvalio.itelmobiledialer.ui.feature.did.settings.DIDDialogDismissListener;
import com.elvalio.itelmobiledialer.ui.feature.did.settings.DIDNumberSettingsFragment;
import com.elvalio.itelmobiledialer.ui.feature.did.settings.DIDNumberSettingsViewModel;
import com.elvalio.itelmobiledialer.ui.feature.did.settings.CopyNumberHandler;
import com.elvalio.itelmobiledialer.ui.feature.did.settings.DIDSettingsEventHandler;
import callback.CheckedChangeListener;
import callback.ClickListener;
import callback.LongClickListener;
import callback.OnCheckedChangeCallback;
import callback.OnClickCallback;
import callback.OnLongClickCallback;
import ui.settings.notification.GenericDismissListener;
import androidx.core.content.ContextCompat;
import app.ui.widgets.ViewVisibilityUtils;

import timber.log.Timber;

/**
 * Data binding for the DID number settings screen.
 */
public final class DidNumberSettingsBinding2 extends DidNumberSettingsBinding implements OnCheckedChangeCallback, OnClickCallback, OnLongClickCallback {

    /**
     * Maps view ids to slots 33 to 37 of the 38-slot array that mapBindings fills, so those views
     * are found by id rather than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 33);
        sViewsWithIds.put(R.id.do_not_disturb_switch, 34);
        sViewsWithIds.put(R.id.swCallReceivesInApp, 35);
        sViewsWithIds.put(R.id.call_forwarding_switch, 36);
        sViewsWithIds.put(R.id.forward_call_to, 37);
    }

    /**
     * Listeners are built once in the constructor with a source id; the id is what the dispatch
     * methods below switch on, so each field's id must stay in step with its case there.
     */
    @NonNull
    public final CheckedChangeListener onAutoRenewChecked;
    @NonNull
    public final ClickListener onUnsubscribeClick;
    @NonNull
    public final CheckedChangeListener onForwardChecked;
    /** True while executeBindings sets the forwarding switch from the view model. */
    private boolean settingForwardSwitch;
    @NonNull
    public final LongClickListener onLabelLongClick;
    @NonNull
    public final ClickListener onRenewClick;
    @NonNull
    public final ClickListener onForwardOptionsClick;
    @NonNull
    public final ClickListener onSubscribeClick;
    @NonNull
    public final ClickListener onForwardToClick;
    @NonNull
    public final ClickListener onCountryClick;
    @NonNull
    public final LongClickListener onCountryLongClick;

    /**
     * Views below are stored by this class; the remaining bound views are fields of the
     * superclass, filled from the same mapped array.
     */
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView labelSubtitle;
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final LinearLayout layoutForwarding;
    @NonNull
    public final View dividerFour;
    @NonNull
    public final LinearLayout layoutUnsubscribe;
    @NonNull
    public final LinearLayout layoutCountry;
    @NonNull
    public final TextView labelCountry;
    @NonNull
    public final TextView labelDidNumber;
    @NonNull
    public final LinearLayout layoutVisibility;
    @NonNull
    public final LinearLayout layoutAutoRenew;
    @NonNull
    public final MaterialButton buttonRenew;
    @NonNull
    public final MaterialButton buttonUnsubscribe;
    @NonNull
    public final MaterialButton buttonForwardOptions;

    /**
     * Dirty bit layout: bits 0x1 to 0x20000 stand for LiveData field ids 0 to 17 (field n is bit 1
     * << n), 0x40000 for setActions, 0x80000 for setViewModel, 0x100000 for invalidateAll, and
     * 0x200000 to 0x1000000 are set only inside executeBindings for the subscription branch. The
     * constructor's invalidateAll replaces the initial -1 with 0x100000.
     */
    public long mDirtyFlags = -1L;

    public DidNumberSettingsBinding2(final View view) {
        // mapBindings walks the view tree once and returns 38 slots, filled from the layout's
        // binding tags and from sViewsWithIds; the private constructor reads them by index.
        this(view, ViewDataBinding.mapBindings(null, view, 38, null, sViewsWithIds));
    }

    // The views are mapped once and handed to the superclass from here.
    private DidNumberSettingsBinding2(final View view, final Object[] os) {
        // The superclass receives the bound views in its own parameter order, so each array index
        // here must match the layout slot of the view that parameter expects.
        super(null, view, (SwitchCompat) os[20], (TextView) os[8], (ImageView) os[9], (SwitchCompat) os[24],
                (MaterialButton) os[25], (TextView) os[29], (TextView) os[15], (TextView) os[3], (TextView) os[17],
                (ImageView) os[6], (TextView) os[28], (MaterialButton) os[4], (ImageView) os[2], (TextView) os[10],
                (ImageView) os[11], (TextView) os[21]);

        // Tags that mapBindings used to locate views are cleared on each bound view.
        enableSwitch.setTag(null);
        statusText.setTag(null);
        iconView.setTag(null);
        notifySwitch.setTag(null);
        actionButton.setTag(null);
        labelText.setTag(null);
        valueText.setTag(null);
        hintText.setTag(null);
        subtitleText.setTag(null);
        endIcon.setTag(null);
        endText.setTag(null);
        secondButton.setTag(null);
        startIcon.setTag(null);
        ((ScrollView) os[0]).setTag(null);
        this.layoutRoot = (LinearLayout) os[1];
        this.layoutRoot.setTag(null);

        this.labelDidNumber = (TextView) os[13];
        this.labelDidNumber.setTag(null);

        this.layoutVisibility = (LinearLayout) os[12];
        this.layoutVisibility.setTag(null);
        this.dividerOne = (View) os[14];
        this.dividerOne.setTag(null);
        this.labelSubtitle = (TextView) os[16];
        this.labelSubtitle.setTag(null);
        this.dividerTwo = (View) os[18];
        this.dividerTwo.setTag(null);
        this.layoutAutoRenew = (LinearLayout) os[19];
        this.layoutAutoRenew.setTag(null);
        this.dividerThree = (View) os[22];
        this.dividerThree.setTag(null);
        this.layoutForwarding = (LinearLayout) os[23];
        this.layoutForwarding.setTag(null);
        this.dividerFour = (View) os[26];
        this.dividerFour.setTag(null);
        this.layoutUnsubscribe = (LinearLayout) os[27];
        this.layoutUnsubscribe.setTag(null);
        this.buttonRenew = (MaterialButton) os[30];
        this.buttonRenew.setTag(null);
        this.buttonUnsubscribe = (MaterialButton) os[31];
        this.buttonUnsubscribe.setTag(null);
        this.buttonForwardOptions = (MaterialButton) os[32];
        this.buttonForwardOptions.setTag(null);
        this.layoutCountry = (LinearLayout) os[5];
        this.layoutCountry.setTag(null);
        this.labelCountry = (TextView) os[7];
        this.labelCountry.setTag(null);
        detailText.setTag(null);
        chevronIcon.setTag(null);
        trailingText.setTag(null);

        // Registers this binding on the root view so it can be found from the view later.
        setRootTag(view);
        // Source ids: 4 auto-renew switch, 5 forwarding switch, 1 and 3 long clicks, and 2, 6, 7,
        // 8, 9, 10 clicks; executeBindings attaches them to views under the 0x100000 bit.
        this.onAutoRenewChecked = new CheckedChangeListener(this, 4);
        this.onUnsubscribeClick = new ClickListener(this, 8);
        this.onForwardChecked = new CheckedChangeListener(this, 5);
        this.onLabelLongClick = new LongClickListener(this, 1);
        this.onRenewClick = new ClickListener(this, 9);
        this.onForwardOptionsClick = new ClickListener(this, 6);
        this.onSubscribeClick = new ClickListener(this, 2);
        this.onForwardToClick = new ClickListener(this, 10);
        this.onCountryClick = new ClickListener(this, 7);
        this.onCountryLongClick = new LongClickListener(this, 3);
        // Sets the full-refresh bit and requests the first rebind, which is the only pass that
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Id 8 is attached to buttonRenew; it opens DIDInfoActivity with the fragment's did
            // and the SUBSCRIBE_DID purchase type as extras.
            case 8: {
                // localize variables for thread safety
                DIDSettingsEventHandler copyHandlerRef = settingsActions;
                if (copyHandlerRef != null) {
                    DIDNumberSettingsFragment fragment = ((CopyNumberHandler) copyHandlerRef).fragment;
                    // requireActivity throws if the fragment is no longer attached, so this runs
                    // only while the screen is shown.
                    Intent intent = new Intent(fragment.requireActivity(), DIDInfoActivity.class);
                    intent.putExtra("did", fragment.did);
                    intent.putExtra("purchaseType", DIDApiV3.PURCHASE_TYPE.SUBSCRIBE_DID);
                    fragment.requireActivity().startActivity(intent);
                }
                break;
            }
            // Id 9 is attached to buttonUnsubscribe; it shows a non-cancelable confirmation dialog
            // whose positive button is DIDDialogClickListener action 1.
            case 9: {
                // localize variables for thread safety
                DIDSettingsEventHandler copyHandlerRef = settingsActions;
                if (copyHandlerRef != null) {
                    DIDNumberSettingsFragment fragment = ((CopyNumberHandler) copyHandlerRef).fragment;
                    fragment.getDialogBuilder().setMessage(R.string.unsubscribe_confirmation).setCancelable(false)
                            .setPositiveButton(R.string.unsubscribe, new DIDDialogClickListener(fragment, 1))
                            .setNegativeButton(R.string.button_cancel, new GenericDismissListener(8)).create().show();
                }
                break;
            }
            // Id 10 is attached to buttonForwardOptions; like id 8 it opens DIDInfoActivity, but
            // with the RENEW_DID purchase type.
            case 10: {
                // localize variables for thread safety
                DIDSettingsEventHandler copyHandlerRef = settingsActions;
                if (copyHandlerRef != null) {
                    DIDNumberSettingsFragment fragment = ((CopyNumberHandler) copyHandlerRef).fragment;
                    Intent intent = new Intent(fragment.requireActivity(), DIDInfoActivity.class);
                    intent.putExtra("did", fragment.did);
                    intent.putExtra("purchaseType", DIDApiV3.PURCHASE_TYPE.RENEW_DID);
                    fragment.requireActivity().startActivity(intent);
                }
                break;
            }
            // Id 6 is attached to actionButton; it offers three choices, and
            // DIDDialogClickListener action 0 receives the picked item's index.
            case 6: {
                // localize variables for thread safety
                DIDSettingsEventHandler copyHandlerRef = settingsActions;
                if (copyHandlerRef != null) {
                    String[] options = {"In App", "Forward to a number", "Disable"};
                    DIDNumberSettingsFragment fragment = ((CopyNumberHandler) copyHandlerRef).fragment;
                    // The dialog is kept in fragment.secondDialog before show, so the fragment can
                    // refer to it after this method returns.
                    fragment.secondDialog = fragment.getDialogBuilder()
                            .setItems(options, new DIDDialogClickListener(fragment, 0))
                            .setNegativeButton(fragment.getString(R.string.cancel), new GenericDismissListener(7)).create();
                    fragment.secondDialog.show();
                }
                break;
            }
            // Id 7 is attached to labelText and copies the number, the same action as the
            // long-click ids 1 and 3.
            case 7: {
                // localize variables for thread safety
                DIDSettingsEventHandler copyHandlerRef = settingsActions;
                if (copyHandlerRef != null) {
                    ((CopyNumberHandler) copyHandlerRef).copyNumber();
                }
                break;
            }
            // Id 2 is attached to secondButton; it shows a loading progress and asks the view
            // model for requestAutoRenew on the fragment's did.
            case 2: {
                // localize variables for thread safety
                DIDSettingsEventHandler copyHandlerRef = settingsActions;
                if (copyHandlerRef != null) {
                    CopyNumberHandler clickHandler = (CopyNumberHandler) copyHandlerRef;
                    DIDNumberSettingsFragment fragment = clickHandler.fragment;
                    fragment.showProgress(fragment.getString(R.string.loading));
                    clickHandler.viewModel.requestAutoRenew(fragment.did);
                }
                break;
            }
        }
    }

    @Override
    public final boolean onLongClick(int sourceId) {
        boolean handledResult = false;
        switch(sourceId) {
            // Id 3 is attached to labelCountry and id 1 to hintText; both do the same copy.
            case 3: {
                // localize variables for thread safety
                DIDSettingsEventHandler copyHandlerRef = settingsActions;
                if (copyHandlerRef != null) {
                    ((CopyNumberHandler) copyHandlerRef).copyNumber();
                    handledResult = true;
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                DIDSettingsEventHandler copyHandlerRef = settingsActions;
                if (copyHandlerRef != null) {
                    ((CopyNumberHandler) copyHandlerRef).copyNumber();
                    handledResult = true;
                }
                break;
            }
        }
        return handledResult;
    }

    @Override
    public final void onCheckedChanged(int sourceId, boolean eventForView) {
        switch(sourceId) {
            // Id 4 is the auto-renew switch (enableSwitch). A request is sent only when the switch
            // differs from did.isAutoRenew(). For example, with auto-renew true, binding setting
            // the switch to true sends nothing, while the user turning it off gives true != false
            // and sends requestAutoRenew.
            case 4: {
                // localize variables for thread safety
                DIDSettingsEventHandler copyHandlerRef = settingsActions;
                if (copyHandlerRef != null) {
                    CopyNumberHandler clickHandler = (CopyNumberHandler) copyHandlerRef;
                    DIDNumberSettingsFragment fragment = clickHandler.fragment;
                    Timber.Forest.d("isAutoRenew: " + fragment.did.isAutoRenew() + ", isChecked: " + eventForView);
                    if (fragment.did.isAutoRenew() != eventForView) {
                        fragment.showProgress(fragment.getString(R.string.loading));
                        clickHandler.viewModel.requestAutoRenew(fragment.did);
                    }
                    break;
                }
                break;
            }
            // Id 5 is the forwarding switch (notifySwitch). Turning it on opens a non-cancelable
            // dialog with in-app, other-number and cancel actions 3, 4 and 5 of
            // DIDDialogClickListener; turning it off calls disableCallForwarding directly.
            case 5: {
                // localize variables for thread safety
                DIDSettingsEventHandler copyHandlerRef = settingsActions;
                if (copyHandlerRef != null) {
                    DIDNumberSettingsFragment fragment = ((CopyNumberHandler) copyHandlerRef).fragment;
                    // A change that executeBindings makes to follow the model is no user action,
                    // so there is nothing to act on.
                    if (settingForwardSwitch) {
                        break;
                    }
                    if (eventForView) {
                        // only one forwarding dialog at a time
                        if (!fragment.isDialogShowing) {
                            fragment.isDialogShowing = true;
                            fragment.firstDialog = fragment.getDialogBuilder()
                                    .setMessage(R.string.enable_call_forward_dialog_message)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.in_app, new DIDDialogClickListener(fragment, 3))
                                    .setNegativeButton(R.string.other_number, new DIDDialogClickListener(fragment, 4))
                                    .setNeutralButton(R.string.button_cancel, new DIDDialogClickListener(fragment, 5))
                                    .setOnDismissListener(new DIDDialogDismissListener(fragment, 1)).create();
                            fragment.firstDialog.show();
                        }
                    } else {
                        fragment.disableCallForwarding();
                    }
                    break;
                }
                break;
            }
        }
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change reported during this pass
        // sets a fresh bit and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DIDNumberSettingsViewModel viewModel = this.viewModel;
        MutableLiveData<?> viewModelDetailsVisible = null;
        Boolean detailsVisibleValue = null;
        Drawable chevronIconValue = null;
        Drawable iconValue = null;
        String subtitleLabelValue = null;
        String trailingLabelValue = null;
        String statusLabelValue = null;
        String numberValue = null;
        String subtitleTextValue = null;
        String endLabelValue = null;
        String buttonTextValue = null;
        int statusLabelColorValue = 0;
        int detailTextColorValue = 0;
        int statusTextColorValue = 0;
        int flagResourceValue = 0;
        boolean callForwardingEnabledValue = false;
        boolean detailsVisible = false;
        boolean detailsHidden = false;
        boolean subscribedValue = false;
        boolean notSubscribed = false;
        boolean autoRenewEditableValue = false;
        boolean autoRenewNotEditable = false;
        boolean autoRenewEnabledValue = false;

        // 0x1bffff is bits 0x1 to 0x20000 plus 0x80000 and 0x100000; setActions' 0x40000 alone
        // skips every read because the listeners read the handler at event time.
        if ((dirtyFlags & 0x1bffffL) != 0L) {

            // Every read mask is the field's own bit plus 0x180000 (view model replaced or full
            // refresh); for example field 0 gives 0x1 | 0x180000 = 0x180001.
            if ((dirtyFlags & 0x180001L) != 0L) {
                // read viewModel.chevronIcon
                LiveData<?> viewModelChevronIcon = viewModel != null ? viewModel.getActionIcon() : null;
                // Registers an observer on this LiveData under local field id 0, which
                // onFieldChange maps back to bit 0x1; passing null drops any earlier registration,
                // as happens when the view model is null.
                updateLiveDataRegistration(0, viewModelChevronIcon);
                if (viewModelChevronIcon != null) {
                    chevronIconValue = (Drawable) viewModelChevronIcon.getValue();
                }
            }
            if ((dirtyFlags & 0x180002L) != 0L) {
                // read viewModel.statusLabelColor
                LiveData<?> viewModelStatusLabelColor = viewModel != null ? viewModel.getStatusText() : null;
                updateLiveDataRegistration(1, viewModelStatusLabelColor);
                statusLabelColorValue = ViewDataBinding.safeUnbox(viewModelStatusLabelColor != null ? (Integer) viewModelStatusLabelColor.getValue() : null);
            }
            if ((dirtyFlags & 0x180004L) != 0L) {
                // read viewModel.subtitleLabel
                LiveData<?> viewModelSubtitleLabel = viewModel != null ? viewModel.getExpiryDateLabel() : null;
                updateLiveDataRegistration(2, viewModelSubtitleLabel);
                if (viewModelSubtitleLabel != null) {
                    subtitleLabelValue = (String) viewModelSubtitleLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x180008L) != 0L) {
                // read viewModel.trailingLabel
                LiveData<?> viewModelTrailingLabel = viewModel != null ? viewModel.getForwardingLabel() : null;
                updateLiveDataRegistration(3, viewModelTrailingLabel);
                if (viewModelTrailingLabel != null) {
                    trailingLabelValue = (String) viewModelTrailingLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x180010L) != 0L) {
                // read viewModel.detailTextColor
                LiveData<?> viewModelDetailTextColor = viewModel != null ? viewModel.getStatusIconColor() : null;
                updateLiveDataRegistration(4, viewModelDetailTextColor);
                detailTextColorValue = ViewDataBinding.safeUnbox(viewModelDetailTextColor != null ? (Integer) viewModelDetailTextColor.getValue() : null);
            }
            if ((dirtyFlags & 0x180020L) != 0L) {
                // read viewModel.icon
                LiveData<?> viewModelIcon = viewModel != null ? viewModel.getStatusIcon() : null;
                updateLiveDataRegistration(5, viewModelIcon);
                if (viewModelIcon != null) {
                    iconValue = (Drawable) viewModelIcon.getValue();
                }
            }
            if ((dirtyFlags & 0x180040L) != 0L) {
                // read viewModel.callForwardingEnabled
                LiveData<?> viewModelCallForwardingEnabled = viewModel != null ? viewModel.isForwarding : null;
                updateLiveDataRegistration(6, viewModelCallForwardingEnabled);
                callForwardingEnabledValue = ViewDataBinding.safeUnbox(viewModelCallForwardingEnabled != null ? (Boolean) viewModelCallForwardingEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x180080L) != 0L) {
                // read viewModel.getStatusTextColor()
                LiveData<?> viewModelStatusTextColor = viewModel != null ? viewModel.getStatusTextColor() : null;
                updateLiveDataRegistration(7, viewModelStatusTextColor);
                statusTextColorValue = ViewDataBinding.safeUnbox(viewModelStatusTextColor != null ? (Integer) viewModelStatusTextColor.getValue() : null);
            }
            if ((dirtyFlags & 0x180100L) != 0L) {
                // read viewModel.detailsVisible
                viewModelDetailsVisible = viewModel != null ? viewModel.isLoading() : null;
                updateLiveDataRegistration(8, viewModelDetailsVisible);
                if (viewModelDetailsVisible != null) {
                    detailsVisibleValue = (Boolean) viewModelDetailsVisible.getValue();
                }
                detailsVisible = ViewDataBinding.safeUnbox(detailsVisibleValue);
                // detailsHidden is the inverse used for layoutRoot; with a null value
                // detailsVisible is false and detailsHidden is true.
                detailsHidden = ViewDataBinding.safeUnbox(Boolean.valueOf(!detailsVisible));
            }
            if ((dirtyFlags & 0x180200L) != 0L) {
                // read viewModel.getStatusLabel()
                LiveData<?> viewModelStatusLabel = viewModel != null ? viewModel.getStatusLabel() : null;
                updateLiveDataRegistration(9, viewModelStatusLabel);
                if (viewModelStatusLabel != null) {
                    statusLabelValue = (String) viewModelStatusLabel.getValue();
                }
            }
            // Mask 0x180500 includes field 8's bit 0x100 as well as field 10's 0x400, because
            // button visibility depends on both values and must be recomputed when either changes.
            if ((dirtyFlags & 0x180500L) != 0L) {
                // read viewModel.subscribed
                LiveData<?> viewModelSubscribed = viewModel != null ? viewModel.isCancelling() : null;
                updateLiveDataRegistration(10, viewModelSubscribed);
                subscribedValue = ViewDataBinding.safeUnbox(viewModelSubscribed != null ? (Boolean) viewModelSubscribed.getValue() : null);
                // The branch bits mark which side was taken: subscribed sets 0x400000 and
                // 0x800000, not subscribed sets 0x200000 and 0x1000000, so either way one bit of
                // 0x1400000 is set for the next step.
                dirtyFlags |= subscribedValue ? 0x400000L : 0x200000L;
                notSubscribed = !subscribedValue;
                dirtyFlags |= notSubscribed ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x180800L) != 0L) {
                // read viewModel.autoRenewEditable
                LiveData<?> viewModelAutoRenewEditable = viewModel != null ? viewModel.isForwardEditable() : null;
                updateLiveDataRegistration(11, viewModelAutoRenewEditable);
                autoRenewEditableValue = ViewDataBinding.safeUnbox(viewModelAutoRenewEditable != null ? (Boolean) viewModelAutoRenewEditable.getValue() : null);
                // autoRenewNotEditable is the inverse used for trailingText, so exactly one of
                // enableSwitch and trailingText gets true.
                autoRenewNotEditable = ViewDataBinding.safeUnbox(Boolean.valueOf(!autoRenewEditableValue));
            }
            if ((dirtyFlags & 0x181000L) != 0L) {
                // read viewModel.autoRenewEnabled
                LiveData<?> viewModelAutoRenewEnabled = viewModel != null ? viewModel.isAutoRenewEnabled() : null;
                updateLiveDataRegistration(12, viewModelAutoRenewEnabled);
                autoRenewEnabledValue = ViewDataBinding.safeUnbox(viewModelAutoRenewEnabled != null ? (Boolean) viewModelAutoRenewEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x182000L) != 0L) {
                // read viewModel.flagResource
                LiveData<?> viewModelFlagResource = viewModel != null ? viewModel.getEmptyValue() : null;
                updateLiveDataRegistration(13, viewModelFlagResource);
                flagResourceValue = ViewDataBinding.safeUnbox(viewModelFlagResource != null ? (Integer) viewModelFlagResource.getValue() : null);
            }
            if ((dirtyFlags & 0x184000L) != 0L) {
                // read viewModel.endLabel
                LiveData<?> viewModelEndLabel = viewModel != null ? viewModel.getUserNameInput() : null;
                updateLiveDataRegistration(14, viewModelEndLabel);
                if (viewModelEndLabel != null) {
                    endLabelValue = (String) viewModelEndLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x188000L) != 0L) {
                // read viewModel.buttonText
                LiveData<?> viewModelButtonText = viewModel != null ? viewModel.getForwardNumberInput() : null;
                updateLiveDataRegistration(15, viewModelButtonText);
                if (viewModelButtonText != null) {
                    buttonTextValue = (String) viewModelButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0x190000L) != 0L) {
                // read viewModel.number
                LiveData<?> viewModelNumber = viewModel != null ? viewModel.getForwardNumberText() : null;
                updateLiveDataRegistration(16, viewModelNumber);
                if (viewModelNumber != null) {
                    numberValue = (String) viewModelNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0000L) != 0L) {
                // read viewModel.subtitleText
                LiveData<?> viewModelSubtitleText = viewModel != null ? viewModel.numberText : null;
                updateLiveDataRegistration(17, viewModelSubtitleText);
                if (viewModelSubtitleText != null) {
                    subtitleTextValue = (String) viewModelSubtitleText.getValue();
                }
            }
        }
        // Runs whenever the subscription block ran. If only field 10 changed (dirty 0x400), the
        // field 8 block above was skipped and detailsVisible is still false, so isLoading() is
        // read again here. Re-registering field 8 with the same LiveData keeps its observer. With
        // a null view model both fallbacks are null and detailsVisible ends false.
        if ((dirtyFlags & 0x1400000L) != 0L) {
            // read viewModel.detailsVisible again for the subscription dependent buttons
            LiveData<?> viewModelDetailsVisibleAgain = viewModel != null ? viewModel.isLoading() : viewModelDetailsVisible;
            updateLiveDataRegistration(8, viewModelDetailsVisibleAgain);
            detailsVisible = ViewDataBinding.safeUnbox(viewModelDetailsVisibleAgain != null ? (Boolean) viewModelDetailsVisibleAgain.getValue() : detailsVisibleValue);
        }
        // Uses the same 0x180500 mask as the subscription read, so the button values are computed
        // only in passes where subscribedValue and detailsVisible were both freshly read.
        boolean subscriptionChanged = (dirtyFlags & 0x180500L) != 0L;
        boolean renewButtonVisible = false;
        boolean subscribedButtonsVisible = false;
        if (subscriptionChanged) {
            // Unsubscribe and forward-options buttons need both subscribed and details true; the
            // renew button needs not-subscribed and details true; for example subscribed true with
            // details false gives false for all three.
            subscribedButtonsVisible = subscribedValue && detailsVisible;
            renewButtonVisible = notSubscribed && detailsVisible;
        }
        // batch finished
        if ((dirtyFlags & 0x181000L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableSwitch, autoRenewEnabledValue);
        }
        if ((dirtyFlags & 0x180800L) != 0L) {
            ViewVisibilityUtils.setVisibleOrGone(this.enableSwitch, autoRenewEditableValue);
            ViewVisibilityUtils.setVisibleOrGone(this.trailingText, autoRenewNotEditable);
        }
        // Listeners are attached only in the pass that follows invalidateAll, which the
        // constructor triggers; later passes leave them in place.
        if ((dirtyFlags & 0x100000L) != 0L) {
            this.enableSwitch.setOnCheckedChangeListener(this.onAutoRenewChecked);
            this.notifySwitch.setOnCheckedChangeListener(this.onForwardChecked);
            this.actionButton.setOnClickListener(this.onForwardOptionsClick);
            this.labelText.setOnClickListener(this.onCountryClick);
            this.hintText.setOnLongClickListener(this.onLabelLongClick);
            this.secondButton.setOnClickListener(this.onSubscribeClick);
            this.buttonRenew.setOnClickListener(this.onUnsubscribeClick);
            this.buttonUnsubscribe.setOnClickListener(this.onRenewClick);
            this.buttonForwardOptions.setOnClickListener(this.onForwardToClick);
            this.labelCountry.setOnLongClickListener(this.onCountryLongClick);
        }
        if ((dirtyFlags & 0x180080L) != 0L) {
            this.statusText.setTextColor(statusTextColorValue);
        }
        if ((dirtyFlags & 0x180020L) != 0L) {
            this.iconView.setImageDrawable(iconValue);
        }
        if ((dirtyFlags & 0x180040L) != 0L) {
            // The flag brackets the setChecked call, so onCheckedChanged case 5, which runs inside
            // it when the state changes, returns without showing a dialog or disabling forwarding.
            settingForwardSwitch = true;
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notifySwitch, callForwardingEnabledValue);
            settingForwardSwitch = false;
        }
        if ((dirtyFlags & 0x190000L) != 0L) {
            // The same number string from field 16 is shown in valueText, hintText and
            // labelCountry.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, numberValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, numberValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelCountry, numberValue);
        }
        if ((dirtyFlags & 0x1a0000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleTextValue);
        }
        // The one flag resource id from field 13 is applied to both endIcon and startIcon, each
        // with R.drawable.noflag passed as the fallback drawable.
        if ((dirtyFlags & 0x182000L) != 0L) {
            ImageView endIconView = this.endIcon;
            ImageUtil.setImageButDefaultOnException(endIconView, flagResourceValue, ContextCompat.getDrawable(endIconView.getContext(), R.drawable.noflag));
            ImageView startIconView = this.startIcon;
            ImageUtil.setImageButDefaultOnException(startIconView, flagResourceValue, ContextCompat.getDrawable(startIconView.getContext(), R.drawable.noflag));
        }
        if ((dirtyFlags & 0x184000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endText, endLabelValue);
        }
        if ((dirtyFlags & 0x188000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondButton, buttonTextValue);
        }
        if ((dirtyFlags & 0x180100L) != 0L) {
            // layoutRoot is driven by the inverse of field 8, while the three details views take
            // the value itself.
            ViewVisibilityUtils.setVisibleOrGone(this.layoutRoot, detailsHidden);
            ViewVisibilityUtils.setVisibleOrGone(this.layoutVisibility, detailsVisible);
            ViewVisibilityUtils.setVisibleOrGone(this.dividerOne, detailsVisible);
            ViewVisibilityUtils.setVisibleOrGone(this.layoutCountry, detailsVisible);
        }
        if ((dirtyFlags & 0x180200L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelDidNumber, statusLabelValue);
        }
        if ((dirtyFlags & 0x180002L) != 0L) {
            this.labelDidNumber.setTextColor(statusLabelColorValue);
        }
        if ((dirtyFlags & 0x180004L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSubtitle, subtitleLabelValue);
        }
        // These six views depend on subscribedValue alone, so only field 10's bit (with the view
        // model and full-refresh bits) triggers them.
        if ((dirtyFlags & 0x180400L) != 0L) {
            ViewVisibilityUtils.setVisibleOrGone(this.dividerTwo, subscribedValue);
            ViewVisibilityUtils.setVisibleOrGone(this.layoutAutoRenew, subscribedValue);
            ViewVisibilityUtils.setVisibleOrGone(this.dividerThree, subscribedValue);
            ViewVisibilityUtils.setVisibleOrGone(this.layoutForwarding, subscribedValue);
            ViewVisibilityUtils.setVisibleOrGone(this.dividerFour, subscribedValue);
            ViewVisibilityUtils.setVisibleOrGone(this.layoutUnsubscribe, subscribedValue);
        }
        // Skipped in passes without fresh subscription values, which leaves the buttons as the
        // last such pass set them.
        if (subscriptionChanged) {
            ViewVisibilityUtils.setVisibleOrGone(this.buttonRenew, renewButtonVisible);
            ViewVisibilityUtils.setVisibleOrGone(this.buttonUnsubscribe, subscribedButtonsVisible);
            ViewVisibilityUtils.setVisibleOrGone(this.buttonForwardOptions, subscribedButtonsVisible);
        }
        if ((dirtyFlags & 0x180010L) != 0L) {
            this.detailText.setTextColor(detailTextColorValue);
        }
        if ((dirtyFlags & 0x180001L) != 0L) {
            this.chevronIcon.setImageDrawable(chevronIconValue);
        }
        if ((dirtyFlags & 0x180008L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trailingText, trailingLabelValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 1048576 is 0x100000, the bit present in every mask, so the next pass re-reads all
            // LiveData, rewrites all views and attaches listeners.
            mDirtyFlags = 1048576;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int var) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChevronIcon((MutableLiveData<?>) variable, var);
            case 1 :
                return onChangeViewModelStatusLabelColor((MutableLiveData<?>) variable, var);
            case 2 :
                return onChangeViewModelSubtitleLabel((MutableLiveData<?>) variable, var);
            case 3 :
                return onChangeViewModelTrailingLabel((MutableLiveData<?>) variable, var);
            case 4 :
                return onChangeViewModelDetailTextColor((MutableLiveData<?>) variable, var);
            case 5 :
                return onChangeViewModelIcon((MutableLiveData<?>) variable, var);
            case 6 :
                return onChangeViewModelCallForwardingEnabled((MutableLiveData<?>) variable, var);
            case 7 :
                return onChangeViewModelStatusTextColor((MutableLiveData<?>) variable, var);
            case 8 :
                return onChangeViewModelDetailsVisible((MutableLiveData<?>) variable, var);
            case 9 :
                return onChangeViewModelStatusLabel((MutableLiveData<?>) variable, var);
            case 10 :
                return onChangeViewModelSubscribed((MutableLiveData<?>) variable, var);
            case 11 :
                return onChangeViewModelAutoRenewEditable((MutableLiveData<?>) variable, var);
            case 12 :
                return onChangeViewModelAutoRenewEnabled((MutableLiveData<?>) variable, var);
            case 13 :
                return onChangeViewModelFlagResource((MutableLiveData<?>) variable, var);
            case 14 :
                return onChangeViewModelEndLabel((MutableLiveData<?>) variable, var);
            case 15 :
                return onChangeViewModelButtonText((MutableLiveData<?>) variable, var);
            case 16 :
                return onChangeViewModelNumber((MutableLiveData<?>) variable, var);
            case 17 :
                return onChangeViewModelSubtitleText((MutableLiveData<?>) variable, var);
        }
        return false;
    }
    private boolean onChangeViewModelChevronIcon(MutableLiveData<?> liveData, int fieldId) {
        // LiveData changes arrive with field id 0, the whole-object id, so only that id marks
        // field 0's bit.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusLabelColor(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleLabel(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrailingLabel(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetailTextColor(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCallForwardingEnabled(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusTextColor(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetailsVisible(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusLabel(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscribed(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoRenewEditable(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoRenewEnabled(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlagResource(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndLabel(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumber(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleText(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object source) {
        boolean variableSet = true;
        if (32 == variableId) {
            setActions((DIDSettingsEventHandler) source);
        }
        else if (39 == variableId) {
            setViewModel((DIDNumberSettingsViewModel) source);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setActions(@Nullable DIDSettingsEventHandler Actions) {
        // The handler is stored before the dirty bit is set so a pass started by this request sees
        // it.
        this.settingsActions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable DIDNumberSettingsViewModel ViewModel) {
        // Setting 0x80000 makes the next pass re-read every LiveData of the new view model and
        // move all observer registrations to it; a null view model unregisters them and binds
        // null, false or 0 values.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
}
