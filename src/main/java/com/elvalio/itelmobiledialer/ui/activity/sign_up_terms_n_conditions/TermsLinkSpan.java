/*
 * Clickable span for the terms link: a tap opens the terms link in WebViewActivity under the terms
 * title, and drawing shows it without underline in a fixed blue.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up_terms_n_conditions;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.ui.binding.SignUpTermsBinding;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.activity.WebViewActivity;

public final class TermsLinkSpan extends ClickableSpan {
    public final TermsAndConditionActivity activity;

    public TermsLinkSpan(TermsAndConditionActivity termsAndConditionActivity) {
        this.activity = termsAndConditionActivity;
    }

    @Override
    public void onClick(View view) {
        TermsAndConditionActivity termsAndConditionActivity = this.activity;
        WebViewActivity.start(termsAndConditionActivity, termsAndConditionActivity.getString(R.string.termsAndConditionLink), termsAndConditionActivity.getString(R.string.term_and_conditions), true);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(false);
        textPaint.setColor(Color.parseColor("#007AFF"));

        TermsAndConditionActivity termsAndConditionActivity = this.activity;

        SignUpTermsBinding signUpTermsBinding = termsAndConditionActivity.binding;
        // Invalidating the terms text view makes it redraw with the changed paint; this reads the
        // activity's binding field, so the span must only be drawn after that binding is set.
        signUpTermsBinding.termsText.invalidate();
    }
}
