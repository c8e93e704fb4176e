/*
 * Time picker that blanks the text of the platform view whose id name is divider, if such a view
 * exists, right after construction.
 */
package com.elvalio.itelmobiledialer.customview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.TimePicker;

public class CustomTimePicker extends TimePicker {

    public CustomTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        hideDivider();
    }

    public CustomTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hideDivider();
    }

    private void hideDivider() {
        // getIdentifier returns 0 when the id is unknown, and the lookup may then find no view,
        // hence the null check.
        int divId = Resources.getSystem().getIdentifier("divider", "id", "android");
        TextView divider = (TextView) this.findViewById(divId);
        if (divider != null) {
            divider.setText("");
        }
    }

    /**
     * Both setters only delegate to TimePicker.
     */
    @Override
    public void setMinute(int minute) {
        super.setMinute(minute);
    }

    @Override
    public void setHour(int hour) {
        super.setHour(hour);
    }

}
