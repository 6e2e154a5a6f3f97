/*
 * Opens a date picker on click, starting at the given year, month and day and refusing dates
 * before the given calendar. It then writes the chosen date as dd-MM-yyyy into the activity's
 * date_schedule and shows it in textView36.
 */
package com.norsaria.glamour.features.main.salonDetails

import android.view.View
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal class SalonDateClickListener(private val activity: SalonDetailsActivity, private val year: Int, private val month: Int, private val day: Int, private val calendar: Calendar) : View.OnClickListener {
    override fun onClick(view: View?) {
        val datePickerDialog = DatePickerDialog.newInstance(DatePickerDialog.OnDateSetListener { _: com.wdullaer.materialdatetimepicker.date.DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
            val dateFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
            // The Date constructor counts years from 1900, so year - 2000 + 100 equals year -
            // 1900; for example, 2024 gives 124, which formats back as 2024, and the month stays
            // zero-based as the picker delivers it.
            val date = Date(year - 2000 + 100, monthOfYear, dayOfMonth)
            activity.date_schedule = dateFormat.format(date)
            activity.binding.textView36.setText(activity.date_schedule)
        }, year, month, day)
        // minDate keeps the picker from offering any day earlier than calendar.
        datePickerDialog.minDate = calendar
        datePickerDialog.setAccentColor("#00211A")
        datePickerDialog.setOkColor("#D4B46D")
        datePickerDialog.setCancelColor("#D4B46D")
        datePickerDialog.show(activity.supportFragmentManager, "Datepickerdialog")
    }

}
