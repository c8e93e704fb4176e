package com.elvalio.dialer.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.alaap.app.R;

/** The views of activity_access_number_setting: the three level spinners, the number list and field. */
public final class AccessNumberSettingBinding {
    public final View levelSelectionLayout;
    public final Spinner firstLevelSpinner;
    public final Spinner secondLevelSpinner;
    public final Spinner thirdLevelSpinner;
    public final Spinner accessNumberSpinner;
    public final EditText accessNumberInput;

    private AccessNumberSettingBinding(Activity activity) {
        levelSelectionLayout = activity.findViewById(R.id.levelSelectionLayout);
        firstLevelSpinner = activity.findViewById(R.id.firstLevelSpinner);
        secondLevelSpinner = activity.findViewById(R.id.secondLevelSpinner);
        thirdLevelSpinner = activity.findViewById(R.id.thirdLevelSpinner);
        accessNumberSpinner = activity.findViewById(R.id.accessNumberSpinner);
        accessNumberInput = activity.findViewById(R.id.accessNumberInput);
    }

    /** Sets the layout as the activity's content and binds its views. */
    public static AccessNumberSettingBinding setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        return new AccessNumberSettingBinding(activity);
    }
}
