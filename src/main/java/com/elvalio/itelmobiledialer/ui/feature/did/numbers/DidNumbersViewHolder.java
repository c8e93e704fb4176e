package com.elvalio.itelmobiledialer.ui.feature.did.numbers;

import android.view.View;
import android.widget.TextView;

/**
 * The views of one DID numbers row.
 */
public final class DidNumbersViewHolder {
    public final TextView numberText;
    public final TextView statusText;

    public DidNumbersViewHolder(View view) {
        this.numberText = view.findViewById(android.R.id.text1);
        this.statusText = view.findViewById(android.R.id.text2);
    }
}
