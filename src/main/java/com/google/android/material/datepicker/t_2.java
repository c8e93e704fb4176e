package com.google.android.material.datepicker;

import android.view.View;

import app.chat.ChatStarter2;
import app.listeners2.CameraPermission;
import app.permission.PermissionResultListener;
import app.ui.binding.RateCountryItemBinding;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment;
import com.elvalio.itelmobiledialer.permissions.ShowingPermissionDetailsActivity;
import com.elvalio.itelmobiledialer.ui.feature.rates.CountryViewHolder;
import com.elvalio.itelmobiledialer.ui2.callog.callLogDetails.UserWiseFullCallLogActivity;

/**
 * R8 holder of the app's lambdas (one class, an int kind, a switch): kind 7 is the dial pad's
 * select-all in the number field's tooltip, kind 9 ShowingPermissionDetailsActivity's action button,
 * kind 11 the rate list row's draw-up button, kind 12 UserWiseFullCallLogActivity's profile-photo click.
 */
public final class t_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public t_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 7:
                ((DialpadFragment) target).numberView.selectAll();
                break;
            case 9: {
                ShowingPermissionDetailsActivity screen = (ShowingPermissionDetailsActivity) target;
                CameraPermission.of(screen).requestPermission(screen, new PermissionResultListener(screen, 1));
                break;
            }
            case 11: {
                // The draw-up button folds an opened row back, as a tap on an opened row does.
                RateCountryItemBinding binding = ((CountryViewHolder) target).binding;
                binding.progressBar.setVisibility(View.GONE);
                binding.sublist.setVisibility(View.GONE);
                binding.rateHolder.setVisibility(View.GONE);
                binding.drawUpButton.setVisibility(View.GONE);
                binding.dropDownButton.setVisibility(View.VISIBLE);
                break;
            }
            case 12:
                UserWiseFullCallLogActivity activity = (UserWiseFullCallLogActivity) target;
                // As the screen's other copy does: only an all-digit number opens its chat.
                if (activity.number.matches("[0-9]+")) {
                    ChatStarter2.openChat(activity, activity.number, false, false, false, false);
                }
                break;
        }
    }
}
