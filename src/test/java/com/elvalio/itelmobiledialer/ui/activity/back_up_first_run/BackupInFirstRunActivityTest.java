package com.elvalio.itelmobiledialer.ui.activity.back_up_first_run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.BackupInFirstRunBindingImpl;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.OnScreen;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerActivity;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackupInFirstRunActivityTest {

    @Test
    public void withNoBackupOffersDriveSignInAFilePickAndSkipWhichOpensDialerPreparation() {
        BackupInFirstRunActivity activity = open();
        ViewGroup content = activity.findViewById(android.R.id.content);
        BackupInFirstRunBindingImpl binding = DataBindingUtil.getBinding(content.getChildAt(0));

        OnScreen.touch(binding.mboundView9);
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, signIn.requestCode);
        binding.mboundView10.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1010, pick.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());

        assertEquals("Skip", OnScreen.inWindow(binding.mboundView11).getText().toString());
        OnScreen.touch(binding.mboundView11);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrepareDialerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyPickedBackupIsToldAsAFailedRestoreBeforeDialerPreparationOpens() {
        BackupInFirstRunActivity activity = open();
        ViewGroup content = activity.findViewById(android.R.id.content);
        BackupInFirstRunBindingImpl binding = DataBindingUtil.getBinding(content.getChildAt(0));
        Robolectric.setupContentProvider(BackupFiles.class, "backups");
        Uri picked = Uri.parse("content://backups/chats.bckup");
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[0]));

        binding.mboundView10.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        assertEquals("Backup is failed", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrepareDialerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theToolbarShowsTheTitleAndItsBackArrowClosesTheScreen() {
        BackupInFirstRunActivity activity = open();

        Toolbar toolbar = OnScreen.inWindow(activity.findViewById(R.id.toolbar));
        assertEquals("Backup now", toolbar.getTitle().toString());
        OnScreen.touch(OnScreen.backArrow(toolbar));
        assertTrue(activity.isFinishing());
    }

    private static BackupInFirstRunActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        BackupInFirstRunActivity activity = Robolectric.buildActivity(BackupInFirstRunActivity.class).setup().get();
        return activity;
    }

    /** The documents provider the picker hands the file from: it names each file by its path's last part. */
    public static class BackupFiles extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
