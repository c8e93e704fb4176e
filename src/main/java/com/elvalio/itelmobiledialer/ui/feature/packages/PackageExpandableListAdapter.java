/*
 * Shows packages grouped under headings in an ExpandableListView. groups gives the group keys in
 * display order, and packagesByGroup maps each key to its items; every count, child and header
 * lookup goes through both. Each group and child view is inflated fresh on every call, without
 * using convertView. Headers take their title and icon from the first package in the group. Child
 * rows show the currency symbol with the price and a validity line built as in PackageAdapter.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.BasePackageItemBinding;
import app.ui.binding.UserProfileBinding;

import app.chat.ChatStarter2;

import com.alaap.app.R;
import com.bumptech.glide.Glide;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.utils.date_time.DateUtil;
import com.solnetro.base.data.api.roaming.PackageItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PackageExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Group keys in display order; the positions that the list view passes in index into this
     * list.
     */
    public List<String> groups;
    public Map<String, List<PackageItem>> packagesByGroup;
    public final PackageListener listener;

    public PackageExpandableListAdapter(List<String> groups, Map<String, List<PackageItem>> packagesByGroup, PackageListener listener) {
        this.groups = groups;
        this.packagesByGroup = packagesByGroup;
        this.listener = listener;
    }

    @Override public final Object getChild(int groupPosition, int childPosition) {
        List list = packagesByGroup.get(groups.get(groupPosition));
        // When the key has no list, getChildrenCount returns 0 for that group.
        return list != null ? list.get(childPosition) : new ArrayList<>();
    }

    @Override public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override public final long getChildId(int groupPosition, int childPosition) {
        // Child and group IDs are simply their positions within their parent.
        return (long) childPosition;
    }


    @Override public final View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        UserProfileBinding userProfileBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.package_group_item, parent, false);

        userProfileBinding.setSubtitle(groups.get(groupPosition));
        // The icon's selected state follows whether the group is expanded.
        userProfileBinding.iconView.setSelected(isExpanded);

        List<PackageItem> g = packagesByGroup.get(groups.get(groupPosition));

        // An empty or missing group keeps the layout's default title and loads no avatar.
        if (g != null && g.size() > 0) {
            userProfileBinding.setTitle(g.get(0).getSubtitle());
            // When the first item's groupID is -1, no avatar is loaded.
            if (g.get(0).getGroupID() != -1)
                Glide.with(parent.getContext())
                        .asDrawable()
                        .load(Uri.parse(g.get(0).getThumbnail()))
                        .placeholder(R.drawable.ic_more_package)
                        .error(R.drawable.ic_more_package)
                        .into(userProfileBinding.avatarView);

        }

        // While ChatStarter2.isInitialized is true, drawing a header also expands its group. The
        // parent must be an ExpandableListView for this cast to work.
        if (ChatStarter2.isInitialized) ((ExpandableListView) parent).expandGroup(groupPosition);
        return userProfileBinding.getRoot();
    }

    @Override public final int getChildrenCount(int groupPosition) {
        List g = packagesByGroup.get(groups.get(groupPosition));
        // A key with no list counts as zero children.
        return g != null ? g.size() : 0;
    }

    @Override public final boolean hasStableIds() {
        return true;
    }

    @Override public final int getGroupCount() {
        return groups.size();
    }

    @Override public final long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override public final Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        PackageItem item = (PackageItem) getChild(groupPosition, childPosition);

        BasePackageItemBinding packageItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.purchase_package_item, parent, false);

        packageItemBinding.setHandler(listener);
        // Unlike in PackageAdapter, these rows always bind subscribed as true and always show the
        // price.
        packageItemBinding.setSubscribed(true);
        packageItemBinding.setLoading(false);

        // No space is placed between the symbol and the value here, so "$" and "10" give "$10".
        item.setPackageValueInClientCurrency(item.getCurrencySymbol() + item.getTotalPackageValue());
        String validity = "";

        // Same validity rules as in PackageAdapter: type 4 first, then validityPeriod, then
        // validity with the activation and deactivation dates appended.
        if (item.getPackageType() == 4) validity = Supplier.getString(R.string.lftme_validity);
        else if (item.getValidityPeriod() != null && item.getValidityPeriod() > 0) {
            validity = Supplier.getString(R.string.valid_for) + " " + (item.getValidityPeriod() == 1 ? item.getValidityPeriod() + " " + Supplier.getString(R.string.day) : String.format(Supplier.getString(R.string.days), item.getValidityPeriod()));
        } else if (item.getValidity() != null && item.getValidity() > 0) {
            validity = Supplier.getString(R.string.valid_for) + " " + (item.getValidity() == 1 ? item.getValidity() + " " + Supplier.getString(R.string.day) : String.format(Supplier.getString(R.string.days), item.getValidity())) + " (" + DateUtil.INSTANCE.getDate(item.getActivationTime()) + " " + Supplier.getString(R.string.to) + " " + DateUtil.INSTANCE.getDate(item.getDeActivationTime()) + ")";
        }
        item.setValidityPeriodStr(validity);

        packageItemBinding.setPackageItem(item);

        Glide.with(parent.getContext())
                .asDrawable()
                .load(Uri.parse(item.getThumbnail()))
                .placeholder(R.drawable.ic_more_package)
                .error(R.drawable.ic_more_package)
                .into(packageItemBinding.iconView);
        return packageItemBinding.getRoot();
    }

}
