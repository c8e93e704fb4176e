/*
 * Keeps a row's TitleBinding so onBindViewHolder can set the text without looking up views again.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.capture;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TitleBinding;

public final class NidDigitViewHolder extends RecyclerView.ViewHolder {
  public final TitleBinding binding;

  public NidDigitViewHolder(TitleBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
