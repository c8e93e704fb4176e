/*
 * Click handler object bound to the profile screen layout, holding the activity, its view model
 * and the image picker. Its date-of-birth action builds a Material date picker titled with the
 * date of birth string, shows it on the activity's fragment manager and sends the chosen date to
 * DobSelectedCallback.
 */
package com.elvalio.itelmobiledialer.ui.activity.profile_info_update;

import com.alaap.app.R;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.utils.image.ImagePickerWithCrop;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.IndexedDateValidator;

public final class ProfileInfoUpdateViewListenerImpl implements ProfileInfoUpdateViewListener {
    public final ProfileInfoUpdateActivity activity;
    public final ProfileInfoUpdateViewModel viewModel;
    public final ImagePickerWithCrop imagePicker;

    public ProfileInfoUpdateViewListenerImpl(ProfileInfoUpdateActivity activity, ProfileInfoUpdateViewModel viewModel, ImagePickerWithCrop imagePicker) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.imagePicker = imagePicker;
    }

    /**
     * Opens a single-date picker tagged onDobClick. DobSelectedCallback is attached through
     * IndexedDateValidator with index 1, and only after show() is called.
     */
    public final void showDobPicker() {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setTitleText(Supplier.getString(R.string.date_of_birth));
        MaterialDatePicker<Long> picker = builder.build();
        // The "onDobClick" tag names the dialog fragment in the activity's support fragment
        // manager.
        picker.show(activity.getSupportFragmentManager(), "onDobClick");
        DobSelectedCallback listener = new DobSelectedCallback(this);
        IndexedDateValidator validator = new IndexedDateValidator(listener, 1);
        picker.addOnPositiveButtonClickListener(validator);
    }
}
