/*
 * Backs an expandable list of packages: each group is a PackageItem drawn as a header with its
 * name, subtitle, price, expand indicator and country flag, and its children are strings looked up
 * in childrenByGroup using the group object itself as the key. getGroupCount and getChildrenCount
 * size the list. The two view methods set every field on each call, so a reused row shows no stale
 * data. Each child row's buy button gets a PurchaseClickHandler built from the group position and
 * this adapter.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages.outcall.outcall_package;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alaap.app.R;
import com.solnetro.base.apputil.utils.TopupUtil;
import com.solnetro.base.apputil.values.Constants;
import com.solnetro.base.data.api.roaming.PackageItem;
import com.solnetro.base.util.Country;
import com.elvalio.itelmobiledialer.recharge.InAppPurchase.PurchaseClickHandler;
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageListener;

import country.CountryRegistry;

import app.helper.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class PopularPackageAdapter extends BaseExpandableListAdapter {
    /**
     * Group items, cast to PackageItem when drawn; their order gives the group positions.
     */
    public final List groups;
    /**
     * Maps a group object to its list of child strings; a group with no entry here has zero
     * children.
     */
    public final HashMap childrenByGroup;
    /**
     * The only constructor sets this to true, so the flag lookup branch is the one taken.
     */
    public final boolean showFlags;
    public final PackageListener listener;

    public PopularPackageAdapter(List groups, HashMap childrenByGroup, PackageListener listener) {
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
        this.showFlags = true;
        this.listener = listener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Object group = this.groups.get(groupPosition);
        List children = (List)this.childrenByGroup.get(group);
        // Returns null when the group has no entry in the map, instead of failing on the missing
        // list.
        return children != null ? children.get(childPosition) : null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return (long)childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String childText = (String)this.getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater)parent.getContext().getSystemService("layout_inflater");
            convertView = infalInflater.inflate(R.layout.list_item_child_popular_pkg, (ViewGroup)null);
        }

        TextView lblListItem = (TextView)convertView.findViewById(R.id.lblListItem);
        lblListItem.setText((CharSequence)childText);
        // The handler gets the group position, not the child position, so every child row of one
        // group hands it the same value.
        convertView.findViewById(R.id.buy).setOnClickListener(new PurchaseClickHandler(groupPosition, 2, this));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        Object group = this.groups.get(groupPosition);
        List children = (List)this.childrenByGroup.get(group);
        return children != null ? children.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long)groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        PackageItem headerTitle = (PackageItem)this.groups.get(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater)parent.getContext().getSystemService("layout_inflater");
            convertView = infalInflater.inflate(R.layout.list_group_popular_pkg, (ViewGroup)null);
        }

        TextView lblListHeader = (TextView)convertView.findViewById(R.id.lblListHeader);
        lblListHeader.setText((CharSequence)headerTitle.getPackageName());
        TextView lblDiscount = (TextView)convertView.findViewById(R.id.lblDiscount);
        lblDiscount.setText((CharSequence)headerTitle.getSubtitle());
        ImageView lblListHeaderFlag = (ImageView)convertView.findViewById(R.id.lblListHeaderFlag);
        ImageView indicator = (ImageView)convertView.findViewById(R.id.ivGroupindicator);
        // Set on every call because a recycled header may come from a group in the other state.
        indicator.setImageResource(isExpanded ? R.drawable.drop_up : R.drawable.drop_down);
        if (this.showFlags) {
            String countryCode = headerTitle.getDestinationCodes();
            // The destination codes string is used whole as one registry key; a code not in the
            // registry falls to the noflag image.
            Country country = CountryRegistry.countriesByCode.get(countryCode);
            if (country != null) {
                StringBuilder builder = new StringBuilder("drawable/");
                String isoCode3 = country.isoCode3;
                String name = country.name;
                int mode = AppUtils.defaultMode;
                ArrayList<String> distinctFlagCountries = Constants.COUNTRY_LIST_DISTINCT_FLAG;
                Locale locale = Locale.ENGLISH;
                // some countries have a flag drawable named after the country instead of its ISO code
                String flagResource = builder.append(distinctFlagCountries.contains(name.toLowerCase(locale))
                        ? name.replaceAll("[^a-zA-Z0-9]", "_").toLowerCase(locale) : isoCode3.toLowerCase(locale))
                        .toString();
                // The name carries its own type prefix, so the null type argument is enough. For
                // example, a country with isoCode3 "BGD" that is not in the distinct list gives
                // "drawable/bgd". A name such as "Sierra Leone", if it were listed, would give
                // "drawable/sierra_leone", since every non-alphanumeric character becomes an
                // underscore. getIdentifier returns 0 when the main package has no such drawable,
                // which selects noflag.
                int identifier = parent.getResources()
                        .getIdentifier(flagResource, null, TopupUtil.getMainPackageName(parent.getContext()));
                if (identifier != 0) {
                    lblListHeaderFlag.setImageResource(identifier);
                } else {
                    lblListHeaderFlag.setImageResource(R.drawable.noflag);
                }
            } else {
                lblListHeaderFlag.setImageResource(R.drawable.noflag);
            }
        } else {
            // 8 is View.GONE, so the flag takes no space when flags are off.
            lblListHeaderFlag.setVisibility(8);
        }

        ((TextView)convertView.findViewById(R.id.lblListHeaderPrice)).setText((CharSequence)(headerTitle.getCurrencySymbol().concat(headerTitle.getTotalPackageValue())));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids here are positions, which do not stay attached to an item when the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
