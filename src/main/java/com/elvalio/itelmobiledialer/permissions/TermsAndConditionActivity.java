package com.elvalio.itelmobiledialer.permissions;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alaap.app.R;
import app.ui.binding.SignUpTermsBinding;
import com.elvalio.itelmobiledialer.data.PreferenceStore;
import com.elvalio.itelmobiledialer.signup.SignUpActivity;
import com.elvalio.itelmobiledialer.util.WebViewActivity;

public class TermsAndConditionActivity extends AppCompatActivity {

    SignUpTermsBinding binding;
    private String openedFrom = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_condition);
        String termsAndCondition = getString(R.string.privacy_policy);
        SpannableString ss = new SpannableString(termsAndCondition);

        //Link the "Terms of Service" of the Privacy Policy text
        //1.Change text color
        int tncStartIndex = termsAndCondition.indexOf("Terms of Service");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#007AFF"));
        // 16 is the length of "Terms of Service": 5 + 1 + 2 + 1 + 7.
        int tncEndIndex = tncStartIndex + 16;
        ss.setSpan(foregroundColorSpan, tncStartIndex, tncEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //2.Register it as a link to the website
        int clickStartIndex = termsAndCondition.indexOf("Terms of Service");
        int clickEndIndex = clickStartIndex + 16;
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public final void updateDrawState(TextPaint textPaint) {
                // This sets the same color as the ForegroundColorSpan, so the link keeps it
                // whenever the span redraws, with no underline.
                textPaint.setUnderlineText(false);
                textPaint.setColor(Color.parseColor("#007AFF"));
                binding.termsText.invalidate();
            }

            @Override
            public final CharacterStyle getUnderlying() {
                return super.getUnderlying();
            }

            @Override
            public final void onClick(View v) {
                WebViewActivity.openUrl(TermsAndConditionActivity.this, getString(R.string.termsAndConditionLink), null,
                        getString(R.string.term_and_conditions), true);

            }
        };
        ss.setSpan(clickableSpan, clickStartIndex, clickEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.termsText.setText(ss);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());

        openedFrom = getIntent().getStringExtra("activity_opened_from");

        binding.acceptButton.setOnClickListener(this::onAcceptClicked);
    }

    private void onAcceptClicked(View v) {
        // The acceptance flag is stored before leaving, and finish() removes this screen so back
        // from sign-up does not return here.
        PreferenceStore.putBoolean("taken_termcondition_permission", true);
        startActivity(new Intent(this, SignUpActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back press is ignored on this screen.
    }

}
