/*
 * Activity that explains a permission, using a data-bound layout. onCreate inflates the layout and
 * fills the title, subtitle and icon only when contacts permission is already granted. It then
 * wires the action button to a t_2 handler. showExitDialog builds a bottom-aligned yes/no dialog
 * that cannot be cancelled. Its Yes button runs a ClickActionListener with this activity, and No
 * closes it through DismissDialogClickListener.
 */
package com.elvalio.itelmobiledialer.permissions;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alaap.app.R;
import com.google.android.material.datepicker.t_2;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import app.ui.binding.ItemActionsBinding;

import app.snackbar.ClickActionListener;

import app.permission.DismissDialogClickListener;

import app.listeners2.CameraPermission;
import app.listeners2.ContactsPermission;

import app.permission.PermissionResultListener;

public class ShowingPermissionDetailsActivity extends BaseDialerActivity {

    public static final int PERMISSION_REQUEST_CODE = 0;
    public ItemActionsBinding binding;

    /**
     * Needs binding to be set, so it can only run after the setContentView call in onCreate.
     */
    public final void populateViews() {

        binding.subtitleText.setText(getResources().getString(R.string.almostThere));
        binding.titleText.setText(R.string.camera_policy);
        binding.iconView.setImageResource(R.drawable.ic_activation_item);
        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) binding.iconView.getLayoutParams();
    }

    public final void showExitDialog() {

        Dialog dialog = new Dialog(ShowingPermissionDetailsActivity.this);
        dialog.setContentView(R.layout.dialog_yes_no);
        // Sets full width and content height; together with bottom gravity, the dialog appears as
        // a bottom sheet.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Back presses and outside touches do not close it, so only the two buttons can dismiss
        // it.
        dialog.setCancelable(false);

        TextView textTitle = (TextView) dialog.findViewById(R.id.textTitleContent);
        TextView textContent = (TextView) dialog.findViewById(R.id.textMessageContent);

        Button buttonYes = (Button) dialog.findViewById(R.id.buttonYes);
        Button buttonNo = (Button) dialog.findViewById(R.id.buttonNo);

        buttonYes.setText(getString(R.string.yes));
        buttonNo.setText(getString(R.string.no_button));
        textTitle.setText(getString(R.string.exit));

        textContent.setText(getResources().getString(R.string.ifYouDoNotGivePermission));

        buttonYes.setOnClickListener(new ClickActionListener(2, ShowingPermissionDetailsActivity.this, dialog));
        buttonNo.setOnClickListener(new DismissDialogClickListener(dialog, 0));

        dialog.show();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns binding before anything else reads it; populateViews depends on this order.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_contact_easily);
        // Without the permission, the views keep the layout's default text and image.
        if (ContactsPermission.of(this).isPermissionGranted()) {
            populateViews();
        }
        // Asks for the camera; PermissionResultListener goes on from its grant to the microphone.
        binding.actionButton.setOnClickListener(new t_2(this, 9));
    }
}
