/*
 * Handles long presses for several screens through one listener. A mode is fixed at construction;
 * it picks the action and decides how target and extra are cast. On the dialpad, 0 inserts a plus
 * sign and 1–9 dial a stored speed-dial entry. Modes 1–3 copy a displayed number to the clipboard
 * and confirm it with a toast. Any other mode prepares a call-log option dialog and hands the work
 * to Executor.ex. Every field is final, so one instance always takes the same branch.
 */
package app.dialpad;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.camera2.internal.t_2;

import app.calllog.CallLogAdapter;
import app.calllog.CallLogItem;
import app.ui.binding.SignUpOptionsBinding;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.base.BaseWithoutCredentialActivity;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment;
import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DidNumbersAdapter;
import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DidNumbersFragment;
import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DidNumbersViewHolder;
import com.elvalio.itelmobiledialer.ui2.callog.callLogDetails.UserWiseFullCallLogActivity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Long-click listener shared by several screens; the mode selects the behaviour.
 */
public final class DialpadLongClickListener implements View.OnLongClickListener {

    /**
     * Picks the branch in onLongClick; every value outside 0–3 takes the call-log path.
     */
    public final int    mode;
    public final Object target;
    public final Object extra;

    /**
     * target and extra are cast according to mode. Mode 0 expects DialpadFragment and TextView, 1
     * the caller-ID DidNumbersAdapter and SignUpOptionsBinding, 2 DidNumbersAdapter and DidNumbersViewHolder, 3
     * UserWiseFullCallLogActivity and String, and any other mode CallLogAdapter and CallLogItem. A
     * mismatched pair throws ClassCastException.
     */
    public DialpadLongClickListener(int mode, Object target, Object extra) {
        this.mode   = mode;
        this.target = target;
        this.extra  = extra;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Returning true marks the long press as consumed; mode 3 alone returns false and leaves
        // it unconsumed.
        switch (mode) {
            case 0: { // Dialpad number buttons (0–9)
                DialpadFragment fragment  = (DialpadFragment) target;
                TextView tw = (TextView)extra;
                // The pressed key is identified by its label text, not by a view id.
                String numstr = tw.getText().toString();
                // Long-pressing 0 inserts "+" at the cursor and refocuses the field; this happens
                // whether or not speed dial is enabled.
                if (numstr.equals("0")) {
                    fragment.numberView.insertDigits("+");
                    fragment.numberView.requestFocus();
                } else if (DialpadOptions.speedDial) {
                    // The loop maps the label to a stored slot offset by one: key 5 reads
                    // SPEED_DIALER4, so slots run 0 to 8. A label outside 1–9 matches no i and
                    // does nothing, yet the press is still reported as consumed.
                    for(int i = 1; i <= 9; i++) {
                        if (numstr.equals(String.valueOf(i))) {
                            // The default "" marks an unset slot, which leads to the "not set"
                            // toast below.
                            String speedDial = PreferenceDataManager.quickGet("SPEED_DIALER" + (i - 1), "");
                            if (speedDial.length()>0) {
                                // Only the first ';'-separated field is dialed, so an entry
                                // "5551234;Home" dials 5551234.
                                String [] SpeedDialList = speedDial.split(";");
                                fragment.numberView.setText("");
                                fragment.viewModel.searchText.setValue(SpeedDialList[0]);
                                // The field shows the number now, not at the next frame: the call reads it.
                                fragment.binding.executePendingBindings();
                                // The cursor is moved to the end of the new text before dialNumber
                                // runs.
                                fragment.viewModel.cursorPosition.setValue(fragment.numberView.length());
                                fragment.clickHandler.dialNumber();
                            }
                            else {
                                fragment.toastShort(fragment.getString(R.string.speedDialNotSet));
                            }
                        }
                    }
                }
                return true;
            }

            case 1: { // Caller ID number
                // This adapter is app.callerid.DidNumbersAdapter, a different class from the
                // imported one used in mode 2, so passing the other adapter throws
                // ClassCastException.
                app.callerid.DidNumbersAdapter cls  = (app.callerid.DidNumbersAdapter) target;
                SignUpOptionsBinding binding =(SignUpOptionsBinding) extra;
                String number = binding.secondLabel.getText().toString();
                BaseWithoutCredentialActivity activity = cls.activity;
                Util.copyToClipboard(activity, "number", number);
                activity.toastLong(number + " copied to clipboard");
                return true;
            }

            case 2: { // DidNumbersFragment
                DidNumbersAdapter cls = (DidNumbersAdapter) target;
                DidNumbersViewHolder holder = (DidNumbersViewHolder) extra;
                String number = holder.numberText.getText().toString();
                DidNumbersFragment numbersFragment = cls.listener;
                // requireActivity throws IllegalStateException if the fragment is not attached at
                // the time of the press.
                Util.copyToClipboard(numbersFragment.requireActivity(), "number", number);
                numbersFragment.toastLong(number + " copied");
                return true;
            }

            case 3: { // Call log number
                // The cast still checks the activity type, although only its Context side is used
                // afterwards.
                Context context = (UserWiseFullCallLogActivity) target;
                String  number  = (String) extra;
                // objArr holds the single argument for the %s in the toast format.
                Object[] objArr = new Object[1]; objArr[0] = number;

                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Phone Number", number);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context,
                               String.format(Locale.getDefault(), "%s copied to clipboard", objArr),
                               Toast.LENGTH_SHORT).show();
                // Unlike the other branches, this copy leaves the long press unconsumed.
                return false;
            }

            default: { // Call log item options
                CallLogAdapter adapter = (CallLogAdapter) target;
                CallLogItem item = (CallLogItem) extra;
                // The builder is made from the adapter's activity.
                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = DialogFactory.getDialogBuilder(adapter.activity);
                // The countEnabledFeatures value only sets the initial capacity; the list itself
                // starts empty.
                ArrayList options = new ArrayList<>(app.presence.AppUtils.countEnabledFeatures());
                // Nothing is shown here. The item, the empty options list, the adapter, the
                // builder and the value 22 are passed on to run through Executor.ex, and the press
                // is reported as consumed at once.
                Executor.ex(new t_2(item, options, adapter, dialogBuilder, 22));
                return true;
            }
        }
    }

}
