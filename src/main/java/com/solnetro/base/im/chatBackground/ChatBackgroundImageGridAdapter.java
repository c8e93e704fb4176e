/*
 * Shows each drawable resource id in the given array as one image cell of a grid.
 */
package com.solnetro.base.im.chatBackground;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.solnetro.base.im.databinding.ItemChatImageBackgroundBinding;

public final class ChatBackgroundImageGridAdapter extends ArrayAdapter<Integer> {

    public ChatBackgroundImageGridAdapter(Context context, int resource, Integer[] objects) {
        super(context, resource, objects);
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new item layout is inflated on every call and convertView is not used, which the lint
        // suppression covers. A null entry leaves the image unset.
        ItemChatImageBackgroundBinding binding = ItemChatImageBackgroundBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        Integer item = getItem(position);
        if (item != null) {
            binding.ivBg.setImageResource(item);
        }

        View root = binding.getRoot();
        return root;
    }
}
