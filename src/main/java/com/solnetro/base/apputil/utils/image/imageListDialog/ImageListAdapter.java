package com.solnetro.base.apputil.utils.image.imageListDialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The rows of a dialog list: each item's title with its icon before it. The third argument some
 * callers pass (a flag, a mode) changes nothing.
 */
public class ImageListAdapter extends ArrayAdapter<ImageListItem> {

    public ImageListAdapter(Context context, List<ImageListItem> items, boolean flag) {
        super(context, android.R.layout.select_dialog_item, android.R.id.text1, items);
    }

    public ImageListAdapter(Context context, List<ImageListItem> items, int mode) {
        this(context, items, false);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ImageListItem item = getItem(position);
        TextView text = view.findViewById(android.R.id.text1);
        text.setText(item.title);
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes == -1 ? 0 : item.iconRes, 0, 0, 0);
        text.setCompoundDrawablePadding((int) (12 * getContext().getResources().getDisplayMetrics().density));
        return view;
    }
}
