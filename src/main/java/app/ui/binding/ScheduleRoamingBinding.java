/*
 * Binds the roaming scheduling screen. Four clickable views open a date picker, open a 24-hour
 * time picker, reset the form or submit it, while four TextViews and a progress bar show five
 * LiveData values of a ScheduleRoamingViewModel. Setters and LiveData callbacks record changes as
 * bits in mDirtyFlags, and executeBindings reads only the affected LiveData and updates only the
 * matching views. Clicks go through _internalCallbackOnClick, which reads the ScheduleResetHandler
 * at click time and works on its fragment's stored date and time fields and on the view model's
 * saving flag. Submitting builds a Calendar from those fields and, once the fragment's texts pass
 * validation, hands it to a CalendarEventWriter, requesting calendar permission first when it is
 * not granted.
 */
package app.ui.binding;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import app.listeners2.CalendarPermission;
import app.ui.widgets.ViewVisibilityUtils;
import callback.ClickHandler;
import callback.ClickListener;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.feature.roaming.scheduling_roaming.CalendarEventWriter;
import com.elvalio.itelmobiledialer.ui.feature.roaming.scheduling_roaming.CalendarPermissionListener;
import com.elvalio.itelmobiledialer.ui.feature.roaming.scheduling_roaming.ScheduleDateSetListener;
import com.elvalio.itelmobiledialer.ui.feature.roaming.scheduling_roaming.ScheduleResetHandler;
import com.elvalio.itelmobiledialer.ui.feature.roaming.scheduling_roaming.ScheduleRoamingFragment;
import com.elvalio.itelmobiledialer.ui.feature.roaming.scheduling_roaming.ScheduleRoamingViewModel;
import com.elvalio.itelmobiledialer.ui.feature.roaming.scheduling_roaming.ScheduleTimeSetListener;

import java.util.Calendar;

import timber.log.Timber;

public final class ScheduleRoamingBinding extends RoamingSchedulingBinding implements ClickHandler {

    /**
     * These views have no binding tag, so they are found by resource id and stored at indexes 10
     * to 13 of the mapBindings array; this class keeps no fields for them.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.datePickerLayout, 10);
        sViewsWithIds.put(R.id.datePicker, 11);
        sViewsWithIds.put(R.id.timePicker, 12);
        sViewsWithIds.put(R.id.roaming_scheduling_footer, 13);
    }

    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback4;
    public final ClickListener mCallback5;
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 hourText, 0x2 timeText, 0x4 saving,
     * 0x8 dateText, 0x10 minuteText, 0x20 listener, 0x40 view model, 0x80 full rebind.
     */
    public long mDirtyFlags;

    public ScheduleRoamingBinding(View root) {
        // The array has 14 slots: tagged views at 0 to 9 and id-mapped views at 10 to 13.
        this(root, ViewDataBinding.mapBindings(null, root, 14, null, sViewsWithIds));
    }

    // Views are looked up once and handed to the superclass.
    private ScheduleRoamingBinding(View root, Object[] bindings) {
        // Indexes 8 and 9 are the two buttons, 3 and 5 the clickable layouts, 1 the progress bar,
        // and 2, 4, 6 and 7 the four TextViews. Index 0 is the root RelativeLayout, which gets no
        // field.
        super(null, root, (Button) bindings[8], (Button) bindings[9], (LinearLayout) bindings[3], (ProgressBar) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[7], (LinearLayout) bindings[5]);
        this.mDirtyFlags = -1;
        // Clears the binding tags that mapBindings used to find each view.
        this.btnFirst.setTag(null);
        this.btnSecond.setTag(null);
        this.layoutRoot.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.tvFrom.setTag(null);
        this.tvTo.setTag(null);
        this.tvDays.setTag(null);
        this.tvTime.setTag(null);
        this.layoutExtra.setTag(null);
        setRootTag(root);
        // Each listener's id selects its case in _internalCallbackOnClick: mCallback2 carries id 1
        // (date picker), mCallback5 id 2 (time picker), mCallback3 id 3 (reset) and mCallback4 id
        // 4 (submit).
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback5 = new ClickListener(this, 2);
        this.mCallback2 = new ClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings attaches all four click listeners
        // and fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask that executeBindings tests, so this refreshes every view.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 32 sets the listener and id 39 sets the view model; any other id returns false,
        // reporting the variable as not handled here.
        if (32 == variableId) {
            setListener((ScheduleResetHandler) variable);
        }
        else {
            if (39 != variableId) {
                return false;
            }
            setViewModel((ScheduleRoamingViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setListener(ScheduleResetHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // No mask in executeBindings includes 0x20, so a new listener updates no view; each
            // click case reads the listener when the click happens.
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(ScheduleRoamingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every LiveData mask (0xc1, 0xc2, 0xc4, 0xc8 and 0xd0), so a new view
            // model makes all five LiveData be read and re-registered.
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 hourText, 1 timeText, 2
        // saving, 3 dateText and 4 minuteText.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHourText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelTimeFrom((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelSaving((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelDateText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelMinuteText((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHourText(androidx.lifecycle.MutableLiveData ViewModelHourText, int fieldId) {
        // Only fieldId 0, a whole-value change, sets the bit; returning true lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTimeFrom(androidx.lifecycle.MutableLiveData ViewModelTimeFrom, int fieldId) {
        // Bit 0x2 covers the view model's timeText, which is shown in tvFrom.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSaving(androidx.lifecycle.MutableLiveData ViewModelSaving, int fieldId) {
        // Bit 0x4 covers saving, which drives the progress bar.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDateText(androidx.lifecycle.MutableLiveData ViewModelDateText, int fieldId) {
        // Bit 0x8 covers dateText, which is shown in tvTo.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMinuteText(androidx.lifecycle.MutableLiveData ViewModelMinuteText, int fieldId) {
        // Bit 0x10 covers minuteText, which is shown in tvTime.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId picks the action: 1 opens the date picker, 2 the time picker, 3 resets and 4
        // submits. Any other id does nothing.
        switch(sourceId) {
            // Every case reads this.listener at click time, so a listener set later takes effect
            // without a rebind. With no listener set, the click does nothing.
            case 2: {
                // listener
                ScheduleResetHandler Listener = this.listener;
                // listener != null
                boolean ListenerJavaLangObjectNull = false;

                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {
                    Timber.d("onClickDepartureTime");
                    ScheduleRoamingFragment fragment = Listener.fragment;
                    // default to the current time when none was picked yet
                    if (fragment.getHour() == 0 && fragment.getMinute() == 0) {
                        Calendar instance = Calendar.getInstance();
                        fragment.setHour(instance.get(Calendar.HOUR_OF_DAY));
                        fragment.setMinute(instance.get(Calendar.MINUTE));
                    }
                    // The final true shows the picker in 24-hour mode, and the chosen time goes to
                    // a ScheduleTimeSetListener built on the fragment.
                    new TimePickerDialog(fragment.requireActivity(), new ScheduleTimeSetListener(fragment), fragment.getHour(),
                            fragment.getMinute(), true).show();
                }
                break;
            }
            case 3: {
                // listener
                ScheduleResetHandler Listener = this.listener;
                // listener != null
                boolean ListenerJavaLangObjectNull = false;

                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {
                    // The reset is delegated entirely to the handler.
                    Listener.reset();
                }
                break;
            }
            case 4: {
                // listener
                ScheduleResetHandler Listener = this.listener;
                // listener != null
                boolean ListenerJavaLangObjectNull = false;

                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {
                    Timber.d("onClickSubmit");
                    ScheduleRoamingFragment fragment = Listener.fragment;
                    // saving is set to true before validation, so the progress bar binding gets
                    // true while the event is prepared.
                    fragment.getViewModel().saving.setValue(Boolean.TRUE);
                    // getInstance starts from the current moment. Only year, month, day, hour and
                    // minute are overwritten, so seconds and milliseconds keep the current values.
                    // Calendar.MONTH is zero-based, so 0 is January.
                    Calendar instance = Calendar.getInstance();
                    instance.set(Calendar.YEAR, fragment.getYear());
                    instance.set(Calendar.MONTH, fragment.getMonth());
                    instance.set(Calendar.DAY_OF_MONTH, fragment.getDay());
                    instance.set(Calendar.HOUR_OF_DAY, fragment.getHour());
                    instance.set(Calendar.MINUTE, fragment.getMinute());
                    // Validation reads the fragment's own dateText and timeText fields, not the
                    // view model's LiveData. dateText must be non-null, and timeText must be
                    // non-null and not equal, ignoring case, to the R.string._0_0 resource.
                    if (fragment.dateText != null) {
                        String selectedValue = fragment.timeText;
                        if (selectedValue != null && !kotlin.text.StringsKt.equals(selectedValue, fragment.getString(R.string._0_0), true)) {
                            CalendarEventWriter writer = new CalendarEventWriter(fragment, instance);
                            Timber.d("setCalendarScheduling " + writer);
                            FragmentActivity activity = fragment.requireActivity();
                            // When calendar permission is already granted, the event is saved at
                            // once. Otherwise the permission request carries the writer inside a
                            // CalendarPermissionListener. Both paths return with saving still
                            // true.
                            if (new CalendarPermission(activity).isPermissionGranted()) {
                                writer.saveCalendarEvent(true);
                                return;
                            }
                            FragmentActivity activity1 = fragment.requireActivity();
                            new CalendarPermission(activity1)
                                    .requestPermission(fragment.requireActivity(), new CalendarPermissionListener(writer));
                            return;
                        }
                    }
                    // This runs when dateText or timeText fails the check: saving is set back to
                    // false and an alert is shown.
                    fragment.getViewModel().saving.setValue(Boolean.FALSE);
                    String title = fragment.getString(R.string.title_roaming_schedule);
                    String message = fragment.getString(R.string.scheduling_valid_details);
                    fragment.alert(title, message);
                }
                break;
            }
            case 1: {
                // listener
                ScheduleResetHandler Listener = this.listener;
                // listener != null
                boolean ListenerJavaLangObjectNull = false;

                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {
                    Timber.d("onClickDateOfTravel");
                    ScheduleRoamingFragment fragment = Listener.fragment;
                    // default to today when no date was picked yet
                    if (fragment.getYear() == 0 && fragment.getMonth() == 0 && fragment.getDay() == 0) {
                        Calendar instance = Calendar.getInstance();
                        fragment.setYear(instance.get(Calendar.YEAR));
                        fragment.setMonth(instance.get(Calendar.MONTH));
                        fragment.setDay(instance.get(Calendar.DAY_OF_MONTH));
                    }
                    int year = fragment.getYear();
                    int month = fragment.getMonth();
                    int day = fragment.getDay();
                    Timber.d("Year: " + year + " Month: " + month + " Day: " + day);
                    DatePickerDialog dialog = new DatePickerDialog(fragment.requireContext(),
                            new ScheduleDateSetListener(fragment), fragment.getYear(), fragment.getMonth(), fragment.getDay());
                    // The minimum date is one second before now, so today can be picked but
                    // earlier days cannot.
                    dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000L);
                    dialog.show();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear happen under the lock; a change flagged during this pass sets its
            // bit again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScheduleRoamingViewModel viewModel = this.viewModel;
        String viewModelHourTextGetValue;
        String viewModelMinuteTextGetValue;
        String viewModelDateTextGetValue;
        String viewModelTimeFromGetValue;
        boolean viewModelSavingGetValue;

        // 0xdf is every bit except 0x20, the listener bit, which no view reads.
        if ((dirtyFlags & 0xdfL) != 0) {
            // Each LiveData block runs for its own bit, a view model change (0x40) or a full
            // rebind (0x80); for example, 0xc1 is 0x80|0x40|0x01.
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.lifecycle.LiveData viewModelHourText;
                if (viewModel != null) {
                    // read viewModel.hourText
                    viewModelHourText = viewModel.hourText;
                } else {
                    viewModelHourText = null;
                }
                // Registers slot 0 on the current LiveData, or drops the registration when the
                // view model is null.
                updateLiveDataRegistration(0, viewModelHourText);
                if (viewModelHourText != null) {
                    viewModelHourTextGetValue = (String) viewModelHourText.getValue();
                } else {
                    viewModelHourTextGetValue = null;
                }
            } else {
                viewModelHourTextGetValue = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.LiveData viewModelTimeFrom;
                if (viewModel != null) {
                    // read viewModel.timeFrom
                    viewModelTimeFrom = viewModel.timeText;
                } else {
                    viewModelTimeFrom = null;
                }
                // Slot 1 holds the view model's timeText, which tvFrom shows.
                updateLiveDataRegistration(1, viewModelTimeFrom);
                if (viewModelTimeFrom != null) {
                    viewModelTimeFromGetValue = (String) viewModelTimeFrom.getValue();
                } else {
                    viewModelTimeFromGetValue = null;
                }
            } else {
                viewModelTimeFromGetValue = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.lifecycle.LiveData viewModelSaving;
                if (viewModel != null) {
                    // read viewModel.saving
                    viewModelSaving = viewModel.saving;
                } else {
                    viewModelSaving = null;
                }
                updateLiveDataRegistration(2, viewModelSaving);
                // safeUnbox maps a null LiveData or a null value to false, which is then passed to
                // setVisibleOrGone.
                viewModelSavingGetValue = ViewDataBinding.safeUnbox(viewModelSaving != null ? (Boolean) viewModelSaving.getValue() : null);
            } else {
                viewModelSavingGetValue = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.lifecycle.LiveData viewModelDateText;
                if (viewModel != null) {
                    // read viewModel.dateText
                    viewModelDateText = viewModel.dateText;
                } else {
                    viewModelDateText = null;
                }
                updateLiveDataRegistration(3, viewModelDateText);
                if (viewModelDateText != null) {
                    viewModelDateTextGetValue = (String) viewModelDateText.getValue();
                } else {
                    viewModelDateTextGetValue = null;
                }
            } else {
                viewModelDateTextGetValue = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.lifecycle.LiveData viewModelMinuteText;
                if (viewModel != null) {
                    // read viewModel.minuteText
                    viewModelMinuteText = viewModel.minuteText;
                } else {
                    viewModelMinuteText = null;
                }
                updateLiveDataRegistration(4, viewModelMinuteText);
                if (viewModelMinuteText != null) {
                    viewModelMinuteTextGetValue = (String) viewModelMinuteText.getValue();
                } else {
                    viewModelMinuteTextGetValue = null;
                }
            } else {
                viewModelMinuteTextGetValue = null;
            }
        } else {
            // Reached only when the flags hold nothing or just the listener bit; in that case no
            // view block below runs, so these defaults are never applied.
            viewModelDateTextGetValue = null;
            viewModelHourTextGetValue = null;
            viewModelSavingGetValue = false;
            viewModelTimeFromGetValue = null;
            viewModelMinuteTextGetValue = null;
        }
        // Click listeners are attached only on a full rebind. They read the listener at click
        // time, so they never need reattaching.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btnFirst.setOnClickListener(this.mCallback3);
            this.btnSecond.setOnClickListener(this.mCallback4);
            this.layoutRoot.setOnClickListener(this.mCallback2);
            this.layoutExtra.setOnClickListener(this.mCallback5);
        }
        // For example, if only saving changed, dirtyFlags is 0x4, so only this block runs and the
        // four TextViews keep their text.
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.progressBar, viewModelSavingGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // tvFrom shows timeText, tvTo dateText, tvDays hourText and tvTime minuteText; a null
            // value is passed to setText as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrom, viewModelTimeFromGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTo, viewModelDateTextGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDays, viewModelHourTextGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelMinuteTextGetValue);
        }
    }

}
