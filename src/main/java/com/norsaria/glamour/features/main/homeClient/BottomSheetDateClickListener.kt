/*
 * Opens a date picker and writes the chosen day, as dd-MM-yyyy, into the fragment's date_schedule
 * and textView36. The starting date and the earliest allowed date come from the constructor
 * arguments.
 */
package com.norsaria.glamour.features.main.homeClient

import android.view.View
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BottomSheetDateClickListener(private val fragment : MainFragment,private val year: Int,private val month: Int,private val day: Int,private val c: Calendar) : View.OnClickListener
{
    val onDateSetListener : DatePickerDialog.OnDateSetListener = DatePickerDialog.OnDateSetListener { _, yearr, monthOfYear, dayOfMonth ->
        val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        // Date takes the year as an offset from 1900
        val date = Date(yearr - 2000 + 100, monthOfYear, dayOfMonth)
        // Example: 15 March 2024 arrives with monthOfYear 2, the same zero-based month used by
        // Calendar. That gives Date(124, 2, 15), which formats as 15-03-2024.
        val formattedDate = formatter.format(date)
        fragment.date_schedule = formattedDate
        fragment.binding.textView36.text = fragment.date_schedule

        }



    // The picker opens on the year, month and day passed at construction.
    override fun onClick(v: View) {
        val dpd = DatePickerDialog.newInstance(
            onDateSetListener, year, month, day
        )
        // Days before c cannot be chosen.
        dpd.minDate = c
        dpd.setAccentColor("#00211A")
        dpd.setOkColor("#D4B46D")
        dpd.setCancelColor("#D4B46D")
        // The picker is shown through the fragment's fragmentManager; when that is null, nothing
        // opens.
        fragment.run {
            fragmentManager?.let {
                dpd?.show(
                    it,
                    "Datepickerdialog"
                )
            }
        }

    }
}
