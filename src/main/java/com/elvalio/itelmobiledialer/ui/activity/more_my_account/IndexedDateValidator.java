package com.elvalio.itelmobiledialer.ui.activity.more_my_account;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.solnetro.base.apputil.values.Constants;

import kotlin.jvm.functions.Function1;

/**
 * Takes the date confirmed in a date picker: index 0 sets it as the birth date edited on
 * EditMyAccountAccountActivity (value), any other index hands it to the Function1 in value.
 */
public final class IndexedDateValidator implements MaterialPickerOnPositiveButtonClickListener<Long> {
    public final int index;
    public final Object value;

    public IndexedDateValidator(Object value, int index) {
        this.index = index;
        this.value = value;
    }

    @Override
    public void onPositiveButtonClick(Long selection) {
        if (index == 0) {
            EditMyAccountAccountActivity activity = (EditMyAccountAccountActivity) value;
            activity.setDateOfBirth(selection);
            activity.getCalendar().setTimeInMillis(selection);
            activity.viewModel.getDobText().getValue().setValue(Constants.SIMPLE_DATE_FORMAT.format(selection));
            activity.viewModel.updateSaveEnabled();
        } else {
            ((Function1<Long, ?>) value).invoke(selection);
        }
    }
}
