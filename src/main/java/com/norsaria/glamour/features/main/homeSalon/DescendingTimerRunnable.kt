/*
 * Drives the expected-arrival countdown in the fragment's timeExpected view. Each run parses the
 * displayed time, subtracts one second and writes it back. It then posts whatever runnable is
 * stored in HomeFragment.runnableCodeForDescendingTimer on the shared handler one second later.
 * CancelEventConsumer ends the loop by removing the handler callbacks and nulling that field.
 */
package com.norsaria.glamour.features.main.homeSalon

import android.util.Log
import com.norsaria.glamour.utils.arabicToDecimal

// Counts the expected arrival time (hh:mm:ss) down by one second and reschedules itself.
class DescendingTimerRunnable(private val fragment: HomeFragment) : Runnable {
    override fun run() {
        var currentHoursValue = 0
        var currentMinutesValue = 0
        var currentSecondsValue = 0
        fragment.activity?.let {
            it.runOnUiThread {
                if (fragment.binding.timeExpected != null) {
                    // Expects three colon-separated numeric fields; fewer fields or non-numeric
                    // text land in the catch and reset to zero.
                    val currentHouresAndMinutes = fragment.binding.timeExpected.text.split(":")
                    try {
                        currentHoursValue = currentHouresAndMinutes[0].toInt()
                        currentMinutesValue = currentHouresAndMinutes[1].toInt()
                        currentSecondsValue = currentHouresAndMinutes[2].toInt()
                    } catch (e: Exception) {
                        currentHoursValue = 0
                        currentMinutesValue = 0
                        currentSecondsValue = 0
                    }
                    when {
                        // Example: 00:05:00 matches this branch and becomes 00:04:59, while
                        // 01:00:00 matches the next one and becomes 00:59:59.
                        currentSecondsValue == 0 && currentMinutesValue != 0 -> {
                            currentSecondsValue = 59
                            --currentMinutesValue
                        }

                        currentSecondsValue == 0 && currentMinutesValue == 0 && currentHoursValue != 0 -> {
                            currentSecondsValue = 59
                            currentMinutesValue = 59
                            --currentHoursValue
                        }

                        // At 00:00:00 no branch matches, so the display stays at zero while
                        // rescheduling continues.
                        currentSecondsValue != 0 || currentMinutesValue != 0 || currentHoursValue != 0 -> {
                            --currentSecondsValue
                        }
                    }
                    fragment.binding.timeExpected.text = (("%02d:%02d:%02d".format(currentHoursValue, currentMinutesValue, currentSecondsValue)).arabicToDecimal())
                }
            }
        }
        // Runs outside the UI block, so it reschedules even without an activity; if the stored
        // runnable is null, !! throws, the catch only logs, and the countdown stops.
        try {
            HomeFragment.descendingTimerHandler.postDelayed(HomeFragment.runnableCodeForDescendingTimer!!, 1000)
            Log.i("arrivalTimer", "counting ${toString()}")
        } catch (e: Throwable) {
            Log.e("runnableIsNull", " runnableCodeForDescendingTimer is null and KotlinNullPointerException occurred")
        }
    }
}
