package com.elvalio.itelmobiledialer.recharge;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.alaap.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BkashRechargeActivityTest {

    @Test
    public void theTermsLineLinksItsConditions() {
        BkashRechargeActivity activity = Robolectric.buildActivity(BkashRechargeActivity.class).setup().get();

        Spanned terms = (Spanned) ((TextView) activity.findViewById(R.id.terms_conditions)).getText();
        ClickableSpan link = terms.getSpans(0, terms.length(), ClickableSpan.class)[0];
        assertEquals("conditions", terms.subSequence(terms.getSpanStart(link), terms.getSpanEnd(link)).toString());
    }
}
