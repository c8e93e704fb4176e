package com.elvalio.itelmobiledialer.ui.activity.more_my_account;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Runs under the program's own Application, which sets up the presence states the user may pick. */
@RunWith(RobolectricTestRunner.class)
public class PresenceStatusControllerTest {

    @Test
    public void theStatusDialogOffersTheAppsPresenceStatesAndTheUserStartsAvailable() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.AppTheme);
        assertEquals("available", PreferenceDataManager.getPresenceStatus());

        new PresenceStatusController(activity, () -> { }).showStatusDialog();

        ListAdapter items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        assertEquals(4, items.getCount());
    }
}
