package com.elvalio.itelmobiledialer.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import ui.numberview.NumberViewTask;

/**
 * The field that holds the number being dialled or typed, such as the dial pad's number or an
 * amount.
 */
public class NumberView extends AppCompatEditText {

    /** Set by NumberViewTask just before it performs the long click. */
    public boolean longClickTriggered;
    public final InputMethodManager inputMethodManager =
            (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The delayed long-click task (NumberViewTask 0); removed from the handler when the view goes. */
    public final Runnable pendingRunnable = new NumberViewTask(this, 0);

    public NumberView(Context context) {
        super(context);
    }

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Puts the digits in place of the selection (at the cursor when nothing is selected). */
    public void insertDigits(String digits) {
        Editable text = getText();
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        text.replace(start, end, digits);
    }
}
