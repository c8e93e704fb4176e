/*
 * Builds the "more" page: onCreateView inflates the data-bound layout, creates a fragment-scoped
 * view model and wires the binding to it and to a MoreNavigator. setupViews observes the phone
 * number and, only in grid mode, turns the configured option list into MoreItem tiles, keeps the
 * enabled ones and hands them to a MoreItemAdapter; in any other mode it hides the list instead.
 * onResume and onPause form a pair: resume creates a presence controller, refreshes the view model
 * and registers the broadcast receiver, and pause unregisters the receiver and stops the
 * controller's timer.
 */
package com.elvalio.itelmobiledialer.ui.fragment.more;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.m0_2;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.MoreBinding;
import app.ui.binding.MoreListBinding;
import app.state.MorePageConfig;
import kotlin.jvm.internal.Intrinsics;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseFragment;
import com.elvalio.itelmobiledialer.config.MorePageItemsConfigurator$MorePageOptions;
import com.elvalio.itelmobiledialer.types.MoreViewType;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.PresenceStatusController;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Implementing MoreItemClickListener lets the fragment itself be passed as the listener that the
 * adapter and every view holder keep.
 */
public final class MoreFragment extends BaseFragment implements MoreItemClickListener {
    public MoreViewModel viewModel;
    public MoreBinding binding;
    public PresenceStatusController presenceStatusHelper;

    /**
     * The same receiver instance is registered in onResume and unregistered in onPause, so the two
     * calls must stay paired; Android throws IllegalArgumentException when unregistering a
     * receiver that is not registered.
     */
    public final m0_2 receiver = new m0_2(this, 26);
    public static MoreFragment instance;

    /**
     * Valid only after onCreateView assigns the binding; earlier access throws
     * UninitializedPropertyAccessException instead of returning null, and the trailing throw only
     * satisfies the compiler.
     */
    public MoreBinding getBinding() {
        MoreBinding moreBinding = binding;
        if (moreBinding != null) {
            return moreBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Same guard as getBinding: the view model exists only once onCreateView has run.
     */
    public MoreViewModel getViewModel() {
        MoreViewModel moreViewModel = viewModel;
        if (moreViewModel != null) {
            return moreViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        binding = (MoreBinding) inflated;
        // ViewModelProvider scoped to this fragment returns the same view model across
        // configuration changes, and it must be assigned before the binding receives it on the
        // next line.
        viewModel = new ViewModelProvider(this).get(MoreViewModel.class);

        getBinding().setViewModel(getViewModel());
        ((MoreListBinding) getBinding()).adapter = new MoreNavigator(this);
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // push updates to the views.
        getBinding().setLifecycleOwner(this);

        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();

        requireActivity().unregisterReceiver(receiver);

        // presenceStatusHelper is assigned only in onResume, so a pause that is not preceded by a
        // resume reaches the throw below. Cancelling and clearing the timer stops its ticks while
        // paused; the next resume builds a fresh controller.
        PresenceStatusController presenceStatusController = presenceStatusHelper;
        if (presenceStatusController != null) {
            CountDownTimer countDownTimer = presenceStatusController.timer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                presenceStatusController.timer = null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenceStatusHelper");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // A new controller is built on every resume, replacing the one whose timer was stopped in
        // the previous onPause.
        presenceStatusHelper = new PresenceStatusController(requireActivity, new androidx.camera.camera2.internal.g_2(this, 5));
        // Values are refreshed on every return to the foreground, not only when the view is first
        // created.
        getViewModel().updateValues();

        // While resumed, the receiver is registered for this single action only.
        IntentFilter intentFilter = new IntentFilter("com.elvalio.dialer.dialpad_intent_filter");
        registerBroadcastReceiver(receiver, intentFilter);
    }

    @Override
    public void setupViews() {
        MoreViewModel moreViewModel = getViewModel();

        // Observing with the fragment as lifecycle owner means phone number updates arrive only
        // while it is started, and the observer is removed when it is destroyed.
        PhoneNumberFlagHandler phoneNumberFlagHandler = new PhoneNumberFlagHandler(moreViewModel, this);
        ((MutableLiveData) moreViewModel.getPhoneNumber()).observe(this, value -> phoneNumberFlagHandler.invoke((String) value));

        Timber.Forest.d("MoreFragmentBasic " + MorePageConfig.itemList, new Object[0]);
        // Only grid mode builds tiles; in the else branch listViewVisibility is set to false and
        // no adapter is set.
        if(MorePageConfig.moreViewType == MoreViewType.GRID) {

            ArrayList<MoreItem> moreItems = new ArrayList<>();
            // Tiles keep the order of itemList, and a repeated option yields a repeated tile.
            for (MorePageItemsConfigurator$MorePageOptions moreItemType : MorePageConfig.itemList) {
                // A null entry fails here with NullPointerException instead of failing inside the
                // switch.
                Intrinsics.checkNotNull(moreItemType);

                // Each option's enabled flag comes from its MorePageConfig field, e.g. Settings
                // takes MorePageConfig.settings with the settings string and icon; if that flag is
                // false, the tile is removed below.
                MoreItem moreItem = switch (moreItemType) {
                    case MyAccount -> new MoreItem(moreItemType, MorePageConfig.myAccount, R.string.my_account, R.drawable.ic_more_my_account);
                    case Invite -> new MoreItem(moreItemType, MorePageConfig.invite, R.string.menu_invite, R.drawable.ic_invite);
                    case Settings -> new MoreItem(moreItemType, MorePageConfig.settings, R.string.settings, R.drawable.ic_more_settings);
                    case Recharge -> new MoreItem(moreItemType, MorePageConfig.recharge, R.string.recharge, R.drawable.ic_more_recharge);
                    case Packages -> new MoreItem(moreItemType, MorePageConfig.packages, R.string.packages, R.drawable.ic_more_package);
                    case Rates -> new MoreItem(moreItemType, MorePageConfig.rates, R.string.rates, R.drawable.ic_rates);
                    case Support -> new MoreItem(moreItemType, MorePageConfig.support, R.string.menu_support, R.drawable.ic_help_more);
                    case CallerId -> new MoreItem(moreItemType, MorePageConfig.callerId, R.string.caller_id, R.drawable.ic_callerid);
                    case DID -> new MoreItem(moreItemType, MorePageConfig.did, R.string.did, R.drawable.ic_did);
                    case Voicemail -> new MoreItem(moreItemType, MorePageConfig.voicemail, R.string.voice_mail, R.drawable.ic_voice_mail_more);
                    case Referral -> new MoreItem(moreItemType, MorePageConfig.referral, R.string.referral, R.drawable.ic_more_referral);
                    case SignOut -> new MoreItem(moreItemType, MorePageConfig.signout, R.string.sign_out, R.drawable.ic_logout);
                    case About -> new MoreItem(moreItemType, MorePageConfig.about, R.string.about, R.drawable.ic_more_about);
                    case Balance -> new MoreItem(moreItemType, MorePageConfig.balance, R.string.balance, R.drawable.ic_more_balance_transfer);
                    case BalanceTransfer -> new MoreItem(moreItemType, MorePageConfig.balanceTransfer, R.string.balanceTransfer, R.drawable.ic_more_balance_transfer);
                    case ShareLog -> new MoreItem(moreItemType, MorePageConfig.showShareLog, R.string.share_logs, R.drawable.ic_share);
                    case NewsFeed -> new MoreItem(moreItemType, MorePageConfig.newsfeed, R.string.news_feed, R.drawable.ic_more_news_feed);
                    case BillPay -> new MoreItem(moreItemType, MorePageConfig.billpay, R.string.bill_pay, R.drawable.ic_bill_pay_more);
                    case EarnCredit -> new MoreItem(moreItemType, MorePageConfig.earnCredit, R.string.earn_credit, R.drawable.ic_more_earn_credit);
                    case VideoStream -> new MoreItem(moreItemType, MorePageConfig.videoStream, R.string.video_streaming, R.drawable.ic_more_video_streaming);

                    // These options are always created disabled, so removeIf drops them and they
                    // never reach the grid even when listed in itemList.
                    case SupportCall -> new MoreItem(moreItemType, false, R.string.support_call, R.drawable.ic_help_more);
                    case SupportMail -> new MoreItem(moreItemType, false, R.string.support_email, R.drawable.ic_help_email_us);
                    case RateUs -> new MoreItem(moreItemType, false, R.string.rate_us, R.drawable.ic_rate_us);
                    case BalanceIVR -> new MoreItem(moreItemType, false, R.string.balance_ivr, R.drawable.ic_balance_ivr_more);
                    case NidVerification -> new MoreItem(moreItemType, false, R.string.nid_verification, R.drawable.ic_nid);
                    case Faq -> new MoreItem(moreItemType, false, R.string.faq, R.drawable.ic_help_faq_icon);

                    // Any other option becomes a disabled placeholder that uses the About title
                    // and icon, so it is filtered out as well.
                    default -> new MoreItem(moreItemType, false, R.string.about, R.drawable.ic_more_about);
                };

                moreItems.add(moreItem);
            }

            // Drop the items that are not enabled
            moreItems.removeIf(item -> !item.enabled);
            // Example: itemList [MyAccount, SupportCall, Settings] with myAccount true and
            // settings false leaves only the MyAccount tile in the adapter, which also receives
            // this fragment as its click listener.
            getBinding().setItemHandler(new MoreItemAdapter(moreItems, this));

        } else {
            ((MutableLiveData) moreViewModel.getListViewVisibility()).setValue(Boolean.FALSE);
        }
    }

}
