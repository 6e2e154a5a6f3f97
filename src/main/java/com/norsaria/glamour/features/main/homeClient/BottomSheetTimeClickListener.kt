/*
 * Opens a 24-hour time picker and writes the chosen time, as HH:mm, into the fragment's
 * time_schedule and textView35. The picker starts from the hour and minute given at construction.
 */
package com.norsaria.glamour.features.main.homeClient

import android.view.View
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.sql.Time
import java.text.SimpleDateFormat
import java.util.Locale

class BottomSheetTimeClickListener(private val fragment : MainFragment,private val hour: Int,private val minute: Int) : View.OnClickListener {
    val onTimeSetListener : TimePickerDialog.OnTimeSetListener = TimePickerDialog.OnTimeSetListener { _, hourResult, minuteResult, _ ->
        val formatter = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        // Seconds are fixed at zero. For example, hour 9 and minute 5 format as 09:05.
        val time = Time(hourResult, minuteResult, 0)
        val formattedTime = formatter.format(time)
        fragment.time_schedule = formattedTime
        fragment.binding.textView35.text = fragment.time_schedule


        }

    override fun onClick(v: View) {
        // The last argument, true, selects 24-hour mode.
        val tpd = TimePickerDialog.newInstance(
            onTimeSetListener,
            hour,
            minute,
            true
        )
        tpd.setAccentColor("#00211A");
        tpd.setOkColor("#D4B46D")
        tpd.setCancelColor("#D4B46D");
        // When fragmentManager is null, no picker is shown.
        fragment.run {
            fragmentManager?.let {
                tpd?.show(it, "Timepickerdialog");
            }
        }

    }
}
