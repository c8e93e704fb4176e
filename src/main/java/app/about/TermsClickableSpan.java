/*
 * A clickable text span that, on click, opens the terms-and-conditions link in a WebViewActivity
 * through the given AboutActivity, drawn underlined.
 */
package app.about;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.activity.WebViewActivity;
import com.elvalio.itelmobiledialer.ui.activity.about.AboutActivity;

public final class TermsClickableSpan extends ClickableSpan {

    public final AboutActivity activity;

    public TermsClickableSpan(AboutActivity about) {
        this.activity= about;
    }

    @Override
    public void onClick(View widget) {
        activity.startWebViewActivity(WebViewActivity.class, activity.getString(R.string.termsAndConditionLink),
                null, activity.getString(R.string.term_and_conditions), true);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Only the underline is set and super is not called, so ClickableSpan's default link
        // colour is not applied to the text.
        ds.setUnderlineText(true);
    }
}
