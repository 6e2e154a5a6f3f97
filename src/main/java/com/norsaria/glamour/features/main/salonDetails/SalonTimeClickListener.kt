/*
 * Opens a 24-hour time picker on click, starting at the given hour and minute. It then writes the
 * chosen time as HH:mm into the activity's time_schedule and shows it in textView35.
 */
package com.norsaria.glamour.features.main.salonDetails

import android.view.View
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.sql.Time
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

internal class SalonTimeClickListener(private val activity: SalonDetailsActivity, private val hour: Int, private val min: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val timePickerDialog = TimePickerDialog.newInstance(TimePickerDialog.OnTimeSetListener { vi: TimePickerDialog?, hourOfDay: Int, minute: Int, seconds: Int ->
            val dateFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            // Seconds are fixed at 0 and the picker's own seconds value is dropped, since only
            // hours and minutes are formatted; for example, 9 and 5 give 09:05.
            val date = Time(hourOfDay, minute, 0)
            activity.time_schedule = dateFormat.format(date)
            activity.binding.textView35.setText(activity.time_schedule)
        }, hour, min, true)
        timePickerDialog.setAccentColor("#00211A")
        timePickerDialog.setOkColor("#D4B46D")
        timePickerDialog.setCancelColor("#D4B46D")
        timePickerDialog?.show(activity.supportFragmentManager, "Timepickerdialog")
    }
}
