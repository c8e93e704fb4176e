package com.elvalio.itelmobiledialer.contact.picker;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The row of picked contacts above a picker's list: one name per picked contact of
 * ContactPickerUtil, redrawn by refresh() after each change of the selection.
 */
public final class SelectedContactsAdapter extends RecyclerView.Adapter<SelectedContactsAdapter.NameHolder> {

    public static final class NameHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public NameHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NameHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull NameHolder holder, int position) {
        holder.name.setText(ContactPickerUtil.selectedContacts.get(position).displayName);
    }

    @Override
    public int getItemCount() {
        return ContactPickerUtil.selectedContacts.size();
    }
}
