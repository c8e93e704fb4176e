/*
 * Drives the help screen's list of nine settings items: it attaches a click callback to each item
 * and sets each item's visibility. Eight items are shown or hidden from static flags in
 * `CallSettings2`, and the fifth follows a `LiveData` boolean from the settings action view model.
 * Setting the listener or the view model, or a change in the observed `LiveData`, each sets a
 * dirty bit and requests a rebind. `executeBindings` then applies only the parts those bits cover.
 * Clicks arrive in `_internalCallbackOnClick` with a source id from 1 to 9. That method routes
 * each one through the current `HelpEmailSender` to its `HelpActivity` to start a support flow,
 * send feedback or open a web page.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.ui.activity.WebViewActivity;
import com.elvalio.itelmobiledialer.ui.activity.about.AboutActivity;
import com.elvalio.itelmobiledialer.ui.activity.more_help.HelpActivity;
import com.elvalio.itelmobiledialer.ui.other.SettingsItemView;

import androidx.databinding.ViewDataBinding;

import viewbinding.IncludedLayoutBinding;
import app.state.CallSettings2;
import app.ui.widgets.ViewVisibilityUtils;
import callback.ClickHandler;
import callback.ClickListener;
import support.DeviceInfoViewModel;
import support.HelpEmailSender;

import java.util.ArrayList;

public final class HelpBinding extends SettingsBinding implements ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view carries a binding tag, so no id lookup table is needed.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final ClickListener aboutCallback;
    public final ClickListener backCallback;
    public final ClickListener callSupportCallback;
    public final ClickListener chatSupportCallback;
    public final ClickListener complainCallback;
    public final ClickListener faqCallback;
    public final ClickListener privacyCallback;
    public final ClickListener refundCallback;
    public final ClickListener termsCallback;
    /**
     * Bit 1 means the observed `LiveData` changed, bit 2 means the listener was set, bit 4 means
     * the settings action was set, and bit 8 means `invalidateAll` ran.
     */
    public long mDirtyFlags = -1;

    public HelpBinding(View root) {
        // 11 slots: the root at 0, the nine items at 1 to 9, and an included layout at 10.
        this(root, ViewDataBinding.mapBindings(null, root, 11, sIncludes, sViewsWithIds));
    }

    private HelpBinding(View root, Object[] bindings) {
        // The items are passed to the superclass in the order of slots 1, 2, 3, 9, 6, 4, 7, 8, 5.
        // The field names follow the superclass parameter order, not the slot order.
        super(null, root, (SettingsItemView) bindings[1], (SettingsItemView) bindings[2], (SettingsItemView) bindings[3], (SettingsItemView) bindings[9], (SettingsItemView) bindings[6], (SettingsItemView) bindings[4], (SettingsItemView) bindings[7], (SettingsItemView) bindings[8], (SettingsItemView) bindings[5]);
        this.firstItem.setTag((Object) null);
        this.secondItem.setTag((Object) null);
        this.thirdItem.setTag((Object) null);
        this.fourthItem.setTag((Object) null);
        this.fifthItem.setTag((Object) null);
        this.sixthItem.setTag((Object) null);
        this.seventhItem.setTag((Object) null);
        this.eighthItem.setTag((Object) null);
        this.ninthItem.setTag((Object) null);
        Object tenth_tt = bindings[10];
        // Slot 10 may be absent in some layout variants, so the included layout is bound only when
        // present.
        if (tenth_tt != null) {
            IncludedLayoutBinding.bind((View) tenth_tt);
        }
        ((LinearLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        // The ids 1 to 9 given to the listeners match the cases of `_internalCallbackOnClick`,
        // which decides what each item does.
        this.aboutCallback = new ClickListener(this, 9);
        this.privacyCallback = new ClickListener(this, 7);
        this.termsCallback = new ClickListener(this, 5);
        this.backCallback = new ClickListener(this, 3);
        this.callSupportCallback = new ClickListener(this, 1);
        this.refundCallback = new ClickListener(this, 8);
        this.complainCallback = new ClickListener(this, 6);
        this.faqCallback = new ClickListener(this, 4);
        this.chatSupportCallback = new ClickListener(this, 2);
        // Runs after the callbacks are built, because the first bind attaches them to the items.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        boolean enabled;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DeviceInfoViewModel settingsAction = this.settingsAction;
        // Mask 13 = 1 | 4 | 8: the enabled state is read again when its `LiveData` changes, when a
        // new settings action arrives, or on a full invalidate. Setting only the listener (bit 2)
        // skips it, because clicks read the listener at click time.
        long settingsActionFlags = 13 & dirtyFlags;
        if (settingsActionFlags != 0) {
            androidx.lifecycle.LiveData enabledState = settingsAction != null ? settingsAction.enabledState : null;
            // Registers this binding on the current `LiveData`; passing null when there is no view
            // model drops any earlier registration in local field 0.
            updateLiveDataRegistration(0, enabledState);
            // `safeUnbox` turns a null value into false, so the fifth item is hidden until the
            // view model supplies true.
            enabled = ViewDataBinding.safeUnbox(enabledState != null ? (Boolean) enabledState.getValue() : null);
        } else {
            enabled = false;
        }
        // Only a full invalidate re-attaches listeners and applies the static flags. For example,
        // a later `setSettingsAction` gives flags 4, and 8 & 4 = 0 skips this block.
        if ((8 & dirtyFlags) != 0) {
            this.firstItem.setOnClickListener(this.callSupportCallback);
            ViewVisibilityUtils.setVisibleOrGone(this.firstItem, CallSettings2.showCallSupport);
            this.secondItem.setOnClickListener(this.chatSupportCallback);
            ViewVisibilityUtils.setVisibleOrGone(this.secondItem, CallSettings2.showChatSupport);
            this.thirdItem.setOnClickListener(this.backCallback);
            ViewVisibilityUtils.setVisibleOrGone(this.thirdItem, CallSettings2.showFeedback);
            this.fourthItem.setOnClickListener(this.aboutCallback);
            ViewVisibilityUtils.setVisibleOrGone(this.fourthItem, CallSettings2.showAbout);
            // The fifth item gets no static flag here; its visibility comes only from `enabled`
            // below.
            this.fifthItem.setOnClickListener(this.complainCallback);
            this.sixthItem.setOnClickListener(this.faqCallback);
            ViewVisibilityUtils.setVisibleOrGone(this.sixthItem, CallSettings2.showFaq);
            this.seventhItem.setOnClickListener(this.privacyCallback);
            ViewVisibilityUtils.setVisibleOrGone(this.seventhItem, CallSettings2.showPrivacyPolicy);
            this.eighthItem.setOnClickListener(this.refundCallback);
            ViewVisibilityUtils.setVisibleOrGone(this.eighthItem, CallSettings2.showRefundPolicy);
            this.ninthItem.setOnClickListener(this.termsCallback);
            ViewVisibilityUtils.setVisibleOrGone(this.ninthItem, CallSettings2.showTermsAndConditions);
        }
        // Uses the same mask as the read above, so the fifth item never gets a default false that
        // was not computed from the view model.
        if (settingsActionFlags != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.fifthItem, enabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a full invalidate replaces any bits already pending.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the one registered in `executeBindings`.
        if (localFieldId != 0) {
            return false;
        }
        // Raises only the dirty bit; the method that dispatches `onFieldChange` is left to decide
        // whether to rebind.
        return onChangeSettingsAction((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    private boolean onChangeSettingsAction(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Only field id 0, the whole-object change, marks the value dirty; other property ids are
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setSettingsListener(HelpEmailSender listener) {
        this.settingsListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // 32 is the listener's variable id, matched again in `setVariable`.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 32 and 39 are the only variables accepted; any other id returns false.
        if (32 == variableId) {
            setSettingsListener((HelpEmailSender) variable);
            return true;
        } else if (39 != variableId) {
            return false;
        } else {
            setSettingsAction((DeviceInfoViewModel) variable);
            return true;
        }
    }

    @Override
    public void setSettingsAction(DeviceInfoViewModel settingsAction2) {
        this.settingsAction = settingsAction2;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // 39 is the settings action's variable id, matched again in `setVariable`.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        Class<WebViewActivity> webViewClass = WebViewActivity.class;
        switch (sourceId) {
            case 1:
                HelpEmailSender helpPresenter = this.settingsListener;
                if (helpPresenter != null) {
                    // The number of call types picks the path: none falls back to option 0, a
                    // single entry is used directly, and two or more open a chooser dialog listing
                    // them.
                    if (CallSettings2.callTypes.size() == 0) {
                        HelpActivity helpActivity = helpPresenter.helpActivity;
                        helpActivity.handleSupportOption(0);
                        return;
                    } else if (CallSettings2.callTypes.size() == 1) {
                        HelpActivity helpActivity2 = helpPresenter.helpActivity;
                        // For example, if `callTypes` holds one entry, that entry goes straight to
                        // `handleSupportOption` and no dialog is shown.
                        helpActivity2.handleSupportOption(((Number) CallSettings2.callTypes.get(0)).intValue());
                        return;
                    } else {
                        HelpActivity helpActivity3 = helpPresenter.helpActivity;
                        ArrayList<Integer> arrayList = CallSettings2.callTypes;
                        helpActivity3.showSupportOptionsDialog(arrayList, helpActivity3.getString(R.string.call_support_dialog));
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                HelpEmailSender helpPresenter2 = this.settingsListener;
                if (helpPresenter2 != null) {
                    // Same rule as call support, but over `chatTypes`, with option 3 as the
                    // fallback when the list is empty.
                    if (CallSettings2.chatTypes.size() == 0) {
                        HelpActivity helpActivity4 = helpPresenter2.helpActivity;
                        helpActivity4.handleSupportOption(3);
                        return;
                    } else if (CallSettings2.chatTypes.size() == 1) {
                        HelpActivity helpActivity5 = helpPresenter2.helpActivity;
                        helpActivity5.handleSupportOption(((Number) CallSettings2.chatTypes.get(0)).intValue());
                        return;
                    } else {
                        HelpActivity helpActivity6 = helpPresenter2.helpActivity;
                        ArrayList<Integer> arrayList2 = CallSettings2.chatTypes;
                        helpActivity6.showSupportOptionsDialog(arrayList2, helpActivity6.getString(R.string.chat_support_dialog));
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                HelpEmailSender helpPresenter3 = this.settingsListener;
                if (helpPresenter3 != null) {
                    helpPresenter3.sendFeedbackEmail();
                    return;
                }
                return;
            case 4:
                HelpEmailSender helpPresenter4 = this.settingsListener;
                if (helpPresenter4 != null) {
                    // The FAQ page opens through the activity's generic launcher with the web view
                    // class, the FAQ link and the FAQ title.
                    helpPresenter4.helpActivity.startWebViewActivity(webViewClass, helpPresenter4.helpActivity.getString(R.string.faqLink), null, helpPresenter4.helpActivity.getString(R.string.faq), false);
                    return;
                }
                return;
            case 5:
                HelpEmailSender helpPresenter5 = this.settingsListener;
                if (helpPresenter5 != null) {
                    WebViewActivity.start(helpPresenter5.helpActivity, helpPresenter5.helpActivity.getString(R.string.termsAndConditionLink), helpPresenter5.helpActivity.getString(R.string.term_and_conditions), false);
                    return;
                }
                return;
            case 6:
                HelpEmailSender helpPresenter6 = this.settingsListener;
                if (helpPresenter6 != null) {
                    // The complaint URL is built by appending the stored user phone number, then
                    // "&handset=" and the view model's device name, to the configured link. The
                    // link text must therefore end where a query value can follow.
                    String complainUrl = helpPresenter6.helpActivity.getString(R.string.complainUsLink);
                    helpPresenter6.helpActivity.getViewModel();
                    String userPhoneNo = PreferenceDataManager.getUserPhoneNo();
                    helpPresenter6.helpActivity.startWebViewActivity(webViewClass, complainUrl + userPhoneNo + "&handset=" + helpPresenter6.helpActivity.getViewModel().deviceName, null, helpPresenter6.helpActivity.getString(R.string.complain_us), false);
                    return;
                }
                return;
            case 7:
                HelpEmailSender helpPresenter7 = this.settingsListener;
                if (helpPresenter7 != null) {
                    WebViewActivity.start(helpPresenter7.helpActivity, helpPresenter7.helpActivity.getString(R.string.privacyPolicyLink), helpPresenter7.helpActivity.getString(R.string.privacy_policy), false);
                    return;
                }
                return;
            case 8:
                HelpEmailSender helpPresenter8 = this.settingsListener;
                if (helpPresenter8 != null) {
                    WebViewActivity.start(helpPresenter8.helpActivity, helpPresenter8.helpActivity.getString(R.string.refundPolicyLink), helpPresenter8.helpActivity.getString(R.string.refund_policy), false);
                    return;
                }
                return;
            case 9:
                HelpEmailSender helpPresenter9 = this.settingsListener;
                if (helpPresenter9 != null) {
                    String aboutUrl = helpPresenter9.helpActivity.getString(R.string.aboutUsLink);
                    // An empty about link selects the in-app about screen; any other value opens
                    // it in the web view with the help-about title.
                    if (aboutUrl.length() == 0) {
                        helpPresenter9.helpActivity.startSpecificActivity(AboutActivity.class);
                        return;
                    } else {
                        WebViewActivity.start(helpPresenter9.helpActivity, helpPresenter9.helpActivity.getString(R.string.aboutUsLink), helpPresenter9.helpActivity.getString(R.string.help_about), false);
                        return;
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
