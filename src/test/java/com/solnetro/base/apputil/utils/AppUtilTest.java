package com.solnetro.base.apputil.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.core.content.ContextCompat;

import com.alaap.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUtilTest {

    private Context themed() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    @Test
    public void attributeColorFollowsTheThemeToTheColourResource() {
        Context context = themed();
        assertEquals(ContextCompat.getColor(context, R.color.primary),
                AppUtil.getAttributeColor(context, R.attr.colorPrimary));
    }

    @Test
    public void attributeThatTheThemeLeavesUnsetGivesMinusOne() {
        assertEquals(-1, AppUtil.getAttributeColor(themed(), android.R.attr.id));
    }
}
