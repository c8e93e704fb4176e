/*
 * Shows the outcome of registration. When the user has a virtual number, the congratulations line
 * and the formatted number are shown; otherwise both are hidden and a request-submitted message
 * takes their place. The Next button only closes the screen.
 */
package com.elvalio.itelmobiledialer.signup;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.util.StringUtils;

public class RegitrationSuccessfulActivity extends AppCompatActivity {

    TextView congratView, messageView, virtualNumberView;
    Button nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regitration_successful);

        congratView = findViewById(R.id.congrat);
        messageView = findViewById(R.id.text);
        virtualNumberView = findViewById(R.id.virtual_number);
        nextButton = findViewById(R.id.next);

        // When hasVirtualNumber is true, the congratulations and number views are made visible.
        // When it is false, both are set to GONE, so they take no layout space.
        if (UserSession.hasVirtualNumber()) {
            congratView.setVisibility(View.VISIBLE);
            String virtualNumberFormatted = StringUtils.formatNumber(UserSession.getVirtualNumber());
            virtualNumberView.setText(virtualNumberFormatted);
            messageView.setText(getString(R.string.now_you_become_o_user));
            virtualNumberView.setVisibility(View.VISIBLE);
        }
        else {
            congratView.setVisibility(View.GONE);
            messageView.setText(getString(R.string.your_request_for_salam_number_is_submitted));
            virtualNumberView.setVisibility(View.GONE);
        }

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes this activity; nothing is started or stored here.
                finish();
            }
        });
    }
}
