package com.elvalio.itelmobiledialer.ui.activity.more_my_account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.imbackend.ImSocketRecorder;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.json.JSONObject;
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

    @Test
    public void goingBackToAvailableInTheDialogPublishesItOnTheImSocket() throws Exception {
        ImSocketRecorder socket = new ImSocketRecorder(null);
        PreferenceDataManager.setPresenceStatus("busy");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.AppTheme);

        new PresenceStatusController(activity, () -> { }).showStatusDialog();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);

        JSONObject publish = socket.sentOfType(1);
        assertEquals("available", publish.getJSONObject("body").getString("avs"));
        assertEquals("available", PreferenceDataManager.getPresenceStatus());
    }
}
