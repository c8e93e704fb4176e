package com.elvalio.itelmobiledialer.ui.activity.profile_info_update;

import com.alaap.app.R;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.datepicker.x_2;
import com.google.android.material.datepicker.y_2;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.utils.image.ImagePickerWithCrop;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.IndexedDateValidator;

/**
 * Click handlers given to the layout through binding.setListener. They share the activity's view
 * model and image picker.
 */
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
     * Opens a single-date picker tagged onDobClick. ProfileInfoUpdateViewListenerImpl$onDobClick$1
     * is attached through IndexedDateValidator with index 1, and only after show() is called.
     */
    public final void showDobPicker() {
        x_2 builder = new x_2(new SingleDateSelector());
        builder.d = Supplier.getString(R.string.date_of_birth);
        builder.c = 0;
        y_2 picker = builder.a();
        picker.show(activity.getSupportFragmentManager(), "onDobClick");
        ProfileInfoUpdateViewListenerImpl$onDobClick$1 listener = new ProfileInfoUpdateViewListenerImpl$onDobClick$1(this);
        IndexedDateValidator validator = new IndexedDateValidator(listener, 1);
        picker.c.add(validator);
    }
}
