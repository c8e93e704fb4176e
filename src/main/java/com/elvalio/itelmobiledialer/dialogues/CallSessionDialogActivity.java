package com.elvalio.itelmobiledialer.dialogues;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alaap.app.R;

/**
 * The summary of a finished paid call, shown as a dialog: the "title" and "message" extras, closed
 * with OK.
 */
public class CallSessionDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_session_dialog);
        setTitle(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.message)).setText(getIntent().getStringExtra("message"));
        findViewById(R.id.ok).setOnClickListener(view -> finish());
    }
}
