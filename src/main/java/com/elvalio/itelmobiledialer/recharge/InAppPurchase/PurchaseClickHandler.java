/*
 * Shared click listener in which kind picks what a tapped row does: target is cast to the adapter
 * that owns the row, and index names the row. Kind 0 records the chosen credit item on the
 * purchase activity and redraws the list; kind 1 opens number details; kind 2 opens the purchase
 * dialog for a package. Any other kind builds a bottom-aligned confirmation dialog for roaming
 * activation. Its price is the number's setup cost plus its value, and its billing period comes
 * from the number's type.
 */
package com.elvalio.itelmobiledialer.recharge.InAppPurchase;

import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.alaap.app.R;
import com.solnetro.base.data.api.roaming.PackageItem;
import com.solnetro.base.data.model.did.DIDV3;
import com.solnetro.base.data.model.did.DIDV3.DIDType;
import com.elvalio.itelmobiledialer.ui.feature.did.add.AvailAbleDidAdapter;
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageListenerImpl;
import com.elvalio.itelmobiledialer.ui.feature.packages.outcall.outcall_package.PopularPackageAdapter;
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did.BuyDidClickListener;
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did.RoamingFragment;
import app.permission.DismissDialogClickListener;
import kotlin.jvm.internal.Intrinsics;
import roaming.GlobalPackArrayAdapter;

import java.util.Arrays;

public final class PurchaseClickHandler implements android.view.View.OnClickListener {
    /**
     * Any value other than 0, 1 or 2 falls through to the roaming dialog, and target must then be
     * a GlobalPackArrayAdapter.
     */
    public final int kind;
    public final Object target;
    /**
     * Adapter position captured when the listener was built.
     */
    public final int index;

    public PurchaseClickHandler(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    public final void onClick(android.view.View view) {
        int kind = this.kind;
        int index = this.index;
        Object target = this.target;
        switch (kind) {
            case 0:
                PurchaseListAdapter purchaseListAdapter = (PurchaseListAdapter) target;
                ((GoogleInAppPurchaseActivity) purchaseListAdapter.data).selectedIndex = index;
                // After selectedIndex changes, every row is rebound, so only the clicked row shows
                // its title text.
                purchaseListAdapter.notifyDataSetChanged();
                return;
            case 1:
                AvailAbleDidAdapter.openDidInfo((AvailAbleDidAdapter) target, index);
                return;
            case 2:
                PopularPackageAdapter packageAdapter = (PopularPackageAdapter) target;
                ((PackageListenerImpl) packageAdapter.listener).showPurchaseDialog((PackageItem) packageAdapter.groups.get(index));
                return;
            default:
                GlobalPackArrayAdapter adapter = (GlobalPackArrayAdapter) target;
                int defaultKind = GlobalPackArrayAdapter.DEFAULT_KIND;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The item is read by the captured index, and a null item fails the check that
                // follows.
                Object item = adapter.getMDIDs().get(index);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                // Yearly gives 12 months, Quaterly 3, and Monthly or any other type 1.
                DIDV3 didv3 = (DIDV3) item;
                // billing period in months
                int months = didv3.getType() == DIDType.Yearly ? 12 : didv3.getType() == DIDType.Quaterly ? 3 : 1;
                RoamingFragment fragment = adapter.getMFragment();
                fragment.getClass();
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNull(requireActivity);
                // Built on the fragment's activity; requireActivity throws if the fragment is not
                // attached.
                final android.app.Dialog dialog = new android.app.Dialog(requireActivity, R.style.DialogSlideAnim);
                dialog.setContentView(R.layout.dialog_yes_no);
                android.view.Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog is full width and as
                // tall as its content.
                window.setLayout(-1, -2);
                android.view.Window window2 = dialog.getWindow();
                Intrinsics.checkNotNull(window2);
                // 80 is Gravity.BOTTOM, which pins the dialog to the bottom of the screen.
                window2.setGravity(80);
                // Back press and outside taps do not close it; closing is left to the button
                // listeners.
                dialog.setCancelable(false);
                android.widget.TextView textView = (android.widget.TextView) dialog.findViewById(R.id.textTitleContent);
                android.widget.TextView textView2 = (android.widget.TextView) dialog.findViewById(R.id.textMessageContent);
                android.widget.Button button = (android.widget.Button) dialog.findViewById(R.id.buttonYes);
                Button button2 = (Button) dialog.findViewById(R.id.buttonNo);
                final RoamingFragment roamingFragment = fragment;
                button.setText(roamingFragment.getString(R.string.txt_confirm));
                button2.setText(roamingFragment.getString(R.string.dismiss));
                textView.setText(R.string.roaming_activation);
                if (didv3.getType() == DIDType.Monthly) {
                    roamingFragment.getString(R.string.txt_month);
                } else if (didv3.getType() == DIDType.Quaterly) {
                    roamingFragment.getString(R.string.txt_months);
                } else if (didv3.getType() == DIDType.Yearly) {
                    roamingFragment.getString(R.string.txt_year);
                }
                Object[] objArr = new Object[1];
                Double value = didv3.getValue();
                // The charge is the setup cost plus the value, with a null value counted as 0; for
                // example, setup 2.0 and value 5.5 give 7.5, shown as "$7.5" by %s.
                double setupCost = didv3.getSetupCost() + (value != null ? value.doubleValue() : 0.0d);
                objArr[0] = Double.valueOf(setupCost);
                String format = String.format("You shall be charged $%s for activating roaming for your number.", Arrays.copyOf(objArr, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                textView2.setText(format);
                final double cost = setupCost;
                final int monthCount = months;
                // Confirm hands the dialog, total cost, fragment, number and month count to
                // BuyDidClickListener.
                button.setOnClickListener(new BuyDidClickListener(dialog, cost, roamingFragment, didv3, monthCount));
                button2.setOnClickListener(new DismissDialogClickListener(dialog, 3));
                dialog.show();
                return;
        }
    }
}
