/*
 * Binds PackageItem rows into the purchase_package_item layout for a list adapter. bindItem builds
 * two display strings and writes them onto the item before binding it. The first is a price line,
 * or in usage mode a line for remaining credit, minutes or SMS; the second is a validity line.
 * Diffing treats items with the same packageID as the same row, and the row is rebound when its
 * credit, unused minutes or unused SMS change.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.ui.binding.BasePackageItemBinding;

import com.alaap.app.R;
import com.bumptech.glide.Glide;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.utils.date_time.DateUtil;
import com.solnetro.base.data.api.roaming.PackageItem;
import com.elvalio.itelmobiledialer.base.DataBindingListAdapter;
import com.elvalio.itelmobiledialer.base.DataBindingViewHolder;

import util.StringUtil;

import java.text.DecimalFormat;
import java.util.Objects;

public final class PackageAdapter extends DataBindingListAdapter {
    public final Context context;
    /**
     * When true, the row shows remaining usage and subscribed is bound as false. When false, the
     * row shows the price and subscribed is true.
     */
    public final boolean showUsage;
    public final PackageListener listener;

    public PackageAdapter(Context context, PackageListener listener, boolean showUsage) {
        super(R.layout.purchase_package_item);
        this.listener = listener;
        this.showUsage = showUsage;
        this.context = context;
    }

    @Override
    public final void bindItem(DataBindingViewHolder holder, int position, Object obj) {
        PackageItem item = (PackageItem) obj;
        BasePackageItemBinding packageItemBinding = (BasePackageItemBinding) holder.binding;

        packageItemBinding.setHandler(listener);
        packageItemBinding.setSubscribed(!showUsage);
        packageItemBinding.setLoading(false);
        // Set back to visible on every bind because rows are recycled and a previous item may have
        // hidden this view.
        packageItemBinding.validityView.setVisibility(View.VISIBLE);

        String price = "";
        if (!showUsage) {
            // For example, the symbol "$" and the total "10" give "$ 10".
            price = item.getCurrencySymbol() + " " + item.getTotalPackageValue();
        } else {
            if (item.getPackageType() == 1 && item.getCreditLeft() != null && item.getCreditLeft().length() != 0) {
                // The pattern keeps at most two decimals and drops trailing zeros, so "7.00" shows
                // as "7" and "3.1" stays "3.1". parseDouble throws if creditLeft is not numeric.
                DecimalFormat decimalFormat = new DecimalFormat("##.##");
                price = Supplier.getString(R.string.credit_left) + " " + decimalFormat.format(Double.parseDouble(item.getCreditLeft()));
            } else if (item.getPackageType() == 3) {
                price = Supplier.getString(R.string.unlimited);
            } else if (item.getUnUsedMin() != null || item.getUnUsedSMS() != null) {
                if (item.getUnUsedMin() != null)
                    price = Supplier.getString(R.string.minutes_left) + " " + item.getUnUsedMin() + " ";

                if (item.getUnUsedSMS() != null)
                    price = StringUtil.newStringBuilder(price).append(Supplier.getString(R.string.sms_left)).append(" ").append(item.getUnUsedSMS()).toString();


            } else {
                // Only this branch hides the validity view; the price stays empty.
                packageItemBinding.validityView.setVisibility(View.GONE);
            }


        }

        // The computed text is stored on the item itself, so the layout reads it from the
        // PackageItem rather than from the adapter.
        item.setPackageValueInClientCurrency(price);

        String validity = "";


        // Type 4 takes precedence; after it, validityPeriod is used before validity, and only the
        // validity branch appends the activation and deactivation dates. A value of 1 uses the
        // singular day string, e.g. "<valid_for> 1 <day>"; larger values fill the plural days
        // format with the number.
        if (item.getPackageType() == 4) validity = Supplier.getString(R.string.lftme_validity);
       else if (item.getValidityPeriod() != null && item.getValidityPeriod() > 0) {
            validity = Supplier.getString(R.string.valid_for) + " " + (item.getValidityPeriod() == 1 ? item.getValidityPeriod() + " " + Supplier.getString(R.string.day) : String.format(Supplier.getString(R.string.days), item.getValidityPeriod()));
        } else if (item.getValidity() != null && item.getValidity() > 0) {
            validity = Supplier.getString(R.string.valid_for) + " " + (item.getValidity() == 1 ? item.getValidity() + " " + Supplier.getString(R.string.day) : String.format(Supplier.getString(R.string.days), item.getValidity())) + " (" +  DateUtil.INSTANCE.getDate(item.getActivationTime())
                    + " " + Supplier.getString(R.string.to) + " " + DateUtil.INSTANCE.getDate(item.getDeActivationTime()) + ")";
        }
        // Stays empty when no branch applies, so the row shows no validity text.
        item.setValidityPeriodStr(validity);
        packageItemBinding.setPackageItem(item);
        // If the thumbnail fails to load, the ic_more_package icon is shown, and the same icon is
        // shown while loading.
        Glide.with(context)
                .asDrawable()
                .load(Uri.parse(item.getThumbnail()))
                .placeholder(R.drawable.ic_more_package)
                .error(R.drawable.ic_more_package)
                .into(packageItemBinding.iconView);
    }


    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Rows match by packageID alone, so the same package keeps its row across list updates.
        return ((PackageItem) oldItem).getPackageID().equals(((PackageItem) newItem).getPackageID());
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Contents compare packageID and the remaining usage and credit, so usage changes on the
        // same package rebind the row.
        PackageItem oldPackage = (PackageItem) oldItem;
        PackageItem newPackage = (PackageItem) newItem;
        return oldPackage.getPackageID().equals(newPackage.getPackageID())
                && Objects.equals(oldPackage.getCreditLeft(), newPackage.getCreditLeft())
                && Objects.equals(oldPackage.getUnUsedMin(), newPackage.getUnUsedMin())
                && Objects.equals(oldPackage.getUnUsedSMS(), newPackage.getUnUsedSMS());
    }
}
