package com.elvalio.itelmobiledialer.dialogues;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;

import dialog.DirectCallClickListener;
import dialog.InterceptCallClickListener;
import dialog.LogoutTask;

/**
 * Opened by InternationalCallReceiver for an international number dialled from the phone (the
 * "number" extra): offers the call through the app or as a direct carrier call, and asks the
 * intercept URL about the number meanwhile.
 */
public class InternationalCallInterceptDialog extends AppCompatActivity {

    /** Where the intercept query goes; unset, the query fails and the dialog shows its choices. */
    public static String interceptUrl;

    public String number;
    public View progressView;
    public View contentView;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_international_call_intercept);
        number = getIntent().getStringExtra("number");
        progressView = findViewById(R.id.interceptProgress);
        contentView = findViewById(R.id.interceptContent);
        findViewById(R.id.btnInterceptCall).setOnClickListener(new InterceptCallClickListener(this));
        findViewById(R.id.btnDirectCall).setOnClickListener(new DirectCallClickListener(this));
        new LogoutTask(this).execute(new String[]{PreferenceDataManager.getUserName(), number});
    }

    public void alert(String message) {
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .create().show();
    }
}
