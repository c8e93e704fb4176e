package cn.refactor.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Stand-in for the SmoothCheckBox widget library (cn.refactor.library; not served here): its one
 * caller, the burn-timer list, only sets it checked and listens for clicks, so it is a plain
 * check box without the library's animation.
 */
public class SmoothCheckBox extends AppCompatCheckBox {

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
