package com.elvalio.itelmobiledialer.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeleteMyAccountActivityTest {

    @Test
    public void aConfirmedDeletionWaitsForTheServerAndAFailureIsShown() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        DeleteMyAccountActivity activity = Robolectric.buildActivity(DeleteMyAccountActivity.class).setup().get();

        activity.findViewById(R.id.delete_button).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());

        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.elvalio.itelmobiledialer.deleteaccount").putExtra("failed", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        Dialog failure = ShadowDialog.getLatestDialog();
        assertNotSame(progress, failure);
        assertTrue(failure.isShowing());
    }
}
