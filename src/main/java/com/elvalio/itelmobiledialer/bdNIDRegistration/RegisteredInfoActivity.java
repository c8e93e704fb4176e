/*
 * Shows a registered-info form with an editable address field, a gender radio group and two
 * continue buttons, only one of which is visible at a time. Choosing a gender switches from the
 * down button to the up button, and clearing the choice switches back. processInfo, the handler
 * for the visible continue button, opens a full-screen alert built from its own layout.
 */
package com.elvalio.itelmobiledialer.bdNIDRegistration;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alaap.app.R;

public class RegisteredInfoActivity extends AppCompatActivity {
    EditText addressField;
    RadioGroup genderGroup;
    TextView continueButtonDown;
    TextView continueButtonUp;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered_info);
        addressField = findViewById(R.id.address);
        genderGroup = findViewById(R.id.gender);
        continueButtonDown = findViewById(R.id.continue_btn_down);
        continueButtonUp = findViewById(R.id.continue_btn_up);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ViewGroup vgCustomToolBar = (ViewGroup) toolbar.findViewById(R.id.customToolBar);
        TextView tvTitle = (TextView) vgCustomToolBar.findViewById(R.id.tvTitle);
        tvTitle.setText("Registered Info");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // A RadioGroup reports -1 when its selection is cleared. In that case the down button is
        // shown again, and any real choice shows the up button.
        genderGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == -1){
                continueButtonDown.setVisibility(View.VISIBLE);
                continueButtonUp.setVisibility(View.GONE);
            }
            else {
                continueButtonUp.setVisibility(View.VISIBLE);
                continueButtonDown.setVisibility(View.GONE);
            }

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home only closes this screen. The method returns true for every item, so no item reaches
        // super.
        if (id == android.R.id.home)
                finish();

        return true;
    }

    public void editAddress(View view) {
        // Lets the user edit the address. Nothing in this class turns editing off again.
        addressField.setEnabled(true);
    }

    public void processInfo(View view)
    {
        // The builder adds no buttons and leaves cancelable at its default. The dialog is not kept
        // in a field, so this class never closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertStyleRegistration);
        View alertLayout = getLayoutInflater().inflate(R.layout.fullscreen_alert, null);
        builder.setView(alertLayout);
        AlertDialog dialog = builder.create();
        // A transparent window background lets only the inflated layout's own drawing show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
