/*
 * Shows FeedItem objects in a list, one row per position. getView inflates a fresh row on every
 * call, and bindViewItems fills it with the item's title, description, publication date and
 * thumbnail. For items flagged as headers, bindViewItems also shows a category header whose icon
 * and label come from setImage. The adapter reads the list it was given directly, so changes to
 * that list show up after the list view refreshes.
 */
package com.solnetro.base.newsfeed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class RssAdapter extends BaseAdapter {

    Context context;
    ArrayList<FeedItem> feedItems;

    public RssAdapter(Context context, ArrayList<FeedItem> feedItems) {
        this.feedItems = feedItems;
        this.context = context;
    }

    /**
     * The publication date and thumbnail URL are dereferenced directly, and so is the category
     * when the item is a header, so these must be non-null.
     */
    private void bindViewItems(View convertView, int position) {
        TextView title_tv = convertView.findViewById(R.id.title_text);

        TextView desp_tv = (TextView) convertView.findViewById(R.id.description_text);
        TextView head = (TextView) convertView.findViewById(R.id.header);
        LinearLayout lin = (LinearLayout) convertView.findViewById(R.id.header_layout);
        ImageView thumb_image = (ImageView) convertView.findViewById(R.id.thumb_img);
        CardView cardView = (CardView) convertView.findViewById(R.id.cardView);
        TextView date = (TextView) convertView.findViewById(R.id.newspaper);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.title_image);
        FeedItem item = feedItems.get(position);

        title_tv.setText(item.getTitle());
        desp_tv.setText(item.getDescription());

        // The header section shows only for flagged items whose category is not Explore, compared
        // ignoring case.
        if (item.getIsHeader() && !item.getCategory().equalsIgnoreCase("Explore")) {
            lin.setVisibility(View.VISIBLE);
            setImage(imageView, item.getCategory(), head);

        } else {
            lin.setVisibility(View.GONE);
        }

        String pubdt = item.getPubDate();
        final String separator = " ";
        // Splitting on single spaces and rejoining keeps inner spacing but drops trailing spaces
        // and appends one: both "a b" and "a b " become "a b ".
        String[] arr = pubdt.split(separator);
        int len = arr.length;

        StringBuilder builder = new StringBuilder();

        for (int a = 0; a < len; a++) {
            builder.append(arr[a] + separator);
        }

        date.setText(builder.toString());

        // for setting image to image view
        if (item.getThumbnailUrl().length() != 0) {
            // Glide requests the image at 100 by 200 pixels and center-crops it into the view.
            Glide.with(context).load(item.getThumbnailUrl()).override(100, 200).centerCrop().into(thumb_image);
        } else {
            thumb_image.setVisibility(View.GONE);
        }

    }

    @Override
    public int getCount() {
        return feedItems.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Ignores convertView and inflates a new row on every call; with a null parent, the root
        // layout parameters of the row layout are not applied.
        convertView = LayoutInflater.from(context).inflate(R.layout.custom_row_design_single_item, null);
        bindViewItems(convertView, position);

        return convertView;
    }

    /**
     * Sets the header icon and label for known categories, compared ignoring case; an unknown
     * category leaves whatever the row layout defines.
     */
    public void setImage(ImageView im, String category, TextView header) {
        if (category.equalsIgnoreCase("Bangladesh")) {
            im.setImageResource(R.drawable.ic_bangladesh);
            header.setText(R.string.bangladesh);
        }
        // Starts a separate if-chain, so Bangladesh is matched by the check above and then passes
        // through this chain without another match.
        if (category.equalsIgnoreCase("International")) {
            im.setImageResource(R.drawable.ic_international);
            header.setText(R.string.international);
        } else if (category.equalsIgnoreCase("Sports")) {
            im.setImageResource(R.drawable.ic_sports);
            header.setText(R.string.sports);
        } else if (category.equalsIgnoreCase("Technology")) {
            im.setImageResource(R.drawable.ic_technology);
            header.setText(R.string.technology);
        } else if (category.equalsIgnoreCase("Entertainment")) {
            im.setImageResource(R.drawable.ic_entertainment);
            header.setText(R.string.entertainment);

        } else if (category.equalsIgnoreCase("LifeStyle")) {
            im.setImageResource(R.drawable.ic_lifestyle);
            header.setText(R.string.lifestyle);

        } else if (category.equalsIgnoreCase("Health")) {
            im.setImageResource(R.drawable.ic_health);
            header.setText(R.string.health);

        } else if (category.equalsIgnoreCase("Business")) {
            im.setImageResource(R.drawable.ic_business);
            header.setText(R.string.business);

        } else if (category.equalsIgnoreCase("Science")) {
            im.setImageResource(R.drawable.ic_science);
            header.setText(R.string.science);

        }
    }
}
