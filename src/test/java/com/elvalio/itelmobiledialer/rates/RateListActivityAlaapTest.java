package com.elvalio.itelmobiledialer.rates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.elvalio.itelmobiledialer.OnScreen;

import com.elvalio.itelmobiledialer.util.CountryData;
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
public class RateListActivityAlaapTest {

    @Test
    public void theListTakesATouchAfterItIsPulledPastItsTop() {
        RateListActivityAlaap activity = open();
        View list = OnScreen.inWindow(activity.ratesRecyclerView);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + 10;
        View window = list.getRootView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, y + i * 60, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x, y + 300, 0));
        // The list glowed at its top; the next touch goes to it again.
        OnScreen.touch(list);
        assertEquals(CountryData.countries.size(), activity.ratesRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void listsEveryCountryAndTheSearchNarrowsTheRateList() {
        RateListActivityAlaap activity = open();

        assertEquals(CountryData.countries.size(), activity.ratesRecyclerView.getAdapter().getItemCount());
        assertEquals(CountryData.countries.size(), activity.countryListView.getAdapter().getCount());
        // Each row wraps its content, so several stand in view at once.
        assertTrue(activity.ratesRecyclerView.getChildCount() > 1);
        activity.searchView.setQuery("bangla", false);
        assertEquals(1, activity.ratesRecyclerView.getAdapter().getItemCount());
        assertEquals("Bangladesh", activity.rateAdapter.countries.get(0).name);
    }

    private static RateListActivityAlaap open() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        RateListActivityAlaap activity = Robolectric.buildActivity(RateListActivityAlaap.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
