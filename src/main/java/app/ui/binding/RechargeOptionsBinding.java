/*
 * Binds a recharge options screen made of payment rows, each a SettingsItemView. Seven rows are
 * handed to the SettingsBinding4 constructor and five more are kept here. Every row gets a
 * ClickListener with its own source id, and each click goes through _internalCallbackOnClick,
 * which uses the RechargePresenter's fragment to start the matching payment flow. Row visibility
 * comes from static AppConfig flags, read during the bit-2 pass that invalidateAll requests. The
 * presenter given to setViewModel is read only when a row is tapped, so setting it changes no
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.config.ITelPaymentApiType;
import com.elvalio.itelmobiledialer.recharge.InAppPurchase.GoogleInAppPurchaseActivity;
import com.elvalio.itelmobiledialer.ui.activity.WebViewActivity;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.mpesa.MpesaRechargeActivity;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.report.RechargeReportActivity;
import com.elvalio.itelmobiledialer.ui.other.SettingsItemView;

import callback.ClickHandler;
import callback.ClickListener;
import app.state.AppConfig;
import appconfig.RechargeOptions;
import recharge.RechargePresenter;
import app.ui.widgets.ViewVisibilityUtils;

import java.util.Locale;

public final class RechargeOptionsBinding extends SettingsBinding4 implements ClickHandler {
    /**
     * Bit 2 requests wiring and visibility, and bit 1 records a new presenter; the starting -1 is
     * replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    public final SettingsItemView googlePayItem;
    public final SettingsItemView inAppPurchaseItem;
    public final SettingsItemView pesapalItem;
    public final SettingsItemView paypalItem;
    public final SettingsItemView mpesaItem;
    public final ClickListener debitCardListener;
    public final ClickListener salesPointListener;
    public final ClickListener comingSoonListener;
    public final ClickListener bkashListener;
    public final ClickListener paypalListener;
    public final ClickListener inAppPurchaseListener;
    public final ClickListener reportListener;
    public final ClickListener googlePayListener;
    public final ClickListener voucherListener;
    public final ClickListener nagadListener;
    public final ClickListener mpesaListener;
    public final ClickListener pesapalListener;

    public RechargeOptionsBinding(View rootView) {
        // No id map is passed; the 13 slots hold the root in slot 0 and the twelve rows in slots 1
        // to 12.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 13, null, null));
    }

    private RechargeOptionsBinding(View root, Object[] bindings) {
        // Slots 7, 1, 8, 10, 12, 11 and 9 go to the base constructor in that order, while slots 2
        // to 6 become the fields below.
        super(null, root, (SettingsItemView) bindings[7], (SettingsItemView) bindings[1], (SettingsItemView) bindings[8],
                (SettingsItemView) bindings[10], (SettingsItemView) bindings[12], (SettingsItemView) bindings[11],
                (SettingsItemView) bindings[9]);
        firstItem.setTag(null);
        secondItem.setTag(null);
        final View container = (LinearLayout) bindings[0];

        container.setTag(null);

        googlePayItem = (SettingsItemView) bindings[2];
        googlePayItem.setTag(null);
        inAppPurchaseItem = (SettingsItemView) bindings[3];
        inAppPurchaseItem.setTag(null);
        pesapalItem = (SettingsItemView) bindings[4];
        pesapalItem.setTag(null);
        paypalItem = (SettingsItemView) bindings[5];
        paypalItem.setTag(null);
        mpesaItem = (SettingsItemView) bindings[6];
        mpesaItem.setTag(null);
        thirdItem.setTag(null);
        fourthItem.setTag(null);
        fifthItem.setTag(null);
        sixthItem.setTag(null);
        seventhItem.setTag(null);
        setRootTag(root);
        // listeners
        debitCardListener = new ClickListener(this, 1);
        salesPointListener = new ClickListener(this, 11);
        comingSoonListener = new ClickListener(this, 9);
        bkashListener = new ClickListener(this, 7);
        paypalListener = new ClickListener(this, 5);
        inAppPurchaseListener = new ClickListener(this, 3);
        reportListener = new ClickListener(this, 12);
        googlePayListener = new ClickListener(this, 2);
        voucherListener = new ClickListener(this, 10);
        nagadListener = new ClickListener(this, 8);
        mpesaListener = new ClickListener(this, 6);
        pesapalListener = new ClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // All wiring and visibility happen only on bit 2, and AppConfig flags are read only here,
        // so a flag changed later shows only after another invalidateAll.
        if ((dirtyFlags & 2) != 0) {
            this.firstItem.setOnClickListener(this.bkashListener);
            ViewVisibilityUtils.setVisibleOrGone(this.firstItem,
                    AppConfig.showBkash);
            this.secondItem.setOnClickListener(this.debitCardListener);
            ViewVisibilityUtils.setVisibleOrGone(this.secondItem,
                    AppConfig.showDebitCard);
            this.googlePayItem.setOnClickListener(this.googlePayListener);
            ViewVisibilityUtils.setVisibleOrGone(this.googlePayItem,
                    AppConfig.showGooglePay);
            this.inAppPurchaseItem.setOnClickListener(
                    this.inAppPurchaseListener);
            ViewVisibilityUtils.setVisibleOrGone(this.inAppPurchaseItem,
                    AppConfig.showInAppPurchase);
            this.pesapalItem.setOnClickListener(this.pesapalListener);
            ViewVisibilityUtils.setVisibleOrGone(this.pesapalItem,
                    AppConfig.showPesapal);
            this.paypalItem.setOnClickListener(this.paypalListener);
            ViewVisibilityUtils.setVisibleOrGone(this.paypalItem,
                    AppConfig.showPaypal);
            this.mpesaItem.setOnClickListener(this.mpesaListener);
            ViewVisibilityUtils.setVisibleOrGone(this.mpesaItem,
                    AppConfig.showMpesa);
            this.thirdItem.setOnClickListener(this.nagadListener);
            ViewVisibilityUtils.setVisibleOrGone(this.thirdItem,
                    AppConfig.showNagad);
            this.fourthItem.setOnClickListener(this.voucherListener);
            ViewVisibilityUtils.setVisibleOrGone(this.fourthItem,
                    AppConfig.showRechargeCard);
            this.fifthItem.setOnClickListener(this.reportListener);
            ViewVisibilityUtils.setVisibleOrGone(this.fifthItem,
                    AppConfig.showRechargeReport);
            this.sixthItem.setOnClickListener(this.salesPointListener);
            ViewVisibilityUtils.setVisibleOrGone(this.sixthItem,
                    AppConfig.showSalesPoint);
            this.seventhItem.setOnClickListener(this.comingSoonListener);
            ViewVisibilityUtils.setVisibleOrGone(this.seventhItem,
                    AppConfig.showComingSoon);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Every case reads the presenter anew and does nothing while it is null, so a tap before
        // setViewModel is ignored.
        RechargePresenter viewModel;
        viewModel = null;
        switch (sourceId) {
            case 1: {
                viewModel = this.viewModel;
                 if (viewModel != null) {
                     // The debit card row takes its payment type from RechargeOptions.current,
                     // while the other card-flow rows pass a fixed ITelPaymentApiType; the last
                     // argument is a title from string resources.
                     viewModel.fragment.startDebitCreditCard(viewModel.fragment.requireActivity(), RechargeOptions.current.paymentMethod.type,
                             viewModel.fragment.requireActivity().getString(R.string.debit_credit_card));
                 }
            }
            break;
            case 2: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.fragment.startDebitCreditCard(viewModel.fragment.requireActivity(), ITelPaymentApiType.GooglePay.type,
                            viewModel.fragment.requireActivity().getString(R.string.google_pay));
                }
            }
            break;
            case 3: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // In-app purchase, M-Pesa and the report each open a fixed activity through
                    // startSpecificActivity instead of the card flow.
                    viewModel.fragment.startSpecificActivity(GoogleInAppPurchaseActivity.class);
                }
            }
            break;
            case 4: {
                viewModel = this.viewModel;
                if(viewModel!=null){
                    // The Pesapal link resource is a format string filled with the stored user
                    // name, formatted with the default locale and opened in WebViewActivity with a
                    // final flag of false, where the sales point case passes true.
                    Locale locale = Locale.getDefault();
                    String format = viewModel.fragment.getString(R.string.appPesapalLink);
                    Object[] objArr = new Object[]{PreferenceDataManager.getUserName()};
                    viewModel.fragment.startWebViewActivity(WebViewActivity.class, String.format(locale, format, objArr), null, viewModel.fragment.requireActivity().getString(R.string.pesapal), false);
                }
            }
            break;
            case 5: {
                viewModel = this.viewModel;
                if(viewModel!=null){
                    viewModel.fragment.startDebitCreditCard(viewModel.fragment.requireActivity(), ITelPaymentApiType.PayPal.type,
                            viewModel.fragment.requireActivity().getString(R.string.paypal));
                }
            }
            break;
            case 6: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.fragment.startSpecificActivity(MpesaRechargeActivity.class);
                }
            }
            break;
            case 7: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.fragment.startDebitCreditCard(viewModel.fragment.requireActivity(), ITelPaymentApiType.Bkash.type,
                            viewModel.fragment.requireActivity().getString(R.string.bKash));
                }
            }
            break;
            case 8: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.fragment.startDebitCreditCard(viewModel.fragment.requireActivity(), ITelPaymentApiType.Nagad.type,
                            viewModel.fragment.requireActivity().getString(R.string.nagad));
                }
            }
            break;
            case 9: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // Source 9 only shows a short toast and opens nothing.
                    viewModel.fragment.toastShort("Coming Soon");
                }
            }
            break;
            case 10: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.fragment.startDebitCreditCard(viewModel.fragment.requireActivity(), ITelPaymentApiType.ITelCodeVoucher.type,
                            viewModel.fragment.requireActivity().getString(R.string.recharge_card));
                }
            }
            break;
            case 11: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.fragment.startWebViewActivity(WebViewActivity.class, viewModel.fragment.requireActivity().getString(R.string.salesPointLink), null,
                            viewModel.fragment.requireActivity().getString(R.string.recharge_sales_point), true);
                }
            }
            break;
            case 12: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.fragment.startSpecificActivity(RechargeReportActivity.class);
                }
            }
            break;
            // Ids outside 1 to 12 are ignored.
            default: {
                 // Nothing to do
            }
            break;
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
            // Assigning 2 instead of OR-ing clears bit 1, which executeBindings never tests.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int type, Object value) {
        // Variable id 32 is the only one accepted; it maps to setViewModel, and any other id
        // returns false.
        if (32 == type) {
            setViewModel((RechargePresenter) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(RechargePresenter viewModel) {
        // Bit 1 has no branch in executeBindings, so this only stores the presenter for later
        // clicks, and the rebind it requests changes no view.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call is given no local field count, and nothing here registers an observed
        // object, so no field change is ever reported.
        return false;
    }
}
