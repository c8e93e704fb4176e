/*
 * Keeps the views of one DID list row, looked up once when the holder is built. An adapter can
 * then bind number, monthly and setup cost, verification note, flag and info button without
 * repeated lookups.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.add;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;

public final class DidItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView costText;
    public final ImageView flagImage;
    public final Button infoButton;
    public final TextView numberText;
    public final TextView setupCostText;
    public final TextView verificationNeededText;

    public DidItemViewHolder(View view) {
        super(view);
        view.findViewById(R.id.did_layout);
        // Each cast assumes the row layout has that id with a compatible view type; a missing id
        // leaves the field null.
        this.numberText = (TextView) view.findViewById(R.id.did_item_number);
        this.costText = (TextView) view.findViewById(R.id.did_item_cost);
        this.infoButton = (Button) view.findViewById(R.id.show_did_Info);
        this.flagImage = (ImageView) view.findViewById(R.id.flag);
        this.setupCostText = (TextView) view.findViewById(R.id.one_time_setup_cost);
        this.verificationNeededText = (TextView) view.findViewById(R.id.is_veri_needed);
    }
}
