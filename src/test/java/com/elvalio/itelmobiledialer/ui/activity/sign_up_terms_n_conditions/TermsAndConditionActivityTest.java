package com.elvalio.itelmobiledialer.ui.activity.sign_up_terms_n_conditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnetro.base.data.preference.PreferenceDataManager;

import com.elvalio.itelmobiledialer.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash opens this screen on a first start; it runs under the program's own Application. */
@RunWith(RobolectricTestRunner.class)
public class TermsAndConditionActivityTest {

    @Test
    public void showsTheTermsAndAcceptingThemStoresConsentAndOpensSignUp() {
        TermsAndConditionActivity activity = Robolectric.buildActivity(TermsAndConditionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Read our Terms of Service and Privacy Policy", ((TextView) screen.getChildAt(0)).getText().toString());

        screen.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PreferenceDataManager.quickGet("taken_termcondition_permission", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpActivity", next.getComponent().getClassName());
    }

    @Test
    public void theTermsOfServiceLinkOpensTheTermsPage() {
        TermsAndConditionActivity activity = Robolectric.buildActivity(TermsAndConditionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        TextView terms = (TextView) screen.getChildAt(0);
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.getText().length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(terms);

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
    }
}
