package com.elvalio.itelmobiledialer.ui.feature.did.numbers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solnetro.base.data.model.did.DIDV3;

import java.util.ArrayList;
import java.util.List;

import app.dialpad.DialpadLongClickListener;
import app.snackbar.ClickActionListener;

/**
 * Rows of the DID numbers list: the number and its status. A tap goes to ClickActionListener 4,
 * a long press to DialpadLongClickListener 2 (copy the number).
 */
public final class DidNumbersAdapter extends BaseAdapter {

    public final DidNumbersFragment listener;
    public final ArrayList<DIDV3> items = new ArrayList<>();

    public DidNumbersAdapter(DidNumbersFragment listener) {
        this.listener = listener;
    }

    public void setItems(List<DIDV3> dids) {
        items.clear();
        if (dids != null) {
            items.addAll(dids);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DidNumbersViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            holder = new DidNumbersViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DidNumbersViewHolder) convertView.getTag();
        }
        DIDV3 did = items.get(position);
        holder.numberText.setText(did.getDidNumber());
        holder.statusText.setText(did.getVerificationStatus());
        convertView.setOnClickListener(new ClickActionListener(4, this, did));
        convertView.setOnLongClickListener(new DialpadLongClickListener(2, this, holder));
        return convertView;
    }
}
