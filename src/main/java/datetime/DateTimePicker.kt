package datetime

import androidx.appcompat.app.AppCompatActivity

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import java.util.Calendar
import java.util.Date

/**
 * Asks for a date, then a time of that day, and hands the chosen moment to onPicked with true.
 * Cancelling either dialog calls nothing.
 */
fun AppCompatActivity.showDateTimePicker(onPicked: (Date, Boolean) -> Unit) {
    val now = Calendar.getInstance()
    DatePickerDialog.newInstance({ _, year, monthOfYear, dayOfMonth ->
        TimePickerDialog.newInstance({ _, hourOfDay, minute, second ->
            val picked = Calendar.getInstance()
            picked.set(year, monthOfYear, dayOfMonth, hourOfDay, minute, second)
            picked.set(Calendar.MILLISECOND, 0)
            onPicked(picked.time, true)
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false)
            .show(supportFragmentManager, "TimePickerDialog")
    }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        .show(supportFragmentManager, "DatePickerDialog")
}
