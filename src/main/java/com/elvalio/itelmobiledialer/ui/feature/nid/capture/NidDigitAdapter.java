/*
 * Shows a list of strings, one per row, each in the titleView of a single-digit layout; digits is
 * the backing list and its size is the item count.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.capture;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;

import app.ui.binding.TitleBinding;

import java.util.ArrayList;

public final class NidDigitAdapter extends RecyclerView.Adapter {
  public final ArrayList<String> digits = new ArrayList<>();

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.nid_info_view_single_digit_layout, parent, false);
    TitleBinding binding = (TitleBinding) inflated;
    return new NidDigitViewHolder(binding);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    NidDigitViewHolder myHolder = (NidDigitViewHolder) holder;
    // The list sends no change notifications of its own, so code that edits digits must call the
    // adapter's notify methods for the rows to update.
    myHolder.binding.titleView.setText((CharSequence) this.digits.get(position));
  }

  @Override
  public final int getItemCount() {
    return this.digits.size();
  }
}
