/*
 * Ticks down a countdown shown as HH:mm:ss in the fragment's timeExpected view. Each run reads and
 * rewrites the text on the UI thread. It then posts the companion runnable again one second later,
 * which keeps the ticks going.
 */
package com.norsaria.glamour.features.main.homeClient

import android.util.Log
import com.norsaria.glamour.features.main.homeClient.MainFragment.Companion.runnableCodeForDescendingTimer
import com.norsaria.glamour.utils.arabicToDecimal

// Counts the displayed HH:mm:ss down by one second, then reschedules itself
class ArrivalTimerRunnable(private val fragment : MainFragment) : Runnable {
    override fun run() {
        var currentHoursValueL : Int = 0
        var currentMinutesValueL : Int = 0
        var currentSecondsValueL : Int = 0
        fragment.activity?.runOnUiThread {


            val currentTimeStringList =
                fragment.binding.timeExpected.text.split(":")
            // Text that does not split into three integer parts, such as an empty string, sets all
            // three fields to zero, so the display becomes 00:00:00.
            try {
                currentHoursValueL = currentTimeStringList[0].toInt()
                currentMinutesValueL = currentTimeStringList[1].toInt()
                currentSecondsValueL = currentTimeStringList[2].toInt()

            } catch (e: Exception) {
                currentHoursValueL = 0
                currentMinutesValueL = 0
                currentSecondsValueL = 0
            }
            var currentHoursValue = currentHoursValueL
            var currentMinutesValue = currentMinutesValueL
            var currentSecondsValue = currentSecondsValueL

            // Borrowing example: 00:05:00 becomes 00:04:59, and 01:00:00 becomes 00:59:59.
            // 00:00:00 is left unchanged, so the display holds at zero while ticks keep being
            // scheduled.
            when {
                currentSecondsValue == 0 && currentMinutesValue != 0 -> {
                    currentSecondsValue = 59
                    currentMinutesValue =
                        currentMinutesValue.minus(1)
                }
                currentSecondsValue == 0 && currentMinutesValue == 0 && currentHoursValue != 0 -> {
                    currentSecondsValue = 59
                    currentMinutesValue = 59
                    currentHoursValue =
                        currentHoursValue.minus(1)
                }
                currentSecondsValue == 0 && currentMinutesValue == 0 && currentHoursValue == 0 -> {
                }
                else -> {
                    currentSecondsValue =
                        currentSecondsValue.minus(1)
                }
            }
            // Each field is zero-padded to two digits, then arabicToDecimal is applied to the
            // joined string.
            fragment.binding.timeExpected.text = ("%02d".format(currentHoursValue) + ":" + "%02d".format(
                currentMinutesValue
            ) + ":" + "%02d".format(currentSecondsValue)).arabicToDecimal()


        }
        // This runs on the calling thread right after the UI update is queued, even when the
        // activity is null. It posts the companion runnable rather than this instance.
        try {
            fragment.descendingTimerHandler.postDelayed(
                runnableCodeForDescendingTimer!!,
                1000L
            )
            Log.i("arrivalTimer", "counting $this")
        } catch (e: KotlinNullPointerException) {
            Log.e(
                "runnableIsNull",
                " runnableCodeForDescendingTimer is null and KotlinNullPointerException occurred"
            )
        }
    }
}
