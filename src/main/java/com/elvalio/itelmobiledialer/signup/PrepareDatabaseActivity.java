/*
 * Shows the database preparation layout and registers PreferenceDataManager with the application
 * context. It then marks the database as ready to be created and hands a DatabasePreparationTask
 * built on this activity to Executor.ex.
 */
package com.elvalio.itelmobiledialer.signup;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alaap.app.R;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.preference.PreferenceDataManager;

import app.signup.DatabasePreparationTask;

public class PrepareDatabaseActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_database);

        getIntent().getBooleanExtra("KEY_IS_BACK_UP_RESTORED", false);

        PreferenceDataManager.register(getApplicationContext());
        PreferenceDataManager.setIsReadyToCreateDB();
        // The task is submitted only after the registration and the ready flag above are in place.
        Executor.ex(new DatabasePreparationTask(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    public static final int defaultState = 0;

}
