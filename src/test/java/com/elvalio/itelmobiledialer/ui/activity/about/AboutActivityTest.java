package com.elvalio.itelmobiledialer.ui.activity.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.activity.WebViewActivity;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionAndTheTermsOpenTheTermsPage() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        assertEquals(activity.getString(R.string.version) + ": 1.6.3", activity.viewModel.title.getValue());
        Spanned terms = (Spanned) activity.binding.termsLabel.getText();
        terms.getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(activity.binding.termsLabel);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(activity.getString(R.string.termsAndConditionLink), page.getStringExtra("url"));
        assertEquals(activity.getString(R.string.term_and_conditions), page.getStringExtra("title"));
    }
}
